package com.jaldelio.app.ui.webview.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import com.commonlib.entity.common.tggRouteInfoBean;
import com.commonlib.entity.eventbus.tggEventBusBean;
import com.commonlib.manager.UserManager;
import com.commonlib.manager.tggEventBusManager;
import com.commonlib.util.CheckBeiAnUtils;
import com.google.gson.Gson;
import com.jaldelio.app.AppConstants;
import com.jaldelio.app.manager.PageManager;

import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

/**
 * The native side of the web pages' JS bridge (DSBridge, default namespace): the page calls these handlers by name
 * ({@code dsBridge.call("savePics", {picUrls: [...]})}); each runs on the main thread and hands its action to the
 * web view's WebViewListener (the page's holder), or opens the native page it asks for through PageManager.
 * Handlers that answer later (pay, share, login, location, scan, address, beian, saveUserInfo, showDialog,
 * onResume) complete the page's callback when the action has a result.
 */
public class tggJsBridgeApi {

    public interface LoginSuccessListener {
        void onLoginSuccess(boolean success);
    }

    public interface PayResultListener {
        void onResult(int payResult, String resultMsg);
    }

    public interface CheckLocationListener {
        void onLocationChecked();
    }

    public interface ScanCodeListener {
        void onScanResult(String content);
    }

    public interface DialogClickListener {
        void onClick(int viewId);
    }

    private final Context context;
    private final tggCommWebView webView;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public tggJsBridgeApi(Context context, tggCommWebView webView) {
        this.context = context;
        this.webView = webView;
    }

    /** Share: {title, desc, contentUrl, images, thumb, isShow, scene, ...}; answers the share dialog's result. */
    @JavascriptInterface
    public void share(Object data, CompletionHandler<Object> handler) {
        showDialog(2, data, handler);
    }

    /** A native dialog: {type: 1 pay choice, 2 share, 3 confirm, 4 more menu, ...}; answers the clicked view. */
    @JavascriptInterface
    public void showDialog(Object data, CompletionHandler<Object> handler) {
        int type = data instanceof JSONObject ? ((JSONObject) data).optInt("type") : 0;
        showDialog(type, data, handler);
    }

    private void showDialog(final int type, final Object data, final CompletionHandler<Object> handler) {
        onMain(new Runnable() {
            @Override
            public void run() {
                listener().onShowDialog(type, data, new DialogClickListener() {
                    @Override
                    public void onClick(int viewId) {
                        handler.complete(viewId);
                    }
                });
            }
        });
    }

    /** Pay: {payType: 1 Alipay (aliOrderStr), 2 WeChat (orderStr)}; answers {payResult, resultMsg}. */
    @JavascriptInterface
    public void pay(final Object data, final CompletionHandler<Object> handler) {
        onMain(new Runnable() {
            @Override
            public void run() {
                listener().onPay(data, new PayResultListener() {
                    @Override
                    public void onResult(int payResult, String resultMsg) {
                        JSONObject result = new JSONObject();
                        try {
                            result.put("payResult", payResult);
                            result.put("resultMsg", resultMsg);
                        } catch (JSONException ignored) {
                        }
                        handler.complete(result.toString());
                    }
                });
            }
        });
    }

    /** Saves pictures to the album: {picUrls: [...]}. */
    @JavascriptInterface
    public void savePics(final Object data) {
        onMain(new Runnable() {
            @Override
            public void run() {
                listener().onSavePics(data);
            }
        });
    }

    /** Saves the user's nickname (the argument); answers "1" when saved. */
    @JavascriptInterface
    public void saveUserInfo(final Object data, final CompletionHandler<Object> handler) {
        onMain(new Runnable() {
            @Override
            public void run() {
                listener().onSaveUserInfo(data == null ? "" : data.toString(), handler);
            }
        });
    }

    /** Binds the user's WeChat (after login, through WeChat's authorisation). */
    @JavascriptInterface
    public void bindWechat(Object data) {
        onMain(new Runnable() {
            @Override
            public void run() {
                listener().onBindWechat();
            }
        });
    }

    /** Chooses a delivery address in the address list; answers the address (JSON). */
    @JavascriptInterface
    public void chooseAddress(Object data, final CompletionHandler<Object> handler) {
        onMain(new Runnable() {
            @Override
            public void run() {
                listener().onChooseAddress(handler);
                PageManager.openAddressListPage(context, true);
            }
        });
    }

    /** Taobao authorisation ("备案"); answers 1 when the user has passed. */
    @JavascriptInterface
    public void beian(Object data, final CompletionHandler<Object> handler) {
        onMain(new Runnable() {
            @Override
            public void run() {
                listener().onBeian(handler);
                CheckBeiAnUtils.getInstance().checkBeiAn(context, 1, new CheckBeiAnUtils.BeiAnListener() {
                    @Override
                    public void onPass() {
                        tggEventBusManager.getInstance().post(new tggEventBusBean("beian_success"));
                    }
                });
            }
        });
    }

    /** Asks to hear each time the page comes back (answers 1). */
    @JavascriptInterface
    public void onResume(Object data, final CompletionHandler<Object> handler) {
        onMain(new Runnable() {
            @Override
            public void run() {
                listener().onResumeHandler(handler);
            }
        });
    }

    /** Login: answers 1 at once when logged in, else opens the login page and answers 1 after login. */
    @JavascriptInterface
    public void login(Object data, final CompletionHandler<Object> handler) {
        onMain(new Runnable() {
            @Override
            public void run() {
                if (UserManager.getInstance().isLogin()) {
                    handler.complete(1);
                    return;
                }
                listener().onLoginSuccessListener(new LoginSuccessListener() {
                    @Override
                    public void onLoginSuccess(boolean success) {
                        handler.complete(success ? 1 : 0);
                    }
                });
                PageManager.goLoginPage(context);
            }
        });
    }

    /** Scans a code; answers its content. */
    @JavascriptInterface
    public void scanCode(Object data, final CompletionHandler<Object> handler) {
        onMain(new Runnable() {
            @Override
            public void run() {
                listener().onScanCodeListener(new ScanCodeListener() {
                    @Override
                    public void onScanResult(String content) {
                        handler.complete(content);
                    }
                });
                PageManager.openScanPage(context);
            }
        });
    }

    /** Picks a location on the map (the location page); answers {cityCode, address, longitude, latitude}. */
    @JavascriptInterface
    public void checkLocation(Object data, final CompletionHandler<Object> handler) {
        onMain(new Runnable() {
            @Override
            public void run() {
                listener().onCheckLocationListener(new CheckLocationListener() {
                    @Override
                    public void onLocationChecked() {
                        JSONObject location = new JSONObject();
                        try {
                            location.put("cityCode", AppConstants.UserLocation.cityCode);
                            location.put("address", AppConstants.UserLocation.address);
                            location.put("longitude", AppConstants.UserLocation.longitude);
                            location.put("latitude", AppConstants.UserLocation.latitude);
                        } catch (JSONException ignored) {
                        }
                        handler.complete(location.toString());
                    }
                });
                PageManager.openLocationPage(context);
            }
        });
    }

    /** Opens a native page or link by route: {type, page, page_name, ext_data, ext_array}. */
    @JavascriptInterface
    public void goRoute(final Object data) {
        onMain(new Runnable() {
            @Override
            public void run() {
                if (data != null) {
                    PageManager.goRoute(context, new Gson().fromJson(data.toString(), tggRouteInfoBean.class));
                }
            }
        });
    }

    /** The title bar's style (ext_data JSON). */
    @JavascriptInterface
    public void titleState(final Object data) {
        onMain(new Runnable() {
            @Override
            public void run() {
                listener().onTitleState(data);
            }
        });
    }

    /** Whether the page opened a new page of its own (1 / true). */
    @JavascriptInterface
    public void newPageState(final Object data) {
        onMain(new Runnable() {
            @Override
            public void run() {
                listener().onNewPageState(data != null && ("1".equals(data.toString()) || "true".equals(data.toString())));
            }
        });
    }

    /** Closes the native loading dialog. */
    @JavascriptInterface
    public void dismissLoading(Object data) {
        onMain(new Runnable() {
            @Override
            public void run() {
                listener().onDismissLoading();
            }
        });
    }

    /** Whether WeChat pay is open (0 closed, 1 open). */
    @JavascriptInterface
    public void wxPayState(final Object data) {
        onMain(new Runnable() {
            @Override
            public void run() {
                listener().onWxPayState(data == null ? "" : data);
            }
        });
    }

    private tggCommWebView.WebViewListener listener() {
        return webView.getWebViewListener();
    }

    private void onMain(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            mainHandler.post(action);
        }
    }
}
