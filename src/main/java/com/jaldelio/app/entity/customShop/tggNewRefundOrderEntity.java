/*
 * Gathers the data of one refund: the ordered goods with their refund state and last log entry,
 * the refund request itself, a shop contact block and a list of refund log entries. Every nested
 * bean is Serializable and read-only, so values come only from reflective binding or
 * deserialization. Types are mixed: OrderGoodsBean keeps refund state as ints, while RefundBean
 * keeps all its fields as Strings.
 */
package com.jaldelio.app.entity.customShop;

import com.commonlib.entity.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class tggNewRefundOrderEntity extends BaseEntity {

    private OrderGoodsBean order_goods;
    private RefundBean refund;
    private ShopBean shop;
    /**
     * refund_log holds a list of log rows, while OrderGoodsBean.last_log holds a single one;
     * nothing here keeps the two consistent.
     */
    private List<RefundLogBean> refund_log;

    public OrderGoodsBean getOrder_goods() {
        return order_goods;
    }

    public RefundBean getRefund() {
        return refund;
    }

    public ShopBean getShop() {
        return shop;
    }

    public List<RefundLogBean> getRefund_log() {
        return refund_log;
    }

    public static class OrderGoodsBean implements Serializable {

        /**
         * refund_type and refund_status are ints that default to 0; their codes are not defined in
         * this class.
         */
        private int refund_type;
        private int refund_status;
        /**
         * refund_shipping is text, like the other amounts, and callers parse it.
         */
        private String refund_shipping;
        /**
         * last_log may be null, so getLast_log().getMessage() needs a null check first.
         */
        private LastLogBean last_log;
        private String goods_picture;
        private String goods_name;
        private String sku_name;
        /**
         * price is a String and num an int; for example, "3.00" with num 2 gives a line total of
         * 6.00 after parsing.
         */
        private String price;
        private int num;

        public int getRefund_type() {
            return refund_type;
        }

        public int getRefund_status() {
            return refund_status;
        }

        public String getRefund_shipping() {
            return refund_shipping;
        }

        public LastLogBean getLast_log() {
            return last_log;
        }

        public String getGoods_picture() {
            return goods_picture;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getSku_name() {
            return sku_name;
        }

        public String getPrice() {
            return price;
        }

        public int getNum() {
            return num;
        }

        public static class LastLogBean implements Serializable {

            private String message;

            public String getMessage() {
                return message;
            }
        }
    }

    public static class RefundBean implements Serializable {

        /**
         * All refund fields are Strings, including id, reason_id, cargo_status and createtime, so
         * numeric or date handling is left to callers.
         */
        private String refund_money;
        private String describe;
        private String cargo_desc;
        private String reason_desc;
        /**
         * vouchers is one String rather than a list, so any structure inside it is for callers to
         * parse.
         */
        private String vouchers;
        private String cargo_status;
        private String reason_id;
        private String createtime;
        private String id;

        public String getRefund_money() {
            return refund_money;
        }

        public String getDescribe() {
            return describe;
        }

        public String getCargo_desc() {
            return cargo_desc;
        }

        public String getReason_desc() {
            return reason_desc;
        }

        public String getVouchers() {
            return vouchers;
        }

        public String getCargo_status() {
            return cargo_status;
        }

        public String getReason_id() {
            return reason_id;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getId() {
            return id;
        }
    }

    /**
     * One log row: a status text and a creation time string, both read-only.
     */
    public static class RefundLogBean implements Serializable {

        private String status_desc;
        private String createtime;

        public String getStatus_desc() {
            return status_desc;
        }

        public String getCreatetime() {
            return createtime;
        }
    }

    /**
     * Shop contact block with shop_man, shop_tel, shop_city and shop_address as plain strings.
     */
    public static class ShopBean implements Serializable {

        private String shop_man;
        private String shop_tel;
        private String shop_city;
        private String shop_address;

        public String getShop_man() {
            return shop_man;
        }

        public String getShop_tel() {
            return shop_tel;
        }

        public String getShop_city() {
            return shop_city;
        }

        public String getShop_address() {
            return shop_address;
        }
    }
}
