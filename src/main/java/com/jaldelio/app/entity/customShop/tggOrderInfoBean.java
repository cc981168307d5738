/*
 * Collects CustomGoodsBean rows, an orderId and a payMoney string through setters only; with no
 * getters, the values are read back only by reflection or Java serialization.
 */
package com.jaldelio.app.entity.customShop;

import java.io.Serializable;
import java.util.List;

public class tggOrderInfoBean implements Serializable {

    private List<tggCustomOrderDetailsEntity.CustomGoodsBean> goodsList;
    private String orderId;
    private String payMoney;

    public void setGoodsList(List<tggCustomOrderDetailsEntity.CustomGoodsBean> goodsList) {
        this.goodsList = goodsList;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }
}
