/*
 * Wraps a single image string, img, read through one getter.
 */
package com.jaldelio.app.entity;

public class tggDaTaoKeGoodsImgDetailEntity {
    private String img;

    public String getImg() {
        return img;
    }
}
