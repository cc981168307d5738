/*
 * Makes a linear RecyclerView layout manager whose smooth scrolls end with the target item centred
 * in the list, moving more slowly than the library default. Each call to smoothScrollToPosition
 * builds a one-off scroller that measures the offset from centre to centre instead of snapping to
 * an edge.
 */
package com.jaldelio.app.ui.douyin;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class tggCenterLayoutManager extends LinearLayoutManager {
    /**
     * Only the attribute-based constructor exists, which is the one RecyclerView calls when a
     * layout manager is named in XML.
     */
    public tggCenterLayoutManager(Context context, AttributeSet attrs, int defStyleAttr,
                               int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
                                       int position) {
        RecyclerView.SmoothScroller smoothScroller = new CenterSmoothScroller(recyclerView.getContext()){
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Milliseconds per pixel: at 480 dpi this is about 0.42 ms, so a 1000 px scroll
                // takes roughly 417 ms.
                return 200f / displayMetrics.densityDpi;
            }
        };
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }
    private static class CenterSmoothScroller extends LinearSmoothScroller {

        CenterSmoothScroller(Context context) {
            super(context);
        }


        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd,
                                    int snapPreference) {
            // Returns box centre minus view centre and ignores snapPreference; for a box 0..1000
            // and a view 100..300 that is 500 - 200 = 300. Integer halves truncate, so odd sizes
            // can land one pixel off.
            return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
        }
    }
}
