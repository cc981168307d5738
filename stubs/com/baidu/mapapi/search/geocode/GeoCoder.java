package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * Stand-in for the Baidu search SDK's GeoCoder (no search service here). reverseGeoCode() answers on the main
 * thread with the result a test fed with {@link #setReverseGeoCodeResult(ReverseGeoCodeResult)}, otherwise with
 * "no result" as the SDK reports it (error RESULT_NOT_FOUND, no location, no address).
 */
public class GeoCoder {
    private static ReverseGeoCodeResult fedReverseResult;

    private OnGetGeoCoderResultListener listener;

    /** Test hook: the answer to every later reverse geocode request; null brings back "no result". */
    public static void setReverseGeoCodeResult(ReverseGeoCodeResult result) {
        fedReverseResult = result;
    }

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (option == null || option.location == null) {
            return false;
        }
        final ReverseGeoCodeResult result;
        if (fedReverseResult != null) {
            result = fedReverseResult;
        } else {
            result = new ReverseGeoCodeResult();
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetReverseGeoCodeResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
