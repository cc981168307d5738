/*
 * Reads screen pixel sizes and density from the context's resources and converts between dp and
 * px.
 */
package com.commonlib.util;

import android.content.Context;
import android.content.res.Resources;

/** Screen size, status bar height, dp/px. */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        // The id is 0 when the system dimension cannot be found; 24dp is used then.
        return id > 0 ? resources.getDimensionPixelSize(id) : CommonUtils.dip2px(context, 24);
    }

    public static int dp2px(Context context, float dp) {
        return CommonUtils.dip2px(context, dp);
    }

    public static int px2dp(Context context, float px) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to nearest: 80px at density 3 is 26.67 + 0.5 =
        // 27.17, giving 27.
        return (int) (px / density + 0.5f);
    }
}
