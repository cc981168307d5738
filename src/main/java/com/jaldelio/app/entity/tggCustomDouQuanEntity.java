/*
 * Module entity carrying tggDouQuanBean.ListBean items; unlike tggDouQuanBean, it has a setter so
 * code can assign the list after construction.
 */
package com.jaldelio.app.entity;

import com.commonlib.entity.tggBaseModuleEntity;
import java.util.List;

public class tggCustomDouQuanEntity extends tggBaseModuleEntity {
    private List<tggDouQuanBean.ListBean> list;

    public List<tggDouQuanBean.ListBean> getList() {
        return list;
    }

    public void setList(List<tggDouQuanBean.ListBean> list) {
        this.list = list;
    }
}
