/*
 * Tests the anchor center page. open logs in, registers the user-center and order-count replies
 * and launches the page by route. tap clicks a view and returns the next activity it started, or
 * null when nothing started. One test checks the shown figures and where each menu entry leads.
 * The other checks that starting a live stream before certification shows a dialog leading to
 * real-name certification.
 */
package com.jaldelio.app.live;

import static com.jaldelio.app.Views.launch;
import static com.jaldelio.app.live.LivePages.route;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jaldelio.app.ApiRule;
import com.jaldelio.app.R;
import com.jaldelio.app.Views;
import com.jaldelio.app.ui.live.tggAnchorCenterActivity;
import com.jaldelio.app.ui.live.tggLiveEarningActivity;
import com.jaldelio.app.ui.live.tggRealNameCertificationActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

/** The anchor center. */
@RunWith(RobolectricTestRunner.class)
public class AnchorCenterTest {

    @Rule
    public ApiRule api = new ApiRule();

    private tggAnchorCenterActivity activity;

    @Before
    public void open() {
        // The nickname shown at the top comes from this login.
        ApiRule.login("{\"nickname\":\"Lily\"}");
        api.reply("getAnchorUserCenterInfo", "{\"rsp_code\":1,\"anchor_info\":{\"nid\":\"1001\",\"cert_status\":1,"
                + "\"this_month_estimate\":\"12.5\",\"last_month_settlement\":\"30\",\"today_estimate\":\"2\","
                + "\"follow_count\":\"7\",\"fans_count\":\"9\"}}");
        api.reply("countOrdersNum", "{\"rsp_code\":1,\"waitPayNum\":2,\"waitSendNum\":0}");
        activity = launch(route("/android/AnchorCenterPage"));
    }

    private Intent tap(int id) {
        Views.click(activity.findViewById(id));
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void showsEarningsCountsAndOpensItsMenus() {
        List<String> texts = LivePages.texts(activity);
        // cert_status 1 shows as "审核中", amounts get a ¥ prefix and the nid gets an "ID：" prefix.
        assertTrue(texts.toString(), texts.containsAll(List.of("Lily", "ID：1001", "审核中", "¥12.5", "¥30", "¥2", "7", "9")));
        // The order-count request is made with is_sale 1.
        assertEquals("1", api.last("countOrdersNum").get("is_sale"));
        assertEquals("2", ((TextView) activity.findViewById(R.id.my_order_no_pay_num)).getText().toString());
        // A zero waitSendNum hides its badge, while waitPayNum 2 is shown as text.
        assertEquals(View.GONE, activity.findViewById(R.id.my_order_no_send_num).getVisibility());

        assertEquals(tggLiveEarningActivity.class.getName(), tap(R.id.ll_earning_money).getComponent().getClassName());
        // The fans entry opens the fans page on index 1.
        assertEquals(1, tap(R.id.ll_my_fans).getIntExtra("selected_index", -1));
        Intent goods = tap(R.id.ll_my_goods_store);
        assertEquals("/android/LiveGoodsSelectPage", goods.getAction());
        assertEquals(2, goods.getIntExtra("page_function", 0));
        // Registers the order list route before its entry is tapped. The send-pending entry passes
        // index 2.
        Views.routable("/android/LiveOrderListPage");
        assertEquals(2, tap(R.id.ll_my_order_no_send).getIntExtra("selected_index", 0));
        assertEquals(tggRealNameCertificationActivity.class.getName(),
                tap(R.id.tv_anchor_auth_state).getComponent().getClassName());
    }

    @Test
    public void startLiveBeforeCertificationAsksForIt() {
        // Certification status 1 makes start-live open nothing and show a dialog instead.
        api.reply("getAnchorCertification", "{\"rsp_code\":1,\"status\":1}");
        assertNull(tap(R.id.ll_live_start));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("请先实名认证", shadowOf(dialog).getMessage().toString());
        // The dialog's positive button leads to the certification page.
        Views.click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(tggRealNameCertificationActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
