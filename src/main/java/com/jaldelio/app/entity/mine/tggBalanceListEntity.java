/*
 * Wraps a list of balance records, each with a title, an amount and a creation time, all held as
 * read-only strings.
 */
package com.jaldelio.app.entity.mine;

import com.commonlib.entity.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class tggBalanceListEntity extends BaseEntity {

    private List<BalanceItemEntity> data;

    public List<BalanceItemEntity> getData() {
        return data;
    }

    public static class BalanceItemEntity implements Serializable {
        private String title;
        /**
         * money stays text, so its sign and format are whatever was received.
         */
        private String money;
        private String createtime;

        public String getTitle() {
            return title;
        }

        public String getMoney() {
            return money;
        }

        public String getCreatetime() {
            return createtime;
        }

    }
}
