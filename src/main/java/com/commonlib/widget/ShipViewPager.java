/*
 * Turns off swiping when setScrollable(false) is set and, when setSmoothScroll(false) is set,
 * makes the one-argument setCurrentItem jump without animation.
 */
package com.commonlib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/** ViewPager whose swiping can be turned off ({@link #setScrollable}) and whose page changes can skip the animation ({@link #setSmoothScroll}). */
public class ShipViewPager extends ViewPager {

    private boolean scrollable = true;
    private boolean smoothScroll = true;

    public ShipViewPager(Context context) {
        this(context, null);
    }

    public ShipViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    public void setSmoothScroll(boolean smoothScroll) {
        this.smoothScroll = smoothScroll;
    }

    @Override
    public void setCurrentItem(int item) {
        // Every one-argument call, including those from tab strips, goes through the smoothScroll
        // flag, so false makes the jump instant.
        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With scrolling off, the pager neither takes touches away from its pages nor handles its
        // own, so swipes do nothing while setCurrentItem still changes the page.
        return scrollable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollable && super.onTouchEvent(ev);
    }
}
