/*
 * Detail module item with no fields of its own; it only sets the view type and view state.
 */
package com.jaldelio.app.entity;

import com.commonlib.entity.tggCommodityInfoBean;

public class tggDetailLikeHeadModuleEntity extends tggCommodityInfoBean {
    public tggDetailLikeHeadModuleEntity(int viewType, int view_state) {
        super(viewType);
        setView_state(view_state);
    }
}
