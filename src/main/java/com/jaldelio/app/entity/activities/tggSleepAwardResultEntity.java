/*
 * Holds two whole-number scores, score and reward_score, which its getters return unchanged; each
 * reads 0 when absent.
 */
package com.jaldelio.app.entity.activities;

import com.commonlib.entity.BaseEntity;

public class tggSleepAwardResultEntity extends BaseEntity {
    private int score;
    private int reward_score;

    public int getScore() {
        return score;
    }

    public int getReward_score() {
        return reward_score;
    }
}
