/*
 * Holds two lists of items, each pairing an image with a route bean stored under the JSON key
 * "extends". The fastjson annotation maps that key to the field extendsX, since extends is a Java
 * keyword and cannot name a field. Items of the first list are read-only, while items of the
 * second also expose setters for num, image and extendsX, so code holding such an item can change
 * it in place.
 */
package com.commonlib.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.commonlib.entity.common.tggRouteInfoBean;

import java.io.Serializable;
import java.util.List;

public class tggActivityEntity extends BaseEntity {

    private List<tggActivityEntity.ActiveInfoBean> active_info;
    private List<tggActivityEntity.PartnerExtendsBean> partner_extends;

    public List<tggActivityEntity.ActiveInfoBean> getActive_info() {
        return active_info;
    }

    public List<tggActivityEntity.PartnerExtendsBean> getPartner_extends() {
        return partner_extends;
    }

    public static class ActiveInfoBean implements Serializable {

        private int active_local;
        /**
         * Without this name, the JSON key extends would not match the field name extendsX.
         */
        @JSONField(name = "extends")
        private tggRouteInfoBean extendsX;
        private String image;
        private int active_num;

        public int getActive_local() {
            return active_local;
        }

        public tggRouteInfoBean getExtendsX() {
            return extendsX;
        }

        public String getImage() {
            return image;
        }

        public int getActive_num() {
            return active_num;
        }
    }

    public static class PartnerExtendsBean implements Serializable {

        private int num;
        private int status;
        private int is_type;
        private String image;
        @JSONField(name = "extends")
        private tggRouteInfoBean extendsX;

        public int getNum() {
            return num;
        }

        /**
         * Changes the item in place, so any list holding this item sees the new value.
         */
        public void setNum(int num) {
            this.num = num;
        }

        public int getStatus() {
            return status;
        }

        public int getIs_type() {
            return is_type;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public tggRouteInfoBean getExtendsX() {
            return extendsX;
        }

        public void setExtendsX(tggRouteInfoBean extendsX) {
            this.extendsX = extendsX;
        }
    }
}
