package com.commonlib.util;

import android.util.Log;

/** The app's log lines, under the tag "tgg" unless one is given. */
public class LogUtils {

    private static final String TAG = "tgg";

    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void logWithTag(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void logError(String msg, String detail) {
        Log.e(TAG, msg + ": " + detail);
    }
}
