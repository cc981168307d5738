package com.jaldelio.app.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * An area that answers a long press held for a given number of seconds (the settings page's hidden entry): the
 * listener hears once the finger has stayed down that long; lifting it earlier cancels.
 */
public class tggLongclickView extends FrameLayout {

    private OnClickListener longClickListener;
    private long holdMillis;

    private final Runnable fire = new Runnable() {
        @Override
        public void run() {
            if (longClickListener != null) {
                longClickListener.onClick(tggLongclickView.this);
            }
        }
    };

    public tggLongclickView(Context context) {
        super(context);
    }

    public tggLongclickView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The listener to call after the press has been held for seconds. */
    public void setLongClickListener(OnClickListener listener, int seconds) {
        this.longClickListener = listener;
        this.holdMillis = Math.max(0, seconds) * 1000L;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (longClickListener == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                removeCallbacks(fire);
                postDelayed(fire, holdMillis);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                removeCallbacks(fire);
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(fire);
        super.onDetachedFromWindow();
    }
}
