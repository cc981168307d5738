package com;

/** The maker's run-wide settings and flags shared between pages. */
public class CommonConstant {

    /** The device's OAID (advertising id) once the OAID service has answered; empty until then. */
    public static String oaid = "";

    /** SP key: the user asked not to be reminded of the goods-detail reward ad. */
    public static final String GOODS_DETAIL_AD_NO_REMIND = "goods_detail_ad_no_remind";

    /** Set when the user's collection list changed, so that the pages showing it reload. */
    public static boolean collectListChanged = false;

    /** The user's "personalised recommendation" switch. */
    public static boolean personalRecommendOpen = true;
}
