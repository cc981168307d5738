package com.jaldelio.app.mine;

import static com.jaldelio.app.mine.MineViews.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.jaldelio.app.ApiRule;
import com.jaldelio.app.R;
import com.jaldelio.app.manager.PageManager;
import com.jaldelio.app.ui.mine.activity.tggSettingActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J66 (permission purposes) and J67 (Taobao beian success), both opened from the settings page. */
@RunWith(RobolectricTestRunner.class)
public class PermissionAndBeianTest {

    @Rule
    public ApiRule api = new ApiRule();

    private tggSettingActivity settings() {
        ApiRule.login("{\"user_id\":\"7\",\"nickname\":\"小明\",\"mobile\":\"13800138000\"}");
        PageManager.startSettingPage(app());
        return launch(started());
    }

    @Test
    public void permissionPurposesOpenAppSettingsAndThePrivacyPolicy() {
        tggSettingActivity settings = settings();
        tap(settings, R.id.setting_permission);
        Activity page = launch(started(settings));
        assertEquals("访问存储权限", text(page.findViewById(R.id.view_storage), R.id.tv_title));
        assertEquals("用于扫描二维码、拍摄图片或视频", text(page.findViewById(R.id.view_camera), R.id.tv_subtitle));

        tap(page, R.id.view_gps);
        Intent appSettings = started(page);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, appSettings.getAction());
        assertEquals(app().getPackageName(), appSettings.getData().getSchemeSpecificPart());

        routable("com.jaldelio.app.ui.user.tggUserAgreementActivity");
        TextView tip = page.findViewById(R.id.tv_setting_tip);
        CharSequence content = tip.getText();
        assertTrue(content.toString().endsWith("隐私政策》"));
        ClickableSpan[] links = ((android.text.Spanned) content).getSpans(0, content.length(), ClickableSpan.class);
        links[0].onClick(tip);
        assertEquals("privacy", started(page).getStringExtra("INTENT_TYPE"));
    }

    @Test
    public void authorisedBeianShowsTheTaobaoNickname() {
        api.reply("checkBeian", "{\"rsp_code\":1,\"need_beian\":0,\"tb_nickname\":\"淘宝小明\"}");
        tggSettingActivity settings = settings();
        tap(settings, R.id.setting_taobao_beian);
        Activity beian = launch(started(settings));
        assertEquals("淘宝小明", text(beian, R.id.tv_beian_nickname));
        tap(beian, R.id.bt_goto);
        assertTrue(beian.isFinishing());
    }
}
