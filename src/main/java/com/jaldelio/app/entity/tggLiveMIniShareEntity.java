/*
 * Holds two strings, miniProgramType and miniId, on top of BaseEntity; the type is kept as text,
 * not as an int.
 */
package com.jaldelio.app.entity;

import com.commonlib.entity.BaseEntity;

public class tggLiveMIniShareEntity extends BaseEntity {
    private String miniProgramType;
    private String miniId;

    public String getMiniProgramType() {
        return miniProgramType;
    }

    public String getMiniId() {
        return miniId;
    }
}
