/*
 * Holds a result code and a message that subclasses such as tggAgentUpEntity inherit; being
 * Serializable, it can travel in an Intent or Bundle.
 */
package com.commonlib.entity;

import java.io.Serializable;

public class BaseEntity implements Serializable {

    /**
     * Stays 0 until it is set.
     */
    private int rsp_code;
    private String rsp_msg;

    public int getRsp_code() {
        return rsp_code;
    }

    public void setRsp_code(int rsp_code) {
        this.rsp_code = rsp_code;
    }

    public String getRsp_msg() {
        return rsp_msg;
    }

    public void setRsp_msg(String rsp_msg) {
        this.rsp_msg = rsp_msg;
    }
}
