/*
 * Carries a payment result code and message; with no constructor arguments or setters, an instance
 * built here holds 0 and null.
 */
package com.commonlib.entity.eventbus;

import java.io.Serializable;

public class tggPayResultMsg implements Serializable {

    private int payResult;
    private String resultMsg;

    public int getPayResult() {
        return payResult;
    }

    public String getResultMsg() {
        return resultMsg;
    }
}
