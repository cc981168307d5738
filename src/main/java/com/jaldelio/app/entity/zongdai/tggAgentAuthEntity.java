/*
 * Holds a single url string, read-only and null until filled.
 */
package com.jaldelio.app.entity.zongdai;

import com.commonlib.entity.BaseEntity;

public class tggAgentAuthEntity extends BaseEntity {

    private String url;

    public String getUrl() {
        return url;
    }
}
