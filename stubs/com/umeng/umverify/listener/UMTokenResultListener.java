package com.umeng.umverify.listener;

/** Stand-in for U-Verify's token listener (no carrier one-key login here); see UMVerifyHelper. Both get UMTokenRet JSON. */
public interface UMTokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
