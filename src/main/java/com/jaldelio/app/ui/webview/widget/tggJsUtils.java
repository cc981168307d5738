/*
 * Turns JSON strings passed in from H5 pages into the common, title-bar and bottom-bar beans with
 * Gson. The common-bean parser always returns a bean, substituting an empty one for null input or
 * a null parse result. The two state-bar parsers return null for empty input or unparseable text,
 * and log the parse error.
 */
package com.jaldelio.app.ui.webview.widget;

import android.text.TextUtils;

import com.commonlib.util.LogUtils;
import com.jaldelio.app.entity.comm.tggH5CommBean;
import com.jaldelio.app.entity.comm.tggH5TittleStateBean;
import com.jaldelio.app.entity.tggH5BottomStateBean;
import com.google.gson.Gson;

public class tggJsUtils {

    /**
     * Unlike the two parsers below, this has no try/catch, so a Gson parse exception from
     * malformed text reaches the caller.
     */
    public static tggH5CommBean parseCommBean(Object exArrayStr) {
        if (exArrayStr == null) {
            return new tggH5CommBean();
        } else {
            Gson gson = new Gson();
            tggH5CommBean h5CommBean = gson.fromJson(exArrayStr.toString(), tggH5CommBean.class);
            // fromJson can yield null (for example for the JSON literal null), so callers here
            // never receive null.
            return h5CommBean == null ? new tggH5CommBean() : h5CommBean;
        }
    }

    /**
     * 解析h5状态栏数据
     */
    public static tggH5TittleStateBean parseTitleStateBean(String exDataStr) {
        // Null and "" both short-circuit to null, before Gson is created.
        if (TextUtils.isEmpty(exDataStr)) {
            return null;
        } else {
            Gson gson = new Gson();
            tggH5TittleStateBean h5TittleStateBean;

            // Any parse exception is logged with the ex_data label and turned into a null result,
            // so callers must null-check.
            try {
                h5TittleStateBean = gson.fromJson(exDataStr, tggH5TittleStateBean.class);
            } catch (Exception e) {
                h5TittleStateBean = null;
                LogUtils.logError("h5页面参数ex_data格式有误", e.toString());
            }
            return h5TittleStateBean;
        }
    }

    /**
     * 解析h5底部状态栏数据
     */
    public static tggH5BottomStateBean parseBottomStateBean(String exArrayStr) {
        if (TextUtils.isEmpty(exArrayStr)) {
            return null;
        } else {
            Gson gson = new Gson();
            tggH5BottomStateBean h5BottomStateBean;

            try {
                h5BottomStateBean = gson.fromJson(exArrayStr, tggH5BottomStateBean.class);
            } catch (Exception e) {
                h5BottomStateBean = null;
                // Same handling as the title parser, but logged under the ex_array label.
                LogUtils.logError("h5页面参数ex_array格式有误", e.toString());
            }
            return h5BottomStateBean;
        }
    }
}
