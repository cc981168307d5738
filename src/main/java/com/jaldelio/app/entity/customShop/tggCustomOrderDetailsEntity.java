/*
 * Holds the full data of one order: status and flags as ints, timing values as longs, receiver
 * fields, shop identity, money amounts as text, and two separate goods lists. goods_list carries
 * read-only CustomGoodsNewBean rows with refund and delivery data. info carries CustomGoodsBean
 * rows, the only rows here with setters, which is also the row type tggOrderInfoBean's goodsList
 * holds. Top-level fields are read-only.
 */
package com.jaldelio.app.entity.customShop;

import com.commonlib.entity.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class tggCustomOrderDetailsEntity extends BaseEntity {

    /**
     * Status-like ints default to 0 when absent, so 0 cannot be told apart from a missing value;
     * their codes are not defined in this class.
     */
    private int order_status;
    private int third_in;
    /**
     * payTimeout and receiveTimeOut are longs whose unit is not fixed in this class; a missing
     * value reads as 0.
     */
    private long payTimeout;
    private long receiveTimeOut;
    private String shop_chat_url;
    private int upgrade_goods;
    /**
     * The receiver's address comes as separate pro, city, district and address strings; joining
     * them for display is left to callers.
     */
    private String receiver_name;
    private String receiver_mobile;
    private String receiver_pro;
    private String receiver_city;
    private String receiver_district;
    private String receiver_address;
    private String shop_id;
    private String shop_name;
    /**
     * goods_list and info are independent lists of different row types; nothing keeps them in
     * step, and either may be null.
     */
    private List<CustomGoodsNewBean> goods_list;
    private int is_live;
    /**
     * Money amounts are decimal text; for example, pay_money "9.90" must be parsed by the caller,
     * and null or empty text needs handling before any arithmetic.
     */
    private String goods_money;
    private String shipping_money;
    private String order_money;
    private String pay_money;
    private String shop_credit_money;
    private String shop_coupon_money;
    private String score_money;
    private String remarks;
    private String order_no;
    private String out_trade_no;
    /**
     * create_time is a String while payTime and deliverTime are longs, so the three times need
     * different handling.
     */
    private String create_time;
    private long payTime;
    private long deliverTime;
    /**
     * refund_status here is an int, whereas CustomGoodsNewBean.refund_status is a String, so
     * comparing them needs a conversion on one side.
     */
    private int refund_status;
    private List<tggCustomOrderDetailsEntity.CustomGoodsBean> info;

    public int getOrder_status() {
        return order_status;
    }

    public int getThird_in() {
        return third_in;
    }

    public long getPayTimeout() {
        return payTimeout;
    }

    public long getReceiveTimeOut() {
        return receiveTimeOut;
    }

    public String getShop_chat_url() {
        return shop_chat_url;
    }

    public int getUpgrade_goods() {
        return upgrade_goods;
    }

    public String getReceiver_name() {
        return receiver_name;
    }

    public String getReceiver_mobile() {
        return receiver_mobile;
    }

    public String getReceiver_pro() {
        return receiver_pro;
    }

    public String getReceiver_city() {
        return receiver_city;
    }

    public String getReceiver_district() {
        return receiver_district;
    }

    public String getReceiver_address() {
        return receiver_address;
    }

    public String getShop_id() {
        return shop_id;
    }

    public String getShop_name() {
        return shop_name;
    }

    public List<CustomGoodsNewBean> getGoods_list() {
        return goods_list;
    }

    public int getIs_live() {
        return is_live;
    }

    public String getGoods_money() {
        return goods_money;
    }

    public String getShipping_money() {
        return shipping_money;
    }

    public String getOrder_money() {
        return order_money;
    }

    public String getPay_money() {
        return pay_money;
    }

    public String getShop_credit_money() {
        return shop_credit_money;
    }

    public String getShop_coupon_money() {
        return shop_coupon_money;
    }

    public String getScore_money() {
        return score_money;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public String getCreate_time() {
        return create_time;
    }

    public long getPayTime() {
        return payTime;
    }

    public long getDeliverTime() {
        return deliverTime;
    }

    public int getRefund_status() {
        return refund_status;
    }

    public List<tggCustomOrderDetailsEntity.CustomGoodsBean> getInfo() {
        return info;
    }

    /**
     * Goods row with setters on every field but getters on all except goods_id, so an instance can
     * be assembled by hand; goods_id is written but read back only reflectively or via
     * serialization.
     */
    public static class CustomGoodsBean implements Serializable {

        private String goods_id;
        private String goods_picture;
        private String goods_name;
        private String sku_name;
        private String price;
        /**
         * num is an int and reads 0 when unset.
         */
        private int num;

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

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public void setGoods_picture(String goods_picture) {
            this.goods_picture = goods_picture;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public void setSku_name(String sku_name) {
            this.sku_name = sku_name;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }

    /**
     * Read-only goods row as held in goods_list, adding per-item refund and delivery data to the
     * name, picture, price and quantity.
     */
    public static class CustomGoodsNewBean implements Serializable {

        private String goods_picture;
        private String goods_name;
        /**
         * buy_num is an int but unit_price a String, so a line total needs parsing; for example,
         * "2.50" with buy_num 3 gives 7.50.
         */
        private int buy_num;
        private String sku_name;
        private String unit_price;
        /**
         * refund_type and refund_status are Strings here, unlike the int refund_status on the
         * enclosing order.
         */
        private String refund_type;
        private String refund_status;
        private String id;
        private String delivery_id;
        private String goods_id;

        public String getGoods_picture() {
            return goods_picture;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public int getBuy_num() {
            return buy_num;
        }

        public String getSku_name() {
            return sku_name;
        }

        public String getUnit_price() {
            return unit_price;
        }

        public String getRefund_type() {
            return refund_type;
        }

        public String getRefund_status() {
            return refund_status;
        }

        public String getId() {
            return id;
        }

        public String getDelivery_id() {
            return delivery_id;
        }

        public String getGoods_id() {
            return goods_id;
        }
    }
}
