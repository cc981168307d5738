/*
 * Detail module item with one boolean, m_isShowImg, which stays false until setM_isShowImg is
 * called. The view type and view state are fixed by the constructor.
 */
package com.jaldelio.app.entity;

import com.commonlib.entity.tggCommodityInfoBean;

public class tggDetailImgHeadModuleEntity extends tggCommodityInfoBean {
    private boolean m_isShowImg;

    public tggDetailImgHeadModuleEntity(int viewType, int view_state) {
        super(viewType);
        setView_state(view_state);
    }

    public boolean getM_isShowImg() {
        return m_isShowImg;
    }

    public void setM_isShowImg(boolean m_isShowImg) {
        this.m_isShowImg = m_isShowImg;
    }
}
