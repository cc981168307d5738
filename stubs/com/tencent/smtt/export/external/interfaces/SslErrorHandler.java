package com.tencent.smtt.export.external.interfaces;

/** Stand-in for the Tencent X5 engine's SslErrorHandler (no X5 kernel here): wraps the platform WebView's handler. */
public interface SslErrorHandler {
    void proceed();

    void cancel();
}
