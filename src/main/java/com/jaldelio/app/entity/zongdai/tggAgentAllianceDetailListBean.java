/*
 * One row of alliance details that can move between Android components as a Parcelable. It is
 * built with all seven values, with none, or from a Parcel through CREATOR. writeToParcel and the
 * Parcel constructor walk the fields in one fixed order, and that shared order is what lets a row
 * survive the trip.
 */
package com.jaldelio.app.entity.zongdai;

import android.os.Parcel;
import android.os.Parcelable;

public class tggAgentAllianceDetailListBean implements Parcelable {

    private String type_text;
    private String commission;
    private String fans_money;
    private String chou_money;
    private String amount;
    private int type;
    private String id;

    /**
     * The argument order (id, type, type_text, amount, commission, fans_money, chou_money) differs
     * from the Parcel order, so mind both when adding a field.
     */
    public tggAgentAllianceDetailListBean(String id, int type, String type_text, String amount, String commission, String fans_money, String chou_money) {
        this.id = id;
        this.type = type;
        this.type_text = type_text;
        this.amount = amount;
        this.commission = commission;
        this.fans_money = fans_money;
        this.chou_money = chou_money;
    }

    public tggAgentAllianceDetailListBean() {
    }

    /**
     * Reads type_text, commission, fans_money, chou_money, amount, type, id, exactly as
     * writeToParcel writes them. Parcel reads are positional, so changing one side without the
     * other shifts every later value.
     */
    protected tggAgentAllianceDetailListBean(Parcel in) {
        type_text = in.readString();
        commission = in.readString();
        fans_money = in.readString();
        chou_money = in.readString();
        amount = in.readString();
        type = in.readInt();
        id = in.readString();
    }

    /**
     * Android looks this static field up by name to rebuild the bean from a Parcel; newArray only
     * allocates an empty array of the asked size.
     */
    public static final Creator<tggAgentAllianceDetailListBean> CREATOR = new Creator<tggAgentAllianceDetailListBean>() {
        @Override
        public tggAgentAllianceDetailListBean createFromParcel(Parcel in) {
            return new tggAgentAllianceDetailListBean(in);
        }

        @Override
        public tggAgentAllianceDetailListBean[] newArray(int size) {
            return new tggAgentAllianceDetailListBean[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The int type sits between the strings; readInt in the constructor must meet it in the
        // same slot.
        dest.writeString(type_text);
        dest.writeString(commission);
        dest.writeString(fans_money);
        dest.writeString(chou_money);
        dest.writeString(amount);
        dest.writeInt(type);
        dest.writeString(id);
    }

    public String getType_text() {
        return type_text;
    }

    public String getCommission() {
        return commission;
    }

    public String getFans_money() {
        return fans_money;
    }

    public String getChou_money() {
        return chou_money;
    }

    public String getAmount() {
        return amount;
    }

    public int getType() {
        return type;
    }

    public String getId() {
        return id;
    }
}
