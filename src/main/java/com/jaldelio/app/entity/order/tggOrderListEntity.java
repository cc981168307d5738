/*
 * Holds a list of order rows; each OrderInfo offers getters only and no setters. Codes such as
 * type, flow_source, is_lock, settlement_status and is_deposit are ints. Prices, times, labels and
 * IDs are kept as strings, so callers parse or display them as given.
 */
package com.jaldelio.app.entity.order;

import com.commonlib.entity.BaseEntity;
import java.io.Serializable;
import java.util.List;

public class tggOrderListEntity extends BaseEntity {
    /**
     * Stays null unless something fills the private field; no empty list is created by default, so
     * check before iterating.
     */
    private List<OrderInfo> orderList;

    public List<OrderInfo> getOrderList() {
        return orderList;
    }

    public static class OrderInfo implements Serializable {
        /**
         * Every int field here reads 0 when never set, so a missing value can't be told apart from
         * an explicit 0.
         */
        private int type;
        private int flow_source;
        private String picUrl;
        private String title;
        private String status;
        private int is_lock;
        private String status_label;
        private int settlement_status;
        /**
         * settlement_at and the fields ending in _text are plain strings; no date parsing or
         * validation happens in this class.
         */
        private String settlement_at;
        private String rebate_type_label;
        private String order_sn;
        private String failuretime_text;
        private String order_receive_time_text;
        /**
         * price, payment_price and deposit_price are strings. Any sum or comparison needs parsing
         * by the caller first, and that parse fails on null or non-numeric text.
         */
        private String price;
        private String payment_price;
        private int is_deposit;
        private String deposit_price;
        private String tk_deposit_time_text;
        private String createtime;
        private String order_tag_img;
        /**
         * product_id and seller_id are strings, so they keep their exact text and must be compared
         * with equals rather than ==.
         */
        private String product_id;
        private String seller_id;

        public int getType() {
            return type;
        }

        public int getFlow_source() {
            return flow_source;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getStatus() {
            return status;
        }

        public int getIs_lock() {
            return is_lock;
        }

        public String getStatus_label() {
            return status_label;
        }

        public int getSettlement_status() {
            return settlement_status;
        }

        public String getSettlement_at() {
            return settlement_at;
        }

        public String getRebate_type_label() {
            return rebate_type_label;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public String getFailuretime_text() {
            return failuretime_text;
        }

        public String getOrder_receive_time_text() {
            return order_receive_time_text;
        }

        public String getPrice() {
            return price;
        }

        public String getPayment_price() {
            return payment_price;
        }

        public int getIs_deposit() {
            return is_deposit;
        }

        public String getDeposit_price() {
            return deposit_price;
        }

        public String getTk_deposit_time_text() {
            return tk_deposit_time_text;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getOrder_tag_img() {
            return order_tag_img;
        }

        public String getProduct_id() {
            return product_id;
        }

        public String getSeller_id() {
            return seller_id;
        }
    }
}
