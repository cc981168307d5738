/*
 * Opens a shopping link handed in through the intent and sends it either to the app's native goods
 * page or to an X5 web view. initView reads the intent extras into fields, sets up the web view
 * and applies an optional title-bar style. initData then either asks the server for an activity
 * link, when is_activities is set, or checks the start URL with interceptJumpUrl before loading
 * it. MyWebViewClient runs each in-page navigation through the same interceptJumpUrl, so goods
 * links are caught at start and while browsing. Taobao short links are resolved asynchronously
 * through matchGoodsUrl and its callback class.
 */
package com.jaldelio.app.ui.webview;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.commonlib.BaseActivity;
import com.commonlib.config.CommonConstants;
import com.commonlib.manager.tggAlibcManager;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.util.AppCheckUtils;
import com.commonlib.util.CheckBeiAnUtils;
import com.commonlib.util.ScreenUtils;
import com.commonlib.util.StringUtils;
import com.commonlib.util.ToastUtils;
import com.commonlib.widget.RoundGradientView;
import com.commonlib.widget.WebviewTitleBar;
import com.commonlib.widget.progress.HProgressBarLoading;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.app.tggDataokeGoodsInfoEntity;
import com.jaldelio.app.entity.comm.tggH5TittleStateBean;
import com.jaldelio.app.entity.comm.tggTbActivitiesEntity;
import com.jaldelio.app.entity.tggSuningInfoBean;
import com.jaldelio.app.manager.PageManager;
import com.jaldelio.app.manager.RequestManager;
import com.jaldelio.app.manager.tggH5LocalResourceManager;
import com.jaldelio.app.ui.webview.widget.tggJsUtils;
import com.tencent.smtt.export.external.extension.interfaces.IX5WebViewExtension;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 阿里商品链接跳转页
 */
public class tggAlibcLinkH5Activity extends BaseActivity {

    @BindView(R.id.statusbar_bg)
    RoundGradientView statusbar_bg;
    @BindView(R.id.web_progress)
    HProgressBarLoading mTopProgress;
    @BindView(R.id.webview_title_bar)
    WebviewTitleBar titleBar;
    @BindView(R.id.webview_alibc)
    WebView webView;
    @BindView(R.id.ll_webview_title_bar)
    View ll_webview_title_bar;


    /**
     * Start URL from the h5_url extra, never null; requestActivitiesUrl overwrites it with the
     * server's link.
     */
    protected String url;

    private int shopType; // 1: 淘宝， 2：天猫
    /**
     * When true, interceptJumpUrl returns false at once, so every link loads in the web view.
     */
    private boolean notHookUrl; // 不劫持商品链接
    private boolean isActivities; // 是否活动页
    private String activitiesId;
    /**
     * Passed to applyH5TitleStyle as title-style JSON in every case; in activity mode initData
     * also reads it as the platform code.
     */
    private String extData;
    /**
     * Initial title from the intent; matchGoodsUrl also uses it as the page title when an
     * unmatched short link opens as a plain page.
     */
    String title;
    @Override
    protected int getLayoutId() {
        return R.layout.tggactivity_h5_alibc_link2;
    }

    @Override
    protected void initView() {
        setStatusBarStyle(3);
        // nullToEmpty keeps url and extData non-null, so the later startsWith, contains and string
        // switch calls never get a null string.
        url = StringUtils.nullToEmpty(getIntent().getStringExtra("h5_url"));
        extData = StringUtils.nullToEmpty(getIntent().getStringExtra("h5_ext_data"));
        title = getIntent().getStringExtra("h5_tittle");
        shopType = getIntent().getIntExtra("h5_shop_type", 0);
        notHookUrl = getIntent().getBooleanExtra("not_hook_url", false);
        isActivities = getIntent().getBooleanExtra("is_activities", false);
        activitiesId = getIntent().getStringExtra("activities_id");

        WebSettings webSettings = webView.getSettings();
        //允许js自动打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(true);
        // 41943040 bytes is 40 × 1024 × 1024, a 40 MiB cache limit.
        webSettings.setAppCacheMaxSize(41943040L);

        webSettings.setAllowFileAccess(true);
        webSettings.setLoadsImagesAutomatically(true);

        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDefaultTextEncodingName("utf-8");

        webSettings.setJavaScriptEnabled(true);

        webSettings.setUserAgentString(CommonConstants.getUserAgent());

        // getX5WebViewExtension may return null, and the check skips the scroll-bar settings in
        // that case.
        IX5WebViewExtension x5WebViewExtension = webView.getX5WebViewExtension();
        if(x5WebViewExtension != null){
            x5WebViewExtension.setHorizontalScrollBarEnabled(false);// 是否显示滚动条
            x5WebViewExtension.setVerticalScrollBarEnabled(false);
        }

        titleBar.setTitle(title);
        titleBar.setFinishActivity(this);
        titleBar.setOnTitleButtonClickListener(new WebviewTitleBar.OnTitleButtonListener() {
            @Override
            public void onRefreshClick() {
                webView.reload();
            }

            @Override
            public void onBackClick() {
                // Back in the title bar behaves like the system back key: it takes one history
                // step, or it leaves the page.
                goBackOrExit();
            }

            @Override
            public void onCloseClick() {
                finish();
            }
        });

        // 设置setWebChromeClient对象
        webView.setWebChromeClient(new MyChromeClient());
        // MyWebViewClient sends each in-page navigation through interceptJumpUrl.
        webView.setWebViewClient(new MyWebViewClient());
        applyH5TitleStyle(extData);
        initPageModules();
    }

    /**
     * Parses the title-bar JSON with tggJsUtils.parseTitleStateBean and does nothing when that
     * yields null. titleName replaces the intent title only when it is non-empty. isHideCloseBt
     * and isHideRefreshBt equal to 0 keep their buttons visible, and the first button is always
     * shown.
     */
    private void applyH5TitleStyle(Object titleJson) {
        if (titleJson == null) {
            return;
        }
        tggH5TittleStateBean stateBean = tggJsUtils.parseTitleStateBean(titleJson.toString());
        if (stateBean != null) {
            String native_headershow = stateBean.getNative_headershow();

            String top_link_image = stateBean.getTop_link_image();
            String str_link_color = stateBean.getStr_link_color();
            String end_link_color = stateBean.getEnd_link_color();
            String native_top_words_color = stateBean.getNative_top_words_color();
            String topstyle = StringUtils.nullToEmpty(stateBean.getTopstyle());

            String titleName = StringUtils.nullToEmpty(stateBean.getTitleName());
            int isHideCloseBt = stateBean.getIsHideCloseBt();
            int isHideRefreshBt = stateBean.getIsHideRefreshBt();

            int statusBarAppearance = stateBean.getStatusBarAppearance();
            if (!TextUtils.isEmpty(titleName)) {
                titleBar.setTitle(titleName);
            }
            titleBar.setButtonsVisible(true, isHideCloseBt == 0, isHideRefreshBt == 0);
            // topstyle picks the header background. "topimg" needs a non-empty image URL, and
            // "topcolor" uses the start and end gradient colours. Any other value leaves the bar
            // unchanged.
            if ("topimg".equals(topstyle)) {
                if (!TextUtils.isEmpty(top_link_image)) {
                    titleBar.setTopImage(top_link_image, native_top_words_color);
                }
            } else if ("topcolor".equals(topstyle)) {
                titleBar.setTopGradient(str_link_color, end_link_color, native_top_words_color);
            }
            // Only the exact string "1" keeps the native bar. Any other value, null included,
            // hides it so the page draws its own header.
            if ("1".equals(native_headershow)) { // 使用原生标题栏
                ll_webview_title_bar.setVisibility(View.VISIBLE);
                statusbar_bg.setVisibility(View.GONE);
            } else { // 使用H5标题栏
                ll_webview_title_bar.setVisibility(View.GONE);
                // statusBarAppearance 0 reserves a strip above the page, sized to the system
                // status-bar height. Any other value hides the strip.
                if (statusBarAppearance == 0) {
                    statusbar_bg.getLayoutParams().height = ScreenUtils.getStatusBarHeight(mContext);
                    statusbar_bg.setVisibility(View.VISIBLE);
                } else {
                    statusbar_bg.setVisibility(View.GONE);
                }
                // Both gradient ends are needed; if either is missing, the strip is painted plain
                // white.
                if (!TextUtils.isEmpty(str_link_color) && !TextUtils.isEmpty(end_link_color)) {
                    statusbar_bg.setGradientColor(str_link_color, end_link_color);
                } else {
                    statusbar_bg.setGradientColor("#FFFFFF", "#FFFFFF");
                }
            }

        }
    }

    /**
     * Uses the back-forward list index. Index 0 means the first loaded page is showing, so the
     * activity closes. For example, after following one in-page link the index is 1, and back
     * returns to the start page.
     */
    private void goBackOrExit() {
        int currentIndex = webView.copyBackForwardList().getCurrentIndex();
        if (currentIndex > 0) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void initData() {
        // Activity mode ignores the start URL and waits for the server to supply one. Otherwise
        // the start URL is first checked for a known goods link.
        if (isActivities) {
            // Here extData is the platform code. Codes 3, 4 and 9 send the request directly, and 1
            // must pass CheckBeiAnUtils first. Any other value is parsed as a number, and a value
            // that is not numeric becomes 0.
            switch (extData) {
                case "3": // 京东活动
                    requestActivitiesUrl(3);
                    break;
                case "1": // 淘宝活动
                    // For Taobao, the link request is made only inside onPass, after
                    // CheckBeiAnUtils has run its check with the loading callbacks given here.
                    CheckBeiAnUtils.getInstance().checkBeiAn(mContext, 1, new CheckBeiAnUtils.BeiAnListener() {
                        @Override
                        public boolean isChecked() {
                            return false;
                        }

                        @Override
                        public void showLoading() {
                            showProgressDialog();
                        }

                        @Override
                        public void dismissLoading() {
                            dismissProgressDialog();
                        }

                        @Override
                        public void onPass() {
                            requestActivitiesUrl(1);
                        }
                    });


                    break;
                case "4": // 拼多多活动
                    requestActivitiesUrl(4);
                    break;
                case "9": // 唯品会活动
                    requestActivitiesUrl(9);
                    break;
                default:
                    requestActivitiesUrl(StringUtils.toInt(extData, 0));
                    break;
            }
        } else {
            // A recognised goods link has already opened its native page, so this activity closes
            // instead of loading the URL. For dataoke links, the native page opens later, when the
            // detail request returns.
            if (interceptJumpUrl(webView, url)) {
                finish();
                return;
            }
            webView.loadUrl(url);
        }
    }

    /**
     * 请求活动转链URL
     *
     * @param shopType 1: 淘宝，3:京东，4：拼多多，9：唯品会
     */
    private void requestActivitiesUrl(final int shopType) {
        // The progress dialog is dismissed in both the success and error paths before anything
        // else runs.
        showProgressDialog();
        RequestManager.tbActivitiesUrl(activitiesId, shopType, new SimpleHttpCallback<tggTbActivitiesEntity>(mContext) {
            @Override
            public void success(tggTbActivitiesEntity entity) {
                super.success(entity);
                dismissProgressDialog();
                // Overwrites the field, so fallback loads and later reloads use the server's link.
                url = entity.getUrl();
                String dpUrl = entity.getDeeplinkUrl();
                // Without an H5 URL there is nothing to fall back on, so the page closes even if a
                // deep link was returned.
                if (TextUtils.isEmpty(url)) {
                    ToastUtils.show(context, "链接不可用");
                    finish();
                } else {
                    // 开始跳转页面
                    switch (shopType) {
                        case 9: // 唯品会
                            // Vipshop and Pinduoduo open their app through the deep link when it
                            // is installed; otherwise the H5 link loads here.
                            openAppOrLoadUrl(dpUrl, url, AppCheckUtils.PackNameValue.Vipshop);
                            break;
                        case 3: // 京东
                            PageManager.openJdUrl(context, url);
                            // finish is posted 1000 ms later instead of being called at once, so
                            // the hand-off starts before the activity goes.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    finish();
                                }
                            }, 1000);
                            break;
                        case 4: // 拼多多
                            openAppOrLoadUrl(dpUrl, url, AppCheckUtils.PackNameValue.PDD);
                            break;
                        case 1: // 阿里百川
                            tggAlibcManager.getInstance(context).openUrl(url);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    finish();
                                }
                            }, 1000);
                            break;
                        default:
                            // Any other platform code tries the deep link directly. If parsing or
                            // starting it throws, for example on a null deep link or when no app
                            // handles it, the H5 link loads in the web view instead.
                            try {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(dpUrl));
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        finish();
                                    }
                                }, 800);
                            } catch (Exception e) {
                                webView.loadUrl(url);
                            }
                            break;
                    }
                }
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                dismissProgressDialog();
                ToastUtils.show(context, "链接获取失败");
                finish();
            }
        });
    }

    /**
     * Needs both the app installed and a non-empty deep link. For example, if Pinduoduo is
     * installed but dpUrl is empty, h5Url still loads in the web view. After a launch, finish is
     * posted 800 ms later.
     */
    private void openAppOrLoadUrl(String dpUrl, String h5Url, AppCheckUtils.PackNameValue pn) {
        if (AppCheckUtils.isAppInstalled(mContext, pn) && !TextUtils.isEmpty(dpUrl)) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(dpUrl));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 800);
        } else {
            webView.loadUrl(h5Url);
        }
    }

    /**
     * Returns true when the link has been taken over, either by opening a native goods page or by
     * starting a lookup, so the web view must not load it. False lets loading go on. Checks run in
     * a fixed order (Taobao/Tmall, JD, goods_id pages, Vipshop, Suning, Kaola, dataoke), and the
     * first match wins. The view argument is not read.
     */
    public boolean interceptJumpUrl(WebView view, String url) {
        Log.d("hookJumpDetailsUrl", "newUrl==========" + url);
        // notHookUrl turns interception off entirely; links that do not start with "http" are left
        // to the caller's scheme handling.
        if (notHookUrl || !url.startsWith("http")) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String gid = "";
        // Any URL containing "taobao", "tmall" or "tb" enters this branch. It returns true only
        // when an id is found or the URL is a short link; otherwise it falls through to the later
        // checks.
        if (url.contains("taobao") || url.contains("tmall") || url.contains("tb")) {
            gid = uri.getQueryParameter("id");
            // The platform type is 2 for URLs containing "tmall" and 1 otherwise. A non-zero
            // h5_shop_type from the intent overrides it; for example, a tmall URL with
            // h5_shop_type 1 opens as type 1.
            int shopType = url.contains("tmall") ? 2 : 1;
            shopType = this.shopType == 0 ? shopType : this.shopType;
            if (!TextUtils.isEmpty(gid)) {
                PageManager.openCommodityDetail(mContext, gid, shopType);
                return true;
            } else { // URL中没有id参数时，从recoveryid片段中提取
                // Two id forms are tried in turn: first the percent-encoded marker, then its plain
                // "@1;recoveryid" form.
                gid = extractRecoveryIdUnderscore(url);
                if (!TextUtils.isEmpty(gid)) {
                    PageManager.openCommodityDetail(mContext, gid, shopType);
                    return true;
                } else {
                    gid = extractRecoveryIdAtSign(url);
                    if (!TextUtils.isEmpty(gid)) {
                        PageManager.openCommodityDetail(mContext, gid, shopType);
                        return true;
                    }
                    // Short links carry no id, so they are handed to matchGoodsUrl and counted as
                    // handled, although the answer arrives later.
                    if (url.contains("tb.cn") || url.contains("s.click.taobao.com")) {
                        matchGoodsUrl(url);
                        return true;
                    }
                }

            }
        }


        // For JD, the wareId query parameter wins. Otherwise, a path segment containing "htm"
        // gives the id as the text before its first dot; for example, ".../product/100012.html"
        // gives "100012". Ids containing "download" or "index" are skipped.
        if (url.contains("jd.")) {
            gid = uri.getQueryParameter("wareId");
            if (!TextUtils.isEmpty(gid)) {
                PageManager.openCommodityDetail(mContext, gid, 3);
                return true;
            }
            String urls[] = url.split("/");
            for (int j = 0; j < urls.length; j++) {
                if (urls[j].contains("htm") && urls[j].contains(".")) {
                    gid = urls[j].substring(0, urls[j].indexOf("."));
                    if (!TextUtils.isEmpty(gid) && !gid.contains("download") && !gid.contains("index")) {
                        PageManager.openCommodityDetail(mContext, gid, 3);
                        return true;
                    }
                }
            }
        }

        // 带goods_id参数的商品页
        gid = uri.getQueryParameter("goods_id");
        // Any URL containing "goods.htm" with a goods_id parameter opens as type 4. For example,
        // "...goods.html?goods_id=123" gives "123".
        if (url.contains("goods.htm") && !TextUtils.isEmpty(gid)) {
            PageManager.openCommodityDetail(mContext, gid, 4);
            return true;
        }


        // 唯品会
        if (url.contains("vip") && !url.contains("brand")) {
            // URLs containing "brand" are excluded. An empty result from extractVipGoodsId lets
            // the later checks run.
            gid = extractVipGoodsId(url);
            if (!TextUtils.isEmpty(gid)) {
                PageManager.openCommodityDetail(mContext, gid, 9);
                return true;
            }
        }

        // Suning opens with both goods and shop ids as type 12. Kaola below reuses the same bean
        // with only the goods id and an empty shop id, as type 11.
        if (url.contains("m.suning.com/product/")) {
            tggSuningInfoBean suningInfoBean = parseSuningInfo(url);
            if (suningInfoBean != null) {
                PageManager.openCommodityDetail(mContext, suningInfoBean.getGoodsId(), suningInfoBean.getShopId(), 12);
                return true;
            }
        }

        if (url.contains("goods.kaola.com/product/")) {
            tggSuningInfoBean suningInfoBean = parseKaolaInfo(url);
            if (suningInfoBean != null) {
                PageManager.openCommodityDetail(mContext, suningInfoBean.getGoodsId(), "", 11);
                return true;
            }
        }

        // 大淘客
        if (url.contains("dataoke")) {
            // The dataoke id is looked up through daTaoKeGoodsDetail, and the returned goods_id
            // opens as type 2. true is returned at once, before the answer arrives; on error only
            // a toast appears.
            gid = uri.getQueryParameter("id");
            if (!TextUtils.isEmpty(gid)) {
                RequestManager.daTaoKeGoodsDetail(gid, new SimpleHttpCallback<tggDataokeGoodsInfoEntity>(mContext) {
                    @Override
                    public void success(tggDataokeGoodsInfoEntity dataokeGoodsDetailsBean) {
                        super.success(dataokeGoodsDetailsBean);
                        String goodsId = dataokeGoodsDetailsBean.getGoods_id();
                        PageManager.openCommodityDetail(context, goodsId, 2);
                    }

                    @Override
                    public void error(int code, String msg) {
                        super.error(code, msg);
                        ToastUtils.show(context, msg);
                    }
                });
                return true;
            }
        }

        return false;
    }

    /** A Taobao short link: the server tells the goods it leads to; one it can't match opens as a plain link. */
    private void matchGoodsUrl(final String link) {
        // The listener must be set before hookGoodsUrl runs, because the callback calls it on both
        // success and error. An empty id, which error always sends, opens the link as a plain page
        // with the intent title. Otherwise the returned id and type open the goods page.
        TggAlibcLinkH5ActivityGoodsUrlMatchCallback callback = new TggAlibcLinkH5ActivityGoodsUrlMatchCallback();
        callback.listener = new OnMatchListener() {
            @Override
            public void onMatched(String id, int type) {
                if (TextUtils.isEmpty(id)) {
                    PageManager.openLinkPage(mContext, link, title, true);
                } else {
                    PageManager.openCommodityDetail(mContext, id, type);
                }
            }
        };
        RequestManager.hookGoodsUrl(link, callback);
    }

    private String extractRecoveryIdUnderscore(String url) {
        String regex = "_(\\d+)%401%3Brecoveryid";
        Pattern recoveryPattern = Pattern.compile(regex);
        Matcher matcher1 = recoveryPattern.matcher(url);
        if (matcher1.find()) {
            return matcher1.group().replace("_", "").replace("%401%3Brecoveryid", "");
        }
        return "";
    }

    /**
     * Same as above for the unencoded marker: "..._6523@1;recoveryid..." gives "6523".
     */
    private String extractRecoveryIdAtSign(String url) {
        String regex = "_(\\d+)@1;recoveryid";
        Pattern recoveryPattern = Pattern.compile(regex);
        Matcher matcher1 = recoveryPattern.matcher(url);
        if (matcher1.find()) {
            return matcher1.group().replace("_", "").replace("@1;recoveryid", "");
        }
        return "";
    }

    // 取以"-"分隔的URL片段中含".htm"的那段的文件名
    private String extractVipGoodsId(String url) {
        String strArray[] = url.split("-");
        if (strArray.length > 1) {
            for (int i = 0; i < strArray.length; i++) {
                if (strArray[i].contains(".htm")) {
                    String array1[] = strArray[i].split("\\.");
                    if (array1.length > 0) {
                        return array1[0];
                    }
                }
            }
        }
        return "";
    }

    /**
     * Takes the last two path segments before ".html" as the goods id and shop id. For example,
     * ".../product/shop7/123.html?src=a" gives goods "123" and shop "shop7". Returns null when
     * nothing follows ".html", because split drops the trailing empty string and leaves only one
     * piece.
     */
    private tggSuningInfoBean parseSuningInfo(String url) {
        if (url.contains(".html")) {
            tggSuningInfoBean suningInfoBean = new tggSuningInfoBean();
            String[] split = url.split(".html");
            if (split.length > 1) {
                String[] strings = split[0].split("/");
                if (strings.length > 1) {
                    String goodsId = strings[strings.length - 1];
                    String shopId = strings[strings.length - 2];
                    suningInfoBean.setGoodsId(goodsId);
                    suningInfoBean.setShopId(shopId);
                    return suningInfoBean;
                }
            }

        }
        return null;
    }

    /**
     * Same split as parseSuningInfo, but keeps only the last segment as the goods id. For example,
     * ".../product/789.html?x=1" gives "789".
     */
    private tggSuningInfoBean parseKaolaInfo(String url) {
        if (url.contains(".html")) {
            tggSuningInfoBean suningInfoBean = new tggSuningInfoBean();
            String[] split = url.split(".html");
            if (split.length > 1) {
                String[] strings = split[0].split("/");
                if (strings.length > 1) {
                    String goodsId = strings[strings.length - 1];
                    suningInfoBean.setGoodsId(goodsId);
                    return suningInfoBean;
                }
            }

        }
        return null;
    }

    /**
     * Posts the work to the view's message queue. From KITKAT on, the script runs through
     * evaluateJavascript with no result callback; before that, through loadUrl.
     */
    public void runJavascript(final WebView view, final String jsStr) {
        view.post(new Runnable() {
            @Override
            public void run() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    view.evaluateJavascript(jsStr, null);
                } else {
                    view.loadUrl(jsStr);
                }
            }
        });
    }

    /**
     * Mirrors page-load progress into the top progress bar; the null check covers calls after
     * unbind has cleared the bound views.
     */
    private class MyChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView webView, int newProgress) {
            super.onProgressChanged(webView, newProgress);

            if (mTopProgress != null) {
                mTopProgress.setCurProgress(newProgress);
            }
        }

        @Override
        public void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {
            super.onReceivedTouchIconUrl(view, url, precomposed);

        }
    }

    /**
     * Both shouldOverrideUrlLoading overloads apply the same steps. interceptJumpUrl runs first,
     * then WeChat and Alipay schemes are launched as external apps, and finally other links that
     * do not start with "http" are dropped outside activity mode.
     */
    private class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String newUrl = request.getUrl().toString();
            Log.d("shouldOverride", "newUrl==========" + newUrl);
            if (interceptJumpUrl(view, newUrl)) {
                return true;
            }

            // A failed launch of a WeChat or Alipay link is ignored, and the URL falls through to
            // the checks below.
            if (newUrl.contains("weixin://") //微信
                    || newUrl.contains("alipay://") //支付宝
                    || newUrl.contains("alipays://") //支付宝
            ) {
                Intent intent = new Intent();
                intent.setData(Uri.parse(newUrl));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    startActivity(intent);
                    return true;
                } catch (Exception e) {
                }
            }
            // Outside activity mode, other custom schemes are dropped by returning true; activity
            // pages pass them on to the default handling.
            if (!newUrl.startsWith("http") && !isActivities) { // 自定义scheme
                return true;
            }

            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.d("shouldOverride", "newUrl==========" + url);
            if (interceptJumpUrl(view, url)) {
                return true;
            }

            // Same handling as in the request-based overload above.
            if (url.contains("weixin://") //微信
                    || url.contains("alipay://") //支付宝
                    || url.contains("alipays://") //支付宝
            ) {
                Intent intent = new Intent();
                intent.setData(Uri.parse(url));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    startActivity(intent);
                    return true;
                } catch (Exception e) {
                }
            }
            if (!url.startsWith("http") && !isActivities) { // 自定义scheme
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler sslErrorHandler, SslError sslError) {
            // Every certificate error cancels the load, so such a page is not shown.
            sslErrorHandler.cancel();
        }

        @Override
        public void onPageFinished(final WebView view, String url) {
            super.onPageFinished(view, url);
            // When loading ends, the page's own title replaces the bar title, if the page has one.
            if (!TextUtils.isEmpty(view.getTitle())) {
                titleBar.setTitle(view.getTitle());
            }
            // After each finished page load, the local script is fetched and injected 2000 ms
            // later.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    tggH5LocalResourceManager.getInstance().getLocalJs(new tggH5LocalResourceManager.JsSuccessCallback() {
                        @Override
                        public void onSuccess(String dzjs) {
                            runJavascript(view, dzjs);
                        }
                    });
                }
            }, 2000);

        }
    }

    /**
     * Answer from matchGoodsUrl's server lookup; an empty id means no goods were matched.
     */
    interface OnMatchListener {
        void onMatched(String id, int type);
    }

    /**
     * The system back key walks the web history first, the same as the title-bar back button.
     */
    @Override
    public void onBackPressed() {
        goBackOrExit();
    }


    private void initPageModules() {
        initSlot1();
        initSlot2();
        initSlot3();
        initSlot4();
        initSlot5();
        initSlot6();
        initSlot7();
    }

    private void initSlot1() {
    }

    private void initSlot2(){

    }

    private void initSlot3(){
    }

    private void initSlot4() {

    }

    private void initSlot5(){

    }

    private void initSlot6() {
    }

    private void initSlot7() {
    }

}
