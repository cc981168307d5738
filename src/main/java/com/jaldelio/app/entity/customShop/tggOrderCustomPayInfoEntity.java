/*
 * Pairs an order_id with two pay fields, a tggPayInfoBean payObj and a payStr string; all are
 * read-only, and either pay field may be null.
 */
package com.jaldelio.app.entity.customShop;

import com.commonlib.entity.BaseEntity;
import com.commonlib.entity.tggPayInfoBean;

public class tggOrderCustomPayInfoEntity extends BaseEntity {

    private String order_id;
    private tggPayInfoBean payObj;
    private String payStr;

    public String getOrder_id() {
        return order_id;
    }

    public tggPayInfoBean getPayObj() {
        return payObj;
    }

    public String getPayStr() {
        return payStr;
    }
}
