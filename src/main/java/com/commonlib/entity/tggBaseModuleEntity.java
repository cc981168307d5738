/*
 * Gives list items a settable view type and reports it through getItemType, so a multi-type
 * adapter can choose each row's layout.
 */
package com.commonlib.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class tggBaseModuleEntity implements MultiItemEntity, Serializable {

    private int viewType;

    /**
     * Leaves viewType at 0 until setViewType runs.
     */
    public tggBaseModuleEntity() {
    }

    public tggBaseModuleEntity(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public int getItemType() {
        return viewType;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
