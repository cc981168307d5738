/*
 * Holds an order's data split by shop: one address, a list of storeOrderInfo entries each with its
 * own goods list and amounts, plus order-wide goods money, score, full-reduction amount, reduction
 * entries and shop coupons. The top level is read-only, while storeOrderInfo and its GoodsListBean
 * also have setters, so they can be built by hand. Money and counts are Strings, so callers parse
 * them.
 */
package com.jaldelio.app.entity.customShop;

import com.commonlib.entity.BaseEntity;
import com.commonlib.entity.ReductionEntity;
import com.commonlib.entity.tggCustomCouponListEntity;
import com.jaldelio.app.entity.liveOrder.tggAliOrderInfoEntity;

import java.io.Serializable;
import java.util.List;

public class tggCustomOrderInfoEntity extends BaseEntity {

    /**
     * Reuses the address bean from tggAliOrderInfoEntity, the same type tggCSActOrderInfoEntity
     * holds.
     */
    private tggAliOrderInfoEntity.LogisticsBean address;
    /**
     * Each element groups one shop's goods; the list is null unless filled.
     */
    private List<storeOrderInfo> order;
    private String goods_money;
    private String score;
    private String score_money;
    /**
     * full_reduction_money is a String total kept apart from the reduction list; nothing here
     * checks that the two agree.
     */
    private String full_reduction_money;
    private List<ReductionEntity> reduction;
    /**
     * Coupon entries reuse CouponInfoBean from tggCustomCouponListEntity.
     */
    private List<tggCustomCouponListEntity.CouponInfoBean> shop_coupon;

    public tggAliOrderInfoEntity.LogisticsBean getAddress() {
        return address;
    }

    public List<storeOrderInfo> getOrder() {
        return order;
    }

    public String getGoods_money() {
        return goods_money;
    }

    public String getScore() {
        return score;
    }

    public String getScore_money() {
        return score_money;
    }

    public String getFull_reduction_money() {
        return full_reduction_money;
    }

    public List<ReductionEntity> getReduction() {
        return reduction;
    }

    public List<tggCustomCouponListEntity.CouponInfoBean> getShop_coupon() {
        return shop_coupon;
    }

    /**
     * Per-shop entry; every field has a setter, but shop_id and shop_image have no getter, so they
     * are read back only reflectively or via serialization.
     */
    public static class storeOrderInfo implements Serializable {

        private String shop_id;
        private String shop_image;
        private String shop_name;
        private String shop_order_money;
        /**
         * The field is spelled shippin_money and its accessors match, so any name-based binding
         * has to use that exact spelling.
         */
        private String shippin_money;
        /**
         * The entry and its GoodsListBean elements are both Serializable, so a whole entry, goods
         * included, can go through Java serialization as long as the list implementation is
         * serializable.
         */
        private List<tggCustomOrderInfoEntity.storeOrderInfo.GoodsListBean> goods_list;

        public String getShop_name() {
            return shop_name;
        }

        public String getShop_order_money() {
            return shop_order_money;
        }

        public String getShippin_money() {
            return shippin_money;
        }

        public List<tggCustomOrderInfoEntity.storeOrderInfo.GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public void setShop_id(String shop_id) {
            this.shop_id = shop_id;
        }

        public void setShop_image(String shop_image) {
            this.shop_image = shop_image;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public void setShop_order_money(String shop_order_money) {
            this.shop_order_money = shop_order_money;
        }

        public void setShippin_money(String shippin_money) {
            this.shippin_money = shippin_money;
        }

        public void setGoods_list(List<tggCustomOrderInfoEntity.storeOrderInfo.GoodsListBean> goods_list) {
            this.goods_list = goods_list;
        }

        /**
         * Goods row; getters cover id, name, picture, num, price and spec, while rebate_price and
         * goods_rebate only have setters.
         */
        public static class GoodsListBean implements Serializable {

            private String id;
            private String goods_name;
            private String goods_picture;
            /**
             * num is a String, unlike the int counts in other order beans, so callers convert it
             * ("2" to 2) and must handle null or non-numeric text.
             */
            private String num;
            private String price;
            private String spec;
            private String rebate_price;
            private String goods_rebate;

            public String getId() {
                return id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_picture() {
                return goods_picture;
            }

            public String getNum() {
                return num;
            }

            public String getPrice() {
                return price;
            }

            public String getSpec() {
                return spec;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public void setGoods_picture(String goods_picture) {
                this.goods_picture = goods_picture;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setSpec(String spec) {
                this.spec = spec;
            }

            public void setRebate_price(String rebate_price) {
                this.rebate_price = rebate_price;
            }

            public void setGoods_rebate(String goods_rebate) {
                this.goods_rebate = goods_rebate;
            }
        }
    }
}
