/*
 * Holds a double money figure and declares a Parcelable ListBean for monthly rows, each an id, a
 * yearmonth and five money strings. The bean writes and reads its seven strings in one fixed
 * order, and CREATOR rebuilds it from a Parcel.
 */
package com.jaldelio.app.entity.zongdai;

import android.os.Parcel;
import android.os.Parcelable;

import com.commonlib.entity.BaseEntity;

public class tggOwnAllianceCenterEntity extends BaseEntity {

    /**
     * A double reads 0.0 when absent, unlike the string figures in ListBean, which read null.
     */
    private double money;

    public double getMoney() {
        return money;
    }

    public static class ListBean implements Parcelable {

        private String id;
        private String yearmonth;
        private String commission;
        private String fans_money;
        private String chou_money;
        private String income;
        private String amount;

        public ListBean() {
        }

        /**
         * Reads id, yearmonth, commission, fans_money, chou_money, income, amount, the order
         * writeToParcel uses; Parcel reads are positional, so the two lists must change together.
         */
        protected ListBean(Parcel in) {
            id = in.readString();
            yearmonth = in.readString();
            commission = in.readString();
            fans_money = in.readString();
            chou_money = in.readString();
            income = in.readString();
            amount = in.readString();
        }

        /**
         * Android finds CREATOR by name to rebuild a ListBean from a Parcel.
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
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(yearmonth);
            dest.writeString(commission);
            dest.writeString(fans_money);
            dest.writeString(chou_money);
            dest.writeString(income);
            dest.writeString(amount);
        }

        public String getId() {
            return id;
        }

        public String getYearmonth() {
            return yearmonth;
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

        public String getIncome() {
            return income;
        }

        public String getAmount() {
            return amount;
        }
    }
}
