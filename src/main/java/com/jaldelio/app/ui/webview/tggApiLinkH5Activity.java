/*
 * Hosts a web page in a web view and connects it to native features: title and status-bar styling,
 * sharing, payment, login and WeChat binding, address and scan results, and saving images. Intent
 * extras supply the URL, title, title-state JSON and load mode; initView reads them and styles the
 * bars, then initData chooses between the network URL and a local H5 copy and loads it. Requests
 * from the page arrive through one WebViewListener set in loadPage, which stores bridge handlers
 * and listeners in fields. Later results from the event bus, payment, sharing or onResume reach
 * the page through those stored fields, so each must be captured before its matching event
 * arrives.
 */
package com.jaldelio.app.ui.webview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.commonlib.act.tggBaseApiLinkH5Activity;
import com.commonlib.entity.BaseEntity;
import com.commonlib.entity.UserEntity;
import com.commonlib.entity.common.tggRouteInfoBean;
import com.commonlib.entity.eventbus.tggCheckedLocation;
import com.commonlib.entity.eventbus.tggEventBusBean;
import com.commonlib.entity.eventbus.tggPayResultMsg;
import com.commonlib.entity.eventbus.tggScanCodeBean;
import com.commonlib.entity.tggAppConfigEntity;
import com.commonlib.entity.tggPayInfoBean;
import com.commonlib.manager.AppConfigManager;
import com.commonlib.manager.UserManager;
import com.commonlib.manager.tggBaseShareManager;
import com.commonlib.manager.tggDialogManager;
import com.commonlib.manager.tggEventBusManager;
import com.commonlib.manager.tggPayManager;
import com.commonlib.manager.tggPermissionManager;
import com.commonlib.manager.tggShareMedia;
import com.commonlib.manager.tggStatisticsManager;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.util.ClipBoardUtil;
import com.commonlib.util.ColorUtils;
import com.commonlib.util.CommonUtils;
import com.commonlib.util.LoginCheckUtil;
import com.commonlib.util.ScreenUtils;
import com.commonlib.util.SharePicUtils;
import com.commonlib.util.StringUtils;
import com.commonlib.util.ToastUtils;
import com.commonlib.widget.FontIconView3;
import com.commonlib.widget.RoundGradientLinearLayout2;
import com.commonlib.widget.RoundGradientView;
import com.commonlib.widget.WebviewTitleBar;
import com.commonlib.widget.barrageview.BarrageBean;
import com.commonlib.widget.barrageview.BarrageView;
import com.commonlib.widget.progress.HProgressBarLoading;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.comm.tggH5CommBean;
import com.jaldelio.app.entity.comm.tggH5TittleStateBean;
import com.jaldelio.app.entity.commodity.tggCommodityBulletScreenEntity;
import com.jaldelio.app.entity.liveOrder.tggAddressListEntity;
import com.jaldelio.app.entity.tggBindWechatEntity;
import com.jaldelio.app.entity.tggH5BottomStateBean;
import com.jaldelio.app.manager.PageManager;
import com.jaldelio.app.manager.RequestManager;
import com.jaldelio.app.manager.ShareManager;
import com.jaldelio.app.manager.tggH5LocalResourceManager;
import com.jaldelio.app.ui.webview.widget.tggCommWebView;
import com.jaldelio.app.ui.webview.widget.tggJsBridgeApi;
import com.jaldelio.app.ui.webview.widget.tggJsUtils;
import com.jaldelio.app.util.tggWxUtils;
import com.jaldelio.app.widget.tggShareDialog;
import com.google.gson.Gson;
import com.hjy.moduletencentad.AppUnionAdManager;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.WebBackForwardList;
import com.tencent.smtt.sdk.WebView;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import wendu.dsbridge.CompletionHandler;
import wendu.dsbridge.OnReturnValue;

/**
 * Registered under the route path below, so other code can open it by that path; the intent extras
 * read in initView set its behaviour.
 */
@Route(path = "/android/H5Page")
public class tggApiLinkH5Activity extends tggBaseApiLinkH5Activity {

    /**
     * Start URL. It is loaded by loadPage, compared with the previous history entry in
     * goBackOrFinish, and checked for markers in isDefaultFeatureEnabled.
     */
    protected String h5Url;

    @BindView(R.id.view_stub_barrage)
    ViewStub view_stub_barrage;

    @BindView(R.id.titleBar)
    WebviewTitleBar titleBar;

    @BindView(R.id.webView)
    tggCommWebView webView;

    @BindView(R.id.ll_root_top)
    View ll_root_top;

    @BindView(R.id.des_layout)
    RoundGradientLinearLayout2 des_layout;

    @BindView(R.id.des_title)
    TextView des_title;

    @BindView(R.id.des_title_arrows)
    FontIconView3 des_title_arrows;

    @BindView(R.id.ll_webview_title_bar)
    View ll_webview_title_bar;

    @BindView(R.id.mTopProgress)
    HProgressBarLoading mTopProgress;

    @BindView(R.id.root_web_progress)
    View root_web_progress;

    /**
     * Initial title from the intent; the bar text is later replaced by the page's own title and by
     * any titleName in the title state.
     */
    String title;

    /**
     * Set from the intent. It hides the progress bar, title bar and status background at start,
     * and is cleared by setupGoodsDetails so that setup runs only once.
     */
    private boolean isGoodsDetails=false;
    /**
     * 是否直接加载网页
     * 否：有权限时优先使用本地H5资源
     */
    private boolean loadDirect;

    @BindView(R.id.statusbar_bg)
    RoundGradientView statusbar_bg;

    @BindView(R.id.my_fragment)
    FrameLayout my_fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the window style is already in place during the base-class
        // setup done in that call.
        setWindowStyle(1);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        setStatusBarStyle(3);
        // Intent extras: h5_url is the page, STEP selects direct network loading, h5_ext_data is
        // title-state JSON, h5_tittle is the initial title, h5_ext_data_array is bottom-bar JSON,
        // and is_goods_details_h5 switches to the goods-detail layout. A missing boolean extra
        // reads as false.
        h5Url = getIntent().getStringExtra("h5_url");
        loadDirect = getIntent().getBooleanExtra("STEP", false);
        extData = getIntent().getStringExtra("h5_ext_data");
        title = getIntent().getStringExtra("h5_tittle");
        extDataArray = getIntent().getStringExtra("h5_ext_data_array");
        isGoodsDetails=getIntent().getBooleanExtra("is_goods_details_h5", false);
        // Goods-detail pages hide all three native top elements; applyTitleState and
        // setupGoodsDetails can change them again later.
        if(isGoodsDetails){
            root_web_progress.setVisibility(View.GONE);
            ll_webview_title_bar.setVisibility(View.GONE);
            statusbar_bg.setVisibility(View.GONE);
        }

        titleBar.setTitle(title);
        titleBar.setFinishActivity(this);
        titleBar.setOnTitleButtonClickListener(new WebviewTitleBar.OnTitleButtonListener() {
            @Override
            public void onRefreshClick() {
                //刷新
                webView.reload();

            }

            @Override
            public void onBackClick() {
                goBackOrFinish();
            }

            @Override
            public void onShare() {
                // Sharing needs storage permission first, since image shares download files. The
                // page is then asked for its share data through the shareFun bridge handler, and
                // the returned value goes to share with no dialog listener, so no share callback
                // is sent to the page.
                getPermissionManager().checkStoragePermission(new tggPermissionManager.PermissionResultListener() {
                    @Override
                    public void onSuccess() {
                        webView.callHandler("shareFun", new OnReturnValue<Object>() {
                            @Override
                            public void onValue(Object retValue) {
                                share(retValue, null);
                            }
                        });
                    }
                });
            }
        });

        // The initial call passes true, so only this call can set up the bottom CPS link bar;
        // later title updates from the page pass false and leave it unchanged.
        applyTitleState(extData, true);

        //注册接收登录成功
        tggEventBusManager.getInstance().register(mContext);

        setupSteps();
    }

    @Override
    protected boolean isDefaultFeatureEnabled() {
        // A null URL skips the marker checks; a URL containing either marker turns the default
        // feature off, and any other URL uses the base-class answer.
        if (h5Url != null) {
            if (h5Url.contains("nopicnosay") || h5Url.contains("index/kefu")) {
                return false;
            }
        }
        return super.isDefaultFeatureEnabled();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results of activities started by the web view back to it; after onDestroy the
        // field is null, so nothing is forwarded.
        if (webView != null) {
            webView.handleActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void initData() {
        // Turns a missing h5_url extra into an empty string so the contains checks here and in the
        // listener do not fail on null.
        h5Url = StringUtils.nullToEmpty(h5Url);

        // For this host only, location permission is requested when it is missing, and the page is
        // loaded again once it is granted. The unconditional loadPage below still loads the page
        // straight away, whatever the user picks.
        if (h5Url.contains("czb365.com")) {
            //提示定位权限
            if (!tggPermissionManager.getInstance(mContext).hasLocationPermission()) {
                getPermissionManager().checkLocationPermission(new tggPermissionManager.PermissionResultListener() {
                    @Override
                    public void onSuccess() {
                        loadPage();
                    }
                });
            }
        }

        loadPage();
    }

    /**
     * Called from onPageFinished. The flag is cleared first, so later page loads skip this. The
     * title bar gets a more button that opens the route menu, and when the app config enables
     * barrage, a list of bullet-screen messages is fetched and shown.
     */
    private void setupGoodsDetails() {
        if(!isGoodsDetails){
            return;
        }
        isGoodsDetails=false;
        titleBar.setShowGoodsDetailsGotoBt(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //显示更多
                showMoreMenu();
            }
        });
        tggAppConfigEntity.Appcfg appcfg = AppConfigManager.getInstance().getAppcfg();
        // A detail_barrage value of 0 turns the barrage off; the more button stays.
        if(appcfg.getDetail_barrage() == 0){
            return;
        }
        // Making the ViewStub visible inflates it, and barrage_view can only be found after this
        // step.
        view_stub_barrage.setVisibility(View.VISIBLE);
        barrageView = findViewById(R.id.barrage_view);
        RequestManager.commodityBulletScreen(new SimpleHttpCallback<tggCommodityBulletScreenEntity>(mContext) {
        @Override
        public void success(tggCommodityBulletScreenEntity entity) {
            super.success(entity);
            // Each entry becomes a BarrageBean of avatar and message. An empty or null result
            // leaves the barrage view without data.
            if(entity.getData()!=null){
                List<BarrageBean> datalist = new ArrayList<>();
                for (tggCommodityBulletScreenEntity.BulletScreenInfo bean : entity.getData()) {

                    datalist.add(new BarrageBean(bean.getAvatar(), bean.getMsg()));
                }
                if (datalist.size() > 0) {
                    barrageView.setDataList(datalist);
                }
            }


        }

        @Override
        public void error(int code, String msg) {
            super.error(code, msg);
        }

    });
    }

    /**
     * Stays null until setupGoodsDetails inflates the stub with barrage turned on.
     */
    private BarrageView barrageView;

    /**
     * Builds the eight menu entries on the first call and keeps them in moreMenuItems, so later
     * calls show the same list. Each entry carries an icon, a route type and a page name that
     * PageManager.goRoute resolves on click.
     */
    private void showMoreMenu(){
        if(moreMenuItems==null){
            moreMenuItems=new ArrayList<>();
            moreMenuItems.add(new tggRouteInfoBean(R.mipmap.tggicon_more_bt_home,
                    24,
                    "native",
                    "HomePage",
                    "首页"));

            moreMenuItems.add(new tggRouteInfoBean(R.mipmap.tggicon_more_bt_search,
                    24,
                    "native",
                    "SearchPage",
                    "搜索"));

            moreMenuItems.add(new tggRouteInfoBean(R.mipmap.tggicon_more_bt_footprint,
                    24,
                    "native_center",
                    "FootprintPage",
                    "足迹"));

            moreMenuItems.add(new tggRouteInfoBean(R.mipmap.tggicon_more_bt_collect,
                    24,
                    "native_center",
                    "CollectPage",
                    "收藏"));


            tggAppConfigEntity.Appcfg appcfg = AppConfigManager.getInstance().getAppcfg();
            // A missing config counts as switch 0. Switch 0 routes the fans entry to FansListPage;
            // any other value, such as 1, routes it to NewFansPage. The choice is fixed once the
            // list is cached.
            int fansSwitch = 0;
            if (appcfg != null) {
                fansSwitch = appcfg.getGoodsinfo_function_fans_switch();
            }

            moreMenuItems.add(new tggRouteInfoBean(R.mipmap.tggicon_more_bt_fans,
                    24,
                    "native_center",
                    fansSwitch == 0 ? "FansListPage" : "NewFansPage",
                    "粉丝"));

            moreMenuItems.add(new tggRouteInfoBean(R.mipmap.tggicon_more_bt_order,
                    24,
                    "native_center",
                    "OrderMenuPage",
                    "订单"));

            moreMenuItems.add(new tggRouteInfoBean(R.mipmap.tggicon_more_bt_msg,
                    24,
                    "native_center",
                    "MsgPage",
                    "消息"));

            moreMenuItems.add(new tggRouteInfoBean(R.mipmap.tggicon_more_bt_setting,
                    24,
                    "native_center",
                    "SettingPage",
                    "设置"));

        }

        // The dialog is anchored on the root top view, and the tapped entry is routed as it
        // stands.
        tggDialogManager.getInstance(mContext).showGoodsMoreDialog(ll_root_top,moreMenuItems, new tggDialogManager.OnGoodsMoreBtClickListener() {
            @Override
            public void onItemClick(tggRouteInfoBean bean, int position) {
                PageManager.goRoute(mContext,bean);
            }
        });
    }

    /**
     * Chooses the URL to load. Direct mode loads h5Url. Otherwise, with storage permission, the
     * local resource manager reports whether a newer version exists: if yes, h5Url is loaded; if
     * not, its local copy is loaded. Without permission, h5Url is loaded.
     */
    private void loadPage() {
        if (loadDirect) {
            if (webView != null) {
                webView.loadUrl(h5Url);
            }
        } else {
            if (getPermissionManager().hasStoragePermission()) {
                tggH5LocalResourceManager.getInstance().checkNewVersion(mContext, h5Url, new tggH5LocalResourceManager.NewVersionsListener() {
                    @Override
                    public void onResult(boolean isNewVersion) {
                        // The version callback is moved to the UI thread before touching the web
                        // view; the null check covers an activity destroyed while the check was
                        // running.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String finalUrl = h5Url;
                                if (!isNewVersion) {
                                    finalUrl = tggH5LocalResourceManager.getInstance().getLocalUrl(mContext, h5Url);
                                }
                                if (webView != null) {
                                    webView.loadUrl(finalUrl);
                                }

                            }
                        });

                    }
                });
            } else {
                if (webView != null) {
                    webView.loadUrl(h5Url);
                }
            }
        }


        // The page is tracked with the start URL whichever copy is loaded. The listener below
        // holds all handling of page and bridge events, and each call to loadPage installs a new
        // one.
        tggStatisticsManager.trackPage(mContext, h5Url, "ApiLinkH5Activity", title);
        webView.setWebViewListener(new tggCommWebView.WebViewListener() {

            @Override
            public void onPageFinished(String url) {
                super.onPageFinished(url);
                // The first finished page sets up goods-detail extras; the flag makes later calls
                // return early.
                setupGoodsDetails();
            }

            @Override
            public void onResumeHandler(CompletionHandler handler) {
                super.onResumeHandler(handler);
                // Kept so onResume can complete it with 1 each time the activity resumes; it is
                // not cleared.
                pendingHandler=handler;
            }

            @Override
            public void onSaveUserInfo(String extData, CompletionHandler handler) {
                super.onSaveUserInfo(extData, handler);
                // The page's string is sent as the nickname to editUserInfo.
                saveUserInfo(extData, handler);
            }

            @Override
            public void onBindWechat() {
                super.onBindWechat();
                LoginCheckUtil.needLogin(new LoginCheckUtil.LoginStateListener() {
                    @Override
                    public void onLogin() {
                        UserEntity.UserInfo userInfo = UserManager.getInstance().getUserInfo();

                        // After login is confirmed, WeChat authorisation starts only when the user
                        // has a mobile number and wx_bind is exactly "1"; otherwise nothing
                        // happens.
                        if (!TextUtils.isEmpty(userInfo.getMobile()) && TextUtils.equals(userInfo.getWx_bind(), "1")) {
                            loginWithWechat();
                        }
                    }
                });
            }

            @Override
            public void onChooseAddress(CompletionHandler handler) {
                super.onChooseAddress(handler);
                // Kept until an address_choose_success event arrives; onLoginStateChange returns
                // the chosen address as JSON and then drops it.
                addressHandler = handler;
            }

            @Override
            public void onBeian(CompletionHandler handler) {
                super.onBeian(handler);
                // Completed with 1 when a beian_success event arrives.
                beianHandler = handler;
            }

            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
                super.onShowCustomView(view, callback);
                // The view the page asks to show, for example full-screen content, is placed in
                // my_fragment over the page; hiding removes it again.
                my_fragment.addView(view);
                my_fragment.setVisibility(View.VISIBLE);
            }

            @Override
            public void onHideCustomView() {
                super.onHideCustomView();
                my_fragment.setVisibility(View.GONE);
                my_fragment.removeAllViews();

            }

            @Override
            public void onWxPayState(Object data) {
                super.onWxPayState(data);
                boolean isOpenWxPay;
                //0关闭， 1开启
                if (TextUtils.equals(data.toString(), "0")) {
                    isOpenWxPay = false;
                } else {
                    isOpenWxPay = true;
                }
                setWxPayOpen(isOpenWxPay);
            }


            /**
             * 做拦截的作用
             */
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.d("shouldOverride", "===newUrl====" + url);
                Uri uri = Uri.parse(url);
                // Map call-app URLs that carry dlat are handled natively. The android query
                // parameter holds a second URI whose dlat and dlon go to the navigation dialog.
                // For example android=...?dlat=30.5&dlon=114.3 opens the dialog at 30.5, 114.3.
                // These URLs are consumed even when the parameter or dlat is missing.
                if(url.contains("m.amap.com/callAPP")&&url.contains("dlat")){
                    String androidUri=uri.getQueryParameter("android");
                    if(!TextUtils.isEmpty(androidUri)){
                        Uri goUri=Uri.parse(androidUri);
                        String d_lon=goUri.getQueryParameter("dlon");
                        String d_lat=goUri.getQueryParameter("dlat");
                        if(!TextUtils.isEmpty(d_lat)){
                            double addressLat= StringUtils.parseDouble(d_lat);
                            double addressLon= StringUtils.parseDouble(d_lon);
                            tggDialogManager.getInstance(mContext).showMapNavigationDialog(addressLat,addressLon,"");
                        }
                    }
                    return true;

                }

                // Payment and other app schemes are handed to the system as an intent. If no app
                // can take it, the exception is swallowed and the URL falls through to the later
                // checks.
                if (url.contains("weixin://")
                        || url.contains("alipay://")
                        || url.contains("alipays://")
                        || url.contains("bdnetdisk://")) {
                    Intent intent = new Intent();
                    intent.setData(Uri.parse(url));//Url 就是你要打开的网址
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        startActivity(intent);
                        return true;
                    } catch (Exception e) {

                    }
                }

                // Same handoff as above, but this activity also finishes once the external app
                // opens.
                if (url.contains("mqqopensdkapi")) {
                    Intent intent = new Intent();
                    intent.setData(uri);//Url 就是你要打开的网址
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        startActivity(intent);
                        finish();
                        return true;
                    } catch (Exception e) {

                    }
                }

                // The app-scheme URL opens only when that package is installed. It is consumed
                // either way, so the web view does not try to load a custom scheme.
                if (url.contains("pinduoduo://com.xunmeng.pinduoduo")) {
                    if (CommonUtils.isAppInstalled((Context) mContext, "com.xunmeng.pinduoduo")) {
                        Intent intent = new Intent("android.intent.action.VIEW", uri);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        finish();
                    }
                    return true;
                }


                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onReceivedError(int statusCode, String data, String url) {
                super.onReceivedError(statusCode, data, url);
                // Only 404 and 500 switch to the online error page. Every error, whatever its
                // code, is reported with the failing URL and the start URL.
                if ((statusCode == 404 || 500 == statusCode) && webView != null) {
                    //在线错误页
                    webView.loadUrl("http://h5.app.example/error.html");

                }
                tggH5LocalResourceManager.getInstance().reportError(mContext, url, h5Url);
            }

            @Override
            public void onLoginSuccessListener(tggJsBridgeApi.LoginSuccessListener listener) {
                super.onLoginSuccessListener(listener);
                loginSuccessListener = listener;
            }

            @Override
            public void onScanCodeListener(tggJsBridgeApi.ScanCodeListener listener) {
                super.onScanCodeListener(scanCodeListener);
                // Kept so scanCodeSuccess can pass scan results back to the page.
                scanCodeListener = listener;
            }

            @Override
            public void onCheckLocationListener(tggJsBridgeApi.CheckLocationListener listener) {
                super.onCheckLocationListener(listener);
                checkLocationListener = listener;
            }

            @Override
            public void onTitleState(Object extData) {
                super.onTitleState(extData);
                // Title-state calls from the bridge can come off the UI thread, so views are
                // changed only inside runOnUiThread; false keeps the CPS bar unchanged.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        applyTitleState(extData, false);
                    }
                });
            }

            @Override
            public void onProgressChanged(int progress) {
                // Drives the top progress bar; unlike the other callbacks, it does not call super
                // first.
                if (mTopProgress != null) {
                    mTopProgress.setCurProgress(progress);
                }
            }

            @Override
            public void onReceivedTitle(String data) {
                super.onReceivedTitle(data);
                if (titleBar != null) {
                    titleBar.setTitle(data);
                }
            }

            @Override
            public void onNewPageState(boolean isNewPage) {
                super.onNewPageState(isNewPage);
                setNewPage(isNewPage);
            }

            @Override
            public void onDismissLoading() {
                super.onDismissLoading();
                dismissProgressDialog();
            }

            @Override
            public void onSavePics(Object data) {
                super.onSavePics(data);
                // An empty or missing picture list shows a toast and stops before any permission
                // request. Otherwise the images are downloaded after storage permission is
                // granted, with a progress dialog shown during the download.
                tggH5CommBean bean = tggJsUtils.parseCommBean(data);
                List<String> picUrls = bean.getPicUrls();
                if (picUrls == null || picUrls.size() == 0) {
                    ToastUtils.show(mContext, "图片地址为空");
                    return;
                }

                getPermissionManager().checkStoragePermission(new tggPermissionManager.PermissionResultListener() {
                    @Override
                    public void onSuccess() {
                        showProgressDialog();

                        SharePicUtils.getInstance(mContext).downloadPics(picUrls, true, new SharePicUtils.PicDownSuccessListener() {
                            @Override
                            public void onSuccess(List<String> files) {
                                dismissProgressDialog();
                                ToastUtils.show(mContext, "保存本地成功");
                            }
                        });
                    }
                });


            }

            @Override
            public void onPay(Object data, tggJsBridgeApi.PayResultListener payListener) {
                super.onPay(data, payListener);
                // A bean that fails to parse is replaced by an empty one, so the getters below run
                // on defaults. Pay type 1 uses the Alipay order string, 2 uses the WeChat order
                // info, and any other type does nothing.
                tggH5CommBean commBean = tggJsUtils.parseCommBean(data);
                if (commBean == null) {
                    commBean = new tggH5CommBean();
                }
                tggPayInfoBean weChatPayInfo = commBean.getOrderStr();
                String aliPayStr = commBean.getAliOrderStr();
                int payType = commBean.getPayType();
                switch (payType) {
                    case 1:
                        //支付宝
                        tggPayManager.aliPay(mContext, aliPayStr, new tggPayManager.PayListener() {
                            @Override
                            public void onResult(int payResult, String resultMsg) {
                                // Result 1 means success. A "login" event is posted, which
                                // onLoginStateChange turns into a login status of 1 for the page
                                // and a call to the login success listener. The page's listener
                                // gets every result.
                                if (payResult == 1) {
                                    //支付成功，发通知
                                    EventBus.getDefault().post(new tggEventBusBean("login"));
                                }
                                if (payListener != null) {
                                    payListener.onResult(payResult, resultMsg);
                                }
                            }
                        });
                        break;
                    case 2:
                        //微信
                        payResultListener = payListener;
                        tggPayManager.wxPay(mContext, weChatPayInfo, null);
                        break;
                }


            }

            @Override
            public void onShowDialog(int type, Object data, tggJsBridgeApi.DialogClickListener listener) {
                super.onShowDialog(type, data, listener);
                // Type 1 shows the pay chooser, 2 shares after storage permission, 3 shows a
                // confirm dialog, 4 shows the route menu; other types are ignored.
                switch (type) {
                    case 1:
                        //支付弹框
                        showPayDialog(data, listener);
                        break;
                    case 2:
                        //分享
                        getPermissionManager().checkStoragePermission(new tggPermissionManager.PermissionResultListener() {
                            @Override
                            public void onSuccess() {
                                share(data, listener);
                            }
                        });

                        break;
                    case 3:
                        showDefaultDialog();
                        break;
                    case 4:
                        showMoreMenu();
                        break;
                }
            }
        });

    }

    /**
     * Receives any object posted on the bus, on the main thread, and acts only on tggEventBusBean
     * types it knows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginStateChange(Object object) {
        if (object instanceof tggEventBusBean) {
            tggEventBusBean eventBusBean = (tggEventBusBean) object;
            switch (eventBusBean.getType()) {
                case "login":
                    notifyLoginStatus(1);
                    //登录成功
                    if (loginSuccessListener != null) {
                        loginSuccessListener.onLoginSuccess(true);
                    }
                    break;
                case "login_out":
                    //退出登录
                    notifyLoginStatus(0);
                    break;
                case "beian_success":
                    if (beianHandler != null) {
                        beianHandler.complete(1);
                    }
                    break;
                case "address_choose_success":
                    //收货地址选择成功
                    if (addressHandler != null) {
                        // The event's bean is cast to an address entry, turned into JSON for the
                        // page, and the handler is cleared so one choice completes it just once.
                        tggAddressListEntity.AddressInfoBean infoBean = (tggAddressListEntity.AddressInfoBean) eventBusBean.getBean();
                        Gson gson = new Gson();
                        String addressJson = gson.toJson(infoBean);
                        addressHandler.complete(addressJson);
                        addressHandler = null;
                    }
                    break;
            }


        }

    }


    /**
     * 通知H5登录状态
     */
    private void notifyLoginStatus(int status) {
        if (webView != null) {
            webView.callHandler("ds_LoginStatus", new Object[]{status}, new OnReturnValue<String>() {
                @Override
                public void onValue(String retValue) {

                }
            });
        }
    }

    /**
     * 通知H5进入前台
     */
    private void notifyEnterForeground() {
        if (webView != null) {
            String content = ClipBoardUtil.getClipText(mContext);
            webView.callHandler("ds_enterForeground", new Object[]{content}, new OnReturnValue<String>() {
                @Override
                public void onValue(String retValue) {

                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayResult(tggPayResultMsg msg) {
        int payResult = msg.getPayResult();
        // Forwards WeChat pay results to the listener saved by the last pay-type-2 request; it
        // stays set, so later results also reach it.
        if (payResultListener != null) {
            payResultListener.onResult(payResult, msg.getResultMsg());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckedLocation(tggCheckedLocation location) {
        // Only a location event marked as checked reaches the page.
        if (location.isHasChecked()) {
            if (checkLocationListener != null) {
                checkLocationListener.onLocationChecked();
            }
        }
    }


    /**
     * 扫码成功
     *
     * @param scanCodeBean 二维码内容
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void scanCodeSuccess(tggScanCodeBean scanCodeBean) {
        String content = scanCodeBean.getContent();
        // Empty scan content is dropped, as is any scan that arrives before the page has
        // registered a listener.
        if (!TextUtils.isEmpty(content) && scanCodeListener != null) {
            scanCodeListener.onScanResult(content);
        }
    }

    /**
     * Goes back in the web history unless the previous entry is the start URL, in which case the
     * activity finishes. For example, history [h5Url, B] at B finishes; [h5Url, B, C] at C goes
     * back to B; index 0 finishes.
     */
    private void goBackOrFinish() {
        WebBackForwardList webBackForwardList = webView.copyBackForwardList();
        if (webBackForwardList.getCurrentIndex() > 0) {
            if (webBackForwardList.getItemAtIndex(webBackForwardList.getCurrentIndex() - 1).getUrl().equals(h5Url)) {
                finish();
            } else {
                webView.goBack();
            }
        } else {
            finish();
        }
    }

    /**
     * The CPS link bar comes from extDataArray and is set only when isControlCpsBar is true.
     * Title, buttons, progress colour, top style and header visibility come from extData. A null
     * extData does nothing at all.
     */
    private void applyTitleState(Object extData, boolean isControlCpsBar) {
        if (extData == null) {
            return;
        }
        tggH5TittleStateBean stateBean = tggJsUtils.parseTitleStateBean(extData.toString());
        tggH5BottomStateBean h5BottomStateBean = tggJsUtils.parseBottomStateBean(extDataArray);
        if (h5BottomStateBean != null && isControlCpsBar) {
            String des_color = h5BottomStateBean.getCps_link_bg_color();
            String str_link = h5BottomStateBean.getCps_link_jump_url();
            String str_link_color = h5BottomStateBean.getCps_link_text_color();
            String cps_link_title = h5BottomStateBean.getCps_link_title();
            // An empty link title hides the bar. Otherwise missing or bad colours fall back to
            // #373737 for the background and #FFFFFF for the text. The arrow and click action
            // appear only when a jump URL is set.
            if (TextUtils.isEmpty(cps_link_title)) {
                des_layout.setVisibility(View.GONE);

            } else {
                des_layout.setVisibility(View.VISIBLE);
                des_title.setText(cps_link_title);
                des_layout.setGradientColor(ColorUtils.parseColor(des_color, (ColorUtils.parseColor("#373737"))));
                int title_color = ColorUtils.parseColor(str_link_color, (ColorUtils.parseColor("#FFFFFF")));
                des_title.setTextColor(title_color);
                if (!TextUtils.isEmpty(str_link)) {
                    des_title_arrows.setVisibility(View.VISIBLE);
                    des_title_arrows.setTextColor(title_color);
                    des_layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // http and https links open as web pages; any other string opens as a
                            // helper page with that value.
                            if (str_link.startsWith("http:") || str_link.startsWith("https:")) {
                                PageManager.openWebPage(mContext, str_link, "");
                            } else {
                                PageManager.openHelperPage(mContext, "返利规则", str_link, 0);
                            }
                        }
                    });

                } else {
                    des_title_arrows.setVisibility(View.GONE);
                }


            }
        }


        // If the title state cannot be parsed, only the CPS bar part above has run.
        if (stateBean == null) {
            return;
        }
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
        // The first button is always visible; close and refresh are shown when their hide flags
        // are 0, for example isHideRefreshBt 1 hides refresh.
        titleBar.setButtonsVisible(true, isHideCloseBt == 0, isHideRefreshBt == 0);


        //进度条颜色
        String progress_color = StringUtils.nullToEmpty(stateBean.getProgress_color());
        // A progress colour from the page wins; otherwise the app template colour from the config
        // is used.
        if (!TextUtils.isEmpty(progress_color)) {
            mTopProgress.setmColor(progress_color);
        } else {
            tggAppConfigEntity.Appcfg appcfg = AppConfigManager.getInstance().getAppcfg();
            mTopProgress.setmColor(appcfg.getTemplate_color_ci());
        }

        // "topimg" needs an image URL and uses the words colour for text; "topcolor" applies a
        // gradient from the two link colours; any other style leaves the top bar styling as it
        // was.
        if ("topimg".equals(topstyle)) {
            if (!TextUtils.isEmpty(top_link_image)) {
                titleBar.setTopImage(top_link_image, native_top_words_color);
            }
        } else if ("topcolor".equals(topstyle)) {
            titleBar.setTopGradient(str_link_color, end_link_color, native_top_words_color);
        }


        /**是否显示顶部标题  0不显示 1显示*/
        if ("1".equals(native_headershow)) {
            ll_webview_title_bar.setVisibility(View.VISIBLE);
            statusbar_bg.setVisibility(View.GONE);
        } else {
            ll_webview_title_bar.setVisibility(View.GONE);
            if (statusBarAppearance == 0) {
                ViewGroup.LayoutParams params = statusbar_bg.getLayoutParams();
                params.height = ScreenUtils.getStatusBarHeight(mContext);
                statusbar_bg.setVisibility(View.VISIBLE);
            } else {
                statusbar_bg.setVisibility(View.GONE);
            }

            if (TextUtils.isEmpty(str_link_color) || TextUtils.isEmpty(end_link_color)) {
                statusbar_bg.setGradientColor("#FFFFFF", "#FFFFFF");
            } else {
                statusbar_bg.setGradientColor(str_link_color, end_link_color);
            }
        }

    }

    private void showDefaultDialog() {
        tggDialogManager.getInstance(mContext).showConfirmDialog("", "", "", "", new tggDialogManager.OnClickListener() {
            @Override
            public void onLeftClick() {

            }

            @Override
            public void onRightClick() {

            }
        });
    }

    /**
     * Keeps the page's listener for the callback in onResume. urlType is 1 when there is no
     * content URL, meaning an image share, and 2 for a link share. Scene 5 shares a mini program,
     * scene 4 uses the system share sheet, isShow non-zero opens the share dialog, and otherwise
     * the scene picks a platform directly.
     */
    private void share(Object retValue, tggJsBridgeApi.DialogClickListener listener) {
        dialogClickListener = listener;
        tggH5CommBean h5CommBean = tggJsUtils.parseCommBean(retValue);
        Boolean is_show = h5CommBean.getIsShow() == 0 ? false : true;
        int scene = h5CommBean.getScene();
        String title = h5CommBean.getTitle();
        String desc = h5CommBean.getDesc();
        String contentUrl = h5CommBean.getContentUrl();
        shareImages = h5CommBean.getImages();
        String thumUrl = h5CommBean.getThumb();
        String miniProgramType = h5CommBean.getMiniProgramType();
        // A missing image list becomes empty, so the download and share calls below get a list
        // rather than null.
        if (shareImages == null) {
            shareImages = new ArrayList<>();
        }

        int urlType = 1;
        if (TextUtils.isEmpty(contentUrl)) {
            urlType = 1;
        } else {
            urlType = 2;
        }

        if (scene == 5) {
            String miniAppId = h5CommBean.getMiniId();
            String miniPagePath = h5CommBean.getMiniPath();
            showProgressDialog();
            ShareManager.shareMiniProgram(tggApiLinkH5Activity.this, miniProgramType, title, desc, contentUrl, miniPagePath, miniAppId, thumUrl, new tggBaseShareManager.ShareActionListener() {
                @Override
                public void onFinish() {
                    dismissProgressDialog();
                }
            });
            return;
        }

        if (scene == 4) {
            if (urlType == 1) {
                // For the system sheet, images are downloaded first. One file is sent with
                // ACTION_SEND, more than one with ACTION_SEND_MULTIPLE, and zero files opens
                // nothing.
                SharePicUtils.getInstance(mContext).downloadPics(shareImages, false, new SharePicUtils.PicDownSuccessListener() {
                    @Override
                    public void onSuccess(List<String> files) {
                        ArrayList<Uri> imageUriList = SharePicUtils.getInstance(mContext).toUris(files);

                        if (imageUriList.size() == 1) {
                            //分享单张图片
                            Intent shareIntent = new Intent();
                            shareIntent.setAction(Intent.ACTION_SEND);
                            shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            shareIntent.putExtra(Intent.EXTRA_STREAM, imageUriList.get(0));
                            shareIntent.setType("image/*");
                            Intent chooserIntent = Intent.createChooser(shareIntent, "分享");
                            startActivity(chooserIntent);

                        } else if (imageUriList.size() > 1) {
                            //分享多张图片
                            Intent shareIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
                            shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            shareIntent.putExtra(Intent.EXTRA_STREAM, imageUriList);
                            shareIntent.setType("image/*");
                            Intent chooserIntent = Intent.createChooser(shareIntent, "分享");
                            startActivity(chooserIntent);

                        }
                    }
                });
            } else {
                // A link share sends the URL as plain text straight to the system, without a
                // chooser title.
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_TEXT, contentUrl);
                shareIntent.setType("text/plain");
                startActivity(shareIntent);

            }
            return;
        }

        if (is_show == true) {
            if (urlType == 1) {
                tggShareDialog shareDialog = new tggShareDialog(tggApiLinkH5Activity.this);
                shareDialog.setShareMediaSelectListener(new tggShareDialog.ShareMediaSelectListener() {
                    @Override
                    public void onMediaSelected(tggShareMedia media) {
                        showProgressDialog();
                        // After the chosen platform is picked, the images are downloaded and then
                        // shared; lastShareMedia is set only when the share finishes, so onResume
                        // reports it after that.
                        SharePicUtils.getInstance(mContext).downloadPics(shareImages, new SharePicUtils.PicDownSuccessListener() {
                            @Override
                            public void onSuccess(List<String> files) {
                                ShareManager.sharePics(mContext, media, title, desc, shareImages, new tggBaseShareManager.ShareActionListener() {

                                    @Override
                                    public void onFinish() {
                                        lastShareMedia = media;
                                        dismissProgressDialog();
                                    }
                                });
                            }
                        });

                    }
                });

                shareDialog.show();
            } else {
                tggShareDialog shareDialog = new tggShareDialog(tggApiLinkH5Activity.this);
                shareDialog.setShareMediaSelectListener(new tggShareDialog.ShareMediaSelectListener() {
                    @Override
                    public void onMediaSelected(tggShareMedia media) {
                        // For link shares, the platform is recorded when it is chosen, before the
                        // share starts.
                        lastShareMedia = media;
                        ShareManager.shareUrl(tggApiLinkH5Activity.this, media, title, desc, contentUrl, thumUrl);

                    }

                });
                shareDialog.show();
            }

        } else {
            // Scene 0 is WeChat friends, 1 moments, 2 QQ, 3 QQ zone; any other value, such as 7,
            // stays on WeChat friends. For example, scene 1 with a content URL shares the link to
            // moments.
            defaultShareMedia = tggShareMedia.WEIXIN_FRIENDS;
            if (scene == 0) {
                defaultShareMedia = tggShareMedia.WEIXIN_FRIENDS;
            } else if (scene == 1) {
                defaultShareMedia = tggShareMedia.WEIXIN_MOMENTS;
            } else if (scene == 2) {
                defaultShareMedia = tggShareMedia.QQ;
            } else if (scene == 3) {
                defaultShareMedia = tggShareMedia.QQZONE;
            }

            lastShareMedia = defaultShareMedia;

            if (urlType == 1) {
                showProgressDialog();
                ShareManager.sharePics(mContext, defaultShareMedia, title, desc, shareImages, new tggBaseShareManager.ShareActionListener() {

                    @Override
                    public void onFinish() {
                        dismissProgressDialog();
                    }
                });
            } else {
                ShareManager.shareUrl(tggApiLinkH5Activity.this, lastShareMedia, title, desc, contentUrl, thumUrl);
            }
        }
    }

    private void showPayDialog(Object data, tggJsBridgeApi.DialogClickListener listener) {
        tggDialogManager.getInstance(mContext).showPayDialog(new tggDialogManager.PayDialogListener() {
            @Override
            public void onPayTypeSelected(int viewId) {
                // Passes the id of the tapped pay option to the page's dialog listener, which must
                // be non-null.
                listener.onClick(viewId);
            }
        });
    }

    /**
     * Non-null means a share was started; onResume uses it together with dialogClickListener to
     * send a single callback, then resets it.
     */
    tggShareMedia lastShareMedia = null;


    /**
     * Built the first time showMoreMenu runs and reused after that.
     */
    List<tggRouteInfoBean> moreMenuItems;

    /**
     * 微信授权后绑定
     */
    public void loginWithWechat() {
        UMShareAPI umShareAPI = UMShareAPI.get(mContext);
        // Requests WeChat profile data through UMShareAPI; on success the union id from the result
        // map is bound to the account, while errors and cancels are ignored.
        umShareAPI.getPlatformInfo(tggApiLinkH5Activity.this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                String unionId = tggWxUtils.getUnionId(map);
                bindWechat(unionId);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {

            }
        });
    }


    private void bindWechat(String unionId) {
        // On success the cached user info is refreshed so wx_bind updates; on failure the server
        // message is shown.
        RequestManager.mobilebindwx(unionId, new SimpleHttpCallback<tggBindWechatEntity>(mContext) {
            @Override
            public void success(tggBindWechatEntity masterData) {
                UserManager.getInstance().refreshUserInfo();
                ToastUtils.show(mContext, "绑定成功");
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                ToastUtils.show(mContext, msg);
            }

        });
    }

    private void saveUserInfo(String nickName, CompletionHandler handler) {
        showProgressDialog();
        // Only the fifth field, the nickname, is filled. The page's handler gets "1" on success,
        // and on error it is not completed.
        RequestManager.editUserInfo("", "", "", "", nickName, new SimpleHttpCallback<BaseEntity>(mContext) {
            @Override
            public void success(BaseEntity baseEntity) {
                super.success(baseEntity);
                dismissProgressDialog();
                UserManager.getInstance().refreshUserInfo();
                ToastUtils.show(mContext, "保存成功");
                if (handler != null) {
                    handler.complete("1");
                }

            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                dismissProgressDialog();
                ToastUtils.show(mContext, msg);
            }
        });
    }


    private void setupStep22() {
    }

    private void setupStep23() {
    }

    private void setupStep24() {
    }

    private void setupStep25() {
    }

    private void setupStep26() {
    }

    private void setupStep27() {
    }

    private void setupStep28() {
    }

    private void setupStep29() {
    }

    private void setupStep30() {
    }

    private void setupStep1() {
    }

    private void setupStep2() {
    }

    private void setupStep3() {
    }

    private void setupStep4() {
    }

    private void setupStep5() {
    }

    /**
     * Bridge handlers and listeners saved by the web view listener. They are null until the page
     * registers them, and each use checks for null first.
     */
    CompletionHandler addressHandler;
    CompletionHandler beianHandler;
    /**
     * Completed with 1 on every resume once set.
     */
    CompletionHandler pendingHandler;
    tggJsBridgeApi.LoginSuccessListener loginSuccessListener;
    tggJsBridgeApi.PayResultListener payResultListener;
    tggJsBridgeApi.CheckLocationListener checkLocationListener;
    tggJsBridgeApi.ScanCodeListener scanCodeListener;
    tggJsBridgeApi.DialogClickListener dialogClickListener;

    tggShareMedia defaultShareMedia;
    List<String> shareImages;

    /**
     * Raw title-state and bottom-bar JSON from the intent, parsed in applyTitleState.
     */
    private String extData;
    private String extDataArray;

    @Override
    protected void onResume() {
        super.onResume();

        // A started share with a page listener produces one callback with the fixed code -10 when
        // the user returns; clearing lastShareMedia stops it from repeating on the next resume.
        if (dialogClickListener != null && lastShareMedia != null) {
            //分享回调
            dialogClickListener.onClick(-10);
            lastShareMedia = null;
        }
        if (pendingHandler != null) {
            pendingHandler.complete(1);
        }
        AppUnionAdManager.onResume();

        // When the base class marks a return from the background, the clipboard notice is posted
        // to run on a later main-thread pass rather than inside onResume.
        if(isFromBackground){
            getWindow().getDecorView().post(new Runnable() {
                @Override
                public void run() {
                    notifyEnterForeground();
                }
            });
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The web view is destroyed and the field set to null, so the null checks in the callbacks
        // skip it if they run after this.
        webView.destroy();
        webView = null;
        //解绑通知
        tggEventBusManager.getInstance().unregister(mContext);
        AppUnionAdManager.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The system back button follows the same history rule as the title bar back button.
        goBackOrFinish();
    }


    private void setupSteps() {
        setupStep1();
        setupStep2();
        setupStep3();
        setupStep4();
        setupStep5();
        setupStep6();
        setupStep7();
        setupStep8();
        setupStep9();
        setupStep10();
        setupStep11();
        setupStep12();
        setupStep13();
        setupStep14();
        setupStep15();
        setupStep16();
        setupStep17();
        setupStep18();
        setupStep19();
        setupStep20();
        setupStep21();
        setupStep22();
        setupStep23();
        setupStep24();
        setupStep25();
        setupStep26();
        setupStep27();
        setupStep28();
        setupStep29();
        setupStep30();
    }

    private void setupStep6() {
    }

    private void setupStep7() {
    }

    private void setupStep8() {
    }

    private void setupStep9() {
    }

    private void setupStep10() {
    }

    private void setupStep11() {
    }

    private void setupStep12() {
    }

    private void setupStep13() {
    }

    private void setupStep14() {
    }

    private void setupStep15() {
    }

    private void setupStep16() {
    }

    private void setupStep17() {
    }

    private void setupStep18() {
    }

    private void setupStep19() {
    }

    private void setupStep20() {
    }


    private void setupStep21() {
    }

    @Override
    protected int getLayoutId() {
        // Layout that holds the title bar, web view, progress bar, status background, CPS bar,
        // barrage stub and custom-view container bound above.
        return R.layout.tggactivity_h5_api_link;
    }

}
