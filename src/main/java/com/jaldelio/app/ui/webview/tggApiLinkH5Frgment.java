/*
 * Shows a web page inside a tab using tggCommWebView. initView reads the URL and the ext data from
 * the arguments and may show a spacer the height of the status bar; the page itself loads only in
 * lazyInitData. Activity results reaching the fragment are passed on to the web view.
 */
package com.jaldelio.app.ui.webview;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.commonlib.base.tggBasePageFragment;
import com.commonlib.util.ScreenUtils;
import com.commonlib.util.StringUtils;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.comm.tggH5TittleStateBean;
import com.jaldelio.app.ui.webview.widget.tggCommWebView;
import com.jaldelio.app.ui.webview.widget.tggJsUtils;

/**
 * A tab's web page: loads its URL in the app's web view (with its JS bridge) the first time the tab is shown.
 * Its param is the H5 page's ext data: without the native header, statusBarAppearance 0 keeps the status bar's
 * height above the page.
 */
public class tggApiLinkH5Frgment extends tggBasePageFragment {

    /**
     * Read from the arguments in initView and loaded in lazyInitData.
     */
    private String h5Url;
    private String extData;
    /**
     * Null until initView, which is why onActivityResult checks it.
     */
    private tggCommWebView webView;

    public tggApiLinkH5Frgment() {
    }

    public tggApiLinkH5Frgment(String url, String param) {
        Bundle bundle = new Bundle();
        bundle.putString("H5_URL", url);
        bundle.putString("EXT_DATA", param);
        setArguments(bundle);
    }

    /**
     * The flag is ignored; the same as the two-argument constructor.
     */
    public tggApiLinkH5Frgment(String url, String param, boolean isHomeTab) {
        this(url, param);
    }

    /**
     * pageType is ignored as well.
     */
    public tggApiLinkH5Frgment(String url, String param, String pageType) {
        this(url, param);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.tggfragment_api_link_h5;
    }

    @Override
    protected void initView(View view) {
        h5Url = getArguments().getString("H5_URL");
        extData = getArguments().getString("EXT_DATA");
        webView = view.findViewById(R.id.webView);
        tggH5TittleStateBean stateBean = tggJsUtils.parseTitleStateBean(extData);
        // The spacer appears only when the ext data parses, native_headershow isn't "1", and
        // statusBarAppearance is 0; otherwise it keeps the layout's own visibility.
        if (stateBean != null && !"1".equals(stateBean.getNative_headershow()) && stateBean.getStatusBarAppearance() == 0) {
            View statusbar_bg = view.findViewById(R.id.statusbar_bg);
            statusbar_bg.getLayoutParams().height = ScreenUtils.getStatusBarHeight(mContext);
            statusbar_bg.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void lazyInitData() {
        // A null URL is loaded as an empty string rather than passed as null.
        webView.loadUrl(StringUtils.nullToEmpty(h5Url));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results arriving before the view exists are not forwarded.
        if (webView != null) {
            webView.handleActivityResult(requestCode, resultCode, data);
        }
    }
}
