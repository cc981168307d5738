/*
 * Drives the phone-login screens under Robolectric through the shared page helpers. ApiRule
 * scripts each server reply by endpoint name and records the parameters the page sent. Every test
 * starts from the login page, opened the way the app opens it, and the phone page opened from
 * that, so both exist before any tap. The private helpers chain the steps a flow needs: sendCode
 * checks the number and asks for a code, toInvitationPage goes on to the invitation page, and
 * assertLoggedInAndHandedBack checks the stored user and passes results back down the page stack.
 * Each reply must be queued before the tap that sends its request.
 */
package com.jaldelio.app.user;

import static com.jaldelio.app.Views.text;
import static com.jaldelio.app.user.UserPages.handBack;
import static com.jaldelio.app.user.UserPages.launchNext;
import static com.jaldelio.app.user.UserPages.next;
import static com.jaldelio.app.user.UserPages.openLogin;
import static com.jaldelio.app.user.UserPages.openPhoneLogin;
import static com.jaldelio.app.user.UserPages.tap;
import static com.jaldelio.app.user.UserPages.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.commonlib.manager.AppConfigManager;
import com.commonlib.manager.UserManager;
import com.commonlib.widget.TitleBar;
import com.jaldelio.app.ApiRule;
import com.jaldelio.app.R;
import com.jaldelio.app.ui.mine.activity.tggLoginByPwdActivity;
import com.jaldelio.app.ui.user.tggBindInvitationCodeActivity;
import com.jaldelio.app.ui.user.tggChooseCountryActivity;
import com.jaldelio.app.ui.user.tggLoginActivity;
import com.jaldelio.app.ui.user.tggLoginbyPhoneActivity;
import com.jaldelio.app.ui.user.tggUserAgreementActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

/** Phone login: phone + SMS code, country code, invitation code, password, login help. */
@RunWith(RobolectricTestRunner.class)
public class PhoneLoginTest {

    /**
     * A body fragment without braces, spliced after rsp_code into a success reply. Its user_id 9
     * is what assertLoggedInAndHandedBack expects UserManager to hold afterwards.
     */
    private static final String USER = "\"token\":\"t-9\",\"userinfo\":{\"user_id\":\"9\",\"nickname\":\"小王\"}";
    /**
     * An eleven-digit number that passes the page's format check. The empty field in the first
     * test gets the format toast instead.
     */
    private static final String PHONE = "13800138000";

    /**
     * A new rule for each test. The Events subscriber is created in setup, after the rule has run,
     * so it listens on the bus this test uses.
     */
    @Rule
    public ApiRule api = new ApiRule();

    /**
     * Collects the type of each bus event posted during a test, such as login and REGISTER, so
     * flows can assert which events they posted.
     */
    private UserPages.Events events;
    private tggLoginActivity login;
    private tggLoginbyPhoneActivity phone;

    @Before
    public void openPhonePage() {
        events = new UserPages.Events();
        // openPhoneLogin ticks the agreement before tapping phone login, so the phone page is
        // always reached with the agreement accepted.
        login = openLogin();
        phone = openPhoneLogin(login);
    }

    /** Types the phone and asks for the code; the server answers whether the phone is registered. */
    private void sendCode(String exist) {
        type(phone, R.id.phone_login_et_phone, PHONE);
        // Both replies are queued before the tap because the page checks the number first. With
        // exist 0 and no registration switch it stops at a dialog and never asks for a code.
        api.reply("checkMobileInfo", "{\"rsp_code\":1,\"exist\":\"" + exist + "\"}");
        api.reply("getSmsCode", "{\"rsp_code\":1,\"rsp_msg\":\"验证码已发送\",\"exist\":\"" + exist + "\"}");
        tap(phone, R.id.timeBtn_get_sms_code);
    }

    /** A new phone with its code, sent on to the invitation-code page (the register config asks for a code). */
    private tggBindInvitationCodeActivity toInvitationPage() {
        // Turning mobile_reg_switch on lets an unregistered number (exist 0) go on to getSmsCode
        // instead of stopping at the not-registered dialog.
        AppConfigManager.getInstance().saveAppConfig("{\"appcfg\":{\"mobile_reg_switch\":1}}");
        sendCode("0");
        type(phone, R.id.phone_login_et_sms_code, "4321");
        // With invite_method 2 and invite_require_code 1, the page sends the user to the
        // invitation page instead of registering in place. The later test switches to method 1,
        // which registers directly.
        api.reply("registerConfig", "{\"rsp_code\":1,\"cfg\":{\"invite_method\":\"2\",\"invite_require_code\":\"1\"}}");
        api.reply("checkSmsCode", "{\"rsp_code\":1,\"code\":4321}");
        tap(phone, R.id.tv_goto_login);
        // Request code 111 means the invitation page's result comes back to the phone page, which
        // assertLoggedInAndHandedBack relies on.
        return launchNext(phone, tggBindInvitationCodeActivity.class, 111);
    }

    /**
     * Walks the result down the stack. A deeper page hands RESULT_OK to the phone page, which must
     * then finish. The phone page then hands its result to the login page, which must finish too,
     * so a login from any depth closes every login screen.
     */
    private void assertLoggedInAndHandedBack(Activity page) {
        assertEquals("9", UserManager.getInstance().getUserId());
        assertTrue(events.types.contains("login"));
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        if (page != phone) {
            handBack(phone, page);
            assertTrue(phone.isFinishing());
        }
        handBack(login, phone);
        assertTrue(login.isFinishing());
    }

    @Test
    public void j08RegisteredPhoneGetsCodeCountsDownAndLogsIn() {
        // With the phone field still empty, the format check fails locally, so no checkMobileInfo
        // request is recorded.
        tap(phone, R.id.timeBtn_get_sms_code);
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        assertNull(api.last("checkMobileInfo"));

        sendCode("1");
        assertEquals(PHONE, api.last("checkMobileInfo").get("mobile"));
        assertEquals("mobilelogin", api.last("getSmsCode").get("type"));
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        TextView timer = phone.findViewById(R.id.timeBtn_get_sms_code);
        assertFalse(timer.isEnabled());
        // The button starts disabled at 60 seconds. Idling the main looper for one second moves it
        // to 59, so the countdown ticks on the main thread.
        assertEquals("60s后重新获取", timer.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("59s后重新获取", timer.getText().toString());

        // The login button stays disabled until a code is typed.
        assertFalse(phone.findViewById(R.id.tv_goto_login).isEnabled());
        type(phone, R.id.phone_login_et_sms_code, "4321");
        assertTrue(phone.findViewById(R.id.tv_goto_login).isEnabled());
        // rsp_code 0 is a failure: its rsp_msg is toasted and the page stays open, so the next tap
        // retries on the same page.
        api.reply("loginByPhone", "{\"rsp_code\":0,\"rsp_msg\":\"验证码错误\"}");
        tap(phone, R.id.tv_goto_login);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(phone.isFinishing());

        api.reply("loginByPhone", "{\"rsp_code\":1," + USER + "}");
        tap(phone, R.id.tv_goto_login);
        Map<String, String> sent = api.last("loginByPhone");
        assertEquals(PHONE, sent.get("mobile"));
        assertEquals("4321", sent.get("sms_code"));
        // area_code is CN while no country has been picked.
        assertEquals("CN", sent.get("area_code"));
        assertLoggedInAndHandedBack(phone);
    }

    @Test
    public void j08CodeMustBeSentAndNewPhonesNeedTheRegistrationSwitch() {
        type(phone, R.id.phone_login_et_phone, PHONE);
        type(phone, R.id.phone_login_et_sms_code, "4321");
        // A code typed without asking for one is rejected locally, so loginByPhone is never sent.
        tap(phone, R.id.tv_goto_login);
        assertEquals("验证码不正确", ShadowToast.getTextOfLatestToast());
        assertNull(api.last("loginByPhone"));

        // exist 0 with no registration switch in the config shows the not-registered dialog and
        // skips getSmsCode.
        sendCode("0");
        assertEquals("您的手机号尚未注册，请先用微信登录",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertNull(api.last("getSmsCode"));
    }

    @Test
    public void j08NewPhoneGoesToInvitationCodeOrRegistersAsTheConfigSays() {
        Intent invite = toInvitationPage().getIntent();
        assertEquals("mobilelogin", api.last("checkSmsCode").get("type"));
        assertEquals(PHONE, invite.getStringExtra("user_phone"));
        assertEquals("CN", invite.getStringExtra("user_country_code"));
        assertEquals("4321", invite.getStringExtra("user_sms_code"));
        // user_invite_code carries invite_require_code from registerConfig, here 1. With it, the
        // invitation page refuses to register without a code.
        assertEquals("1", invite.getStringExtra("user_invite_code"));
        assertNull(api.last("register"));

        // A second tap on the phone page with invite_method 1 registers in place, sending an empty
        // invite_code and no invitation page.
        api.reply("registerConfig", "{\"rsp_code\":1,\"cfg\":{\"invite_method\":\"1\"}}");
        api.reply("register", "{\"rsp_code\":1," + USER + "}");
        tap(phone, R.id.tv_goto_login);
        assertEquals("4321", api.last("register").get("sms_code"));
        assertEquals("", api.last("register").get("invite_code"));
        // Registration posts REGISTER as well as login.
        assertTrue(events.types.contains("REGISTER"));
        assertLoggedInAndHandedBack(phone);
    }

    @Test
    public void j09CountryPageListsCountriesAndReturnsTheChosenCode() {
        tap(phone, R.id.phone_login_choose_country_code);
        // The country picker is started with request code 121, so its result returns to the phone
        // page.
        tggChooseCountryActivity countries = launchNext(phone, tggChooseCountryActivity.class, 121);
        RecyclerView list = countries.findViewById(R.id.choose_country_recyclerView);
        assertEquals(25, list.getAdapter().getItemCount());
        // Rows are read from the RecyclerView's laid-out children, so index 0 and index 1 are the
        // first two entries.
        ViewGroup first = (ViewGroup) list.getChildAt(0);
        assertEquals("中国", ((TextView) first.findViewById(R.id.choose_country_name)).getText().toString());
        assertEquals("+86", ((TextView) first.findViewById(R.id.choose_country_code)).getText().toString());
        // Tapping the second row returns its entry. The label then shows +852 and checkMobileInfo
        // sends HK, so the shown code and the sent area code come from the same entry.
        tap(list.getChildAt(1));
        assertEquals(Activity.RESULT_OK, shadowOf(countries).getResultCode());
        handBack(phone, countries);
        assertEquals("+852", text(phone, R.id.phone_login_choose_country_code));
        sendCode("1");
        assertEquals("HK", api.last("checkMobileInfo").get("area_code"));

        // With area_type 1 in the app config, the country label no longer opens the picker, so no
        // page is started.
        AppConfigManager.getInstance().saveAppConfig("{\"appcfg\":{\"area_type\":1}}");
        tap(phone, R.id.phone_login_choose_country_code);
        assertNull(next(phone));
    }

    @Test
    public void j11InvitationCodePageRegistersWithThePhoneAndCodeItWasHanded() {
        tggBindInvitationCodeActivity invite = toInvitationPage();
        // When opened from phone login, the step indicator is hidden.
        assertEquals(View.GONE, invite.findViewById(R.id.tv_step).getVisibility());
        // An empty invitation code is rejected on this page before any register request.
        tap(invite, R.id.bind_invitation_code_login);
        assertEquals("请填写邀请码", ShadowToast.getTextOfLatestToast());
        assertNull(api.last("register"));

        api.reply("inviterInfo", "{\"rsp_code\":1,\"user_id\":\"3\",\"nickname\":\"推荐人老李\"}");
        // Typing the code queries inviterInfo at once, and a success reply shows the inviter row
        // with its nickname.
        type(invite, R.id.et_invitation_code, "AB12");
        assertEquals("AB12", api.last("inviterInfo").get("invite_code"));
        assertEquals(View.VISIBLE, invite.findViewById(R.id.invita_person_layout).getVisibility());
        assertEquals("推荐人老李", text(invite, R.id.invita_person_name));

        api.reply("register", "{\"rsp_code\":1," + USER + "}");
        tap(invite, R.id.bind_invitation_code_login);
        // The register request joins the phone, SMS code and area code passed in the intent with
        // the code typed here.
        Map<String, String> sent = api.last("register");
        assertEquals(PHONE, sent.get("mobile"));
        assertEquals("4321", sent.get("sms_code"));
        assertEquals("AB12", sent.get("invite_code"));
        assertEquals("CN", sent.get("area_code"));
        assertTrue(events.types.contains("REGISTER"));
        // Results travel from the invitation page to the phone page and then to the login page.
        assertLoggedInAndHandedBack(invite);
    }

    @Test
    public void j12PasswordPageLogsInWithPhoneAndPassword() {
        // The title bar's action text opens the password page with the same request code 111 as
        // the phone page.
        tap(((TitleBar) phone.findViewById(R.id.mytitlebar)).getActionText());
        tggLoginByPwdActivity pwd = launchNext(phone, tggLoginByPwdActivity.class, 111);
        // The format of the number is checked before the password, so each empty field gets its
        // own toast and no request is sent.
        tap(pwd, R.id.tv_goto_login);
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        type(pwd, R.id.phone_login_et_phone, PHONE);
        tap(pwd, R.id.tv_goto_login);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        assertNull(api.last("loginByPwd"));

        type(pwd, R.id.phone_login_pwd, "secret1");
        api.reply("loginByPwd", "{\"rsp_code\":0,\"rsp_msg\":\"密码错误\"}");
        tap(pwd, R.id.tv_goto_login);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(pwd.isFinishing());
        // A failed reply toasts its message and leaves no one logged in.
        assertFalse(UserManager.getInstance().isLogin());

        api.reply("loginByPwd", "{\"rsp_code\":1," + USER + "}");
        tap(pwd, R.id.tv_goto_login);
        assertEquals(PHONE, api.last("loginByPwd").get("mobile"));
        assertEquals("secret1", api.last("loginByPwd").get("password"));
        assertLoggedInAndHandedBack(pwd);
    }

    @Test
    public void j13LoginHelpShowsTheServersText() {
        api.reply("ruleContent", "{\"rsp_code\":1,\"name\":\"登录帮助\",\"content\":\"联系客服\"}");
        tap(phone, R.id.tv_help);
        // The help page is started without a request code (-1), so no result is expected from it.
        tggUserAgreementActivity help = launchNext(phone, tggUserAgreementActivity.class, -1);
        assertEquals("unablelogin", api.last("ruleContent").get("type"));
        // The help page's title comes from the reply's name field.
        assertEquals("登录帮助", ((TitleBar) help.findViewById(R.id.mytitlebar)).getTitleView().getText().toString());
    }
}
