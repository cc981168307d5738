/*
 * Asks the server which payment options the custom shop supports, stores the answer in two shared
 * AppConstants flags, and reports both to an optional listener. On error the flags keep their
 * earlier values and the listener is still called with them, so it hears back on either path.
 */
package com.jaldelio.app.ui.liveOrder.Utils;

import android.content.Context;

import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.jaldelio.app.AppConstants;
import com.jaldelio.app.entity.customShop.tggCustomShopPayCheckEntity;
import com.jaldelio.app.manager.RequestManager;

public class tggShoppingPayUtils {
    public static void checkPayType(Context context, final OnPayTypeListener listener) {
        RequestManager.customShopCheckPay(new SimpleHttpCallback<tggCustomShopPayCheckEntity>(context) {
            @Override
            public void success(tggCustomShopPayCheckEntity entity) {
                super.success(entity);
                //1表示支持
                AppConstants.pointsEnabled = entity.getWxpay() == 1;
                AppConstants.sleepCoinEnabled = entity.getZfbpay() == 1;
                if (listener != null) {
                    listener.onPayTypeResult(AppConstants.pointsEnabled, AppConstants.sleepCoinEnabled);
                }
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                if (listener != null) {
                    listener.onPayTypeResult(AppConstants.pointsEnabled, AppConstants.sleepCoinEnabled);
                }
            }
        });
    }

    public interface OnPayTypeListener {
        void onPayTypeResult(boolean wxPayEnabled, boolean zfbPayEnabled);
    }
}
