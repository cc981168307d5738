package com.jaldelio.app.mine;

import static com.jaldelio.app.mine.MineViews.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.commonlib.manager.UserManager;
import com.jaldelio.app.ApiRule;
import com.jaldelio.app.R;
import com.jaldelio.app.manager.PageManager;
import com.jaldelio.app.ui.mine.activity.tggAboutUsActivity;
import com.jaldelio.app.widget.tggShareDialog;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** J65: about us, opened from the settings page. */
@RunWith(RobolectricTestRunner.class)
public class AboutUsTest {

    @Rule
    public ApiRule api = new ApiRule();

    private ActivityController<tggAboutUsActivity> page;
    private tggAboutUsActivity activity;

    @Before
    public void open() {
        ApiRule.login("{\"user_id\":\"7\",\"nickname\":\"小明\",\"mobile\":\"13800138000\"}");
        PageManager.openAboutUsPage(app());
        page = Robolectric.buildActivity(tggAboutUsActivity.class, started()).setup();
        activity = page.get();
    }

    @Test
    public void agreementsOpenAndUpdateCheckSaysLatest() {
        routable("com.jaldelio.app.ui.user.tggUserAgreementActivity");
        tap(activity, R.id.tv_about_service);
        assertEquals("agreement", started(activity).getStringExtra("INTENT_TYPE"));
        tap(activity, R.id.tv_about_privacy);
        assertEquals("privacy", started(activity).getStringExtra("INTENT_TYPE"));

        api.reply("checkVersion", "{\"rsp_code\":1,\"version_code\":0,\"version_name\":\"1.0.0\"}");
        tap(activity, R.id.ll_app_update);
        assertEquals("当前为最新版本", ShadowToast.getTextOfLatestToast());
        assertTrue(text(activity, R.id.tv_app_update).startsWith("已是最新版本"));
    }

    @Test
    public void shareLoadsTheInvitePictures() {
        api.reply("inviteSharePics", "{\"rsp_code\":1,\"url\":\"http://share.test/app\",\"share_title\":\"一起省钱\","
                + "\"share_content\":\"领券购物\",\"share_image\":\"http://img/share.jpg\"}");
        tap(activity, R.id.tv_about_share);
        assertEquals("app", api.last("inviteSharePics").get("source"));
        assertTrue(ShadowDialog.getLatestDialog() instanceof tggShareDialog);
        tapInDialog("复制链接");
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("http://share.test/app"));
    }

    @Test
    public void deletingTheAccountLogsOutToTheLoginPage() {
        routable("/android/LoginPage");
        api.reply("getH5Host", "{\"rsp_code\":1,\"h5_host\":\"http://h5.test\",\"url_key\":\"k1\"}");
        tap(activity, R.id.setting_user_delete);
        Intent deletion = started(activity);
        assertEquals("/android/H5Page", deletion.getAction());
        assertEquals("注销账户", deletion.getStringExtra("h5_tittle"));
        assertTrue(deletion.getStringExtra("h5_url").contains("deleteAccount"));

        // back without deleting: the account is still there
        api.reply("checkAccountDeleted", "{\"rsp_code\":0,\"rsp_msg\":\"账号未注销\"}");
        page.pause().resume();
        ShadowLooper.idleMainLooper();
        assertTrue(UserManager.getInstance().isLogin());
        assertFalse(activity.isFinishing());

        tap(activity, R.id.setting_user_delete);
        started(activity);
        api.reply("checkAccountDeleted", "{\"rsp_code\":1}");
        page.pause().resume();
        ShadowLooper.idleMainLooper();
        assertEquals("注销成功", ShadowToast.getTextOfLatestToast());
        assertFalse(UserManager.getInstance().isLogin());
        assertEquals("/android/LoginPage", started(activity).getAction());
        assertTrue(activity.isFinishing());
    }
}
