package com.jaldelio.app.mine;

import static com.jaldelio.app.mine.MineViews.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.commonlib.manager.UserManager;
import com.jaldelio.app.ApiRule;
import com.jaldelio.app.R;
import com.jaldelio.app.manager.PageManager;
import com.jaldelio.app.ui.mine.activity.tggSettingActivity;
import com.me.iwf.photopicker.PhotoPicker;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** J64: the settings page, opened as the mine tab opens it. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Rule
    public ApiRule api = new ApiRule();

    private tggSettingActivity open(String mobile) {
        ApiRule.login("{\"user_id\":\"7\",\"nickname\":\"小明\",\"mobile\":\"" + mobile + "\",\"privacy_order\":0}");
        PageManager.startSettingPage(app());
        return launch(started());
    }

    @Test
    public void nicknameAndAvatarAreSaved() throws Exception {
        tggSettingActivity activity = open("13800138000");
        api.reply("editUserInfo", "{\"rsp_code\":1}");
        tap(activity, R.id.setting_nickName);
        enterInDialog("新昵称");
        assertEquals("新昵称", api.last("editUserInfo").get("nickname"));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        File photo = File.createTempFile("photo", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        tap(activity, R.id.setting_change_photo);
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult picker = shadow.getNextStartedActivityForResult();
        assertEquals(PhotoPicker.REQUEST_CODE, picker.requestCode);
        shadow.receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                PhotoPicker.KEY_SELECTED_PHOTOS, new ArrayList<>(List.of(photo.getPath()))));
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        // the crop app writes the cropped picture where it was asked to
        File cropped = new File(((Uri) crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        Files.write(cropped.toPath(), new byte[]{1, 2, 3});
        api.reply("upload", "{\"rsp_code\":1,\"url_full\":\"http://img/avatar.jpg\"}");
        shadow.receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        ShadowLooper.idleMainLooper();
        assertEquals("avatar", api.last("upload").get("type"));
        assertEquals("http://img/avatar.jpg", api.last("editUserInfo").get("avatar"));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedSaveShowsTheServersMessage() {
        tggSettingActivity activity = open("13800138000");
        api.reply("editUserInfo", "{\"rsp_code\":0,\"rsp_msg\":\"昵称含有敏感词\"}");
        tap(activity, R.id.setting_wechat_num);
        enterInDialog("wx_7");
        assertEquals("wx_7", api.last("editUserInfo").get("wechat_id"));
        assertEquals("昵称含有敏感词", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void accountActionsWithoutAPhoneGoToBindPhone() {
        routable("/android/BindPhonePage");
        tggSettingActivity activity = open("");
        for (int row : new int[]{R.id.setting_edit_pay_pwd, R.id.setting_edit_pwd, R.id.setting_bind_phone, R.id.setting_bind_zfb}) {
            tap(activity, row);
            Intent next = started(activity);
            assertEquals("/android/BindPhonePage", next.getAction());
            assertEquals(0, next.getIntExtra("type", -1));
        }
        activity = open("13800138000");
        tap(activity, R.id.setting_bind_zfb);
        Intent bindZfb = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("com.jaldelio.app.ui.mine.activity.tggBindZFBActivity", bindZfb.getComponent().getClassName());
        assertEquals(1, bindZfb.getIntExtra("TYPE", -1));
    }

    @Test
    public void clearCachePrivacyAndLogout() {
        routable("/android/HomePage");
        tggSettingActivity activity = open("13800138000");
        tap(activity, R.id.setting_clear_cache);
        assertEquals("您确定要清理缓存吗？", dialogMessage());

        api.reply("editUserPrivacy", "{\"rsp_code\":1}");
        tap(activity, R.id.setting_privacy);
        assertEquals("1", api.last("editUserPrivacy").get("order"));
        assertEquals("隐私保护已开启，您的上级将无法查看您的具体订单商品信息", dialogMessage());
        assertEquals(1, UserManager.getInstance().getUserInfo().getPrivacy_order());

        api.reply("logOut", "{\"rsp_code\":1}");
        tap(activity, R.id.setting_user_logout);
        assertEquals("确定要退出登录吗?", dialogMessage());
        confirmDialog();
        assertTrue(api.last("logOut") != null);
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
        assertFalse(UserManager.getInstance().isLogin());
        assertEquals("/android/HomePage", started(activity).getAction());
        assertTrue(activity.isFinishing());
    }
}
