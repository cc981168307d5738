/*
 * Carries a single coupon link string, which is read-only and null until filled.
 */
package com.jaldelio.app.entity.commodity;

import com.commonlib.entity.BaseEntity;

public class tggZeroBuyEntity extends BaseEntity {
    private String coupon_url;

    public String getCoupon_url() {
        return coupon_url;
    }
}
