package com.tencent.smtt.sdk;

/** Stand-in for the Tencent X5 engine's ValueCallback (no X5 kernel here): the platform callback under X5's name. */
public interface ValueCallback<T> extends android.webkit.ValueCallback<T> {
    @Override
    void onReceiveValue(T value);
}
