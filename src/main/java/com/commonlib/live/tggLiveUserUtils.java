package com.commonlib.live;

import android.content.Context;

import com.commonlib.util.ToastUtils;

/**
 * Whether the user is a live-streaming anchor. The live/IM service (the maker's live module) is not available
 * here: every user answers as not an anchor.
 */
public class tggLiveUserUtils {

    public interface OnLiveUserListener {
        void onResult(boolean isLiveUser);
    }

    /** showTip: tell the user when the live service can't be used. listener may be null. */
    public static void checkLiveUser(Context context, boolean showTip, OnLiveUserListener listener) {
        if (showTip) {
            ToastUtils.show(context, "直播服务不可用");
        }
        if (listener != null) {
            listener.onResult(false);
        }
    }
}
