/*
 * Carries one message string, partner_settle_rule_msg, read-only and null until filled.
 */
package com.jaldelio.app.entity.zongdai;

import com.commonlib.entity.BaseEntity;

public class tggAgentHelperEntity extends BaseEntity {

    private String partner_settle_rule_msg;

    public String getPartner_settle_rule_msg() {
        return partner_settle_rule_msg;
    }
}
