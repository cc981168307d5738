/*
 * Carries two independent lists: navlist entries with hour, start_desc, key, active and time, and
 * list entries with a goods id, image, name and price. Nothing in code links a goods entry to a
 * navlist entry, so pairing them is up to callers. All fields are read-only getters, so values
 * arrive only through fastjson-style reflective binding or deserialization.
 */
package com.jaldelio.app.entity.customShop;

import com.alibaba.fastjson.annotation.JSONField;
import com.commonlib.entity.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class SecKillEntity extends BaseEntity {

    private List<SecKillEntity.NavlistBean> navlist;
    private List<ListBean> list;

    public List<SecKillEntity.NavlistBean> getNavlist() {
        return navlist;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {

        private String id;
        private String image;
        private String goods_name;
        /**
         * price is a String, so callers parse it and must handle null or empty text.
         */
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

    public static class NavlistBean implements Serializable {

        private String hour;
        private String start_desc;
        private String key;
        private int active;
        /**
         * fastjson binds the JSON key "time" to this field whatever the field is called; changing
         * the name attribute changes which key fills it.
         */
        @JSONField(name = "time")
        private String timeX;

        public String getHour() {
            return hour;
        }

        public String getStart_desc() {
            return start_desc;
        }

        public String getKey() {
            return key;
        }

        public int getActive() {
            return active;
        }

        public String getTimeX() {
            return timeX;
        }
    }
}
