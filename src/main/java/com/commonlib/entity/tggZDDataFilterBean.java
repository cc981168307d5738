package com.commonlib.entity;

import java.io.Serializable;

/**
 * An id and content pair.
 */
public class tggZDDataFilterBean implements Serializable {

    private String content;
    private int id;

    /**
     * The no-argument constructor lets reflective deserializers create an instance; id is then 0
     * and content is null.
     */
    public tggZDDataFilterBean() {
    }

    public tggZDDataFilterBean(int id, String content) {
        this.id = id;
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public int getId() {
        return id;
    }
}
