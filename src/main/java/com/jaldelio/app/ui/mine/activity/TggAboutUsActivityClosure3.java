package com.jaldelio.app.ui.mine.activity;

import com.commonlib.entity.BaseEntity;
import com.commonlib.model.net.callback.SimpleHttpCallback;

class TggAboutUsActivityClosure3 extends SimpleHttpCallback<BaseEntity> {
    tggAboutUsActivity activity;

    protected TggAboutUsActivityClosure3() {
        super(null);
    }

    @Override
    public void success(BaseEntity result) {
        super.success(result);
        activity.dismissProgressDialog();
        activity.logout();
    }

    @Override
    public void error(int code, String msg) {
        super.error(code, msg);
        activity.dismissProgressDialog();
    }
}
