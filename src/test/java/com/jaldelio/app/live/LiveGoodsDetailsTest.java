/*
 * Tests the live goods detail page opened through PageManager.openBuyAgain with anchor1, goods g1
 * and a listed GoodsInfoBean, backed by an alibbGoodsDetails reply with two colour specs: 红 with
 * 10 on sale and 蓝 with none. chooseAndConfirm opens the spec panel from a given button and taps a
 * spec by its label. The tests cover buying after picking a spec and a quantity, adding a spec to
 * the cart, and a refused out-of-stock spec that a later pick in the same group replaces. The
 * activity is launched again in open() before each test, so each one starts with no spec chosen.
 */
package com.jaldelio.app.live;

import static com.jaldelio.app.Views.click;
import static com.jaldelio.app.live.LivePages.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.commonlib.entity.live.tggLiveGoodsTypeListEntity;
import com.commonlib.util.JsonUtils;
import com.jaldelio.app.ApiRule;
import com.jaldelio.app.R;
import com.jaldelio.app.Views;
import com.jaldelio.app.entity.liveOrder.tggCommGoodsInfoBean;
import com.jaldelio.app.manager.PageManager;
import com.jaldelio.app.ui.liveOrder.tggLiveGoodsDetailsActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** A live goods item: spec and quantity, add to cart, buy. */
@RunWith(RobolectricTestRunner.class)
public class LiveGoodsDetailsTest {

    @Rule
    public ApiRule api = new ApiRule();

    private tggLiveGoodsDetailsActivity activity;

    @Before
    public void open() {
        // Only sp-red has stock; sp-blue's amountOnSale of 0 drives the out-of-stock test. Both
        // specs share the attribute name 颜色, so they form one group.
        api.reply("alibbGoodsDetails", "{\"rsp_code\":1,\"subject\":\"Green Tea\",\"salePrice\":\"19.9\",\"soldOut\":\"120\","
                + "\"unit\":\"件\",\"status\":1,\"skuInfos\":["
                + "{\"specId\":\"sp-red\",\"amountOnSale\":10,\"attributes\":[{\"attributeName\":\"颜色\",\"attributeValue\":\"红\"}]},"
                + "{\"specId\":\"sp-blue\",\"amountOnSale\":0,\"attributes\":[{\"attributeName\":\"颜色\",\"attributeValue\":\"蓝\"}]}]}");
        // The listed bean's id g1 is the id that later appears as goods_id in the order and as
        // sku_id in the cart request.
        tggLiveGoodsTypeListEntity.GoodsInfoBean listed = JsonUtils.fromJson("{\"id\":\"g1\",\"subject\":\"Tea\",\"image\":\"http://127.0.0.1/tea.png\"}",
                tggLiveGoodsTypeListEntity.GoodsInfoBean.class);
        // The 2 passed here matches the from_type the tests expect in the details request and in
        // the order intent.
        PageManager.openBuyAgain(RuntimeEnvironment.getApplication(), "anchor1", "g1", 2, 1, listed);
        activity = Views.launch(Views.started());
    }

    /**
     * Presses the given button to open the spec panel and taps the spec; it does not press the
     * confirm button, so callers do that themselves.
     */
    private void chooseAndConfirm(int button, String spec) {
        click(activity.findViewById(button));
        click(activity.findViewById(R.id.layout_goods_model_part), spec);
    }

    @Test
    public void pickSpecAndQuantityThenBuy() {
        List<String> texts = LivePages.texts(activity);
        // 已售120件 joins soldOut with unit, and 请选择：颜色 names the attribute still to be picked.
        assertTrue(texts.toString(), texts.containsAll(List.of("Green Tea", "19.9", "已售120件", "请选择：颜色")));
        assertEquals(View.GONE, activity.findViewById(R.id.llController).getVisibility()); // its one picture is no video
        assertEquals("2", api.last("alibbGoodsDetails").get("from_type"));
        activity.findViewById(R.id.commodity_details_name).performLongClick();
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        click(activity.findViewById(R.id.bt_goto_buy));
        // Confirming before any spec is picked is refused with 请选择商品属性, and the spec can still be
        // tapped afterwards.
        click(activity.findViewById(R.id.bt_goods_model_sure));
        assertEquals("请选择商品属性", ShadowToast.getTextOfLatestToast());
        click(activity.findViewById(R.id.layout_goods_model_part), "红");
        // One tap on + raises the quantity from 1 to 2, which is the quantity found in the order
        // bean.
        click(activity.findViewById(R.id.num_add_view), "+");
        assertEquals("已选择：红", ((TextView) activity.findViewById(R.id.goods_select_spec)).getText().toString());

        String orderPage = "com.jaldelio.app.ui.liveOrder.tggSureOrderCustomActivity";
        Views.routable(orderPage);
        click(activity.findViewById(R.id.bt_goods_model_sure));
        // The order page is matched by the class name in the started intent, and the details page
        // finishes once it has started it.
        Intent order = shadowOf(activity).getNextStartedActivity();
        assertEquals(orderPage, order.getComponent().getClassName());
        assertEquals(2, order.getIntExtra("from_type", 0));
        tggCommGoodsInfoBean goods = (tggCommGoodsInfoBean) order.getSerializableExtra("order_goods_info");
        assertEquals(List.of("g1", "anchor1", "sp-red", 2),
                List.of(goods.getGoods_id(), goods.getAnchor_id(), goods.getSpecId(), goods.getQuantity()));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void addTheChosenSpecToTheCart() {
        api.reply("liveCartAdd", "{\"rsp_code\":1}");
        chooseAndConfirm(R.id.goto_goods_add_to_cart, "红");
        click(activity.findViewById(R.id.bt_goods_model_sure));
        // The cart request maps the listed id to sku_id, the spec to extra_info and the anchor to
        // activity_id; buy_num stays 1 because the quantity is not changed here.
        assertEquals(Map.of("custom_shop_id", "1", "sku_id", "g1", "extra_info", "sp-red", "activity_id", "anchor1",
                "buy_num", "1", "type", "2"), api.last("liveCartAdd"));
        assertEquals("已加入购物车", ShadowToast.getTextOfLatestToast());
        // After a successful add the spec panel is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.layout_goods_model_part).getVisibility());
    }

    @Test
    public void aSpecOutOfStockSaysSoAndAnotherPickInItsGroupReplacesIt() {
        chooseAndConfirm(R.id.goods_select_spec, "红");
        // 蓝 has no stock, so picking it shows a toast and 库存0件; tapping 红 again within the same 颜色
        // group replaces it, and the order carries sp-red.
        click(activity.findViewById(R.id.layout_goods_model_part), "蓝");
        assertEquals("这个规格没有库存哦", ShadowToast.getTextOfLatestToast());
        assertEquals("库存0件", ((TextView) activity.findViewById(R.id.goods_stock)).getText().toString());

        click(activity.findViewById(R.id.layout_goods_model_part), "红");
        assertEquals("已选择：红", ((TextView) activity.findViewById(R.id.goods_select_spec)).getText().toString());
        Views.routable("com.jaldelio.app.ui.liveOrder.tggSureOrderCustomActivity");
        click(activity.findViewById(R.id.bt_goods_model_sure));
        tggCommGoodsInfoBean goods = (tggCommGoodsInfoBean) shadowOf(activity).getNextStartedActivity()
                .getSerializableExtra("order_goods_info");
        assertEquals("sp-red", goods.getSpecId());
    }
}
