/*
 * Holds a list of route objects and a CfgBean whose single int, find_order, reads 0 when absent.
 */
package com.jaldelio.app.entity;

import com.commonlib.entity.BaseEntity;
import com.commonlib.entity.common.tggRouteInfoBean;
import java.io.Serializable;
import java.util.List;

public class tggOrderConfigEntity extends BaseEntity {
    /**
     * list and cfg are independent; either may be null if never set, so check each separately.
     */
    private List<tggRouteInfoBean> list;
    private CfgBean cfg;

    public CfgBean getCfg() {
        return cfg;
    }

    public static class CfgBean implements Serializable {
        private int find_order;

        public int getFind_order() {
            return find_order;
        }
    }

    public List<tggRouteInfoBean> getList() {
        return list;
    }
}
