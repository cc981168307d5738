/*
 * Holds a configuration with two color strings for a top area, and lets that configuration travel
 * between Android components as a Parcelable.
 */
package com.jaldelio.app.entity.material;

import android.os.Parcel;
import android.os.Parcelable;

import com.commonlib.entity.BaseEntity;

public class tggMaterialCfgEntity extends BaseEntity {

    private CfgBean cfg;

    public CfgBean getCfg() {
        return cfg;
    }

    public static class CfgBean implements Parcelable {

        private String material_top_font_color;
        private String material_top_bg_color;

        public CfgBean() {
        }

        /**
         * Reads the two strings in the same order that writeToParcel writes them; swapping either
         * order would put the background color into the font color field.
         */
        protected CfgBean(Parcel in) {
            material_top_font_color = in.readString();
            material_top_bg_color = in.readString();
        }

        /**
         * Android looks up this static CREATOR field to rebuild beans from a parcel, and newArray
         * creates typed arrays of them.
         */
        public static final Creator<CfgBean> CREATOR = new Creator<CfgBean>() {
            @Override
            public CfgBean createFromParcel(Parcel in) {
                return new CfgBean(in);
            }

            @Override
            public CfgBean[] newArray(int size) {
                return new CfgBean[size];
            }
        };

        @Override
        public int describeContents() {
            // Returns 0 because no file descriptors are written to the parcel.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(material_top_font_color);
            dest.writeString(material_top_bg_color);
        }

        public String getMaterial_top_font_color() {
            return material_top_font_color;
        }

        public String getMaterial_top_bg_color() {
            return material_top_bg_color;
        }
    }
}
