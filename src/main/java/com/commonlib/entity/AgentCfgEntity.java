/*
 * Holds a list of route entries with hash and hasdata strings, through getters only; nothing in
 * the class sets the fields, so they stay null unless filled from outside.
 */
package com.commonlib.entity;

import com.commonlib.entity.common.tggRouteInfoBean;

import java.util.List;

public class AgentCfgEntity extends BaseEntity {
    private List<tggRouteInfoBean> list;

    private String hash;
    private String hasdata;

    public String getHash() {
        return hash;
    }

    public String getHasdata() {
        return hasdata;
    }

    public List<tggRouteInfoBean> getList() {
        return list;
    }
}
