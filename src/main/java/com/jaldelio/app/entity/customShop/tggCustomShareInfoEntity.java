/*
 * Holds read-only share data as plain strings: title, desc, thum, lists, and the miniProgramType,
 * miniPath and miniId fields.
 */
package com.jaldelio.app.entity.customShop;

import com.commonlib.entity.BaseEntity;

public class tggCustomShareInfoEntity extends BaseEntity {

    /**
     * lists is a single String, not a collection, so any structure inside it is for callers to
     * parse.
     */
    private String lists;
    private String miniProgramType;
    private String title;
    private String desc;
    private String miniPath;
    private String miniId;
    private String thum;

    public String getLists() {
        return lists;
    }

    public String getMiniProgramType() {
        return miniProgramType;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getMiniPath() {
        return miniPath;
    }

    public String getMiniId() {
        return miniId;
    }

    public String getThum() {
        return thum;
    }
}
