package com.umeng.commonsdk.listener;

/** Stand-in for Umeng common's OAID listener (no Umeng service here): receives the device's OAID, if any. */
public interface OnGetOaidListener {
    void onGetOaid(String oaid);
}
