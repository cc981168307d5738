/*
 * Sets up a DSBridge web view: the constructor applies its settings, registers tggJsBridgeApi
 * without a namespace, and installs a WebViewClient and a WebChromeClient. Both clients read the
 * webViewListener field each time an event comes in, so a listener set after construction still
 * gets every later event. A page's file chooser is launched from the host activity and at most one
 * is kept pending; the host must pass its onActivityResult to handleActivityResult, or the page
 * never gets its answer.
 */
package com.jaldelio.app.ui.webview.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;

import com.commonlib.config.CommonConstants;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import wendu.dsbridge.CompletionHandler;
import wendu.dsbridge.DWebView;

/**
 * The app's web view: a DSBridge web view with the app's settings and its JS bridge (tggJsBridgeApi, the default
 * namespace). What happens in it (page finished, title, progress, links, errors, file choosers, full-screen videos)
 * and what the page's script asks through the bridge go to its WebViewListener.
 */
public class tggCommWebView extends DWebView {

    /** The request code of a page's file chooser; the activity hands its result to handleActivityResult. */
    public static final int REQUEST_FILE_CHOOSER = 0x7101;

    /**
     * Starts as a no-op listener and is never null, so the forwarding callbacks below need no null
     * checks.
     */
    private WebViewListener webViewListener = new WebViewListener();
    /**
     * The page's pending chooser callback; it is null when no chooser is open.
     */
    private ValueCallback<Uri[]> filePathCallback;

    public tggCommWebView(Context context) {
        this(context, null);
    }

    public tggCommWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setUserAgentString(CommonConstants.getUserAgent());
        // A null namespace registers the object in the default namespace, so the page calls its
        // methods without a prefix.
        addJavascriptObject(new tggJsBridgeApi(context, this), null);
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The default listener returns false, so the web view loads the link itself; a
                // listener that returns true keeps it from loading.
                return webViewListener.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                webViewListener.onPageFinished(url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                webViewListener.onReceivedError(errorCode, description, failingUrl);
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                webViewListener.onProgressChanged(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                webViewListener.onReceivedTitle(title);
            }

            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
                webViewListener.onShowCustomView(view, callback);
            }

            @Override
            public void onHideCustomView() {
                webViewListener.onHideCustomView();
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> callback, FileChooserParams params) {
                // A chooser needs an activity to start from; returning false tells the web view
                // that no chooser was shown.
                Activity activity = activity();
                if (activity == null) {
                    return false;
                }
                // If an earlier chooser is still pending, it is answered with null first, so that
                // page is not left waiting forever.
                if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(null);
                }
                filePathCallback = callback;
                try {
                    // If nothing can handle the chooser intent, the exception is caught, the
                    // pending callback is dropped, and false is returned.
                    activity.startActivityForResult(params.createIntent(), REQUEST_FILE_CHOOSER);
                } catch (Exception e) {
                    filePathCallback = null;
                    return false;
                }
                return true;
            }
        });
    }

    public void setWebViewListener(WebViewListener listener) {
        // Passing null restores a fresh no-op listener, which keeps the field non-null.
        this.webViewListener = listener == null ? new WebViewListener() : listener;
    }

    /**
     * This is package-private, so only classes in this package can read the current listener.
     */
    WebViewListener getWebViewListener() {
        return webViewListener;
    }

    /** The activity's onActivityResult: hands a file chooser's result to the page. */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for other request codes, or results that arrive with no chooser pending, are
        // ignored.
        if (requestCode != REQUEST_FILE_CHOOSER || filePathCallback == null) {
            return;
        }
        Uri[] result = null;
        // Only a single picked file is passed on; a cancel or an empty result answers null, for
        // example RESULT_CANCELED gives null.
        if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            result = new Uri[]{data.getData()};
        }
        filePathCallback.onReceiveValue(result);
        // The callback is cleared after its one answer, so a repeated result is never delivered
        // twice.
        filePathCallback = null;
    }

    /**
     * Walks the ContextWrapper chain, for example a theme wrapper around an activity, down to the
     * first Activity; it returns null if there is none.
     */
    private Activity activity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** What the page's holder hears of the web view and of the page's script; each does nothing unless overridden. */
    public static class WebViewListener {
        public void onPageFinished(String url) {
        }

        /**
         * Returning true means the listener has handled the URL and the web view will not load it.
         */
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return false;
        }

        public void onReceivedError(int statusCode, String data, String url) {
        }

        public void onProgressChanged(int progress) {
        }

        public void onReceivedTitle(String data) {
        }

        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
        }

        public void onHideCustomView() {
        }

        public void onResumeHandler(CompletionHandler handler) {
        }

        public void onSaveUserInfo(String extData, CompletionHandler handler) {
        }

        public void onBindWechat() {
        }

        public void onChooseAddress(CompletionHandler handler) {
        }

        public void onBeian(CompletionHandler handler) {
        }

        public void onWxPayState(Object data) {
        }

        public void onLoginSuccessListener(tggJsBridgeApi.LoginSuccessListener listener) {
        }

        public void onScanCodeListener(tggJsBridgeApi.ScanCodeListener listener) {
        }

        public void onCheckLocationListener(tggJsBridgeApi.CheckLocationListener listener) {
        }

        public void onTitleState(Object extData) {
        }

        public void onNewPageState(boolean isNewPage) {
        }

        public void onDismissLoading() {
        }

        public void onSavePics(Object data) {
        }

        public void onPay(Object data, tggJsBridgeApi.PayResultListener payListener) {
        }

        public void onShowDialog(int type, Object data, tggJsBridgeApi.DialogClickListener listener) {
        }
    }
}
