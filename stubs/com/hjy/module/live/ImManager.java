package com.hjy.module.live;

import android.content.Context;

/** Stand-in for the maker's live module's IM manager (no Tencent IM SDK here): init does nothing observable. */
public class ImManager {
    public interface ImInitListener {
    }

    public static void init(Context context, String sdkAppId, ImInitListener listener) {
    }
}
