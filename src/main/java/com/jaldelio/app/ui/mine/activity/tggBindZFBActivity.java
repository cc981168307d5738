/*
 * Lets the user add or change a payment account: an existing account passed in by the caller puts
 * the page in edit mode and prefills it. Asking for a code first has the server check the account
 * and name, then sends an SMS code to the phone field and starts the countdown button. Submitting
 * sends the account, code and name, and on success returns the account and name to the caller and
 * closes. The bind button is enabled only once the code field holds at least four characters.
 */
package com.jaldelio.app.ui.mine.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.commonlib.entity.BaseEntity;
import com.commonlib.entity.UserEntity;
import com.commonlib.manager.UserManager;
import com.commonlib.manager.tggStatisticsManager;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.util.StringUtils;
import com.commonlib.util.ToastUtils;
import com.commonlib.widget.TimeButton;
import com.commonlib.widget.TitleBar;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.mine.tggZFBInfoBean;
import com.jaldelio.app.entity.tggBindZFBEntity;
import com.jaldelio.app.entity.user.tggSmsCodeEntity;
import com.jaldelio.app.manager.RequestManager;
import com.jaldelio.app.widget.tggSimpleTextWatcher;

public class tggBindZFBActivity extends tggBlackTitleBaseActivity {

    @BindView(R.id.mytitlebar)
    TitleBar mytitlebar;
    @BindView(R.id.tv_zfb_title)
    TextView tvZfbTitle;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_bind)
    TextView tvBind;
    @BindView(R.id.tv_sms_code)
    TimeButton tvSmsCode;


    private int bindType;

    /**
     * Non-null means edit mode: it picks the title, prefills the fields and chooses the success
     * toast.
     */
    tggZFBInfoBean zfbInfo;



    @Override
    protected int getLayoutId() {
        return R.layout.tggactivity_bind_zfb;
    }

    @Override
    protected void initView() {
        initPageComponents();
    }

    @Override
    protected void initData() {

        // bindType and zfbInfo come from the launching intent under "TYPE" (default 0) and
        // "ZFBInfoBean".
        bindType = getIntent().getIntExtra("TYPE", 0);
        zfbInfo = getIntent().getParcelableExtra("ZFBInfoBean");
        if (zfbInfo != null) {
            setTitleText("修改支付宝");
            tvZfbTitle.setText("修改支付宝");
            etAccount.setText(zfbInfo.getAccount());
            etName.setText(zfbInfo.getName());
        } else {
            setTitleText("绑定支付宝");
            tvZfbTitle.setText("绑定支付宝");
        }


        // getUserInfo's result is used without a null check, so a logged-in user is assumed here
        // and in requestSmsCode.
        UserEntity.UserInfo userInfo = UserManager.getInstance().getUserInfo();
        etPhone.setText(StringUtils.nullToEmpty(userInfo.getMobile()));
        // Without a mobile number on the profile the code button stays disabled, so no code can be
        // requested.
        if (TextUtils.isEmpty(userInfo.getMobile())) {
            tvSmsCode.setEnabled(false);
        } else {
            tvSmsCode.setEnabled(true);
        }
        etCode.addTextChangedListener(new tggSimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // The length counts untrimmed text: "1234" enables the button and "123" disables
                // it, while "123 " also enables it even though submit trims it to three
                // characters.
                if (s.length() >= 4) {
                    tvBind.setEnabled(true);
                } else {
                    tvBind.setEnabled(false);
                }
            }
        });
    }

    @OnClick({R.id.tv_sms_code, R.id.tv_bind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_bind://绑定，更换支付宝
                submitBinding();

                break;
            case R.id.tv_sms_code://获取验证码
                // Requesting a code goes through account verification first, not straight to the
                // SMS request.
                verifyAccount();
                break;
        }
    }


    private void verifyAccount() {
        String account = etAccount.getText().toString().trim();
        String name = etName.getText().toString().trim();


        // An empty account or name stops here with a toast and no request.
        if (TextUtils.isEmpty(account)) {
            ToastUtils.show(mContext, "账号不能为空");
            return;
        }

        if (TextUtils.isEmpty(name)) {
            ToastUtils.show(mContext, "姓名不能为空");
            return;
        }

        showProgressDialog();

        RequestManager.checkZfbInfo(account, name, new SimpleHttpCallback<BaseEntity>(mContext) {
            @Override
            public void success(BaseEntity entity) {
                // The progress dialog closes before the SMS request, which runs without one.
                dismissProgressDialog();
                // Reads the phone field at the moment verification succeeds.
                requestSmsCode(etPhone.getText().toString().trim());
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                dismissProgressDialog();
                ToastUtils.show(tggBindZFBActivity.this.mContext, msg);
            }
        });

    }

    private void requestSmsCode(String phone) {

        // A number that fails StringUtils.isMobile gets a toast and no request.
        if (!StringUtils.isMobile(phone)) {
            ToastUtils.show(mContext, "手机号格式不正确");
            return;
        }
        UserEntity.UserInfo userInfo = UserManager.getInstance().getUserInfo();
        // Sends the profile's iso value with the phone number and the "withdraw" purpose string.
        RequestManager.getSmsCode(userInfo.getIso(), phone, "withdraw", new SimpleHttpCallback<tggSmsCodeEntity>(mContext) {
            @Override
            public void success(tggSmsCodeEntity baseEntity) {
                ToastUtils.show(tggBindZFBActivity.this.mContext, baseEntity.getRsp_msg());
                // The countdown starts only after the server accepts the code request.
                tvSmsCode.start();
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                ToastUtils.show(tggBindZFBActivity.this.mContext, msg);
            }
        });

    }


    private void submitBinding() {
        final String account = etAccount.getText().toString().trim();
        final String name = etName.getText().toString().trim();
        String code = etCode.getText().toString().trim();

        // If any of the three fields is empty after trimming, one shared toast is shown.
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(name) || TextUtils.isEmpty(code)) {
            ToastUtils.show(mContext, "请填写信息");
            return;
        }


        showProgressDialog();
        // The argument order is account, code, name, which differs from the order the locals are
        // read.
        RequestManager.WithdrawUpdate(account, code, name, new SimpleHttpCallback<tggBindZFBEntity>(mContext) {
            @Override
            public void success(tggBindZFBEntity baseEntity) {
                dismissProgressDialog();
                // Which toast shows depends on whether an existing account was passed in.
                if (zfbInfo == null) {
                    ToastUtils.show(tggBindZFBActivity.this.mContext, "添加支付宝成功");
                } else {
                    ToastUtils.show(tggBindZFBActivity.this.mContext, "修改支付宝成功");
                }

                // The launching intent is reused as the result, with the new account and name
                // added under "INTENT_ACCOUNT" and "INTENT_NAME"; RESULT_OK tells the caller to
                // read them.
                Intent intent = getIntent();
                intent.putExtra("INTENT_ACCOUNT", account);
                intent.putExtra("INTENT_NAME", name);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                // On failure the page stays open with its input and shows the server message.
                dismissProgressDialog();
                ToastUtils.show(tggBindZFBActivity.this.mContext, msg);
            }
        });

    }


    @Override
    protected void onResume() {
        super.onResume();
        // The statistics page name, matched in onPause.
        tggStatisticsManager.onResume(mContext, "BindZFBActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        tggStatisticsManager.onPause(mContext, "BindZFBActivity");
    }



    // Runs the page's setup hooks, which are currently empty.
    private void initPageComponents() {

        initTitle();

        initInputs();

        initWatchers();

        initButtons();

        initTimers();

        initState();

        initLabels();

        initFormats();

        initValidators();

        initExtras();
    }

    private void initExtras() {
    }

    private void initTitle() {
    }

    private void initInputs() {
    }

    private void initWatchers() {
    }

    private void initButtons() {
    }

    private void initTimers() {
    }

    private void initState() {
    }

    private void initLabels() {
    }

    private void initFormats() {
    }

    private void initValidators() {
    }


}
