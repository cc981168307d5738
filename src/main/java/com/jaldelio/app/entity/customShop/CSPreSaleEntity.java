/*
 * Holds a list of pre-sale goods, each with an id, image, name and price, all text.
 */
package com.jaldelio.app.entity.customShop;

import com.commonlib.entity.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class CSPreSaleEntity extends BaseEntity {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Serializable, so an item can be passed whole in an Intent or Bundle; price is text and must
     * be parsed for any arithmetic.
     */
    public static class ListBean implements Serializable {

        private String id;
        private String image;
        private String goods_name;
        private String price;

        public String getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getPrice() {
            return price;
        }
    }
}
