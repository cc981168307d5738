/*
 * Logs in with a phone number and a password. The login tap checks the number format and that a
 * password was entered, then sends both with an area code. On success the user is saved, a "login"
 * event is posted on the default EventBus, and the page closes with RESULT_OK; on error the
 * server's message is shown. The country chooser is opened for a result with request code 121, and
 * its reply sets the shown country code and the area code used by later logins.
 */
package com.jaldelio.app.ui.mine.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.commonlib.BaseActivity;
import com.commonlib.entity.UserEntity;
import com.commonlib.entity.eventbus.tggEventBusBean;
import com.commonlib.manager.AppConfigManager;
import com.commonlib.manager.UserManager;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.util.StringUtils;
import com.commonlib.util.ToastUtils;
import com.commonlib.widget.TitleBar;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.comm.tggCountryEntity;
import com.jaldelio.app.manager.PageManager;
import com.jaldelio.app.manager.RequestManager;

import org.greenrobot.eventbus.EventBus;

/**
 * 密码登录: phone number + password. Written from its _ViewBinding and its caller (the phone login page's title
 * action, PageManager.openPasswordLoginPage).
 */
public class tggLoginByPwdActivity extends BaseActivity {

    @BindView(R.id.tv_goto_login)
    TextView tvGotoLogin;
    @BindView(R.id.mytitlebar)
    TitleBar titleBar;
    @BindView(R.id.phone_login_et_phone)
    EditText et_phone;
    /**
     * This field is bound to the password input (phone_login_pwd), and login reads the password
     * from it.
     */
    @BindView(R.id.phone_login_pwd)
    EditText et_smsCode;
    @BindView(R.id.phone_login_choose_country_code)
    TextView tv_countryCode;

    /**
     * Null until a country is chosen; getAreaCode then falls back to CN.
     */
    tggCountryEntity.CountryInfo countryInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.tggactivity_login_by_pwd;
    }

    @Override
    protected void initView() {
        titleBar.setTitle("密码登录");
        titleBar.setFinishActivity(this);
    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.tv_goto_login, R.id.phone_login_choose_country_code, R.id.tv_help})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.phone_login_choose_country_code:
                // When area type is 1 the country chooser does not open, so the default area code
                // stays in use.
                if (AppConfigManager.getInstance().getAppcfg().getArea_type() == 1) {
                    return;
                }
                // 121 must match the request code checked in onActivityResult.
                PageManager.openChooseCountryPage(mContext, 121);
                break;
            case R.id.tv_goto_login:
                login();
                break;
            case R.id.tv_help:
                PageManager.openProtocolPage(mContext, "unablelogin");
                break;
        }
    }

    private void login() {
        // Both inputs are trimmed, so a password made only of spaces counts as empty.
        String phone = et_phone.getText().toString().trim();
        String password = et_smsCode.getText().toString().trim();
        // The number is checked before the password, so only the first rule that fails is shown.
        if (!StringUtils.isMobile(phone)) {
            ToastUtils.show(mContext, "手机号格式不正确");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.show(mContext, "请输入密码");
            return;
        }
        showProgressDialog();
        RequestManager.loginByPwd(getAreaCode(), phone, password, new SimpleHttpCallback<UserEntity>(mContext) {
            @Override
            public void success(UserEntity userEntity) {
                dismissProgressDialog();
                // The user is saved before the event is posted, so listeners that react to login
                // can already read it.
                UserManager.getInstance().saveUser(userEntity);
                EventBus.getDefault().post(new tggEventBusBean("login"));
                // The result tells the page that opened this one that login succeeded, before this
                // page closes.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, cancelled choices and a missing intent are ignored.
        if (requestCode == 121 && resultCode == RESULT_OK && data != null) {
            countryInfo = data.getParcelableExtra("COUNTRY_INFO");
            if (countryInfo != null) {
                // The field shows the region id after a + sign, while the login request sends the
                // shor value through getAreaCode.
                tv_countryCode.setText("+" + countryInfo.getRegionid());
            }
        }
    }

    private String getAreaCode() {
        return countryInfo != null ? countryInfo.getShor() : "CN";
    }
}
