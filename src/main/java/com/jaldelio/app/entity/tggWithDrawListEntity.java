/*
 * Wraps a list of withdrawal records, each an amount, a status text and a creation time, all kept
 * as strings so nothing here parses or formats them.
 */
package com.jaldelio.app.entity;

import com.commonlib.entity.BaseEntity;
import java.io.Serializable;
import java.util.List;

public class tggWithDrawListEntity extends BaseEntity {
    /**
     * Null, not empty, when never filled, so callers must check before iterating.
     */
    private List<WithDrawEntity> data;

    public List<WithDrawEntity> getData() {
        return data;
    }

    public static class WithDrawEntity implements Serializable {
        private String money;
        private String status_text;
        private String createtime;

        public String getMoney() {
            return money;
        }

        public String getStatus_text() {
            return status_text;
        }

        public String getCreatetime() {
            return createtime;
        }

    }
}
