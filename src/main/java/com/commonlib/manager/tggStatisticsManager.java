package com.commonlib.manager;

import android.content.Context;
import android.util.Log;

/** Page statistics: records page starts and ends in the log (no analytics service here). */
public class tggStatisticsManager {

    public static void onPageStart(Context context, String page) {
        Log.d("tggStatistics", "start " + page);
    }

    public static void onPageEnd(Context context, String page) {
        Log.d("tggStatistics", "end " + page);
    }
}
