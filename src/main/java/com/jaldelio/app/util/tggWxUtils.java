package com.jaldelio.app.util;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

/**
 * The WeChat user that a WeChat sign-in (Umeng share's getPlatformInfo) hands back, in the form the API server takes
 * for login and binding (wx_key / code): a JSON object of the profile. WeChat is not installed here, so a sign-in
 * only reaches this with a profile that a test provides.
 */
public class tggWxUtils {

    /** The profile map of a WeChat sign-in as the server's JSON (openid, unionid, nickname, headimgurl, sex, ...). */
    public static String getWxLoginInfo(Map<String, String> profile) {
        JSONObject json = new JSONObject(true);
        if (profile == null) {
            return json.toJSONString();
        }
        json.put("openid", first(profile, "openid", "uid"));
        json.put("unionid", first(profile, "unionid", "uid"));
        json.put("nickname", first(profile, "name", "screen_name"));
        json.put("headimgurl", first(profile, "iconurl", "profile_image_url"));
        json.put("sex", sex(first(profile, "gender")));
        json.put("province", first(profile, "province"));
        json.put("city", first(profile, "city"));
        json.put("country", first(profile, "country"));
        return json.toJSONString();
    }

    /** The unionid of a WeChat sign-in's profile. */
    public static String getUnionId(Map<String, String> profile) {
        return profile == null ? "" : first(profile, "unionid", "uid");
    }

    private static String first(Map<String, String> profile, String... keys) {
        for (String key : keys) {
            String value = profile.get(key);
            if (value != null && !value.isEmpty()) {
                return value;
            }
        }
        return "";
    }

    /** WeChat's sex code: 1 male, 2 female, 0 unknown. */
    private static String sex(String gender) {
        if ("男".equals(gender) || "1".equals(gender) || "m".equalsIgnoreCase(gender)) {
            return "1";
        }
        if ("女".equals(gender) || "2".equals(gender) || "f".equalsIgnoreCase(gender)) {
            return "2";
        }
        return "0";
    }
}
