package com.commonlib.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates for display and for requests. Server times come as unix timestamps in seconds (or milliseconds) or as
 * "yyyy-MM-dd HH:mm:ss" text; a text that is neither is shown as it is.
 */
public class DateUtils {

    private static final String DAY = "yyyy-MM-dd";
    private static final String DAY_TIME = "yyyy-MM-dd HH:mm:ss";

    public static String formatDate(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /** Today, "yyyy-MM-dd". */
    public static String getCurrentDate() {
        return formatDate(new Date(), DAY);
    }

    public static String getYesterdayDate() {
        return daysAgo(1);
    }

    public static String getLastSevenDaysDate() {
        return daysAgo(7);
    }

    public static String getLastThirtyDaysDate() {
        return daysAgo(30);
    }

    private static String daysAgo(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -days);
        return formatDate(calendar.getTime(), DAY);
    }

    /** A server time as "yyyy-MM-dd HH:mm:ss". */
    public static String formatTime(String time) {
        Date date = toDate(time);
        return date == null ? StringUtils.nullToEmpty(time) : formatDate(date, DAY_TIME);
    }

    /** A unix timestamp (seconds, or milliseconds) as "yyyy-MM-dd HH:mm:ss"; 0 -> "". */
    public static String formatTime(long time) {
        return time <= 0 ? "" : formatTime(String.valueOf(time));
    }

    /** A server time as "yyyy-MM-dd". */
    public static String formatDate(String time) {
        Date date = toDate(time);
        return date == null ? StringUtils.nullToEmpty(time) : formatDate(date, DAY);
    }

    /** The month (1-12) of a server time or of a "yyyy-MM" / "yyyyMM" text. */
    public static String getMonth(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        String value = time.trim();
        if (value.matches("\\d{4}-\\d{1,2}")) {
            return String.valueOf(Integer.parseInt(value.substring(5)));
        }
        if (value.matches("\\d{6}")) {
            return String.valueOf(Integer.parseInt(value.substring(4)));
        }
        Date date = toDate(value);
        if (date == null) {
            return value;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return String.valueOf(calendar.get(Calendar.MONTH) + 1);
    }

    /** Milliseconds from now until the given server time (negative when it has passed). */
    public static long getRemainingTime(String endTime) {
        Date date = toDate(endTime);
        return date == null ? 0 : date.getTime() - System.currentTimeMillis();
    }

    /** A duration in seconds as "HH:mm:ss". */
    public static String formatDuration(long seconds) {
        long s = Math.max(0, seconds);
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", s / 3600, s % 3600 / 60, s % 60);
    }

    private static Date toDate(String time) {
        if (TextUtils.isEmpty(time)) {
            return null;
        }
        String value = time.trim();
        if (value.matches("\\d{1,13}")) {
            long number = Long.parseLong(value);
            if (number == 0) {
                return null;
            }
            return new Date(value.length() > 10 ? number : number * 1000);
        }
        for (String pattern : new String[]{DAY_TIME, "yyyy-MM-dd HH:mm", DAY}) {
            try {
                return new SimpleDateFormat(pattern, Locale.getDefault()).parse(value);
            } catch (ParseException ignored) {
            }
        }
        return null;
    }
}
