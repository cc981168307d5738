/*
 * A centred text button for requesting a verification code. start disables it and shows a
 * 60-second countdown, which a runnable on the main-thread handler updates once a second, then
 * re-enables it with a retry text. getStatus tells callers whether the countdown is running, and
 * detaching from the window removes the pending tick.
 */
package com.commonlib.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/** "Get code" button: {@link #start()} disables it and counts 60 seconds down on its text. */
public class TimeButton extends TextView {

    public static final int STATUS_IDLE = 0;
    public static final int STATUS_COUNTING = 1;

    private static final int COUNT_SECONDS = 60;
    private static final String IDLE_TEXT = "获取验证码";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private int status = STATUS_IDLE;
    private int secondsLeft;

    /**
     * Each run takes one second off. start shows 60, the first tick 59, and the 60th tick, about
     * 60 s after start, reaches 0, makes the button idle and enables it again.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            secondsLeft--;
            if (secondsLeft <= 0) {
                status = STATUS_IDLE;
                setText("重新获取");
                setEnabled(true);
                return;
            }
            setText(secondsLeft + "s后重新获取");
            handler.postDelayed(this, 1000);
        }
    };

    public TimeButton(Context context) {
        this(context, null);
    }

    public TimeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        if (getText().length() == 0) {
            setText(IDLE_TEXT);
        }
    }

    public void start() {
        // Removes any pending tick so a second start restarts the count instead of running two
        // chains that would tick twice a second.
        handler.removeCallbacks(tick);
        status = STATUS_COUNTING;
        secondsLeft = COUNT_SECONDS;
        setEnabled(false);
        setText(secondsLeft + "s后重新获取");
        handler.postDelayed(tick, 1000);
    }

    /** {@link #STATUS_COUNTING} while the countdown runs, else {@link #STATUS_IDLE}. */
    public int getStatus() {
        return status;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Pending ticks hold this view through the handler's queue, so they are removed when the
        // view leaves the window.
        handler.removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
