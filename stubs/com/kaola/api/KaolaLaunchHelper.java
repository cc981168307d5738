package com.kaola.api;

import android.content.Context;

/** Stand-in for the Kaola SDK's launcher (the Kaola app is not installed here): nothing is opened. */
public class KaolaLaunchHelper {
    /** Opens the Kaola app on this goods link; false: the Kaola app is not installed. */
    public static boolean launchKaola(Context context, String url) {
        return false;
    }
}
