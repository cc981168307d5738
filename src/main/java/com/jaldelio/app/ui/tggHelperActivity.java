/*
 * Displays help text as HTML in a web view under a title taken from the launching Intent. The
 * REQUEST extra selects the source: 0, also the default when absent, renders the CONTENT extra
 * directly, while 1 fetches partner help text from the server and renders it when the request
 * succeeds.
 */
package com.jaldelio.app.ui;

import android.content.Intent;
import android.graphics.Color;

import butterknife.BindView;

import com.commonlib.BaseActivity;
import com.commonlib.manager.tggStatisticsManager;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.util.StringUtils;
import com.commonlib.widget.TitleBar;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.zongdai.tggAgentHelperEntity;
import com.jaldelio.app.manager.RequestManager;
import com.jaldelio.app.ui.webview.widget.tggCommWebView;
import com.tencent.smtt.sdk.WebSettings;

/**
 * 帮助界面
 */
public class tggHelperActivity extends BaseActivity {
    @BindView(R.id.mytitlebar)
    TitleBar mytitlebar;
    @BindView(R.id.webview)
    tggCommWebView webview;

    private int requestType;

    @Override
    protected int getLayoutId() {
        return R.layout.tggactivity_helper;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        // Any other REQUEST value reaches loadContent, which matches only 1, so for example 2
        // leaves the page empty.
        requestType = intent.getIntExtra("REQUEST", 0);
        String title = intent.getStringExtra("TITLE");
        String content = intent.getStringExtra("CONTENT");
        WebSettings settings = webview.getSettings();
        // Zoom support, the largest text size and a 250 percent text zoom make the HTML render
        // well above default size.
        settings.setSupportZoom(true);
        settings.setTextSize(WebSettings.TextSize.LARGEST);
        settings.setTextZoom(250);
        mytitlebar.setFinishActivity(this);
        mytitlebar.setTitle(StringUtils.nullToEmpty(title));
        webview.setBackgroundColor(Color.parseColor("#ffffff"));
        if (requestType == 0) {
            // A null CONTENT becomes an empty string and is loaded as an empty page.
            webview.loadDataWithBaseURL(null, StringUtils.nullToEmpty(content), "text/html", "UTF-8", null);
        } else {
            loadContent();
        }
    }

    @Override
    protected void initData() {
        initListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        tggStatisticsManager.onResume(mContext, "HelperActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        tggStatisticsManager.onPause(mContext, "HelperActivity");
    }

    /**
     * 加载页面内容
     */
    private void loadContent() {
        if (requestType == 1) {
            loadAgentHelp();
        }
    }

    /**
     * 加载合伙人帮助内容
     */
    private void loadAgentHelp() {
        RequestManager.getAgentHelp(new SimpleHttpCallback<tggAgentHelperEntity>(mContext) {
            @Override
            public void success(tggAgentHelperEntity taskCenterEntity) {
                super.success(taskCenterEntity);
                // A null rule message is rendered as an empty page; on error the web view is left
                // untouched and only the base callback's error handling runs.
                webview.loadDataWithBaseURL(null, StringUtils.nullToEmpty(taskCenterEntity.getPartner_settle_rule_msg()), "text/html", "UTF-8", null);
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
            }
        });
    }

    private void initListeners() {
    }
}
