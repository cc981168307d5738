/*
 * Describes one order's data for a single item: quantity, a delivery address reusing
 * tggAliOrderInfoEntity's LogisticsBean, the shop, the goods, the chosen SKU, and money and score
 * amounts kept as text. Nested beans are Serializable on their own. Every member is a getter, so
 * an instance is filled reflectively and never changed here.
 */
package com.jaldelio.app.entity.customShop;

import com.commonlib.entity.BaseEntity;
import com.jaldelio.app.entity.liveOrder.tggAliOrderInfoEntity;

import java.io.Serializable;

public class tggCSActOrderInfoEntity extends BaseEntity {

    /**
     * num is an int, so a missing quantity reads as 0 rather than null.
     */
    private int num;
    /**
     * The address type is defined in tggAliOrderInfoEntity, so changes to that nested bean change
     * this class's shape too.
     */
    private tggAliOrderInfoEntity.LogisticsBean address;
    private ShopBean shop;
    /**
     * Money values are Strings such as "12.50": the decimal text stays exact, and callers must
     * parse it and handle null or empty.
     */
    private String order_money;
    private String shipping_money;
    private GoodsInfoBean goods_info;
    private String activity_price;
    private SKUBean sku_info;
    /**
     * score and score_money are separate Strings; nothing here derives one from the other.
     */
    private String score;
    private String score_money;

    public int getNum() {
        return num;
    }

    public tggAliOrderInfoEntity.LogisticsBean getAddress() {
        return address;
    }

    public ShopBean getShop() {
        return shop;
    }

    public String getOrder_money() {
        return order_money;
    }

    public String getShipping_money() {
        return shipping_money;
    }

    public GoodsInfoBean getGoods_info() {
        return goods_info;
    }

    public String getActivity_price() {
        return activity_price;
    }

    public SKUBean getSku_info() {
        return sku_info;
    }

    public String getScore() {
        return score;
    }

    public String getScore_money() {
        return score_money;
    }

    public static class GoodsInfoBean implements Serializable {

        private String id;
        private String goods_name;
        private String image;

        public String getId() {
            return id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getImage() {
            return image;
        }
    }

    public static class SKUBean implements Serializable {

        private String id;
        private String name;
        private String spec;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getSpec() {
            return spec;
        }
    }

    public static class ShopBean implements Serializable {

        private String id;
        private String shop_logo;
        private String shop_name;

        public String getId() {
            return id;
        }

        public String getShop_logo() {
            return shop_logo;
        }

        public String getShop_name() {
            return shop_name;
        }
    }
}
