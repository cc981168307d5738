/*
 * Handles the reply to a step-info request. On success it refreshes the activity's step display
 * with the returned step count, passing false and empty strings for the other refreshStepData
 * arguments. On failure it toasts the server message.
 */
package com.jaldelio.app.ui.activities;

import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.util.ToastUtils;
import com.jaldelio.app.entity.activities.tggWalkAwardResultEntity;

class TggWalkMakeMoneyActivityStepInfoCallback extends SimpleHttpCallback<tggWalkAwardResultEntity> {
    final tggWalkMakeMoneyActivity activity;

    protected TggWalkMakeMoneyActivityStepInfoCallback(tggWalkMakeMoneyActivity activity) {
        super(null);
        this.activity = activity;
    }

    @Override
    public void success(tggWalkAwardResultEntity data) {
        super.success(data);
        activity.refreshStepData(false, "", "", "", data.getStep_nums());
    }

    @Override
    public void error(int code, String msg) {
        super.error(code, msg);
        ToastUtils.show(activity.mContext, msg);
    }
}
