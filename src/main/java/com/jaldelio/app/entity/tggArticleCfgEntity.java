/*
 * Wraps a single string, article_model_auth_msg, on top of the fields inherited from BaseEntity.
 */
package com.jaldelio.app.entity;

import com.commonlib.entity.BaseEntity;

public class tggArticleCfgEntity extends BaseEntity {
    private String article_model_auth_msg;

    public String getArticle_model_auth_msg() {
        return article_model_auth_msg;
    }
}
