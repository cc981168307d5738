package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Umeng share / social sign-in (no Umeng share here, and WeChat is not installed). isInstall() answers
 * false and getPlatformInfo() reports onStart and then, on the main thread, the SDK's "not installed" error
 * (code 2008). Only a test's own call, {@link #setPlatformUser(SHARE_MEDIA, Map)}, makes a platform "installed" and
 * hands back that user's profile through onComplete, so that the code after the sign-in can be tested.
 */
public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();
    private static final Map<SHARE_MEDIA, Map<String, String>> platformUsers = new EnumMap<>(SHARE_MEDIA.class);

    /** Test hook: the platform counts as installed and signs in this user (profile map); null: not installed. */
    public static void setPlatformUser(SHARE_MEDIA platform, Map<String, String> userInfo) {
        if (userInfo == null) {
            platformUsers.remove(platform);
        } else {
            platformUsers.put(platform, new HashMap<>(userInfo));
        }
    }

    private UMShareAPI() {
    }

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return platformUsers.containsKey(platform);
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        listener.onStart(platform);
        final Map<String, String> user = platformUsers.get(platform);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (user != null) {
                    listener.onComplete(platform, UMAuthListener.ACTION_GET_PROFILE, new HashMap<>(user));
                } else {
                    listener.onError(platform, UMAuthListener.ACTION_GET_PROFILE,
                            new Throwable("错误码：2008 错误信息：没有安装应用"));
                }
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
