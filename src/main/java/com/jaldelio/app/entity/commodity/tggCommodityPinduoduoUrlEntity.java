/*
 * Holds a link, a schema link and need_beian, an int flag that reads 0 when absent.
 */
package com.jaldelio.app.entity.commodity;

import com.commonlib.entity.BaseEntity;

public class tggCommodityPinduoduoUrlEntity extends BaseEntity {
    private String url;
    private String schema_url;
    private int need_beian;

    public String getUrl() {
        return url;
    }

    public String getSchema_url() {
        return schema_url;
    }

    public int getNeed_beian() {
        return need_beian;
    }
}
