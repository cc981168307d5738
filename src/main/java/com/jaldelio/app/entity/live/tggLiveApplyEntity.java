/*
 * Holds two payment payloads, ali_pay_str as a String and wx_pay_str as a tggPayInfoBean, along
 * with a status, two ints live_ali_pay and live_wechat_pay, and live_room_price as text.
 */
package com.jaldelio.app.entity.live;

import com.commonlib.entity.BaseEntity;
import com.commonlib.entity.tggPayInfoBean;

public class tggLiveApplyEntity extends BaseEntity {

    private String ali_pay_str;
    /**
     * wx_pay_str holds a tggPayInfoBean, not a String, and may be null.
     */
    private tggPayInfoBean wx_pay_str;
    private int status;
    private int live_ali_pay;
    private int live_wechat_pay;
    private String live_room_price;

    public String getAli_pay_str() {
        return ali_pay_str;
    }

    public tggPayInfoBean getWx_pay_str() {
        return wx_pay_str;
    }

    public int getStatus() {
        return status;
    }

    public int getLive_ali_pay() {
        return live_ali_pay;
    }

    public int getLive_wechat_pay() {
        return live_wechat_pay;
    }

    public String getLive_room_price() {
        return live_room_price;
    }
}
