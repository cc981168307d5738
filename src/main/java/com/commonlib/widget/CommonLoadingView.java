/*
 * Draws a 270° arc whose start angle an infinite ValueAnimator turns through 360° each second
 * while loading. Each animation frame stores the angle and invalidates, and onDraw paints the arc
 * at that angle. stopLoading cancels the animator, as detaching also does, but leaves the view
 * visible with the arc where it stopped.
 */
package com.commonlib.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/** A spinning arc shown while something loads: {@link #startLoading()} / {@link #stopLoading()}. */
public class CommonLoadingView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    private ValueAnimator animator;
    private float angle;

    public CommonLoadingView(Context context) {
        this(context, null);
    }

    public CommonLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(WidgetUtils.dp(context, 3));
        paint.setColor(Color.parseColor("#999999"));
    }

    /** Colour of the arc. */
    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void startLoading() {
        setVisibility(VISIBLE);
        // A running animator is kept, so repeated calls do not stack spinners.
        if (animator != null && animator.isRunning()) {
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 360f);
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                angle = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    public void stopLoading() {
        if (animator != null) {
            animator.cancel();
            // Nulling the animator lets the next startLoading build a new one.
            animator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The infinite animator would otherwise keep running after the view leaves the window.
        stopLoading();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = paint.getStrokeWidth();
        // The arc sits in the centred square of side min(width, height), inset by the stroke width
        // so the stroke is not clipped. For example, 100x60 with a 9px stroke gives bounds 29,9 to
        // 71,51.
        float size = Math.min(getWidth(), getHeight());
        arcBounds.set((getWidth() - size) / 2 + inset, (getHeight() - size) / 2 + inset,
                (getWidth() + size) / 2 - inset, (getHeight() + size) / 2 - inset);
        canvas.drawArc(arcBounds, angle, 270f, false, paint);
    }
}
