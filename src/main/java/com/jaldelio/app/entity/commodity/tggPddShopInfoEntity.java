/*
 * Wraps a list of shop rows, each holding a name, a logo, three rating texts and a sales count,
 * all as read-only strings.
 */
package com.jaldelio.app.entity.commodity;

import com.commonlib.entity.BaseEntity;
import java.io.Serializable;
import java.util.List;

public class tggPddShopInfoEntity extends BaseEntity {
    /**
     * getList returns this list itself; it is null when never filled, so callers must check before
     * iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Rows implement Serializable, so they can go wherever Java serialization is used.
     */
    public static class ListBean implements Serializable {
        private String shop_name;
        private String shop_logo;
        private String desc_txt;
        private String serv_txt;
        private String lgst_txt;
        private String sales_num;

        public String getShop_name() {
            return shop_name;
        }

        public String getShop_logo() {
            return shop_logo;
        }

        public String getDesc_txt() {
            return desc_txt;
        }

        public String getServ_txt() {
            return serv_txt;
        }

        public String getLgst_txt() {
            return lgst_txt;
        }

        public String getSales_num() {
            return sales_num;
        }
    }
}
