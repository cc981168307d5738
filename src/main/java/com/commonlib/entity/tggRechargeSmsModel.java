/*
 * A response carrying a list of PackgeBean options plus a price, two counts and a list of pay type
 * strings, all read only through getters.
 */
package com.commonlib.entity;

import java.io.Serializable;
import java.util.List;

public class tggRechargeSmsModel extends BaseEntity {

    /**
     * Null when the response leaves it out; each entry pairs an id and a num with a money string.
     */
    private List<PackgeBean> packge;
    private String price;
    private int smstotal;
    private int minnum;
    /**
     * Plain strings, not an enum, so callers compare the values as text.
     */
    private List<String> pay_type;

    public List<PackgeBean> getPackge() {
        return packge;
    }

    public String getPrice() {
        return price;
    }

    public int getSmstotal() {
        return smstotal;
    }

    public int getMinnum() {
        return minnum;
    }

    public List<String> getPay_type() {
        return pay_type;
    }

    public static class PackgeBean implements Serializable {
        private String id;
        private int num;
        private String money;

        public String getId() {
            return id;
        }

        public int getNum() {
            return num;
        }

        public String getMoney() {
            return money;
        }
    }
}
