/*
 * Holds an account answer: the session token, the nested UserInfo profile and a few top-level
 * fields (exist, type, invite_require_code, mobile). Only token and userinfo have setters at the
 * top level, and in UserInfo only user_id, wechat_id and privacy_order do. Those are the values
 * the app can change after the object is built; every other field is read-only. The nested Native
 * object is mapped from the key "native" through fastjson's JSONField.
 */
package com.commonlib.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class UserEntity extends BaseEntity {

    /**
     * The session token; null until it is parsed in or set through setToken.
     */
    private String token;
    private UserInfo userinfo;
    private String exist;
    private String type;
    private String invite_require_code;
    /**
     * A top-level mobile, separate from UserInfo's own mobile field; this class does not keep the
     * two in step.
     */
    private String mobile;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public UserInfo getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(UserInfo userinfo) {
        this.userinfo = userinfo;
    }

    public String getExist() {
        return exist;
    }

    public String getType() {
        return type;
    }

    public String getInvite_require_code() {
        return invite_require_code;
    }

    public String getMobile() {
        return mobile;
    }

    /**
     * The user's profile, Serializable so it can be stored or passed around apart from the
     * enclosing answer.
     */
    public static class UserInfo implements Serializable {

        private String user_id;
        private String avatar;
        private String invite_code;
        /**
         * The int fields here read 0 when never set, while string fields read null, so callers see
         * 0 and null for missing data.
         */
        private int agent_level;
        private String boutique_id;
        private String nickname;
        private String credit;
        private String mobile;
        private String iso;
        private String wechat_id;
        private int privacy_order;
        private String wx_bind;
        private String custom_invite_code;
        private String exchange_surplus;
        /**
         * native is a reserved word in Java, so the field is named nativeX and the annotation maps
         * it to the "native" key for fastjson in both directions.
         */
        @JSONField(name = "native")
        private Native nativeX;
        /**
         * The flag fields, named as the data names them, are plain ints with no meaning checked
         * here; a getter returns 0 when the value was never set.
         */
        private int agent_level_upable;
        private int team_level_upable;
        private int is_superman;
        private String agent_name;
        private String level_icon;
        private String wx_must;
        private String partner_endtime_text;
        private String exch_status;
        private int is_pay_pwd;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getInvite_code() {
            return invite_code;
        }

        public int getAgent_level() {
            return agent_level;
        }

        public String getBoutique_id() {
            return boutique_id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getCredit() {
            return credit;
        }

        public String getMobile() {
            return mobile;
        }

        public String getIso() {
            return iso;
        }

        public String getWechat_id() {
            return wechat_id;
        }

        public void setWechat_id(String wechat_id) {
            this.wechat_id = wechat_id;
        }

        public int getPrivacy_order() {
            return privacy_order;
        }

        public void setPrivacy_order(int privacy_order) {
            this.privacy_order = privacy_order;
        }

        public String getWx_bind() {
            return wx_bind;
        }

        public String getCustom_invite_code() {
            return custom_invite_code;
        }

        public String getExchange_surplus() {
            return exchange_surplus;
        }

        public Native getNativeX() {
            return nativeX;
        }

        public int getAgent_level_upable() {
            return agent_level_upable;
        }

        public int getTeam_level_upable() {
            return team_level_upable;
        }

        public int getIs_superman() {
            return is_superman;
        }

        public String getAgent_name() {
            return agent_name;
        }

        public String getLevel_icon() {
            return level_icon;
        }

        public String getWx_must() {
            return wx_must;
        }

        public String getPartner_endtime_text() {
            return partner_endtime_text;
        }

        public String getExch_status() {
            return exch_status;
        }

        public int getIs_pay_pwd() {
            return is_pay_pwd;
        }

        /**
         * The object under the "native" key: two entries, upgrade_agent and upgrade_team, kept as
         * strings.
         */
        public static class Native implements Serializable {

            private String upgrade_agent;
            private String upgrade_team;

            public String getUpgrade_agent() {
                return upgrade_agent;
            }

            public String getUpgrade_team() {
                return upgrade_team;
            }
        }
    }
}
