/*
 * Wraps a ConfigBean with three settings: exchange_must_pay and exchange_confirm_show as strings,
 * and exchange_detail_share as an int.
 */
package com.jaldelio.app.entity;

import com.commonlib.entity.BaseEntity;
import java.io.Serializable;

public class tggExchangeConfigEntity extends BaseEntity {
    private ConfigBean config;

    public ConfigBean getConfig() {
        return config;
    }

    public static class ConfigBean implements Serializable {
        private String exchange_must_pay;
        private String exchange_confirm_show;
        /**
         * Because exchange_detail_share is an int it reads 0 when absent, while the two string
         * settings read null.
         */
        private int exchange_detail_share;

        public String getExchange_must_pay() {
            return exchange_must_pay;
        }

        public String getExchange_confirm_show() {
            return exchange_confirm_show;
        }

        public int getExchange_detail_share() {
            return exchange_detail_share;
        }
    }
}
