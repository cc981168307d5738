/*
 * Holds a list of RowsBean rows, each pairing a template id string, tpl_id, with its content
 * string.
 */
package com.jaldelio.app.entity;

import com.commonlib.entity.BaseEntity;
import java.io.Serializable;
import java.util.List;

public class tggSmsTemplateModel extends BaseEntity {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean implements Serializable {
        /**
         * tpl_id is a string, so compare ids with equals, not ==.
         */
        private String tpl_id;
        private String content;

        public String getTpl_id() {
            return tpl_id;
        }

        public String getContent() {
            return content;
        }
    }
}
