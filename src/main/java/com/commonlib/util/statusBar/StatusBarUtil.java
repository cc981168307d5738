/*
 * Colours the status bar and picks dark icons when that colour is bright enough.
 */
package com.commonlib.util.statusBar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.commonlib.util.ScreenUtils;

/** The status bar: its height and colour (dark icons on a light colour). */
public class StatusBarUtil {

    public static int getStatusBarHeight(Context context) {
        return ScreenUtils.getStatusBarHeight(context);
    }

    public static void setStatusBarColor(Activity activity, int color) {
        activity.getWindow().setStatusBarColor(color);
        View decor = activity.getWindow().getDecorView();
        // Weighted brightness from 0 to 255: #F23535 gives (242*299 + 53*587 + 53*114)/1000 = 109,
        // not above 160, so the icons stay light. White gives 255.
        boolean light = (Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114) / 1000 > 160;
        int flags = decor.getSystemUiVisibility();
        // Only the light-status-bar flag is set or cleared; other system UI flags are kept.
        decor.setSystemUiVisibility(light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
