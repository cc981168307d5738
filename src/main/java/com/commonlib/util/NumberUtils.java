package com.commonlib.util;

/** Decimal sums of number strings, without trailing zeros ("1.50" + "2" = "3.5"). */
public class NumberUtils {

    public static String add(String a, String b) {
        return BigDecimalMoneyUtils.money(a).add(BigDecimalMoneyUtils.money(b)).stripTrailingZeros().toPlainString();
    }
}
