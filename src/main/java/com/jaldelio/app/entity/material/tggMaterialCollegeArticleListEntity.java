/*
 * Wraps a list of article items, each carrying title, image, description, view count, time text,
 * flags and a type that also picks its list layout.
 */
package com.jaldelio.app.entity.material;

import com.commonlib.entity.BaseEntity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class tggMaterialCollegeArticleListEntity extends BaseEntity {

    private List<CollegeArticleBean> list;

    public List<CollegeArticleBean> getList() {
        return list;
    }

    /**
     * Implements MultiItemEntity so that a multi-type adapter can ask each item for its view type
     * through getItemType.
     */
    public static class CollegeArticleBean implements Serializable, MultiItemEntity {

        private boolean is_auth;
        private String image;
        private String createtime_text;
        private String look_num;
        private String title;
        private int is_topping;
        private String description;
        private String id;
        /**
         * type feeds both getType and getItemType, so changing its value changes the layout the
         * adapter picks. A type of 0 from an absent field matches none of the listed layouts.
         */
        private int type;

        public boolean isIs_auth() {
            return is_auth;
        }

        public String getImage() {
            return image;
        }

        public String getCreatetime_text() {
            return createtime_text;
        }

        public String getLook_num() {
            return look_num;
        }

        public String getTitle() {
            return title;
        }

        public int getIs_topping() {
            return is_topping;
        }

        public String getDescription() {
            return description;
        }

        public String getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        /** The item's layout: 1 with picture, 2 video, 3 without picture. */
        @Override
        public int getItemType() {
            return type;
        }
    }
}
