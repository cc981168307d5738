package com.hjy.moduletencentad;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hjy.moduletencentad.listener.PangolinNativeLoadListener;

/**
 * Stand-in for the maker's ad module's Pangolin (CSJ) manager (no ad SDK here): every load reports no ad
 * (onLoaded(null), on the main thread); there is no ad to dislike.
 */
public class PangolinAdSdkManager {

    public interface OnClickDislikeListener {
        default void onCancel() {
        }

        default void onSelected(String value, boolean enforce) {
        }
    }

    public static void loadNativeAd(Context context, int padding, PangolinNativeLoadListener listener) {
        noAd(listener);
    }

    public static void loadSmallNativeAd(Context context, PangolinNativeLoadListener listener) {
        noAd(listener);
    }

    public static void loadListNativeAd(Context context, PangolinNativeLoadListener listener) {
        noAd(listener);
    }

    public static void loadListNativeAd(Context context, int padding, PangolinNativeLoadListener listener) {
        noAd(listener);
    }

    public static void loadGridNativeAd(Context context, PangolinNativeLoadListener listener) {
        noAd(listener);
    }

    public static void loadGridNativeAd(Context context, int padding, PangolinNativeLoadListener listener) {
        noAd(listener);
    }

    public static void bindDislikeListener(UniAdWraper ad, Activity activity, OnClickDislikeListener listener) {
    }

    private static void noAd(final PangolinNativeLoadListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onLoaded(null);
            }
        });
    }
}
