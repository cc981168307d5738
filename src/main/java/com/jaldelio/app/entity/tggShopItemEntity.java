/*
 * Module entity describing one shop: an id, an avatar, a shop name, a list of hot keys and a list
 * of GoodsListBean entries that each carry only an id.
 */
package com.jaldelio.app.entity;

import com.commonlib.entity.tggBaseModuleEntity;
import java.io.Serializable;
import java.util.List;

/**
 * Extends tggBaseModuleEntity rather than BaseEntity, so each shop also carries whatever that
 * module base holds.
 */
public class tggShopItemEntity extends tggBaseModuleEntity {
    private String id;
    private String avatar;
    private String shop_name;
    private List<String> hot_keys;
    private List<GoodsListBean> goods_list;

    public String getId() {
        return id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getShop_name() {
        return shop_name;
    }

    public List<String> getHot_keys() {
        return hot_keys;
    }

    public List<GoodsListBean> getGoods_list() {
        return goods_list;
    }

    public static class GoodsListBean implements Serializable {
        private String id;

        public String getId() {
            return id;
        }
    }
}
