package com.umeng.umverify.listener;

import android.content.Context;

/** Stand-in for U-Verify's custom-view click callback (no carrier one-key login here; no login page is shown). */
public interface UMCustomInterface {
    void onClick(Context context);
}
