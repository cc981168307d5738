/*
 * Wraps a list of collected goods, each with ids, titles, images, several price strings, a sales
 * count, shop data, coupon fields and a nested earnings message. Every member only reads fields,
 * so a collected item cannot be changed through this class.
 */
package com.jaldelio.app.entity.mine;

import com.commonlib.entity.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class tggCollectListEntity extends BaseEntity {

    /**
     * The list is returned as stored, so it is null when never assigned, and changes a caller
     * makes to it show up in this entity.
     */
    private List<tggCollectListEntity.CollectInfo> collectList;

    public List<tggCollectListEntity.CollectInfo> getCollectList() {
        return collectList;
    }

    public static class CollectInfo implements Serializable {

        private String origin_id;
        private String title;
        private String sub_title;
        private String image;
        /**
         * All prices, the discount and the sales count are strings. None is parsed or checked
         * against the others, so a coupon price larger than the original price, for example, is
         * kept as given.
         */
        private String fan_price;
        private String subsidy_price;
        private String introduce;
        private String quan_price;
        private String origin_price;
        private String coupon_price;
        private String sales_num;
        /**
         * type is the only int in the bean and reads 0 when never assigned; this class gives it no
         * meaning.
         */
        private int type;
        private String shop_title;
        private String shop_id;
        /**
         * The coupon link and coupon id are separate strings, so either may be present without the
         * other.
         */
        private String quan_link;
        private String quan_id;
        private String discount;
        private String tkmoney_des;
        private String search_id;
        private String member_price;
        /**
         * The nested message is null when never assigned, so callers must check it before reading
         * its fields.
         */
        private UpgradeEarnMsgBean upgrade_earn_msg;

        public String getOrigin_id() {
            return origin_id;
        }

        public String getTitle() {
            return title;
        }

        public String getSub_title() {
            return sub_title;
        }

        public String getImage() {
            return image;
        }

        public String getFan_price() {
            return fan_price;
        }

        public String getSubsidy_price() {
            return subsidy_price;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getQuan_price() {
            return quan_price;
        }

        public String getOrigin_price() {
            return origin_price;
        }

        public String getCoupon_price() {
            return coupon_price;
        }

        public String getSales_num() {
            return sales_num;
        }

        public int getType() {
            return type;
        }

        public String getShop_title() {
            return shop_title;
        }

        public String getShop_id() {
            return shop_id;
        }

        public String getQuan_link() {
            return quan_link;
        }

        public String getQuan_id() {
            return quan_id;
        }

        public String getDiscount() {
            return discount;
        }

        public String getTkmoney_des() {
            return tkmoney_des;
        }

        public String getSearch_id() {
            return search_id;
        }

        public String getMember_price() {
            return member_price;
        }

        public UpgradeEarnMsgBean getUpgrade_earn_msg() {
            return upgrade_earn_msg;
        }

        /**
         * Read-only bean of three strings; like the prices above, the money value is kept as text.
         */
        public static class UpgradeEarnMsgBean implements Serializable {

            private String go;
            private String money;
            private String msg;

            public String getGo() {
                return go;
            }

            public String getMoney() {
                return money;
            }

            public String getMsg() {
                return msg;
            }
        }
    }
}
