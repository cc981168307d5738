/*
 * Shows an HH:mm:ss countdown to a fixed end time and calls the finish listener once the time is
 * up. start fixes that end time on the elapsed-realtime clock, and each tick recomputes the time
 * left from it rather than counting ticks. stop and detaching from the window cancel the pending
 * tick.
 */
package com.commonlib.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import java.util.Locale;

/** "HH:mm:ss" countdown (seckill and group-buy end times), telling its listener when the time is up. */
public class TimeCountDownButton3 extends TextView {

    public interface OnTimeFinishListener {
        void onFinish();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnTimeFinishListener listener;
    /**
     * End time on SystemClock.elapsedRealtime, which keeps running in deep sleep and ignores
     * wall-clock changes, so late ticks cause no drift.
     */
    private long endAt;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Recomputed each tick, so a tick that fires late still shows the true time left.
            long left = endAt - SystemClock.elapsedRealtime();
            showTime(left);
            if (left <= 0) {
                if (listener != null) {
                    listener.onFinish();
                }
                return;
            }
            handler.postDelayed(this, 1000);
        }
    };

    public TimeCountDownButton3(Context context) {
        this(context, null);
    }

    public TimeCountDownButton3(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    /** Counts {@code millis} milliseconds down. */
    public void start(long millis, OnTimeFinishListener listener) {
        // Cancels any running count first, so only one tick chain exists.
        stop();
        this.listener = listener;
        endAt = SystemClock.elapsedRealtime() + Math.max(0, millis);
        showTime(millis);
        handler.postDelayed(tick, 1000);
    }

    public void stop() {
        handler.removeCallbacks(tick);
    }

    private void showTime(long millis) {
        // Hours do not wrap at 24. For example, 3,725,400 ms is 3725 s and shows 01:02:05, and
        // 90,000 s shows 25:00:00.
        long s = Math.max(0, millis) / 1000;
        setText(String.format(Locale.getDefault(), "%02d:%02d:%02d", s / 3600, s % 3600 / 60, s % 60));
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }
}
