/*
 * Wraps an ExchangeInfoBean holding two strings, exchange_text and exchange_surplus.
 */
package com.jaldelio.app.entity;

import com.commonlib.entity.BaseEntity;
import java.io.Serializable;

public class tggExchangeInfoEntity extends BaseEntity {
    private ExchangeInfoBean exchange_info;

    public ExchangeInfoBean getExchange_info() {
        return exchange_info;
    }

    public static class ExchangeInfoBean implements Serializable {
        private String exchange_text;
        /**
         * exchange_surplus is a string, so any numeric comparison needs parsing first.
         */
        private String exchange_surplus;

        public String getExchange_text() {
            return exchange_text;
        }

        public String getExchange_surplus() {
            return exchange_surplus;
        }
    }
}
