/*
 * Holds two read-only ints, boutique_goodsprice_max and boutique_status; as primitives each reads
 * 0 when absent, so 0 and missing look alike.
 */
package com.jaldelio.app.entity.customShop;

import com.commonlib.entity.BaseEntity;

public class tggCustomStoreCfgEntity extends BaseEntity {

    private int boutique_goodsprice_max;
    private int boutique_status;

    public int getBoutique_goodsprice_max() {
        return boutique_goodsprice_max;
    }

    public int getBoutique_status() {
        return boutique_status;
    }
}
