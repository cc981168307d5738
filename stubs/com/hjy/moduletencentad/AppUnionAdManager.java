package com.hjy.moduletencentad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hjy.moduletencentad.listener.OnAdPlayListener;

/**
 * Stand-in for the maker's ad module's ad-union manager (no ad SDK here): no ad place is enabled, every ad type is
 * NONE, and a reward video reports onShowFailed (on the main thread). Only a test may make a reward video play
 * through, with setStandInAd.
 */
public class AppUnionAdManager {
    public static final String NO_AD = "no ad";

    private static boolean standInAd = false;

    /** For tests: whether the following reward videos play through (onStartPlayDraw, onEndPlayDraw, onClose). */
    public static void setStandInAd(boolean shown) {
        standInAd = shown;
    }

    /** Whether ads are shown in this place (a config key): never, here. */
    public static boolean isAdEnabled(String place) {
        return false;
    }

    public static AD_TYPE getBigAdType() {
        return AD_TYPE.NONE;
    }

    public static AD_TYPE getSmallAdType() {
        return AD_TYPE.NONE;
    }

    public static AD_TYPE getListAdType() {
        return AD_TYPE.NONE;
    }

    public static AD_TYPE getGridAdType() {
        return AD_TYPE.NONE;
    }

    public static void playRewardVideo(Context context, final OnAdPlayListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!standInAd) {
                    listener.onShowFailed(NO_AD);
                    return;
                }
                listener.onStartPlayDraw("");
                listener.onEndPlayDraw("");
                listener.onClose();
            }
        });
    }

    public static void onResume() {
    }

    public static void onDestroy() {
    }
}
