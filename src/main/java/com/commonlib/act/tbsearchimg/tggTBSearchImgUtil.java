package com.commonlib.act.tbsearchimg;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;

/**
 * Taobao's search by picture (finds goods from the user's latest photo). The picture-search service is not
 * available here: it is never open, and a search answers with failure.
 */
public class tggTBSearchImgUtil {

    /** The last search's result text (empty: none). */
    public static String searchResult = "";

    public interface OnTbSearchListener {
        void onResult(int time, String result);

        void onFailure();
    }

    public static boolean isSearchOpen(Context context) {
        return false;
    }

    public static void startSearch(Context context, OnTbSearchListener listener) {
        if (listener != null) {
            listener.onFailure();
        }
    }

    public static void stopSearch() {
    }

    /** Shows the last search's result. */
    public static void showResultDialog(Activity activity) {
        if (activity == null || activity.isFinishing() || TextUtils.isEmpty(searchResult)) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("识别结果")
                .setMessage(searchResult)
                .setPositiveButton("知道了", null)
                .show();
    }
}
