/*
 * Module entity holding a grid size next to the view type given to tggBaseModuleEntity; both are
 * set only through the constructor.
 */
package com.jaldelio.app.entity;

import com.commonlib.entity.tggBaseModuleEntity;

public class tggCustomModuleAdEntity extends tggBaseModuleEntity {
    private int gridSize;

    public tggCustomModuleAdEntity(int view_type, int gridSize) {
        super(view_type);
        this.gridSize = gridSize;
    }

    public int getGridSize() {
        return gridSize;
    }
}
