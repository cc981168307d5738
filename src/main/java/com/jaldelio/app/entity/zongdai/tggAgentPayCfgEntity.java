/*
 * Payment switches as read-only booleans plus an int level; absent values read false and 0, never
 * null.
 */
package com.jaldelio.app.entity.zongdai;

import java.io.Serializable;

public class tggAgentPayCfgEntity implements Serializable {

    private boolean alipay_switch;
    private boolean wxpay_switch;
    /**
     * An int level that is 0 when missing.
     */
    private int partner_modify_level;

    public boolean isAlipay_switch() {
        return alipay_switch;
    }

    public boolean isWxpay_switch() {
        return wxpay_switch;
    }

    public int getPartner_modify_level() {
        return partner_modify_level;
    }
}
