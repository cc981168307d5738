/*
 * Holds two read-only ints, credit_status and status; each reads 0 when never filled, so 0 also
 * covers a missing value.
 */
package com.jaldelio.app.entity.customShop;

import com.commonlib.entity.BaseEntity;

public class tggcustomCheckCreditEntity extends BaseEntity {

    private int credit_status;
    private int status;

    public int getCredit_status() {
        return credit_status;
    }

    public int getStatus() {
        return status;
    }
}
