/*
 * Tests the mine tab as an agent sees it: setUp logs in a level-3 user, queues replies for each
 * endpoint the page calls, opens the home shell with the mine tab's tabs, selects the mine tab and
 * keeps its view in page. Each test then clicks views by id through tap, which idles after the
 * click so requests and posted work finish, and checks toasts, the clipboard, dialogs and the
 * pages opened. The user, tab list and shared field names come from MineTabTest, so changes to its
 * USER or TABS reach these tests too.
 */
package com.jaldelio.app.home;

import static com.jaldelio.app.Views.launch;
import static com.jaldelio.app.Views.opened;
import static com.jaldelio.app.Views.started;
import static com.jaldelio.app.Views.texts;
import static com.jaldelio.app.home.Shell.config;
import static com.jaldelio.app.home.Shell.open;
import static com.jaldelio.app.home.Shell.tab;
import static com.jaldelio.app.home.Shell.tapTab;
import static com.jaldelio.app.home.Shell.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.jaldelio.app.ApiRule;
import com.jaldelio.app.R;
import com.jaldelio.app.tggHomeActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The agent mine page (mine tab of an agent-level-3 user): income, tabs, invite code, agent help, pay fans commission, withdraw. */
@RunWith(RobolectricTestRunner.class)
public class AgentMineTest {

    /**
     * replace needs the exact text "agent_level":1 in MineTabTest.USER; without it AGENT would
     * stay a level-1 user and the agent page would not appear.
     */
    static final String AGENT = MineTabTest.USER.replace("\"agent_level\":1", "\"agent_level\":3,\"partner_endtime_text\":\"2030-01-01\"");

    @Rule
    public ApiRule api = new ApiRule();

    private tggHomeActivity home;
    private View page;

    @Before
    public void setUp() {
        ApiRule.login(AGENT);
        // substring(1) drops the user JSON's opening brace, so its fields join rsp_code in one
        // object.
        api.reply("userInfo", "{\"rsp_code\":1," + AGENT.substring(1))
                .reply("getAgentUserIncome", "{\"rsp_code\":1,\"today_income\":\"1.00\",\"month_income\":\"30.00\",\"credit\":\"9\"}")
                .reply("partnerOrderCfg", "{\"rsp_code\":1,\"hasdata\":\"1\",\"list\":[{\"name\":\"联盟账号\",\"type\":\"native\",\"page\":\"AllianceAccountPage\"}]}")
                .reply("agentPayCfg", "{\"rsp_code\":1,\"alipay_switch\":true,\"wxpay_switch\":true}")
                .reply("getAgentOwnAlliance", "{\"rsp_code\":1,\"money\":0}")
                .reply("getAgentOfficialAlliance", "{\"rsp_code\":1,\"money\":66.5}");
        // MineTabTest.TABS puts the mine tab at index 1, the tab selected next.
        home = open(api, config(MineTabTest.TABS, ",\"appcfg\":{\"template_color_start\":\"#F0393C\"}"));
        tapTab(home, 1);
        Shell.settle(api);
        page = tab(home, 1).getView();
    }

    private void tap(int id) {
        page.findViewById(id).performClick();
        api.idle();
    }

    @Test
    public void agentPageShowsIncomeTabsAndLinksAndCopiesTheInviteCode() {
        String shown = texts(page).toString();
        for (String text : new String[]{"小明", "超级会员", "到期时间：2030-01-01", "粉丝提成", "平台佣金", "需支付粉丝提成 (元)", "去支付",
                "今日预估", "1.00", "本月预估", "30.00", "上月结算", "联盟账号"}) {
            assertTrue(shown, shown.contains(text));
        }
        tap(R.id.iv_invite_copy);
        assertEquals("邀请码复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) home.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("ABC123", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        ((View) withText(page, "联盟账号").getParent()).performClick();
        // The label's parent is the clickable cell, so the click goes there.
        opened(home, "/android/AllianceAccountPage");
        ((View) withText(page, "今日预估").getParent()).performClick();
        opened(home, "/android/AgentDataStatisticsPage");

        tap(R.id.tv_agent_helper);
        launch(started(home, "com.jaldelio.app.ui.tggHelperActivity"));
        // The helper activity started by the agent help link requests getAgentHelp when launched.
        assertNotNull(api.last("getAgentHelp"));
    }

    @Test
    public void payingFansCommissionGoesThroughThePaymentStandInAndZeroIsRefused() {
        // The fans amount from getAgentOwnAlliance is 0 in setUp, so paying is refused with a
        // toast and no dialog.
        tap(R.id.tv_to_withdraw);
        assertEquals("当前支付金额为0元，无需支付", ShadowToast.getTextOfLatestToast());

        api.reply("getAgentOwnAlliance", "{\"rsp_code\":1,\"money\":25.5}")
                .reply("getAgenPayment", "{\"rsp_code\":1,\"orderStr\":\"alipay-order\"}");
        // Tapping the fans tab again fetches the amount anew, which is how the queued 25.5 takes
        // effect.
        tap(R.id.tv_tab_fans);
        tap(R.id.tv_to_withdraw);
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("支付金额为25.5元，是否继续支付？", shadowOf(confirm).getMessage().toString());
        // Confirming opens a second dialog listing pay types; its item 0 sends pay_type 1 with the
        // payment request.
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        api.idle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        api.idle();
        assertEquals("1", api.last("getAgenPayment").get("pay_type"));
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void platformTabWithdrawsItsAmount() {
        // The platform tab shows the getAgentOfficialAlliance amount of 66.5 and turns the button
        // into a withdraw button.
        tap(R.id.tv_tab_platform);
        assertEquals("去提现", ((android.widget.TextView) page.findViewById(R.id.tv_to_withdraw)).getText().toString());
        assertEquals("66.5", ((android.widget.TextView) page.findViewById(R.id.mine_withdraw_money)).getText().toString());
        tap(R.id.tv_to_withdraw);
        Intent withdraw = opened(home, "/android/WithdrawMoneyPage");
        if (withdraw != null) {
            // withDraw_type 3 and the amount as text are what the withdraw page receives from this
            // tab.
            assertEquals(3, withdraw.getIntExtra("withDraw_type", 0));
            assertEquals("66.5", withdraw.getStringExtra("MONEY"));
        }
    }
}
