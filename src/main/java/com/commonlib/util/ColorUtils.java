package com.commonlib.util;

import android.graphics.Color;
import android.text.TextUtils;

/** Colours from the server's strings ("#RRGGBB", "#AARRGGBB", with or without '#'), blending, alpha. */
public class ColorUtils {

    /** The colour, or transparent when the string is empty or not a colour. */
    public static int parseColor(String color) {
        return parseColor(color, Color.TRANSPARENT);
    }

    public static int parseColor(String color, int defaultColor) {
        if (TextUtils.isEmpty(color)) {
            return defaultColor;
        }
        String value = color.trim();
        if (!value.startsWith("#")) {
            value = "#" + value;
        }
        try {
            return Color.parseColor(value);
        } catch (IllegalArgumentException e) {
            return defaultColor;
        }
    }

    /** The colour between from (ratio 0) and to (ratio 1). */
    public static int blendColor(int from, int to, float ratio) {
        float r = Math.max(0f, Math.min(1f, ratio));
        int a = (int) (Color.alpha(from) + (Color.alpha(to) - Color.alpha(from)) * r);
        int red = (int) (Color.red(from) + (Color.red(to) - Color.red(from)) * r);
        int green = (int) (Color.green(from) + (Color.green(to) - Color.green(from)) * r);
        int blue = (int) (Color.blue(from) + (Color.blue(to) - Color.blue(from)) * r);
        return Color.argb(a, red, green, blue);
    }

    /** The colour with its opacity set to percent (0-100). */
    public static int withAlpha(int color, int percent) {
        int alpha = Math.round(255 * Math.max(0, Math.min(100, percent)) / 100f);
        return (color & 0x00FFFFFF) | (alpha << 24);
    }
}
