package com.jaldelio.app.orders;

import static com.jaldelio.app.orders.Orders.confirm;
import static com.jaldelio.app.orders.Orders.item;
import static com.jaldelio.app.orders.Orders.tap;
import static com.jaldelio.app.orders.Orders.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.commonlib.widget.ShipRefreshLayout;
import com.flyco.tablayout.SlidingTabLayout;
import com.jaldelio.app.ApiRule;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.liveOrder.tggAliOrderInfoEntity;
import com.jaldelio.app.manager.PageManager;
import com.jaldelio.app.ui.liveOrder.tggLiveOrderListActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

/** J39 my orders by status, their buttons and refund states; J40 my sales orders, paged. */
@RunWith(RobolectricTestRunner.class)
public class OrderListsTest {

    static final String GOODS = "\"goods_list\":[{\"goods_id\":\"g1\",\"goods_name\":\"高山绿茶\",\"sku_name\":\"250g\","
            + "\"unit_price\":\"50\",\"buy_num\":2}]";
    static final String ORDERS = "{\"rsp_code\":1,\"list\":["
            + "{\"id\":\"o1\",\"order_sn\":\"SN1\",\"shop_name\":\"茶山小铺\",\"order_status\":0,\"goods_type\":3,\"order_amount\":\"100\"," + GOODS + "},"
            + "{\"id\":\"o2\",\"order_sn\":\"SN2\",\"order_status\":2,\"goods_type\":3," + GOODS + "},"
            + "{\"id\":\"o3\",\"order_sn\":\"SN3\",\"order_status\":-1,\"goods_type\":1," + GOODS + "},"
            + "{\"id\":\"r1\",\"order_status\":2,\"refund_status\":3,\"goods_type\":1,\"shop_name\":\"退货店\"," + GOODS + "},"
            + "{\"id\":\"r2\",\"order_status\":1,\"refund_status\":1,\"goods_type\":1,\"shop_name\":\"待同意店\"," + GOODS + "},"
            + "{\"id\":\"r3\",\"order_status\":2,\"refund_status\":-1,\"goods_type\":3,\"shop_name\":\"失败店\"," + GOODS + "}]}";

    @Rule
    public ApiRule api = new ApiRule();

    @Before
    public void setUp() {
        ApiRule.login("{\"user_id\":\"u1\"}");
        api.reply("unionOrderList", ORDERS);
    }

    private tggLiveOrderListActivity open(int listType, int tab) {
        PageManager.openLiveOrderListPage(RuntimeEnvironment.getApplication(), listType, tab);
        tggLiveOrderListActivity page = Orders.opened(tggLiveOrderListActivity.class, "/android/LiveOrderListPage");
        api.idle();
        return page;
    }

    /** The page of the status tab i of the pager under root. */
    private static Fragment tab(View root, int i) {
        ViewPager pager = root.findViewById(R.id.viewPager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(i);
    }

    private static RecyclerView list(Fragment tab) {
        return tab.getView().findViewById(R.id.recyclerView);
    }

    @Test
    public void myOrdersByStatusAndTheirButtons() {
        PageManager.openMyBuyPage(RuntimeEnvironment.getApplication());
        tggLiveOrderListActivity page = Orders.opened(tggLiveOrderListActivity.class, "/android/LiveOrderListPage");
        api.idle();
        assertTrue(Orders.shown(page.findViewById(R.id.mytitlebar)).contains("我的订单"));
        SlidingTabLayout tabs = page.findViewById(R.id.tabLayout);
        assertEquals(0, tabs.getCurrentTab());
        assertEquals(5, page.getSupportFragmentManager().getFragments().size());
        assertEquals("0", api.last("unionOrderList").get("is_sale"));
        RecyclerView orders = list(tab(page.getWindow().getDecorView(), 0));
        List<String> shown = Orders.shown(orders);
        assertTrue(shown.toString(), shown.containsAll(List.of("茶山小铺", "待付款", "订单编号：SN1", "高山绿茶", "共2件商品",
                "¥100", "取消订单", "去付款", "待收货", "确认收货", "交易关闭", "删除订单")));

        api.reply("customCancelOrder", "{\"rsp_code\":1}").reply("alibbDelOrder", "{\"rsp_code\":1}")
                .reply("customSureReceivingOrder", "{\"rsp_code\":1}");
        tap(item(orders, "订单编号：SN1"), "取消订单");
        confirm();
        assertEquals("o1", api.last("customCancelOrder").get("order_id"));
        assertEquals("订单已取消", toast());
        tap(item(orders, "订单编号：SN3"), "删除订单");
        confirm();
        assertEquals("o3", api.last("alibbDelOrder").get("order_id"));
        assertEquals("订单已删除", toast());
        tap(item(orders, "订单编号：SN2"), "确认收货");
        confirm();
        assertEquals("o2", api.last("customSureReceivingOrder").get("order_id"));
        assertEquals("已确认收货", toast());

        // an order row opens the order's details
        Orders.click(item(orders, "订单编号：SN1"));
        assertEquals("o1", Orders.started("com.jaldelio.app.ui.liveOrder.newRefund.tggNewCustomShopOrderDetailActivity")
                .getStringExtra("order_id"));
    }

    @Test
    public void refundButtonsGoWhereTheRefundStateSays() {
        tggLiveOrderListActivity page = open(0, 4);
        assertEquals(4, ((SlidingTabLayout) page.findViewById(R.id.tabLayout)).getCurrentTab());
        RecyclerView orders = list(tab(page.getWindow().getDecorView(), 4));

        tap(item(orders, "退货店"), "待退货");
        Intent returnGoods = Orders.started("com.jaldelio.app.ui.liveOrder.tggFillRefundLogisticsInfoActivity");
        assertEquals("r1", returnGoods.getStringExtra("order_id"));
        assertEquals("高山绿茶", ((tggAliOrderInfoEntity) returnGoods.getSerializableExtra("order_info")).getGoods_list()
                .get(0).getGoods_name());
        tap(item(orders, "待同意店"), "待同意");
        assertEquals("r2", Orders.started("com.jaldelio.app.ui.liveOrder.newRefund.tggNewRefundDetailActivity")
                .getStringExtra("order_id"));
        Orders.click(item(orders, "退货店"));
        assertEquals("r1", Orders.started("com.jaldelio.app.ui.liveOrder.tggOrderDetailsActivity").getStringExtra("order_id"));

        // a refused refund: the platform steps in
        assertEquals(View.GONE, Orders.withText(item(orders, "退货店"), "平台介入").getVisibility());
        api.reply("customRefundOrderUp", "{\"rsp_code\":1}");
        tap(item(orders, "失败店"), "平台介入");
        api.idle();
        assertEquals("r3", api.last("customRefundOrderUp").get("order_id"));
        assertEquals("平台已介入", toast());
    }

    @Test
    public void salesOrdersByStatusPaged() {
        tggLiveOrderListActivity page = open(1, 2);
        assertEquals(View.GONE, page.findViewById(R.id.viewPager).getVisibility());
        Fragment sales = page.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        SlidingTabLayout tabs = sales.getView().findViewById(R.id.tabLayout);
        assertEquals(2, tabs.getCurrentTab());
        Fragment toShip = tab(sales.getView(), 2);
        assertEquals("1", api.last("unionOrderList").get("is_sale"));
        RecyclerView orders = list(toShip);
        List<String> shown = Orders.shown(orders);
        assertTrue(shown.toString(), shown.containsAll(List.of("订单编号：SN1", "等待付款", "高山绿茶", "待收货", "已关闭")));

        api.reply("unionOrderList", "{\"rsp_code\":1,\"list\":[{\"id\":\"o7\",\"order_sn\":\"SN7\",\"order_status\":4,"
                + "\"commission\":\"8.5\"}]}");
        ((ShipRefreshLayout) toShip.getView().findViewById(R.id.refresh_layout)).autoLoadMore();
        api.idle();
        Map<String, String> next = api.last("unionOrderList");
        assertEquals("1 2 1", next.get("is_sale") + " " + next.get("page") + " " + next.get("keyword"));
        assertTrue(Orders.shown(orders).containsAll(List.of("订单编号：SN7", "交易完成", "¥8.5")));
    }
}
