/*
 * A list of fans, each a ListBean that crosses Android components as a Parcelable. The nested bean
 * writes its sixteen fields to a Parcel, and its Parcel constructor reads them back in the same
 * order; CREATOR is how Android rebuilds one. Some fields have setters, so a caller can change
 * them after loading, and the changed values are what writeToParcel sends on.
 */
package com.jaldelio.app.entity.zongdai;

import android.os.Parcel;
import android.os.Parcelable;

import com.commonlib.entity.BaseEntity;

import java.util.List;

public class tggAgentFansEntity extends BaseEntity {

    /**
     * Null when never filled.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Parcelable {

        private String id;
        /**
         * The only int field; it sits second in the Parcel order, so the readInt/writeInt pair in
         * that slot must stay matched.
         */
        private int agent_level;
        private String level_icon;
        private String avatar;
        private String nickname;
        private String type;
        private String num;
        private String order_num;
        private String credit;
        private String mobile;
        private String wechat_id;
        private String user_tag_title;
        private String createtime;
        private String invite_code;
        private String level_id;
        private String team_level_id;

        public ListBean() {
        }

        /**
         * A positional read: the order here must match writeToParcel one for one, including
         * readInt for agent_level in the second slot. A field added on one side only shifts every
         * value after it, for example nickname would land in avatar.
         */
        protected ListBean(Parcel in) {
            id = in.readString();
            agent_level = in.readInt();
            level_icon = in.readString();
            avatar = in.readString();
            nickname = in.readString();
            type = in.readString();
            num = in.readString();
            order_num = in.readString();
            credit = in.readString();
            mobile = in.readString();
            wechat_id = in.readString();
            user_tag_title = in.readString();
            createtime = in.readString();
            invite_code = in.readString();
            level_id = in.readString();
            team_level_id = in.readString();
        }

        /**
         * Android finds this static field by name when rebuilding a ListBean from a Parcel or an
         * Intent extra.
         */
        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel in) {
                return new ListBean(in);
            }

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };

        @Override
        public int describeContents() {
            // 0 because no file descriptors are written.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeInt(agent_level);
            dest.writeString(level_icon);
            dest.writeString(avatar);
            dest.writeString(nickname);
            dest.writeString(type);
            dest.writeString(num);
            dest.writeString(order_num);
            dest.writeString(credit);
            dest.writeString(mobile);
            dest.writeString(wechat_id);
            dest.writeString(user_tag_title);
            dest.writeString(createtime);
            dest.writeString(invite_code);
            dest.writeString(level_id);
            dest.writeString(team_level_id);
        }

        public String getId() {
            return id;
        }

        /**
         * agent_level, level_id and team_level_id have setters but no getters in this class, so
         * once set they leave the bean only through writeToParcel.
         */
        public void setAgent_level(int agent_level) {
            this.agent_level = agent_level;
        }

        public String getLevel_icon() {
            return level_icon;
        }

        /**
         * Lets a caller replace the icon after loading; the new value is the one written to a
         * Parcel.
         */
        public void setLevel_icon(String level_icon) {
            this.level_icon = level_icon;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getType() {
            return type;
        }

        /**
         * type is a String here, unlike the int type in the order rows.
         */
        public void setType(String type) {
            this.type = type;
        }

        public String getNum() {
            return num;
        }

        public String getOrder_num() {
            return order_num;
        }

        public String getCredit() {
            return credit;
        }

        public String getMobile() {
            return mobile;
        }

        public String getWechat_id() {
            return wechat_id;
        }

        public String getUser_tag_title() {
            return user_tag_title;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getInvite_code() {
            return invite_code;
        }

        public void setLevel_id(String level_id) {
            this.level_id = level_id;
        }

        public void setTeam_level_id(String team_level_id) {
            this.team_level_id = team_level_id;
        }
    }
}
