/*
 * Detail module item carrying a tggRankGoodsDetailEntity, which stays null until its setter runs.
 */
package com.jaldelio.app.entity;

import com.commonlib.entity.tggCommodityInfoBean;
import com.jaldelio.app.entity.goodsList.tggRankGoodsDetailEntity;

public class tggDetailRankModuleEntity extends tggCommodityInfoBean {
    private tggRankGoodsDetailEntity rankGoodsDetailEntity;

    /**
     * Sets viewType through the super call, which passes only that one value, then sets view_state
     * through the inherited setter.
     */
    public tggDetailRankModuleEntity(int viewType, int view_state) {
        super(viewType);
        setView_state(view_state);
    }

    public tggRankGoodsDetailEntity getRankGoodsDetailEntity() {
        return rankGoodsDetailEntity;
    }

    public void setRankGoodsDetailEntity(tggRankGoodsDetailEntity rankGoodsDetailEntity) {
        this.rankGoodsDetailEntity = rankGoodsDetailEntity;
    }
}
