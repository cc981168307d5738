/*
 * A list of platform types, each a DataBean of an int id and a name that can move between Android
 * components as a Parcelable.
 */
package com.jaldelio.app.entity.zongdai;

import android.os.Parcel;
import android.os.Parcelable;

import com.commonlib.entity.BaseEntity;

import java.util.List;

public class tggAgentPlatformTypeEntity extends BaseEntity {

    /**
     * Null when never filled.
     */
    private List<tggAgentPlatformTypeEntity.DataBean> typeList;

    public List<tggAgentPlatformTypeEntity.DataBean> getTypeList() {
        return typeList;
    }

    public static class DataBean implements Parcelable {

        private String name;
        private int id;

        /**
         * Takes id first, then name, the reverse of the Parcel order.
         */
        public DataBean(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public DataBean() {
        }

        /**
         * Reads name, then id, the order writeToParcel uses; swapping one side would put the
         * string slot into readInt.
         */
        protected DataBean(Parcel in) {
            name = in.readString();
            id = in.readInt();
        }

        /**
         * Android looks this field up by name to rebuild a DataBean from a Parcel; newArray only
         * allocates.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Must stay in step with the Parcel constructor: string first, int second.
            dest.writeString(name);
            dest.writeInt(id);
        }

        public String getName() {
            return name;
        }

        public int getId() {
            return id;
        }
    }
}
