/*
 * Reports the outcome of a platform-intervention request made from the order list fragment. On
 * success it shows a confirmation toast and reloads page 1 of that fragment's orders. On failure
 * it toasts the server message.
 */
package com.jaldelio.app.ui.liveOrder.fragment;

import com.commonlib.entity.BaseEntity;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.util.ToastUtils;

class TggLiveOrderMineTypeFragmentPlatformInterventionCallback extends SimpleHttpCallback<BaseEntity> {
    /**
     * Must be set before the request is sent, because both handlers read its context.
     */
    tggLiveOrderMineTypeFragment fragment;

    @Override
    public void success(BaseEntity entity) {
        super.success(entity);

        ToastUtils.show(fragment.mContext, "平台已介入");
        tggLiveOrderMineTypeFragment.loadOrdersOf(fragment, 1);
    }

    @Override
    public void error(int code, String msg) {
        super.error(code, msg);
        ToastUtils.show(fragment.mContext, msg);
    }

    protected TggLiveOrderMineTypeFragmentPlatformInterventionCallback() {
        super(null);
    }
}
