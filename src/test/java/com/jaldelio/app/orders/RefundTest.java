package com.jaldelio.app.orders;

import static com.jaldelio.app.orders.Orders.click;
import static com.jaldelio.app.orders.Orders.confirm;
import static com.jaldelio.app.orders.Orders.pick;
import static com.jaldelio.app.orders.Orders.texts;
import static com.jaldelio.app.orders.Orders.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jaldelio.app.ApiRule;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.customShop.tggOrderGoodsInfoEntity;
import com.jaldelio.app.entity.liveOrder.tggAliOrderInfoEntity;
import com.jaldelio.app.manager.PageManager;
import com.jaldelio.app.ui.liveOrder.newRefund.tggNewApplyRefundActivity;
import com.jaldelio.app.ui.liveOrder.newRefund.tggNewRefundDetailActivity;
import com.jaldelio.app.ui.liveOrder.newRefund.tggNewRefundGoodsDetailActivity;
import com.jaldelio.app.ui.liveOrder.tggFillRefundLogisticsInfoActivity;
import com.jaldelio.app.widget.tggItemButtonLayout;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

/** J44 refund apply / edit and its form checks, J45 refund progress pages, J46 return logistics. */
@RunWith(RobolectricTestRunner.class)
public class RefundTest {

    static final String REFUND = "{\"rsp_code\":1,\"order_goods\":{\"refund_type\":2,\"refund_status\":2,\"refund_shipping\":\"0\","
            + "\"last_log\":{\"message\":\"凭证不清晰\"},\"goods_name\":\"高山绿茶\",\"sku_name\":\"250g\",\"price\":\"50\",\"num\":1},"
            + "\"refund\":{\"id\":\"RF1\",\"refund_money\":\"50\",\"describe\":\"茶叶受潮\",\"cargo_desc\":\"售中已收货\","
            + "\"reason_desc\":\"质量问题\",\"cargo_status\":\"3\",\"reason_id\":\"r2\",\"createtime\":\"2024-05-03\"},"
            + "\"shop\":{\"shop_man\":\"李四\",\"shop_tel\":\"139\",\"shop_city\":\"杭州\",\"shop_address\":\"龙井路8号\"},"
            + "\"refund_log\":[{\"status_desc\":\"卖家拒绝\"},{\"status_desc\":\"买家申请退款\"}]}";

    @Rule
    public ApiRule api = new ApiRule();

    @Before
    public void setUp() {
        ApiRule.login("{\"user_id\":\"u1\"}");
        api.reply("getNewRefundOrderInfo", REFUND)
                .reply("getRefundShipping", "{\"rsp_code\":1,\"allow\":true,\"shipping_money\":\"5\",\"order_goods_money\":\"50\"}")
                .reply("getNewRefundReason", "{\"rsp_code\":1,\"list\":[{\"id\":\"r1\",\"name\":\"不想要了\"},"
                        + "{\"id\":\"r2\",\"name\":\"质量问题\",\"needVoucher\":true}]}")
                .reply("applyRefund", "{\"rsp_code\":1}").reply("refundEdit", "{\"rsp_code\":1}");
    }

    private static void type(android.app.Activity page, int id, String text) {
        View field = page.findViewById(id);
        (field instanceof EditText ? (EditText) field : Orders.find(field, EditText.class)).setText(text);
    }

    @Test
    public void editARefundRequest() {
        PageManager.openModifyRefund(RuntimeEnvironment.getApplication(), "o1", true);
        tggNewApplyRefundActivity page = Orders.opened(tggNewApplyRefundActivity.class,
                "com.jaldelio.app.ui.liveOrder.newRefund.tggNewApplyRefundActivity");
        api.idle();
        assertEquals("o1", api.last("getNewRefundOrderInfo").get("order_id"));
        assertEquals("高山绿茶 凭证不清晰 50 茶叶受潮", texts(page, R.id.order_goods_title, R.id.order_reject_reason,
                R.id.order_refund_money, R.id.et_refund_remark));
        assertEquals("退货退款 售中已收货 质量问题", ((tggItemButtonLayout) page.findViewById(R.id.order_choose_service)).getContentStr()
                + " " + ((tggItemButtonLayout) page.findViewById(R.id.order_goods_status_select)).getContentStr()
                + " " + ((tggItemButtonLayout) page.findViewById(R.id.order_refund_reason_select)).getContentStr());

        click(page, R.id.goto_submit);
        Map<String, String> sent = api.last("refundEdit");
        assertEquals(List.of("o1", "2", "3", "r2", "50", "茶叶受潮"), List.of(sent.get("order_id"), sent.get("refund_type"),
                sent.get("cargo_status_id"), sent.get("reason_id"), sent.get("refund_money"), sent.get("describe")));
        api.idle();
        assertEquals("修改退款信息成功", toast());
        assertTrue(page.isFinishing());
    }

    @Test
    public void applyForARefundFieldByField() {
        tggOrderGoodsInfoEntity goods = new tggOrderGoodsInfoEntity();
        goods.setId("og1");
        goods.setGoods_name("高山绿茶");
        goods.setUnit_price("50");
        goods.setBuy_num(1);
        Intent intent = new Intent().putExtra("order_info", goods).putExtra("order_only_refund", false);
        tggNewApplyRefundActivity page = Robolectric.buildActivity(tggNewApplyRefundActivity.class, intent).setup().get();
        api.idle();
        assertEquals("og1", api.last("getRefundShipping").get("order_goods_id"));
        assertEquals("高山绿茶 55.00 ￥5", texts(page, R.id.order_goods_title, R.id.order_refund_money, R.id.tv_freight));

        click(page, R.id.goto_submit);
        assertEquals("请选择货物状态", toast());
        click(page, R.id.order_refund_reason_select);
        assertEquals("请先选择货物状态", toast());
        click(page, R.id.order_goods_status_select);
        pick(1);
        click(page, R.id.goto_submit);
        assertEquals("请选择退款原因", toast());
        click(page, R.id.order_refund_reason_select);
        assertEquals("2", api.last("getNewRefundReason").get("cargo_status_id"));
        pick(1);
        type(page, R.id.order_refund_money, "");
        click(page, R.id.goto_submit);
        assertEquals("请输入退款金额", toast());
        type(page, R.id.order_refund_money, "40");
        type(page, R.id.et_refund_remark, "坏");
        click(page, R.id.goto_submit);
        assertEquals("请填写退款说明（2-150字）", toast());
        type(page, R.id.et_refund_remark, "茶叶受潮");
        click(page, R.id.goto_submit);
        assertEquals("请上传图片", toast());
        assertNull(api.last("applyRefund"));

        // a reason that needs no picture: the request goes
        click(page, R.id.order_refund_reason_select);
        pick(0);
        click(page, R.id.goto_submit);
        Map<String, String> sent = api.last("applyRefund");
        assertEquals(List.of("og1", "2", "2", "r1", "40", "1"), List.of(sent.get("order_id"), sent.get("refund_type"),
                sent.get("cargo_status_id"), sent.get("reason_id"), sent.get("refund_money"), sent.get("include_freight")));
        api.idle();
        assertEquals("申请退款成功", toast());
    }

    @Test
    public void refundProgressPagesShowTheRefundAndItsSteps() {
        PageManager.openRefundProgress(RuntimeEnvironment.getApplication(), "o1", 1);
        tggNewRefundDetailActivity refund = Orders.opened(tggNewRefundDetailActivity.class,
                "com.jaldelio.app.ui.liveOrder.newRefund.tggNewRefundDetailActivity");
        api.idle();
        assertEquals("o1", api.last("getNewRefundOrderInfo").get("order_id"));
        assertEquals("拒绝/待买家修改 凭证不清晰 高山绿茶 撤销申请", texts(refund, R.id.refund_state_title, R.id.refund_state_des,
                R.id.order_goods_title, R.id.refund_action_button));
        List<String> steps = Orders.shown(refund.findViewById(R.id.refund_progress_recyclerView));
        assertEquals(List.of("卖家拒绝", "买家申请退款"), steps);

        PageManager.openAfterSaleProgress(RuntimeEnvironment.getApplication(), "o2", 3);
        tggNewRefundGoodsDetailActivity goods = Orders.opened(tggNewRefundGoodsDetailActivity.class,
                "com.jaldelio.app.ui.liveOrder.newRefund.tggNewRefundGoodsDetailActivity");
        api.idle();
        assertTrue(Orders.shown(goods.findViewById(R.id.mytitlebar)).contains("退款退货详情"));
        assertEquals("李四 139 杭州龙井路8号 质量问题 ¥50 RF1", texts(goods, R.id.address_name, R.id.address_phone,
                R.id.address_info, R.id.order_refund_reason, R.id.order_refund_money, R.id.order_refund_No));
        assertEquals(View.VISIBLE, goods.findViewById(R.id.order_refund_agreement).getVisibility());

        // the request withdrawn
        api.reply("refundCancel", "{\"rsp_code\":1}");
        click(goods, R.id.refund_action_button);
        confirm();
        assertEquals("o2", api.last("refundCancel").get("order_id"));
        assertEquals("已撤销申请", toast());
        assertTrue(goods.isFinishing());
    }

    @Test
    public void returnLogisticsNeedsCompanyAndNumber() {
        api.reply("alibbGetLogisticCompanyList", "{\"rsp_code\":1,\"list\":[{\"companyNo\":\"SF\",\"companyName\":\"顺丰\"}]}")
                .reply("alibbReturnGoods", "{\"rsp_code\":1}");
        tggOrderGoodsInfoEntity goods = new tggOrderGoodsInfoEntity();
        goods.setGoods_name("高山绿茶");
        goods.setBuy_num(1);
        tggAliOrderInfoEntity order = new tggAliOrderInfoEntity();
        order.setGoods_list(List.of(goods));
        PageManager.openLiveReturnGoods(RuntimeEnvironment.getApplication(), "r1", order);
        tggFillRefundLogisticsInfoActivity page = Orders.opened(tggFillRefundLogisticsInfoActivity.class,
                "com.jaldelio.app.ui.liveOrder.tggFillRefundLogisticsInfoActivity");
        assertEquals("高山绿茶 X1", texts(page, R.id.order_goods_title, R.id.order_goods_num));

        click(page, R.id.goto_submit);
        assertEquals("请填写物流单号", toast());
        type(page, R.id.refund_logistics_Mo, "SF123");
        click(page, R.id.goto_submit);
        assertEquals("请选择物流公司", toast());
        click(page, R.id.refund_logistics_company);
        pick(0);
        assertEquals("顺丰", ((tggItemButtonLayout) page.findViewById(R.id.refund_logistics_company)).getContentStr());
        type(page, R.id.refund_logistics_sender_remark, "已寄出");
        click(page, R.id.goto_submit);
        Map<String, String> sent = api.last("alibbReturnGoods");
        assertEquals("SF SF123 已寄出", sent.get("company_id") + " " + sent.get("mail_no") + " " + sent.get("remark"));
        api.idle();
        assertEquals("物流信息已提交", toast());
        assertTrue(page.isFinishing());
    }
}
