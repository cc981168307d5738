/*
 * Read-only figures per platform suffix: for each of tb, jd and pdd there is a total income,
 * commission, chou_money and fans_money string, plus one id for the record.
 */
package com.jaldelio.app.entity.zongdai;

import com.commonlib.entity.BaseEntity;

public class tggAgentAllianceDetailEntity extends BaseEntity {

    /**
     * Values stay strings, so any sum or comparison needs parsing by the caller; an unset one
     * reads null, not 0.
     */
    private String total_income_tb;
    private String commission_tb;
    private String chou_money_tb;
    private String fans_money_tb;
    private String id;
    /**
     * Same four figures for the jd suffix; the pdd group below follows the same pattern, and each
     * getter returns its field unchanged.
     */
    private String chou_money_jd;
    private String fans_money_jd;
    private String commission_jd;
    private String total_income_jd;
    private String chou_money_pdd;
    private String fans_money_pdd;
    private String commission_pdd;
    private String total_income_pdd;

    public String getTotal_income_tb() {
        return total_income_tb;
    }

    public String getCommission_tb() {
        return commission_tb;
    }

    public String getChou_money_tb() {
        return chou_money_tb;
    }

    public String getFans_money_tb() {
        return fans_money_tb;
    }

    public String getId() {
        return id;
    }

    public String getChou_money_jd() {
        return chou_money_jd;
    }

    public String getFans_money_jd() {
        return fans_money_jd;
    }

    public String getCommission_jd() {
        return commission_jd;
    }

    public String getTotal_income_jd() {
        return total_income_jd;
    }

    public String getChou_money_pdd() {
        return chou_money_pdd;
    }

    public String getFans_money_pdd() {
        return fans_money_pdd;
    }

    public String getCommission_pdd() {
        return commission_pdd;
    }

    public String getTotal_income_pdd() {
        return total_income_pdd;
    }
}
