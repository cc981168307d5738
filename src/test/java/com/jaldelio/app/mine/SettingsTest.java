/*
 * Covers the settings page opened the way PageManager.startSettingPage opens it, after
 * ApiRule.login with a user whose mobile is passed in, so open can give a user with or without a
 * phone. The tests walk through profile edits (nickname, and an avatar through the photo picker,
 * crop and upload), the account rows that need a bound phone, cache, privacy and logout, the about
 * page built by about() with its agreements, update check, install, share and account deletion,
 * the permission page, and the Taobao beian page. Dialogs, toasts and started intents are read
 * through static helpers, and api.last shows what each action sent.
 */
package com.jaldelio.app.mine;

import static com.jaldelio.app.Views.*;
import static com.jaldelio.app.mine.MineViews.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.commonlib.manager.UserManager;
import com.jaldelio.app.ApiRule;
import com.jaldelio.app.R;
import com.jaldelio.app.manager.PageManager;
import com.jaldelio.app.ui.mine.activity.tggAboutUsActivity;
import com.jaldelio.app.widget.tggShareDialog;
import com.me.iwf.photopicker.PhotoPicker;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** The settings page (opened as the mine tab opens it) with the version, and about us, permissions and beian from it. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * The agreement page is named by its class; tests make it routable before the about and
     * permission pages open it with INTENT_TYPE agreement or privacy.
     */
    private static final String AGREEMENT = "com.jaldelio.app.ui.user.tggUserAgreementActivity";

    @Rule
    public ApiRule api = new ApiRule();

    private Activity open(String mobile) {
        // privacy_order starts at 0, and the privacy test expects the first tap on its row to send
        // order 1.
        ApiRule.login(q("{'user_id':'7','nickname':'小明','mobile':'" + mobile + "','privacy_order':0}"));
        PageManager.startSettingPage(app());
        return launch(started());
    }

    @Test
    public void nicknameAndAvatarAreSaved() throws Exception {
        Activity settings = open("13800138000");
        api.reply("editUserInfo", q("{'rsp_code':1}"));
        click(settings, R.id.setting_nickName);
        // The nickname typed into the dialog the row opens is sent in editUserInfo, and the page
        // shows 保存成功.
        enterInDialog("新昵称");
        assertEquals("新昵称", api.last("editUserInfo").get("nickname"));
        assertEquals("保存成功", toast());

        File photo = File.createTempFile("photo", ".jpg");
        click(settings, R.id.setting_change_photo);
        ShadowActivity shadow = shadowOf(settings);
        // Changing the photo first starts the photo picker for a result with
        // PhotoPicker.REQUEST_CODE; returning one path makes the page start a crop activity for a
        // result.
        ShadowActivity.IntentForResult picker = shadow.getNextStartedActivityForResult();
        assertEquals(PhotoPicker.REQUEST_CODE, picker.requestCode);
        shadow.receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                PhotoPicker.KEY_SELECTED_PHOTOS, new ArrayList<>(List.of(photo.getPath()))));
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        // the crop app writes the cropped picture where it was asked to
        Uri output = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Files.write(new File(output.getPath()).toPath(), new byte[]{1, 2, 3});
        api.reply("upload", q("{'rsp_code':1,'url_full':'http://img/avatar.jpg'}"));
        shadow.receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        // Lets the upload finish; its url_full is then sent as avatar in a new editUserInfo
        // request.
        api.idle();
        assertEquals("avatar", api.last("upload").get("type"));
        assertEquals("http://img/avatar.jpg", api.last("editUserInfo").get("avatar"));
        assertEquals("保存成功", toast());
    }

    @Test
    public void accountActionsWithoutAPhoneGoToBindPhone() {
        routable("/android/BindPhonePage");
        Activity settings = open("");
        // With an empty mobile, each of these four rows starts /android/BindPhonePage with type 0
        // instead of its own page.
        for (int row : new int[]{R.id.setting_edit_pay_pwd, R.id.setting_edit_pwd, R.id.setting_bind_phone, R.id.setting_bind_zfb}) {
            click(settings, row);
            Intent next = started(settings);
            assertEquals("/android/BindPhonePage", next.getAction());
            assertEquals(0, next.getIntExtra("type", -1));
        }
        // With a phone bound, the bind_zfb row instead starts tggBindZFBActivity for a result.
        settings = open("13800138000");
        click(settings, R.id.setting_bind_zfb);
        Intent bindZfb = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals("com.jaldelio.app.ui.mine.activity.tggBindZFBActivity", bindZfb.getComponent().getClassName());
    }

    @Test
    public void clearCachePrivacyAndLogout() {
        routable("/android/HomePage");
        Activity settings = open("13800138000");
        click(settings, R.id.setting_clear_cache);
        // Clear cache only opens a confirm dialog here; the test reads its message and does not
        // confirm it.
        assertEquals("您确定要清理缓存吗？", dialogMessage());

        api.reply("editUserPrivacy", q("{'rsp_code':1}"));
        click(settings, R.id.setting_privacy);
        // The privacy row sends its new order value at once, then explains the change in a dialog.
        assertEquals("1", api.last("editUserPrivacy").get("order"));
        assertEquals("隐私保护已开启，您的上级将无法查看您的具体订单商品信息", dialogMessage());

        api.reply("logOut", q("{'rsp_code':1}"));
        click(settings, R.id.setting_user_logout);
        // Logout needs the dialog confirmed. After the logOut reply the user is logged out, the
        // home route is started and the settings page finishes.
        confirmDialog();
        assertNotNull(api.last("logOut"));
        assertEquals("退出成功", toast());
        assertFalse(UserManager.getInstance().isLogin());
        assertEquals("/android/HomePage", started(settings).getAction());
        assertTrue(settings.isFinishing());
    }

    /**
     * Builds the about page from the intent the about-us row starts, and returns the controller so
     * callers can pause and resume it. The row's hint shows the version after 当前版本.
     */
    private ActivityController<tggAboutUsActivity> about() {
        Activity settings = open("13800138000");
        assertEquals("当前版本1.0.0", first(settings.findViewById(R.id.setting_about_us), EditText.class).getHint().toString());
        click(settings, R.id.setting_about_us);
        return Robolectric.buildActivity(tggAboutUsActivity.class, started(settings)).setup();
    }

    @Test
    public void aboutUsAgreementsUpdateCheckAndShare() throws Exception {
        routable(AGREEMENT);
        Activity about = about().get();
        assertEquals("1.0.0", text(about, R.id.tv_aboout_version));
        click(about, R.id.tv_about_service);
        assertEquals("agreement", started(about).getStringExtra("INTENT_TYPE"));
        click(about, R.id.tv_about_privacy);
        assertEquals("privacy", started(about).getStringExtra("INTENT_TYPE"));

        // With version_code 0 the check toasts 当前为最新版本 and downloads nothing.
        api.reply("checkVersion", q("{'rsp_code':1,'version_code':0,'version_name':'1.0.0'}"));
        click(about, R.id.ll_app_update);
        assertEquals("当前为最新版本", toast());

        // a newer version is downloaded and handed to the system installer
        File apk = new File(app().getCacheDir(), "new.apk");
        Files.write(apk.toPath(), new byte[]{1});
        shadowOf(about.getPackageManager()).setCanRequestPackageInstalls(true);
        // version_code 99 with a download_url pointing at a local file makes the page fetch it,
        // and setCanRequestPackageInstalls(true) allows the hand-off to the installer.
        api.reply("checkVersion", q("{'rsp_code':1,'version_code':99,'version_name':'2.0.0','download_url':'" + apk.toURI() + "'}"));
        click(about, R.id.ll_app_update);
        Intent install = null;
        // The download completes asynchronously, so the loop polls for up to five seconds, idling
        // the main looper each time, until the install intent is started; its data must be a
        // content URI.
        for (long end = System.currentTimeMillis() + 5000; install == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            install = shadowOf(app()).getNextStartedActivity();
        }
        assertEquals("content", install.getData().getScheme());

        api.reply("inviteSharePics", q("{'rsp_code':1,'url':'http://share.test/app','share_title':'一起省钱'}"));
        // Sharing requests inviteSharePics with source app and shows tggShareDialog, where 复制链接
        // copies the link.
        click(about, R.id.tv_about_share);
        assertEquals("app", api.last("inviteSharePics").get("source"));
        assertTrue(ShadowDialog.getLatestDialog() instanceof tggShareDialog);
        tapInDialog("复制链接");
        assertEquals("复制成功", toast());
    }

    @Test
    public void deletingTheAccountLogsOutToTheLoginPage() {
        routable("/android/LoginPage");
        ActivityController<tggAboutUsActivity> page = about();
        Activity about = page.get();
        // getH5Host supplies the host and key for the deletion H5 page; the test only checks that
        // its URL contains deleteAccount.
        api.reply("getH5Host", q("{'rsp_code':1,'h5_host':'http://h5.test','url_key':'k1'}"));
        click(about, R.id.setting_user_delete);
        Intent deletion = started(about);
        assertEquals("/android/H5Page", deletion.getAction());
        assertEquals("注销账户", deletion.getStringExtra("h5_tittle"));
        assertTrue(deletion.getStringExtra("h5_url").contains("deleteAccount"));

        // back without deleting: the account is still there
        api.reply("checkAccountDeleted", q("{'rsp_code':0,'rsp_msg':'账号未注销'}"));
        // Pausing and resuming makes the about page call checkAccountDeleted. rsp_code 0 keeps the
        // user logged in; the later rsp_code 1 logs out, toasts 注销成功, starts the login route and
        // finishes the page.
        page.pause().resume();
        api.idle();
        assertTrue(UserManager.getInstance().isLogin());

        click(about, R.id.setting_user_delete);
        started(about);
        api.reply("checkAccountDeleted", q("{'rsp_code':1}"));
        page.pause().resume();
        api.idle();
        assertEquals("注销成功", toast());
        assertFalse(UserManager.getInstance().isLogin());
        assertEquals("/android/LoginPage", started(about).getAction());
        assertTrue(about.isFinishing());
    }

    @Test
    public void permissionPurposesOpenAppSettingsAndThePrivacyPolicy() {
        Activity settings = open("13800138000");
        click(settings, R.id.setting_permission);
        Activity page = launch(started(settings));
        assertEquals("访问存储权限", text(page.findViewById(R.id.view_storage), R.id.tv_title));
        // The gps row opens the system's app details settings.
        click(page, R.id.view_gps);
        Intent appSettings = started(page);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, appSettings.getAction());

        routable(AGREEMENT);
        TextView tip = page.findViewById(R.id.tv_setting_tip);
        Spanned content = (Spanned) tip.getText();
        assertTrue(content.toString().endsWith("隐私政策》"));
        // The tip ends with the 隐私政策 link, and invoking its first ClickableSpan opens the
        // agreement page with INTENT_TYPE privacy.
        content.getSpans(0, content.length(), ClickableSpan.class)[0].onClick(tip);
        assertEquals("privacy", started(page).getStringExtra("INTENT_TYPE"));
    }

    @Test
    public void authorisedBeianShowsTheTaobaoNickname() {
        // With need_beian 0 the beian page shows tb_nickname, and its bt_goto button closes the
        // page.
        api.reply("checkBeian", q("{'rsp_code':1,'need_beian':0,'tb_nickname':'淘宝小明'}"));
        Activity settings = open("13800138000");
        click(settings, R.id.setting_taobao_beian);
        Activity beian = launch(started(settings));
        assertEquals("淘宝小明", text(beian, R.id.tv_beian_nickname));
        click(beian, R.id.bt_goto);
        assertTrue(beian.isFinishing());
    }
}
