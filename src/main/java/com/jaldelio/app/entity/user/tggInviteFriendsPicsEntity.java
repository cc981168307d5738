/*
 * Read-only share data for inviting friends: a page url plus the title, text and image used when
 * sharing it; every field reads null until filled.
 */
package com.jaldelio.app.entity.user;

import com.commonlib.entity.BaseEntity;

public class tggInviteFriendsPicsEntity extends BaseEntity {
    private String url;
    private String share_title;
    private String share_content;
    private String share_image;

    public String getUrl() {
        return url;
    }

    public String getShare_title() {
        return share_title;
    }

    public String getShare_content() {
        return share_content;
    }

    public String getShare_image() {
        return share_image;
    }
}
