/*
 * Holds a list of tggMyShopItemEntity items in a field named data.
 */
package com.jaldelio.app.entity;

import com.commonlib.entity.BaseEntity;
import java.util.List;

public class tggMyShopEntity extends BaseEntity {
    private List<tggMyShopItemEntity> data;

    public List<tggMyShopItemEntity> getData() {
        return data;
    }
}
