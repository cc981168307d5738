/*
 * Wraps a list of tracking entries, each a content text with a time string, both read-only.
 */
package com.jaldelio.app.entity.liveOrder;

import com.commonlib.entity.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class tggCustomLogisticsInfoEntity extends BaseEntity {

    /**
     * The list comes back as stored and is null when never assigned; its order is the order it was
     * filled in.
     */
    private List<tggCustomLogisticsInfoEntity.LogisticsInfoBean> list;

    public List<tggCustomLogisticsInfoEntity.LogisticsInfoBean> getList() {
        return list;
    }

    public static class LogisticsInfoBean implements Serializable {

        private String content;
        private String time;

        public String getContent() {
            return content;
        }

        public String getTime() {
            return time;
        }
    }
}
