/*
 * A list of agent orders. Each row holds an order number, product and seller ids, an int type, a
 * title, an image and three money figures kept as strings.
 */
package com.jaldelio.app.entity.zongdai;

import com.commonlib.entity.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class tggAgentOrderEntity extends BaseEntity {

    /**
     * Null when never filled, so a loop over getList() needs a null check first.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Serializable, not Parcelable, so it travels as a Serializable extra when put into an Intent.
     */
    public static class ListBean implements Serializable {

        private String order_sn;
        private String product_id;
        private String seller_id;
        /**
         * An int, so it reads 0 when missing, which callers can't tell apart from a real 0.
         */
        private int type;
        private String title;
        private String image;
        private String pay_price;
        private String estimated_effect;
        private String estimated_profit;

        public String getOrder_sn() {
            return order_sn;
        }

        public String getProduct_id() {
            return product_id;
        }

        public String getSeller_id() {
            return seller_id;
        }

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

        public String getPay_price() {
            return pay_price;
        }

        public String getEstimated_effect() {
            return estimated_effect;
        }

        public String getEstimated_profit() {
            return estimated_profit;
        }
    }
}
