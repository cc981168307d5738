/*
 * Holds a list of cities, each with a name, a region id and a third text field; only the inner
 * CountryInfo is Parcelable, so a single city can be passed in an Intent but the outer list cannot
 * go as one object.
 */
package com.jaldelio.app.entity.comm;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class tggCountryEntity {
    private List<CountryInfo> citys;

    public List<CountryInfo> getCitys() {
        return citys;
    }

    public static class CountryInfo implements Parcelable {
        private String city;
        private String regionid;
        private String shor;

        public CountryInfo() {
        }

        /**
         * Reads the fields in the same order writeToParcel writes them: city, regionid, shor;
         * swapping two reads would put regionid into city, and so on.
         */
        protected CountryInfo(Parcel in) {
            city = in.readString();
            regionid = in.readString();
            shor = in.readString();
        }

        /**
         * Android looks up this static CREATOR field to rebuild a CountryInfo from a Parcel;
         * newArray only sizes an empty array of them.
         */
        public static final Creator<CountryInfo> CREATOR = new Creator<CountryInfo>() {
            @Override
            public CountryInfo createFromParcel(Parcel in) {
                return new CountryInfo(in);
            }

            @Override
            public CountryInfo[] newArray(int size) {
                return new CountryInfo[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(city);
            dest.writeString(regionid);
            dest.writeString(shor);
        }

        public String getCity() {
            return city;
        }

        public String getRegionid() {
            return regionid;
        }

        public void setRegionid(String regionid) {
            this.regionid = regionid;
        }

        public String getShor() {
            return shor;
        }

        public void setShor(String shor) {
            this.shor = shor;
        }
    }
}
