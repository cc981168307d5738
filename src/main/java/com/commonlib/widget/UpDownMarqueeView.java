/*
 * A ViewFlipper that cycles its adapter's item views every 3 seconds, each sliding up out of view
 * as the next slides in from below. setViewAdapter rebuilds all items through the adapter's
 * createView and bindView, and flipping starts only when there are at least two items.
 */
package com.commonlib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

/** Vertically scrolling ticker: shows its adapter's items one after another, sliding up. */
public class UpDownMarqueeView extends ViewFlipper {

    private static final int INTERVAL_MS = 3000;
    private static final int ANIM_MS = 500;

    public UpDownMarqueeView(Context context) {
        this(context, null);
    }

    public UpDownMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(INTERVAL_MS);
        setInAnimation(slide(1f, 0f));
        // Relative to the view's own height: the new item enters from one height below, and the
        // old one leaves to one height above.
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(ANIM_MS);
        return animation;
    }

    public <T> void setViewAdapter(UpDownMarqueeViewAdapter<T> adapter) {
        // Stops and clears first so a new adapter fully replaces the old items; a null adapter
        // leaves the view empty and still.
        stopFlipping();
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            T item = adapter.getItem(i);
            View view = adapter.createView(this, i, item);
            adapter.bindView(i, view, item);
            addView(view);
        }
        // A single item is not animated against itself.
        if (getChildCount() > 1) {
            startFlipping();
        }
    }
}
