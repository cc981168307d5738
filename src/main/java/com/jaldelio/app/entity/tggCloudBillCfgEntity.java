/*
 * Wraps one string field, click_hair_ring_switch, kept as text rather than as a boolean.
 */
package com.jaldelio.app.entity;

import com.commonlib.entity.BaseEntity;

public class tggCloudBillCfgEntity extends BaseEntity {
    private String click_hair_ring_switch;

    public String getClick_hair_ring_switch() {
        return click_hair_ring_switch;
    }
}
