package com.scwang.smartrefresh.layout.api;

import android.view.View;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * SmartRefreshLayout 1.x replacement (small working replacement): the header shown above the content while
 * pulling down. Every callback has a default body; a header that is itself a View needs to write none of them.
 */
public interface RefreshHeader {

    /** The header's view (by default the header itself when it is a View). */
    @NonNull
    default View getView() {
        return (View) this;
    }

    /** Colours of the theme: [background, foreground]. */
    default void setPrimaryColors(int... colors) {
    }

    /** Pulled or springing back: offset in pixels, percent = offset / height. */
    default void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
    }

    /** Released beyond the trigger height: the refresh is about to start. */
    default void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    /** The refresh has started. */
    default void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    /** The refresh is over; returns how long (ms) the header wants to stay visible. */
    default int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        return 0;
    }

    default void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState,
                                @NonNull RefreshState newState) {
    }
}
