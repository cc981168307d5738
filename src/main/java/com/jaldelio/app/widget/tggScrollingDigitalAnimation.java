package com.jaldelio.app.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.math.BigDecimal;

/**
 * A number that rolls from one value to another (points, steps): animateNumber counts the shown text up or down
 * to the new value, keeping the new value's decimal places.
 */
public class tggScrollingDigitalAnimation extends TextView {

    private static final long DURATION = 800;
    private ValueAnimator animator;

    public tggScrollingDigitalAnimation(Context context) {
        super(context);
    }

    public tggScrollingDigitalAnimation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Rolls the text from the number from to the number to (a text that is not a number is shown at once). */
    public void animateNumber(String from, final String to) {
        if (animator != null) {
            animator.cancel();
        }
        final BigDecimal start;
        final BigDecimal end;
        try {
            start = new BigDecimal(from == null ? "0" : from.trim());
            end = new BigDecimal(to.trim());
        } catch (Exception e) {
            setText(to);
            return;
        }
        final int scale = Math.max(0, end.scale());
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = (float) animation.getAnimatedValue();
                if (fraction >= 1f) {
                    setText(to.trim());
                    return;
                }
                BigDecimal value = start.add(end.subtract(start).multiply(BigDecimal.valueOf(fraction)));
                setText(value.setScale(scale, BigDecimal.ROUND_DOWN).toPlainString());
            }
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.end();
        }
        super.onDetachedFromWindow();
    }
}
