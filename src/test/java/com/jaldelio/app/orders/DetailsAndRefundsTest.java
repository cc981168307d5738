/*
 * Opens order-detail, refund and return-logistics pages through PageManager and checks their text,
 * their validation order and the requests they send. setUp logs in and queues shared replies:
 * REFUND for refund info, a freight reply, a two-reason list in which only r2 needs a picture, and
 * OK for apply and edit. Each test queues its own order replies before opening a page, then taps,
 * confirms dialogs and idles the ApiRule before reading toasts. copies, submitSays and chosen
 * bundle the repeated steps of copying the order number, submitting and reading a picked value.
 */
package com.jaldelio.app.orders;

import static com.jaldelio.app.Views.click;
import static com.jaldelio.app.Views.confirmDialog;
import static com.jaldelio.app.Views.params;
import static com.jaldelio.app.Views.q;
import static com.jaldelio.app.Views.texts;
import static com.jaldelio.app.Views.toast;
import static com.jaldelio.app.Views.type;
import static com.jaldelio.app.orders.Orders.OK;
import static com.jaldelio.app.orders.Orders.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;

import com.jaldelio.app.ApiRule;
import com.jaldelio.app.R;
import com.jaldelio.app.Views;
import com.jaldelio.app.entity.customShop.tggOrderGoodsInfoEntity;
import com.jaldelio.app.entity.liveOrder.tggAliOrderInfoEntity;
import com.jaldelio.app.manager.PageManager;
import com.jaldelio.app.ui.liveOrder.newRefund.tggNewApplyRefundActivity;
import com.jaldelio.app.ui.liveOrder.newRefund.tggNewCustomShopOrderDetailActivity;
import com.jaldelio.app.ui.liveOrder.newRefund.tggNewRefundDetailActivity;
import com.jaldelio.app.ui.liveOrder.newRefund.tggNewRefundGoodsDetailActivity;
import com.jaldelio.app.ui.liveOrder.tggFillRefundLogisticsInfoActivity;
import com.jaldelio.app.ui.liveOrder.tggOrderDetailsActivity;
import com.jaldelio.app.ui.liveOrder.tggOrderDetailsCustomActivity;
import com.jaldelio.app.widget.tggItemButtonLayout;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Order details; refund apply / edit, refund progress, return logistics. */
@RunWith(RobolectricTestRunner.class)
public class DetailsAndRefundsTest {

    /**
     * A rejected return-and-refund: refund_type 2, a last_log message shown as the reject reason,
     * cargo_status 3 and reason r2. The edit and progress tests both expect these values back. The
     * pieces are passed through q() one at a time and then joined.
     */
    static final String REFUND = q("{'rsp_code':1,'order_goods':{'refund_type':2,'refund_status':2,'refund_shipping':'0',")
            + q("'last_log':{'message':'凭证不清晰'},'goods_name':'绿茶','sku_name':'250g','price':'50','num':1},")
            + q("'refund':{'id':'RF1','refund_money':'50','describe':'茶叶受潮','cargo_desc':'售中已收货',")
            + q("'reason_desc':'质量问题','cargo_status':'3','reason_id':'r2','createtime':'2024-05-03'},")
            + q("'shop':{'shop_man':'李四','shop_tel':'139','shop_city':'杭州','shop_address':'龙井路8号'},")
            + q("'refund_log':[{'status_desc':'卖家拒绝'},{'status_desc':'买家申请退款'}]}");

    @Rule
    public ApiRule api = new ApiRule();

    @Before
    public void setUp() {
        ApiRule.login(q("{'user_id':'u1'}"));
        // Replies are chained on the rule. In the reason list only r2 sets needVoucher, which is
        // what separates the picture-required and picture-free submits later.
        api.reply("getNewRefundOrderInfo", REFUND)
                .reply("getRefundShipping", q("{'rsp_code':1,'allow':true,'shipping_money':'5','order_goods_money':'50'}"))
                .reply("getNewRefundReason", q("{'rsp_code':1,'list':[{'id':'r1','name':'不想要了'},")
                        + q("{'id':'r2','name':'质量问题','needVoucher':true}]}"))
                .reply("applyRefund", OK).reply("refundEdit", OK);
    }

    /** The copy button puts the order number on the clipboard. */
    private static void copies(Activity page, String orderNo) {
        // The toast and the clipboard text are compared as one joined string, so a failure shows
        // both values.
        click(page, R.id.order_copy_order_number);
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("复制成功 " + orderNo, toast() + " " + clipboard.getPrimaryClip().getItemAt(0).getText());
    }

    private static void submitSays(Activity page, String said) {
        click(page, R.id.goto_submit);
        assertEquals(said, toast());
    }

    private static String chosen(Activity page, int id) {
        // Reads the value a tggItemButtonLayout shows after a pick, or its prefilled value in edit
        // mode.
        return ((tggItemButtonLayout) page.findViewById(id)).getContentStr();
    }

    @Test
    public void liveOrderShowsItselfAndActs() {
        api.reply("alibbOrderDetail", q("{'rsp_code':1,'order_status':2,'order_sn':'SN1',")
                + q("'message':'尽快发货','user_address':{'consigner':'张三','mobile':'138','province':'浙江',")
                + q("'city':'杭州','district':'西湖','town':'','address':'文三路1号'},'goods_list':[{'goods_id':'g1',")
                + q("'goods_name':'绿茶','unit_price':'50','buy_num':2}],'post_fee':'6',")
                + q("'order_amount':'106'}"))
                .reply("alibbLogisticsInfo", q("{'rsp_code':1,'list':[{'remark':'已签收','acceptTime':'2024-05-02'}]}"));
        // Type 1 opens tggOrderDetailsActivity. The custom test passes type 3 and gets
        // tggOrderDetailsCustomActivity instead.
        PageManager.openLiveOrderDetails(RuntimeEnvironment.getApplication(), "o1", 1, "d1");
        tggOrderDetailsActivity page = Orders.opened(tggOrderDetailsActivity.class);

        // order_status 2 shows as shipped. The empty town adds nothing to the joined address, and
        // the freight and paid total come from post_fee and order_amount.
        assertEquals("卖家已发货 张三 浙江杭州西湖文三路1号 已签收 SN1 尽快发货 ¥6 实付款 ¥106", texts(page,
                R.id.order_state_des, R.id.address_name, R.id.address_info, R.id.logistics_node, R.id.order_No,
                R.id.order_remark, R.id.order_freight, R.id.order_need_pay_money_title, R.id.order_need_pay_money));
        assertTrue(Orders.shown(page.findViewById(R.id.order_goods_recyclerView)).contains("绿茶"));

        copies(page, "SN1");
        api.reply("alibbSureReceivingOrder", OK);
        // Confirming receipt sends the order id given to PageManager ("o1") and shows the received
        // toast.
        click(page, R.id.order_sure_receiving);
        confirmDialog();
        assertEquals("o1", api.last("alibbSureReceivingOrder").get("order_id"));
        assertEquals("已确认收货", toast());
    }

    @Test
    public void customOrderShowsItselfAndThePlatformStepsIn() {
        // refund_status -1 shows as a failed refund on both the state label and the refund button.
        // third_in 0 offers the platform-intervention button.
        String order = q("{'rsp_code':1,'order_status':2,'refund_status':-1,'third_in':0,'shop_id':'s9',")
                + q("'shop_name':'茶铺','info':[{'goods_name':'绿茶','price':'50','num':2}],")
                + q("'goods_money':'100','shipping_money':'0','order_money':'100','pay_money':'90',")
                + q("'shop_coupon_money':'10','order_no':'NO2'}");
        api.reply("customOrderDetail", order)
                .reply("customLogisticsInfo", q("{'rsp_code':1,'list':[]}"))
                .reply("customRefundOrderUp", OK);
        PageManager.openLiveOrderDetails(RuntimeEnvironment.getApplication(), "o2", 3, "d2");
        tggOrderDetailsCustomActivity page = Orders.opened(tggOrderDetailsCustomActivity.class);

        assertEquals("卖家已发货 茶铺 NO2 ¥90 -¥10 退款失败 退款失败 平台介入", texts(page, R.id.order_state_des,
                R.id.order_store_name, R.id.order_No, R.id.order_need_pay_money, R.id.order_use_coupon_money,
                R.id.order_refund_state, R.id.goto_refund, R.id.order_third_in));
        assertTrue(Orders.shown(page.findViewById(R.id.order_goods_recyclerView)).contains("绿茶"));

        copies(page, "NO2");
        // the refund failed: its progress, and the platform steps in
        click(page, R.id.order_goto_refund);
        // With the refund failed, the refund button opens the refund-goods progress page for this
        // order id.
        assertEquals("o2", Views.started(tggNewRefundGoodsDetailActivity.class.getName())
                .getStringExtra("order_id"));
        // q() turns single quotes into double quotes, so the replace targets the JSON text. The
        // reload that follows the intervention then sees third_in 1 and relabels the button.
        api.reply("customOrderDetail", order.replace("\"third_in\":0", "\"third_in\":1"));
        click(page, R.id.order_third_in);
        assertEquals("o2", api.last("customRefundOrderUp").get("order_id"));
        assertEquals("平台已介入", toast());
        assertEquals("平台已介入", texts(page, R.id.order_third_in));
        // Once the platform has stepped in, a second tap only toasts and sends nothing new.
        click(page, R.id.order_third_in);
        assertEquals("平台已介入，请耐心等待~", toast());
    }

    @Test
    public void customOrderNewLayoutShowsItselfAndPays() {
        // order_status 0 is awaiting payment. Empty remarks show a no-remark label, and the goods
        // row's refund_status "1" shows as waiting for the seller.
        api.reply("customOrderDetail", q("{'rsp_code':1,'order_status':0,'shop_name':'茶铺',")
                + q("'goods_list':[{'id':'og1','goods_id':'g1','goods_name':'绿茶','unit_price':'50',")
                + q("'buy_num':2,'refund_status':'1'}],'order_money':'100','pay_money':'100','order_no':'NO3',")
                + q("'shop_coupon_money':'0','score_money':'0.00','remarks':''}"))
                .reply("customShopCheckPay", q("{'rsp_code':1,'wxpay':1,'zfbpay':0}"))
                .reply("customPayOrder", q("{'rsp_code':1,'payStr':'alipay-order'}"));
        PageManager.openOrderDetails(RuntimeEnvironment.getApplication(), "o3");
        tggNewCustomShopOrderDetailActivity page = Orders.opened(tggNewCustomShopOrderDetailActivity.class);

        assertEquals("等待买家付款 需付款 ¥100 茶铺 无备注 NO3", texts(page, R.id.order_state_des,
                R.id.order_need_pay_money_title, R.id.order_need_pay_money, R.id.order_store_name, R.id.order_remark,
                R.id.order_No));
        assertTrue(Orders.shown(page.findViewById(R.id.order_goods_recyclerView)).containsAll(List.of("绿茶", "¥50", "X2", "待卖家处理")));

        copies(page, "NO3");
        // pay: the ways the shop takes (WeChat only), then the billing stand-in (unpaid)
        click(page, R.id.order_goto_pay);
        api.idle();
        // customShopCheckPay enables WeChat only, so the dialog's first and only way is WeChat,
        // and picking it sends pay_type 1.
        assertEquals("微信支付", shadowOf(Views.dialog()).getItems()[0].toString());
        Orders.pick(0);
        assertEquals("o3 1", Views.params(api.last("customPayOrder"), "order_id", "pay_type"));
        api.reply("customCancelOrder", OK);
        click(page, R.id.order_cancle_order);
        confirmDialog();
        assertEquals("订单已取消", toast());
    }

    @Test
    public void editARefundRequest() {
        // The true flag opens the refund page in edit mode, prefilled from REFUND.
        PageManager.openModifyRefund(RuntimeEnvironment.getApplication(), "o1", true);
        tggNewApplyRefundActivity page = Orders.opened(tggNewApplyRefundActivity.class);
        assertEquals("绿茶 凭证不清晰 50 茶叶受潮", texts(page, R.id.order_goods_title, R.id.order_reject_reason,
                R.id.order_refund_money, R.id.et_refund_remark));
        assertEquals("退货退款 售中已收货 质量问题", chosen(page, R.id.order_choose_service) + " "
                + chosen(page, R.id.order_goods_status_select) + " " + chosen(page, R.id.order_refund_reason_select));

        click(page, R.id.goto_submit);
        // The submit sends the prefilled values unchanged: type 2, cargo status 3, reason r2,
        // money 50 and the stored description.
        assertEquals("o1 2 3 r2 50 茶叶受潮", params(api.last("refundEdit"), "order_id", "refund_type", "cargo_status_id",
                "reason_id", "refund_money", "describe"));
        // The success toast and finish only happen once queued work has run.
        api.idle();
        assertEquals("修改退款信息成功", toast());
        assertTrue(page.isFinishing());
    }

    @Test
    public void applyForARefundFieldByField() {
        // a goods row of a shipped order without a refund, on the order's details page
        api.reply("customOrderDetail", q("{'rsp_code':1,'order_status':2,'goods_list':[{'id':'og1','goods_name':'绿茶',")
                + q("'unit_price':'50','buy_num':1}]}"));
        PageManager.openOrderDetails(RuntimeEnvironment.getApplication(), "o4");
        tggNewCustomShopOrderDetailActivity order = Orders.opened(tggNewCustomShopOrderDetailActivity.class);
        Views.clickText(Orders.item(order.findViewById(R.id.order_goods_recyclerView), "绿茶"), "申请退款");
        tggNewApplyRefundActivity page = Orders.opened(tggNewApplyRefundActivity.class);
        assertEquals("og1", api.last("getRefundShipping").get("order_goods_id"));
        // The suggested amount 55.00 is the goods money 50 plus the allowed shipping 5 from
        // getRefundShipping, and the freight line shows ￥5.
        assertEquals("绿茶 55.00 ￥5", texts(page, R.id.order_goods_title, R.id.order_refund_money, R.id.tv_freight));

        // Validation runs in a fixed order: cargo status, then reason (which needs a status
        // first), then amount, then a 2-150 character note, then a picture when the reason needs
        // one.
        submitSays(page, "请选择货物状态");
        click(page, R.id.order_refund_reason_select);
        assertEquals("请先选择货物状态", toast());
        click(page, R.id.order_goods_status_select);
        pick(1);
        submitSays(page, "请选择退款原因");
        click(page, R.id.order_refund_reason_select);
        // Picking the second cargo status sends cargo_status_id "2" to the reason request.
        assertEquals("2", api.last("getNewRefundReason").get("cargo_status_id"));
        pick(1);
        type(page, R.id.order_refund_money, "");
        submitSays(page, "请输入退款金额");
        type(page, R.id.order_refund_money, "40");
        type(page, R.id.et_refund_remark, "坏");
        // "坏" is one character, below the two-character minimum.
        submitSays(page, "请填写退款说明（2-150字）");
        type(page, R.id.et_refund_remark, "茶叶受潮");
        // Reason r2 needs a voucher, so the submit stops here and applyRefund is never sent.
        submitSays(page, "请上传图片");
        assertNull(api.last("applyRefund"));

        // a reason that needs no picture: the request goes
        click(page, R.id.order_refund_reason_select);
        // Switching to r1, which needs no picture, lets the request go.
        pick(0);
        click(page, R.id.goto_submit);
        // The row id og1 is sent as order_id. The typed 40 replaces the 55.00 suggestion, and
        // include_freight is 1.
        assertEquals("og1 2 2 r1 40 1", params(api.last("applyRefund"), "order_id", "refund_type", "cargo_status_id",
                "reason_id", "refund_money", "include_freight"));
        api.idle();
        assertEquals("申请退款成功", toast());
    }

    @Test
    public void refundProgressPagesShowTheRefundAndItsSteps() {
        // Type 1 opens the plain refund-progress page. Its state reads as rejected, and the steps
        // follow refund_log's order.
        PageManager.openRefundProgress(RuntimeEnvironment.getApplication(), "o1", 1);
        tggNewRefundDetailActivity refund = Orders.opened(tggNewRefundDetailActivity.class);
        assertEquals("o1", api.last("getNewRefundOrderInfo").get("order_id"));
        assertEquals("拒绝/待买家修改 凭证不清晰 绿茶 撤销申请", texts(refund, R.id.refund_state_title, R.id.refund_state_des,
                R.id.order_goods_title, R.id.refund_action_button));
        List<String> steps = Orders.shown(refund.findViewById(R.id.refund_progress_recyclerView));
        assertEquals(List.of("卖家拒绝", "买家申请退款"), steps);

        // Type 3 opens the return-goods progress page. It shows the shop's return address, the
        // reason, the money and the refund id from REFUND.
        PageManager.openAfterSaleProgress(RuntimeEnvironment.getApplication(), "o2", 3);
        tggNewRefundGoodsDetailActivity goods = Orders.opened(tggNewRefundGoodsDetailActivity.class);
        assertTrue(Orders.shown(goods.findViewById(R.id.mytitlebar)).contains("退款退货详情"));
        assertEquals("李四 139 杭州龙井路8号 质量问题 ¥50 RF1", texts(goods, R.id.address_name, R.id.address_phone,
                R.id.address_info, R.id.order_refund_reason, R.id.order_refund_money, R.id.order_refund_No));

        // the request withdrawn
        api.reply("refundCancel", OK);
        click(goods, R.id.refund_action_button);
        confirmDialog();
        // Cancelling sends the id passed to PageManager ("o2"), not the refund id, and the page
        // finishes.
        assertEquals("o2", api.last("refundCancel").get("order_id"));
        assertEquals("已撤销申请", toast());
        assertTrue(goods.isFinishing());
    }

    @Test
    public void returnLogisticsNeedsCompanyAndNumber() {
        api.reply("alibbGetLogisticCompanyList", q("{'rsp_code':1,'list':[{'companyNo':'SF','companyName':'顺丰'}]}"))
                .reply("alibbReturnGoods", OK);
        // The order is built in memory and handed to PageManager, so no order-detail reply is
        // needed.
        tggOrderGoodsInfoEntity goods = new tggOrderGoodsInfoEntity();
        goods.setGoods_name("绿茶");
        goods.setBuy_num(1);
        tggAliOrderInfoEntity order = new tggAliOrderInfoEntity();
        order.setGoods_list(List.of(goods));
        PageManager.openLiveReturnGoods(RuntimeEnvironment.getApplication(), "r1", order);
        tggFillRefundLogisticsInfoActivity page = Orders.opened(tggFillRefundLogisticsInfoActivity.class);
        assertEquals("绿茶 X1", texts(page, R.id.order_goods_title, R.id.order_goods_num));

        // The mail number is checked before the company.
        submitSays(page, "请填写物流单号");
        type(page, R.id.refund_logistics_Mo, "SF123");
        submitSays(page, "请选择物流公司");
        click(page, R.id.refund_logistics_company);
        // Picking the only company shows its name, and its companyNo "SF" is sent as company_id.
        pick(0);
        assertEquals("顺丰", chosen(page, R.id.refund_logistics_company));
        type(page, R.id.refund_logistics_sender_remark, "已寄出");
        click(page, R.id.goto_submit);
        assertEquals("r1 SF SF123 已寄出", params(api.last("alibbReturnGoods"), "refund_id", "company_id", "mail_no", "remark"));
        api.idle();
        assertEquals("物流信息已提交", toast());
        assertTrue(page.isFinishing());
    }
}
