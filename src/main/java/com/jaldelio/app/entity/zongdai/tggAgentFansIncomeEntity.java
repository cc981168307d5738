/*
 * Three read-only income figures as strings (today's commission, the predicted income and the last
 * income), each null until filled.
 */
package com.jaldelio.app.entity.zongdai;

import com.commonlib.entity.BaseEntity;

public class tggAgentFansIncomeEntity extends BaseEntity {

    private String today_commission;
    private String predict_income;
    private String last_income;

    public String getToday_commission() {
        return today_commission;
    }

    public String getPredict_income() {
        return predict_income;
    }

    public String getLast_income() {
        return last_income;
    }
}
