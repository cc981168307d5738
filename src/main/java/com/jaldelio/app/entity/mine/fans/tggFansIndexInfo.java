/*
 * Holds summary data for a user's fan page: account id, nickname, avatar and several count values,
 * all read-only.
 */
package com.jaldelio.app.entity.mine.fans;

import com.commonlib.entity.BaseEntity;

public class tggFansIndexInfo extends BaseEntity {

    private String wechat_id;
    private String nickname;
    private String avatar;
    /**
     * Every count is a string, not a number, so it keeps the text received and needs parsing
     * before any arithmetic; this class computes no totals across the counts.
     */
    private String yiCount;
    private String sub_agent;
    private String count;
    private String tcount;
    private String ycount;
    private String erCount;
    private String moreCount;

    public String getWechat_id() {
        return wechat_id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getYiCount() {
        return yiCount;
    }

    public String getSub_agent() {
        return sub_agent;
    }

    public String getCount() {
        return count;
    }

    public String getTcount() {
        return tcount;
    }

    public String getYcount() {
        return ycount;
    }

    public String getErCount() {
        return erCount;
    }

    public String getMoreCount() {
        return moreCount;
    }
}
