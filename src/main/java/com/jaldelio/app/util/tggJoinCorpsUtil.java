package com.jaldelio.app.util;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.commonlib.manager.tggRequestManager;
import com.commonlib.model.net.callback.SimpleHttpCallback;

/**
 * The "join the corps" (community group) prompt of the mine page: its config is asked of the API server (route
 * "joinCorpsCfg": is_align 1 when joining is required, url of the prompt's picture, qrcode of the group). A config
 * without a picture, or no answer, means there is nothing to prompt.
 */
public class tggJoinCorpsUtil {

    public static final String ROUTE_CONFIG = "joinCorpsCfg";

    public interface OnConfigListener {
        void onConfig(int isAlign, String url, String qrCode);

        void onNoConfig();
    }

    public static void getConfig(Context context, final OnConfigListener listener) {
        tggRequestManager.request(ROUTE_CONFIG, new SimpleHttpCallback<JSONObject>(context) {
            @Override
            public void success(JSONObject reply) {
                String url = reply == null ? null : reply.getString("url");
                if (TextUtils.isEmpty(url)) {
                    listener.onNoConfig();
                    return;
                }
                listener.onConfig(reply.getIntValue("is_align"), url, reply.getString("qrcode"));
            }

            @Override
            public void error(int code, String msg) {
                listener.onNoConfig();
            }
        });
    }
}
