/*
 * Wraps a list of tggAgentAllianceDetailListBean rows; the list reads null, not empty, when never
 * filled.
 */
package com.jaldelio.app.entity.zongdai;

import com.commonlib.entity.BaseEntity;

import java.util.List;

public class tggAgentOfficeAllianceDetailEntity extends BaseEntity {

    private List<tggAgentAllianceDetailListBean> list;

    public List<tggAgentAllianceDetailListBean> getList() {
        return list;
    }
}
