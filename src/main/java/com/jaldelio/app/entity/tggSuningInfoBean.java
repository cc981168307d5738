/*
 * Holds a goods id and the id of its shop as strings, each with a getter and setter; both read
 * null until set.
 */
package com.jaldelio.app.entity;

public class tggSuningInfoBean {
    private String goodsId;
    private String shopId;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }
}
