package com.commonlib.entity;

/** A user's superior (the superior-info dialog lists its fields). */
public class tggAgentUpEntity extends BaseEntity {

    private String nickname;
    private String mobile;
    private String wechat_id;
}
