/*
 * Reports the result of a step-sync request as a toast. It shows a fixed success text when the
 * call succeeds, or the server's message when it fails, and it never reads the response body.
 */
package com.jaldelio.app.ui.activities;

import com.commonlib.entity.BaseEntity;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.util.ToastUtils;

class TggWalkMakeMoneyActivityStepSyncCallback extends SimpleHttpCallback<BaseEntity> {
    final tggWalkMakeMoneyActivity activity;

    protected TggWalkMakeMoneyActivityStepSyncCallback(tggWalkMakeMoneyActivity activity) {
        super(null);
        this.activity = activity;
    }

    @Override
    public void success(BaseEntity data) {
        super.success(data);
        ToastUtils.show(activity.mContext, "同步成功");
    }

    @Override
    public void error(int code, String msg) {
        super.error(code, msg);
        ToastUtils.show(activity.mContext, msg);
    }
}
