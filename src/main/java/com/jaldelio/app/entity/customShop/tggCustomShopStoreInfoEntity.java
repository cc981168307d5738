/*
 * Wraps a read-only list of tggMyShopItemEntity items; the list is null unless filled, so callers
 * check before iterating.
 */
package com.jaldelio.app.entity.customShop;

import com.commonlib.entity.BaseEntity;
import com.jaldelio.app.entity.tggMyShopItemEntity;

import java.util.List;

public class tggCustomShopStoreInfoEntity extends BaseEntity {

    private List<tggMyShopItemEntity> list;

    public List<tggMyShopItemEntity> getList() {
        return list;
    }
}
