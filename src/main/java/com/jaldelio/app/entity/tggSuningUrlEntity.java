/*
 * Read-only holder of two link strings, a deeplink and a WAP link; nothing in the class assigns
 * them, so an unset one reads null.
 */
package com.jaldelio.app.entity;

import com.commonlib.entity.BaseEntity;

public class tggSuningUrlEntity extends BaseEntity {
    private String deeplinkUrl;
    private String wapExtendUrl;

    public String getDeeplinkUrl() {
        return deeplinkUrl;
    }

    public String getWapExtendUrl() {
        return wapExtendUrl;
    }
}
