package com.commonlib.manager;

import android.content.Context;
import android.util.Log;

/** Reward-video ads. No ad service is available here: nothing is loaded and no ad is ever ready. */
public class tggReWardManager {

    public static void init(Context context) {
        Log.d("tggReWard", "reward ads not available");
    }
}
