/*
 * Holds a list of account entries made of nine string fields, read through getters. copyBean is
 * the only method here that creates an entry with values, and it does so by cloning an existing
 * entry field by field.
 */
package com.commonlib.entity;

import java.io.Serializable;
import java.util.List;

public class tggAllianceAccountEntity extends BaseEntity {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {

        private String syn_start_text;
        private String jd_ext_time;
        private String default_pid;
        private String union_key;
        private String union_id;
        private String pid_relation;
        private String pid_android;
        private String name;
        private String id;

        /** A copy to edit without touching the listed item. */
        public static ListBean copyBean(ListBean bean) {
            // Fields are assigned directly, which a static method of the nested class may do with
            // private fields. The copy is shallow, but each field is an immutable String, so
            // reassigning copy.name to "B" would leave bean.name as "A". A null bean throws
            // NullPointerException at the first read. A field added to the class must also be
            // added here, or the copy drops it.
            ListBean copy = new ListBean();
            copy.syn_start_text = bean.syn_start_text;
            copy.jd_ext_time = bean.jd_ext_time;
            copy.default_pid = bean.default_pid;
            copy.union_key = bean.union_key;
            copy.union_id = bean.union_id;
            copy.pid_relation = bean.pid_relation;
            copy.pid_android = bean.pid_android;
            copy.name = bean.name;
            copy.id = bean.id;
            return copy;
        }

        public String getSyn_start_text() {
            return syn_start_text;
        }

        public String getJd_ext_time() {
            return jd_ext_time;
        }

        public String getDefault_pid() {
            return default_pid;
        }

        public String getUnion_key() {
            return union_key;
        }

        public String getUnion_id() {
            return union_id;
        }

        public String getPid_relation() {
            return pid_relation;
        }

        public String getPid_android() {
            return pid_android;
        }

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }
    }
}
