/*
 * Holds two read-only strings, imgs and detail_pics; each is a single String, so any structure
 * inside is for callers to parse.
 */
package com.jaldelio.app.entity.goodsList;

import com.commonlib.entity.BaseEntity;

public class tggRankGoodsDetailEntity extends BaseEntity {
    private String imgs;
    private String detail_pics;

    public String getImgs() {
        return imgs;
    }

    public String getDetail_pics() {
        return detail_pics;
    }
}
