/*
 * Holds an allow flag, false when never set, plus shipping_money and order_goods_money as text for
 * callers to parse.
 */
package com.jaldelio.app.entity.customShop;

import com.commonlib.entity.BaseEntity;

public class tggCustomRefundShippingEntity extends BaseEntity {

    private boolean allow;
    private String shipping_money;
    private String order_goods_money;

    public boolean isAllow() {
        return allow;
    }

    public String getShipping_money() {
        return shipping_money;
    }

    public String getOrder_goods_money() {
        return order_goods_money;
    }
}
