package com.jaldelio.app.ui.live.utils;

import android.content.Context;

import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.jaldelio.app.entity.live.tggAnchorCertificationInfoEntity;
import com.jaldelio.app.manager.RequestManager;

/**
 * Whether the user may go live: asks the server for the user's real-name certification
 * (status 0 none, 1 waiting, 2 failed, 3 certified).
 */
public class LivePermissionManager {

    public static final int CERT_STATUS_PASSED = 3;

    public interface UserStatusListener {
        /**
         * @param isStatusOK whether the user may start a live show
         * @param hasIDCard  whether the user has handed in the certification
         * @param certStatus the certification's status
         */
        void onSuccess(boolean isStatusOK, boolean hasIDCard, int certStatus);

        void onError(int code, String msg);
    }

    /**
     * @param needIdVerify true: the status is OK only once the certification passed; false: the caller
     *                     decides by the certification's status itself
     */
    public static void checkUserStatus(Context context, final boolean needIdVerify, final UserStatusListener listener) {
        RequestManager.getAnchorCertification(new SimpleHttpCallback<tggAnchorCertificationInfoEntity>(context) {
            @Override
            public void success(tggAnchorCertificationInfoEntity entity) {
                super.success(entity);
                int certStatus = entity.getStatus();
                listener.onSuccess(!needIdVerify || certStatus == CERT_STATUS_PASSED, certStatus != 0, certStatus);
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                listener.onError(code, msg);
            }
        });
    }
}
