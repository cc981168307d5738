package com.commonlib.entity;

import java.util.List;

public class tggGoodsHistoryEntity extends BaseEntity {

    private List<Object> sales_record;

    public List<Object> getSales_record() {
        return sales_record;
    }
}
