package com.umeng.umverify.listener;

import android.content.Context;

/** Stand-in for U-Verify's login-page click listener (no carrier one-key login here; no login page is shown). */
public interface UMAuthUIControlClickListener {
    void onClick(String code, Context context, String jsonString);
}
