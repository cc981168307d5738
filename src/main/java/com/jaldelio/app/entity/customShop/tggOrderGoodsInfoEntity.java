/*
 * A mutable goods row for an order that does not extend BaseEntity, holding a goods id, image,
 * name, sku name, unit price, quantity, row id, goods type, refund fields and delivery id. It
 * implements Serializable and has a setter for every field, so it can be built by hand and passed
 * on. goods_type, refund_type and delivery_id have no getters, so they are read back only
 * reflectively or via serialization.
 */
package com.jaldelio.app.entity.customShop;

import java.io.Serializable;

public class tggOrderGoodsInfoEntity implements Serializable {

    private String goods_id;
    private String goods_img;
    private String goods_name;
    private String sku_name;
    /**
     * unit_price is text while buy_num is an int, so a line total needs parsing; for example,
     * "4.00" with 3 gives 12.00.
     */
    private String unit_price;
    private int buy_num;
    private String id;
    private int goods_type;
    /**
     * refund_type and refund_status are Strings here, though OrderGoodsBean in
     * tggNewRefundOrderEntity holds them as ints.
     */
    private String refund_type;
    private String refund_status;
    private String delivery_id;

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_img() {
        return goods_img;
    }

    public void setGoods_img(String goods_img) {
        this.goods_img = goods_img;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getSku_name() {
        return sku_name;
    }

    public void setSku_name(String sku_name) {
        this.sku_name = sku_name;
    }

    public String getUnit_price() {
        return unit_price;
    }

    public void setUnit_price(String unit_price) {
        this.unit_price = unit_price;
    }

    public int getBuy_num() {
        return buy_num;
    }

    public void setBuy_num(int buy_num) {
        this.buy_num = buy_num;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setGoods_type(int goods_type) {
        this.goods_type = goods_type;
    }

    public void setRefund_type(String refund_type) {
        this.refund_type = refund_type;
    }

    public String getRefund_status() {
        return refund_status;
    }

    public void setRefund_status(String refund_status) {
        this.refund_status = refund_status;
    }

    public void setDelivery_id(String delivery_id) {
        this.delivery_id = delivery_id;
    }
}
