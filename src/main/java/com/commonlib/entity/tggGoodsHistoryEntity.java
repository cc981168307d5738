/*
 * Holds a list of dated price records, each a date string and a price string, read through
 * getters.
 */
package com.commonlib.entity;

import java.util.List;

public class tggGoodsHistoryEntity extends BaseEntity {
    private List<SalesRecordBean> sales_record;

    public List<SalesRecordBean> getSales_record() {
        return sales_record;
    }

    /** One day of the goods' price history. */
    public static class SalesRecordBean {
        /**
         * Both values stay strings, so sorting by date or comparing prices needs parsing by the
         * caller.
         */
        private String date;
        private String price;

        public String getDate() {
            return date;
        }

        public String getPrice() {
            return price;
        }
    }
}
