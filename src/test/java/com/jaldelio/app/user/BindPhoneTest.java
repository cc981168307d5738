/*
 * Drives the phone-binding path of a WeChat user under Robolectric: the login page's WeChat login
 * leads to the bind-phone page, then the SMS code page, then binding or the invitation-code page.
 * ApiRule serves canned replies per route and keeps the last parameters sent to each, which the
 * tests check together with toasts, the saved user, recorded event types and which pages finish.
 * Pages are opened through PageManager or taken from the intent the previous page started.
 * launchNext and handBack carry each page on to the next and return its result, so earlier pages
 * finish only after the later one hands back.
 */
package com.jaldelio.app.user;

import static com.jaldelio.app.Views.text;
import static com.jaldelio.app.user.UserPages.handBack;
import static com.jaldelio.app.user.UserPages.launchNext;
import static com.jaldelio.app.user.UserPages.open;
import static com.jaldelio.app.user.UserPages.openLogin;
import static com.jaldelio.app.user.UserPages.tap;
import static com.jaldelio.app.user.UserPages.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.commonlib.entity.UserEntity;
import com.commonlib.manager.UserManager;
import com.commonlib.util.JsonUtils;
import com.jaldelio.app.ApiRule;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.comm.tggCountryEntity;
import com.jaldelio.app.entity.user.tggSmsCodeEntity;
import com.jaldelio.app.manager.PageManager;
import com.jaldelio.app.ui.user.tggBindInvitationCodeActivity;
import com.jaldelio.app.ui.user.tggInputSmsCodeActivity;
import com.jaldelio.app.ui.user.tggLoginActivity;
import com.jaldelio.app.ui.user.tggRegisterActivity;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;
import java.util.Map;

/** A WeChat user binds a phone (phone page, then SMS code page), and the invitation page's WeChat and one-key ends. */
@RunWith(RobolectricTestRunner.class)
public class BindPhoneTest {

    /**
     * A fragment spliced into success replies: a token plus a user whose id "9" the tests read
     * back from UserManager.
     */
    private static final String USER = "\"token\":\"t-9\",\"userinfo\":{\"user_id\":\"9\",\"nickname\":\"小王\"}";
    private static final String PHONE = "13800138000";
    /**
     * The WeChat profile handed between pages as the wx info string; bind requests carry it as
     * wx_key.
     */
    private static final String WX = "{\"openid\":\"wx-open-1\"}";

    @Rule
    public ApiRule api = new ApiRule();

    /**
     * Created fresh in setUp; its types are checked for "login" and "REGISTER" after a successful
     * bind or registration.
     */
    private UserPages.Events events;

    @Before
    public void setUp() {
        events = new UserPages.Events();
    }

    /**
     * Clears the WeChat platform user after each test, so a test that needs one must set it
     * itself.
     */
    @After
    public void standInBack() {
        UMShareAPI.setPlatformUser(SHARE_MEDIA.WEIXIN, null);
    }

    /** The SMS code page as the bind-phone page opens it, for a WeChat user (exist) and a phone (exist, has_wx). */
    private tggInputSmsCodeActivity smsPage(String userExist, String phoneExist, String hasWx) {
        tggCountryEntity.CountryInfo china = new tggCountryEntity.CountryInfo();
        china.setShor("CN");
        china.setRegionid("86");
        UserEntity user = JsonUtils.fromJson("{\"exist\":\"" + userExist + "\"}", UserEntity.class);
        tggSmsCodeEntity sms = JsonUtils.fromJson("{\"exist\":\"" + phoneExist + "\",\"has_wx\":\"" + hasWx + "\"}",
                tggSmsCodeEntity.class);
        return open(tggInputSmsCodeActivity.class, () -> PageManager.openInputSmsCodePage(
                RuntimeEnvironment.getApplication(), PHONE, WX, china, user, sms));
    }

    @Test
    public void j10WeChatUserBindsAFreePhoneWithItsSmsCode() {
        tggLoginActivity login = openLogin();
        // The agreement box is ticked first; WeChat login is refused without it.
        tap(login, R.id.ll_check);
        UMShareAPI.setPlatformUser(SHARE_MEDIA.WEIXIN, Collections.singletonMap("openid", "wx-open-1"));
        // "needmobile" with exist "1" sends the WeChat user on to the bind-phone page.
        api.reply("wxLogin", "{\"rsp_code\":1,\"type\":\"needmobile\",\"exist\":\"1\"}");
        tap(login, R.id.goto_weixin_login);
        tggRegisterActivity bind = launchNext(login, tggRegisterActivity.class, 111);
        // The next button stays disabled until a phone number is typed.
        assertFalse(bind.findViewById(R.id.tv_goto_register).isEnabled());
        type(bind, R.id.phone_login_et_phone, PHONE);
        assertTrue(bind.findViewById(R.id.tv_goto_register).isEnabled());

        // A phone that is already registered is refused, and no SMS code is requested.
        api.reply("checkMobileInfo", "{\"rsp_code\":1,\"exist\":\"1\"}");
        tap(bind, R.id.tv_goto_register);
        assertEquals("该手机号已经注册，请更换手机号", ShadowToast.getTextOfLatestToast());
        assertNull(api.last("getSmsCode"));

        api.reply("checkMobileInfo", "{\"rsp_code\":1,\"exist\":\"0\"}");
        api.reply("getSmsCode", "{\"rsp_code\":1,\"rsp_msg\":\"验证码已发送\",\"exist\":\"0\"}");
        tap(bind, R.id.tv_goto_register);
        // With a free phone, the code request is typed "wxbindmobile".
        assertEquals("wxbindmobile", api.last("getSmsCode").get("type"));
        tggInputSmsCodeActivity code = launchNext(bind, tggInputSmsCodeActivity.class, 111);
        assertEquals("+86 " + PHONE, text(code, R.id.tv_phone));

        // An empty code and a three-digit one are both refused, and nothing is sent to
        // wxBindPhone.
        tap(code, R.id.input_sms_goto_nest);
        assertEquals("请输入正确的验证码", ShadowToast.getTextOfLatestToast());
        type(code, R.id.sms_codeView, "123");
        tap(code, R.id.input_sms_goto_nest);
        assertEquals("请输入正确的验证码", ShadowToast.getTextOfLatestToast());
        assertNull(api.last("wxBindPhone"));

        // Registered before the fourth digit is typed, because typing "1234" sends the bind
        // request with no further tap.
        api.reply("wxBindPhone", "{\"rsp_code\":1," + USER + "}");
        type(code, R.id.sms_codeView, "1234");
        Map<String, String> sent = api.last("wxBindPhone");
        assertTrue(sent.get("wx_key").contains("wx-open-1"));
        assertEquals(PHONE, sent.get("mobile"));
        assertEquals("1234", sent.get("sms_code"));
        // With the WeChat user existing ("1") and the phone free ("0"), the request has wx_bind
        // "0" and mobile_bind "1"; the third test reverses both inputs and both flags.
        assertEquals("0", sent.get("wx_bind"));
        assertEquals("1", sent.get("mobile_bind"));
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals("9", UserManager.getInstance().getUserId());
        assertTrue(events.types.contains("login"));
        assertTrue(events.types.contains("REGISTER"));
        // The code page's result is handed back to the bind-phone page, which then finishes; the
        // same then happens from there back to the login page.
        handBack(bind, code);
        assertTrue(bind.isFinishing());
        handBack(login, bind);
        assertTrue(login.isFinishing());
    }

    @Test
    public void j10PhoneBoundToAnotherWeChatOrRefusedByTheServerIsNotBound() {
        // Opens the bind-phone page directly for a WeChat user that does not exist yet.
        tggRegisterActivity bind = open(tggRegisterActivity.class, () -> PageManager.openBindPhonePage(
                RuntimeEnvironment.getApplication(), WX, JsonUtils.fromJson("{\"exist\":\"0\"}", UserEntity.class)));
        type(bind, R.id.phone_login_et_phone, PHONE);
        // has_wx "1" means the phone already belongs to another WeChat account, which gives a
        // different refusal from a plain registered phone.
        api.reply("checkMobileInfo", "{\"rsp_code\":1,\"exist\":\"1\",\"has_wx\":\"1\"}");
        tap(bind, R.id.tv_goto_register);
        assertEquals("该手机账号已被绑定，请更换其他账号", ShadowToast.getTextOfLatestToast());
        // A failed check shows the server's rsp_msg as it is.
        api.reply("checkMobileInfo", "{\"rsp_code\":0,\"rsp_msg\":\"手机号不可用\"}");
        tap(bind, R.id.tv_goto_register);
        assertEquals("手机号不可用", ShadowToast.getTextOfLatestToast());
        assertNull(api.last("getSmsCode"));
    }

    @Test
    public void j10SmsPageBindsARegisteredPhoneResendsAndShowsARefusal() {
        // User exist "0", phone exist "1": the complete code goes straight to wxBindPhone with
        // wx_bind "1" and mobile_bind "0".
        tggInputSmsCodeActivity code = smsPage("0", "1", "0");
        api.reply("wxBindPhone", "{\"rsp_code\":0,\"rsp_msg\":\"验证码错误\"}");
        type(code, R.id.sms_codeView, "1234");
        assertEquals("1", api.last("wxBindPhone").get("wx_bind"));
        assertEquals("0", api.last("wxBindPhone").get("mobile_bind"));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // A refused bind shows the server's message and keeps the page open for another try.
        assertFalse(code.isFinishing());

        // Runs 60 seconds of main-looper time before the resend button is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        api.reply("getSmsCode", "{\"rsp_code\":1,\"rsp_msg\":\"已重新发送\"}");
        tap(code, R.id.timeButton);
        // The resent code keeps the "wxbindmobile" type.
        assertEquals("wxbindmobile", api.last("getSmsCode").get("type"));
        assertEquals("已重新发送", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void j11NewPhoneOfAWeChatUserGoesToTheInvitationPageWhichBindsIt() {
        // A phone that does not exist yet (phone exist "0") gets its code checked by checkSmsCode
        // rather than bound at once.
        tggInputSmsCodeActivity code = smsPage("0", "0", "0");
        // invite_method "2" with invite_require_code "0" makes the invitation page show its skip
        // step (tv_step).
        api.reply("registerConfig", "{\"rsp_code\":1,\"cfg\":{\"invite_method\":\"2\",\"invite_require_code\":\"0\"}}");
        api.reply("checkSmsCode", "{\"rsp_code\":1,\"code\":1234}");
        type(code, R.id.sms_codeView, "1234");
        assertEquals("wxbindmobile", api.last("checkSmsCode").get("type"));
        tggBindInvitationCodeActivity invite = launchNext(code, tggBindInvitationCodeActivity.class, 111);
        // The invitation page receives the WeChat info and the checked code, so it can bind
        // without asking for them again.
        Intent handed = invite.getIntent();
        assertEquals(WX, handed.getStringExtra("user_wx_info"));
        assertEquals("1234", handed.getStringExtra("user_sms_code"));

        assertEquals(View.VISIBLE, invite.findViewById(R.id.tv_step).getVisibility());
        api.reply("wxBindPhone", "{\"rsp_code\":1," + USER + "}");
        // Skipping sends wxBindPhone with an empty invite_code and wx_bind "1"; the invitation
        // page finishes, and the code page finishes once the result is handed back.
        tap(invite, R.id.tv_step);
        Map<String, String> sent = api.last("wxBindPhone");
        assertEquals(WX, sent.get("wx_key"));
        assertEquals(PHONE, sent.get("mobile"));
        assertEquals("", sent.get("invite_code"));
        assertEquals("1", sent.get("wx_bind"));
        assertTrue(invite.isFinishing());
        handBack(code, invite);
        assertTrue(code.isFinishing());
    }

    @Test
    public void j11OneKeyPhoneWithoutSmsCodeRegistersAndARefusedCodeStays() {
        // Opens the invitation page as one-key login does: a phone and country code, no WeChat
        // info, and "1" as the fourth argument.
        tggBindInvitationCodeActivity invite = open(tggBindInvitationCodeActivity.class, () -> PageManager
                .openBindInvitationCodePage(RuntimeEnvironment.getApplication(), PHONE, "CN", "", "1", null));
        // An unknown code keeps the inviter's details hidden.
        api.reply("inviterInfo", "{\"rsp_code\":0,\"rsp_msg\":\"邀请码不存在\"}");
        type(invite, R.id.et_invitation_code, "ZZ99");
        assertEquals(View.GONE, invite.findViewById(R.id.invita_person_layout).getVisibility());
        // A refused registration shows its message and leaves the page open.
        api.reply("register", "{\"rsp_code\":0,\"rsp_msg\":\"邀请码不存在\"}");
        tap(invite, R.id.bind_invitation_code_login);
        assertEquals("邀请码不存在", ShadowToast.getTextOfLatestToast());
        assertFalse(invite.isFinishing());

        api.reply("register", "{\"rsp_code\":1," + USER + "}");
        tap(invite, R.id.bind_invitation_code_login);
        // The accepted registration sends type "1" and the typed invite code, then logs the user
        // in and closes the page.
        assertEquals("1", api.last("register").get("type"));
        assertEquals("ZZ99", api.last("register").get("invite_code"));
        assertTrue(UserManager.getInstance().isLogin());
        assertTrue(invite.isFinishing());
    }
}
