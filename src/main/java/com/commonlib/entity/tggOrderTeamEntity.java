/*
 * Holds a list of DataBean rows read from a response. Each row is a flat set of values exposed
 * only through getters. Neither class has setters, so the fields can only be filled from inside
 * the class or reflectively, for example by a JSON parser that writes fields directly.
 * Numeric-looking amounts and all times are kept as strings, so a caller that needs numbers or
 * dates must parse them itself.
 */
package com.commonlib.entity;

import java.io.Serializable;
import java.util.List;

public class tggOrderTeamEntity extends BaseEntity {

    /**
     * Null when the response carries no such list; getData returns this same list object, not a
     * copy.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Serializable, so a single row can be written with Java serialization on its own, for example
     * into a Bundle or an Intent extra.
     */
    public static class DataBean implements Serializable {

        /**
         * The int fields read 0 and the String fields read null when the source leaves them out.
         */
        private int privacy_order;
        private int flow_source;
        private int type;
        private String picUrl;
        private String title;
        private String order_receive_time_text;
        /**
         * status and order_status are two separate string fields, each filled from its own key.
         */
        private String status;
        private String failuretime_text;
        private String rebate_type_label;
        private int settlement_status;
        private String settlement_at;
        private String avatar;
        private String nickname;
        private String order_sn;
        /**
         * price, payment_price and deposit_price are strings, so a caller must parse them itself
         * and handle empty or malformed values.
         */
        private String price;
        private String payment_price;
        private String order_status;
        private int is_lock;
        private int is_deposit;
        /**
         * The *_text, createtime and settlement_at values are plain strings, not parsed dates, so
         * they are shown or compared as text.
         */
        private String tk_deposit_time_text;
        private String deposit_price;
        private String createtime;
        private String order_tag_img;
        private String goods_id;
        private String seller_id;

        public int getPrivacy_order() {
            return privacy_order;
        }

        public int getFlow_source() {
            return flow_source;
        }

        public int getType() {
            return type;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getOrder_receive_time_text() {
            return order_receive_time_text;
        }

        public String getStatus() {
            return status;
        }

        public String getFailuretime_text() {
            return failuretime_text;
        }

        public String getRebate_type_label() {
            return rebate_type_label;
        }

        public int getSettlement_status() {
            return settlement_status;
        }

        public String getSettlement_at() {
            return settlement_at;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public String getPrice() {
            return price;
        }

        public String getPayment_price() {
            return payment_price;
        }

        public String getOrder_status() {
            return order_status;
        }

        public int getIs_lock() {
            return is_lock;
        }

        public int getIs_deposit() {
            return is_deposit;
        }

        public String getTk_deposit_time_text() {
            return tk_deposit_time_text;
        }

        public String getDeposit_price() {
            return deposit_price;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getOrder_tag_img() {
            return order_tag_img;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public String getSeller_id() {
            return seller_id;
        }
    }
}
