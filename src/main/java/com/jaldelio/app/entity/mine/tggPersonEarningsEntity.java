/*
 * Models an earnings response: the field named list holds one EarningsInfo, and that object holds
 * a list of CommissionInfo rows of type, money and name.
 */
package com.jaldelio.app.entity.mine;

import com.commonlib.entity.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class tggPersonEarningsEntity extends BaseEntity {

    /**
     * Despite its name this is a single EarningsInfo object, not a collection.
     */
    private EarningsInfo list;

    public EarningsInfo getList() {
        return list;
    }

    public static class CommissionInfo implements Serializable {

        private String type;
        private String money;
        private String name;

        public CommissionInfo() {
        }

        /**
         * Builds a row in code without a type, so getType returns null for rows made this way.
         */
        public CommissionInfo(String name, String money) {
            this.name = name;
            this.money = money;
        }

        public String getType() {
            return type;
        }

        public String getMoney() {
            return money;
        }

        public String getName() {
            return name;
        }
    }

    public static class EarningsInfo implements Serializable {

        private List<tggPersonEarningsEntity.CommissionInfo> commission;

        public List<tggPersonEarningsEntity.CommissionInfo> getCommission() {
            return commission;
        }
    }
}
