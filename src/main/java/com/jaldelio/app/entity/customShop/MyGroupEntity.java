/*
 * Holds a list of entries, each pairing an order_id string with a group_status int; no setters
 * exist and nothing here assigns the fields, so they keep Java defaults unless filled
 * reflectively.
 */
package com.jaldelio.app.entity.customShop;

import com.commonlib.entity.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class MyGroupEntity extends BaseEntity {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {

        private String order_id;
        private int group_status;

        public String getOrder_id() {
            return order_id;
        }

        public int getGroup_status() {
            return group_status;
        }
    }
}
