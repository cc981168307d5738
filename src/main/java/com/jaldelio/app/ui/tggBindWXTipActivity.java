/*
 * Lets a user link a WeChat account. Tapping the bind row starts WeChat authorization through the
 * Umeng share API, tggWxUtils reduces the returned data to a code, and the code is sent to the
 * server. On success the returned user replaces the stored one, a "login" event is posted, and the
 * activity finishes with RESULT_OK. On failure the server message is shown as a toast and the
 * screen stays open.
 */
package com.jaldelio.app.ui;

import butterknife.BindView;
import butterknife.OnClick;

import com.commonlib.BaseActivity;
import com.commonlib.entity.UserEntity;
import com.commonlib.entity.eventbus.tggEventBusBean;
import com.commonlib.manager.UserManager;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.util.ToastUtils;
import com.commonlib.widget.TitleBar;
import com.jaldelio.app.R;
import com.jaldelio.app.manager.RequestManager;
import com.jaldelio.app.util.tggWxUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class tggBindWXTipActivity extends BaseActivity {
    @BindView(R.id.mytitlebar)
    TitleBar mytitlebar;

    @Override
    protected void initView() {
        mytitlebar.setTitle("绑定微信");
        mytitlebar.setFinishActivity(this);
        initAll();
    }

    private void initAll() {
        initStep1();
        initStep2();
        initStep3();
        initStep4();
        initStep5();
        initStep6();
        initStep7();
        initStep8();
        initStep9();
        initStep10();
    }

    private void initStep10() {

    }


    private void initStep5() {

    }


    private void initStep6() {

    }

    private void initStep3() {

    }

    private void initStep4() {

    }

    private void initStep9() {

    }


    private void initStep2() {

    }

    private void initStep1() {

    }

    private void initStep8() {

    }

    private void initStep7() {

    }
    @OnClick(R.id.ll_bind_wx)
    public void onViewClicked() {
        startWxAuth();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.tggactivity_bind_wxtip;
    }

    @Override
    protected void initData() {

    }

    /**
     * The activity is passed as the host of the authorization flow. Only onComplete acts; an error
     * or a cancel leaves the screen unchanged and shows no message.
     */
    public void startWxAuth() {
        UMShareAPI.get(mContext).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                //授权开始的回调
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                String code = tggWxUtils.getWxLoginInfo(data);
                submitWxBinding(code);
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                // 授权错误的回调

            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                //授权取消的回调
            }
        });
    }

    private void submitWxBinding(String code) {
        // The progress dialog is dismissed in both the success and the error callbacks.
        showProgressDialog();
        RequestManager.mobilebindwx(code, new SimpleHttpCallback<UserEntity>(mContext) {
            @Override
            public void success(UserEntity userEntity) {
                dismissProgressDialog();
                UserManager.getInstance().saveUser(userEntity);
                EventBus.getDefault().post(new tggEventBusBean("login"));
                // RESULT_OK tells a caller that started this screen for a result that binding
                // succeeded.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                dismissProgressDialog();
                ToastUtils.show(tggBindWXTipActivity.this.mContext, msg);
            }
        });
    }
}
