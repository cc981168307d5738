/*
 * Holds a list of coupon entries; each exposes money, id and complated for reading, while
 * has_selected can only be written.
 */
package com.commonlib.entity;

import java.io.Serializable;
import java.util.List;

public class tggCustomCouponListEntity extends BaseEntity {

    private List<tggCustomCouponListEntity.CouponInfoBean> list;

    public List<tggCustomCouponListEntity.CouponInfoBean> getList() {
        return list;
    }

    public static class CouponInfoBean implements Serializable {

        private String money;
        private String id;
        private boolean complated;
        /**
         * Starts false and changes only through its setter; selecting one entry does not clear the
         * others, so a caller keeping a single selection must reset the rest itself.
         */
        private boolean has_selected;

        public String getMoney() {
            return money;
        }

        public String getId() {
            return id;
        }

        public boolean isComplated() {
            return complated;
        }

        public void setHas_selected(boolean has_selected) {
            this.has_selected = has_selected;
        }
    }
}
