/*
 * Collects the choices for one purchase (anchor, goods, address, quantity, spec, score values,
 * picture and title) through setters, so the bean can be filled step by step and serialized as a
 * whole.
 */
package com.jaldelio.app.entity.liveOrder;

import java.io.Serializable;

public class tggCommGoodsInfoBean implements Serializable {

    private String anchor_id;
    private String goods_id;
    private String address_id;
    /**
     * quantity is an int with no bounds check, so zero or negative values are stored as given.
     */
    private int quantity;
    private String specId;
    /**
     * score, score_money, goode_pic and goods_title have setters but no getters here, so once set
     * they can be read only through serialization or reflection.
     */
    private String score;
    private String score_money;
    private String goode_pic;
    private String goods_title;

    public String getAnchor_id() {
        return anchor_id;
    }

    public void setAnchor_id(String anchor_id) {
        this.anchor_id = anchor_id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getAddress_id() {
        return address_id;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getSpecId() {
        return specId;
    }

    public void setSpecId(String specId) {
        this.specId = specId;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setScore_money(String score_money) {
        this.score_money = score_money;
    }

    public void setGoode_pic(String goode_pic) {
        this.goode_pic = goode_pic;
    }

    public void setGoods_title(String goods_title) {
        this.goods_title = goods_title;
    }
}
