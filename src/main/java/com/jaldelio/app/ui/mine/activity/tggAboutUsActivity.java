/*
 * Runs the about page: it shows the version, logo and share label, and routes taps to protocol
 * pages, the account-deletion web page, an update check, a hidden app-info dialog and a share
 * sheet. Opening the deletion page sets a flag, and the next onResume clears it and asks the
 * server whether the account is gone, logging out through a separate callback if so. The page is
 * subscribed to EventBus from initView until onDestroy and closes on a "login_out" event, which
 * its own logout also posts. Share data is fetched on the first share tap and cached for later
 * taps.
 */
package com.jaldelio.app.ui.mine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.commonlib.BaseActivity;
import com.commonlib.config.CommonConstants;
import com.commonlib.entity.eventbus.tggEventBusBean;
import com.commonlib.image.ImageLoader;
import com.commonlib.manager.AppConfigManager;
import com.commonlib.manager.UserManager;
import com.commonlib.manager.appupdate.AppUpdateManager;
import com.commonlib.manager.tggDialogManager;
import com.commonlib.manager.tggPermissionManager;
import com.commonlib.manager.tggShareMedia;
import com.commonlib.manager.tggStatisticsManager;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.util.BaseWebUrlHostUtils;
import com.commonlib.util.ClickUtils;
import com.commonlib.util.StringUtils;
import com.commonlib.util.ToastUtils;
import com.commonlib.widget.TitleBar;
import com.jaldelio.app.AppConstants;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.user.tggInviteFriendsPicsEntity;
import com.jaldelio.app.manager.PageManager;
import com.jaldelio.app.manager.RequestManager;
import com.jaldelio.app.manager.ShareManager;
import com.jaldelio.app.util.tggWebUrlHostUtils;
import com.jaldelio.app.widget.tggShareDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The ARouter path under which this page can be opened by route.
 */
@Route(path = "/android/AboutUsPage")
public class tggAboutUsActivity extends BaseActivity {

    private boolean hasUpdate = false;
    /** The account-deletion page was opened: coming back, the page asks whether the account is gone. */
    private boolean deleteAccountOpened;
    /**
     * Share content from the invite request; null until the first success, then reused by every
     * later share tap.
     */
    tggInviteFriendsPicsEntity invitePics;
    @BindView(R.id.mytitlebar)
    TitleBar titleBar;
    @BindView(R.id.tv_aboout_version)
    TextView tvAbooutVersion;

    @BindView(R.id.tv_app_update)
    TextView tvAppUpdate;
    @BindView(R.id.tv_about_share)
    TextView tv_about_share;

    @BindView(R.id.iv_about_logo)
    ImageView ivAboutLogo;


    @Override
    protected int getLayoutId() {
        return R.layout.tggactivity_about_us;
    }


    @Override
    protected void initView() {
        setFitsSystemWindow(false);

        titleBar.setTitle("关于我们");
        titleBar.setFinishActivity(this);

        // Shows the build's version name constant, not a value fetched at runtime.
        tvAbooutVersion.setText(CommonConstants.VERSION_NAME);
        tv_about_share.setText("分享" + getResources().getString(R.string.app_label));


        ImageLoader.load(mContext, ivAboutLogo, AppConfigManager.getInstance().getAppcfg().getApp_logo_image(), R.mipmap.ic_launcher);

        // Paired with the unregister in onDestroy; EventBus rejects registering the same
        // subscriber twice, so this must run once per activity instance.
        EventBus.getDefault().register(this);

        initPageComponents();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @OnClick({R.id.tv_about_service, R.id.tv_about_privacy, R.id.setting_user_delete, R.id.ll_app_update, R.id.iv_about_logo, R.id.tv_about_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_about_service://服务协议
                PageManager.openProtocolPage(mContext, "agreement");
                break;
            case R.id.tv_about_privacy://隐私政策
                PageManager.openProtocolPage(mContext, "privacy");
                break;
            case R.id.setting_user_delete://注销账号

                // The URL arrives through a listener, and the flag is set only once it does, so if
                // no URL is delivered, returning to this page does not trigger the deletion check.
                tggWebUrlHostUtils.getDeleteAccountUrl(mContext, new BaseWebUrlHostUtils.GetH5UrlListener() {
                    @Override
                    public void onGetUrl(String url) {
                        PageManager.openWebPage(tggAboutUsActivity.this.mContext,url,"注销账户");
                        deleteAccountOpened = true;
                    }
                });
                break;
            case R.id.ll_app_update:
                // Both update outcomes below dismiss this dialog before updating the label.
                showProgressDialog();
                AppUpdateManager.getInstance().checkUpdate(this, new AppUpdateManager.OnAppUpdateListener() {
                    @Override
                    public void onUpdateAvailable(final String updateInfo) {
                        dismissProgressDialog();
                        hasUpdate = true;
                        tvAppUpdate.setText(updateInfo);
                        // The download starts straight away when an update exists; when it
                        // finishes, the APK is installed only after the storage permission check
                        // succeeds, and only onSuccess is handled.
                        AppUpdateManager.getInstance().startDownload(tggAboutUsActivity.this, new AppUpdateManager.OnAppUpdateDownListener() {
                            @Override
                            public void onDownloadFinished(final String filePath) {
                                getPermissionManager().checkStoragePermission(new tggPermissionManager.PermissionResultListener() {
                                    @Override
                                    public void onSuccess() {
                                        AppUpdateManager.getInstance().installApk(filePath);

                                    }
                                });
                            }
                        });
                    }

                    @Override
                    public void onLatestVersion(String result) {
                        dismissProgressDialog();
                        hasUpdate = false;
                        tvAppUpdate.setText(result);
                        ToastUtils.show(tggAboutUsActivity.this.mContext, "当前为最新版本");
                    }

                });
                break;
            case R.id.iv_about_logo:
                // The info dialog opens only when ClickUtils.isContinuousClick(6) reports true, so
                // a single tap on the logo does nothing.
                if (ClickUtils.isContinuousClick(6)) {
                    tggDialogManager.getInstance(mContext).showInfoDialog(AppConstants.getAppInfo(mContext, false));
                }
                break;
            case R.id.tv_about_share:
                // On the first tap invitePics is null, so the invite request runs and opens the
                // sheet on success; later taps open the sheet at once from the cache.
                if (invitePics != null) {
                    showShareDialog();
                } else {
                    loadInviteAndShare();
                }

                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventChange(Object type) {
        // Only tggEventBusBean events are examined; a "login_out" event closes this page,
        // including the one logout() posts.
        if (type instanceof tggEventBusBean) {
            tggEventBusBean eventBusBean = (tggEventBusBean) type;
            switch (eventBusBean.getType()) {
                case "login_out":
                    finish();
                    break;
            }
        }
    }

    /**
     * Package-private so the deletion callback can call it. The order is: clear the session,
     * notify subscribers, open the login page, then close this page.
     */
    final void logout() {
        ToastUtils.show(mContext, "注销成功");
        UserManager.getInstance().logout();
        EventBus.getDefault().post(new tggEventBusBean("login_out"));
        PageManager.goLoginPage(mContext);
        finish();
    }

    //邀请分享
    private void loadInviteAndShare() {

        showProgressDialog();
        // On error the dialog is dismissed and invitePics stays null, so the next share tap
        // retries the request.
        RequestManager.inviteSharePics("app", "", "0", new SimpleHttpCallback<tggInviteFriendsPicsEntity>(mContext) {


            @Override
            public void success(tggInviteFriendsPicsEntity entity) {
                super.success(invitePics);
                dismissProgressDialog();
                // Cached before the sheet is shown, because showShareDialog reads this field.
                invitePics = entity;
                showShareDialog();
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                dismissProgressDialog();
            }
        });
    }

    private void showShareDialog() {
        // Requires invitePics to be non-null; each null share field becomes an empty string.
        final String shareTitle = StringUtils.nullToEmpty(invitePics.getShare_title());
        final String shareUrl = StringUtils.nullToEmpty(invitePics.getUrl());
        final String shareContent = StringUtils.nullToEmpty(invitePics.getShare_content());
        final String shareImage = StringUtils.nullToEmpty(invitePics.getShare_image());


        tggShareDialog dialog = new tggShareDialog(this);
        dialog.setShareMediaSelectListener(new tggShareDialog.ShareMediaSelectListener() {
            @Override
            public void onMediaSelected(tggShareMedia shareMedia) {
                ShareManager.shareUrl(tggAboutUsActivity.this,
                        shareMedia,
                        shareTitle,
                        shareContent,
                        shareUrl,
                        shareImage);
            }
        });
        dialog.show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to the update manager with only the request and result codes;
        // the Intent is not passed on.
        AppUpdateManager.getInstance().onActivityResult(requestCode, resultCode);
    }

    @Override
    protected void onResume() {
        super.onResume();
        tggStatisticsManager.onResume(mContext, "AboutUsActivity");
        // The flag is cleared before the check, so each return from the deletion page checks once
        // and later resumes do not repeat it.
        if (deleteAccountOpened) {
            deleteAccountOpened = false;
            checkAccountDeleted();
        }
    }

    /** Back from the account-deletion page: once the server says the account is deleted, the user is logged out. */
    private void checkAccountDeleted() {
        showProgressDialog();
        // The activity field is set before the request is sent, so the callback can reach the
        // activity whenever the reply arrives.
        TggAboutUsActivityAccountDeletedCallback callback = new TggAboutUsActivityAccountDeletedCallback();
        callback.activity = this;
        RequestManager.checkAccountDeleted(callback);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Uses the same page name as onResume, keeping the statistics pair matched.
        tggStatisticsManager.onPause(mContext, "AboutUsActivity");
    }


    // Runs the page's setup hooks, which are currently empty.
    private void initPageComponents() {
        initHeaderViews();
        initFooterViews();
        initNetworkData();
        initClickHandlers();
    }

    private void initHeaderViews() {
    }

    private void initFooterViews() {
    }

    private void initNetworkData() {
    }

    private void initClickHandlers() {

    }
}
