/*
 * Ends a sign-up: it reads the phone, country code, SMS code, WeChat data and the "code required"
 * flag from the intent, then waits for the user. Each edit of the code box starts an inviter
 * lookup, and a reply is shown only if the box still holds the code it was asked for. The confirm
 * button checks the required rule and hands the code to finishRegister, while the step button
 * hands it an empty code. finishRegister picks one of three requests; on success it stores the
 * user, posts "login" and "REGISTER", and closes with RESULT_OK.
 */
package com.jaldelio.app.ui.user;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.commonlib.BaseActivity;
import com.commonlib.entity.UserEntity;
import com.commonlib.entity.eventbus.tggEventBusBean;
import com.commonlib.image.ImageLoader;
import com.commonlib.manager.UserManager;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.util.StringUtils;
import com.commonlib.util.ToastUtils;
import com.commonlib.widget.TitleBar;
import com.jaldelio.app.R;
import com.jaldelio.app.manager.PageManager;
import com.jaldelio.app.manager.RequestManager;
import com.jaldelio.app.widget.tggSimpleTextWatcher;

import org.greenrobot.eventbus.EventBus;

/**
 * 填写邀请码: the last step of registering. Shows the inviter of the code typed, then registers the user with the
 * phone, country code and SMS code its caller hands it (or binds the WeChat user it hands). Written from its
 * _ViewBinding and its callers (PageManager.openBindInvitationCodePage).
 */
public class tggBindInvitationCodeActivity extends BaseActivity {

    /**
     * These fields are filled by Butter Knife from the layout, so they are usable only once the
     * layout is bound, which happens before initView runs.
     */
    @BindView(R.id.mytitlebar)
    TitleBar titleBar;
    @BindView(R.id.et_invitation_code)
    EditText et_invitation_code;
    @BindView(R.id.invita_person_layout)
    View invita_person_layout;
    @BindView(R.id.invita_person_photo)
    ImageView invita_person_photo;
    @BindView(R.id.invita_person_name)
    TextView invita_person_name;
    @BindView(R.id.bind_invitation_code_login)
    TextView bindInvitationCodeLogin;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.tv_step)
    TextView tvStep;
    @BindView(R.id.tv_invite_code_tip)
    TextView tv_invite_code_tip;

    /**
     * The first three fields below are never null after initView, because they go through
     * nullToEmpty; wxInfo may stay null.
     */
    private String phone;
    private String countryCode;
    private String smsCode;
    /**
     * Holds the WeChat user's data; when it is non-empty, finishRegister binds that WeChat user
     * instead of registering a new account.
     */
    private String wxInfo;
    /** "1": the invitation code must be filled in. */
    private boolean codeRequired;

    @Override
    protected int getLayoutId() {
        return R.layout.tggactivity_bind_invitation_code;
    }

    @Override
    protected void initView() {
        titleBar.setTitle("填写邀请码");
        titleBar.setFinishActivity(this);
        // Missing extras become empty strings, so the requests never receive null for phone,
        // country code or SMS code.
        phone = StringUtils.nullToEmpty(getIntent().getStringExtra("user_phone"));
        countryCode = StringUtils.nullToEmpty(getIntent().getStringExtra("user_country_code"));
        smsCode = StringUtils.nullToEmpty(getIntent().getStringExtra("user_sms_code"));
        wxInfo = getIntent().getStringExtra("user_wx_info");
        // Only the exact text "1" makes the code required; a missing extra or any other value
        // leaves it optional.
        codeRequired = TextUtils.equals("1", getIntent().getStringExtra("user_invite_code"));
        tv_invite_code_tip.setText(codeRequired ? "请填写邀请码" : "填写邀请码（选填）");
        // When the code is required, the step button is hidden, so the only way on is the confirm
        // button with a filled code.
        tvStep.setVisibility(codeRequired ? View.GONE : View.VISIBLE);
        et_invitation_code.addTextChangedListener(new tggSimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // The text is trimmed, so spaces alone count as empty and only hide the inviter
                // row.
                showInviter(s.toString().trim());
            }
        });
    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.bind_invitation_code_login, R.id.tv_step, R.id.iv_scan_qr_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The code is trimmed here in the same way as in showInviter, so the text that was
            // looked up is the text that gets sent.
            case R.id.bind_invitation_code_login:
                String code = et_invitation_code.getText().toString().trim();
                if (codeRequired && TextUtils.isEmpty(code)) {
                    ToastUtils.show(mContext, "请填写邀请码");
                    return;
                }
                finishRegister(code);
                break;
            case R.id.tv_step:
                // Skipping always sends an empty code, even if the box holds text.
                finishRegister("");
                break;
            case R.id.iv_scan_qr_code:
                PageManager.openScanPage(mContext);
                break;
        }
    }

    /**
     * The old inviter row is hidden first, so it never stays on screen next to a code it does not
     * belong to.
     */
    private void showInviter(final String code) {
        invita_person_layout.setVisibility(View.GONE);
        // An empty code sends no request and stops the spinner.
        if (TextUtils.isEmpty(code)) {
            progressBar.setVisibility(View.GONE);
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        RequestManager.inviterInfo(code, new SimpleHttpCallback<UserEntity.UserInfo>(mContext) {
            @Override
            public void success(UserEntity.UserInfo inviter) {
                // Replies can come back after the user has typed on: typing "AB" and then "ABC"
                // starts two lookups, and the reply for "AB" is dropped here. The spinner then
                // waits for the reply that matches the current text.
                if (!TextUtils.equals(code, et_invitation_code.getText().toString().trim())) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
                invita_person_layout.setVisibility(View.VISIBLE);
                invita_person_name.setText(StringUtils.nullToEmpty(inviter.getNickname()));
                ImageLoader.load(mContext, invita_person_photo, inviter.getAvatar(), R.mipmap.ic_launcher);
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    /** WeChat user: binds it with the phone; one-key (no SMS code): registers the carrier-checked phone; else by SMS code. */
    private void finishRegister(String inviteCode) {
        // The progress dialog is dismissed in both success and error below, so each request path
        // must end in exactly one of them.
        showProgressDialog();
        SimpleHttpCallback<UserEntity> callback = new SimpleHttpCallback<UserEntity>(mContext) {
            @Override
            public void success(UserEntity entity) {
                super.success(entity);
                dismissProgressDialog();
                // The user is saved before the events are posted, so subscribers that react to
                // "login" already find the new user.
                UserManager.getInstance().saveUser(entity);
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
        };
        // The branches are checked in this order: WeChat data wins, then an empty SMS code means
        // the one-key path, and otherwise the SMS code path runs.
        if (!TextUtils.isEmpty(wxInfo)) {
            RequestManager.wxBindPhone(countryCode, wxInfo, phone, smsCode, inviteCode, 1, 0, callback);
        } else if (TextUtils.isEmpty(smsCode)) {
            RequestManager.register(1, countryCode, phone, "", inviteCode, "", "0", callback);
        } else {
            RequestManager.register(countryCode, phone, "", inviteCode, smsCode, "0", callback);
        }
    }
}
