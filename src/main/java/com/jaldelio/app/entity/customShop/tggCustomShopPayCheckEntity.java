/*
 * Holds two read-only int flags, wxpay and zfbpay; each reads 0 when never filled.
 */
package com.jaldelio.app.entity.customShop;

import com.commonlib.entity.BaseEntity;

public class tggCustomShopPayCheckEntity extends BaseEntity {

    private int wxpay;
    private int zfbpay;

    public int getWxpay() {
        return wxpay;
    }

    public int getZfbpay() {
        return zfbpay;
    }
}
