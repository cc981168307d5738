/*
 * Holds a name string and a content string on top of BaseEntity, read through getters only.
 */
package com.jaldelio.app.entity;

import com.commonlib.entity.BaseEntity;

public class tggRuleContentEntity extends BaseEntity {
    private String name;
    private String content;

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }
}
