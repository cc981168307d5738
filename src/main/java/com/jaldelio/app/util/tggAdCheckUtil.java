package com.jaldelio.app.util;

import android.content.Context;

import com.jaldelio.app.entity.tggSplashADEntity;

public class tggAdCheckUtil {

    /** The splash picture of an ad, or null when it has none. */
    public static String getImageUrl(Context context, tggSplashADEntity entity) {
        return entity == null ? null : entity.getNative_image();
    }
}
