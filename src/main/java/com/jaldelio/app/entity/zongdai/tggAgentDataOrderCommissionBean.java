/*
 * One metric cell holding a title, value, rate and status, all strings set once by the
 * constructor.
 */
package com.jaldelio.app.entity.zongdai;

import java.io.Serializable;

public class tggAgentDataOrderCommissionBean implements Serializable {

    private String title;
    private String value;
    private String rate;
    private String status;

    /**
     * Arguments go in as title, value, rate, status; all four are strings, so swapping two still
     * compiles.
     */
    public tggAgentDataOrderCommissionBean(String title, String value, String rate, String status) {
        this.title = title;
        this.value = value;
        this.rate = rate;
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public String getRate() {
        return rate;
    }
}
