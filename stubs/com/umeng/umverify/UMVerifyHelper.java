package com.umeng.umverify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.umeng.umverify.listener.UMAuthUIControlClickListener;
import com.umeng.umverify.listener.UMPreLoginResultListener;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.view.UMAuthRegisterViewConfig;
import com.umeng.umverify.view.UMAuthUIConfig;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for U-Verify one-key (carrier) login (no carrier service here: one-key login is unavailable). Every
 * request answers on the main thread with a failure as the SDK reports it without a cellular connection: the token
 * listener's onTokenFailed with UMTokenRet JSON code "600008"; the pre-login listener's onTokenFailed. No login page
 * is shown. Only a test's own call, {@link #setLoginToken(String)}, makes it available: checkEnvAvailable then
 * answers "600024" (supported), accelerateLoginPage succeeds, and getLoginToken hands back that token with code
 * "600000", so that the code after it can be tested.
 */
public class UMVerifyHelper {
    public static final String CODE_SUCCESS = "600000";
    public static final String CODE_ENV_AVAILABLE = "600024";
    public static final String CODE_NO_CELLULAR = "600008";

    private static String fedToken;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, UMAuthRegisterViewConfig> registerViews = new LinkedHashMap<>();
    private UMTokenResultListener tokenListener;
    private UMAuthUIControlClickListener uiClickListener;
    private UMAuthUIConfig authUIConfig;
    private String authSDKInfo;
    private boolean loggerEnabled;

    /** Test hook: one-key login becomes available and hands back this token; null: unavailable again. */
    public static void setLoginToken(String token) {
        fedToken = token;
    }

    private UMVerifyHelper(UMTokenResultListener listener) {
        this.tokenListener = listener;
    }

    public static UMVerifyHelper getInstance(Context context, UMTokenResultListener listener) {
        return new UMVerifyHelper(listener);
    }

    public void setAuthSDKInfo(String info) {
        this.authSDKInfo = info;
    }

    public void setAuthListener(UMTokenResultListener listener) {
        this.tokenListener = listener;
    }

    public void setLoggerEnable(boolean enabled) {
        this.loggerEnabled = enabled;
    }

    public void setUIClickListener(UMAuthUIControlClickListener listener) {
        this.uiClickListener = listener;
    }

    public void setAuthUIConfig(UMAuthUIConfig config) {
        this.authUIConfig = config;
    }

    public void addAuthRegistViewConfig(String viewId, UMAuthRegisterViewConfig config) {
        registerViews.put(viewId, config);
    }

    public void removeAuthRegisterViewConfig() {
        registerViews.clear();
    }

    public void removeAuthRegisterXmlConfig() {
    }

    public void checkEnvAvailable(int type) {
        if (fedToken != null) {
            answerToken(true, ret(CODE_ENV_AVAILABLE, "终端支持认证", null));
        } else {
            answerToken(false, unavailable());
        }
    }

    public void accelerateLoginPage(int timeout, final UMPreLoginResultListener listener) {
        if (listener == null) {
            return;
        }
        final boolean available = fedToken != null;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (available) {
                    listener.onTokenSuccess("CMCC");
                } else {
                    listener.onTokenFailed("", unavailable());
                }
            }
        });
    }

    public void getLoginToken(Context context, int timeout) {
        if (fedToken != null) {
            answerToken(true, ret(CODE_SUCCESS, "获取token成功", fedToken));
        } else {
            answerToken(false, unavailable());
        }
    }

    public void hideLoginLoading() {
    }

    public void quitLoginPage() {
    }

    private void answerToken(final boolean success, final String ret) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (tokenListener == null) {
                    return;
                }
                if (success) {
                    tokenListener.onTokenSuccess(ret);
                } else {
                    tokenListener.onTokenFailed(ret);
                }
            }
        });
    }

    private static String unavailable() {
        return ret(CODE_NO_CELLULAR, "蜂窝网络未开启或不稳定", null);
    }

    private static String ret(String code, String msg, String token) {
        JSONObject json = new JSONObject();
        json.put("code", code);
        json.put("msg", msg);
        if (token != null) {
            json.put("token", token);
        }
        return json.toJSONString();
    }
}
