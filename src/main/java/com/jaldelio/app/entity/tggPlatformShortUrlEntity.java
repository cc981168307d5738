/*
 * Wraps a single string, short_url, on top of BaseEntity.
 */
package com.jaldelio.app.entity;

import com.commonlib.entity.BaseEntity;

public class tggPlatformShortUrlEntity extends BaseEntity {
    private String short_url;

    public String getShort_url() {
        return short_url;
    }
}
