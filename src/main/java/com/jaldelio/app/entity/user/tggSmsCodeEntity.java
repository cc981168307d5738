/*
 * Two string flags, exist and has_wx, kept as returned; nothing here turns them into booleans.
 */
package com.jaldelio.app.entity.user;

import com.commonlib.entity.BaseEntity;

public class tggSmsCodeEntity extends BaseEntity {
    private String exist;
    private String has_wx;

    public String getExist() {
        return exist;
    }

    public String getHas_wx() {
        return has_wx;
    }
}
