/*
 * Collects a phone number to bind to an account passed in through the intent extras "user_wx_info"
 * and "UserEntity". The register button is enabled only for a valid number. Tapping it runs
 * checkPhoneAndProceed, which asks the server about the number and either shows why it cannot be
 * used or calls sendWxBindSmsCode. That method requests a code with the "wxbindmobile" scene and
 * opens the SMS input page with the phone, the extras, the country and the server reply. The
 * country comes from the chooser page through onActivityResult, and getSelectedCountry falls back
 * to CN with region id 86.
 */
package com.jaldelio.app.ui.user;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.commonlib.BaseActivity;
import com.commonlib.entity.UserEntity;
import com.commonlib.entity.tggAppConfigEntity;
import com.commonlib.manager.AppConfigManager;
import com.commonlib.manager.tggStatisticsManager;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.util.StringUtils;
import com.commonlib.util.ToastUtils;
import com.commonlib.widget.TitleBar;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.comm.tggCountryEntity;
import com.jaldelio.app.entity.user.tggSmsCodeEntity;
import com.jaldelio.app.manager.PageManager;
import com.jaldelio.app.manager.RequestManager;

/**
 * 注册
 */

public class tggRegisterActivity extends BaseActivity {
    @BindView(R.id.mytitlebar)
    TitleBar titleBar;
    @BindView(R.id.phone_login_choose_country_code)
    TextView phoneLoginChooseCountryCode;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_goto_register)
    TextView tvGotoRegister;

    /**
     * Country picked in the chooser; it stays null until one is returned.
     */
    tggCountryEntity.CountryInfo countryInfo;
    /**
     * Replaced in initView by the "user_wx_info" extra and passed on unchanged to the SMS input
     * page.
     */
    private String wxInfo = "";
    /**
     * Account passed in as "UserEntity", or an empty one when the extra is absent, so that later
     * getExist calls have an object to read.
     */
    UserEntity userEntity;

    @Override
    protected int getLayoutId() {
        return R.layout.tggactivity_register;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Close icon on the left; the title bar finishes this screen when it is tapped.
        titleBar.setLeftImgRes(R.drawable.tggic_close);
        titleBar.setFinishActivity(this);
        wxInfo = getIntent().getStringExtra("user_wx_info");
        userEntity = (UserEntity) getIntent().getSerializableExtra("UserEntity");
        if (userEntity == null) {
            userEntity = new UserEntity();
        }

        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trims before checking, while checkPhoneAndProceed checks the text without
                // trimming.
                String phone = s.toString().trim();
                if (StringUtils.isMobile(phone)) {
                    tvGotoRegister.setEnabled(true);
                } else {
                    tvGotoRegister.setEnabled(false);
                }
            }
        });
        initAll();
    }

    @OnClick({R.id.phone_login_choose_country_code, R.id.tv_goto_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.phone_login_choose_country_code:
                tggAppConfigEntity.Appcfg appCfg = AppConfigManager.getInstance().getAppcfg();
                // area_type 1 locks the country code, so the click does nothing.
                if (appCfg.getArea_type() == 1) {
                    return;
                }
                PageManager.openChooseCountryPage(mContext, 121);
                break;
            case R.id.tv_goto_register:
                //手机号不能重复注册
                checkPhoneAndProceed();
                break;
        }
    }

    private void sendWxBindSmsCode() {
        // Reads the phone again from the field instead of taking the value from
        // checkPhoneAndProceed.
        final String phone = etPhone.getText().toString();
        if (!StringUtils.isMobile(phone)) {
            ToastUtils.show(mContext, "手机号格式不正确");
            return;
        }
        // Shows its own dialog, because checkPhoneAndProceed has already dismissed its one.
        showProgressDialog();
        RequestManager.getSmsCode(getSelectedCountry().getShor(), phone, "wxbindmobile", new SimpleHttpCallback<tggSmsCodeEntity>(mContext) {
            @Override
            public void success(tggSmsCodeEntity smsCodeEntity) {
                dismissProgressDialog();
                // Shows the server message, then passes the phone, the extras, the country and the
                // reply to the SMS input page, which carries on with the binding.
                ToastUtils.show(mContext, smsCodeEntity.getRsp_msg());
                //跳转到绑定手机号界面
                PageManager.openInputSmsCodePage(mContext, phone, wxInfo, getSelectedCountry(), userEntity, smsCodeEntity);
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                dismissProgressDialog();
                ToastUtils.show(mContext, msg);
            }
        });
    }

    private void checkPhoneAndProceed() {
        final String phone = etPhone.getText().toString();
        if (!StringUtils.isMobile(phone)) {
            ToastUtils.show(mContext, "手机号格式不正确");
            return;
        }
        // The dialog closes as soon as the reply arrives, before the checks run.
        showProgressDialog();
        RequestManager.checkMobileInfo(getSelectedCountry().getShor(), phone, new
                SimpleHttpCallback<tggSmsCodeEntity>(mContext) {
                    @Override
                    public void success(tggSmsCodeEntity smsCodeEntity1) {
                        dismissProgressDialog();
                        // Refuses the number when both the passed-in account and the number are
                        // marked exist "1". For example, account exist "0", number exist "1" and
                        // has_wx "0" pass both checks, and a code is sent.
                        if (TextUtils.equals("1", userEntity.getExist()) && TextUtils.equals("1", smsCodeEntity1.getExist())) {
                            ToastUtils.show(mContext, "该手机号已经注册，请更换手机号");
                            return;
                        }
                        // A registered number whose has_wx is "1" is refused as well.
                        if (TextUtils.equals("1", smsCodeEntity1.getExist()) && TextUtils.equals("1", smsCodeEntity1.getHas_wx())) {
                            ToastUtils.show(mContext, "该手机账号已被绑定，请更换其他账号");
                            return;
                        }
                        sendWxBindSmsCode();
                    }

                    @Override
                    public void error(int code, String msg) {
                        super.error(code, msg);
                        dismissProgressDialog();
                        ToastUtils.show(mContext, msg);
                    }
                });
    }

    //-----------------------国家编号代码
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Same result handling as the phone login screen: 121 stores the chosen country and shows
        // "+" with its region id, and a RESULT_OK for 111 is passed to the caller before the
        // screen closes.
        if (requestCode == 121 && resultCode == RESULT_OK) {
            if (data != null) {
                countryInfo = data.getParcelableExtra("COUNTRY_INFO");
                if (countryInfo != null) {
                    phoneLoginChooseCountryCode.setText("+" + countryInfo.getRegionid());
                }
            }
        } else if (requestCode == 111 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Returns the picked country, or a new CN entry with region id 86 when none was picked; each
     * call without a pick builds a fresh object.
     */
    private tggCountryEntity.CountryInfo getSelectedCountry() {
        if (countryInfo != null) {
            return countryInfo;
        } else {
            tggCountryEntity.CountryInfo defaultCountry = new tggCountryEntity.CountryInfo();
            defaultCountry.setShor("CN");
            defaultCountry.setRegionid("86");
            return defaultCountry;
        }
    }

    //统计代码
    @Override
    protected void onResume() {
        super.onResume();
        // Reports the page to statistics under the name RegisterActivity; onPause reports the same
        // name.
        tggStatisticsManager.onResume(mContext, "RegisterActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        tggStatisticsManager.onPause(mContext, "RegisterActivity");
    }

    //--------------------------------------------------隐藏代码--------------------------------------------------

    private void initAll() {
        // Runs initHook1 through initHook14 in order; each of their bodies is empty.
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
        initHook13();
        initHook14();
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

    private void initHook13() {

    }

    private void initHook14() {

    }

//--------------------------------------------------隐藏代码--------------------------------------------------

}
