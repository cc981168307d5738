/*
 * Detail module item carrying a tggPresellInfoEntity that is set after construction. The
 * constructor only fixes the view type and view state through tggCommodityInfoBean.
 */
package com.jaldelio.app.entity;

import com.commonlib.entity.tggCommodityInfoBean;
import com.jaldelio.app.entity.commodity.tggPresellInfoEntity;

public class tggDetaiPresellModuleEntity extends tggCommodityInfoBean {
    private tggPresellInfoEntity m_presellInfo;

    public tggDetaiPresellModuleEntity(int viewType, int view_state) {
        super(viewType);
        setView_state(view_state);
    }

    public tggPresellInfoEntity getM_presellInfo() {
        return m_presellInfo;
    }

    public void setM_presellInfo(tggPresellInfoEntity m_presellInfo) {
        this.m_presellInfo = m_presellInfo;
    }
}
