/*
 * Holds six strings, image, type, page, ext_data, title and ext_array, read through getters only.
 * ext_data and ext_array are both typed as String, so any structure inside them must be parsed by
 * the caller.
 */
package com.jaldelio.app.entity;

import com.commonlib.entity.BaseEntity;

public class tggAdInfoEntity extends BaseEntity {
    private String image;
    private String type;
    private String page;
    private String ext_data;
    private String title;
    private String ext_array;

    public String getImage() {
        return image;
    }

    public String getType() {
        return type;
    }

    public String getPage() {
        return page;
    }

    public String getExt_data() {
        return ext_data;
    }

    public String getTitle() {
        return title;
    }

    public String getExt_array() {
        return ext_array;
    }
}
