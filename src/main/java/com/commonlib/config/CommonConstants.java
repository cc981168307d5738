package com.commonlib.config;

import android.content.Context;

import com.commonlib.BaseApplication;

/** The base library's constants and run-wide flags. */
public class CommonConstants {

    /** The mine-page ("native center") config kind asked of the server. */
    public static final String NATIVE_CENTER_TYPE = "1";

    /** This app's version name, as the package declares it. */
    public static final String VERSION_NAME = readVersionName();

    /** Base of the share links (the part before '#'), once a page has fetched one. */
    public static String shareBaseUrl = "";

    /** The goods-info popup was shown in this run. */
    public static boolean goodsInfoPopupShown = false;

    /** Goods of JD open in the JD app (when installed) instead of the web page. */
    public static boolean jdJumpEnabled = false;

    /** The "fill in your WeChat id" dialog is still to be shown on the fans page. */
    public static boolean needShowWechatDialog = true;

    /** Flags of the ad slots in goods lists: set when the list reloads so that its ads are fetched again. */
    public static class TencentAd {
        public static boolean listAdNeedRefresh = false;
        public static boolean gridAdNeedRefresh = false;
    }

    /** The union-ad positions. */
    public static class UnionAdConfig {
        public static final String HOME_LIST = "home_list";
        public static final String COMMODITY_LIST = "commodity_list";
    }

    /** The user agent of the app's web pages: the system's, with the app's mark. */
    public static String getUserAgent() {
        String system = System.getProperty("http.agent");
        return (system == null ? "Mozilla/5.0 (Linux; Android)" : system) + " tggApp/" + VERSION_NAME;
    }

    private static String readVersionName() {
        try {
            Context context = BaseApplication.getInstance();
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "1.0.0";
        }
    }
}
