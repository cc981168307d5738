package com.jaldelio.app;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.text.TextUtils;

import com.commonlib.config.CommonConstants;
import com.commonlib.manager.UserManager;
import com.commonlib.manager.tggRequestManager;
import com.commonlib.util.CommonUtils;
import com.commonlib.util.StringUtils;

/**
 * The app's run-time state shared between its pages (switches and names the server sends, the location the user
 * picked, the H5 pay in progress) and small checks on the values they show.
 */
public class AppConstants {

    /** Debug login (the one-key login's test token) is on. */
    public static boolean debugMode = false;
    /** The material page's "one tap to post" switch. */
    public static boolean debugLogEnabled = false;
    /** An H5 pay page was opened for the order being confirmed: on coming back the order page follows. */
    public static boolean payFinished = false;
    /** WeChat pay is offered for the self-run mall. */
    public static boolean pointsEnabled = false;
    /** Alipay is offered for the self-run mall. */
    public static boolean sleepCoinEnabled = false;
    public static boolean testMode = false;
    public static boolean isHideShareAward = false;
    /** The H5 pages may load from their local copies. */
    public static boolean useLocalH5 = false;
    /** The sleep activity's points name ("custom name") and its reward coin's name. */
    public static String pointsName = "积分";
    public static String sleepCoinName = "睡眠币";
    /** The hash of the decoration config the home tabs were built from. */
    public static String configHash = "";

    /** The location the user picked (location page). */
    public static class UserLocation {
        public static String cityCode = "";
        public static String address = "";
        public static double longitude;
        public static double latitude;
    }

    /** A banner item's focus colours. */
    public static class ColorInfo {
        private final String focusColor;
        private final String focusOtherColor;

        public ColorInfo(String focusColor, String focusOtherColor) {
            this.focusColor = focusColor;
            this.focusOtherColor = focusOtherColor;
        }

        public String getFocusColor() {
            return focusColor;
        }

        public String getFocusOtherColor() {
            return focusOtherColor;
        }
    }

    /** Whether an amount (commission, upgrade money) is a number other than zero. */
    public static boolean isNonZeroValue(String value) {
        if (TextUtils.isEmpty(value)) {
            return false;
        }
        try {
            return Double.parseDouble(value.trim()) != 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** Whether an order's estimated commission is shown: only an amount above zero. */
    public static boolean shouldShowPrice(String price) {
        return StringUtils.parseFloat(price, 0) > 0;
    }

    /** The app's own details (shown on the about page's hidden tap): version, server, user; withDevice adds the device. */
    public static String getAppInfo(Context context, boolean withDevice) {
        StringBuilder info = new StringBuilder();
        info.append("应用：").append(CommonUtils.getAppName(context)).append('\n');
        info.append("包名：").append(context.getPackageName()).append('\n');
        String versionCode = "";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionCode = String.valueOf(packageInfo.versionCode);
        } catch (Exception ignored) {
        }
        info.append("版本：").append(CommonConstants.VERSION_NAME).append(" (").append(versionCode).append(")\n");
        info.append("服务器：").append(tggRequestManager.getApiUrl()).append('\n');
        info.append("用户：").append(UserManager.getInstance().isLogin()
                ? StringUtils.nullToEmpty(UserManager.getInstance().getUserId()) : "未登录");
        if (withDevice) {
            info.append('\n').append("设备：").append(Build.MANUFACTURER).append(' ').append(Build.MODEL);
            info.append('\n').append("系统：Android ").append(Build.VERSION.RELEASE).append(" (API ")
                    .append(Build.VERSION.SDK_INT).append(')');
        }
        return info.toString();
    }
}
