package com.hjy.moduletencentad.xiaoman;

/** Stand-in for the maker's XiaoMan ad-place module (no XiaoMan SDK here): keeps nothing, shows nothing. */
public class XiaoManManager {
    public static void init(String appKey, String appSecret, String idCode) {
    }

    public static void registerPlace(String userId, String placeId) {
    }
}
