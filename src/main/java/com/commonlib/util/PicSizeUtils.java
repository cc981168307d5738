package com.commonlib.util;

import android.text.TextUtils;

/** Smaller pictures from the Taobao/Alibaba picture servers, which serve a size when the url ends in "_WxH.jpg". */
public class PicSizeUtils {

    private static final String DEFAULT_SIZE = "_400x400";

    public static String getResizedUrl(String url) {
        return getSizedUrl(url, DEFAULT_SIZE);
    }

    public static String getSizedUrl(String url, String size) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String full = CommonUtils.formatImageUrl(url);
        boolean alibaba = full.contains("alicdn.com") || full.contains("taobaocdn.com") || full.contains("tbcdn.cn");
        if (!alibaba || full.matches(".*_\\d+x\\d+(q\\d+)?\\.jpg$")) {
            return full;
        }
        return full + size + ".jpg";
    }
}
