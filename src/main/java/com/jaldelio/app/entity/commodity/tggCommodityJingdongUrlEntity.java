/*
 * Holds one text field, rsp_data, returned as is with no parsing.
 */
package com.jaldelio.app.entity.commodity;

import com.commonlib.entity.BaseEntity;

public class tggCommodityJingdongUrlEntity extends BaseEntity {
    private String rsp_data;

    public String getRsp_data() {
        return rsp_data;
    }
}
