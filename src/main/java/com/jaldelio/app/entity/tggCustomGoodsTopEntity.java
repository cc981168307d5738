/*
 * Module entity holding an image string fixed at construction; the view type passes straight to
 * tggBaseModuleEntity.
 */
package com.jaldelio.app.entity;

import com.commonlib.entity.tggBaseModuleEntity;

public class tggCustomGoodsTopEntity extends tggBaseModuleEntity {
    private String img;

    public tggCustomGoodsTopEntity(int view_type, String img) {
        super(view_type);
        this.img = img;
    }

    public String getImg() {
        return img;
    }
}
