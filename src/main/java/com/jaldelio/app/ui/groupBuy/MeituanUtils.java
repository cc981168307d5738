package com.jaldelio.app.ui.groupBuy;

import android.content.Context;

/** The app's wrapper of the Meituan union SDK, which is not part of this build: starting it does nothing. */
public class MeituanUtils {

    private MeituanUtils() {
    }

    public static void init(Context context) {
    }
}
