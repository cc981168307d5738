/*
 * Settings screen for the logged-in user. It paints each row from the locally cached user and from
 * local switches, and routes every row tap through onViewClicked to another page, a dialog or a
 * server request. Server edits go through SimpleHttpCallback; on success they either write the new
 * value into the cached user or ask UserManager to refresh it, then patch the row text directly.
 * Changing the avatar is a chain of activity results: the picker returns a path, the crop activity
 * writes a fixed file, and that file is compressed, uploaded and saved as the avatar. EventBus
 * registration spans onCreate to onDestroy, and rows that other screens can change are re-read in
 * onResume.
 */
package com.jaldelio.app.ui.mine.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.CommonConstant;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.commonlib.BaseActivity;
import com.commonlib.config.CommonConstants;
import com.commonlib.entity.BaseEntity;
import com.commonlib.entity.UserEntity;
import com.commonlib.entity.eventbus.tggEventBusBean;
import com.commonlib.entity.tggCheckBeianEntity;
import com.commonlib.entity.tggUploadEntity;
import com.commonlib.image.ImageLoader;
import com.commonlib.manager.AppConfigManager;
import com.commonlib.manager.CacheDataManager;
import com.commonlib.manager.UserManager;
import com.commonlib.manager.tggAlibcManager;
import com.commonlib.manager.tggDialogManager;
import com.commonlib.manager.tggRequestManager;
import com.commonlib.manager.tggSPManager;
import com.commonlib.manager.tggStatisticsManager;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.util.CheckBeiAnUtils;
import com.commonlib.util.ImageUtils;
import com.commonlib.util.KeyboardUtils;
import com.commonlib.util.NotificationUtils;
import com.commonlib.util.StringUtils;
import com.commonlib.util.ToastUtils;
import com.commonlib.widget.TitleBar;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.mine.tggZFBInfoBean;
import com.jaldelio.app.entity.tggBindWechatEntity;
import com.jaldelio.app.manager.PageManager;
import com.jaldelio.app.manager.RequestManager;
import com.jaldelio.app.manager.ZfbManager;
import com.jaldelio.app.util.tggWxUtils;
import com.jaldelio.app.widget.tggItemButtonLayout;
import com.jaldelio.app.widget.tggLongclickView;
import com.me.iwf.photopicker.PhotoPicker;
import com.me.iwf.photopicker.PhotoPreview;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述： 设置
 */
@Route(path = "/android/SettingPage")
public class tggSettingActivity extends BaseActivity {

    /**
     * The views below are injected by ButterKnife from the layout returned by getLayoutId. They
     * stay null until binding has run, so only the lifecycle hooks and click handlers that run
     * after binding may touch them.
     */
    @BindView(R.id.setting_photo)
    ImageView setting_photo;

    @BindView(R.id.setting_nickName)
    tggItemButtonLayout setting_nickName;
    @BindView(R.id.setting_wechat_num)
    tggItemButtonLayout settingWechatNum;
    @BindView(R.id.setting_bind_phone)
    tggItemButtonLayout settingBindPhone;
    @BindView(R.id.setting_bind_wx)
    tggItemButtonLayout settingBindWx;
    @BindView(R.id.setting_bind_zfb)
    tggItemButtonLayout settingBindZfb;
    @BindView(R.id.setting_permission)
    tggItemButtonLayout setting_permission;
    @BindView(R.id.setting_taobao_authorization)
    tggItemButtonLayout settingTaobaoAuthorization;
    @BindView(R.id.setting_taobao_beian)
    tggItemButtonLayout settingTaobaoBeian;
    @BindView(R.id.setting_clear_cache)
    tggItemButtonLayout settingClearCache;
    @BindView(R.id.setting_privacy)
    tggItemButtonLayout settingPrivacy;
    @BindView(R.id.setting_personal_recommend)
    tggItemButtonLayout settingPersonalRecommend;
    @BindView(R.id.setting_about_us)
    tggItemButtonLayout settingAboutUs;
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.setting_user_logout)
    TextView settingUserLogout;
    @BindView(R.id.setting_edit_pay_pwd)
    tggItemButtonLayout setting_edit_pay_pwd;
    @BindView(R.id.mine_bt_custom)
    tggLongclickView mine_bt_custom;
    @BindView(R.id.setting_push_notice)
    tggItemButtonLayout setting_push_notice;

    /**
     * Holds the picked photo paths. onActivityResult replaces the whole list with the picker's
     * result, and uploadAvatar appends the compressed path after it.
     */
    ArrayList<String> photos = new ArrayList<>();

    /**
     * A single fixed file at the root of external storage. The crop intent writes its output here
     * through EXTRA_OUTPUT, and onActivityResult reads it back through getPath, so each crop
     * overwrites the previous one.
     */
    Uri cropImgUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "cache_header_photo.jpg"));
    /**
     * Stays null until checkZfbBinding finds an account or the bind page returns under request
     * code 823. It is passed to openBindZfb as it is, so that page can receive null.
     */
    private tggZFBInfoBean zfbInfo;
    /**
     * Static, so the value outlives this activity instance and is shared by any later instance in
     * the same process. Only checkBeianStatus sets it, to true when need_beian is 0. The record
     * row uses it to choose between opening the page directly and running the check flow.
     */
    private static boolean isEmpower = false;
    /**
     * Set only on a status response with need_beian equal to 0. Responses with any other value
     * leave the previous nickname in place.
     */
    private String tbNickName;


    @Override
    protected int getLayoutId() {
        return R.layout.tggactivity_setting;
    }

    /**
     * One-time setup: the title with a back action, the version hint, the cache size, the
     * pay-password row's visibility and the hidden long-press trigger. Rows that depend on user
     * data are left to onResume, which runs after this.
     */
    @Override
    protected void initView() {
        titleBar.setTitle("设置");
        titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        settingAboutUs.setContentTextHint("当前版本" + CommonConstants.VERSION_NAME);
        refreshCacheSize();

        refreshEditPayPwdVisibility();

        // Passes 5 together with a listener that posts a "superMan" event. This activity's own
        // subscriber ignores that type, because it matches only "USER_CHANGE" and "login_out".
        mine_bt_custom.setLongClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new tggEventBusBean("superMan"));
            }
        }, 5);
        initSettings();


    }

    /**
     * Re-reads state that can change while another screen is on top. That covers profile edits
     * made on other pages, the system notification switch after returning from
     * openNotificationSettings, and the record status after the check flow.
     */
    @Override
    protected void onResume() {
        super.onResume();
        tggStatisticsManager.onResume(mContext, "SettingActivity");
        refreshUserInfo();
        refreshPushNotice();
        checkBeianStatus();

    }

    /**
     * Reads only the cached user, with no network call. Null fields become empty strings through
     * nullToEmpty, so rows show blank text rather than "null". The Taobao hint uses the same two
     * strings as the click handler's callbacks, so both paths show the same wording.
     */
    private void refreshUserInfo() {
        UserEntity.UserInfo user = UserManager.getInstance().getUserInfo();
        //头像
        ImageLoader.load(mContext, setting_photo, StringUtils.nullToEmpty(user.getAvatar()), R.drawable.tggicon_user_photo_default);
        //昵称
        setting_nickName.setContentText(StringUtils.nullToEmpty(user.getNickname()));
        //微信号
        settingWechatNum.setContentText(StringUtils.nullToEmpty(user.getWechat_id()));
        //手机号
        refreshBindPhone(user);
        //绑定微信
        settingBindWx.setContentTextHint(isWxBound() ? "已绑定" : "未绑定");
        //淘宝授权
        String nick = tggAlibcManager.getInstance(mContext).isLogin() ? "已授权,点击取消" : "未授权,点击去授权";
        settingTaobaoAuthorization.setContentTextHint(nick);
        //隐私订单
        settingPrivacy.setContentTextHint(user.getPrivacy_order() == 1 ? "已开启" : "未开启");
    }

    /**
     * Runs once per screen. The Zfb lookup and the recommend switch are not repeated in onResume,
     * so after this the Zfb row changes only through the 823 result.
     */
    @Override
    protected void initData() {
        checkZfbBinding();
        refreshPersonalRecommend();
    }


    /**
     * A single ButterKnife handler for every tappable row. The pay-password, login-password, phone
     * and Zfb rows share one rule: with no mobile number bound, the user is sent to the bind-phone
     * page with argument 0, and the requested page is not opened.
     */
    @OnClick({
            R.id.setting_edit_pay_pwd,
            R.id.setting_clear_cache,
            R.id.setting_photo,
            R.id.setting_nickName,
            R.id.setting_wechat_num,
            R.id.setting_edit_pwd,
            R.id.setting_bind_phone,
            R.id.setting_bind_zfb,
            R.id.setting_bind_wx,
            R.id.setting_change_photo,
            R.id.setting_about_us,
            R.id.setting_taobao_authorization,
            R.id.setting_taobao_beian,
            R.id.setting_privacy,
            R.id.setting_personal_recommend,
            R.id.setting_permission,
            R.id.setting_push_notice,
            R.id.setting_user_logout
    })
    public void onViewClicked(View view) {
        // The user is fetched once from the cache. Every branch that checks the mobile number
        // reads this snapshot, except the WeChat branch, which reads the cache again.
        UserEntity.UserInfo userInfo = UserManager.getInstance().getUserInfo();
        switch (view.getId()) {
            case R.id.setting_edit_pay_pwd://编辑支付密码
                if (TextUtils.isEmpty(userInfo.getMobile())) {
                    PageManager.openBindPhonePage(mContext, 0);
                    return;
                }
                PageManager.openSetPayPasswordPage(mContext);
                break;
            case R.id.setting_clear_cache://清除缓存
                // Only the right button clears the cache. Afterwards the size label is blanked
                // rather than recomputed through refreshCacheSize.
                tggDialogManager.getInstance(mContext).showConfirmDialog("提示", "您确定要清理缓存吗？",
                        "取消", "确定", new tggDialogManager.OnClickListener() {
                            @Override
                            public void onLeftClick() {

                            }

                            @Override
                            public void onRightClick() {
                                CacheDataManager.clearAllCache(mContext);
                                settingClearCache.setContentText("");
                            }
                        });
                break;
            case R.id.setting_photo://显示大图
                // The preview API takes a list even for one image. Item 0 is the current avatar
                // URL, or an empty string when none is set.
                ArrayList<String> showImgArr = new ArrayList<>();
                showImgArr.add(StringUtils.nullToEmpty(userInfo.getAvatar()));

                PhotoPreview.builder()
                        .setPhotos(showImgArr)
                        .setShowDeleteButton(false)
                        .setCurrentItem(0)
                        .start(this);
                break;
            case R.id.setting_nickName://编辑昵称
                showEditNicknameDialog();
                break;
            case R.id.setting_wechat_num://编辑微信号
                showEditWechatDialog();
                break;
            case R.id.setting_edit_pwd://编辑密码
                if (TextUtils.isEmpty(userInfo.getMobile())) {
                    PageManager.openBindPhonePage(mContext, 0);
                    return;
                }
                PageManager.openEditPwdPage(mContext);
                break;
            case R.id.setting_bind_phone://手机号
                if (TextUtils.isEmpty(userInfo.getMobile())) {
                    PageManager.openBindPhonePage(mContext, 0);
                    return;
                }
                PageManager.openChangePhonePage(mContext);
                break;
            case R.id.setting_bind_zfb://绑定支付宝
                if (TextUtils.isEmpty(userInfo.getMobile())) {
                    PageManager.openBindPhonePage(mContext, 0);
                    return;
                }
                // The request code 823 is matched in onActivityResult to read back the account and
                // name that the bind page returns.
                PageManager.openBindZfb(mContext, 1, zfbInfo, 823);
                break;
            case R.id.setting_bind_wx:
                // Unlike the other rows that need a phone, this branch simply returns when no
                // mobile is bound, with no redirect and no message.
                if (TextUtils.isEmpty(UserManager.getInstance().getUserInfo().getMobile())) {
                    return;
                }

                // Acts as a toggle. When unbound it starts the WeChat authorization flow; when
                // bound it asks for confirmation before calling unbindWechat.
                if (!isWxBound()) {
                    authorizeWechat();
                } else {
                    tggDialogManager.getInstance(mContext).showRemoveBindWX(new tggDialogManager.OnSingleClickListener() {
                        @Override
                        public void onClick() {
                            unbindWechat();
                        }
                    });
                }
                break;
            case R.id.setting_change_photo://更换头像
                // Allows one photo, with a camera option. The picker answers under request code
                // 233, which onActivityResult passes on to cropping.
                PhotoPicker.builder()
                        .setPhotoCount(1)
                        .setShowCamera(true)
                        .setPreviewEnabled(true)
                        .start(this, 233);
                break;
            case R.id.setting_about_us://关于我们
                PageManager.openAboutUsPage(mContext);
                break;
            case R.id.setting_taobao_authorization://淘宝授权
                // Login state comes from tggAlibcManager, not from the row text. Each success
                // callback only swaps the hint to the opposite state, and each failure shows a
                // toast while leaving the hint unchanged.
                if (tggAlibcManager.getInstance(mContext).isLogin()) {
                    tggAlibcManager.getInstance(mContext).logout(new AlibcLoginCallback() {
                        @Override
                        public void onSuccess(int code, String s, String s1) {
                            settingTaobaoAuthorization.setContentTextHint("未授权,点击去授权");
                        }

                        @Override
                        public void onFailure(int code, String s) {
                            ToastUtils.show(tggSettingActivity.this.mContext, "取消淘宝授权失败");
                        }
                    });
                } else {
                    tggAlibcManager.getInstance(mContext).login(new tggAlibcManager.OnLoginCallback() {
                        @Override
                        public void onSuccess() {
                            settingTaobaoAuthorization.setContentTextHint("已授权,点击取消");

                        }

                        @Override
                        public void onFailure() {
                            ToastUtils.show(tggSettingActivity.this.mContext, "淘宝授权失败");

                        }
                    });

                }

                break;
            case R.id.setting_taobao_beian://淘宝备案
                // isEmpower reflects the last status check, possibly one made by an earlier
                // instance. When it is false, CheckBeiAnUtils runs with this activity's progress
                // dialog as its loading UI, and onPass re-queries the status so that isEmpower,
                // tbNickName and the row text update.
                if (isEmpower) {
                    PageManager.openTaobaoBeianPage(mContext, tbNickName);
                } else {
                    CheckBeiAnUtils.getInstance().checkBeiAn(mContext, new CheckBeiAnUtils.BeiAnListener() {
                        @Override
                        public boolean isChecked() {
                            return false;
                        }

                        @Override
                        public void showLoading() {
                            showProgressDialog();
                        }

                        @Override
                        public void dismissLoading() {
                            dismissProgressDialog();
                        }

                        @Override
                        public void onPass() {
                            checkBeianStatus();
                        }
                    });
                }
                break;
            case R.id.setting_push_notice:
                openNotificationSettings();
                break;
            case R.id.setting_personal_recommend:
                togglePersonalRecommend();
                break;
            case R.id.setting_privacy://隐私保护
                // Flips between 1 and -1, not 0. Any value other than 1 counts as off, so a user
                // who has -1 stored sees "未开启", and the next tap sends 1.
                if (userInfo.getPrivacy_order() == 1) {
                    updatePrivacyOrder(-1);
                } else {
                    updatePrivacyOrder(1);
                }
                break;
            case R.id.setting_permission:
                PageManager.openPermissionSettingPage(mContext);
                break;
            case R.id.setting_user_logout://退出登录
                confirmLogout();
                break;
            default:
                break;
        }
    }

    /**
     * Queries the system notification state on each call. Because onResume calls this, the row
     * updates after the user returns from the system settings page.
     */
    private void refreshPushNotice() {
        setting_push_notice.setContentTextHint(NotificationUtils.isNotificationEnabled(mContext) ? "已开启" : "已关闭");
    }

    private void openNotificationSettings() {
        NotificationUtils.openNotificationSetting(this);
    }

    /**
     * 切换个性化推荐开关
     */
    private void togglePersonalRecommend() {
        // Defaults to true when the key has never been written, so on a fresh install the first
        // tap turns the feature off. Both dialogs have an empty left label and empty callbacks, so
        // they only inform the user; the switch has already been saved before they appear.
        boolean isOpen = tggSPManager.getInstance().getBoolean("KEY_PERSONAL_RECOMMEND_SWITCH", true);
        if (isOpen) {
            // 点击后需要关闭
            tggSPManager.getInstance().putBoolean("KEY_PERSONAL_RECOMMEND_SWITCH", false);
            refreshPersonalRecommend();
            tggDialogManager.getInstance(mContext).showConfirmDialog("个性化推荐已关闭", "关闭后，将无法根据您的兴趣爱好、日常购买习惯为您推荐店铺或商品。", "", "确定", new tggDialogManager.OnClickListener() {
                @Override
                public void onLeftClick() {
                }

                @Override
                public void onRightClick() {
                }
            });
        } else {
            // 点击后需要开启
            tggSPManager.getInstance().putBoolean("KEY_PERSONAL_RECOMMEND_SWITCH", true);
            refreshPersonalRecommend();
            tggDialogManager.getInstance(mContext).showConfirmDialog("提示", "个性化推荐已开启", "", "确定", new tggDialogManager.OnClickListener() {
                @Override
                public void onLeftClick() {
                }

                @Override
                public void onRightClick() {
                }
            });
        }
    }

    /**
     * 刷新个性化推荐开关显示状态
     */
    private void refreshPersonalRecommend() {
        // Also copies the value into the global CommonConstant.personalRecommendOpen so other code
        // can read it without going to preferences. initData calls this method, so the global is
        // set as soon as the screen starts.
        boolean isOpen = tggSPManager.getInstance().getBoolean("KEY_PERSONAL_RECOMMEND_SWITCH", true);
        settingPersonalRecommend.setContentTextHint(isOpen ? "已开启" : "已关闭");
        CommonConstant.personalRecommendOpen = isOpen;
    }

    /**
     * 修改隐私保护
     */
    private void updatePrivacyOrder(final int order) {
        // The progress dialog is dismissed in both success and error, so every outcome of the
        // request clears it.
        showProgressDialog();
        RequestManager.editUserPrivacy(order, new SimpleHttpCallback<BaseEntity>(mContext) {
            @Override
            public void success(BaseEntity entity) {
                super.success(entity);
                dismissProgressDialog();
                // Writes the new order into the cached user and saves the whole entity.
                // refreshUserInfo and the next tap on this row both read that cache, so without
                // the save the toggle would keep sending the same value.
                UserEntity userEntity = UserManager.getInstance().getUserEntity();
                UserEntity.UserInfo user = UserManager.getInstance().getUserInfo();
                user.setPrivacy_order(order);
                userEntity.setUserinfo(user);
                UserManager.getInstance().saveUser(userEntity);

                // Patches the row directly, since refreshUserInfo runs again only on resume or on
                // a USER_CHANGE event.
                settingPrivacy.setContentTextHint(order == 1 ? "已开启" : "未开启");

                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setTitle("温馨提醒");
                if (order == 1) {
                    builder.setMessage("隐私保护已开启，您的上级将无法查看您的具体订单商品信息");
                } else {
                    builder.setMessage("未开启隐私保护您的上级可能会查看到您的订单商品信息哦~");
                }
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                dismissProgressDialog();
            }
        });
    }

    /**
     * 检查淘宝备案状态
     */
    private void checkBeianStatus() {
        // On a network or server error the callback changes nothing, so isEmpower and the row keep
        // whatever the previous check set.
        tggRequestManager.checkBeian("1", new SimpleHttpCallback<tggCheckBeianEntity>(mContext) {
            @Override
            public void success(tggCheckBeianEntity beianBean) {
                super.success(beianBean);
                //状态 1为没有 0为有
                if (beianBean.getNeed_beian() == 0) {
                    isEmpower = true;
                    settingTaobaoBeian.setContentText("已授权");
                    tbNickName = beianBean.getTb_nickname();
                } else {
                    isEmpower = false;
                    settingTaobaoBeian.setContentText("未授权,点击去授权");
                }
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
            }
        });
    }


    /**
     * 刷新缓存大小
     */
    private void refreshCacheSize() {
        // The size lookup runs inside a try, and any exception shows an empty label instead of
        // letting initView fail.
        try {
            String size = CacheDataManager.getTotalCacheSize(mContext);
            settingClearCache.setContentText(size);
        } catch (Exception e) {
            e.printStackTrace();
            settingClearCache.setContentText("");
        }
    }

    /**
     * 更新手机号
     *
     * @param user 系统返回的用户数据
     */
    private void refreshBindPhone(UserEntity.UserInfo user) {
        // Only numbers of exactly 11 characters are masked. For example "12345678901" becomes
        // "123" + "****" + "8901" = "123****8901"; any other length is shown unchanged. Both
        // branches make the WeChat row visible.
        String phone = user.getMobile();
        if (TextUtils.isEmpty(phone)) {
            settingBindPhone.setContentTextHint("未绑定");
            settingBindWx.setVisibility(View.VISIBLE);
        } else {
            settingBindWx.setVisibility(View.VISIBLE);
            String tipPhone = phone;
            if (phone.length() == 11) {
                tipPhone = phone.substring(0, 3) + "****" + phone.substring(7);
            }
            settingBindPhone.setContentTextHint(tipPhone);

        }
    }

    /**
     * 是否绑定微信
     */
    private boolean isWxBound() {
        UserEntity.UserInfo user = UserManager.getInstance().getUserInfo();
        // Only the exact string "1" counts as bound; null or any other value reads as unbound.
        return TextUtils.equals(user.getWx_bind(), "1") ? true : false;
    }

    /**
     * 获取支付宝绑定信息
     */
    private void checkZfbBinding() {
        // The manager instance is not kept. Results arrive only through the listener, which stores
        // the account in zfbInfo so the bind page can receive it.
        new ZfbManager(mContext, new ZfbManager.OnCheckListener() {
            @Override
            public void onAccountLoaded(tggZFBInfoBean cashZFB) {
                zfbInfo = cashZFB;
                settingBindZfb.setContentTextHint("已绑定");
            }

            @Override
            public void onNoAccount() {
                settingBindZfb.setContentTextHint("未绑定");
            }
        });
    }


    /**
     * 创建支付密码，修改
     */
    private void refreshEditPayPwdVisibility() {
        try {
            // A switch value of 0 shows the row and any other value hides it. Any exception from
            // the config chain, such as a null link, is swallowed and leaves the row's layout
            // visibility in place.
            if (AppConfigManager.getInstance().getAppConfig().getCfg().getAlipay_pwd_switch() == 0) {
                setting_edit_pay_pwd.setVisibility(View.VISIBLE);
            } else {
                setting_edit_pay_pwd.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
    }


    /**
     * 编辑微信号
     */
    private void showEditWechatDialog() {
        // A null cached user means no dialog opens. The current ID is passed as the initial text,
        // and on confirm only the WeChat argument of saveUserInfo is filled.
        UserEntity.UserInfo user = UserManager.getInstance().getUserInfo();
        if (user == null) {
            return;
        }
        tggDialogManager.getInstance(mContext).showEditWechatDialog(user.getWechat_id(), new tggDialogManager.OnEditInfoClickListener() {
            @Override
            public void onConfirm(String wechatId) {
                saveUserInfo("", "", wechatId);
            }
        });
    }

    /**
     * 编辑昵称
     */
    private void showEditNicknameDialog() {
        // Follows the same pattern as the WeChat dialog, filling only the nickname argument.
        UserEntity.UserInfo user = UserManager.getInstance().getUserInfo();
        if (user == null) {
            return;
        }
        tggDialogManager.getInstance(mContext).showEditNicknameDialog(user.getNickname(), new tggDialogManager.OnEditInfoClickListener() {
            @Override
            public void onConfirm(String nickname) {
                saveUserInfo("", nickname, "");
            }
        });
    }

    /**
     * 保存用户信息
     *
     * @param avatar 用户头像
     */
    private void saveUserInfo(String avatar, String nickName, final String wechatId) {
        // Each of the three callers fills exactly one of avatar, nickname or WeChat ID and passes
        // empty strings for the rest. Rows are not patched here on success. UserManager is asked
        // to refresh instead, and the rows change when refreshUserInfo next runs.
        showProgressDialog();
        RequestManager.editUserInfo(avatar, "", nickName, "", wechatId, new SimpleHttpCallback<BaseEntity>(mContext) {
            @Override
            public void success(BaseEntity baseEntity) {
                super.success(baseEntity);
                dismissProgressDialog();
                UserManager.getInstance().refreshUserInfo();
                ToastUtils.show(mContext, "保存成功");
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
     * 隐藏键盘
     */
    private void hideKeyboard() {
        // Called from onDestroy so a keyboard left open by an edit dialog does not outlive the
        // screen.
        KeyboardUtils.hideSoftInput(mContext);
    }

    /**
     * 弹出登出提示框
     */
    private void confirmLogout() {
        tggDialogManager.getInstance(mContext).showConfirmDialog("提示", "确定要退出登录吗?", "取消", "确定", new tggDialogManager.OnClickListener() {
            @Override
            public void onRightClick() {
                // finishLogout runs on both success and error, so the local logout always happens
                // even when the server call fails. The error override does not call super.error.
                RequestManager.logOut(new SimpleHttpCallback<BaseEntity>(mContext) {
                    @Override
                    public void success(BaseEntity baseEntity) {
                        super.success(baseEntity);
                        finishLogout();
                    }

                    @Override
                    public void error(int code, String msg) {
                        finishLogout();
                    }
                });
            }

            @Override
            public void onLeftClick() {

            }
        });
    }

    /**
     * 结束退出
     */
    private void finishLogout() {
        // The order matters: the local user is cleared first, then "login_out" is broadcast. This
        // activity is also a subscriber to that event and finishes on it. The app then goes to the
        // main page, and finish is called here as well.
        ToastUtils.show(mContext, "退出成功");
        UserManager.getInstance().logout();
        EventBus.getDefault().post(new tggEventBusBean("login_out"));
        PageManager.goMainPage(mContext);
        finish();
    }

    /**
     * 上传头像
     *
     * @param photoPath 本地图片路径
     */
    private void uploadAvatar(String photoPath) {
        // The file is uploaded under the "avatar" field. On success the returned full URL replaces
        // the local preview and is saved as the profile avatar. On error only a toast appears, and
        // the locally compressed image stays on screen.
        photos.add(photoPath);
        File file = new File(photoPath);
        tggRequestManager.upload(file, "avatar", new SimpleHttpCallback<tggUploadEntity>(mContext) {
            @Override
            public void success(tggUploadEntity fileUploadBean) {
                super.success(fileUploadBean);
                String avatar = fileUploadBean.getUrl_full();
                ImageLoader.load(mContext, setting_photo, avatar, R.drawable.ic_pic_default);
                saveUserInfo(avatar, "", "");
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                ToastUtils.show(mContext, msg);
            }
        });
    }

    /**
     * 裁剪图片
     *
     * @param file 待裁剪的图片文件
     */
    private void cropImage(File file, int avatarSize) {
        // Uses the system crop action. FileProvider, with the authority packageName +
        // ".fileprovider", and the read-grant flag let the crop app open the file. The caller
        // passes 300, giving a 300 by 300 output written to cropImgUri instead of a returned
        // bitmap. The result comes back under request code 322.
        Intent intent = new Intent("com.android.camera.action.CROP");
        Uri imageUri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", file);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//设置允许读取URI
        intent.setDataAndType(imageUri, "image/*");
        intent.putExtra("crop", true);
        if (Build.MODEL.contains("HUAWEI") || Build.MODEL.contains("LON")) {
            //特定型号锁定比例
            intent.putExtra("aspectX", 9999);
            intent.putExtra("aspectY", 9998);
        } else {
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
        }
        intent.putExtra("outputX", avatarSize);
        intent.putExtra("outputY", avatarSize);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cropImgUri);
        intent.putExtra("return-data", false);  // 是否返回bitmap,否则不能高清显示图片
        startActivityForResult(intent, 322);
    }

    public void authorizeWechat() {
        // Only onComplete acts: it extracts a code from the returned map through tggWxUtils and
        // sends it to bindWechat. Start, error and cancel are silent, so a failed or cancelled
        // authorization leaves the row unchanged.
        UMShareAPI.get(mContext).getPlatformInfo(tggSettingActivity.this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {

            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> map) {
                String wxCode = tggWxUtils.getWxLoginInfo(map);
                bindWechat(wxCode);
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable error) {

            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {

            }
        });
    }

    /**
     * 绑定微信
     *
     * @param code 微信授权信息
     */
    private void bindWechat(String code) {
        RequestManager.mobilebindwx(code, new SimpleHttpCallback<tggBindWechatEntity>(mContext) {
            @Override
            public void success(tggBindWechatEntity bindWxBean) {
                // This success override does not call super.success. The row is patched right away
                // rather than waiting for the cached wx_bind flag to refresh.
                UserManager.getInstance().refreshUserInfo();
                settingBindWx.setContentTextHint("已绑定");
                ToastUtils.show(mContext, "绑定成功");

            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                ToastUtils.show(mContext, msg);
            }
        });
    }

    /**
     * 解绑微信
     */
    private void unbindWechat() {
        showProgressDialog();
        // On success the toast shows the server's own rsp_msg text. On error the server's message
        // is shown, and the row keeps "已绑定".
        RequestManager.unbindwx(new SimpleHttpCallback<BaseEntity>(mContext) {
            @Override
            public void success(BaseEntity baseEntity) {
                dismissProgressDialog();
                UserManager.getInstance().refreshUserInfo();
                settingBindWx.setContentTextHint("未绑定");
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
     * 回调处理结果
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        返回数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode 0 is Activity.RESULT_CANCELED, so a cancelled picker, crop or bind page ends
        // here for every request code.
        if (resultCode == 0) return;

        switch (requestCode) {
            case 233://更换头像
                // The picker's list replaces the field. getStringArrayListExtra can return null
                // when the key is absent, hence the null and empty checks before cropping the
                // first path.
                photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                if (photos != null && !photos.isEmpty()) {
                    cropImage(new File(photos.get(0)), 300);
                }
                break;
            case 322:
                if (resultCode == RESULT_OK) {
                    // The fixed crop file is compressed first. The compressed path is shown
                    // immediately and then uploaded, so the preview appears before the server
                    // answers.
                    String headPath = ImageUtils.compressImage(mContext, cropImgUri.getPath());
                    ImageLoader.load(mContext, setting_photo, headPath, R.drawable.ic_pic_default);
                    uploadAvatar(headPath);
                }
                break;
            case 823: {
                // The bind page may finish without data. The row and zfbInfo change only when data
                // exists, and zfbInfo is created if needed so the next openBindZfb receives the
                // new account and name.
                if (data == null) return;
                String account = data.getStringExtra("INTENT_ACCOUNT");
                String name = data.getStringExtra("INTENT_NAME");
                settingBindZfb.setContentTextHint("已绑定");
                if (zfbInfo == null) {
                    zfbInfo = new tggZFBInfoBean();
                }
                zfbInfo.setAccount(account);
                zfbInfo.setName(name);
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with unregister in onDestroy. Without that pairing, EventBus
        // would keep delivering events to a destroyed activity.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventChange(Object  event) {
        if (event instanceof tggEventBusBean) {
            tggEventBusBean eventBean = (tggEventBusBean) event;
            String type = eventBean.getType();
            switch (type) {
                case "USER_CHANGE":
                    refreshUserInfo();
                    break;
                case "login_out":
                    finish();
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Hides the keyboard and unsubscribes from EventBus, closing the registration made in
        // onCreate.
        super.onDestroy();
        hideKeyboard();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the onResume call, using the same page name, so the statistics session for
        // this screen is closed.
        tggStatisticsManager.onPause(mContext, "SettingActivity");
    }

    /**
     * 预留的配置入口，目前均为空实现
     */
    private void initSettings() {
        reservedHookG();
        reservedHookH();
        reservedHookI();
        reservedHookJ();
        reservedHookK();
        reservedHookL();
        reservedHookM();
        reservedHookN();
        reservedHookO();
        reservedHookP();
        reservedHookQ();
        reservedHookR();
        reservedHookS();
        reservedHookT();
        reservedHookU();
        reservedHookV();
        reservedHookW();
        reservedHookX();
        reservedHookY();
        reservedHookZ();
        reservedHookAa();
        reservedHookAb();
    }

    private void reservedHookG() {

    }

    private void reservedHookH() {

    }

    private void reservedHookI() {

    }

    private void reservedHookJ() {

    }

    private void reservedHookK() {

    }

    private void reservedHookL() {

    }

    private void reservedHookM() {

    }

    private void reservedHookN() {

    }

    private void reservedHookO() {

    }

    private void reservedHookP() {

    }

    private void reservedHookQ() {

    }


    private void reservedHookR() {

    }

    private void reservedHookS() {

    }

    private void reservedHookT() {

    }

    private void reservedHookU() {

    }

    private void reservedHookV() {

    }

    private void reservedHookW() {

    }

    private void reservedHookX() {

    }

    private void reservedHookY() {

    }

    private void reservedHookZ() {

    }

    private void reservedHookAa() {

    }

    private void reservedHookAb() {

    }

}
