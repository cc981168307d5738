/*
 * Holds a shop id and a shop name, both text, returned unchanged and null when absent.
 */
package com.jaldelio.app.entity.comm;

import com.commonlib.entity.BaseEntity;

public class tggRestoreShortUrlEntity extends BaseEntity {
    private String shop_id;
    private String shop_name;

    public String getShop_id() {
        return shop_id;
    }

    public String getShop_name() {
        return shop_name;
    }
}
