package com.commonlib.manager;

import android.content.Context;
import android.util.Log;

/** Page statistics: records page events in the log (no analytics service here). */
public class tggStatisticsManager {

    private static final String TAG = "tggStatistics";

    public static void onCreate(Context context, String page) {
        Log.d(TAG, "create " + page);
    }

    public static void onResume(Context context, String page) {
        Log.d(TAG, "resume " + page);
    }

    public static void onPause(Context context, String page) {
        Log.d(TAG, "pause " + page);
    }

    public static void onDestroy(Context context, String page) {
        Log.d(TAG, "destroy " + page);
    }

    /** A web page seen in the app: its url, the hosting page and its title. */
    public static void trackPage(Context context, String url, String page, String title) {
        Log.d(TAG, "web " + page + " " + title + " " + url);
    }

    public static void setUserId(Context context, String userId) {
        Log.d(TAG, "user " + userId);
    }
}
