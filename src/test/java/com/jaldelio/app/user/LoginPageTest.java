/*
 * Tests the login page under Robolectric: WeChat login and its hand-offs to the bind-phone or
 * invitation pages, the login-mode config, one-key login with a carrier token, the agreement and
 * privacy texts, the hidden debug entry, and the separate bind-WeChat page. ApiRule answers each
 * route with a registered reply and records the last parameters sent, which the tests check
 * together with toasts, dialogs, the saved user, event types and whether a page finishes. A WeChat
 * profile and a one-key token are set per test through the Umeng APIs and cleared again after each
 * test.
 */
package com.jaldelio.app.user;

import static com.jaldelio.app.user.UserPages.launchNext;
import static com.jaldelio.app.user.UserPages.next;
import static com.jaldelio.app.user.UserPages.openLogin;
import static com.jaldelio.app.user.UserPages.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.commonlib.entity.UserEntity;
import com.commonlib.manager.AppConfigManager;
import com.commonlib.manager.UserManager;
import com.commonlib.widget.TitleBar;
import com.jaldelio.app.ApiRule;
import com.jaldelio.app.AppConstants;
import com.jaldelio.app.R;
import com.jaldelio.app.manager.PageManager;
import com.jaldelio.app.ui.tggBindWXTipActivity;
import com.jaldelio.app.ui.user.tggBindInvitationCodeActivity;
import com.jaldelio.app.ui.user.tggLoginActivity;
import com.jaldelio.app.ui.user.tggLoginbyPhoneActivity;
import com.jaldelio.app.ui.user.tggRegisterActivity;
import com.jaldelio.app.ui.user.tggUserAgreementActivity;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.umverify.UMVerifyHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.Map;

/** The login page that the home shell's gate opens, and binding WeChat beside it. */
@RunWith(RobolectricTestRunner.class)
public class LoginPageTest {

    /**
     * A fragment spliced into success replies; its user id "9" is what UserManager is expected to
     * hold afterwards.
     */
    private static final String USER = "\"token\":\"t-9\",\"userinfo\":{\"user_id\":\"9\",\"nickname\":\"小王\"}";

    @Rule
    public ApiRule api = new ApiRule();

    /**
     * Created fresh in setUp; its types are checked for "login" and "REGISTER" after successful
     * logins and registrations.
     */
    private UserPages.Events events;

    @Before
    public void setUp() {
        events = new UserPages.Events();
    }

    /**
     * Clears the WeChat user, the one-key token and debug mode, so no test sees another's setup.
     */
    @After
    public void standInsBack() {
        UMShareAPI.setPlatformUser(SHARE_MEDIA.WEIXIN, null);
        UMVerifyHelper.setLoginToken(null);
        AppConstants.debugMode = false;
    }

    /**
     * Makes WeChat appear available, with a profile whose openid the requests should carry.
     */
    private static void weChatUser() {
        Map<String, String> profile = Collections.singletonMap("openid", "wx-open-1");
        UMShareAPI.setPlatformUser(SHARE_MEDIA.WEIXIN, profile);
    }

    @Test
    public void j06WeChatLoginNeedsAgreementAndWeChatThenLogsIn() {
        // The first tap is made without the agreement ticked, then with it but no WeChat user;
        // neither sends wxLogin.
        tggLoginActivity login = openLogin();
        tap(login, R.id.goto_weixin_login);
        assertEquals("登录需要同意用户协议", ShadowToast.getTextOfLatestToast());
        tap(login, R.id.ll_check);
        tap(login, R.id.goto_weixin_login);
        assertEquals("您没有安装微信", ShadowToast.getTextOfLatestToast());
        assertNull(api.last("wxLogin"));

        weChatUser();
        // A refusal shows the server's message and leaves the user logged out.
        api.reply("wxLogin", "{\"rsp_code\":0,\"rsp_msg\":\"账号已冻结\"}");
        tap(login, R.id.goto_weixin_login);
        assertEquals("账号已冻结", ShadowToast.getTextOfLatestToast());
        assertFalse(UserManager.getInstance().isLogin());

        api.reply("wxLogin", "{\"rsp_code\":1,\"type\":\"wxloginok\"," + USER + "}");
        tap(login, R.id.goto_weixin_login);
        // A successful login sends the profile as wx_key with login_mode "0", saves user "9",
        // records a login and closes the page.
        assertTrue(api.last("wxLogin").get("wx_key").contains("\"openid\":\"wx-open-1\""));
        assertEquals("0", api.last("wxLogin").get("login_mode"));
        assertEquals("9", UserManager.getInstance().getUserId());
        assertTrue(events.types.contains("login"));
        assertTrue(login.isFinishing());
    }

    @Test
    public void j06WeChatUserWithoutPhoneGoesToBindPhoneOrInvitationCode() {
        tggLoginActivity login = openLogin();
        tap(login, R.id.ll_check);
        weChatUser();
        // "needmobile" leads to the bind-phone page with the WeChat info and the reply's exist
        // flag.
        api.reply("wxLogin", "{\"rsp_code\":1,\"type\":\"needmobile\",\"exist\":\"1\"}");
        tap(login, R.id.goto_weixin_login);
        Intent bind = launchNext(login, tggRegisterActivity.class, 111).getIntent();
        assertTrue(bind.getStringExtra("user_wx_info").contains("wx-open-1"));
        assertEquals("1", ((UserEntity) bind.getSerializableExtra("UserEntity")).getExist());

        // "nomobile" leads to the invitation page, passing invite_require_code on as
        // user_invite_code.
        api.reply("wxLogin", "{\"rsp_code\":1,\"type\":\"nomobile\",\"invite_require_code\":\"1\"}");
        tap(login, R.id.goto_weixin_login);
        Intent invite = launchNext(login, tggBindInvitationCodeActivity.class, 111).getIntent();
        assertEquals("1", invite.getStringExtra("user_invite_code"));
        assertTrue(invite.getStringExtra("user_wx_info").contains("wx-open-1"));
        assertFalse(UserManager.getInstance().isLogin());
        // Neither hand-off logs the user in, and the login page stays open, waiting for a result.
        assertFalse(login.isFinishing());
    }

    @Test
    public void loginModeShowsOnlyTheConfiguredWay() {
        // The config is saved before each page is opened. Mode 1 shows WeChat only and hides the
        // change-login-type switch as INVISIBLE; mode 2 shows the phone way only.
        AppConfigManager.getInstance().saveAppConfig("{\"appcfg\":{\"app_login_mode\":1}}");
        tggLoginActivity wxOnly = openLogin();
        assertEquals(View.VISIBLE, wxOnly.findViewById(R.id.goto_weixin_login).getVisibility());
        assertEquals(View.GONE, wxOnly.findViewById(R.id.goto_phone_login).getVisibility());
        assertEquals(View.INVISIBLE, wxOnly.findViewById(R.id.change_login_type).getVisibility());
        AppConfigManager.getInstance().saveAppConfig("{\"appcfg\":{\"app_login_mode\":2}}");
        tggLoginActivity phoneOnly = openLogin();
        assertEquals(View.GONE, phoneOnly.findViewById(R.id.goto_weixin_login).getVisibility());
        assertEquals(View.VISIBLE, phoneOnly.findViewById(R.id.goto_phone_login).getVisibility());
    }

    @Test
    public void j07OneKeyUnavailableFallsBackToPhoneLogin() {
        // One-key login is switched on, but no carrier token is set, so the phone tap falls back
        // to the phone login page without calling directLogin.
        api.reply("oneKeyConfig", "{\"rsp_code\":1,\"cfg\":{\"direct_login_switch\":1}}");
        tggLoginActivity login = openLogin();
        tap(login, R.id.goto_phone_login);
        assertEquals("登录需要同意用户协议", ShadowToast.getTextOfLatestToast());
        tap(login, R.id.ll_check);
        tap(login, R.id.goto_phone_login);
        launchNext(login, tggLoginbyPhoneActivity.class, 111);
        assertNull(api.last("directLogin"));
    }

    @Test
    public void j07OneKeyTokenLogsInARegisteredPhone() {
        api.reply("oneKeyConfig", "{\"rsp_code\":1,\"cfg\":{\"direct_login_switch\":1}}");
        // With a token, the phone tap sends it to directLogin; exist "1" logs that phone in and
        // closes the page.
        UMVerifyHelper.setLoginToken("carrier-token");
        tggLoginActivity login = openLogin();
        tap(login, R.id.ll_check);
        api.reply("directLogin", "{\"rsp_code\":1,\"exist\":\"1\"," + USER + "}");
        tap(login, R.id.goto_phone_login);
        assertEquals("carrier-token", api.last("directLogin").get("token"));
        assertEquals("9", UserManager.getInstance().getUserId());
        assertTrue(events.types.contains("login"));
        assertTrue(login.isFinishing());
    }

    @Test
    public void j07OneKeyNewPhoneFollowsRegistrationSwitchAndConfig() {
        api.reply("oneKeyConfig", "{\"rsp_code\":1,\"cfg\":{\"direct_login_switch\":1}}");
        UMVerifyHelper.setLoginToken("carrier-token");
        tggLoginActivity login = openLogin();
        tap(login, R.id.ll_check);
        // The phone is not registered (exist "0"). Without mobile_reg_switch this shows a dialog
        // and fetches no registration config.
        api.reply("directLogin", "{\"rsp_code\":1,\"exist\":\"0\",\"mobile\":\"13800138000\"}");
        tap(login, R.id.goto_phone_login);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您的手机号尚未注册，请先用微信登录", shadowOf(dialog).getMessage().toString());
        assertNull(api.last("registerConfig"));

        // With the switch on, the result depends on invite_method: "2" opens the invitation page
        // with the phone, "CN" and no WeChat info.
        AppConfigManager.getInstance().saveAppConfig("{\"appcfg\":{\"mobile_reg_switch\":1}}");
        api.reply("registerConfig", "{\"rsp_code\":1,\"cfg\":{\"invite_method\":\"2\",\"invite_require_code\":\"1\"}}");
        tap(login, R.id.goto_phone_login);
        Intent invite = launchNext(login, tggBindInvitationCodeActivity.class, 111).getIntent();
        assertEquals("13800138000", invite.getStringExtra("user_phone"));
        assertEquals("CN", invite.getStringExtra("user_country_code"));
        assertNull(invite.getStringExtra("user_wx_info"));

        // invite_method "1" registers at once with type "1" and the phone; this records REGISTER,
        // logs the user in and closes the login page.
        api.reply("registerConfig", "{\"rsp_code\":1,\"cfg\":{\"invite_method\":\"1\"}}");
        api.reply("register", "{\"rsp_code\":1," + USER + "}");
        tap(login, R.id.goto_phone_login);
        assertEquals("1", api.last("register").get("type"));
        assertEquals("13800138000", api.last("register").get("mobile"));
        assertTrue(events.types.contains("REGISTER"));
        assertTrue(UserManager.getInstance().isLogin());
        assertTrue(login.isFinishing());
    }

    @Test
    public void j13AgreementAndPrivacyShowTheServersRuleText() {
        tggLoginActivity login = openLogin();
        // The rule's name becomes the page title and its HTML content is loaded into the WebView.
        api.reply("ruleContent", "{\"rsp_code\":1,\"name\":\"用户协议\",\"content\":\"<p>第一条</p>\"}");
        tap(login, R.id.user_agreement);
        tggUserAgreementActivity page = launchNext(login, tggUserAgreementActivity.class, -1);
        assertEquals("agreement", api.last("ruleContent").get("type"));
        assertEquals("用户协议", ((TitleBar) page.findViewById(R.id.mytitlebar)).getTitleView().getText().toString());
        WebView web = page.findViewById(R.id.webview);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<p>第一条</p>"));

        // The privacy link asks for the same route with type "privacy".
        tap(login, R.id.user_privacy);
        launchNext(login, tggUserAgreementActivity.class, -1);
        assertEquals("privacy", api.last("ruleContent").get("type"));
    }

    @Test
    public void j14DebugEntryAsksForPasswordAndAWrongOneDoesNothing() {
        tggLoginActivity login = openLogin();
        // Four taps on the hidden entry show nothing; the fifth opens the password dialog.
        for (int i = 0; i < 4; i++) {
            tap(login, R.id.iv_login_change);
        }
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        tap(login, R.id.iv_login_change);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        View form = shadowOf(dialog).getView();
        ((EditText) form.findViewById(R.id.et_pwd)).setText("123456");
        // Typing a wrong password alone neither closes the dialog nor opens any page; only the
        // cancel button dismisses it.
        assertTrue(dialog.isShowing());
        assertFalse(login.isFinishing());
        assertNull(next(login));
        tap(form.findViewById(R.id.btn_cancel));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void j68BindWeChatNeedsWeChatThenSavesTheBoundUser() {
        tggBindWXTipActivity page = UserPages.open(tggBindWXTipActivity.class,
                () -> PageManager.startWxBindPage(RuntimeEnvironment.getApplication()));
        // Without a WeChat user the bind tap sends nothing.
        tap(page, R.id.ll_bind_wx);
        assertNull(api.last("mobilebindwx"));

        weChatUser();
        api.reply("mobilebindwx", "{\"rsp_code\":1," + USER + "}");
        tap(page, R.id.ll_bind_wx);
        // Once WeChat is available, the profile goes out as code. The reply's user is saved, a
        // login is recorded and the page finishes.
        assertTrue(api.last("mobilebindwx").get("code").contains("wx-open-1"));
        assertEquals("9", UserManager.getInstance().getUserId());
        assertTrue(events.types.contains("login"));
        assertTrue(page.isFinishing());
    }
}
