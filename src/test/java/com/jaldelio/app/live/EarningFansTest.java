/*
 * Opens the anchor earnings page and the live fans page through PageManager, takes the intent each
 * call starts and launches it, with canned replies for the anchor centre, the order list and the
 * follow and fans lists. The earnings test reads the totals and the first order, then follows the
 * withdraw button. The fans test checks the starting tab, tab switching, and that both lists
 * survive recreation.
 */
package com.jaldelio.app.live;

import static com.jaldelio.app.Views.launch;
import static com.jaldelio.app.live.LivePages.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.jaldelio.app.ApiRule;
import com.jaldelio.app.R;
import com.jaldelio.app.Views;
import com.jaldelio.app.manager.PageManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Earnings and the withdraw entry, fans and follows. */
@RunWith(RobolectricTestRunner.class)
public class EarningFansTest {

    @Rule
    public ApiRule api = new ApiRule();

    @Test
    public void earningsShowTotalsOrdersAndGoToWithdraw() {
        // Each of the five anchor_info amounts is a different value, so the assertion can tell
        // which field ended up in which ¥ label.
        api.reply("getAnchorUserCenterInfo", "{\"rsp_code\":1,\"anchor_info\":{\"total_settlement\":\"88.8\","
                + "\"today_estimate\":\"1\",\"yesterday_estimate\":\"2\",\"this_month_estimate\":\"3\",\"last_month_settlement\":\"4\"}}");
        api.reply("unionOrderList", "{\"rsp_code\":1,\"list\":[{\"order_sn\":\"SN1\",\"commission\":\"3.2\"}]}");
        PageManager.openAnchorEarningsPage(RuntimeEnvironment.getApplication());
        Activity activity = launch(Views.started());

        List<String> texts = texts(activity);
        // The order row joins the 订单号： label with order_sn and the 收益 ¥ label with commission; the
        // order list is requested from page 1.
        assertTrue(texts.toString(), texts.containsAll(List.of("¥88.8", "¥1", "¥2", "¥3", "¥4", "订单号：SN1", "收益 ¥3.2")));
        assertEquals("1", api.last("unionOrderList").get("page"));

        // The withdraw action is made routable before the click, and the started intent is then
        // read from the activity's shadow; withDraw_type must be 0 for this entry.
        Views.routable("/android/WithdrawMoneyPage");
        Views.click(activity.findViewById(R.id.goto_withdraw));
        Intent withdraw = shadowOf(activity).getNextStartedActivity();
        assertEquals("/android/WithdrawMoneyPage", withdraw.getAction());
        assertEquals(0, withdraw.getIntExtra("withDraw_type", -1));
    }

    @Test
    public void fansPageListsFollowsAndFansWithTheirCounts() {
        // Both replies share one extend block, so the tab labels show 5 and 8 whichever list loads
        // last; the labels put two spaces between the word and the count.
        String extend = "\"extend\":{\"follow_count\":\"5\",\"fans_count\":\"8\"}";
        api.reply("liveFollowList", "{\"rsp_code\":1," + extend + ",\"list\":[{\"nickname\":\"Followed One\"}]}");
        api.reply("liveFansList", "{\"rsp_code\":1," + extend + ",\"list\":[{\"nickname\":\"Fan One\"}]}");
        // The trailing 1 makes the page open on the second tab: the pager starts at item 1 and the
        // fans list is requested at page 1.
        PageManager.openLiveFansPage(RuntimeEnvironment.getApplication(), 1);
        Intent fans = Views.started();
        Activity activity = launch(fans);

        ViewPager pager = activity.findViewById(R.id.live_main_viewPager);
        assertEquals(1, pager.getCurrentItem());
        assertTrue(texts(activity).containsAll(List.of("关注  5", "粉丝  8", "Fan One")));
        assertEquals("1", api.last("liveFansList").get("page"));
        // Tapping the 关注 tab by its label moves the pager to item 0, after which the follow list's
        // row is shown.
        LivePages.click(activity.findViewById(R.id.live_main_tab_type), "关注  5");
        assertEquals(0, pager.getCurrentItem());
        assertTrue(texts(pager).contains("Followed One"));

        // recreated, as after a rotation: each tab keeps its own list
        activity = Views.recreated(fans);
        assertTrue(texts(activity).containsAll(List.of("Fan One", "Followed One")));
    }
}
