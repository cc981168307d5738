/*
 * Detail module item that adds a commodity ID and a comment bean to tggCommodityInfoBean. Both
 * start null and are filled through setters after construction.
 */
package com.jaldelio.app.entity;

import com.commonlib.entity.tggCommodityInfoBean;
import com.commonlib.entity.tggCommodityTbCommentBean;

public class tggDetaiCommentModuleEntity extends tggCommodityInfoBean {
    private String commodityId;
    private tggCommodityTbCommentBean tbCommentBean;

    /**
     * Passes viewType to the superclass constructor, then view_state through the inherited setter,
     * so both are in place before any comment data is set.
     */
    public tggDetaiCommentModuleEntity(int viewType, int view_state) {
        super(viewType);
        setView_state(view_state);
    }

    public String getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }

    public tggCommodityTbCommentBean getTbCommentBean() {
        return tbCommentBean;
    }

    public void setTbCommentBean(tggCommodityTbCommentBean tbCommentBean) {
        this.tbCommentBean = tbCommentBean;
    }
}
