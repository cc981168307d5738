/*
 * Both strings are parsed by money and combined with exact BigDecimal arithmetic, then rounded
 * half-up to two decimals and returned in plain notation, never exponent form.
 */
package com.commonlib.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Exact money sums on the server's decimal strings, two decimals out. */
public class BigDecimalMoneyUtils {

    public static String add(String a, String b) {
        return money(a).add(money(b)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public static String subtract(String a, String b) {
        return money(a).subtract(money(b)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * Null, blank or non-numeric text counts as zero: add("12.345", "abc") gives 12.345 + 0,
     * rounded to "12.35".
     */
    static BigDecimal money(String value) {
        try {
            return new BigDecimal(StringUtils.nullToEmpty(value).trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }
}
