/*
 * A title and money pair set once by the constructor and read back; it is Serializable so it can
 * go into an Intent extra.
 */
package com.jaldelio.app.entity.zongdai;

import java.io.Serializable;

public class tggAgentCommonBean implements Serializable {

    private String money;
    private String title;

    /**
     * Mind the argument order: title first, then money.
     */
    public tggAgentCommonBean(String title, String money) {
        this.title = title;
        this.money = money;
    }

    public String getMoney() {
        return money;
    }

    public String getTitle() {
        return title;
    }
}
