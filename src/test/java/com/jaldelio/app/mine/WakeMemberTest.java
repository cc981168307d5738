/*
 * Robolectric tests of the page that sends SMS to inactive members. Each test logs in and queues
 * replies for the template and price requests. It opens the page with a member count of 5 and a
 * level filter, then checks views, toasts and the recorded requests. The credits passed to open
 * decide whether sending stops at a toast or reaches the confirm dialog and the send request. The
 * recharge test follows a top-up from the choice of package and payment to the recharge request.
 */
package com.jaldelio.app.mine;

import static com.jaldelio.app.Views.*;
import static com.jaldelio.app.mine.MineViews.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldelio.app.ApiRule;
import com.jaldelio.app.R;
import com.jaldelio.app.ui.wake.tggWakeMemberActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Waking inactive members by SMS (the page is joined by its manifest entry; its test starts it by intent). */
@RunWith(RobolectricTestRunner.class)
public class WakeMemberTest {

    @Rule
    public ApiRule api = new ApiRule();

    @Before
    public void data() {
        ApiRule.login(q("{'user_id':'7','is_pay_pwd':1}"));
        // Two templates are queued for every test; theSelectedTemplateOpensInTheMiddle replaces
        // this reply with three before it opens the page.
        api.reply("getSmsTemplate", q("{'rsp_code':1,'rows':[{'tpl_id':'t1','content':'好久不见'},"
                + "{'tpl_id':'t2','content':'新人专享券'}]}"));
    }

    private tggWakeMemberActivity open(int credits) {
        // The price reply is queued inside open because its remaining-message count is what each
        // test varies; the COUNT of 5 in the intent is what the credits are compared with.
        api.reply("smsPrice", q("{'rsp_code':1,'price':'0.05','smstotal':" + credits + ",'minnum':100,"
                + "'pay_type':['wxpay','alipay','remain'],"
                + "'packge':[{'id':'p1','num':100,'money':'5.00'},{'id':'p2','num':1000,'money':'45.00'}]}"));
        tggWakeMemberActivity page = launch(new Intent(app(), tggWakeMemberActivity.class)
                .putExtra("COUNT", 5).putExtra("FILTER_KEY", "level").putExtra("FILTER_VALUE", "1"));
        // Runs the main-thread work the page posted while starting, so the queued replies are
        // shown before the caller asserts.
        ShadowLooper.idleMainLooper();
        return page;
    }

    @Test
    public void templatesLoadAndSendingNeedsEnoughCredits() {
        tggWakeMemberActivity page = open(3);
        assertEquals("短信剩余条数：3条", text(page, R.id.tv_sms_count));
        assertEquals("短信收费标准：0.05元/条", text(page, R.id.tv_sms_price));
        assertEquals("可发送用户5人", text(page, R.id.tv_des));
        assertEquals(2, ((RecyclerView) page.findViewById(R.id.list_sms)).getAdapter().getItemCount());
        // One dot per template, so the two queued rows give two dots.
        assertEquals(2, ((LinearLayout) page.findViewById(R.id.ll_dot)).getChildCount());
        click(page, R.id.ll_btn);
        // 3 credits for 5 members: the page refuses with the top-up toast, and no send request is
        // recorded.
        assertEquals("短信数量不足，请充值", toast());
        assertNull(api.last("smsSend"));

        // A second page with 10 credits, at least the 5 needed, so the button now reaches the
        // confirm dialog.
        page = open(10);
        click(page, R.id.ll_btn);
        assertEquals("点击 【确定】 将给5位会员发送短信，消耗短信5条", dialogMessage());
        // The send reply is queued before confirming, since the request goes out only when the
        // dialog is confirmed.
        api.reply("smsSend", q("{'rsp_code':1}"));
        confirmDialog();
        // With two templates the one sent is t2, the row at position 1, the same position the next
        // test expects to be centred.
        assertEquals("t2", api.last("smsSend").get("tpl_id"));
        assertEquals("level", api.last("smsSend").get("filter_key"));
        assertEquals("1", api.last("smsSend").get("filter_value"));
        assertEquals("发送成功", toast());
    }

    @Test
    public void theSelectedTemplateOpensInTheMiddle() {
        api.reply("getSmsTemplate", q("{'rsp_code':1,'rows':[{'tpl_id':'t1'},{'tpl_id':'t2'},{'tpl_id':'t3'}]}"));
        RecyclerView list = open(3).findViewById(R.id.list_sms);
        View selected = list.getLayoutManager().findViewByPosition(1);
        // The centre of the row at position 1 must lie within 1 px of the list's horizontal
        // centre, and the row must be at full scale.
        assertEquals(list.getWidth() / 2f, (selected.getLeft() + selected.getRight()) / 2f, 1f);
        assertEquals(1f, selected.getScaleX(), 0.01f);
    }

    @Test
    public void rechargeGoesThroughThePaymentStandInAndIsNotPaid() {
        tggWakeMemberActivity page = open(3);
        click(page, R.id.tv_recharge);
        // Picks the 1000-message package, whose id p2 and money 45.00 the recharge request must
        // carry.
        tapInDialog("1000条 ¥45.00");
        tapInDialog("支付宝支付");
        api.reply("smsReCharge", q("{'rsp_code':1,'orderStr':'alipay_sdk=test&sign=x'}"));
        tapInDialog("立即充值");
        assertEquals("p2", api.last("smsReCharge").get("package_id"));
        assertEquals("alipay", api.last("smsReCharge").get("pay_type"));
        assertEquals("45.00", api.last("smsReCharge").get("amount"));
        ShadowLooper.idleMainLooper();
        // Idling lets the payment result come back; it ends in the cancelled toast, so nothing is
        // paid.
        assertEquals("支付取消", toast());
    }
}
