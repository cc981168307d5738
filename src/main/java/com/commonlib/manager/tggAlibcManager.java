package com.commonlib.manager;

import android.content.Context;

import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.commonlib.util.ToastUtils;

/**
 * Alibaba Baichuan (Taobao login and opening Taobao goods). The Baichuan SDK is not available here: nobody is
 * logged in to Taobao, a login fails, and goods can't be opened through it.
 */
public class tggAlibcManager {

    private static final String NOT_AVAILABLE = "淘宝服务不可用";
    private final Context context;

    public interface OnLoginCallback {
        void onSuccess();

        void onFailure();
    }

    private tggAlibcManager(Context context) {
        this.context = context;
    }

    public static tggAlibcManager getInstance(Context context) {
        return new tggAlibcManager(context);
    }

    public boolean isLogin() {
        return false;
    }

    public void login(OnLoginCallback callback) {
        if (callback != null) {
            callback.onFailure();
        }
    }

    public void logout(AlibcLoginCallback callback) {
        if (callback != null) {
            callback.onFailure(-1, NOT_AVAILABLE);
        }
    }

    public void openUrl(String url) {
        ToastUtils.show(context, NOT_AVAILABLE);
    }

    public void openDetailById(String itemId) {
        ToastUtils.show(context, NOT_AVAILABLE);
    }

    public void openDetailByUrl(String url) {
        ToastUtils.show(context, NOT_AVAILABLE);
    }

    public void openTaobaoAppById(String itemId) {
        ToastUtils.show(context, NOT_AVAILABLE);
    }

    public void openTaobaoAppByUrl(String url) {
        ToastUtils.show(context, NOT_AVAILABLE);
    }
}
