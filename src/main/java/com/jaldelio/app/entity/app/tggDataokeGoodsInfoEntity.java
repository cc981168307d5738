/*
 * Wraps one goods id, kept as text and returned unchanged by its getter.
 */
package com.jaldelio.app.entity.app;

import com.commonlib.entity.BaseEntity;

public class tggDataokeGoodsInfoEntity extends BaseEntity {
    private String goods_id;

    public String getGoods_id() {
        return goods_id;
    }
}
