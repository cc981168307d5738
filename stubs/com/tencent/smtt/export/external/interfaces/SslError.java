package com.tencent.smtt.export.external.interfaces;

/** Stand-in for the Tencent X5 engine's SslError (no X5 kernel here): wraps the platform WebView's SSL error. */
public interface SslError {
    int getPrimaryError();

    String getUrl();
}
