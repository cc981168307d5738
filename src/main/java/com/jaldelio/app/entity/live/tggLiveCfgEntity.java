/*
 * Holds read-only values: a live_switch int, plus live_im_sdk_appid, live_license_url and
 * live_license_key as strings, each null unless filled.
 */
package com.jaldelio.app.entity.live;

import com.commonlib.entity.BaseEntity;

public class tggLiveCfgEntity extends BaseEntity {

    /**
     * live_switch reads 0 when absent, so a missing value and an explicit 0 look the same.
     */
    private int live_switch;
    private String live_im_sdk_appid;
    private String live_license_url;
    private String live_license_key;

    public int getLive_switch() {
        return live_switch;
    }

    public String getLive_im_sdk_appid() {
        return live_im_sdk_appid;
    }

    public String getLive_license_url() {
        return live_license_url;
    }

    public String getLive_license_key() {
        return live_license_key;
    }
}
