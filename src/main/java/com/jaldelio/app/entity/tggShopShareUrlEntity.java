/*
 * Wraps a single string, long_url, on top of BaseEntity.
 */
package com.jaldelio.app.entity;

import com.commonlib.entity.BaseEntity;

public class tggShopShareUrlEntity extends BaseEntity {
    private String long_url;

    public String getLong_url() {
        return long_url;
    }
}
