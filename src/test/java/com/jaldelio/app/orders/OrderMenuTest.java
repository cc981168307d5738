package com.jaldelio.app.orders;

import static com.jaldelio.app.orders.Orders.click;
import static com.jaldelio.app.orders.Orders.toast;
import static com.jaldelio.app.orders.Orders.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.commonlib.entity.common.tggRouteInfoBean;
import com.jaldelio.app.ApiRule;
import com.jaldelio.app.R;
import com.jaldelio.app.manager.PageManager;
import com.jaldelio.app.ui.mine.activity.tggFindOrderActivity;
import com.jaldelio.app.ui.mine.tggCommissionOrderActivity;
import com.jaldelio.app.ui.mine.tggNewOrderMainActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;
import java.util.Map;

/** J47 the order menu from the server's order config and finding an order; J48 the commission orders. */
@RunWith(RobolectricTestRunner.class)
public class OrderMenuTest {

    @Rule
    public ApiRule api = new ApiRule();

    @Before
    public void setUp() {
        ApiRule.login("{\"user_id\":\"u1\"}");
        api.reply("getOrderCfg", "{\"rsp_code\":1,\"cfg\":{\"find_order\":1},\"list\":["
                + "{\"type\":\"native_center\",\"page\":\"CommissionOrderPage\",\"page_name\":\"佣金订单\",\"name\":\"佣金订单\"},"
                + "{\"type\":\"native_center\",\"page\":\"LiveOrderListPage\",\"name\":\"商城订单\"}]}");
    }

    /** The menu as the goods details' "more" menu opens it (its route). */
    private tggNewOrderMainActivity openMenu() {
        PageManager.goRoute(RuntimeEnvironment.getApplication(),
                new tggRouteInfoBean("native_center", "OrderMenuPage", "", "订单", ""));
        tggNewOrderMainActivity menu = Orders.opened(tggNewOrderMainActivity.class, "/android/OrderMenuPage");
        api.idle();
        return menu;
    }

    private static void tapEntry(View root, String name) {
        click((View) withText(root, name).getParent());
    }

    private static Fragment page(View root, int pagerId, int i) {
        return ((FragmentPagerAdapter) ((ViewPager) root.findViewById(pagerId)).getAdapter()).getItem(i);
    }

    @Test
    public void menuFromTheOrderConfigAndFindAnOrder() {
        tggNewOrderMainActivity menu = openMenu();
        assertTrue(Orders.shown(menu.findViewById(R.id.mytitlebar)).contains("订单"));
        RecyclerView list = menu.findViewById(R.id.recycler_view);
        assertTrue(Orders.shown(list).containsAll(List.of("佣金订单", "商城订单")));
        assertEquals(View.VISIBLE, menu.findViewById(R.id.fl_bottom).getVisibility());
        tapEntry(list, "商城订单");
        Orders.started("/android/LiveOrderListPage");

        click(menu, R.id.ll_find_order);
        tggFindOrderActivity find = Orders.opened(tggFindOrderActivity.class, "/android/FindOrderPage");
        click(find, R.id.btn_next);
        assertEquals("请输入订单编号", toast());
        api.reply("findOrder", "{\"rsp_code\":1,\"rsp_msg\":\"订单已找回，请到订单列表查看\"}");
        ((EditText) find.findViewById(R.id.et_find_order)).setText(" 2024050112345 ");
        click(find, R.id.btn_next);
        assertEquals("2024050112345", api.last("findOrder").get("order_sn"));
        api.idle();
        ShadowAlertDialog result = org.robolectric.Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("查找结果 订单已找回，请到订单列表查看", result.getTitle() + " " + result.getMessage());
    }

    @Test
    public void commissionOrdersByPlatformAndStatusOwnAndTeam() {
        api.reply("orderList", "{\"rsp_code\":1,\"orderList\":[{\"type\":1,\"title\":\"高山绿茶\",\"status\":\"1\","
                + "\"status_label\":\"已付款\",\"order_sn\":\"TB100\",\"price\":\"3.5\",\"payment_price\":\"50\"}]}")
                .reply("fansOrder", "{\"rsp_code\":1,\"data\":[{\"type\":3,\"title\":\"京东茶具\",\"nickname\":\"小王\",\"status\":\"1\","
                        + "\"order_status\":\"已付款\",\"order_sn\":\"JD200\",\"price\":\"2\"}]}");
        tapEntry(openMenu().findViewById(R.id.recycler_view), "佣金订单");
        tggCommissionOrderActivity page = Orders.opened(tggCommissionOrderActivity.class, "/android/CommissionOrderPage");
        api.idle();
        assertTrue(Orders.shown(page.findViewById(R.id.mytitlebar)).contains("佣金订单"));
        assertTrue(Orders.shown(page.findViewById(R.id.platform_tabLayout)).containsAll(List.of("淘宝", "京东", "拼多多")));

        View taobao = page(page.getWindow().getDecorView(), R.id.platform_viewPager, 0).getView();
        assertTrue(Orders.shown(taobao.findViewById(R.id.tabLayout)).containsAll(List.of("全部", "已付款", "已结算", "已失效")));
        View all = page(taobao, R.id.viewPager, 0).getView();
        RecyclerView orders = all.findViewById(R.id.commonlib_list_recycler_view);
        List<String> shown = Orders.shown(orders);
        assertTrue(shown.toString(), shown.containsAll(List.of("高山绿茶", "已付款", "订单号：TB100", "预估佣金 ￥3.5")));

        click(orders.findViewById(R.id.ll_order_sn));
        assertEquals("订单号复制成功", toast());
        click(taobao.findViewById(R.id.iv_money_switch));
        assertTrue(Orders.shown(orders).contains("预估佣金 ***"));

        click(page, R.id.tv_team_order);
        api.idle();
        Map<String, String> team = api.last("fansOrder");
        assertEquals("1", team.get("page"));
        View jd = page(page.getWindow().getDecorView(), R.id.platform_viewPager, 1).getView();
        List<String> teamShown = Orders.shown(page(jd, R.id.viewPager, 0).getView().findViewById(R.id.commonlib_list_recycler_view));
        assertTrue(teamShown.toString(), teamShown.containsAll(List.of("小王", "京东茶具", "订单号：JD200")));
    }
}
