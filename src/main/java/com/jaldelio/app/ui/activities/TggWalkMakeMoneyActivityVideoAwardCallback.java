/*
 * Handles the reply to a video-reward request. On success it lowers the activity's remaining-award
 * counter, shows the returned step count, and shows the video bubble again with the returned
 * timeout. On failure it toasts the server message.
 */
package com.jaldelio.app.ui.activities;

import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.util.ToastUtils;
import com.jaldelio.app.entity.activities.tggWalkAwardResultEntity;

class TggWalkMakeMoneyActivityVideoAwardCallback extends SimpleHttpCallback<tggWalkAwardResultEntity> {
    final tggWalkMakeMoneyActivity activity;

    protected TggWalkMakeMoneyActivityVideoAwardCallback(tggWalkMakeMoneyActivity activity) {
        super(null);
        this.activity = activity;
    }

    @Override
    public void success(tggWalkAwardResultEntity data) {
        super.success(data);
        // one award fewer left to collect
        activity.remainingAwardTimes--;
        // Both displays are updated through static helpers on the activity, which take the
        // activity as their first argument.
        tggWalkMakeMoneyActivity.showStepsOf(activity, data.getStep_nums());
        tggWalkMakeMoneyActivity.showVideoBubbleOf(activity, true, data.getTimeout());
    }

    @Override
    public void error(int code, String msg) {
        super.error(code, msg);
        ToastUtils.show(activity.mContext, msg);
    }
}
