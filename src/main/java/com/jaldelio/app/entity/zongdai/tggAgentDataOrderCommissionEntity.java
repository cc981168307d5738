/*
 * Read-only order statistics in five groups (order_num, pay_price, user_pay, estimated_effect,
 * estimated_profit), each group a value with a rate and a status, all as strings.
 */
package com.jaldelio.app.entity.zongdai;

import com.commonlib.entity.BaseEntity;

public class tggAgentDataOrderCommissionEntity extends BaseEntity {

    /**
     * Every group follows the same triple: a _status and a _rate field beside the bare value
     * field, with one getter for each.
     */
    private String order_num_status;
    private String order_num_rate;
    private String order_num;
    private String pay_price_status;
    private String pay_price_rate;
    private String pay_price;
    /**
     * user_pay keeps the same triple layout as the other groups.
     */
    private String user_pay_status;
    private String user_pay_rate;
    private String user_pay;
    private String estimated_effect_status;
    private String estimated_effect_rate;
    private String estimated_effect;
    private String estimated_profit_status;
    private String estimated_profit_rate;
    /**
     * Strings throughout, so a rate or value is never parsed here, and an absent one reads null
     * rather than 0.
     */
    private String estimated_profit;

    public String getOrder_num_status() {
        return order_num_status;
    }

    public String getOrder_num_rate() {
        return order_num_rate;
    }

    public String getOrder_num() {
        return order_num;
    }

    public String getPay_price_status() {
        return pay_price_status;
    }

    public String getPay_price_rate() {
        return pay_price_rate;
    }

    public String getPay_price() {
        return pay_price;
    }

    public String getUser_pay_status() {
        return user_pay_status;
    }

    public String getUser_pay_rate() {
        return user_pay_rate;
    }

    public String getUser_pay() {
        return user_pay;
    }

    public String getEstimated_effect_status() {
        return estimated_effect_status;
    }

    public String getEstimated_effect_rate() {
        return estimated_effect_rate;
    }

    public String getEstimated_effect() {
        return estimated_effect;
    }

    public String getEstimated_profit_status() {
        return estimated_profit_status;
    }

    public String getEstimated_profit_rate() {
        return estimated_profit_rate;
    }

    public String getEstimated_profit() {
        return estimated_profit;
    }
}
