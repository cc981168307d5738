package com.jaldelio.app.ui.activities;

import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.util.ToastUtils;
import com.jaldelio.app.entity.activities.tggSleepAwardResultEntity;

class TggSleepMakeMoneyActivityClosure10 extends SimpleHttpCallback<tggSleepAwardResultEntity> {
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

    protected TggSleepMakeMoneyActivityClosure10() {
        super(null);
    }
}
