/*
 * Maps each shopping platform to its Android package name and reports installation through
 * CommonUtils.isAppInstalled, which asks the PackageManager for that package.
 */
package com.commonlib.util;

import android.content.Context;

/** Whether the shopping platforms' apps are installed. */
public class AppCheckUtils {

    public enum PackNameValue {
        TaoBao("com.taobao.taobao"),
        JD("com.jingdong.app.mall"),
        PDD("com.xunmeng.pinduoduo"),
        Vipshop("com.achievo.vipshop"),
        KaoLa("com.kaola"),
        Suning("com.suning.mobile.ebuy");

        private final String packageName;

        PackNameValue(String packageName) {
            this.packageName = packageName;
        }

        public String getPackageName() {
            return packageName;
        }
    }

    /**
     * A null app gives false instead of throwing.
     */
    public static boolean isAppInstalled(Context context, PackNameValue app) {
        return app != null && CommonUtils.isAppInstalled(context, app.getPackageName());
    }
}
