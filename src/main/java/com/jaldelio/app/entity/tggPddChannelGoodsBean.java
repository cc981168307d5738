/*
 * Holds a request_id and a list of goods rows. Each row keeps IDs, a title, an image, several
 * price strings, a sales count, coupon start and end times, shop details, a search id and a nested
 * tggUpgradeEarnMsgBean, all read through getters only. Only type is an int; every other scalar is
 * a string, so callers parse prices and times themselves.
 */
package com.jaldelio.app.entity;

import com.commonlib.entity.BaseEntity;
import com.commonlib.entity.tggUpgradeEarnMsgBean;
import java.io.Serializable;
import java.util.List;

public class tggPddChannelGoodsBean extends BaseEntity {
    /**
     * request_id sits at the top level, apart from the search_id stored in each row.
     */
    private String request_id;
    private List<PddChannelGoodsListBean> list;

    public String getRequest_id() {
        return request_id;
    }

    public List<PddChannelGoodsListBean> getList() {
        return list;
    }

    public static class PddChannelGoodsListBean implements Serializable {
        private String origin_id;
        private String title;
        private String image;
        /**
         * fan_price, subsidy_price, quan_price, origin_price and coupon_price are all strings.
         * Arithmetic on them needs parsing and fails on null or non-numeric text.
         */
        private String fan_price;
        private String subsidy_price;
        private String introduce;
        private String quan_price;
        private String origin_price;
        private String coupon_price;
        private String sales_num;
        /**
         * type is the only int in the row and reads 0 when absent.
         */
        private int type;
        private String shop_title;
        private String seller_id;
        /**
         * Coupon start and end times are strings, with no parsing or validation in this class.
         */
        private String coupon_start_time;
        private String coupon_end_time;
        private String search_id;
        /**
         * This nested bean is null when absent, so callers check it before reading its fields.
         */
        private tggUpgradeEarnMsgBean upgrade_earn_msg;

        public String getOrigin_id() {
            return origin_id;
        }

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

        public String getFan_price() {
            return fan_price;
        }

        public String getSubsidy_price() {
            return subsidy_price;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getQuan_price() {
            return quan_price;
        }

        public String getOrigin_price() {
            return origin_price;
        }

        public String getCoupon_price() {
            return coupon_price;
        }

        public String getSales_num() {
            return sales_num;
        }

        public int getType() {
            return type;
        }

        public String getShop_title() {
            return shop_title;
        }

        public String getSeller_id() {
            return seller_id;
        }

        public String getCoupon_start_time() {
            return coupon_start_time;
        }

        public String getCoupon_end_time() {
            return coupon_end_time;
        }

        public String getSearch_id() {
            return search_id;
        }

        public tggUpgradeEarnMsgBean getUpgrade_earn_msg() {
            return upgrade_earn_msg;
        }
    }
}
