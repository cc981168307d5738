package com.umeng.umverify.listener;

/** Stand-in for U-Verify's pre-login listener (no carrier one-key login here); see UMVerifyHelper. */
public interface UMPreLoginResultListener {
    void onTokenSuccess(String vendor);

    void onTokenFailed(String vendor, String ret);
}
