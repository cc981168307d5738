package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * Stand-in for the Baidu search SDK's SuggestionSearch (no search service here). requestSuggestion() answers on the
 * main thread with the result a test fed with {@link #setSuggestionResult(SuggestionResult)}, otherwise with
 * "no result" as the SDK reports it (error RESULT_NOT_FOUND, getAllSuggestions() null). A missing keyword or city
 * is refused with IllegalArgumentException, as in the SDK.
 */
public class SuggestionSearch {
    private static SuggestionResult fedResult;

    private OnGetSuggestionResultListener listener;

    /** Test hook: the answer to every later suggestion request; null brings back "no result". */
    public static void setSuggestionResult(SuggestionResult result) {
        fedResult = result;
    }

    private SuggestionSearch() {
    }

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    public boolean requestSuggestion(SuggestionSearchOption option) {
        if (option == null || option.keyword == null || option.city == null) {
            throw new IllegalArgumentException("BDMapSDKException: option or keyword or city can not be null");
        }
        final SuggestionResult result;
        if (fedResult != null) {
            result = fedResult;
        } else {
            result = new SuggestionResult();
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetSuggestionResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
