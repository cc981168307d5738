/*
 * Handles the double-award response for the sleep-earning activity. On success it copies the
 * returned score into the activity and redraws its gold text. On error it toasts the server
 * message.
 */
package com.jaldelio.app.ui.activities;

import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.util.ToastUtils;
import com.jaldelio.app.entity.activities.tggSleepAwardResultEntity;

class TggSleepMakeMoneyActivityDoubleAwardCallback extends SimpleHttpCallback<tggSleepAwardResultEntity> {
    /**
     * Null after construction; it must be assigned before the request completes, because both
     * callbacks dereference it.
     */
    tggSleepMakeMoneyActivity activity;

    @Override
    public void success(tggSleepAwardResultEntity entity) {
        super.success(entity);
        activity.rewardScore = entity.getScore();
        activity.refreshGoldText();
    }

    @Override
    public void error(int code, String message) {
        super.error(code, message);
        ToastUtils.show(activity.mContext, message);
    }

    protected TggSleepMakeMoneyActivityDoubleAwardCallback() {
        super(null);
    }
}
