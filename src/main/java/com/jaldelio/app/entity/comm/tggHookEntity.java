/*
 * Holds an id as text and a type as an int, which reads 0 when absent.
 */
package com.jaldelio.app.entity.comm;

import com.commonlib.entity.BaseEntity;

public class tggHookEntity extends BaseEntity {
    private String id;
    private int type;

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }
}
