package com.commonlib.util;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.commonlib.manager.tggRequestManager;
import com.commonlib.manager.tggSPManager;
import com.commonlib.model.net.callback.SimpleHttpCallback;

/**
 * The host of the platform's H5 pages and this app's key on it, asked of the API server (route "getH5Host":
 * h5_host, url_key) and kept in SP; the app's tggWebUrlHostUtils builds its page urls on them.
 */
public class BaseWebUrlHostUtils {

    public static final String ROUTE_H5_HOST = "getH5Host";
    private static final String KEY_HOST = "h5_host";
    private static final String KEY_URL_KEY = "h5_url_key";

    public interface GetH5HostListener {
        void onHostResult(String h5Host, String url_key);
    }

    public interface GetH5UrlListener {
        void onGetUrl(String url);
    }

    /** Asks the server for the host; the listener (may be null) hears it, or the kept one when the request fails. */
    public static void getH5Host(Context context, final GetH5HostListener listener) {
        tggRequestManager.request(ROUTE_H5_HOST, new SimpleHttpCallback<JSONObject>(context) {
            @Override
            public void success(JSONObject reply) {
                String host = reply == null ? null : reply.getString("h5_host");
                String urlKey = reply == null ? null : reply.getString("url_key");
                tggSPManager.getInstance().putString(KEY_HOST, StringUtils.nullToEmpty(host));
                tggSPManager.getInstance().putString(KEY_URL_KEY, StringUtils.nullToEmpty(urlKey));
                answer(listener);
            }

            @Override
            public void error(int code, String msg) {
                answer(listener);
            }
        });
    }

    private static void answer(GetH5HostListener listener) {
        if (listener != null) {
            listener.onHostResult(tggSPManager.getInstance().getString(KEY_HOST, ""),
                    tggSPManager.getInstance().getString(KEY_URL_KEY, ""));
        }
    }
}
