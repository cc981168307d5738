/*
 * Robolectric tests of the order pages: my orders and my sales orders, the order menu built from
 * the order config, finding an order by number, and the commission orders. My orders and sales
 * orders share one list page, opened by list type and tab. Every test starts from a logged-in user
 * and the queued order-list and order-config replies. A page is opened through PageManager or a
 * route, then taken from the intent it started. Each check taps rows or buttons and compares the
 * text shown, the started intent and its extras, the toast, or the parameters of the last request
 * to a route.
 */
package com.jaldelio.app.orders;

import static com.jaldelio.app.Views.click;
import static com.jaldelio.app.Views.clickText;
import static com.jaldelio.app.Views.confirmDialog;
import static com.jaldelio.app.Views.q;
import static com.jaldelio.app.Views.toast;
import static com.jaldelio.app.Views.withText;
import static com.jaldelio.app.orders.Orders.OK;
import static com.jaldelio.app.orders.Orders.item;
import static com.jaldelio.app.orders.Orders.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.commonlib.entity.common.tggRouteInfoBean;
import com.commonlib.widget.ShipRefreshLayout;
import com.flyco.tablayout.SlidingTabLayout;
import com.jaldelio.app.ApiRule;
import com.jaldelio.app.R;
import com.jaldelio.app.Views;
import com.jaldelio.app.entity.customShop.tggOrderGoodsInfoEntity;
import com.jaldelio.app.entity.liveOrder.tggAliOrderInfoEntity;
import com.jaldelio.app.manager.PageManager;
import com.jaldelio.app.ui.liveOrder.newRefund.tggNewApplyRefundActivity;
import com.jaldelio.app.ui.liveOrder.tggLiveOrderListActivity;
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

/** My orders, my sales orders, the order menu and finding an order, the commission orders. */
@RunWith(RobolectricTestRunner.class)
public class OrderListsTest {

    /**
     * One goods line shared by every order: two of 绿茶 at 50 each, so each row reads 共2件商品.
     */
    static final String GOODS = q("'goods_list':[{'goods_id':'g1','goods_name':'绿茶','sku_name':'250g',")
            + q("'unit_price':'50','buy_num':2}]");
    /**
     * Seven orders covering the states the tests press on: o1 unpaid, o2 with status 2, o3 closed,
     * o4 paid, and r1 to r3 with refund states 3, 1 and -1. Only the o orders carry order numbers,
     * which act relies on.
     */
    static final String ORDERS = q("{'rsp_code':1,'list':[")
            + q("{'id':'o1','order_sn':'SN1','shop_name':'茶铺','order_status':0,'goods_type':3,'order_amount':'100',") + GOODS + "},"
            + q("{'id':'o2','order_sn':'SN2','order_status':2,'goods_type':3,") + GOODS + "},"
            + q("{'id':'o3','order_sn':'SN3','order_status':-1,'goods_type':1,") + GOODS + "},"
            + q("{'id':'o4','order_sn':'SN4','order_status':1,'goods_type':3,") + GOODS + "},"
            + q("{'id':'r1','order_status':2,'refund_status':3,'goods_type':1,'shop_name':'退货店',") + GOODS + "},"
            + q("{'id':'r2','order_status':1,'refund_status':1,'goods_type':1,'shop_name':'待同意店',") + GOODS + "},"
            + q("{'id':'r3','order_status':2,'refund_status':-1,'goods_type':3,'shop_name':'失败店',") + GOODS + "}]}";

    @Rule
    public ApiRule api = new ApiRule();

    @Before
    public void setUp() {
        ApiRule.login(q("{'user_id':'u1'}"));
        // The same list reply serves every tab and both list types, so each tab shows all seven
        // orders.
        api.reply("unionOrderList", ORDERS);
        // find_order 1 is what the menu test expects to show the find-order bar at the bottom; the
        // two list entries become the menu's rows.
        api.reply("getOrderCfg", q("{'rsp_code':1,'cfg':{'find_order':1},'list':[")
                + q("{'type':'native_center','page':'CommissionOrderPage','page_name':'佣金订单','name':'佣金订单'},")
                + q("{'type':'native_center','page':'LiveOrderListPage','name':'商城订单'}]}"));
    }

    private tggLiveOrderListActivity open(int listType, int tab) {
        PageManager.openLiveOrderListPage(RuntimeEnvironment.getApplication(), listType, tab);
        // Returns the page launched from the intent PageManager started, which is expected to
        // carry this route action.
        return Orders.opened(tggLiveOrderListActivity.class, "/android/LiveOrderListPage");
    }

    private static RecyclerView list(Fragment tab) {
        // Each tab fragment holds its list under recyclerView, so a tab's list is read through its
        // fragment's view.
        return tab.getView().findViewById(R.id.recyclerView);
    }

    /** Taps a button of order "o" + n ("SNn"), confirms it, and checks the request and what the page says. */
    private void act(RecyclerView orders, String sn, String button, String route, String said) {
        // The reply is queued first because the request leaves only once the dialog is confirmed.
        api.reply(route, OK);
        clickText(item(orders, "订单编号：" + sn), button);
        confirmDialog();
        // The order id is rebuilt from the number: SN3 loses its first two characters to give 3,
        // so o3 must be the order_id sent.
        assertEquals("o" + sn.substring(2), api.last(route).get("order_id"));
        assertEquals(said, toast());
    }

    /** The menu as the goods details' "more" menu opens it (its route). */
    private tggNewOrderMainActivity openMenu() {
        // Goes through the route with type native_center and page OrderMenuPage, as the goods
        // details' menu does, rather than starting the activity directly.
        PageManager.goRoute(RuntimeEnvironment.getApplication(),
                new tggRouteInfoBean("native_center", "OrderMenuPage", "", "订单", ""));
        return Orders.opened(tggNewOrderMainActivity.class, "/android/OrderMenuPage");
    }

    private static void tapEntry(View root, String name) {
        // Clicks the text's parent, since the row that holds the entry's name is what takes the
        // click.
        click((View) withText(root, name).getParent());
    }

    @Test
    public void myOrdersByStatusAndTheirButtons() {
        tggLiveOrderListActivity page = open(0, 0);
        assertTrue(Orders.shown(page.findViewById(R.id.mytitlebar)).contains("我的订单"));
        // List type 0 is my orders and is sent as is_sale 0; type 1 in the sales test sends 1.
        assertEquals("0", api.last("unionOrderList").get("is_sale"));
        RecyclerView orders = list(page(page.getWindow().getDecorView(), R.id.viewPager, 0));
        // o1 (status 0) shows the pending-payment label with cancel and pay buttons, o2 (status 2)
        // shows awaiting receipt with confirm receipt, and o3 (status -1) shows closed with
        // delete. ¥100 is o1's order_amount.
        assertTrue(Orders.shown(orders).containsAll(List.of("茶铺", "待付款", "订单编号：SN1", "绿茶", "共2件商品",
                "¥100", "取消订单", "去付款", "待收货", "确认收货", "交易关闭", "删除订单")));

        // Each button is pressed on an order in a state that shows it: cancel on unpaid SN1,
        // delete on closed SN3, confirm receipt on SN2.
        act(orders, "SN1", "取消订单", "customCancelOrder", "订单已取消");
        act(orders, "SN3", "删除订单", "alibbDelOrder", "订单已删除");
        act(orders, "SN2", "确认收货", "customSureReceivingOrder", "已确认收货");

        // a goods row of a paid order without a refund: a refund only (not shipped) for that goods item; unpaid: none
        clickText(item(orders, "订单编号：SN4"), "申请退款");
        Intent apply = Views.started(tggNewApplyRefundActivity.class.getName());
        assertEquals("绿茶", ((tggOrderGoodsInfoEntity) apply.getSerializableExtra("order_info")).getGoods_name());
        // A refund asked from a paid order that has not shipped is flagged refund only.
        assertTrue(apply.getBooleanExtra("order_only_refund", false));
        // SN1 is unpaid, so its goods row has no refund button at all.
        assertNull(withText(item(orders, "订单编号：SN1"), "申请退款"));

        // an order row opens the order's details
        Views.click(item(orders, "订单编号：SN1"));
        assertEquals("o1", Views.started("com.jaldelio.app.ui.liveOrder.newRefund.tggNewCustomShopOrderDetailActivity")
                .getStringExtra("order_id"));
    }

    @Test
    public void refundButtonsGoWhereTheRefundStateSays() {
        // Tab 4 is the refund tab; the strip must open on it before its pager page is read.
        tggLiveOrderListActivity page = open(0, 4);
        assertEquals(4, ((SlidingTabLayout) page.findViewById(R.id.tabLayout)).getCurrentTab());
        RecyclerView orders = list(page(page.getWindow().getDecorView(), R.id.viewPager, 4));

        // r1 has refund_status 3, shown as awaiting return. Its button opens the return-logistics
        // form with the whole order as order_info.
        clickText(item(orders, "退货店"), "待退货");
        Intent returnGoods = Views.started("com.jaldelio.app.ui.liveOrder.tggFillRefundLogisticsInfoActivity");
        assertEquals("r1", returnGoods.getStringExtra("order_id"));
        assertEquals("绿茶", ((tggAliOrderInfoEntity) returnGoods.getSerializableExtra("order_info")).getGoods_list()
                .get(0).getGoods_name());
        // r2 has refund_status 1, waiting for the seller to agree, and its button opens the refund
        // details.
        clickText(item(orders, "待同意店"), "待同意");
        assertEquals("r2", Views.started("com.jaldelio.app.ui.liveOrder.newRefund.tggNewRefundDetailActivity")
                .getStringExtra("order_id"));
        // Clicking the row itself rather than a button opens the order details.
        Views.click(item(orders, "退货店"));
        assertEquals("r1", Views.started("com.jaldelio.app.ui.liveOrder.tggOrderDetailsActivity").getStringExtra("order_id"));

        // a refused refund: the platform steps in
        assertEquals(View.GONE, Views.withText(item(orders, "退货店"), "平台介入").getVisibility());
        // r3 has refund_status -1, a refused refund, so its platform-intervention button is shown
        // while r1's is gone.
        api.reply("customRefundOrderUp", OK);
        clickText(item(orders, "失败店"), "平台介入");
        // The intervention request completes later; idling lets it finish before its parameters
        // and the toast are checked.
        api.idle();
        assertEquals("r3", api.last("customRefundOrderUp").get("order_id"));
        assertEquals("平台已介入", toast());
    }

    @Test
    public void salesOrdersByStatusPaged() {
        tggLiveOrderListActivity page = open(1, 2);
        // For list type 1 the page hosts a sales fragment in fl_content with its own tab strip and
        // pager, so both are looked up inside that fragment.
        Fragment sales = page.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        assertEquals(2, ((SlidingTabLayout) sales.getView().findViewById(R.id.tabLayout)).getCurrentTab());
        Fragment toShip = page(sales.getView(), R.id.viewPager, 2);
        assertEquals("1", api.last("unionOrderList").get("is_sale"));
        RecyclerView orders = list(toShip);
        // Sales rows label the same states differently: status 0 shows 等待付款 and -1 shows 已关闭.
        assertTrue(Orders.shown(orders).containsAll(List.of("订单编号：SN1", "等待付款", "绿茶", "待收货", "已关闭")));

        // The next page's reply holds a single finished order, status 4, whose commission 8.5 the
        // row shows as its amount.
        api.reply("unionOrderList", q("{'rsp_code':1,'list':[{'id':'o7','order_sn':'SN7','order_status':4,")
                + q("'commission':'8.5'}]}"));
        ((ShipRefreshLayout) toShip.getView().findViewById(R.id.refresh_layout)).autoLoadMore();
        api.idle();
        // After load more, the request carries is_sale 1, page 2 and keyword 1, joined by spaces.
        assertEquals("1 2 1", Views.params(api.last("unionOrderList"), "is_sale", "page", "keyword"));
        assertTrue(Orders.shown(orders).containsAll(List.of("订单编号：SN7", "交易完成", "¥8.5")));
    }

    @Test
    public void myAndSalesOrderListsComeBackAfterARotation() {
        // Runs for list types 0 and 1. After the started page is recreated, its last list request
        // must still carry the same is_sale.
        for (int listType = 0; listType < 2; listType++) {
            PageManager.openLiveOrderListPage(RuntimeEnvironment.getApplication(), listType, 0);
            Views.recreated(Views.started("/android/LiveOrderListPage"));
            assertEquals(String.valueOf(listType), api.last("unionOrderList").get("is_sale"));
        }
    }

    @Test
    public void menuFromTheOrderConfigAndFindAnOrder() {
        tggNewOrderMainActivity menu = openMenu();
        RecyclerView list = menu.findViewById(R.id.recycler_view);
        assertTrue(Orders.shown(list).containsAll(List.of("佣金订单", "商城订单")));
        // Shown because the config's find_order is 1.
        assertEquals(View.VISIBLE, menu.findViewById(R.id.fl_bottom).getVisibility());
        tapEntry(list, "商城订单");
        // Tapping the mall-orders entry must start the list page's route.
        Views.started("/android/LiveOrderListPage");

        click(menu, R.id.ll_find_order);
        tggFindOrderActivity find = Orders.opened(tggFindOrderActivity.class, "/android/FindOrderPage");
        click(find, R.id.btn_next);
        // An empty order number is refused with a toast before any request.
        assertEquals("请输入订单编号", toast());
        api.reply("findOrder", q("{'rsp_code':1,'rsp_msg':'订单已找回，请到订单列表查看'}"));
        ((EditText) find.findViewById(R.id.et_find_order)).setText(" 2024050112345 ");
        // The number typed with surrounding spaces is sent trimmed.
        click(find, R.id.btn_next);
        assertEquals("2024050112345", api.last("findOrder").get("order_sn"));
        // The result dialog appears only after the reply is handled, so idle before reading it.
        api.idle();
        ShadowAlertDialog result = org.robolectric.Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        // Title and message are joined with a space so both are compared at once; the message is
        // the server's rsp_msg.
        assertEquals("查找结果 订单已找回，请到订单列表查看", result.getTitle() + " " + result.getMessage());
    }

    @Test
    public void commissionOrdersByPlatformAndStatusOwnAndTeam() {
        // reply returns the rule, so the own-order and team-order replies are queued in one chain.
        api.reply("orderList", q("{'rsp_code':1,'orderList':[{'type':1,'title':'绿茶','status':'1',")
                + q("'status_label':'已付款','order_sn':'TB100','price':'3.5','payment_price':'50'}]}"))
                .reply("fansOrder", q("{'rsp_code':1,'data':[{'type':3,'title':'京东茶具','nickname':'小王','status':'1',")
                        + q("'order_status':'已付款','order_sn':'JD200','price':'2'}]}"));
        // The commission page is reached through the menu entry whose route page is
        // CommissionOrderPage.
        tapEntry(openMenu().findViewById(R.id.recycler_view), "佣金订单");
        tggCommissionOrderActivity page = Orders.opened(tggCommissionOrderActivity.class, "/android/CommissionOrderPage");
        assertTrue(Orders.shown(page.findViewById(R.id.platform_tabLayout)).containsAll(List.of("淘宝", "京东", "拼多多")));
        // Each platform page holds its own status tab strip and pager; page 0 of the platform
        // pager is the first platform.
        View taobao = page(page.getWindow().getDecorView(), R.id.platform_viewPager, 0).getView();
        assertTrue(Orders.shown(taobao.findViewById(R.id.tabLayout)).containsAll(List.of("全部", "已付款", "已失效")));
        RecyclerView orders = page(taobao, R.id.viewPager, 0).getView().findViewById(R.id.recycleView);
        // The own order's price 3.5 shows as the estimated-commission line.
        assertTrue(Orders.shown(orders).containsAll(List.of("绿茶", "已付款", "订单号：TB100", "预估佣金 ￥3.5")));

        // Tapping the order number copies it.
        click(orders.findViewById(R.id.ll_order_sn));
        assertEquals("订单号复制成功", toast());
        // The money switch masks amounts, so the same row now shows *** in place of 3.5.
        click(taobao.findViewById(R.id.iv_money_switch));
        assertTrue(Orders.shown(orders).contains("预估佣金 ***"));

        // Switching to team orders sends fansOrder. After idling, its row, with type 3, is
        // expected on the second platform page.
        click(page, R.id.tv_team_order);
        api.idle();
        View jd = page(page.getWindow().getDecorView(), R.id.platform_viewPager, 1).getView();
        assertTrue(Orders.shown(page(jd, R.id.viewPager, 0).getView().findViewById(R.id.recycleView))
                .containsAll(List.of("小王", "京东茶具", "订单号：JD200")));
    }
}
