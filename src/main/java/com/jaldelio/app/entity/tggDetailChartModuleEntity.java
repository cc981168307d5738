/*
 * Detail module item carrying a tggGoodsHistoryEntity, which stays null until setM_entity is
 * called. The view type and view state come from the constructor.
 */
package com.jaldelio.app.entity;

import com.commonlib.entity.tggCommodityInfoBean;
import com.commonlib.entity.tggGoodsHistoryEntity;

public class tggDetailChartModuleEntity extends tggCommodityInfoBean {
    private tggGoodsHistoryEntity m_entity;

    public tggDetailChartModuleEntity(int viewType, int view_state) {
        super(viewType);
        setView_state(view_state);
    }

    public tggGoodsHistoryEntity getM_entity() {
        return m_entity;
    }

    public void setM_entity(tggGoodsHistoryEntity m_entity) {
        this.m_entity = m_entity;
    }
}
