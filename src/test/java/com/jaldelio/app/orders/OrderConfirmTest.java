/*
 * Confirms a custom-shop order and pays it. setUp queues a confirm reply assembled from ADDRESS
 * and ORDER, plus pay-way, credit, 20-credit balance, pay-password and pay replies. open() starts
 * the page as the goods buy button does, with goods g1, spec sp1 and quantity 2. pay() turns the
 * balance off, checks Alipay or WeChat, submits and idles. The outcome set on tggPayManager
 * decides the toast, and tearDown resets it after each test.
 */
package com.jaldelio.app.orders;

import static com.jaldelio.app.Views.click;
import static com.jaldelio.app.Views.params;
import static com.jaldelio.app.Views.q;
import static com.jaldelio.app.Views.texts;
import static com.jaldelio.app.Views.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CompoundButton;

import com.commonlib.manager.tggPayManager;
import com.jaldelio.app.ApiRule;
import com.jaldelio.app.R;
import com.jaldelio.app.Views;
import com.jaldelio.app.entity.liveOrder.tggCommGoodsInfoBean;
import com.jaldelio.app.manager.PageManager;
import com.jaldelio.app.ui.liveOrder.tggSureOrderCustomActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Confirm an order (goods, address, coupons, totals) and pay it through the billing stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OrderConfirmTest {

    /**
     * Ends with a comma so it can sit between the opening "{\"rsp_code\":1," and ORDER. Leaving it
     * out gives the no-address reply.
     */
    static final String ADDRESS = q("'address':{'id':'a1','consigner':'张三','mobile':'13800000000',")
            + q("'province':'浙江','city':'杭州','district':'西湖','town':'','address':'文三路1号','is_default':1},");
    /**
     * ORDER closes the JSON object. Only c1 is marked complated, which shows as one usable coupon,
     * and full_reduction_money 5 shows as ￥5.
     */
    static final String ORDER = q("'order':[{'shop_name':'茶铺','shippin_money':'0','shop_order_money':'100',")
            + q("'goods_list':[{'id':'og1','goods_name':'绿茶','spec':'250g','price':'50','num':'2'}]}],")
            + q("'goods_money':'100','full_reduction_money':'5','shop_coupon':[{'id':'c1','money':'10',")
            + q("'complated':true},{'id':'c2','money':'20','complated':false}]}");

    @Rule
    public ApiRule api = new ApiRule();

    @Before
    public void setUp() {
        ApiRule.login(q("{'user_id':'u1'}"));
        // The userInfo credit of 20 is the wallet balance shown, and it is less than the 100
        // total.
        api.reply("customOrderConfirm", "{\"rsp_code\":1," + ADDRESS + ORDER)
                .reply("customShopCheckPay", q("{'rsp_code':1,'wxpay':1,'zfbpay':1}"))
                .reply("customCheckCredit", q("{'rsp_code':1,'credit_status':1}"))
                .reply("userInfo", q("{'rsp_code':1,'credit':'20'}"))
                .reply("getPayPasswordStatus", q("{'rsp_code':1,'status':1}"))
                .reply("customOrderPay", q("{'rsp_code':1,'order_id':'o9','payStr':'alipay-order'}"));
    }

    @After
    public void tearDown() {
        // Clears any outcome a test set, so the next test starts from the cancelled default.
        tggPayManager.resetStandInResult();
    }

    /** The page as the goods details' buy button opens it. */
    private tggSureOrderCustomActivity open() {
        tggCommGoodsInfoBean goods = new tggCommGoodsInfoBean();
        goods.setGoods_id("g1");
        goods.setSpecId("sp1");
        goods.setQuantity(2);
        PageManager.openOrderConfirm(RuntimeEnvironment.getApplication(), goods, 0);
        return Orders.opened(tggSureOrderCustomActivity.class);
    }

    private static void check(tggSureOrderCustomActivity page, int id, boolean checked) {
        ((CompoundButton) page.findViewById(id)).setChecked(checked);
    }

    @Test
    public void showsGoodsAddressCouponsAndTotals() {
        tggSureOrderCustomActivity page = open();

        // The goods id, quantity and spec given in open() come back in customOrderConfirm.
        assertEquals("g1 2 sp1 1", params(api.last("customOrderConfirm"), "goods_id", "quantity", "spec_id", "is_integral"));
        assertEquals("张三 13800000000 浙江杭州西湖 文三路1号", texts(page, R.id.address_name, R.id.address_phone,
                R.id.address_area, R.id.address_info));
        assertEquals(View.GONE, page.findViewById(R.id.layout_none_address).getVisibility());
        assertTrue(Orders.shown(page.findViewById(R.id.order_store_goods_recyclerView)).containsAll(List.of("茶铺", "绿茶", "250g", "¥50", "X2")));
        assertEquals("¥100 1张可用 ￥5 ¥100 ¥20", texts(page, R.id.order_goods_total_money, R.id.order_coupon_money,
                R.id.tv_reduce_view, R.id.order_pay_total_money, R.id.tv_balance_money));

        // the usable coupon comes off the total
        click(page, R.id.layout_order_choose_coupon);
        Orders.pick(0);
        // Picking c1 takes its 10 off the 100 total, giving ¥90.
        assertEquals("-￥10 ¥90", texts(page, R.id.order_coupon_money, R.id.order_pay_total_money));
    }

    @Test
    public void submitSaysWhatIsMissing() {
        // Without ADDRESS the submit stops at the choose-address toast.
        api.reply("customOrderConfirm", "{\"rsp_code\":1," + ORDER);
        tggSureOrderCustomActivity page = open();
        click(page, R.id.bt_submit_order);
        assertEquals("请选择收货地址", toast());

        api.reply("customOrderConfirm", "{\"rsp_code\":1," + ADDRESS + ORDER);
        page = open();
        // the balance (20) is used and doesn't cover 100, with no other way chosen
        click(page, R.id.bt_submit_order);
        assertEquals("钱包余额不足，请选择其他支付方式", toast());
        // without the balance and without Alipay / WeChat
        check(page, R.id.checkbox_use_balance, false);
        click(page, R.id.bt_submit_order);
        // With neither the balance nor a pay way chosen, the submit stops and customOrderPay is
        // never sent.
        assertEquals("请选择支付方式", toast());
        assertNull(api.last("customOrderPay"));
    }

    /** Pays the order by Alipay / WeChat (the balance off) and lets the stand-in answer. */
    private tggSureOrderCustomActivity pay(int way) {
        tggSureOrderCustomActivity page = open();
        check(page, R.id.checkbox_use_balance, false);
        check(page, way, true);
        click(page, R.id.bt_submit_order);
        api.idle();
        return page;
    }

    @Test
    public void payResultsSaySoAndGoToTheOrders() {
        tggSureOrderCustomActivity page = pay(R.id.radioButton_zfb);
        // Alipay is sent as pay_type 2 with balance 0. The default outcome is a cancel, which
        // still opens the order list at type 0 and finishes the page.
        assertEquals("a1 0 2 og1", params(api.last("customOrderPay"), "address_id", "balance", "pay_type", "order_ids"));
        assertEquals("支付取消", toast());
        assertEquals(0, Views.started("/android/LiveOrderListPage").getIntExtra("order_list_type", -1));
        assertTrue(page.isFinishing());

        // A code of -2 with a message shows as "支付失败:" followed by that message.
        tggPayManager.setStandInResult(-2, "银行卡余额不足");
        pay(R.id.radioButton_wx);
        assertEquals("1", api.last("customOrderPay").get("pay_type"));
        assertEquals("支付失败:银行卡余额不足", toast());

        // With PAY_SUCCESS the toast is the success message, and the order list is opened again.
        tggPayManager.setStandInResult(tggPayManager.PAY_SUCCESS, "支付成功");
        pay(R.id.radioButton_zfb);
        assertEquals("支付成功", toast());
        Views.started("/android/LiveOrderListPage");
    }
}
