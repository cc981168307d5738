package com.hjy.moduletencentad.listener;

import com.hjy.moduletencentad.UniAdWraper;

/** Stand-in for the maker's ad module's Pangolin native-ad listener (no ad SDK here: onLoaded(null), no ad). */
public interface PangolinNativeLoadListener {
    default void onLoaded(UniAdWraper ad) {
    }
}
