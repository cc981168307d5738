package com.jaldelio.app.mine;

import static com.jaldelio.app.mine.MineViews.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldelio.app.ApiRule;
import com.jaldelio.app.R;
import com.jaldelio.app.manager.PageManager;
import com.jaldelio.app.ui.mine.activity.tggWithDrawActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** J73, J74: withdrawing the balance to Alipay (opened as the mine tab opens it) and binding the Alipay account. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {

    private static final String ZFB = "{\"rsp_code\":1,\"account\":\"xm@alipay.com\",\"name\":\"张三\"}";

    @Rule
    public ApiRule api = new ApiRule();

    private tggWithDrawActivity open(String mobile, String zfbReply, int type, String money) {
        ApiRule.login("{\"user_id\":\"7\",\"mobile\":\"" + mobile + "\",\"credit\":\"100\",\"iso\":\"86\"}");
        api.reply("getZfbInfo", zfbReply);
        PageManager.startWithdrawPage(app(), type, money);
        return launch(started());
    }

    /** Taps the amount grid's item (10, 50, 100, 500, 1000, custom). */
    private static void pickAmount(Activity page, int index) throws InterruptedException {
        RecyclerView grid = page.findViewById(R.id.recycler_money);
        tap(items(grid, R.id.ll_content).get(index));
        Thread.sleep(1001); // the withdraw button takes one tap a second
    }

    @Test
    public void withoutAlipayItAsksToBindPhoneOrAlipayFirst() {
        routable("/android/BindPhonePage");
        tggWithDrawActivity page = open("", "{\"rsp_code\":1}", 0, "");
        assertEquals("请先绑定手机号", ShadowToast.getTextOfLatestToast());
        ShadowActivity.IntentForResult bindPhone = shadowOf(page).getNextStartedActivityForResult();
        assertEquals("/android/BindPhonePage", bindPhone.intent.getAction());
        assertEquals(333, bindPhone.requestCode);

        page = open("13800138000", "{\"rsp_code\":1}", 0, "");
        assertEquals("请先绑定支付宝", ShadowToast.getTextOfLatestToast());
        ShadowActivity.IntentForResult bindZfb = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(722, bindZfb.requestCode);
        shadowOf(page).receiveResult(bindZfb.intent, Activity.RESULT_OK,
                new Intent().putExtra("INTENT_ACCOUNT", "new@alipay.com").putExtra("INTENT_NAME", "李四"));
        assertEquals("new@alipay.com  李四", text(page, R.id.tv_zfb_title));
    }

    @Test
    public void amountIsCheckedThenTheWithdrawalIsApplied() throws InterruptedException {
        tggWithDrawActivity page = open("13800138000", ZFB, 0, "");
        assertEquals("100", text(page, R.id.et_charge));
        assertEquals("xm@alipay.com  张三", text(page, R.id.tv_zfb_title));
        pickAmount(page, 5);
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_custom_money).getVisibility());
        tap(page, R.id.tv_withdraw);
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        Thread.sleep(1001);
        type(page, R.id.et_money, "500");
        tap(page, R.id.tv_withdraw);
        assertEquals("提现金额不足", ShadowToast.getTextOfLatestToast());
        assertNull(api.last("withdraw"));

        api.reply("withdraw", "{\"rsp_code\":1}");
        pickAmount(page, 1);
        tap(page, R.id.tv_withdraw);
        assertEquals("50", api.last("withdraw").get("money"));
        assertEquals("1", api.last("withdraw").get("type"));
        assertEquals("申请提现成功", ShadowToast.getTextOfLatestToast());
        Intent record = started(page);
        assertEquals("/android/WithdrawRecordPage", record.getAction());
        assertEquals(1, record.getIntExtra("selected_index", -1));
        assertTrue(page.isFinishing());
    }

    @Test
    public void refusedWithdrawalShowsTheServersMessageAndAgentsNeedABalance() throws InterruptedException {
        tggWithDrawActivity page = open("13800138000", ZFB, 0, "");
        api.reply("withdraw", "{\"rsp_code\":0,\"rsp_msg\":\"今日提现次数已用完\"}");
        pickAmount(page, 0);
        tap(page, R.id.tv_withdraw);
        assertEquals("今日提现次数已用完", dialogMessage());
        assertTrue(!page.isFinishing());

        page = open("13800138000", ZFB, 3, "0");
        pickAmount(page, 0);
        tap(page, R.id.tv_withdraw);
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        assertNull(api.last("getAgentWithdrawApply"));
    }

    private Activity bindAlipayPage(String mobile) {
        tggWithDrawActivity page = open(mobile, "{\"rsp_code\":1}", 0, "");
        return launch(shadowOf(page).getNextStartedActivityForResult().intent);
    }

    @Test
    public void bindingAlipayChecksTheFieldsSendsTheCodeAndSaves() {
        Activity bind = bindAlipayPage("13800138000");
        tap(bind, R.id.tv_sms_code);
        assertEquals("账号不能为空", ShadowToast.getTextOfLatestToast());
        type(bind, R.id.et_account, "xm@alipay.com");
        tap(bind, R.id.tv_sms_code);
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(api.last("checkZfbInfo"));

        type(bind, R.id.et_name, "张三");
        api.reply("checkZfbInfo", "{\"rsp_code\":1}");
        api.reply("getSmsCode", "{\"rsp_code\":1,\"rsp_msg\":\"验证码已发送\"}");
        tap(bind, R.id.tv_sms_code);
        assertEquals("张三", api.last("checkZfbInfo").get("name"));
        assertEquals("withdraw", api.last("getSmsCode").get("type"));
        assertEquals("13800138000", api.last("getSmsCode").get("mobile"));
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());

        tap(bind, R.id.tv_bind);
        assertEquals("请填写信息", ShadowToast.getTextOfLatestToast());
        type(bind, R.id.et_code, "1234");
        assertTrue(bind.findViewById(R.id.tv_bind).isEnabled());
        api.reply("WithdrawUpdate", "{\"rsp_code\":1}");
        tap(bind, R.id.tv_bind);
        assertEquals("1234", api.last("WithdrawUpdate").get("code"));
        assertEquals("添加支付宝成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());
        assertEquals("xm@alipay.com", shadowOf(bind).getResultIntent().getStringExtra("INTENT_ACCOUNT"));
    }

    @Test
    public void refusedAccountOrABadPhoneSendsNoCode() {
        Activity bind = bindAlipayPage("13800138000");
        type(bind, R.id.et_account, "xm@alipay.com");
        type(bind, R.id.et_name, "张三");
        api.reply("checkZfbInfo", "{\"rsp_code\":0,\"rsp_msg\":\"支付宝账号与姓名不符\"}");
        tap(bind, R.id.tv_sms_code);
        assertEquals("支付宝账号与姓名不符", ShadowToast.getTextOfLatestToast());
        assertNull(api.last("getSmsCode"));

        bind = bindAlipayPage("12345");
        type(bind, R.id.et_account, "xm@alipay.com");
        type(bind, R.id.et_name, "张三");
        api.reply("checkZfbInfo", "{\"rsp_code\":1}");
        tap(bind, R.id.tv_sms_code);
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        assertNull(api.last("getSmsCode"));
    }
}
