/*
 * Drives the agent data statistics page under Robolectric against canned server replies and checks
 * both what the page shows and what each request carries. Each test logs in an agent user, opens
 * the page through PageManager so the routed intent is the one launched, and then calls api.idle()
 * before it asserts. Filters, tabs and buttons are used through dialog and tab helpers, and the
 * sent parameters are read back with api.last. A route is registered with routable before the
 * click that should reach it.
 */
package com.jaldelio.app.zongdai;

import static com.jaldelio.app.Views.click;
import static com.jaldelio.app.Views.confirmDialog;
import static com.jaldelio.app.Views.dialogMessage;
import static com.jaldelio.app.Views.routable;
import static com.jaldelio.app.Views.text;
import static com.jaldelio.app.zongdai.ZdViews.inDialog;
import static com.jaldelio.app.zongdai.ZdViews.items;
import static com.jaldelio.app.zongdai.ZdViews.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.commonlib.util.DateUtils;
import com.commonlib.widget.chart.HBarChart;
import com.commonlib.widget.chart.HPieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.jaldelio.app.ApiRule;
import com.jaldelio.app.R;
import com.jaldelio.app.manager.PageManager;
import com.jaldelio.app.manager.tggAgentCfgManager;
import com.jaldelio.app.ui.zongdai.tggAgentDataStatisticsActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AgentDataStatisticsTest {

    /**
     * JUnit builds a new test instance for each test, so each test gets its own ApiRule instance.
     */
    @Rule
    public ApiRule api = new ApiRule();

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void agentUser() {
        // Runs before each test, so every page opens for a logged-in user with user_id 9 and
        // agent_level 3.
        ApiRule.login("{\"user_id\":\"9\",\"agent_level\":3}");
    }

    /** Opens the statistics page as the agent mine page does (PageManager). */
    private tggAgentDataStatisticsActivity open() {
        // The intent is taken from the application's started-activity record and checked against
        // the route action, so the page is launched exactly as the app would launch it.
        PageManager.openAgentDataStatisticsPage(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals("/android/AgentDataStatisticsPage", intent.getAction());
        // setup() takes the activity through create, start and resume; the following idle lets the
        // requests made during startup finish before the caller asserts.
        tggAgentDataStatisticsActivity activity = Robolectric.buildActivity(tggAgentDataStatisticsActivity.class, intent).setup().get();
        api.idle();
        return activity;
    }

    /**
     * Joins each entry as label=value with a space between them; PieEntry values are floats, so a
     * value of 8 prints as "8.0" and two entries give "淘宝=8.0 京东=4.0". An empty list gives an
     * empty string once trim removes the trailing space.
     */
    private static String labels(List<PieEntry> entries) {
        StringBuilder text = new StringBuilder();
        for (PieEntry entry : entries) {
            text.append(entry.getLabel()).append('=').append(entry.getValue()).append(' ');
        }
        return text.toString().trim();
    }

    @Test
    public void showsCommissionPlatformPieAndCategoryRankFromTheServer() {
        // Queues one reply for each of the five requests the page makes on start, each with
        // rsp_code 1.
        api.reply("getAgentUserIncome", "{\"rsp_code\":1,\"today_income\":\"1.50\",\"month_income\":\"30.00\",\"last_month_receipt\":\"25.00\"}")
                .reply("getAgentOfficialAlliance", "{\"rsp_code\":1,\"money\":88.5}")
                .reply("orderProfit", "{\"rsp_code\":1,\"order_num\":\"12\",\"order_num_rate\":\"5%\",\"pay_price\":\"300\",\"estimated_profit\":\"20\"}")
                .reply("orderPie", "{\"rsp_code\":1,\"order_num\":[{\"name\":\"淘宝\",\"value\":8},{\"name\":\"京东\",\"value\":4}],"
                        + "\"pay_price\":[{\"name\":\"淘宝\",\"value\":200}]}")
                .reply("cateSale", "{\"rsp_code\":1,\"ranking_app\":[{\"name\":\"女装\",\"value\":20},{\"name\":\"数码\",\"value\":5}]}");
        tggAgentDataStatisticsActivity activity = open();

        // tv_money shows the official alliance money, 88.5, with no reformatting.
        assertEquals("88.5", text(activity.getWindow().getDecorView(), R.id.tv_money));
        // Today's income is looked up inside ll_top_bg, which keeps the match from hitting another
        // view with the same id.
        assertEquals("1.50", text(activity.findViewById(R.id.ll_top_bg), R.id.tv_today_income));
        // The commission grid is read as its item views that have a tv_value; orderProfit fills
        // five cells.
        List<View> grid = items((RecyclerView) activity.findViewById(R.id.recyclerView_order_commission), R.id.tv_value);
        assertEquals(5, grid.size());
        assertEquals("订单量", text(grid.get(0), R.id.tv_title));
        assertEquals("12", text(grid.get(0), R.id.tv_value));
        // The rate cell puts a fixed prefix before order_num_rate.
        assertEquals("较昨日 5%", text(grid.get(0), R.id.tv_rate));
        Map<String, String> profit = api.last("orderProfit");
        // With no filter chosen, orderProfit is sent has_today_income 1 and an end_date of
        // yesterday.
        assertEquals("1", profit.get("has_today_income"));
        assertEquals(DateUtils.getYesterdayDate(), profit.get("end_date"));

        HPieChart platformPie = activity.findViewById(R.id.pie_chart_platform);
        // The platform pie opens on the order-count tab, using the order_num list and its centre
        // text.
        assertEquals("总订单量(单)", platformPie.getCenterDes());
        assertEquals("淘宝=8.0 京东=4.0", labels(platformPie.getData()));
        // Switching the tab to the pay amount swaps the centre text and reloads the pie from the
        // pay_price list, which holds one entry here.
        tap(activity.findViewById(R.id.platform_tab_layout), "付款金额");
        assertEquals("总付款金额(元)", platformPie.getCenterDes());
        assertEquals("淘宝=200.0", labels(platformPie.getData()));

        // The sale pie and the bar chart are both built from ranking_app, in server order.
        assertEquals("女装=20.0 数码=5.0", labels(((HPieChart) activity.findViewById(R.id.sale_pie_chart)).getData()));
        HBarChart bar = activity.findViewById(R.id.bar_chart);
        // Each bar entry keeps the category name as its data, so index 1 is the second ranking
        // row, with y equal to 5.
        assertEquals("数码", bar.getData().get(1).getData());
        assertEquals(5f, bar.getData().get(1).getY(), 0f);

        // withdraw (official alliance money) goes to the withdraw page with type 3 and the amount
        routable("/android/WithdrawMoneyPage");
        click(activity.findViewById(R.id.tv_to_pay_withdraw));
        Intent withdraw = shadowOf(app).getNextStartedActivity();
        assertEquals("/android/WithdrawMoneyPage", withdraw.getAction());
        // The withdraw type is 3 and the amount is passed as the same string the page shows.
        assertEquals(3, withdraw.getIntExtra("withDraw_type", 0));
        assertEquals("88.5", withdraw.getStringExtra("MONEY"));
        // the sales ranking opens its page
        click(activity.findViewById(R.id.view_sale_rank));
        assertEquals("/android/AgentSaleRankPage", shadowOf(app).getNextStartedActivity().getAction());
    }

    @Test
    public void dateFiltersSendTheirRangeAndOrderKind() {
        // Only the order-kind list is given a reply; the filter dialog lists its entries with id 0
        // and id 1.
        api.reply("unionType", "{\"rsp_code\":1,\"full_union_type_app\":[{\"id\":0,\"content\":\"全部\"},{\"id\":1,\"content\":\"淘宝\"}]}");
        tggAgentDataStatisticsActivity activity = open();

        click(activity.findViewById(R.id.view_filter_order_commission));
        // The order filter dialog holds two radio groups: the first for the date range, the second
        // for the order kind.
        List<RadioGroup> groups = inDialog(RadioGroup.class);
        // Checking radio id 2 in the first group gives the last-seven-days range, so start_date is
        // seven days back, end_date is today and has_today_income becomes 0.
        groups.get(0).check(2);
        // Radio id 1 in the kind group gives union_type 1 and the label "淘宝订单".
        groups.get(1).check(1);
        confirmDialog();
        Map<String, String> profit = api.last("orderProfit");
        assertEquals("0", profit.get("has_today_income"));
        assertEquals("1", profit.get("union_type"));
        assertEquals(DateUtils.getLastSevenDaysDate(), profit.get("start_date"));
        assertEquals(DateUtils.getCurrentDate(), profit.get("end_date"));
        // orderPie gets the same start_date, so one confirmation refreshes both requests.
        assertEquals(DateUtils.getLastSevenDaysDate(), api.last("orderPie").get("start_date"));
        assertEquals("近7天", text(activity.getWindow().getDecorView(), R.id.tv_order_commission_time));
        assertEquals("淘宝订单", text(activity.getWindow().getDecorView(), R.id.tv_order_commission_order));

        click(activity.findViewById(R.id.view_filter_type_rank));
        // The type-rank dialog has its own single group; id 1 gives the yesterday range and the
        // label "昨日".
        inDialog(RadioGroup.class).get(0).check(1);
        confirmDialog();
        Map<String, String> rank = api.last("cateSale");
        assertEquals("0", rank.get("has_today_income"));
        assertEquals(DateUtils.getYesterdayDate(), rank.get("start_date"));
        assertEquals("昨日", text(activity.getWindow().getDecorView(), R.id.tv_type_rank_time));
    }

    @Test
    public void payingFansCommissionNeedsAnAmountThenGoesThroughThePayment() {
        // Loads the agent pay config, with both pay switches on, before the page opens, and idles
        // so the reply is handled first.
        api.reply(tggAgentCfgManager.ROUTE_PAY_CFG, "{\"rsp_code\":1,\"alipay_switch\":true,\"wxpay_switch\":true}");
        tggAgentCfgManager.requestPayCfg(app);
        api.idle();
        // The fans tab starts with a money of 0.
        api.reply("getAgentOwnAlliance", "{\"rsp_code\":1,\"money\":0}");
        tggAgentDataStatisticsActivity activity = open();
        View payTabs = activity.findViewById(R.id.segment_tab_layout);

        // Tapping the fans tab requests getAgentOwnAlliance again, and the action button changes
        // to the pay text.
        tap(payTabs, "粉丝提现金额(元)");
        api.idle();
        assertEquals("去支付", text(activity.getWindow().getDecorView(), R.id.tv_to_pay_withdraw));
        click(activity.findViewById(R.id.tv_to_pay_withdraw));
        // A zero amount stops at a toast and opens no confirmation dialog.
        assertEquals("当前支付金额为0元，无需支付", ShadowToast.getTextOfLatestToast());

        // A new amount and a signed order string are queued, and the tabs are switched away and
        // back so the fans money is fetched again.
        api.reply("getAgentOwnAlliance", "{\"rsp_code\":1,\"money\":50.5}")
                .reply("getAgenPayment", "{\"rsp_code\":1,\"orderStr\":\"signed-order\"}");
        tap(payTabs, "平台返款余额(元)");
        tap(payTabs, "粉丝提现金额(元)");
        api.idle();
        click(activity.findViewById(R.id.tv_to_pay_withdraw));
        // The confirmation message repeats the fetched amount, 50.5.
        assertEquals("支付金额为50.5元，是否继续支付？", dialogMessage());
        confirmDialog();
        // The first item of the pay-choice dialog sends pay_type 1 with getAgenPayment.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("1", api.last("getAgenPayment").get("pay_type"));
        api.idle();
        // Once the payment reply is handled, the page shows the toast asserted here.
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedRequestsLeaveZeroMoneyAndEmptyCharts() {
        // No reply is queued for any request, so the page keeps its initial money text and empty
        // charts.
        tggAgentDataStatisticsActivity activity = open();
        assertEquals("0", text(activity.getWindow().getDecorView(), R.id.tv_money));
        assertTrue(((HPieChart) activity.findViewById(R.id.sale_pie_chart)).getData().isEmpty());
        tap(activity.findViewById(R.id.platform_tab_layout), "付款金额");
        assertTrue(((HPieChart) activity.findViewById(R.id.pie_chart_platform)).getData().isEmpty());
        // The commission grid has no cells when orderProfit gets no reply.
        assertEquals(0, items((RecyclerView) activity.findViewById(R.id.recyclerView_order_commission), R.id.tv_value).size());
    }
}
