/*
 * Holds a list of tggShopItemEntity entries in a field named data.
 */
package com.jaldelio.app.entity;

import com.commonlib.entity.BaseEntity;
import java.util.List;

public class tggShopListEntity extends BaseEntity {
    private List<tggShopItemEntity> data;

    public List<tggShopItemEntity> getData() {
        return data;
    }
}
