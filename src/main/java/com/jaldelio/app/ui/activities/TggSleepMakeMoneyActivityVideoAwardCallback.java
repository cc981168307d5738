/*
 * Handles the video-award response for the sleep-earning activity. On success it uses up one ad
 * view, resets the cooldown and starts the activity's countdown timer. It also stores the new
 * score and redraws the gold text, and on error it toasts the message.
 */
package com.jaldelio.app.ui.activities;

import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.util.ToastUtils;
import com.jaldelio.app.entity.activities.tggSleepAwardResultEntity;

class TggSleepMakeMoneyActivityVideoAwardCallback extends SimpleHttpCallback<tggSleepAwardResultEntity> {
    tggSleepMakeMoneyActivity activity;

    @Override
    public void success(tggSleepAwardResultEntity entity) {
        super.success(entity);
        // The remaining-ads count drops by one on each success. The cooldown restarts from
        // adTickSec before the timer is built from it.
        activity.adRemainNums--;
        activity.adCooldownSec = activity.adTickSec;
        tggSleepMakeMoneyActivity countActivity = activity;
        // CountTimer is an inner class, so it is created against this activity instance; its tick
        // interval is 1000.
        countActivity.new CountTimer(countActivity.adCooldownSec, 1000).start();
        activity.rewardScore = entity.getScore();
        activity.refreshGoldText();
    }

    @Override
    public void error(int code, String message) {
        super.error(code, message);
        ToastUtils.show(activity.mContext, message);
    }

    protected TggSleepMakeMoneyActivityVideoAwardCallback() {
        super(null);
    }
}
