/*
 * Handles the reply to the account-deletion check: success hides the activity's progress dialog
 * and logs out, and error only hides the dialog.
 */
package com.jaldelio.app.ui.mine.activity;

import com.commonlib.entity.BaseEntity;
import com.commonlib.model.net.callback.SimpleHttpCallback;

class TggAboutUsActivityAccountDeletedCallback extends SimpleHttpCallback<BaseEntity> {
    /**
     * Must be set before the request completes, since both callbacks call through it.
     */
    tggAboutUsActivity activity;

    protected TggAboutUsActivityAccountDeletedCallback() {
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
