/*
 * Holds a walk reward reply: a step count, a timeout, a list of gold bubbles and an award count,
 * each read through a getter.
 */
package com.jaldelio.app.entity.activities;

import com.commonlib.entity.BaseEntity;

import java.util.List;

public class tggWalkAwardResultEntity extends BaseEntity {
    private int step_nums;
    private int timeout;
    /** The walk page's reply: the gold bubbles to collect and the reward videos left today. */
    private List<GoldBean> list;
    private int award_times;

    public int getStep_nums() {
        return step_nums;
    }

    public int getTimeout() {
        return timeout;
    }

    public List<GoldBean> getList() {
        return list;
    }

    public int getAward_times() {
        return award_times;
    }

    /**
     * One bubble: both id and gold are text, so an amount must be parsed before any sum.
     */
    public static class GoldBean {
        private String id;
        private String gold;

        public String getId() {
            return id;
        }

        public String getGold() {
            return gold;
        }
    }
}
