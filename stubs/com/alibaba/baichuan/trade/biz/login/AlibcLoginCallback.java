package com.alibaba.baichuan.trade.biz.login;

/** Stand-in for Alibaba Baichuan's sign-in callback (the Baichuan SDK is not installed here). */
public interface AlibcLoginCallback {
    void onSuccess(int code, String userId, String nick);

    void onFailure(int code, String msg);
}
