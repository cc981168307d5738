package com.hjy.moduletencentad.listener;

/**
 * Stand-in for the maker's ad module's reward-video listener (no ad SDK here: only onShowFailed is called, unless a
 * test sets AppUnionAdManager.setStandInAd).
 */
public interface OnAdPlayListener {
    default void onStartPlayDraw(String posId) {
    }

    default void onEndPlayDraw(String posId) {
    }

    default void onShowFailed(String errMsg) {
    }

    default void onClose() {
    }
}
