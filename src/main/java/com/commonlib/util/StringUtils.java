package com.commonlib.util;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.regex.Pattern;

/** Null-safe strings, number parsing with defaults, and the app's count and money formats. */
public class StringUtils {

    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");

    public static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }

    public static boolean isMobile(String phone) {
        return phone != null && MOBILE.matcher(phone.trim()).matches();
    }

    public static int toInt(String s, int def) {
        if (TextUtils.isEmpty(s)) {
            return def;
        }
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            try {
                return (int) Double.parseDouble(s.trim());
            } catch (NumberFormatException e2) {
                return def;
            }
        }
    }

    public static long stringToLong(String s, long def) {
        if (TextUtils.isEmpty(s)) {
            return def;
        }
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public static float parseFloat(String s, float def) {
        if (TextUtils.isEmpty(s)) {
            return def;
        }
        try {
            return Float.parseFloat(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The number in s, 0 when s is empty or not a number. */
    public static double parseDouble(String s) {
        if (TextUtils.isEmpty(s)) {
            return 0;
        }
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A sales count for display: up to 9999 as is, above in 万 with one decimal ("1.2万"). */
    public static String formatNumber(String count) {
        if (TextUtils.isEmpty(count)) {
            return "0";
        }
        double value = parseDouble(count);
        if (value < 10000) {
            return count.trim();
        }
        return new BigDecimal(value / 10000).setScale(1, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString() + "万";
    }

    /** An amount with two decimals ("12" -> "12.00"); empty or not a number -> "0.00". */
    public static String format(String amount) {
        return new BigDecimal(parseDouble(amount)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
