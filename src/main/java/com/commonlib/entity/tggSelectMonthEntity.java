package com.commonlib.entity;

import java.io.Serializable;

/**
 * A serializable holder for a single int type, 0 when it is unset.
 */
public class tggSelectMonthEntity implements Serializable {

    private int type;

    public int getType() {
        return type;
    }
}
