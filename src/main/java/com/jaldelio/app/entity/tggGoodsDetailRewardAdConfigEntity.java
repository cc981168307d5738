/*
 * Holds two strings, status and img. status is text, not a boolean or int.
 */
package com.jaldelio.app.entity;

import com.commonlib.entity.BaseEntity;

public class tggGoodsDetailRewardAdConfigEntity extends BaseEntity {
    private String status;
    private String img;

    public String getStatus() {
        return status;
    }

    public String getImg() {
        return img;
    }
}
