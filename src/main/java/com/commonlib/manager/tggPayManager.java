package com.commonlib.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.commonlib.entity.eventbus.tggPayResultMsg;
import com.commonlib.entity.tggPayInfoBean;
import com.commonlib.util.JsonUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * BILLING STAND-IN for Alipay and WeChat Pay (their SDKs and apps are not available here). Every payment answers
 * as not paid: code -1, "支付取消", to the listener and as a tggPayResultMsg on the event bus, the way the SDKs
 * report a cancelled payment. Only a test may make it answer otherwise, through setStandInResult.
 */
public class tggPayManager {

    public static final int PAY_SUCCESS = 1;
    public static final int PAY_CANCEL = -1;

    private static int standInCode = PAY_CANCEL;
    private static String standInMsg = "支付取消";

    public interface PayListener {
        void onResult(int code, String msg);
    }

    /** For tests: the answer of every following payment (code 1 paid, -1 cancelled, other failed). */
    public static void setStandInResult(int code, String msg) {
        standInCode = code;
        standInMsg = msg;
    }

    /** Back to the default answer: not paid, "支付取消". */
    public static void resetStandInResult() {
        setStandInResult(PAY_CANCEL, "支付取消");
    }

    /** Alipay with the order string the server signed. */
    public static void aliPay(Context context, String orderInfo, PayListener listener) {
        answer(listener);
    }

    /** WeChat Pay with the pay request the server signed. */
    public static void wxPay(Context context, tggPayInfoBean payInfo, PayListener listener) {
        answer(listener);
    }

    /** WeChat Pay with the pay request as the server's JSON. */
    public static void wxPay(Context context, String payInfoJson, PayListener listener) {
        answer(listener);
    }

    private static void answer(final PayListener listener) {
        final int code = standInCode;
        final String msg = standInMsg;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onResult(code, msg);
                }
                EventBus.getDefault().post(JsonUtils.<tggPayResultMsg>fromJson(
                        "{\"payResult\":" + code + ",\"resultMsg\":" + com.alibaba.fastjson.JSON.toJSONString(msg) + "}",
                        tggPayResultMsg.class));
            }
        });
    }
}
