package com.hjy.module.live;

import android.content.Context;

/** Stand-in for the maker's live module's LiteAV manager (no Tencent live SDK here): init does nothing observable. */
public class TXLiveManager {
    public static void init(Context context, String licenseUrl, String licenseKey) {
    }
}
