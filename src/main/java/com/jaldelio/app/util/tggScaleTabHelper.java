package com.jaldelio.app.util;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.ScaleSlidingTabLayout;

/**
 * Scales the tabs of a tab layout with its pager's scrolling: the selected tab is drawn at the selected scale, the
 * others at that scale less the gap, and while the pager scrolls the two tabs concerned pass smoothly between them.
 */
public class tggScaleTabHelper {

    private final ScaleSlidingTabLayout tabLayout;
    private final ViewPager viewPager;
    private float selectedScale = 1.1f;
    private float scaleGap = 0.1f;

    public tggScaleTabHelper(ScaleSlidingTabLayout tabLayout, ViewPager viewPager) {
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /** The selected tab's scale, and how much smaller the others are. */
    public void setScale(float selectedScale, float scaleGap) {
        this.selectedScale = selectedScale;
        this.scaleGap = scaleGap;
    }

    /** Starts following the pager (and scales the tabs for its current page at once). */
    public void init() {
        if (tabLayout == null || viewPager == null) {
            return;
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                apply(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                apply(position, 0);
            }
        });
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                apply(viewPager.getCurrentItem(), 0);
            }
        });
    }

    private void apply(int position, float offset) {
        ViewGroup tabs = tabsContainer();
        if (tabs == null) {
            return;
        }
        for (int i = 0; i < tabs.getChildCount(); i++) {
            float weight = 0;
            if (i == position) {
                weight = 1 - offset;
            } else if (i == position + 1) {
                weight = offset;
            }
            View tab = tabs.getChildAt(i);
            float scale = selectedScale - scaleGap + scaleGap * weight;
            tab.setPivotX(tab.getWidth() / 2f);
            tab.setPivotY(tab.getHeight());
            tab.setScaleX(scale);
            tab.setScaleY(scale);
        }
    }

    /** The layout's row of tab views. */
    private ViewGroup tabsContainer() {
        if (tabLayout.getChildCount() > 0 && tabLayout.getChildAt(0) instanceof ViewGroup) {
            return (ViewGroup) tabLayout.getChildAt(0);
        }
        return null;
    }
}
