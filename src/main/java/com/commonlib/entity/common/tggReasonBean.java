/*
 * Pairs an id with its display value and a needVoucher flag; the fields are set once in a
 * constructor and have no setters.
 */
package com.commonlib.entity.common;

import java.io.Serializable;

public class tggReasonBean implements Serializable {

    private String value;
    private String id;
    private boolean needVoucher;

    public tggReasonBean(String id, String value) {
        // The two-argument form defaults needVoucher to false.
        this(id, value, false);
    }

    public tggReasonBean(String id, String value, boolean needVoucher) {
        this.id = id;
        this.value = value;
        this.needVoucher = needVoucher;
    }

    public String getValue() {
        return value;
    }

    public String getId() {
        return id;
    }

    public boolean isNeedVoucher() {
        return needVoucher;
    }
}
