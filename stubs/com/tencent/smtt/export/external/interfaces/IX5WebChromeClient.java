package com.tencent.smtt.export.external.interfaces;

/** Stand-in for the Tencent X5 engine's chrome-client interface (no X5 kernel here; the platform WebView serves). */
public interface IX5WebChromeClient {
    interface CustomViewCallback {
        void onCustomViewHidden();
    }
}
