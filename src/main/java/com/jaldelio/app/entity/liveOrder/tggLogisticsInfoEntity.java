/*
 * Wraps a list of tracking steps, each with a remark and an accept time held as strings.
 */
package com.jaldelio.app.entity.liveOrder;

import com.commonlib.entity.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class tggLogisticsInfoEntity extends BaseEntity {

    private List<tggLogisticsInfoEntity.LogisticsInfo> list;

    public List<tggLogisticsInfoEntity.LogisticsInfo> getList() {
        return list;
    }

    public static class LogisticsInfo implements Serializable {

        /**
         * acceptTime is not parsed, so any ordering by time needs the caller to parse it first.
         */
        private String remark;
        private String acceptTime;

        public String getRemark() {
            return remark;
        }

        public String getAcceptTime() {
            return acceptTime;
        }
    }
}
