/*
 * Holds a list of ListBean items. Each item has a title, first frame, end price, coupon money and
 * like count, all kept as strings.
 */
package com.jaldelio.app.entity;

import com.commonlib.entity.BaseEntity;
import java.io.Serializable;
import java.util.List;

public class tggDouQuanBean extends BaseEntity {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * tggCustomDouQuanEntity also uses this nested type, so changing its fields affects both
     * classes.
     */
    public static class ListBean implements Serializable {
        private String itemtitle;
        private String first_frame;
        /**
         * Prices and counts are strings; using them as numbers needs parsing by the caller.
         */
        private String itemendprice;
        private String couponmoney;
        private String dy_video_like_count;

        public String getItemtitle() {
            return itemtitle;
        }

        public String getFirst_frame() {
            return first_frame;
        }

        public String getItemendprice() {
            return itemendprice;
        }

        public String getCouponmoney() {
            return couponmoney;
        }

        public String getDy_video_like_count() {
            return dy_video_like_count;
        }
    }
}
