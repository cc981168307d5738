/*
 * Handles entry of the SMS code during phone binding for the account described by wxInfo. initView
 * reads the phone, wxInfo, country and two entities from the intent, starts the resend countdown
 * and opens the keyboard. When the code view reports a full code, onSubmitCode either binds
 * directly, with a register state chosen from two exist flags, or first fetches the register
 * config and then binds or verifies the code and opens the invitation-code page. A successful bind
 * saves the user, posts "login" and "REGISTER" events and finishes with RESULT_OK. A RESULT_OK
 * from request 111 also finishes this page with RESULT_OK.
 */
package com.jaldelio.app.ui.user;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.commonlib.BaseActivity;
import com.commonlib.entity.BaseEntity;
import com.commonlib.entity.UserEntity;
import com.commonlib.entity.eventbus.tggEventBusBean;
import com.commonlib.manager.UserManager;
import com.commonlib.manager.tggStatisticsManager;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.util.KeyboardUtils;
import com.commonlib.util.ToastUtils;
import com.commonlib.widget.PhoneCode;
import com.commonlib.widget.TimeButton;
import com.commonlib.widget.TitleBar;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.comm.tggCountryEntity;
import com.jaldelio.app.entity.tggCodeEntity;
import com.jaldelio.app.entity.user.tggRegisterConfigEntity;
import com.jaldelio.app.entity.user.tggSmsCodeEntity;
import com.jaldelio.app.manager.PageManager;
import com.jaldelio.app.manager.RequestManager;

import org.greenrobot.eventbus.EventBus;

/**
 * 绑定手机号时，输入验证码
 */
public class tggInputSmsCodeActivity extends BaseActivity {

    private static final String TAG = "InputSmsCodeActivity";


    @BindView(R.id.mytitlebar)
    TitleBar titleBar;
    @BindView(R.id.sms_codeView)
    PhoneCode codeView;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.timeButton)
    TimeButton timeButton;
    @BindView(R.id.input_sms_goto_nest)
    TextView inputSmsGotoNest;

    /**
     * Falls back to an empty CountryInfo, so calls to getRegionid and getShor have an object to
     * run on.
     */
    tggCountryEntity.CountryInfo countryInfo;
    /**
     * Has no fallback, so onSubmitCode, which calls getExist on it, needs the "UserEntity" extra
     * to be present.
     */
    UserEntity userEntity;
    tggSmsCodeEntity smsCodeEntity;
    String phone = "";
    String wxInfo = "";
    /**
     * Starts empty, so any submit before the code view completes fails the length check.
     */
    String smsCode = "";

    @Override
    protected int getLayoutId() {
        return R.layout.tggactivity_input_sms_code;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        titleBar.setLeftImgRes(R.mipmap.tggicon_close);
        titleBar.setFinishActivity(this);
        // onSuccess receives the complete code. It enables the next button and submits at once, so
        // the button only serves to submit again after a failed request.
        codeView.setOnInputListener(new PhoneCode.OnInputListener() {
            @Override
            public void onSuccess(String code) {
                smsCode = code;
                inputSmsGotoNest.setEnabled(true);
                onSubmitCode();
            }

            @Override
            public void onInput() {
            }
        });
        // getStringExtra returns null for an absent key, which replaces the "" defaults.
        phone = getIntent().getStringExtra("user_phone");
        wxInfo = getIntent().getStringExtra("user_wx_info");
        countryInfo = getIntent().getParcelableExtra("user_iso");
        if (countryInfo == null) {
            countryInfo = new tggCountryEntity.CountryInfo();
        }
        // For example, a regionid of "1" and phone "5550100" display as "+1 5550100".
        tvPhone.setText("+" + countryInfo.getRegionid() + " " + phone);

        // The countdown starts as soon as the page opens, before any resend request from this
        // screen.
        timeButton.setBackgroundResource(0);
        timeButton.setTextColor(getResources().getColor(R.color.font_gray444));
        timeButton.start();

        userEntity = (UserEntity) getIntent().getSerializableExtra("UserEntity");
        smsCodeEntity = (tggSmsCodeEntity) getIntent().getSerializableExtra("SmsCodeEntity");
        // A default entity lets the flag checks in onSubmitCode read an object instead of null.
        if (smsCodeEntity == null) {
            smsCodeEntity = new tggSmsCodeEntity();
        }
        // Posting defers showing the keyboard until the view has been attached and laid out, when
        // the soft input can attach to it.
        codeView.post(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.showSoftInput(codeView);
            }
        });
        setupSteps();
    }

    @OnClick({R.id.timeButton, R.id.input_sms_goto_nest})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.timeButton:
                requestSmsCode();
                break;
            case R.id.input_sms_goto_nest:
                onSubmitCode();
                break;
            default:
                break;
        }
    }


    /**
     * Sends a new code for the "wxbindmobile" scene. On success it restarts the countdown and
     * shows the server message. The progress dialog is dismissed on both paths.
     */
    private void requestSmsCode() {
        showProgressDialog();
        RequestManager.getSmsCode(countryInfo.getShor(), phone, "wxbindmobile", new SimpleHttpCallback<BaseEntity>(mContext) {
            @Override
            public void success(BaseEntity baseEntity) {
                dismissProgressDialog();
                timeButton.start();
                ToastUtils.show(mContext, baseEntity.getRsp_msg());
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
     * The two flag checks cannot both match: the first needs smsCodeEntity exist "0" and the
     * second needs it "1". For example, a user exist of "1" with smsCode exist "0" binds with
     * state 0. Has_wx "0" with exist "1" binds with state 1. Exist "1" with has_wx "1" falls
     * through to the register config.
     */
    private void onSubmitCode() {
        // Only the length is checked here, so "123" is rejected locally and any four or more
        // characters go to the server.
        if (smsCode.length() < 4) {
            ToastUtils.show(mContext, "请输入正确的验证码");
            return;
        }
        if (TextUtils.equals("1", userEntity.getExist()) && TextUtils.equals("0", smsCodeEntity.getExist())) {
            bindWxPhone(0);
            return;
        }
        if (TextUtils.equals("0", smsCodeEntity.getHas_wx()) && TextUtils.equals("1", smsCodeEntity.getExist())) {
            bindWxPhone(1);
            return;
        }
        requestRegisterConfig();
    }

    private void bindWxPhone(int registerState) {
        showProgressDialog();
        // Maps 1 to 0 and 0 to 1, the only two values this class passes in.
        int reverseState = (registerState == 1) ? 0 : 1;
        RequestManager.wxBindPhone(countryInfo.getShor(), wxInfo, phone, smsCode, "",
                registerState, reverseState, new SimpleHttpCallback<UserEntity>(mContext) {
                    @Override
                    public void success(UserEntity data) {
                        dismissProgressDialog();
                        ToastUtils.show(mContext, "绑定成功");
                        // The user is saved before the events are posted, so any subscriber that
                        // reads UserManager sees the new account.
                        UserManager.getInstance().saveUser(data);
                        EventBus.getDefault().post(new tggEventBusBean("login"));
                        EventBus.getDefault().post(new tggEventBusBean("REGISTER"));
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
     * If the response has no cfg, the dialog is dismissed and nothing more happens, with no
     * message shown. An invite_method of "1" binds with state 1; any other value verifies the code
     * and passes invite_require_code on.
     */
    private void requestRegisterConfig() {
        showProgressDialog();
        RequestManager.registerConfig(new SimpleHttpCallback<tggRegisterConfigEntity>(mContext) {
            @Override
            public void success(tggRegisterConfigEntity data) {
                super.success(data);
                dismissProgressDialog();
                tggRegisterConfigEntity.Cfg config = data.getCfg();
                if (config != null) {
                    String inviteMethod = config.getInvite_method();
                    String inviteCode = config.getInvite_require_code();
                    if (TextUtils.equals(inviteMethod, "1")) {
                        bindWxPhone(1);
                    } else {
                        checkSmsCode(phone, smsCode, inviteCode);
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
     * Verifies the code under the same "wxbindmobile" scene, then opens the invitation-code page
     * with the phone, the country short code, the server's code as a string, the invite
     * requirement and wxInfo. This page stays open; onActivityResult closes it.
     */
    private void checkSmsCode(String mobile, String randomCode, String inviteCode) {
        showProgressDialog();
        RequestManager.checkSmsCode(countryInfo.getShor(), mobile, randomCode, "wxbindmobile", new SimpleHttpCallback<tggCodeEntity>(mContext) {
            @Override
            public void success(tggCodeEntity codeEntity) {
                dismissProgressDialog();
                PageManager.openBindInvitationCodePage(mContext, phone, countryInfo.getShor(), "" + codeEntity.getCode(), inviteCode, wxInfo);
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
     * When request 111 comes back with RESULT_OK, the success is passed on to this page's caller
     * and the page finishes. Other results leave it open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 111 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Reports the page start and stop under TAG, after the super calls.
     */
    @Override
    protected void onResume() {
        super.onResume();
        tggStatisticsManager.onResume(mContext, TAG);
    }

    @Override
    protected void onPause() {
        super.onPause();
        tggStatisticsManager.onPause(mContext, TAG);
    }

    private void setupSteps() {
        setupStep11();
        setupStep12();
        setupStep13();
        setupStep14();
        setupStep15();
        setupStep16();
        setupStep17();
        setupStep18();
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
}
