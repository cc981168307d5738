package com.hjy.moduletencentad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.cardview.widget.CardView;

import com.hjy.moduletencentad.listener.TencentNativeLoadListener;

/**
 * Stand-in for the maker's ad module's Tencent (GDT) manager (no ad SDK here): every load reports no ad
 * (onAdFailed, on the main thread); showing an ad leaves the container as it is.
 */
public class TencentAdManager {
    public static void loadBigAd(Context context, CardView container, TencentNativeLoadListener listener) {
        noAd(listener);
    }

    public static void loadSmallAd(Context context, CardView container, TencentNativeLoadListener listener) {
        noAd(listener);
    }

    public static void loadListAd(Context context, CardView container, TencentNativeLoadListener listener) {
        noAd(listener);
    }

    public static void loadGridAd(Context context, CardView container, TencentNativeLoadListener listener) {
        noAd(listener);
    }

    public static void loadListNativeAd(Context context, CardView container, TencentNativeLoadListener listener) {
        noAd(listener);
    }

    public static void loadGridNativeAd(Context context, CardView container, TencentNativeLoadListener listener) {
        noAd(listener);
    }

    public static void showBigAd(Context context, CardView container, UniAdWraper ad) {
    }

    public static void showSmallAd(Context context, CardView container, UniAdWraper ad) {
    }

    public static void showListAd(Context context, CardView container, UniAdWraper ad) {
    }

    public static void showGridAd(Context context, CardView container, UniAdWraper ad) {
    }

    public static void showListNativeAd(Context context, CardView container, UniAdWraper ad) {
    }

    public static void showGridNativeAd(Context context, CardView container, UniAdWraper ad) {
    }

    private static void noAd(final TencentNativeLoadListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdFailed(AppUnionAdManager.NO_AD);
            }
        });
    }
}
