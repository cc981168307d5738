/*
 * A login screen that offers WeChat login and phone login, and both are blocked until the
 * agreement box is ticked. Phone login either opens a separate phone login page or, when the
 * server's one-key config has direct_login_switch 1 and debugMode is off, uses the Umeng verify
 * SDK to get a carrier token that directLoginByToken sends to the server. WeChat login turns the
 * platform info into a key for wxLogin. The server's type field then decides whether to save the
 * user, bind a phone (possibly through the same one-key page) or open the invitation code page.
 * The fields isLoginFlow, fallbackPending, pendingWxKey and pendingUser are shared state that the
 * token callbacks, the custom auth-page view and the server callbacks read to choose between the
 * login branch and the bind branch.
 */
package com.jaldelio.app.ui.user;

import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.commonlib.BaseActivity;
import com.commonlib.entity.UserEntity;
import com.commonlib.entity.eventbus.tggEventBusBean;
import com.commonlib.entity.tggAppConfigEntity;
import com.commonlib.image.ImageLoader;
import com.commonlib.manager.AppConfigManager;
import com.commonlib.manager.UserManager;
import com.commonlib.manager.tggDialogManager;
import com.commonlib.manager.tggStatisticsManager;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.util.BaseWebUrlHostUtils;
import com.commonlib.util.ClickUtils;
import com.commonlib.util.CommonUtils;
import com.commonlib.util.LogUtils;
import com.commonlib.util.StringUtils;
import com.commonlib.util.ToastUtils;
import com.commonlib.widget.TitleBar;
import com.jaldelio.app.AppConstants;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.tggOneKeyConfigEntity;
import com.jaldelio.app.entity.user.tggRegisterConfigEntity;
import com.jaldelio.app.manager.PageManager;
import com.jaldelio.app.manager.RequestManager;
import com.jaldelio.app.util.tggWebUrlHostUtils;
import com.jaldelio.app.util.tggWxUtils;
import com.jaldelio.app.widget.tggSimpleTextWatcher;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.listener.UMAuthUIControlClickListener;
import com.umeng.umverify.listener.UMCustomInterface;
import com.umeng.umverify.listener.UMPreLoginResultListener;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.model.UMTokenRet;
import com.umeng.umverify.view.UMAuthRegisterViewConfig;
import com.umeng.umverify.view.UMAuthUIConfig;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * ARouter path under which other code opens this screen.
 */
@Route(path = "/android/LoginPage")
public class tggLoginActivity extends BaseActivity {

    @BindView(R.id.iv_check_bg)
    ImageView iv_check_bg;

    /**
     * Kept as a field because the cancel button's listener is created before create() assigns the
     * dialog, and it reads the field only when clicked.
     */
    AlertDialog pwdDialog;

    /**
     * The WeChat key from loginWithWx, kept during the bind flow so that the token failure
     * fallback, the "other phone" view, checkRegisterConfig and bindWxPhone can use it after
     * wxLogin has returned.
     */
    private String pendingWxKey;

    /**
     * 微信登录用户信息
     */
    private UserEntity pendingUser;

    /**
     * Starts false, so the user must tap ll_check once before either login button proceeds. Only
     * toggleAgreement changes it.
     */
    private boolean agreeChecked = false;

    /**
     * Stays null until initOneKeyLogin runs, which happens only after the one-key config request
     * succeeds with the switch on. This is why most uses check for null.
     */
    UMVerifyHelper verifyHelper;
    @BindView(R.id.iv_login_change)
    ImageView iv_login_change;
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.tv_login_des)
    TextView tv_login_des;
    @BindView(R.id.ll_bottom_service)
    View ll_bottom_service;
    @BindView(R.id.tv_check)
    TextView tvCheck;
    @BindView(R.id.user_agreement)
    TextView userAgreement;
    @BindView(R.id.user_privacy)
    TextView user_privacy;
    @BindView(R.id.tv_login_phone)
    TextView tvLoginPhone;
    @BindView(R.id.weixin_login_layout)
    View weixin_login_layout;
    @BindView(R.id.phone_login_layout)
    View phone_login_layout;
    @BindView(R.id.change_login_type)
    TextView changeLoginType;
    private String agreementUrl;
    private String privacyUrl;
    /**
     * True for the phone login flow and false for the WeChat bind flow. startOneKeyLogin and
     * startWxBindFlow set it before configureAuthUi reads it for the button and link text. The
     * token callbacks, directLoginByToken and checkRegisterConfig later read it to pick their
     * branch.
     */
    boolean isLoginFlow = true;
    /**
     * Null until fetchOneKeyConfig finishes. In debug mode it is an empty CfgBean; otherwise it is
     * the server's cfg, which can itself be null.
     */
    private tggOneKeyConfigEntity.CfgBean oneKeyConfig;
    /**
     * Set true when a one-key attempt starts. A token failure then opens the manual phone login or
     * bind page, unless the failure code is 700000.
     */
    private boolean fallbackPending = false;

    @Override
    protected void initView() {
        setStatusBarStyle(1);
        titleBar.setLeftImgRes(R.drawable.tggic_close);
        titleBar.getBackView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same exit animation as onBackPressed, so closing by the title bar and
                // closing by the back key look the same.
                finish();
                overridePendingTransition(0, R.anim.anim_out);
            }
        });
        Drawable drawable = CommonUtils.tintDrawable(getResources().getDrawable(R.drawable.tggic_login_phone), -1);
        // setCompoundDrawables draws with the drawable's current bounds, so the bounds must be set
        // to the intrinsic size first or the icon would not appear.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        tvLoginPhone.setCompoundDrawables(drawable, null, null, null);
        tvCheck.setText("我已阅读并同意" + getResources().getString(R.string.app_label));
        tv_login_des.setText(StringUtils.nullToEmpty(AppConfigManager.getInstance().getAppcfg().getApp_desc()));
        // Tells EventBus subscribers that the login screen is being shown.
        EventBus.getDefault().post(new tggEventBusBean("TO_LOGIN"));
        ImageLoader.load(mContext, iv_login_change, AppConfigManager.getInstance().getAppcfg().getApp_logo_image(), R.mipmap.ic_launcher);
        // Both requests are asynchronous. The agreement and privacy URLs used later by
        // configureAuthUi stay null until fetchH5Host's callback fires.
        fetchOneKeyConfig();
        fetchH5Host();
        runInitSteps();
    }


    /**
     * Chooses the visible login layout from app_login_mode. Mode 1 shows WeChat only, mode 2 shows
     * phone only, and any other value, such as 0, shows WeChat plus the change link that leads to
     * phone login. With no app config, the visibilities stay as the layout XML sets them.
     */
    @Override
    protected void initData() {
        tggAppConfigEntity.Appcfg appcfg = AppConfigManager.getInstance().getAppcfg();
        if (appcfg != null) {
            int login_mode = appcfg.getApp_login_mode();
            // A switch matches by value and not by order, so the default branch placed first still
            // applies only to modes other than 1 and 2.
            switch (login_mode) {
                default:
                    changeLoginType.setVisibility(View.VISIBLE);
                    phone_login_layout.setVisibility(View.GONE);
                    weixin_login_layout.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    changeLoginType.setVisibility(View.INVISIBLE);
                    phone_login_layout.setVisibility(View.GONE);
                    weixin_login_layout.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    changeLoginType.setVisibility(View.INVISIBLE);
                    phone_login_layout.setVisibility(View.VISIBLE);
                    weixin_login_layout.setVisibility(View.GONE);
                    break;
            }
        }
    }

    @OnClick({R.id.iv_login_change, R.id.ll_check, R.id.goto_phone_login, R.id.goto_weixin_login, R.id.user_agreement, R.id.user_privacy,
            R.id.change_login_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_login_change:
                // The hidden password dialog is built only when ClickUtils.isContinuousClick(5)
                // returns true for this tap.
                if (ClickUtils.isContinuousClick(5)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    View v1 = LayoutInflater.from(mContext).inflate(R.layout.tggdialog_pwd, null);
                    EditText etPwd = v1.findViewById(R.id.et_pwd);
                    Button btnCancel = v1.findViewById(R.id.btn_cancel);
                    // The check runs on every edit. As soon as the trimmed text matches, the debug
                    // page opens and this activity finishes, without a confirm button.
                    etPwd.addTextChangedListener(new tggSimpleTextWatcher() {
                        @Override
                        public void afterTextChanged(Editable s) {
                            super.afterTextChanged(s);
                            String value = s.toString().trim();
                            if (TextUtils.equals(value, "YOUR_DEBUG_PASSWORD")) {
                                PageManager.openDebugPage(mContext);
                                finish();
                            }
                        }
                    });
                    btnCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            pwdDialog.dismiss();
                        }
                    });
                    builder.setView(v1);
                    pwdDialog = builder.create();
                    // Touches outside do not close the dialog. Only the cancel button dismisses
                    // it.
                    pwdDialog.setCanceledOnTouchOutside(false);
                    pwdDialog.show();
                }
                break;
            case R.id.ll_check:
                toggleAgreement();
                break;
            case R.id.user_agreement:
                PageManager.openProtocolPage(mContext, "agreement");
                break;
            case R.id.user_privacy:
                PageManager.openProtocolPage(mContext, "privacy");
                break;
            // The change link and the phone button both go through tryPhoneLogin, so the same
            // agreement check and one-key choice apply to both.
            case R.id.change_login_type:
            case R.id.goto_phone_login:
                tryPhoneLogin();
                break;
            case R.id.goto_weixin_login:
                // The same agreement check as in tryPhoneLogin: the bottom row shakes and a toast
                // says the user agreement must be accepted.
                if (!agreeChecked) {
                    shakeBottomService();
                    ToastUtils.show(mContext, "登录需要同意用户协议");
                    return;
                }
                loginWeixin();
                break;
        }
    }

    /**
     * In debug mode this always opens the manual phone login page. Otherwise it starts one-key
     * login only if the config has loaded with direct_login_switch 1. If the config request has
     * not returned yet, or it failed, oneKeyConfig is null and the manual page opens.
     */
    private void tryPhoneLogin() {
        if (!agreeChecked) {
            shakeBottomService();
            ToastUtils.show(mContext, "登录需要同意用户协议");
            return;
        }
        if (AppConstants.debugMode) {
            PageManager.openPhoneLoginPage(mContext);
        } else {
            if (oneKeyConfig != null && oneKeyConfig.getDirect_login_switch() == 1) {
                startOneKeyLogin();
            } else {
                PageManager.openPhoneLoginPage(mContext);
            }
        }
    }

    /**
     * Kept so that a repeated tap cancels the running shake before a new one starts. Without this,
     * two animators would set translationX on the same view at once.
     */
    ObjectAnimator shakeAnimator;

    private void shakeBottomService() {
        if (shakeAnimator != null) {
            shakeAnimator.cancel();
        }
        // Nine keyframes: 0 alternating with leftward offsets of 15, 15, 10 and 5 dp, ending back
        // at 0 so the row returns to its place. Over 500 ms, the 8 segments take about 62.5 ms
        // each.
        shakeAnimator = ObjectAnimator.ofFloat(ll_bottom_service, "translationX",
                0, -CommonUtils.dip2px(mContext, 15),
                0, -CommonUtils.dip2px(mContext, 15),
                0, -CommonUtils.dip2px(mContext, 10),
                0, -CommonUtils.dip2px(mContext, 5),
                0
        );
        shakeAnimator.setDuration(500L);
        shakeAnimator.start();
    }

    /**
     * When WeChat is not installed, the user only sees a toast. When authorization completes,
     * tggWxUtils turns the returned map into the key passed to loginWithWx. Errors are only logged
     * and a cancel does nothing, so the screen stays as it was in both cases.
     */
    public void loginWeixin() {
        if (!UMShareAPI.get(mContext).isInstall(this, SHARE_MEDIA.WEIXIN)) {
            ToastUtils.show(mContext, "您没有安装微信");
            return;
        }

        UMShareAPI.get(mContext).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                loginWithWx(tggWxUtils.getWxLoginInfo(map));
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                LogUtils.log(throwable.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
            }
        });
    }

    /**
     * Flips the agreement flag and updates the mark. Checked shows the tick image on the filled
     * circle. Unchecked clears the image and shows only the outline circle.
     */
    private void toggleAgreement() {
        if (agreeChecked) {
            agreeChecked = false;
            iv_check_bg.setImageResource(0);
            iv_check_bg.setBackgroundResource(R.drawable.shape_circle_login_check_stroke);
        } else {
            agreeChecked = true;
            iv_check_bg.setImageResource(R.drawable.tggic_share_right);
            iv_check_bg.setBackgroundResource(R.drawable.shape_circle_login_check);
        }
    }

    /**
     * 微信登录
     */
    private void loginWithWx(String wxKey) {
        // Both server callbacks dismiss this progress dialog.
        showProgressDialog();
        // The login_mode sent is 1 only when the app login mode is 1. Every other mode, and a
        // missing config, sends 0. For example, app mode 2 sends 0.
        tggAppConfigEntity.Appcfg appcfg = AppConfigManager.getInstance().getAppcfg();
        int login_mode;
        if (appcfg != null) {
            if (appcfg.getApp_login_mode() == 1) {
                login_mode = 1;
            } else {
                login_mode = 0;
            }
        } else {
            login_mode = 0;
        }
        RequestManager.wxLogin(wxKey, login_mode, new SimpleHttpCallback<UserEntity>(mContext) {
            @Override
            public void success(UserEntity entity) {
                super.success(entity);
                dismissProgressDialog();
                String type = entity.getType();
                String sin_gle_invite_code = entity.getInvite_require_code();
                // "wxloginok" saves the user and closes the screen. "needmobile" starts a phone
                // binding. "nomobile" opens the invitation code page with the WeChat key. Any
                // other type does nothing further.
                switch (type) {
                    case "wxloginok":
                        UserManager.getInstance().saveUser(entity);
                        EventBus.getDefault().post(new tggEventBusBean("login"));
                        finish();
                        break;
                    case "needmobile": {
                        // The same choice as tryPhoneLogin: one-key binding only outside debug
                        // mode and only when the switch is 1, otherwise the manual bind phone page
                        // with the key and the server's user data.
                        if (AppConstants.debugMode) {
                            PageManager.openBindPhonePage(mContext, wxKey, entity);
                        } else {
                            if (oneKeyConfig != null && oneKeyConfig.getDirect_login_switch() == 1) {
                                startWxBindFlow(wxKey, entity);
                            } else {
                                PageManager.openBindPhonePage(mContext, wxKey, entity);
                            }
                        }
                        break;
                    }
                    case "nomobile":
                        PageManager.openBindInvitationCodePage(mContext, "", "", "", "" + sin_gle_invite_code, wxKey);
                        break;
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

    /**
     * Uses the same exit animation as the title bar's close button.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(0, R.anim.anim_out);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to UMShareAPI so that its WeChat authorization callbacks can
        // be delivered.
        UMShareAPI.get(this.mContext).onActivityResult(requestCode, resultCode, data);
        // A page started with request code 111 that returns RESULT_OK ends the login here: a login
        // event is posted and this screen closes.
        if (resultCode == RESULT_OK && requestCode == 111) {
            //登录流程完成
            EventBus.getDefault().post(new tggEventBusBean("login"));
            finish();
        }
    }

    @Override
    protected boolean useStatusBarColor() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.tggactivity_login;
    }

    @Override
    protected void onResume() {
        super.onResume();
        tggStatisticsManager.onResume(mContext, "LoginActivity");
    }

    /**
     * Dismisses any progress dialog when another page, such as the one-key auth page or a phone
     * page, covers this screen.
     */
    @Override
    protected void onPause() {
        super.onPause();
        dismissProgressDialog();
        tggStatisticsManager.onPause(mContext, "LoginActivity");
    }

    /**
     * Creates the verify helper with one token listener, passes it the app secret when the switch
     * is on, checks the environment and prefetches the number with a 5000 ms limit. It is called
     * only from the config success callback after the switch was found to be 1.
     */
    private void initOneKeyLogin() {
        UMTokenResultListener mTokenListener = new UMTokenResultListener() {
            @Override
            public void onTokenSuccess(final String s) {
                // The work moves to the UI thread before the SDK loading indicator or any page is
                // touched.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        verifyHelper.hideLoginLoading();
                        Log.e("xxxxxx", "onTokenSuccess");
                        UMTokenRet tokenRet = null;
                        try {
                            tokenRet = JSON.parseObject(s, UMTokenRet.class);
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                        if (tokenRet != null) {
                            // A result with code 600001 is ignored and the auth page stays open. A
                            // result with 600000 carries the token for directLoginByToken. Any
                            // other code closes the auth page.
                            if (!TextUtils.equals("600001", tokenRet.getCode())) {
                                // 如果TokenRet的返回码为600000，预取号或取号接口已成功返回token
                                if (TextUtils.equals("600000", tokenRet.getCode())) {
                                    String token = tokenRet.getToken();
                                    directLoginByToken(token);
                                } else {
                                    verifyHelper.quitLoginPage();
                                }
                            }
                        }
                    }
                });

            }

            @Override
            public void onTokenFailed(final String s) {
                Log.e("xxxxxx", "onTokenFailed:" + s);

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        verifyHelper.hideLoginLoading();
                        try {
                            UMTokenRet tokenRet = JSON.parseObject(s, UMTokenRet.class);
                            if (tokenRet != null) {
                                // Failure code 700000 switches AppConstants.debugMode on, so later
                                // phone attempts skip one-key login. Any other code, with a
                                // pending attempt, opens the manual login page or the bind page,
                                // depending on isLoginFlow.
                                if (TextUtils.equals("700000", tokenRet.getCode())) {
                                    AppConstants.debugMode = true;
                                } else if (fallbackPending) {
                                    if (isLoginFlow) {
                                        PageManager.openPhoneLoginPage(mContext);
                                    } else {
                                        PageManager.openBindPhonePage(mContext, pendingWxKey, pendingUser);
                                    }
                                }
                            }
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }

                        // Runs after the branch above even when parsing throws, so every token
                        // failure closes the auth page.
                        verifyHelper.quitLoginPage();
                    }
                });

            }
        };
        // The same listener is given to getInstance and to setAuthListener, so both paths report
        // to the handlers above.
        verifyHelper = UMVerifyHelper.getInstance(this, mTokenListener);
        if (oneKeyConfig != null && oneKeyConfig.getDirect_login_switch() == 1) {
            verifyHelper.setAuthSDKInfo(StringUtils.nullToEmpty(oneKeyConfig.getDirect_android_appsecret()));
        }
        verifyHelper.checkEnvAvailable(2);

        verifyHelper.setAuthListener(mTokenListener);
        verifyHelper.setLoggerEnable(true);
        // 设置预取号超时时间
        verifyHelper.accelerateLoginPage(5000, new UMPreLoginResultListener() {
            // The prefetch result is only logged. Neither outcome changes any field.
            @Override
            public void onTokenSuccess(String s) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.logWithTag("xxxxxx", "预取号成功:");
                    }
                });
            }

            @Override
            public void onTokenFailed(String s, String s1) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.logWithTag("xxxxxx", "预取号失败:");
                    }
                });
            }
        });

        verifyHelper.setUIClickListener(new UMAuthUIControlClickListener() {
            @Override
            public void onClick(String code, Context context, String jsonString) {
            }
        });
    }

    /**
     * isLoginFlow must be set before configureAuthUi, because the button text and the link text
     * are read from it there. fallbackPending makes a failed token request open the manual phone
     * login page. The token request is limited to 5000 ms.
     */
    private void startOneKeyLogin() {
        isLoginFlow = true;
        fallbackPending = true;
        configureAuthUi();
        showProgressDialog();
        if (verifyHelper != null) {
            //第二个参数表示最大请求时间
            verifyHelper.getLoginToken(mContext, 5000);
        }
    }

    /**
     * Rebuilds the auth page for the current flow. Earlier registered views are removed before the
     * new link is added, so repeated attempts do not stack "other phone" links. It does nothing
     * when the helper was never created.
     */
    private void configureAuthUi() {
        if (verifyHelper == null) {
            return;
        }

        createOtherLoginView();

        verifyHelper.removeAuthRegisterXmlConfig();
        verifyHelper.removeAuthRegisterViewConfig();

        // A custom link replaces the SDK's own switch-account link, which setSwitchAccHidden(true)
        // hides below. Tapping it opens the manual login page, or the bind page with the pending
        // WeChat key and user, and then closes the auth page.
        verifyHelper.addAuthRegistViewConfig("switch_acc_tv", new UMAuthRegisterViewConfig.Builder()
                .setView(otherLoginText)
                .setRootViewId(0)
                .setCustomInterface(new UMCustomInterface() {
                    @Override
                    public void onClick(Context context) {
                        if (isLoginFlow) {
                            PageManager.openPhoneLoginPage(mContext);
                        } else {
                            PageManager.openBindPhonePage(mContext, pendingWxKey, pendingUser);
                        }
                        verifyHelper.quitLoginPage();
                    }
                })
                .build());
        int orientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        // Only on API level 26 the auth page uses SCREEN_ORIENTATION_BEHIND, which follows this
        // activity's orientation. Every other level uses sensor portrait.
        if (Build.VERSION.SDK_INT == 26) {
            orientation = ActivityInfo.SCREEN_ORIENTATION_BEHIND;
        }
        // The button and link texts depend on isLoginFlow. The two protocol links use agreementUrl
        // and privacyUrl as fetched, so they are null if the host callback has not fired yet.
        // setPrivacyState(false) starts the page's own checkbox unticked.
        UMAuthUIConfig uiConfig = new UMAuthUIConfig.Builder()
                //状态栏
                .setStatusBarColor(Color.WHITE)
                .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION)
                .setLightColor(true)
                .setNavColor(Color.WHITE)
                .setNavText("")
                .setNavReturnImgPath("ic_back")
                .setLogoImgPath("ic_launcher")
                .setLogoWidth(68)
                .setLogoHeight(68)
                .setLogoOffsetY(35)
                .setNumberColor(Color.parseColor("#333333"))
                .setNumberSize(26)
                .setNumFieldOffsetY(138)
                .setSloganOffsetY(180)
                .setSloganTextSize(13)
                .setSloganTextColor(Color.parseColor("#BBBBBB"))
                .setLogBtnText(isLoginFlow ? "本机号码一键登录" : "本机号码一键绑定")
                .setLogBtnTextColor(Color.parseColor("#ffffff"))
                .setLogBtnTextSize(15)
                .setLogBtnMarginLeftAndRight(50)
                .setLogBtnBackgroundPath("shape_one_key_login_btn")
                .setLogBtnHeight(42)
                .setLogBtnOffsetY(224)
                .setProtocolGravity(Gravity.LEFT)
                .setProtocolLayoutGravity(Gravity.LEFT)
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setAppPrivacyOne("《" + CommonUtils.getAppName(mContext) + "用户服务协议》", agreementUrl)
                .setAppPrivacyTwo("《隐私政策》", privacyUrl)
                .setAppPrivacyColor(Color.parseColor("#999999"), Color.parseColor("#2275f7"))
                .setPrivacyOffsetY(280)
                .setPrivacyBefore("我已阅读并同意")
                .setCheckboxHidden(false)
                .setPrivacyState(false)
                .setPrivacyMargin(50)
                .setUncheckedImgPath("shape_circle_login_check_stroke")
                .setCheckedImgPath("checkbox_icon_false")
                .setPrivacyTextSize(12)
                .setSwitchAccHidden(true)
                .setScreenOrientation(orientation)
                .create();
        verifyHelper.setAuthUIConfig(uiConfig);
    }

    /**
     * Replaced by createOtherLoginView each time configureAuthUi runs.
     */
    TextView otherLoginText;

    /**
     * Builds the link view added to the auth page: full width, 46 dp high, 60 dp side margins and
     * 340 dp from the top. Its text follows the flow, and its color 0xff2275f7 matches the #2275f7
     * link color in the privacy settings.
     */
    private void createOtherLoginView() {
        otherLoginText = new TextView(getApplicationContext());

        RelativeLayout.LayoutParams layoutParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonUtils.dip2px(this, 46));
        layoutParam.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        layoutParam.setMargins(CommonUtils.dip2px(this, 60), CommonUtils.dip2px(this, 340), CommonUtils.dip2px(this, 60), 0);

        otherLoginText.setText(isLoginFlow ? "其他手机号登录" : "其他手机号绑定");
        otherLoginText.setTextColor(0xff2275f7);
        otherLoginText.setGravity(Gravity.CENTER);
        otherLoginText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        otherLoginText.setLayoutParams(layoutParam);
        otherLoginText.getPaint().setFakeBoldText(true);
    }

    /**
     * In debug mode an empty CfgBean is stored, and no request or SDK setup happens. On success,
     * the SDK is set up only when direct_login_switch is 1. On error, only the base callback runs
     * and oneKeyConfig stays null, so phone login falls back to the manual page.
     */
    private void fetchOneKeyConfig() {
        if (AppConstants.debugMode) {
            oneKeyConfig = new tggOneKeyConfigEntity.CfgBean();
            return;
        }
        RequestManager.oneKeyConfig(new SimpleHttpCallback<tggOneKeyConfigEntity>(mContext) {
            @Override
            public void success(tggOneKeyConfigEntity tggOneKeyConfigEntity) {
                super.success(tggOneKeyConfigEntity);
                oneKeyConfig = tggOneKeyConfigEntity.getCfg();
                if (oneKeyConfig != null && oneKeyConfig.getDirect_login_switch() == 1) {
                    initOneKeyLogin();
                }
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
            }
        });
    }

    /**
     * Both URLs embed url_key and differ only in their type parameter. Until this callback fires,
     * both stay null.
     */
    private void fetchH5Host() {
        tggWebUrlHostUtils.getH5Host(mContext, new BaseWebUrlHostUtils.GetH5HostListener() {
            @Override
            public void onHostResult(String h5Host, String url_key) {
                agreementUrl = "https://h5.protocol-host.example/page/nativeProtocol/index.html?xid=" + url_key + "&type=agreement";
                privacyUrl = "https://h5.protocol-host.example/page/nativeProtocol/index.html?xid=" + url_key + "&type=privacy";
            }
        });
    }

    /**
     * A null token is sent as an empty string. Success hides the SDK loading indicator and the
     * progress dialog, then sends the result to login handling or to WeChat bind resolution
     * according to isLoginFlow. Failure shows the message and leaves the auth page open.
     */
    private void directLoginByToken(String token) {
        showProgressDialog();
        RequestManager.directLogin(StringUtils.nullToEmpty(token), new SimpleHttpCallback<UserEntity>(mContext) {
            @Override
            public void success(UserEntity entity) {
                super.success(entity);
                if (verifyHelper != null) {
                    verifyHelper.hideLoginLoading();
                }
                dismissProgressDialog();
                if (isLoginFlow) {
                    handleLoginResult(entity);
                } else {
                    resolveWxBinding(entity);
                }

            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                ToastUtils.show(mContext, msg);

                if (verifyHelper != null) {
                    verifyHelper.hideLoginLoading();
                }

                dismissProgressDialog();
            }
        });
    }

    private void noopStepA() {
    }

    private void noopStepB() {
    }

    private void noopStepC() {
    }

    private void noopStepD() {
    }

    private void noopStepE() {
    }

    private void noopStepF() {
    }

    private void noopStepG() {
    }

    private void noopStepH() {
    }

    private void noopStepI() {
    }

    private void noopStepJ() {
    }

    private void noopStepK() {
    }

    private void noopStepL() {
    }

    private void noopStepM() {
    }

    private void noopStepN() {
    }

    private void noopStepO() {
    }

    private void noopStepP() {
    }

    private void noopStepQ() {
    }

    private void noopStepR() {
    }

    private void noopStepS() {
    }

    private void noopStepT() {
    }

    private void noopStepU() {
    }

    private void noopStepV() {
    }

    private void noopStepW() {
    }

    private void noopStepX() {
    }

    private void noopStepY() {
    }

    private void runInitSteps() {
        noopStepA();
        noopStepB();
        noopStepC();
        noopStepD();
        noopStepE();
        noopStepF();
        noopStepG();
        noopStepH();
        noopStepI();
        noopStepJ();
        noopStepK();
        noopStepL();
        noopStepM();
        noopStepN();
        noopStepO();
        noopStepP();
        noopStepQ();
        noopStepR();
        noopStepS();
        noopStepT();
        noopStepU();
        noopStepV();
        noopStepW();
        noopStepX();
        noopStepY();
    }

    /**
     * An existing account (exist "1") is saved, announced and closed, along with the auth page.
     * For a new number, registration continues only when mobile_reg_switch is 1. Otherwise the
     * auth page closes and a dialog tells the user the number is not registered and to use WeChat
     * login first. Both dialog buttons do nothing. With no app config, nothing further happens.
     */
    private void handleLoginResult(UserEntity entity) {
        String exist = entity.getExist();
        if (TextUtils.equals(exist, "1")) {
            /**
             * 已经注册
             */
            UserManager.getInstance().saveUser(entity);
            EventBus.getDefault().post(new tggEventBusBean("login"));
            if (verifyHelper != null) {
                verifyHelper.quitLoginPage();
            }
            finish();
        } else {
            /**
             * 未注册
             */
            String mobile = entity.getMobile();
            tggAppConfigEntity.Appcfg appcfg = AppConfigManager.getInstance().getAppcfg();
            if (appcfg != null) {
                int mobile_reg_switch = appcfg.getMobile_reg_switch();
                if (mobile_reg_switch == 1) {
                    checkRegisterConfig(mobile);
                } else {
                    if (verifyHelper != null) {
                        verifyHelper.quitLoginPage();
                    }
                    tggDialogManager.getInstance(mContext).showConfirmDialog("提示",
                            "您的手机号尚未注册，请先用微信登录", "", "确定", new tggDialogManager.OnClickListener() {
                                @Override
                                public void onLeftClick() {

                                }

                                @Override
                                public void onRightClick() {

                                }
                            });
                }
            }
        }
    }

    /**
     * When invite_method is "1", the number is registered or bound directly with no invitation
     * page. Otherwise the invitation code page opens with the number, the country code and the
     * required invite code, plus the WeChat key only in the bind flow, and the auth page closes. A
     * null cfg ends with only the progress dialog dismissed.
     */
    private void checkRegisterConfig(final String mobile) {
        showProgressDialog();
        RequestManager.registerConfig(new SimpleHttpCallback<tggRegisterConfigEntity>(mContext) {
            @Override
            public void success(tggRegisterConfigEntity entity) {
                super.success(entity);
                dismissProgressDialog();
                if (entity.getCfg() != null) {
                    tggRegisterConfigEntity.Cfg cfg = entity.getCfg();
                    String single_invite_code = cfg.getInvite_require_code();
                    String invite_force_bind = cfg.getInvite_method();
                    if (TextUtils.equals("1", invite_force_bind)) {
                        if (isLoginFlow) {
                            registerByPhone(mobile);
                        } else {
                            bindWxPhone(1, mobile);
                        }
                    } else {
                        if (isLoginFlow) {
                            PageManager.openBindInvitationCodePage(mContext, mobile, getCountryCode(), "", single_invite_code, null);
                        } else {
                            PageManager.openBindInvitationCodePage(mContext, mobile, getCountryCode(), "", single_invite_code, pendingWxKey);
                        }
                        if (verifyHelper != null) {
                            verifyHelper.quitLoginPage();
                        }
                    }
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

    /**
     * Success saves the user, posts both the login and REGISTER events, closes the auth page and
     * finishes. Failure shows the message and leaves the auth page open.
     */
    private void registerByPhone(final String mobile) {
        RequestManager.register(1, getCountryCode(), mobile, "", "", "", "0", new SimpleHttpCallback<UserEntity>(mContext) {
            @Override
            public void success(UserEntity entity) {
                super.success(entity);
                dismissProgressDialog();
                UserManager.getInstance().saveUser(entity);
                EventBus.getDefault().post(new tggEventBusBean("login"));
                EventBus.getDefault().post(new tggEventBusBean("REGISTER"));
                if (verifyHelper != null) {
                    verifyHelper.quitLoginPage();
                }
                finish();
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                ToastUtils.show(mContext, msg);
                dismissProgressDialog();
            }
        });
    }

    /**
     * Every register and bind request in this screen sends this fixed country code.
     */
    private String getCountryCode() {
        return "CN";
    }

    /**
     * The WeChat key and user must be stored before configureAuthUi and before the token request,
     * because the "other phone" link and the failure fallback read them to open the bind page.
     */
    private void startWxBindFlow(String wxKey, UserEntity entity) {
        isLoginFlow = false;
        pendingWxKey = wxKey;
        pendingUser = entity;
        fallbackPending = true;
        configureAuthUi();
        showProgressDialog();
        if (verifyHelper != null) {
            //第二个参数表示最大请求时间
            verifyHelper.getLoginToken(mContext, 5000);
        }
    }

    /**
     * The checks run in order, and the first match wins. If both the WeChat account and the phone
     * account exist, a toast is shown. If the phone account is already bound to WeChat, a toast is
     * shown. If the WeChat account exists and the phone is new, bindWxPhone(0) runs. If the phone
     * account exists unbound, bindWxPhone(1) runs. Otherwise registration continues. Example:
     * pendingUser exist "0", phone exist "1", wx_bind "0" reaches the fourth check and calls
     * bindWxPhone(1).
     */
    private void resolveWxBinding(UserEntity entity) {
        if (TextUtils.equals("1", pendingUser.getExist()) && TextUtils.equals("1", entity.getExist())) {
            ToastUtils.show(mContext, "该手机号已经注册，请更换手机号");
        } else if (TextUtils.equals("1", entity.getExist()) && entity.getUserinfo() != null && TextUtils.equals("1", entity.getUserinfo().getWx_bind())) {
            ToastUtils.show(mContext, "该手机账号已被绑定，请更换其他账号");
        } else if (TextUtils.equals("1", pendingUser.getExist()) && TextUtils.equals("0", entity.getExist())) {
            bindWxPhone(0, entity.getMobile());
        } else if (TextUtils.equals("1", entity.getExist()) && entity.getUserinfo() != null && TextUtils.equals("0", entity.getUserinfo().getWx_bind())) {
            bindWxPhone(1, entity.getMobile());
        } else {
            //该手机账号还未注册
            checkRegisterConfig(entity.getMobile());
        }
    }

    /**
     * mobile_bind is always the opposite of wxBind: 1 gives 0 and 0 gives 1. On success the auth
     * page closes, the user is saved, both events are posted and RESULT_OK is returned to the
     * caller. On failure only the message is shown.
     */
    private void bindWxPhone(int wxBind, String mobile) {
        showProgressDialog();
        int mobile_bind;
        if (wxBind == 1) {
            mobile_bind = 0;
        } else {
            mobile_bind = 1;
        }
        RequestManager.wxBindPhone(getCountryCode(), pendingWxKey, mobile, "", "", wxBind, mobile_bind, new SimpleHttpCallback<UserEntity>(mContext) {
            @Override
            public void success(UserEntity entity) {
                if (verifyHelper != null) {
                    verifyHelper.quitLoginPage();
                }
                dismissProgressDialog();
                ToastUtils.show(mContext, "绑定成功");
                UserManager.getInstance().saveUser(entity);
                EventBus.getDefault().post(new tggEventBusBean("login"));
                EventBus.getDefault().post(new tggEventBusBean("REGISTER"));
                // Lets a caller that started this screen for a result see that binding succeeded.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                dismissProgressDialog();
                ToastUtils.show(mContext, msg);
            }
        });
    }
}
