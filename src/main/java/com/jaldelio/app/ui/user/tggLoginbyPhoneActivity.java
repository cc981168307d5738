/*
 * Signs a user in with a phone number and an SMS code, and registers the number first when the
 * server does not know it. A tap on the timer button runs requestSmsCode, which asks the server
 * whether the number exists and, if it may go on, calls sendSmsCode; the code reply is kept in
 * smsCodeEntity. A tap on the login button runs submitLogin, which reads that stored reply to pick
 * loginByPhone for known numbers or checkRegisterConfig for new ones. The latter leads either to
 * registerByPhone or to verifySmsCode and the invitation-code page. getAreaCode gives every
 * request the country picked through onActivityResult, or CN when none was picked. A successful
 * login or registration saves the user, posts EventBus events, returns RESULT_OK and closes the
 * screen.
 */
package com.jaldelio.app.ui.user;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.commonlib.BaseActivity;
import com.commonlib.entity.UserEntity;
import com.commonlib.entity.eventbus.tggEventBusBean;
import com.commonlib.entity.tggAppConfigEntity;
import com.commonlib.manager.AppConfigManager;
import com.commonlib.manager.UserManager;
import com.commonlib.manager.tggDialogManager;
import com.commonlib.manager.tggStatisticsManager;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.util.StringUtils;
import com.commonlib.util.ToastUtils;
import com.commonlib.widget.TimeButton;
import com.commonlib.widget.TitleBar;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.comm.tggCountryEntity;
import com.jaldelio.app.entity.tggCodeEntity;
import com.jaldelio.app.entity.user.tggRegisterConfigEntity;
import com.jaldelio.app.entity.user.tggSmsCodeEntity;
import com.jaldelio.app.manager.PageManager;
import com.jaldelio.app.manager.RequestManager;
import com.jaldelio.app.widget.tggSimpleTextWatcher;

import org.greenrobot.eventbus.EventBus;

/**
 * 手机号登录
 */
public class tggLoginbyPhoneActivity extends BaseActivity {

    @BindView(R.id.tv_goto_login)
    TextView tvGotoLogin;
    @BindView(R.id.mytitlebar)
    TitleBar titleBar;
    @BindView(R.id.phone_login_et_phone)
    EditText et_phone;
    @BindView(R.id.phone_login_et_sms_code)
    EditText et_smsCode;
    @BindView(R.id.phone_login_choose_country_code)
    TextView tv_countryCode;
    @BindView(R.id.timeBtn_get_sms_code)
    TimeButton timeBtn;

    /**
     * Country returned by the chooser page; it stays null until one is picked, and getAreaCode
     * then falls back to CN.
     */
    tggCountryEntity.CountryInfo countryInfo;
    /**
     * Reply of the last successful getSmsCode call; it is null until a code has been sent, and
     * submitLogin treats null as having no valid code. Its exist flag decides between login and
     * registration.
     */
    tggSmsCodeEntity smsCodeEntity;

    @Override
    protected int getLayoutId() {
        return R.layout.tggactivity_login_by_phone;
    }

    @Override
    protected boolean useStatusBarColor() {
        return false;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Puts the cursor in the phone field so the user can type at once.
        et_phone.setFocusable(true);
        et_phone.setFocusableInTouchMode(true);
        et_phone.requestFocus();
        titleBar.setFinishActivity(this);
        // The title bar action opens the password login page.
        titleBar.setAction("密码登录", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PageManager.openPasswordLoginPage(mContext);
            }
        });

        //手机号码监听
        et_phone.addTextChangedListener(new tggSimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Enables the code button only for a valid mobile number. When the number is valid
                // but the button's status is 1, its enabled state is left as it is; any invalid
                // text disables it.
                if (StringUtils.isMobile(s.toString())) {
                    if (timeBtn.getStatus() != 1) {
                        timeBtn.setEnabled(true);
                    }
                } else {
                    timeBtn.setEnabled(false);
                }
            }
        });
        et_smsCode.addTextChangedListener(new tggSimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                int length = s.length();
                // Four or more characters enable the login button, so "123" keeps it off and
                // "1234" turns it on. Only the length is checked here.
                if (length >= 4) {
                    tvGotoLogin.setEnabled(true);
                } else {
                    tvGotoLogin.setEnabled(false);
                }
            }
        });
        //隐藏代码
        initAll();
    }

    /**
     * One handler for four views, wired by the binding class; the view id picks the action.
     */
    @OnClick({R.id.tv_goto_login, R.id.phone_login_choose_country_code, R.id.timeBtn_get_sms_code,
            R.id.tv_help})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.phone_login_choose_country_code:
                tggAppConfigEntity.Appcfg appCfg = AppConfigManager.getInstance().getAppcfg();
                // With area_type 1 the country code cannot be changed and the click is ignored.
                if (appCfg.getArea_type() == 1) {
                    return;
                }
                // Request code 121 is matched in onActivityResult, which stores the chosen
                // country.
                PageManager.openChooseCountryPage(mContext, 121);
                break;
            case R.id.timeBtn_get_sms_code:
                requestSmsCode();
                break;
            case R.id.tv_goto_login:
                submitLogin();
                break;
            case R.id.tv_help:
                PageManager.openProtocolPage(mContext, "unablelogin");
                break;
        }
    }

    /**
     * 1.手机号是否有效
     * 2.手机号是否注册过,注册过则直接请求短信验证码
     */
    private void requestSmsCode() {
        final String phone = et_phone.getText().toString();
        // Checks the text as typed, without trimming, while sendSmsCode trims before its own
        // check.
        if (!StringUtils.isMobile(phone)) {
            ToastUtils.show(mContext, "手机号格式不正确");
            return;
        }
        // This dialog stays open through sendSmsCode, which shows none of its own and dismisses
        // this one in its callbacks.
        showProgressDialog();
        RequestManager.checkMobileInfo(getAreaCode(), phone, new
                SimpleHttpCallback<tggSmsCodeEntity>(mContext) {
                    @Override
                    public void success(tggSmsCodeEntity entity) {
                        //1.手机号码是否注册
                        String exist = entity.getExist();
                        // exist "1" means the number is already registered, so a code is sent
                        // straight away.
                        if (TextUtils.equals("1", exist)) {
                            //1.手机号是否注册过
                            et_smsCode.requestFocus();
                            sendSmsCode();

                        } else {
                            tggAppConfigEntity.Appcfg appCfg = AppConfigManager
                                    .getInstance().getAppcfg();
                            if (appCfg != null) {
                                int getMobile_reg_switch = appCfg.getMobile_reg_switch();
                                // mobile_reg_switch 1 lets an unregistered number get a code as
                                // well. Any other value closes the progress dialog and shows a
                                // notice whose confirm button closes this screen.
                                if (getMobile_reg_switch == 1) {
                                    //手机号码不注册过，获取短信验证码时，为默认注册
                                    et_smsCode.requestFocus();
                                    sendSmsCode();
                                } else {
                                    dismissProgressDialog();
                                    tggDialogManager.getInstance(mContext).showConfirmDialog("提示",
                                            "您的手机号尚未注册，请先用微信登录",
                                            "", "确定", new tggDialogManager.OnClickListener() {
                                                @Override
                                                public void onRightClick() {
                                                    finish();
                                                }

                                                @Override
                                                public void onLeftClick() {

                                                }
                                            });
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


    private void sendSmsCode() {
        // Trimmed here, so surrounding spaces still pass the check.
        final String phone = et_phone.getText().toString().trim();
        if (!StringUtils.isMobile(phone)) {
            ToastUtils.show(mContext, "手机号格式不正确");
            return;
        }

        //发送验证码
        RequestManager.getSmsCode(getAreaCode(), phone, "mobilelogin", new
                SimpleHttpCallback<tggSmsCodeEntity>(mContext) {
                    @Override
                    public void success(tggSmsCodeEntity smsCodeEntity) {
                        dismissProgressDialog();
                        // Keeps the reply for submitLogin and replaces any earlier one, so the
                        // exist flag of the latest send decides the next login path.
                        tggLoginbyPhoneActivity.this.smsCodeEntity = smsCodeEntity;
                        // Starts the countdown on the code button.
                        timeBtn.start();
                        ToastUtils.show(mContext, tggLoginbyPhoneActivity.this.smsCodeEntity
                                .getRsp_msg());
                    }

                    @Override
                    public void error(int code, String msg) {
                        super.error(code, msg);
                        dismissProgressDialog();
                        ToastUtils.show(mContext, msg);
                    }
                });
    }


    private void submitLogin() {
        // No code has been sent from this screen yet, so login cannot go on.
        if (smsCodeEntity == null) {
            ToastUtils.show(mContext, "验证码不正确");
            return;
        }
        // The exist flag comes from the getSmsCode reply stored in sendSmsCode, not from the
        // earlier checkMobileInfo reply.
        if (TextUtils.equals(smsCodeEntity.getExist(), "1")) {
            //该账号已经注册
            loginByPhone();
        } else {
            checkRegisterConfig();
        }
    }

    private void loginByPhone() {
        String phone = et_phone.getText().toString().trim();
        String smsCode = et_smsCode.getText().toString().trim();
        showProgressDialog();
        // Sends the area code, the trimmed phone and the trimmed SMS code.
        RequestManager.loginByPhone(getAreaCode(), phone, smsCode, new SimpleHttpCallback<UserEntity>(mContext) {
            @Override
            public void success(UserEntity userEntity) {
                dismissProgressDialog();
                UserManager.getInstance().saveUser(userEntity);
                // Screens subscribed on EventBus learn of the login through the "login" event
                // before this screen closes with RESULT_OK.
                EventBus.getDefault().post(new tggEventBusBean("login"));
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

    /**
     * 查看注册配置
     */
    private void checkRegisterConfig() {
        // Phone and code are read before the request, so verifySmsCode gets the values typed at
        // tap time.
        final String phone = et_phone.getText().toString().trim();
        final String smsCode = et_smsCode.getText().toString().trim();
        // The error branch below dismisses this dialog; on success it is closed in the callbacks
        // of registerByPhone or verifySmsCode.
        showProgressDialog();
        RequestManager.registerConfig(new SimpleHttpCallback<tggRegisterConfigEntity>(mContext) {
            @Override
            public void success(tggRegisterConfigEntity registerConfigEntity) {
                super.success(registerConfigEntity);
                tggRegisterConfigEntity.Cfg cfg = registerConfigEntity.getCfg();
                if (cfg != null) {
                    String invite_require_code = cfg.getInvite_require_code();//必须填写邀请码
                    String invite_method = cfg.getInvite_method();//1直接注册
                    // invite_method "1" registers directly. Any other value first checks the code
                    // and then opens the invitation-code page, passing invite_require_code along.
                    if (TextUtils.equals("1", invite_method)) {
                        //直接注册
                        registerByPhone();
                    } else {
                        verifySmsCode(phone, smsCode, invite_require_code);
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

    private void verifySmsCode(final String phone, final String smsCode, final String invite_require_code) {

        // Checks the code with the same "mobilelogin" scene that was used to send it.
        RequestManager.checkSmsCode(getAreaCode(), phone, smsCode, "mobilelogin", new SimpleHttpCallback<tggCodeEntity>(mContext) {
            @Override
            public void success(tggCodeEntity tggCodeEntity) {
                dismissProgressDialog();
                // The returned code is turned into a string by joining it with an empty string
                // before it is passed on.
                PageManager.openBindInvitationCodePage(mContext, phone, getAreaCode(), tggCodeEntity.getCode() + "", invite_require_code, null);
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                dismissProgressDialog();
                ToastUtils.show(mContext, msg);
            }
        });
    }

    private void registerByPhone() {
        String phone = et_phone.getText().toString().trim();
        String smsCode = et_smsCode.getText().toString().trim();
        // Direct registration sends empty referrer and invite values.
        String referrerId = "";
        String inviteCode = "";

        // Phone and code are read again from the fields here, when the config reply has arrived.
        RequestManager.register(getAreaCode(), phone, referrerId, inviteCode, smsCode, "0", new SimpleHttpCallback<UserEntity>(mContext) {
            @Override
            public void success(UserEntity userEntity) {
                super.success(userEntity);
                dismissProgressDialog();
                UserManager.getInstance().saveUser(userEntity);
                EventBus.getDefault().post(new tggEventBusBean("login"));
                // Posts both "login" and "REGISTER", so listeners for either event react.
                EventBus.getDefault().post(new tggEventBusBean("REGISTER"));
                setResult(RESULT_OK);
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 121 is the chooser request started from onViewClicked.
        if (requestCode == 121 && resultCode == RESULT_OK) {
            if (data != null) {
                countryInfo = data
                        .getParcelableExtra("COUNTRY_INFO");
                if (countryInfo != null) {
                    // Shows the region id with a plus sign; for example, regionid "86" gives
                    // "+86".
                    tv_countryCode.setText("+" + countryInfo.getRegionid());
                }
            }
        } else if (requestCode == 111 && resultCode == RESULT_OK) {
            // A RESULT_OK for request code 111 is passed up to this screen's caller, and the
            // screen closes.
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Area code for every request: the chosen country's shor value, or "CN" when none was picked.
     */
    private String getAreaCode() {
        if (countryInfo != null) {
            return countryInfo.getShor();
        } else {
            return "CN";
        }
    }

    //统计代码
    @Override
    protected void onResume() {
        super.onResume();
        // Reports the page to statistics under the name LoginbyPhoneActivity; onPause reports the
        // same name.
        tggStatisticsManager.onResume(mContext, "LoginbyPhoneActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        tggStatisticsManager.onPause(mContext, "LoginbyPhoneActivity");
    }

    //--------------------------------------------------隐藏代码--------------------------------------------------

    private void initAll() {
        // Runs initHook1 through initHook12 in order; each of their bodies is empty.
        initHook1();
        initHook2();
        initHook3();
        initHook4();
        initHook5();
        initHook6();
        initHook7();
        initHook8();
        initHook9();
        initHook10();
        initHook11();
        initHook12();
    }

    private void initHook1() {

    }

    private void initHook2() {

    }

    private void initHook3() {

    }

    private void initHook4() {

    }

    private void initHook5() {

    }

    private void initHook6() {

    }

    private void initHook7() {

    }

    private void initHook8() {

    }

    private void initHook9() {

    }

    private void initHook10() {

    }

    private void initHook11() {

    }

    private void initHook12() {

    }

//--------------------------------------------------隐藏代码--------------------------------------------------

}
