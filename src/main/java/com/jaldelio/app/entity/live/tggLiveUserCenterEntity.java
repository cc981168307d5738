/*
 * Wraps one AnchorInfo block with an nid, a cert_status int, follow and fans counts, and estimate
 * and settlement amounts for today, yesterday, this month, last month and in total. Everything is
 * read-only, so values arrive only through reflective binding or deserialization.
 */
package com.jaldelio.app.entity.live;

import com.commonlib.entity.BaseEntity;

import java.io.Serializable;

public class tggLiveUserCenterEntity extends BaseEntity {

    private AnchorInfo anchor_info;

    public AnchorInfo getAnchor_info() {
        return anchor_info;
    }

    public static class AnchorInfo implements Serializable {

        private String nid;
        /**
         * cert_status is the only int in AnchorInfo; it reads 0 when absent.
         */
        private int cert_status;
        /**
         * Estimates, settlements and counts are Strings, so callers parse them (for example
         * "15.30" to 15.30) and must handle null.
         */
        private String this_month_estimate;
        private String last_month_settlement;
        private String today_estimate;
        private String follow_count;
        private String fans_count;
        private String total_settlement;
        private String yesterday_estimate;

        public String getNid() {
            return nid;
        }

        public int getCert_status() {
            return cert_status;
        }

        public String getThis_month_estimate() {
            return this_month_estimate;
        }

        public String getLast_month_settlement() {
            return last_month_settlement;
        }

        public String getToday_estimate() {
            return today_estimate;
        }

        public String getFollow_count() {
            return follow_count;
        }

        public String getFans_count() {
            return fans_count;
        }

        public String getTotal_settlement() {
            return total_settlement;
        }

        public String getYesterday_estimate() {
            return yesterday_estimate;
        }
    }
}
