/*
 * Draws a track with a highlighted segment between two circular thumbs for a range over 0..1000,
 * and lets a touch drag the nearer thumb. Values map linearly onto x between trackLeft and
 * trackRight. Drawing, hit-testing and dragging all go through xOf and valueOf. setRangeValues and
 * moveTo both keep minValue at or below maxValue. setRangeValues only redraws; the listener is
 * called only from drags.
 */
package com.jaldelio.app.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A range bar with two thumbs over 0..1000 (a price filter): the user drags either thumb; the listener hears the
 * range (low, high) on every move. setRangeValues places the thumbs.
 */
public class DoubleSlideSeekBar2 extends View {

    public interface onRangeListener {
        void onRange(float minValue, float maxValue);
    }

    private static final float MAX = 1000f;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbRimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float minValue = 0;
    private float maxValue = MAX;
    /** The thumb being dragged: 0 none, 1 low, 2 high. */
    private int dragging;
    private onRangeListener rangeListener;

    public DoubleSlideSeekBar2(Context context) {
        this(context, null);
    }

    public DoubleSlideSeekBar2(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(Color.parseColor("#EEEEEE"));
        trackPaint.setStrokeWidth(dp(3));
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        rangePaint.setColor(Color.parseColor("#FF8000"));
        rangePaint.setStrokeWidth(dp(3));
        rangePaint.setStrokeCap(Paint.Cap.ROUND);
        thumbPaint.setColor(Color.WHITE);
        thumbRimPaint.setColor(Color.parseColor("#FF8000"));
        thumbRimPaint.setStyle(Paint.Style.STROKE);
        thumbRimPaint.setStrokeWidth(dp(1.5f));
    }

    public void setOnRangeListener(onRangeListener listener) {
        this.rangeListener = listener;
    }

    /** Places the thumbs at min and max (kept within 0..1000, min not above max; max 0 means no upper limit). */
    public void setRangeValues(float min, float max) {
        // Examples: (200, 0) gives 200..1000, and (800, 300) is swapped to 300..800.
        if (max <= 0) {
            max = MAX;
        }
        minValue = clamp(Math.min(min, max));
        maxValue = clamp(Math.max(min, max));
        invalidate();
    }

    public float getMinValue() {
        return minValue;
    }

    public float getMaxValue() {
        return maxValue;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height defaults to 40dp under wrap_content; resolveSize still respects an exact or
        // at-most height from the parent.
        int height = resolveSize(dp(40), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        float left = trackLeft();
        float right = trackRight();
        canvas.drawLine(left, cy, right, cy, trackPaint);
        float low = xOf(minValue);
        float high = xOf(maxValue);
        // The range segment is drawn before the thumbs, so the thumbs cover its ends. Each thumb
        // is a white fill with an orange rim on top.
        canvas.drawLine(low, cy, high, cy, rangePaint);
        float radius = thumbRadius();
        canvas.drawCircle(low, cy, radius, thumbPaint);
        canvas.drawCircle(low, cy, radius, thumbRimPaint);
        canvas.drawCircle(high, cy, radius, thumbPaint);
        canvas.drawCircle(high, cy, radius, thumbRimPaint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float toLow = Math.abs(x - xOf(minValue));
                float toHigh = Math.abs(x - xOf(maxValue));
                // The nearer thumb is grabbed. When both sit at the same spot, a touch left of
                // them takes the low thumb and any other touch takes the high thumb, so
                // overlapping thumbs can still be pulled apart either way.
                dragging = toLow < toHigh || (toLow == toHigh && x < xOf(minValue)) ? 1 : 2;
                // This keeps a scrolling parent from taking over the horizontal drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                // On touch-down the chosen thumb jumps straight to the finger.
                moveTo(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTo(x);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Resetting to 0 makes moveTo ignore any events until the next touch-down.
                dragging = 0;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveTo(float x) {
        // Values are whole numbers: on a 300px track, a touch 100px in gives 333.33, which rounds
        // to 333.
        float value = Math.round(valueOf(x));
        if (dragging == 1) {
            // The thumbs cannot cross: a thumb stops where the other one is.
            minValue = Math.min(value, maxValue);
        } else if (dragging == 2) {
            maxValue = Math.max(value, minValue);
        } else {
            return;
        }
        invalidate();
        if (rangeListener != null) {
            rangeListener.onRange(minValue, maxValue);
        }
    }

    private float thumbRadius() {
        return dp(9);
    }

    private float trackLeft() {
        // The track is inset by the thumb radius plus 2dp, so a thumb at 0 or 1000 is drawn fully
        // inside the view and its padding.
        return getPaddingLeft() + thumbRadius() + dp(2);
    }

    private float trackRight() {
        return getWidth() - getPaddingRight() - thumbRadius() - dp(2);
    }

    private float xOf(float value) {
        // Example: with a track from 20 to 320px, the value 500 maps to x 170.
        return trackLeft() + (trackRight() - trackLeft()) * value / MAX;
    }

    private float valueOf(float x) {
        float width = trackRight() - trackLeft();
        // Before layout the width can be zero or negative; returning 0 avoids dividing by it.
        if (width <= 0) {
            return 0;
        }
        return clamp((x - trackLeft()) / width * MAX);
    }

    private static float clamp(float value) {
        return Math.max(0, Math.min(MAX, value));
    }

    private int dp(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
