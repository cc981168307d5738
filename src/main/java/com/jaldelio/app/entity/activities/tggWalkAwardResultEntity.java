package com.jaldelio.app.entity.activities;

import com.commonlib.entity.BaseEntity;

public class tggWalkAwardResultEntity extends BaseEntity {
    private int step_nums;
    private int timeout;

    public int getStep_nums() {
        return step_nums;
    }

    public int getTimeout() {
        return timeout;
    }
}
