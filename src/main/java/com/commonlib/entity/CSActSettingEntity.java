/*
 * Carries three string settings, shop_group_rule, shop_limittimesale_top_bg and
 * shop_presale_top_bg, read through getters only; Serializable so it can be passed whole between
 * screens.
 */
package com.commonlib.entity;

import java.io.Serializable;

public class CSActSettingEntity implements Serializable {

    private String shop_group_rule;
    private String shop_limittimesale_top_bg;
    private String shop_presale_top_bg;

    public String getShop_group_rule() {
        return shop_group_rule;
    }

    public String getShop_limittimesale_top_bg() {
        return shop_limittimesale_top_bg;
    }

    public String getShop_presale_top_bg() {
        return shop_presale_top_bg;
    }
}
