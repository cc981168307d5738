/*
 * Holds a list of goods entries, each made of string fields plus a list of tag strings. Every
 * field is read through getters only and no method here assigns one, so each value stays null
 * until the object is filled from outside these methods.
 */
package com.commonlib.entity.live;

import com.commonlib.entity.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class tggLiveGoodsTypeListEntity extends BaseEntity {

    /**
     * Null when never filled, so callers check it before iterating.
     */
    private List<tggLiveGoodsTypeListEntity.GoodsInfoBean> list;

    public List<tggLiveGoodsTypeListEntity.GoodsInfoBean> getList() {
        return list;
    }

    public static class GoodsInfoBean implements Serializable {

        private String id;
        private String live_goods_type;
        /**
         * Counts and prices are kept as strings, so any arithmetic or comparison needs parsing by
         * the caller.
         */
        private String sales_num;
        private String subject;
        private String reference_price;
        private String salePrice;
        private List<String> offer_tags;
        private String unit;
        private String image;

        public String getId() {
            return id;
        }

        public String getLive_goods_type() {
            return live_goods_type;
        }

        public String getSales_num() {
            return sales_num;
        }

        public String getSubject() {
            return subject;
        }

        public String getReference_price() {
            return reference_price;
        }

        public String getSalePrice() {
            return salePrice;
        }

        public List<String> getOffer_tags() {
            return offer_tags;
        }

        public String getUnit() {
            return unit;
        }

        public String getImage() {
            return image;
        }
    }
}
