package com.jaldelio.app.manager;

import android.content.Context;
import android.text.TextUtils;

import com.commonlib.manager.tggRequestManager;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.jaldelio.app.entity.mine.tggZFBInfoBean;

/**
 * The user's Alipay account for withdrawals (bound on the bind-Alipay page): asked of the API server (route
 * "getZfbInfo": account, name) as soon as the manager is made; the listener hears the account, or that none is bound
 * (also when the server can't be asked).
 */
public class ZfbManager {

    public static final String ROUTE_ZFB_INFO = "getZfbInfo";

    public interface OnCheckListener {
        void onAccountLoaded(tggZFBInfoBean zfbInfo);

        void onNoAccount();
    }

    public ZfbManager(Context context, final OnCheckListener listener) {
        tggRequestManager.request(ROUTE_ZFB_INFO, new SimpleHttpCallback<tggZFBInfoBean>(context) {
            @Override
            public void success(tggZFBInfoBean info) {
                if (listener == null) {
                    return;
                }
                if (info != null && !TextUtils.isEmpty(info.getAccount())) {
                    listener.onAccountLoaded(info);
                } else {
                    listener.onNoAccount();
                }
            }

            @Override
            public void error(int code, String msg) {
                if (listener != null) {
                    listener.onNoAccount();
                }
            }
        });
    }
}
