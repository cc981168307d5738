/*
 * Holds an is_complete int, a score string and a custom_unit string; is_complete reads 0 when
 * absent, and score is text for callers to parse.
 */
package com.jaldelio.app.entity.integral;

import com.commonlib.entity.BaseEntity;

public class tggIntegralTaskEntity extends BaseEntity {
    private int is_complete;
    private String score;
    private String custom_unit;

    public int getIs_complete() {
        return is_complete;
    }

    public String getScore() {
        return score;
    }

    public String getCustom_unit() {
        return custom_unit;
    }
}
