package com.commonlib.manager;

import android.content.Context;

import com.commonlib.util.ToastUtils;

/**
 * Base of the app's ShareManager. The share SDKs (WeChat, QQ) are not available here: a share tells the user so
 * and then reports that it has finished.
 */
public class tggBaseShareManager {

    public interface ShareActionListener {
        /** The share is over (done, cancelled or impossible). */
        void onFinish();
    }

    /** Answers a share to media as not available here. */
    public static void shareNotAvailable(Context context, tggShareMedia media, ShareActionListener listener) {
        ToastUtils.show(context, "分享服务不可用");
        if (listener != null) {
            listener.onFinish();
        }
    }
}
