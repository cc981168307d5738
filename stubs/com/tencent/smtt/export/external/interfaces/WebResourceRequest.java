package com.tencent.smtt.export.external.interfaces;

import android.net.Uri;

/** Stand-in for the Tencent X5 engine's WebResourceRequest (no X5 kernel here): wraps the platform request. */
public interface WebResourceRequest {
    Uri getUrl();

    boolean isForMainFrame();
}
