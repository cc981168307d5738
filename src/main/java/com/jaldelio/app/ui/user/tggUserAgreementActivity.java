/*
 * Shows a rule or agreement page in a WebView. The page type comes from the launching intent's
 * "INTENT_TYPE" extra, and RequestManager fetches the content for that type. On success the
 * callback sets the title and loads the content as HTML. Back presses move back through the
 * WebView's history before they close the screen, and the screen reports resume and pause to the
 * statistics manager under one name.
 */
package com.jaldelio.app.ui.user;

import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.commonlib.BaseActivity;
import com.commonlib.manager.tggStatisticsManager;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.util.StringUtils;
import com.commonlib.widget.TitleBar;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.tggRuleContentEntity;
import com.jaldelio.app.manager.RequestManager;

/**
 * 用户协议
 */
public class tggUserAgreementActivity extends BaseActivity {
    @BindView(R.id.mytitlebar)
    TitleBar titleBar;
    @BindView(R.id.webview)
    WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.tggactivity_user_agreement;
    }


    @Override
    protected void initView() {
        titleBar.setFinishActivity(tggUserAgreementActivity.this);
        // The title starts empty and is replaced once the content arrives.
        titleBar.setTitle("");

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        // Returning true after loadUrl keeps tapped links inside this WebView, so each link adds
        // to the history that onBackPressed walks back through.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String request) {
                view.loadUrl(request);
                return true;
            }
        });
    }

    @Override
    protected void initData() {
        loadRuleContent();
        initWidgets();
    }

    private void loadRuleContent() {
        final String type = getIntent().getStringExtra("INTENT_TYPE");
        RequestManager.ruleContent(type, new SimpleHttpCallback<tggRuleContentEntity>(this.mContext) {
            @Override
            public void success(tggRuleContentEntity entity) {
                // The "teamExplain" type always gets a fixed title. Any other type, including a
                // missing extra, uses the entity's name, and a null name gives an empty title.
                if (TextUtils.equals(type, "teamExplain")) {
                    titleBar.setTitle("名词解释");
                } else {
                    titleBar.setTitle(StringUtils.nullToEmpty(entity.getName()));
                }
                // Null content becomes an empty string, which wrapHtml returns unchanged, so the
                // WebView gets an empty page.
                webView.loadDataWithBaseURL(null, wrapHtml(StringUtils.nullToEmpty(entity.getContent())), "text/html", "UTF-8", null);
            }
        });
    }

    /**
     * Wraps a bare HTML fragment in a page with a mobile viewport.
     */
    private String wrapHtml(String html) {
        // Empty input stays empty instead of becoming an empty wrapped page.
        if (TextUtils.isEmpty(html)) {
            return "";
        }
        // The check looks for the exact lowercase tag "<html>", so a page that starts with
        // "<HTML>" or "<html lang=...>" is wrapped as if it were a fragment.
        if (!html.contains("<html>")) {
            return "<html><head><meta name= \"viewport\" content= \"width=device-width," +
                    " initial-scale=1.0, maximum-scale=1.0, user-scalable=0\"></head><body>" + html + "</body></html>";
        }
        return html;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resume and pause pass the same screen name, so both events refer to this one screen.
        tggStatisticsManager.onResume(this.mContext, "UserAgreementActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        tggStatisticsManager.onPause(this.mContext, "UserAgreementActivity");
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    private void initWidgets() {
        initListeners();
        setupData();
        initObservers();
        initExtras();
    }

    private void initListeners() {

    }

    private void setupData() {

    }

    private void initObservers() {

    }

    private void initExtras() {

    }

    @Override
    protected boolean useStatusBarColor() {
        return false;
    }
}
