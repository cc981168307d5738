/*
 * Holds a coupon click link and a tbk_pwd text, both strings returned as is and null when absent.
 */
package com.jaldelio.app.entity.commodity;

import com.commonlib.entity.BaseEntity;

public class tggCommodityTaobaoUrlEntity extends BaseEntity {
    private String coupon_click_url;
    private String tbk_pwd;

    public String getCoupon_click_url() {
        return coupon_click_url;
    }

    public String getTbk_pwd() {
        return tbk_pwd;
    }
}
