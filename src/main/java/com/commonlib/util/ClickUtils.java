package com.commonlib.util;

import android.os.SystemClock;

/** Taps counted in time: double taps, double back, a run of quick taps. */
public class ClickUtils {

    private static final long DOUBLE_CLICK_MS = 500;
    private static final long BACK_MS = 2000;
    private static final long CONTINUOUS_MS = 600;

    private static long lastClick;
    private static long lastBack;
    private static long lastContinuous;
    private static int continuousCount;

    /** true for the second tap within 0.5 s of the first. */
    public static synchronized boolean isDoubleClick() {
        long now = SystemClock.uptimeMillis();
        boolean result = lastClick != 0 && now - lastClick < DOUBLE_CLICK_MS;
        lastClick = result ? 0 : now;
        return result;
    }

    /** true for the second back press within 2 s of the first. */
    public static synchronized boolean isDoubleBackPressed() {
        long now = SystemClock.uptimeMillis();
        boolean result = lastBack != 0 && now - lastBack < BACK_MS;
        lastBack = result ? 0 : now;
        return result;
    }

    /** true on the times-th tap of a run of taps each within 0.6 s of the one before (the run then starts again). */
    public static synchronized boolean isContinuousClick(int times) {
        long now = SystemClock.uptimeMillis();
        continuousCount = lastContinuous != 0 && now - lastContinuous < CONTINUOUS_MS ? continuousCount + 1 : 1;
        lastContinuous = now;
        if (continuousCount >= times) {
            continuousCount = 0;
            return true;
        }
        return false;
    }
}
