/*
 * Wraps a single int code, which reads 0 when never set.
 */
package com.jaldelio.app.entity;

import com.commonlib.entity.BaseEntity;

public class tggCodeEntity extends BaseEntity {
    private int code;

    public int getCode() {
        return code;
    }
}
