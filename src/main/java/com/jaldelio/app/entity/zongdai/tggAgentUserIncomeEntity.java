/*
 * Read-only income figures for the user, all as strings: today's, this month's, five last-month
 * values (receipt, income, balance, fee, rights) and a credit.
 */
package com.jaldelio.app.entity.zongdai;

import com.commonlib.entity.BaseEntity;

public class tggAgentUserIncomeEntity extends BaseEntity {

    /**
     * No arithmetic happens here; a missing figure reads null and must be checked before parsing.
     */
    private String today_income;
    private String month_income;
    private String last_month_receipt;
    private String last_month_income;
    private String last_month_balance;
    private String last_month_fee;
    private String last_month_rights;
    private String credit;

    public String getToday_income() {
        return today_income;
    }

    public String getMonth_income() {
        return month_income;
    }

    public String getLast_month_receipt() {
        return last_month_receipt;
    }

    public String getLast_month_income() {
        return last_month_income;
    }

    public String getLast_month_balance() {
        return last_month_balance;
    }

    public String getLast_month_fee() {
        return last_month_fee;
    }

    public String getLast_month_rights() {
        return last_month_rights;
    }

    public String getCredit() {
        return credit;
    }
}
