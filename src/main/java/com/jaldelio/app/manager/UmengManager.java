package com.jaldelio.app.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.commonsdk.listener.OnGetOaidListener;

/**
 * The app's wrapper of Umeng common (analytics, OAID). Only the OAID listener of the SDK is in this build and the
 * device identifier service (MSA) is absent: the OAID is answered as unknown (empty).
 */
public class UmengManager {

    private static final UmengManager INSTANCE = new UmengManager();

    private UmengManager() {
    }

    public static UmengManager getInstance() {
        return INSTANCE;
    }

    /** Hands the device's OAID to the listener on the main thread: empty, as no identifier service answers here. */
    public void getOaid(Context context, final OnGetOaidListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onGetOaid("");
            }
        });
    }
}
