/*
 * Holds a user's state in the sleep activity: two scores, a status value, an ad reward time, the
 * last sleep time and a list of invited users.
 */
package com.jaldelio.app.entity.activities;

import com.commonlib.entity.BaseEntity;
import java.util.List;

public class tggSleepUserInfoEntity extends BaseEntity {
    private int score;
    private int reward_score;
    private int sleep_status;
    private int ad_reward_time;
    private int sleep_score;
    /**
     * The only long field here, so it holds values beyond the int limit of 2147483647 that the
     * other fields have.
     */
    private long last_sleep_time;
    private List<tggSleepInviteEntity> users;

    public int getScore() {
        return score;
    }

    public int getReward_score() {
        return reward_score;
    }

    public int getSleep_status() {
        return sleep_status;
    }

    public int getAd_reward_time() {
        return ad_reward_time;
    }

    public int getSleep_score() {
        return sleep_score;
    }

    public long getLast_sleep_time() {
        return last_sleep_time;
    }

    /**
     * Returns the stored list itself, or null when none was set, so check it before iterating.
     */
    public List<tggSleepInviteEntity> getUsers() {
        return users;
    }
}
