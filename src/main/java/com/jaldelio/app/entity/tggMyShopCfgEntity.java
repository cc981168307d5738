/*
 * Holds an ordered list of IndexBean entries. Each entry describes one module by its type, extra
 * settings, a list of route objects, an extend type and an int margin.
 */
package com.jaldelio.app.entity;

import com.commonlib.entity.BaseEntity;
import com.commonlib.entity.common.tggRouteInfoBean;
import java.io.Serializable;
import java.util.List;

public class tggMyShopCfgEntity extends BaseEntity {
    private List<IndexBean> index;

    public List<IndexBean> getIndex() {
        return index;
    }

    public static class IndexBean implements Serializable {
        private String module_type;
        /**
         * module_extends is a single string, unlike extend_data, which is already a list of
         * tggRouteInfoBean.
         */
        private String module_extends;
        private List<tggRouteInfoBean> extend_data;
        private String extend_type;
        /**
         * margin is an int, so it reads 0 when absent.
         */
        private int margin;

        public String getModule_type() {
            return module_type;
        }

        public String getModule_extends() {
            return module_extends;
        }

        public List<tggRouteInfoBean> getExtend_data() {
            return extend_data;
        }

        public String getExtend_type() {
            return extend_type;
        }

        public int getMargin() {
            return margin;
        }
    }
}
