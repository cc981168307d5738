/*
 * Detail module item holding a single URL, set once through the constructor together with the view
 * type and view state.
 */
package com.jaldelio.app.entity;

import com.commonlib.entity.tggCommodityInfoBean;

public class tggDetailImgModuleEntity extends tggCommodityInfoBean {
    private String url;

    public tggDetailImgModuleEntity(int viewType, int view_state, String url) {
        super(viewType);
        setView_state(view_state);
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
