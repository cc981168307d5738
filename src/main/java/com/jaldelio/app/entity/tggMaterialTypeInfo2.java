/*
 * Serializable pair of id and name strings, read through getters only.
 */
package com.jaldelio.app.entity;

import java.io.Serializable;

public class tggMaterialTypeInfo2 implements Serializable {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
