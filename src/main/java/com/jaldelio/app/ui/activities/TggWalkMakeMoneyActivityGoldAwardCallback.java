/*
 * Handles the server reply to collecting one step-reward item. On success it removes that item
 * from the activity's step-award list and refreshes the step display with the returned step count.
 * On failure it shows the server message as a toast.
 */
package com.jaldelio.app.ui.activities;

import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.util.ToastUtils;
import com.jaldelio.app.entity.activities.tggWalkAwardResultEntity;

class TggWalkMakeMoneyActivityGoldAwardCallback extends SimpleHttpCallback<tggWalkAwardResultEntity> {
    final tggWalkMakeMoneyActivity activity;
    final int position;
    final String id;

    protected TggWalkMakeMoneyActivityGoldAwardCallback(tggWalkMakeMoneyActivity activity, int position, String id) {
        super(null);
        this.activity = activity;
        this.position = position;
        this.id = id;
    }

    @Override
    public void success(tggWalkAwardResultEntity data) {
        super.success(data);
        // The index was captured when this callback was built, and the item is removed by that
        // index as it stands, not looked up by id.
        activity.stepAwardAdapter.removeItem(position);
        activity.refreshStepData(false, "", id, "", data.getStep_nums());
    }

    @Override
    public void error(int code, String msg) {
        super.error(code, msg);
        ToastUtils.show(activity.mContext, msg);
    }
}
