/*
 * Covers the agent order page and the monthly alliance detail page that opens it, using canned
 * replies and reading back the sent parameters. Both pages hold a ViewPager of list fragments;
 * list() selects a tab and returns that fragment's RecyclerView after letting its request finish.
 * detail() builds the month page's intent straight, with a source type and a month bean, while the
 * order page is reached by a native route or by a click on a month row. The tests check the order
 * page's search and month filters and how the source type and partner fields pass from the month
 * page to the orders.
 */
package com.jaldelio.app.zongdai;

import static com.jaldelio.app.Views.click;
import static com.jaldelio.app.Views.text;
import static com.jaldelio.app.zongdai.ZdViews.emptyText;
import static com.jaldelio.app.zongdai.ZdViews.items;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.commonlib.entity.common.tggRouteInfoBean;
import com.commonlib.util.JsonUtils;
import com.jaldelio.app.ApiRule;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.zongdai.tggOwnAllianceCenterEntity;
import com.jaldelio.app.manager.PageManager;
import com.jaldelio.app.ui.zongdai.tggAccountCenterDetailActivity;
import com.jaldelio.app.ui.zongdai.tggAgentOrderActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** Agent orders and the account-center monthly alliance detail that opens them. */
@RunWith(RobolectricTestRunner.class)
public class AgentOrderTest {

    /**
     * A new rule instance for each test.
     */
    @Rule
    public ApiRule api = new ApiRule();

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * A single order; estimated_effect is the amount the money list shows in its second row.
     */
    private static final String ORDERS = "{\"rsp_code\":1,\"list\":[{\"order_sn\":\"SN1\",\"product_id\":\"p1\",\"seller_id\":\"s1\","
            + "\"type\":1,\"title\":\"好货\",\"pay_price\":\"99\",\"estimated_effect\":\"9.9\",\"estimated_profit\":\"3\"}]}";

    @Before
    public void agentUser() {
        // Each test runs as agent user 9 at agent_level 3.
        ApiRule.login("{\"user_id\":\"9\",\"agent_level\":3}");
    }

    /**
     * Builds, starts and resumes the page from the given intent, then idles so the startup
     * requests are answered.
     */
    private <A extends FragmentActivity> A launch(Class<A> page, Intent intent) {
        A activity = Robolectric.buildActivity(page, intent).setup().get();
        api.idle();
        return activity;
    }

    /** The agent order page as a native route opens it. */
    private tggAgentOrderActivity openOrders() {
        // Opens the order page the same way a native route from elsewhere in the app would.
        tggRouteInfoBean route = new tggRouteInfoBean();
        route.setType("native");
        route.setPage("AgentOrderPage");
        PageManager.goRoute(app, route);
        return launch(tggAgentOrderActivity.class, shadowOf(app).getNextStartedActivity());
    }

    /** The list on tab i of a pager page. */
    private RecyclerView list(FragmentActivity activity, int tab) {
        ViewPager pager = activity.findViewById(R.id.view_pager);
        pager.setCurrentItem(tab, false);
        // The first idle lets the tab switch's request finish, and the second lets any request
        // from the fragment handed back by instantiateItem finish.
        api.idle();
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, tab);
        api.idle();
        return page.getView().findViewById(R.id.recyclerView);
    }

    @Test
    public void ordersByStatusCopyIdSearchAndFilterByMonth() {
        // The type list sets the platform choices, and every order list request gets ORDERS.
        api.reply("getAgentTypeList", "{\"rsp_code\":1,\"typeList\":[{\"id\":1,\"name\":\"淘宝\"}]}").reply("getAgentOrderList", ORDERS);
        tggAgentOrderActivity activity = openOrders();
        View root = activity.getWindow().getDecorView();
        assertEquals("全部订单", text(root, R.id.tv_order_select));
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // The pager has five status tabs; title index 4 is the last.
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals("维权订单", pager.getAdapter().getPageTitle(4));

        View order = items(list(activity, 0), R.id.tv_order_id).get(0);
        assertEquals("订单号：SN1", text(order, R.id.tv_order_id));
        // Each order row has an inner money list; its row at index 1 shows estimated_effect with a
        // currency sign.
        assertEquals("￥9.9", text(items((RecyclerView) order.findViewById(R.id.recycler_view), R.id.tv_money).get(1), R.id.tv_money));
        // Clicking the order number copies it to the system clipboard.
        click(order.findViewById(R.id.tv_order_id));
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("SN1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The search icon shows the search bar fl_top2; once text is typed, the cancel button
        // reads as a search button.
        click(activity.findViewById(R.id.iv_order_search));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fl_top2).getVisibility());
        ((EditText) activity.findViewById(R.id.et_search)).setText("SN1");
        assertEquals("搜索", text(root, R.id.tv_cancel));
        click(activity.findViewById(R.id.tv_cancel));
        // The search sends the keyword SN1 with order_state 2.
        Map<String, String> sent = api.last("getAgentOrderList");
        assertEquals("SN1", sent.get("keyword"));
        assertEquals("2", sent.get("order_state"));
        // A second click on the same button closes the search bar and shows the title row again.
        click(activity.findViewById(R.id.tv_cancel));
        assertEquals(View.GONE, activity.findViewById(R.id.fl_top2).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_head_title).getVisibility());

        click(activity.findViewById(R.id.iv_order_date));
        // Item 1 of the month dialog filters by last month; the request is sent with the keyword
        // emptied.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        api.idle();
        Calendar lastMonth = Calendar.getInstance();
        lastMonth.add(Calendar.MONTH, -1);
        sent = api.last("getAgentOrderList");
        // Calendar months count from 0, so 1 is added, and %02d pads single digits, giving "03"
        // for the third month; Calendar.add also rolls the year back when the current month is the
        // first.
        assertEquals(String.format(Locale.US, "%d-%02d", lastMonth.get(Calendar.YEAR), lastMonth.get(Calendar.MONTH) + 1),
                sent.get("date_filter"));
        assertEquals("", sent.get("keyword"));
    }

    @Test
    public void emptyAndFailedOrderListsSayWhy() {
        // With no reply queued, the first list shows the network failure text.
        tggAgentOrderActivity activity = openOrders();
        assertEquals("网络连接失败", emptyText(list(activity, 0)));
        api.reply("getAgentOrderList", "{\"rsp_code\":1,\"list\":[]}");
        // A successful empty list on tab 3 shows the no-orders text instead.
        assertEquals("目前还没有订单信息", emptyText(list(activity, 3)));
    }

    private static Intent detail(int sourceType) {
        // SOURCE_TYPE picks own alliance (0) or official alliance (1); the bean id m5 is sent as
        // the month.
        return new Intent(RuntimeEnvironment.getApplication(), tggAccountCenterDetailActivity.class)
                .putExtra("SOURCE_TYPE", sourceType)
                .putExtra("INTENT_ITEM_BEAN", JsonUtils.<tggOwnAllianceCenterEntity.ListBean>fromJson("{\"id\":\"m5\"}",
                        tggOwnAllianceCenterEntity.ListBean.class));
    }

    @Test
    public void ownAllianceMonthListsPlatformsAndARowOpensItsOrders() {
        // The own-alliance detail is one object with per-platform fields, and the page turns it
        // into three platform rows; its id d1 later becomes partner_id.
        api.reply("getAgentOwnAllianceDetails", "{\"rsp_code\":1,\"id\":\"d1\",\"total_income_tb\":\"8\",\"commission_tb\":\"10\","
                + "\"fans_money_tb\":\"1\",\"chou_money_tb\":\"1\",\"commission_jd\":\"4\",\"commission_pdd\":\"2\"}")
                .reply("getAgentOrderList", ORDERS);
        tggAccountCenterDetailActivity activity = launch(tggAccountCenterDetailActivity.class, detail(0));
        assertEquals("自有联盟", ((ViewPager) activity.findViewById(R.id.view_pager)).getAdapter().getPageTitle(0));
        assertEquals("m5", api.last("getAgentOwnAllianceDetails").get("month"));
        List<View> rows = items(list(activity, 0), R.id.tv_order_des);
        assertEquals(3, rows.size());
        assertEquals("淘宝订单", text(rows.get(0), R.id.tv_order_des));
        // The first row shows commission_tb as the total commission.
        assertEquals("总佣金：￥10", text(rows.get(0), R.id.tv_amount));

        click(rows.get(0));
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals("/android/AgentOrderPage", opened.getAction());
        // A row on the own-alliance month opens the order page with SOURCE_TYPE 1.
        assertEquals(1, opened.getIntExtra("SOURCE_TYPE", -1));
        tggAgentOrderActivity orders = launch(tggAgentOrderActivity.class, opened);
        assertEquals("淘宝", text(orders.getWindow().getDecorView(), R.id.tv_order_select));
        // Opened from a month row, the order page hides its status tabs and date filter, and its
        // selector shows the platform name.
        assertEquals(View.GONE, orders.findViewById(R.id.tabLayout).getVisibility());
        assertEquals(View.GONE, orders.findViewById(R.id.iv_order_date).getVisibility());
        Map<String, String> sent = api.last("getAgentOrderList");
        // The order request carries the detail id as partner_id, together with partner_type 1 and
        // the row's platform_type 1.
        assertEquals("d1", sent.get("partner_id"));
        assertEquals("1", sent.get("partner_type"));
        assertEquals("1", sent.get("platform_type"));
        assertEquals("订单号：SN1", text(items(list(orders, 0), R.id.tv_order_id).get(0), R.id.tv_order_id));
    }

    @Test
    public void officialAllianceMonthListsTheServerRowsAndOpensOwnSourceOrders() {
        // The official-alliance detail returns a list of rows, each naming its own platform
        // through type_text.
        api.reply("getOfficialAllianceDetails", "{\"rsp_code\":1,\"list\":[{\"id\":\"o1\",\"type\":3,\"type_text\":\"京东\","
                + "\"amount\":\"5\",\"commission\":\"6\",\"fans_money\":\"0.5\",\"chou_money\":\"0.5\"}]}");
        tggAccountCenterDetailActivity activity = launch(tggAccountCenterDetailActivity.class, detail(1));
        assertEquals("官方联盟", ((ViewPager) activity.findViewById(R.id.view_pager)).getAdapter().getPageTitle(0));
        View row = items(list(activity, 0), R.id.tv_order_des).get(0);
        assertEquals("京东订单", text(row, R.id.tv_order_des));
        click(row);
        // A row on the official-alliance month opens the order page with SOURCE_TYPE 0.
        assertEquals(0, shadowOf(app).getNextStartedActivity().getIntExtra("SOURCE_TYPE", -1));
    }

    @Test
    public void monthWithoutSettlementOrAFailedRequestShowsEmpty() {
        // An own-alliance reply with only an id has no platform figures, so the list shows the
        // no-settlement text.
        api.reply("getAgentOwnAllianceDetails", "{\"rsp_code\":1,\"id\":\"d1\"}");
        assertEquals("当前暂无结算数据", emptyText(list(launch(tggAccountCenterDetailActivity.class, detail(0)), 0)));
        // The official-alliance detail gets no reply here and shows the network failure text.
        assertEquals("网络连接失败", emptyText(list(launch(tggAccountCenterDetailActivity.class, detail(1)), 0)));
    }
}
