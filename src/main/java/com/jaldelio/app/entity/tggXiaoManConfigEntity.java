/*
 * Read-only configuration: an Android app key and secret, an id code, and a list of place entries
 * that each carry one Android place id string.
 */
package com.jaldelio.app.entity;

import com.commonlib.entity.BaseEntity;
import java.io.Serializable;
import java.util.List;

public class tggXiaoManConfigEntity extends BaseEntity {
    private String android_app_key;
    private String android_app_secret;
    private String id_code;
    /**
     * Null when never filled; nothing here checks the list for duplicates or for being empty.
     */
    private List<PlaceInfoBean> place_info;

    public String getAndroid_app_key() {
        return android_app_key;
    }

    public String getAndroid_app_secret() {
        return android_app_secret;
    }

    public String getId_code() {
        return id_code;
    }

    public List<PlaceInfoBean> getPlace_info() {
        return place_info;
    }

    public static class PlaceInfoBean implements Serializable {
        private String android_place_id;

        public String getAndroid_place_id() {
            return android_place_id;
        }
    }
}
