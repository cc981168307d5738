/*
 * Holds two links for one activity, a plain url and a deeplinkUrl, each read through a getter.
 */
package com.jaldelio.app.entity.comm;

import com.commonlib.entity.BaseEntity;

public class tggTbActivitiesEntity extends BaseEntity {
    private String url;
    private String deeplinkUrl;

    public String getUrl() {
        return url;
    }

    public String getDeeplinkUrl() {
        return deeplinkUrl;
    }
}
