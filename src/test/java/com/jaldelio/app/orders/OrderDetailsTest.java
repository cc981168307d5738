package com.jaldelio.app.orders;

import static com.jaldelio.app.orders.Orders.click;
import static com.jaldelio.app.orders.Orders.confirm;
import static com.jaldelio.app.orders.Orders.texts;
import static com.jaldelio.app.orders.Orders.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.jaldelio.app.ApiRule;
import com.jaldelio.app.R;
import com.jaldelio.app.manager.PageManager;
import com.jaldelio.app.ui.liveOrder.newRefund.tggNewCustomShopOrderDetailActivity;
import com.jaldelio.app.ui.liveOrder.tggOrderDetailsActivity;
import com.jaldelio.app.ui.liveOrder.tggOrderDetailsCustomActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** J41 a live / 1688 order's details, J42 a custom-shop order's (platform intervention), J43 its new layout. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailsTest {

    static final String RECEIVER = "\"receiver_name\":\"张三\",\"receiver_mobile\":\"138\",\"receiver_pro\":\"浙江\","
            + "\"receiver_city\":\"杭州\",\"receiver_district\":\"西湖\",\"receiver_address\":\"文三路1号\",";

    @Rule
    public ApiRule api = new ApiRule();

    @Before
    public void setUp() {
        ApiRule.login("{\"user_id\":\"u1\"}");
    }

    private <T extends Activity> T open(Class<T> page) {
        T opened = Orders.opened(page, page.getName());
        api.idle();
        return opened;
    }

    private static String copied() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void liveOrderShowsItselfAndActs() {
        api.reply("alibbOrderDetail", "{\"rsp_code\":1,\"order_status\":2,\"order_sn\":\"SN1\",\"ali_sub_order_id\":\"T1\","
                + "\"message\":\"尽快发货\",\"user_address\":{\"consigner\":\"张三\",\"mobile\":\"138\",\"province\":\"浙江\","
                + "\"city\":\"杭州\",\"district\":\"西湖\",\"town\":\"\",\"address\":\"文三路1号\"},\"goods_list\":[{\"goods_id\":\"g1\","
                + "\"goods_name\":\"高山绿茶\",\"unit_price\":\"50\",\"buy_num\":2}],\"goods_amount\":\"100\",\"post_fee\":\"6\","
                + "\"order_amount\":\"106\"}")
                .reply("alibbLogisticsInfo", "{\"rsp_code\":1,\"list\":[{\"remark\":\"已签收\",\"acceptTime\":\"2024-05-02\"}]}");
        PageManager.openLiveOrderDetails(RuntimeEnvironment.getApplication(), "o1", 1, "d1");
        tggOrderDetailsActivity page = open(tggOrderDetailsActivity.class);

        assertEquals("o1", api.last("alibbOrderDetail").get("order_id"));
        assertEquals("卖家已发货 张三 138 浙江杭州西湖文三路1号 已签收 SN1 T1 尽快发货 ¥100 ¥6 ¥106 实付款 ¥106",
                texts(page, R.id.order_state_des, R.id.address_name, R.id.address_phone, R.id.address_info,
                        R.id.logistics_node, R.id.order_No, R.id.order_deal_No, R.id.order_remark,
                        R.id.order_goods_total_money, R.id.order_freight, R.id.order_total_money,
                        R.id.order_need_pay_money_title, R.id.order_need_pay_money));
        assertTrue(Orders.shown(page.findViewById(R.id.order_goods_recyclerView)).contains("高山绿茶"));
        assertEquals(View.VISIBLE, page.findViewById(R.id.sure_receiving).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.goto_pay).getVisibility());

        click(page, R.id.order_copy_order_number);
        assertEquals("复制成功 SN1", toast() + " " + copied());
        api.reply("alibbSureReceivingOrder", "{\"rsp_code\":1}");
        click(page, R.id.order_sure_receiving);
        confirm();
        assertEquals("o1", api.last("alibbSureReceivingOrder").get("order_id"));
        assertEquals("已确认收货", toast());
    }

    @Test
    public void customOrderShowsItselfAndThePlatformStepsIn() {
        String order = "{\"rsp_code\":1,\"order_status\":2,\"refund_status\":-1,\"third_in\":0,\"shop_id\":\"s9\","
                + "\"shop_name\":\"茶山小铺\"," + RECEIVER + "\"info\":[{\"goods_name\":\"高山绿茶\",\"price\":\"50\",\"num\":2}],"
                + "\"goods_money\":\"100\",\"shipping_money\":\"0\",\"order_money\":\"100\",\"pay_money\":\"90\","
                + "\"shop_coupon_money\":\"10\",\"shop_credit_money\":\"0\",\"order_no\":\"NO2\",\"out_trade_no\":\"T2\"}";
        api.reply("customOrderDetail", order)
                .reply("customLogisticsInfo", "{\"rsp_code\":1,\"list\":[]}")
                .reply("customRefundOrderUp", "{\"rsp_code\":1}");
        PageManager.openLiveOrderDetails(RuntimeEnvironment.getApplication(), "o2", 3, "d2");
        tggOrderDetailsCustomActivity page = open(tggOrderDetailsCustomActivity.class);

        assertEquals("卖家已发货 茶山小铺 张三 浙江杭州西湖文三路1号 NO2 ¥90 -¥10 退款失败 退款失败 平台介入",
                texts(page, R.id.order_state_des, R.id.order_store_name, R.id.address_name, R.id.address_info,
                        R.id.order_No, R.id.order_need_pay_money, R.id.order_use_coupon_money, R.id.order_refund_state,
                        R.id.goto_refund, R.id.order_third_in));
        assertEquals(View.GONE, page.findViewById(R.id.order_logistics_layout).getVisibility());
        assertTrue(Orders.shown(page.findViewById(R.id.order_goods_recyclerView)).contains("高山绿茶"));

        click(page, R.id.order_copy_order_number);
        assertEquals("复制成功 NO2", toast() + " " + copied());
        // the refund failed: its progress, and the platform steps in
        click(page, R.id.order_goto_refund);
        assertEquals("o2", Orders.started("com.jaldelio.app.ui.liveOrder.newRefund.tggNewRefundGoodsDetailActivity")
                .getStringExtra("order_id"));
        api.reply("customOrderDetail", order.replace("\"third_in\":0", "\"third_in\":1"));
        click(page, R.id.order_third_in);
        assertEquals("o2", api.last("customRefundOrderUp").get("order_id"));
        assertEquals("平台已介入", toast());
        assertEquals("平台已介入", texts(page, R.id.order_third_in));
        click(page, R.id.order_third_in);
        assertEquals("平台已介入，请耐心等待~", toast());
    }

    @Test
    public void customOrderNewLayoutShowsItselfAndPays() {
        api.reply("customOrderDetail", "{\"rsp_code\":1,\"order_status\":0,\"shop_name\":\"茶山小铺\"," + RECEIVER
                + "\"goods_list\":[{\"id\":\"og1\",\"goods_id\":\"g1\",\"goods_name\":\"高山绿茶\",\"unit_price\":\"50\","
                + "\"buy_num\":2,\"refund_status\":\"1\"}],\"order_money\":\"100\",\"pay_money\":\"100\",\"order_no\":\"NO3\","
                + "\"shop_coupon_money\":\"0\",\"score_money\":\"0.00\",\"remarks\":\"\"}")
                .reply("customShopCheckPay", "{\"rsp_code\":1,\"wxpay\":1,\"zfbpay\":1}")
                .reply("customPayOrder", "{\"rsp_code\":1,\"payStr\":\"alipay-order\"}");
        PageManager.openOrderDetails(RuntimeEnvironment.getApplication(), "o3");
        tggNewCustomShopOrderDetailActivity page = open(tggNewCustomShopOrderDetailActivity.class);

        assertEquals("o3", api.last("customOrderDetail").get("order_id"));
        assertEquals("等待买家付款 需付款 ¥100 茶山小铺 无备注 NO3", texts(page, R.id.order_state_des,
                R.id.order_need_pay_money_title, R.id.order_need_pay_money, R.id.order_store_name, R.id.order_remark,
                R.id.order_No));
        assertEquals(View.GONE, page.findViewById(R.id.view_coupon).getVisibility());
        List<String> goods = Orders.shown(page.findViewById(R.id.order_goods_recyclerView));
        assertTrue(goods.toString(), goods.containsAll(List.of("高山绿茶", "¥50", "X2", "待卖家处理")));

        click(page, R.id.order_copy_order_number);
        assertEquals("复制成功 NO3", toast() + " " + copied());
        // pay: the ways the shop takes, then the billing stand-in (unpaid)
        click(page, R.id.order_goto_pay);
        api.idle();
        Orders.pick(0);
        assertEquals("o3 2", api.last("customPayOrder").get("order_id") + " " + api.last("customPayOrder").get("pay_type"));
        api.reply("customCancelOrder", "{\"rsp_code\":1}");
        click(page, R.id.order_cancle_order);
        confirm();
        assertEquals("订单已取消", toast());
    }
}
