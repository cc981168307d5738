/*
 * Wraps a list of goods records on top of BaseEntity. The outer class only exposes that list, each
 * GoodsLikeInfo holds one record's String and int fields, and each record can carry a nested
 * UpgradeEarnMsgBean. Every member is read through a getter and none has a setter, so nothing here
 * changes a record. Prices, sales counts and times are Strings, left unparsed.
 */
package com.jaldelio.app.entity.commodity;

import com.commonlib.entity.BaseEntity;
import java.io.Serializable;
import java.util.List;

public class tggCommodityGoodsLikeListEntity extends BaseEntity {
    /**
     * There is no initializer, so getList() returns null rather than an empty list when nothing
     * was assigned; check it before iterating.
     */
    private List<GoodsLikeInfo> list;

    public List<GoodsLikeInfo> getList() {
        return list;
    }

    /**
     * Serializable holds for the whole record: its fields are Strings, ints and the nested
     * UpgradeEarnMsgBean, which is Serializable too. A record can therefore be written out with
     * Java serialization as one object graph.
     */
    public static class GoodsLikeInfo implements Serializable {
        private String origin_id;
        private String title;
        private String sub_title;
        private String introduce;
        private String image;
        private String fan_price;
        private String coupon_price;
        private String origin_price;
        private String final_price;
        private String sales_num;
        /**
         * These two ints default to 0 when unset, unlike the String fields around them, which
         * default to null.
         */
        private int type;
        private int is_collect;
        private String shop_title;
        private String seller_id;
        private String coupon_link;
        private String coupon_start_time;
        private String coupon_end_time;
        private String discount;
        private String search_id;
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

        public String getIntroduce() {
            return introduce;
        }

        public String getImage() {
            return image;
        }

        public String getFan_price() {
            return fan_price;
        }

        public String getCoupon_price() {
            return coupon_price;
        }

        public String getOrigin_price() {
            return origin_price;
        }

        public String getFinal_price() {
            return final_price;
        }

        public String getSales_num() {
            return sales_num;
        }

        public int getType() {
            return type;
        }

        public int getIs_collect() {
            return is_collect;
        }

        public String getShop_title() {
            return shop_title;
        }

        public String getSeller_id() {
            return seller_id;
        }

        public String getCoupon_link() {
            return coupon_link;
        }

        public String getCoupon_start_time() {
            return coupon_start_time;
        }

        public String getCoupon_end_time() {
            return coupon_end_time;
        }

        public String getDiscount() {
            return discount;
        }

        public String getSearch_id() {
            return search_id;
        }

        public UpgradeEarnMsgBean getUpgrade_earn_msg() {
            return upgrade_earn_msg;
        }

        /**
         * Unlike the earn-message classes nested in the detail entities, this one also has a go
         * field. All of them are separate types, so a value cannot be passed from one to another
         * without copying its fields.
         */
        public static class UpgradeEarnMsgBean implements Serializable {
            private String go;
            private String money;
            private String msg;
            private String native_url;

            public String getGo() {
                return go;
            }

            public String getMoney() {
                return money;
            }

            public String getMsg() {
                return msg;
            }

            public String getNative_url() {
                return native_url;
            }
        }
    }
}
