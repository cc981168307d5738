/*
 * A general event: a type string that tells receivers what happened, plus an optional payload that
 * the one-argument constructor leaves null.
 */
package com.commonlib.entity.eventbus;

import java.io.Serializable;

public class tggEventBusBean implements Serializable {

    private String type;
    private Object bean;

    public tggEventBusBean(String type) {
        this.type = type;
    }

    public tggEventBusBean(String type, Object bean) {
        this.type = type;
        this.bean = bean;
    }

    public String getType() {
        return type;
    }

    /**
     * Typed as Object, so a receiver casts it according to the type string.
     */
    public Object getBean() {
        return bean;
    }
}
