/*
 * Holds a list of ListBean tags, each with an int cat_id and a name.
 */
package com.jaldelio.app.entity;

import com.commonlib.entity.BaseEntity;
import java.io.Serializable;
import java.util.List;

public class tggDouQuanTagBean extends BaseEntity {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        /**
         * cat_id is an int, so a missing value reads 0 and looks the same as a real id of 0.
         */
        private int cat_id;
        private String name;

        public int getCat_id() {
            return cat_id;
        }

        public String getName() {
            return name;
        }
    }
}
