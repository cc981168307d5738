/*
 * Wraps one string, score_custom_name, alongside what BaseEntity supplies.
 */
package com.jaldelio.app.entity;

import com.commonlib.entity.BaseEntity;

public class tggCheckShopEntity extends BaseEntity {
    private String score_custom_name;

    public String getScore_custom_name() {
        return score_custom_name;
    }
}
