/*
 * Wraps a list of order summaries, each holding status codes, shop name, amount, commission, goods
 * list and ids; every member only reads fields.
 */
package com.jaldelio.app.entity.liveOrder;

import com.commonlib.entity.BaseEntity;
import com.jaldelio.app.entity.customShop.tggOrderGoodsInfoEntity;

import java.io.Serializable;
import java.util.List;

public class tggAliOrderListEntity extends BaseEntity {

    /**
     * The list is returned as stored, so it is null when never assigned, and changes a caller
     * makes to it affect this entity.
     */
    private List<tggAliOrderListEntity.AliOrderInfoBean> list;

    public List<tggAliOrderListEntity.AliOrderInfoBean> getList() {
        return list;
    }

    /**
     * Summary bean for one order. It is lighter than the full order detail, with no address,
     * payment or timeout values; createtime is its only time value.
     */
    public static class AliOrderInfoBean implements Serializable {

        /**
         * Status, goods type, upgrade flag and source are ints that default to 0; this class gives
         * them no meaning.
         */
        private int refund_status;
        private int goods_type;
        private int order_status;
        private List<tggOrderGoodsInfoEntity> goods_list;
        private String commission;
        private String shop_name;
        private int upgrade_goods;
        private String order_amount;
        private String id;
        private String delivery_id;
        private String anchor_id;
        private int source;
        private String order_sn;
        private String createtime;

        public int getRefund_status() {
            return refund_status;
        }

        public int getGoods_type() {
            return goods_type;
        }

        public int getOrder_status() {
            return order_status;
        }

        public List<tggOrderGoodsInfoEntity> getGoods_list() {
            return goods_list;
        }

        public String getCommission() {
            return commission;
        }

        public String getShop_name() {
            return shop_name;
        }

        public int getUpgrade_goods() {
            return upgrade_goods;
        }

        public String getOrder_amount() {
            return order_amount;
        }

        public String getId() {
            return id;
        }

        public String getDelivery_id() {
            return delivery_id;
        }

        public String getAnchor_id() {
            return anchor_id;
        }

        public int getSource() {
            return source;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public String getCreatetime() {
            return createtime;
        }
    }
}
