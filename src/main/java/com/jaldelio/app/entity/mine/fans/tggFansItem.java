/*
 * Describes one fan entry (profile, contact, invite and time strings plus an int num) and lets it
 * pass between Android components as a Parcelable. writeToParcel and the Parcel constructor handle
 * all twelve fields in one fixed order, and CREATOR ties that constructor to the platform's
 * unmarshalling.
 */
package com.jaldelio.app.entity.mine.fans;

import android.os.Parcel;
import android.os.Parcelable;

public class tggFansItem implements Parcelable {

    private String avatar;
    private String nickname;
    private String createtime;
    private String order_num;
    private int num;
    private String level_icon;
    private String type;
    private String mobile;
    private String wechat_id;
    private String id;
    private String invite_code;
    private String logintime;

    /**
     * Leaves every string null and num at 0.
     */
    public tggFansItem() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. The single readInt in fifth
     * place must meet the writeInt there, or every later read gets the wrong data.
     */
    protected tggFansItem(Parcel in) {
        avatar = in.readString();
        nickname = in.readString();
        createtime = in.readString();
        order_num = in.readString();
        num = in.readInt();
        level_icon = in.readString();
        type = in.readString();
        mobile = in.readString();
        wechat_id = in.readString();
        id = in.readString();
        invite_code = in.readString();
        logintime = in.readString();
    }

    /**
     * Android reads this static field to rebuild fans from a parcel and to create typed arrays of
     * them.
     */
    public static final Creator<tggFansItem> CREATOR = new Creator<tggFansItem>() {
        @Override
        public tggFansItem createFromParcel(Parcel in) {
            return new tggFansItem(in);
        }

        @Override
        public tggFansItem[] newArray(int size) {
            return new tggFansItem[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Adding a field means adding a write here and a read in the Parcel constructor at the
        // same position.
        dest.writeString(avatar);
        dest.writeString(nickname);
        dest.writeString(createtime);
        dest.writeString(order_num);
        dest.writeInt(num);
        dest.writeString(level_icon);
        dest.writeString(type);
        dest.writeString(mobile);
        dest.writeString(wechat_id);
        dest.writeString(id);
        dest.writeString(invite_code);
        dest.writeString(logintime);
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getOrder_num() {
        return order_num;
    }

    public int getNum() {
        return num;
    }

    public String getLevel_icon() {
        return level_icon;
    }

    public String getType() {
        return type;
    }

    public String getMobile() {
        return mobile;
    }

    public String getWechat_id() {
        return wechat_id;
    }

    public String getId() {
        return id;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public String getLogintime() {
        return logintime;
    }
}
