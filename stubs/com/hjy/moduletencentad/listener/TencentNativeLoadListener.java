package com.hjy.moduletencentad.listener;

import com.hjy.moduletencentad.UniAdWraper;

/**
 * Stand-in for the maker's ad module's Tencent native-ad listener (no ad SDK here): onLoaded is never called,
 * onAdFailed reports that there is no ad.
 */
public interface TencentNativeLoadListener {
    default void onLoaded(UniAdWraper ad) {
    }

    default void onAdFailed(String errMsg) {
    }
}
