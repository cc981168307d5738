/*
 * Covers withdrawing to Alipay, binding the Alipay account, and the withdraw-record page. open()
 * logs in with a given mobile and a credit of 100, queues the getZfbInfo reply, starts the page
 * through PageManager and then launches the intent it started. Checks run in a fixed order: a
 * phone number is needed before Alipay, the amount and balance come next, and only then the
 * request. records() and tab() open the record page and reach into its fragments to read the
 * balance and the two lists.
 */
package com.jaldelio.app.mine;

import static com.jaldelio.app.Views.*;
import static com.jaldelio.app.mine.MineViews.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jaldelio.app.ApiRule;
import com.jaldelio.app.R;
import com.jaldelio.app.manager.PageManager;
import com.jaldelio.app.ui.mine.tggBalanceDetailsFragment;
import com.jaldelio.app.ui.mine.tggWithDrawDetailsFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

/**
 * Withdrawing the balance to Alipay (opened as the mine tab opens it), binding the Alipay account, and the
 * withdraw-record page.
 */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {

    /**
     * A bound account: its account and name are shown together, separated by two spaces.
     */
    private static final String ZFB = q("{'rsp_code':1,'account':'xm@alipay.com','name':'张三'}");
    /**
     * No account fields at all, which the page treats as Alipay not yet bound.
     */
    private static final String NO_ZFB = q("{'rsp_code':1}");

    @Rule
    public ApiRule api = new ApiRule();

    /**
     * Credit is fixed at 100, the balance the amount checks compare against. type and money are
     * passed straight through to PageManager.
     */
    private Activity open(String mobile, String zfbReply, int type, String money) {
        ApiRule.login(q("{'user_id':'7','mobile':'" + mobile + "','credit':'100','iso':'86'}"));
        api.reply("getZfbInfo", zfbReply);
        PageManager.startWithdrawPage(app(), type, money);
        return launch(started());
    }

    /** Taps the amount grid's item (10, 50, 100, 500, 1000, custom). */
    private static void pickAmount(Activity page, int index) throws InterruptedException {
        // Index 5 is the custom-amount cell and index 1 is 50, following the order listed above.
        click(items(page.findViewById(R.id.recycler_money), R.id.ll_content).get(index));
        Thread.sleep(1001); // the withdraw button takes one tap a second
    }

    @Test
    public void withoutAlipayItAsksToBindPhoneOrAlipayFirst() {
        routable("/android/BindPhonePage");
        // An empty mobile is asked about first, before Alipay is checked.
        Activity page = open("", NO_ZFB, 0, "");
        assertEquals("请先绑定手机号", toast());
        ShadowActivity.IntentForResult bindPhone = shadowOf(page).getNextStartedActivityForResult();
        assertEquals("/android/BindPhonePage", bindPhone.intent.getAction());

        page = open("13800138000", NO_ZFB, 0, "");
        assertEquals("请先绑定支付宝", toast());
        ShadowActivity.IntentForResult bindZfb = shadowOf(page).getNextStartedActivityForResult();
        // The bind page is started for result with code 722, and its result extras become the
        // account line.
        assertEquals(722, bindZfb.requestCode);
        shadowOf(page).receiveResult(bindZfb.intent, Activity.RESULT_OK,
                new Intent().putExtra("INTENT_ACCOUNT", "new@alipay.com").putExtra("INTENT_NAME", "李四"));
        assertEquals("new@alipay.com  李四", text(page, R.id.tv_zfb_title));
    }

    @Test
    public void amountIsCheckedThenTheWithdrawalIsApplied() throws InterruptedException {
        Activity page = open("13800138000", ZFB, 0, "");
        assertEquals("xm@alipay.com  张三", text(page, R.id.tv_zfb_title));
        // Choosing the custom cell while the field is empty yields the enter-amount toast.
        pickAmount(page, 5);
        click(page, R.id.tv_withdraw);
        assertEquals("请输入提现金额", toast());
        // This waits out the one-tap-a-second limit before the next withdraw tap.
        Thread.sleep(1001);
        // 500 is above the credit of 100, so the amount is refused before any request.
        type(page, R.id.et_money, "500");
        click(page, R.id.tv_withdraw);
        assertEquals("提现金额不足", toast());
        assertNull(api.last("withdraw"));

        api.reply("withdraw", q("{'rsp_code':1}"));
        // 50 fits within 100, so withdraw is sent with money "50". The page then opens the record
        // page on index 1 and finishes.
        pickAmount(page, 1);
        click(page, R.id.tv_withdraw);
        assertEquals("50", api.last("withdraw").get("money"));
        assertEquals("申请提现成功", toast());
        Intent record = started(page);
        assertEquals("/android/WithdrawRecordPage", record.getAction());
        assertEquals(1, record.getIntExtra("selected_index", -1));
        assertTrue(page.isFinishing());
    }

    @Test
    public void refusedWithdrawalShowsTheServersMessageAndAgentsNeedABalance() throws InterruptedException {
        Activity page = open("13800138000", ZFB, 0, "");
        api.reply("withdraw", q("{'rsp_code':0,'rsp_msg':'今日提现次数已用完'}"));
        pickAmount(page, 0);
        click(page, R.id.tv_withdraw);
        // When rsp_code is 0, the server's rsp_msg is shown in a dialog and the page stays open.
        assertEquals("今日提现次数已用完", dialogMessage());
        assertFalse(page.isFinishing());

        // Type 3 with money "0" gives a zero balance, so even the smallest cell (10) fails locally
        // and getAgentWithdrawApply is never sent.
        page = open("13800138000", ZFB, 3, "0");
        pickAmount(page, 0);
        click(page, R.id.tv_withdraw);
        assertEquals("余额不足", toast());
        assertNull(api.last("getAgentWithdrawApply"));
    }

    @Test
    public void bindingAlipayChecksTheFieldsSendsTheCodeAndSaves() {
        Activity page = open("13800138000", NO_ZFB, 0, "");
        // The bind page is launched from the intent the withdraw page started for result.
        Activity bind = launch(shadowOf(page).getNextStartedActivityForResult().intent);
        // The fields are checked in order, account and then name, before checkZfbInfo is ever
        // called.
        click(bind, R.id.tv_sms_code);
        assertEquals("账号不能为空", toast());
        type(bind, R.id.et_account, "xm@alipay.com");
        click(bind, R.id.tv_sms_code);
        assertEquals("姓名不能为空", toast());
        assertNull(api.last("checkZfbInfo"));

        type(bind, R.id.et_name, "张三");
        api.reply("checkZfbInfo", q("{'rsp_code':1}"));
        api.reply("getSmsCode", q("{'rsp_code':1,'rsp_msg':'验证码已发送'}"));
        // A valid tap checks the account and then asks for a code of type "withdraw". The toast
        // shows that reply's rsp_msg.
        click(bind, R.id.tv_sms_code);
        assertEquals("张三", api.last("checkZfbInfo").get("name"));
        assertEquals("withdraw", api.last("getSmsCode").get("type"));
        assertEquals("验证码已发送", toast());

        // A missing code gives a generic fill-in toast.
        click(bind, R.id.tv_bind);
        assertEquals("请填写信息", toast());
        type(bind, R.id.et_code, "1234");
        api.reply("WithdrawUpdate", q("{'rsp_code':1}"));
        click(bind, R.id.tv_bind);
        assertEquals("1234", api.last("WithdrawUpdate").get("code"));
        assertEquals("添加支付宝成功", toast());
        // The bind page returns RESULT_OK with the account, which the withdraw page shows.
        assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());
        assertEquals("xm@alipay.com", shadowOf(bind).getResultIntent().getStringExtra("INTENT_ACCOUNT"));
    }

    /** The withdraw-record page as the withdraw page opens it, with its two lists. */
    private Activity records() {
        // The login credit (1) differs from the userInfo credit (88.80), so the balance tab is
        // shown to use the userInfo reply.
        ApiRule.login(q("{'user_id':'7','credit':'1'}"));
        api.reply("userInfo", q("{'rsp_code':1,'user_id':'7','credit':'88.80'}"));
        api.reply("incomeList", q("{'rsp_code':1,'data':[{'title':'订单佣金','money':'+5.00'}]}"));
        api.reply("withdrawList", q("{'rsp_code':1,'data':[{'money':'50.00','status_text':'审核中'},"
                + "{'money':'10.00','status_text':'已到账'}]}"));
        // Index 1 selects the withdraw-records tab, as the ViewPager assertion below confirms.
        PageManager.openWithdrawRecord(app(), 1, "");
        return launch(started());
    }

    /**
     * Returns the view of the first attached fragment of the given class, and fails with an
     * AssertionError if none is attached.
     */
    private static View tab(Activity page, Class<? extends Fragment> type) {
        for (Fragment fragment : ((androidx.fragment.app.FragmentActivity) page).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no tab " + type);
    }

    @Test
    public void withdrawRecordsListBalanceIncomeAndWithdrawals() {
        Activity page = records();
        assertEquals(1, ((ViewPager) page.findViewById(R.id.viewPager)).getCurrentItem());
        RecyclerView withdraws = tab(page, tggWithDrawDetailsFragment.class).findViewById(R.id.recycleView);
        assertEquals(List.of("审核中", "已到账"), itemTexts(withdraws, R.id.tv_record_title));
        View balance = tab(page, tggBalanceDetailsFragment.class);
        assertEquals("88.80", text(balance, R.id.tv_balance_money));
        assertEquals(List.of("订单佣金"), itemTexts(balance.findViewById(R.id.recycleView), R.id.tv_record_title));
    }

    @Test
    public void moreWithdrawRecordsLoadTheNextPage() {
        View withdraws = tab(records(), tggWithDrawDetailsFragment.class);
        // The new reply is queued before loading more. The request asks for page "2" and its one
        // row is appended after the first two.
        api.reply("withdrawList", q("{'rsp_code':1,'data':[{'money':'20.00','status_text':'已驳回'}]}"));
        ((SmartRefreshLayout) withdraws.findViewById(R.id.refreshLayout)).autoLoadMore();
        api.idle();
        assertEquals("2", api.last("withdrawList").get("page"));
        assertEquals(List.of("审核中", "已到账", "已驳回"), itemTexts(withdraws.findViewById(R.id.recycleView), R.id.tv_record_title));
    }
}
