/*
 * Holds one shipping address as a plain data bean nested in an otherwise empty serializable outer
 * class; callers only read its values through getters.
 */
package com.jaldelio.app.entity.liveOrder;

import java.io.Serializable;

public class tggAddressListEntity implements Serializable {

    /**
     * No setters exist, so from outside the class the private fields can only be filled by
     * reflection, as JSON mappers do. Every getter returns the raw field, so an absent string
     * comes back null and is_default comes back 0.
     */
    public static class AddressInfoBean implements Serializable {

        private String province;
        private String city;
        private String id;
        private int is_default;
        private String tag;
        private String district;
        private String town;
        private String address;
        private String consigner;
        private String mobile;

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getId() {
            return id;
        }

        public int getIs_default() {
            return is_default;
        }

        public String getTag() {
            return tag;
        }

        public String getDistrict() {
            return district;
        }

        public String getTown() {
            return town;
        }

        public String getAddress() {
            return address;
        }

        public String getConsigner() {
            return consigner;
        }

        public String getMobile() {
            return mobile;
        }
    }
}
