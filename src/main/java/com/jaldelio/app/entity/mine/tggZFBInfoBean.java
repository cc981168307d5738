/*
 * Carries an account string and a name string and implements Parcelable so Android can pass it
 * between components. writeToParcel and the Parcel constructor must handle the two strings in the
 * same order.
 */
package com.jaldelio.app.entity.mine;

import android.os.Parcel;
import android.os.Parcelable;

public class tggZFBInfoBean implements Parcelable {

    private String account;
    private String name;

    public tggZFBInfoBean() {
    }

    /**
     * Reads account before name, matching writeToParcel; swapping either side would swap the two
     * values on the receiving end.
     */
    protected tggZFBInfoBean(Parcel in) {
        account = in.readString();
        name = in.readString();
    }

    /**
     * CREATOR is the static field the Android framework looks up to rebuild single instances and
     * arrays from a Parcel.
     */
    public static final Creator<tggZFBInfoBean> CREATOR = new Creator<tggZFBInfoBean>() {
        @Override
        public tggZFBInfoBean createFromParcel(Parcel in) {
            return new tggZFBInfoBean(in);
        }

        @Override
        public tggZFBInfoBean[] newArray(int size) {
            return new tggZFBInfoBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero declares no special contents such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(account);
        dest.writeString(name);
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
