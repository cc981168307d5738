package com.jaldelio.app.ui.webview.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import wendu.dsbridge.DWebView;

/**
 * The app's web view (a DSBridge web view): tells its listener when a page has finished loading.
 */
public class tggCommWebView extends DWebView {

    private WebViewListener webViewListener;

    public tggCommWebView(Context context) {
        this(context, null);
    }

    public tggCommWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                if (webViewListener != null) {
                    webViewListener.onPageFinished(url);
                }
            }
        });
    }

    public void setWebViewListener(WebViewListener listener) {
        this.webViewListener = listener;
    }

    /** What the page's holder hears of the web view. */
    public static class WebViewListener {
        public void onPageFinished(String url) {
        }
    }
}
