package com.commonlib.entity;

import java.io.Serializable;

/**
 * Four string values, go, money, msg and native_url, that are readable only through getters and
 * are null when absent.
 */
public class tggUpgradeEarnMsgBean implements Serializable {

    private String go;
    private String money;
    private String msg;
    private String native_url;

    public String getGo() {
        return go;
    }

    public String getMoney() {
        return money;
    }

    public String getMsg() {
        return msg;
    }

    public String getNative_url() {
        return native_url;
    }
}
