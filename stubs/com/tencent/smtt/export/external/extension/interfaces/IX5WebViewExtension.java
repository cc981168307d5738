package com.tencent.smtt.export.external.extension.interfaces;

/**
 * Stand-in for the Tencent X5 engine's view extension (no X5 kernel here). The stand-in WebView always runs on the
 * platform WebView, so getX5WebViewExtension() returns null, as X5 does when its kernel is not loaded.
 */
public interface IX5WebViewExtension {
    void setHorizontalScrollBarEnabled(boolean enabled);

    void setVerticalScrollBarEnabled(boolean enabled);
}
