/*
 * Shows a "prefix [days]HH:mm:ss suffix" countdown that a main-thread handler lowers once a
 * second. It calls the finish listener when the count reaches zero. start resets the text and time
 * and cancels any running count, and detaching from the window removes the pending tick.
 */
package com.commonlib.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/** Order-state countdown text: "prefix HH:mm:ss suffix", telling its listener when the time is up. */
public class TimeCountDownButton2 extends TextView {

    public interface OnTimeFinishListener {
        void onFinish();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnTimeFinishListener listener;
    private long secondsLeft;
    private String prefix = "";
    private String suffix = "";

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // For example, start(3, …) shows 00:00:03; the ticks then show 2, 1 and 0, and the
            // tick that shows 00:00:00 calls onFinish and posts no further tick.
            secondsLeft--;
            showTime();
            if (secondsLeft <= 0) {
                if (listener != null) {
                    listener.onFinish();
                }
                return;
            }
            handler.postDelayed(this, 1000);
        }
    };

    public TimeCountDownButton2(Context context) {
        this(context, null);
    }

    public TimeCountDownButton2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param seconds time left, in seconds
     * @param prefix  text before the time
     * @param suffix  text after the time
     */
    public void start(long seconds, String prefix, String suffix) {
        handler.removeCallbacks(tick);
        // Negative input counts as 0. start(0, …) shows 00:00:00 and posts no tick, so onFinish is
        // not called in that case.
        this.secondsLeft = Math.max(0, seconds);
        this.prefix = prefix == null ? "" : prefix;
        this.suffix = suffix == null ? "" : suffix;
        setVisibility(VISIBLE);
        showTime();
        if (secondsLeft > 0) {
            handler.postDelayed(tick, 1000);
        }
    }

    public void setOnPresellFinishListener(OnTimeFinishListener listener) {
        this.listener = listener;
    }

    private void showTime() {
        long s = Math.max(0, secondsLeft);
        long days = s / 86400;
        // Days are split off and the clock shows the remainder. For example, 90061 s is 1 day plus
        // 3661 s, so the text is prefix + "1天" + "01:01:01" + suffix.
        String time = String.format(Locale.getDefault(), "%02d:%02d:%02d", s % 86400 / 3600, s % 3600 / 60, s % 60);
        setText(prefix + (days > 0 ? days + "天" : "") + time + suffix);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes the pending tick so no further ticks run after the view leaves the window.
        handler.removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
