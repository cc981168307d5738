/*
 * Holds one shop goods row on top of tggBaseModuleEntity. Its id, name, image, price, original and
 * rebate prices, commission, sales and index name are all read-only strings.
 */
package com.jaldelio.app.entity;

import com.commonlib.entity.tggBaseModuleEntity;

public class tggMyShopItemEntity extends tggBaseModuleEntity {
    private String goods_id;
    private String goods_name;
    private String image;
    /**
     * The prices and commission are text, and nothing here relates the price to the original or
     * rebate price.
     */
    private String price;
    private String original_price;
    private String rebate_price;
    private String commission;
    private String sales;
    private String index_name;

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getImage() {
        return image;
    }

    public String getPrice() {
        return price;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public String getRebate_price() {
        return rebate_price;
    }

    public String getCommission() {
        return commission;
    }

    public String getSales() {
        return sales;
    }

    public String getIndex_name() {
        return index_name;
    }
}
