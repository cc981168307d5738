/*
 * Tests the custom-shop goods details activity under Robolectric. setUp logs in as an agent with
 * boutique b1 and queues replies for the details, store config, coupon list and store info, and
 * open starts the page through PageManager, builds it from the captured intent and delivers the
 * replies. Tests then drive the spec panel, buying, the cart, coupons, putting goods on and off
 * the shelf and sharing, checking request parameters, toasts and started intents. GOODS is the
 * shared details reply; tests edit it with string replacement and queue it again before an action
 * that reloads the details.
 */
package com.jaldelio.app.customShop;

import static com.jaldelio.app.Views.click;
import static com.jaldelio.app.Views.dialog;
import static com.jaldelio.app.Views.params;
import static com.jaldelio.app.Views.started;
import static com.jaldelio.app.Views.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.commonlib.manager.UserManager;
import com.commonlib.util.JsonUtils;
import com.jaldelio.app.ApiRule;
import com.jaldelio.app.R;
import com.jaldelio.app.Views;
import com.jaldelio.app.entity.tggMyShopItemEntity;
import com.jaldelio.app.entity.liveOrder.tggCommGoodsInfoBean;
import com.jaldelio.app.manager.PageManager;
import com.jaldelio.app.ui.customShop.activity.tggCustomShopGoodsDetailsActivity;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A custom-shop goods item: spec panel, buy, cart, coupons; my boutique shelf and sharing. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailsTest {

    /**
     * Two specs: sp1 (250g, stock 10) and sp2 (500g, stock 0), used for the out-of-stock case.
     * boutique_is_show 0 puts the goods off the shelf, shop_id s9 is sent with the coupon and
     * store-info requests, and soldOut 35 with unit 件 gives "已售35件".
     */
    static final String GOODS = "{\"rsp_code\":1,\"subject\":\"高山绿茶\",\"salePrice\":\"99.00\",\"referencePrice\":\"129.00\","
            + "\"soldOut\":\"35\",\"unit\":\"件\",\"status\":1,\"shelf\":1,\"amountOnSale\":\"50\",\"shop_id\":\"s9\","
            + "\"shop_name\":\"茶山小铺\",\"commission\":\"5\",\"earn\":\"3\",\"boutique_is_show\":0,\"skuInfos\":["
            + "{\"specId\":\"sp1\",\"salePrice\":\"99\",\"stock\":10,\"amountOnSale\":10,\"attributes\":[{\"attributeName\":\"规格\",\"attributeValue\":\"250g\"}]},"
            + "{\"specId\":\"sp2\",\"salePrice\":\"180\",\"stock\":0,\"amountOnSale\":0,\"attributes\":[{\"attributeName\":\"规格\",\"attributeValue\":\"500g\"}]}]}";

    @Rule
    public ApiRule api = new ApiRule();

    @Before
    public void setUp() {
        // boutique_id b1 comes back as parent_id when the mini program is shared.
        ApiRule.login("{\"agent_level\":1,\"invite_code\":\"ABC\",\"boutique_id\":\"b1\"}");
        // boutique_goodsprice_max 30 is the markup cap checked when putting goods on the shelf,
        // and the single coupon gives "共1张".
        api.reply("customShopGoodsDetails", GOODS)
                .reply("customStoreCfg", "{\"rsp_code\":1,\"boutique_status\":2,\"boutique_goodsprice_max\":30}")
                .reply("customCouponList", "{\"rsp_code\":1,\"list\":[{\"id\":\"c1\",\"money\":\"10\"}]}")
                .reply("customShopStoreInfo", "{\"rsp_code\":1,\"list\":[{\"goods_id\":\"x1\",\"goods_name\":\"龙井\"}]}");
    }

    /** The details page as the featured page opens it (PageManager), its replies delivered. */
    private tggCustomShopGoodsDetailsActivity open(int fromType) {
        // The route is checked on the intent, so a change in PageManager's target fails here
        // instead of opening a different page. In these tests fromType 2 opens the goods as shared
        // goods, without shelf buttons.
        Application app = RuntimeEnvironment.getApplication();
        PageManager.goCustomShopGoodsDetail(app, "g1", "a7", fromType);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals("/android/CustomShopGoodsDetailsPage", intent.getAction());
        tggCustomShopGoodsDetailsActivity page = Robolectric.buildActivity(tggCustomShopGoodsDetailsActivity.class, intent)
                .setup().get();
        api.idle();
        return page;
    }

    /**
     * Index 0 is the 250g spec with stock; index 1 is the 500g spec with none.
     */
    private static void pickSpec(Activity page, int index) {
        click(((TagFlowLayout) page.findViewById(R.id.flowLayout1)).getChildAt(index));
    }

    /**
     * Idles because confirming may send the cart request.
     */
    private void confirmSpecs(Activity page) {
        click(page.findViewById(R.id.bt_goods_model_sure));
        api.idle();
    }

    @Test
    public void goodsShowAndBuyCartAndCouponSendTheirRequests() throws Exception {
        tggCustomShopGoodsDetailsActivity page = open(0);

        // The details request carries the goods id; the coupon and store-info requests use the
        // shop id taken from that reply.
        assertEquals("g1", api.last("customShopGoodsDetails").get("goods_id"));
        assertEquals("s9", api.last("customCouponList").get("shop_id"));
        assertEquals("s9", api.last("customShopStoreInfo").get("shop_id"));
        assertEquals("高山绿茶 已售35件 茶山小铺 共1张 请选择：规格", texts(page, R.id.commodity_details_name,
                R.id.commodity_details_sellnum, R.id.store_name, R.id.tv_coupon_num, R.id.goods_select_spec));

        // opened with the shop's listed item first: its one picture is no video
        Application app = RuntimeEnvironment.getApplication();
        // The overload taking a shop list item opens the page with that item first; a single
        // picture leaves the video controller hidden.
        PageManager.goCustomShopGoodsDetail(app, "g1",
                JsonUtils.fromJson("{\"image\":\"http://127.0.0.1/tea.png\"}", tggMyShopItemEntity.class));
        Activity listed = Robolectric.buildActivity(tggCustomShopGoodsDetailsActivity.class, shadowOf(app).getNextStartedActivity())
                .setup().get();
        assertEquals(View.GONE, listed.findViewById(R.id.llController).getVisibility());

        // buy: the spec panel, then the order-confirm page with the chosen spec
        Views.routable("com.jaldelio.app.ui.liveOrder.tggSureOrderCustomActivity");
        click(page.findViewById(R.id.layout_buy_brokerage));
        assertEquals(View.VISIBLE, page.findViewById(R.id.layout_goods_model_part).getVisibility());
        pickSpec(page, 0);
        assertEquals("已选择：250g", texts(page, R.id.goods_select_spec));
        confirmSpecs(page);
        Intent order = started(page, "com.jaldelio.app.ui.liveOrder.tggSureOrderCustomActivity");
        tggCommGoodsInfoBean goods = (tggCommGoodsInfoBean) order.getSerializableExtra("order_goods_info");
        // The order carries goods g1, spec sp1 and quantity 1, and the panel closes once the order
        // page is started.
        assertEquals("g1 sp1 1", goods.getGoods_id() + " " + goods.getSpecId() + " " + goods.getQuantity());
        assertEquals(0, order.getIntExtra("upgrade_goods", -1));
        assertEquals(View.GONE, page.findViewById(R.id.layout_goods_model_part).getVisibility());

        // add to cart with the same spec
        api.reply("liveCartAdd", "{\"rsp_code\":1}");
        click(page.findViewById(R.id.goto_goods_add_to_cart));
        confirmSpecs(page);
        // The cart request sends custom_shop_id 3, the chosen sku and the goods id as extra_info.
        assertEquals("3 g1 sp1", params(api.last("liveCartAdd"), "custom_shop_id", "sku_id", "extra_info"));
        assertEquals("已加入购物车", ShadowToast.getTextOfLatestToast());

        // coupons: the list, then the one chosen is received
        api.reply("customGetCoupon", "{\"rsp_code\":1}");
        click(page.findViewById(R.id.layout_goods_get_coupon));
        api.idle();
        // Item 0 of the coupon dialog is coupon c1, the only one listed.
        shadowOf(dialog()).clickOnItem(0);
        api.idle();
        assertEquals("c1", api.last("customGetCoupon").get("coupon_id"));
        assertEquals("已领取", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loggedOutTheGoodsShowAndBuyingAsksForLogin() {
        // Logged out, the goods still load, but the shelf button is hidden and buying opens the
        // login page.
        UserManager.getInstance().logout();
        tggCustomShopGoodsDetailsActivity page = open(0);
        assertEquals("高山绿茶 分享", texts(page, R.id.commodity_details_name, R.id.tv_share_des));
        assertEquals(View.GONE, page.findViewById(R.id.goto_goods_putaway).getVisibility());
        click(page.findViewById(R.id.layout_buy_brokerage));
        Views.opened(page, "/android/LoginPage");
    }

    @Test
    public void specPanelWantsASpecWithStock() {
        tggCustomShopGoodsDetailsActivity page = open(0);
        click(page.findViewById(R.id.layout_buy_brokerage));

        // Confirming with no spec picked only toasts and leaves the panel open.
        confirmSpecs(page);
        assertEquals("请选择商品属性", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, page.findViewById(R.id.layout_goods_model_part).getVisibility());

        // Picking a spec with no stock toasts and shows "库存0件".
        pickSpec(page, 1);
        assertEquals("这个规格没有库存哦", ShadowToast.getTextOfLatestToast());
        assertEquals("库存0件", texts(page, R.id.goods_stock));

        // back closes the panel, not the page
        page.onBackPressed();
        assertEquals(View.GONE, page.findViewById(R.id.layout_goods_model_part).getVisibility());
    }

    @Test
    public void goodsWithoutSpecsGoStraightToTheCart() {
        // The greedy pattern replaces everything from skuInfos to the end of the reply, leaving an
        // empty spec list.
        api.reply("customShopGoodsDetails", GOODS.replaceFirst("\"skuInfos\":\\[.*\\]\\}$", "\"skuInfos\":[]}"));
        tggCustomShopGoodsDetailsActivity page = open(0);
        assertEquals(View.GONE, page.findViewById(R.id.layout_goods_select_spec).getVisibility());

        // A failed cart reply shows its rsp_msg as the toast, and with no spec the extra_info
        // parameter is empty.
        api.reply("liveCartAdd", "{\"rsp_code\":0,\"rsp_msg\":\"库存不足\"}");
        click(page.findViewById(R.id.goto_goods_add_to_cart));
        confirmSpecs(page);

        assertEquals("", api.last("liveCartAdd").get("extra_info"));
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void goodsGoOnAndOffMyShelfAndShare() throws Exception {
        tggCustomShopGoodsDetailsActivity page = open(0);
        assertEquals(View.VISIBLE, page.findViewById(R.id.goto_goods_putaway).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.layout_share_brokerage).getVisibility());

        // put away: the markup may not pass the shop's maximum
        api.reply("customAdjustPrice", "{\"rsp_code\":1}");
        click(page.findViewById(R.id.goto_goods_putaway));
        EditText markup = Views.all(dialog().getWindow().getDecorView(), EditText.class).get(0);
        // 50 is over the cap of 30, so no request is sent; 5 is then accepted.
        markup.setText("50");
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("加价金额不能超过30元", ShadowToast.getTextOfLatestToast());
        assertNull(api.last("customAdjustPrice"));
        markup.setText("5");
        // Queued before confirming so the details reloaded after success show the goods on the
        // shelf.
        api.reply("customShopGoodsDetails", GOODS.replace("\"boutique_is_show\":0", "\"boutique_is_show\":1"));
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        api.idle();
        // original_price is the top-level salePrice 99.00, and is_on_sale 1 puts the goods on the
        // shelf.
        assertEquals("g1 5 99.00 1", params(api.last("customAdjustPrice"), "goods_id", "boutique_price", "original_price", "is_on_sale"));
        assertEquals("上架成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, page.findViewById(R.id.goto_goods_soldOut).getVisibility());

        // on the shelf, share: the poster saved, the mini program shared (no WeChat here)
        api.reply("customSharePic", "{\"rsp_code\":1,\"lists\":\"" + Screens.pictureUrl() + "\"}")
                .reply("customShareMini", "{\"rsp_code\":1,\"title\":\"高山绿茶\",\"miniId\":\"gh_1\"}");
        click(page.findViewById(R.id.layout_share_brokerage));
        // Item 4 saves the poster; the test waits until the save toast appears.
        shadowOf(dialog()).clickOnItem(4);
        api.idle();
        assertEquals("3 0 g1", params(api.last("customSharePic"), "type", "is_self", "goods_id"));
        Screens.await(() -> "保存本地成功".equals(ShadowToast.getTextOfLatestToast()));
        click(page.findViewById(R.id.layout_share_brokerage));
        // Item 0 shares the mini program; with no WeChat on the device it ends in the "service
        // unavailable" toast.
        shadowOf(dialog()).clickOnItem(0);
        api.idle();
        assertEquals("b1", api.last("customShareMini").get("parent_id"));
        assertEquals("分享服务不可用", ShadowToast.getTextOfLatestToast());

        // take off the shelf, after confirming
        api.reply("customShopGoodsDetails", GOODS);
        click(page.findViewById(R.id.goto_goods_soldOut));
        assertEquals("确定下架该商品吗？", shadowOf(dialog()).getTitle().toString());
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        api.idle();
        assertEquals("0", api.last("customAdjustPrice").get("is_on_sale"));
        assertEquals("下架成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, page.findViewById(R.id.goto_goods_putaway).getVisibility());
    }

    @Test
    public void posterMissingOrSharedGoodsTakeTheirOwnWay() {
        // An empty lists value means no poster, so item 1 ends in "海报不存在".
        api.reply("customSharePic", "{\"rsp_code\":1,\"lists\":\"\"}")
                .reply("customStoreCfg", "{\"rsp_code\":1,\"boutique_status\":2,\"boutique_goodsprice_max\":30}")
                .reply("customShopGoodsDetails", GOODS.replace("\"boutique_is_show\":0", "\"boutique_is_show\":1"));
        tggCustomShopGoodsDetailsActivity page = open(0);
        click(page.findViewById(R.id.layout_share_brokerage));
        shadowOf(dialog()).clickOnItem(1);
        api.idle();
        assertEquals("海报不存在", ShadowToast.getTextOfLatestToast());

        // goods opened from a share: no shelf buttons; sharing shares the live mini program
        api.reply("getLiveShareInfo", "{\"rsp_code\":1,\"miniId\":\"gh_2\"}");
        // Goods opened from a share hide both shelf buttons, and sharing fetches the live share
        // info instead.
        tggCustomShopGoodsDetailsActivity shared = open(2);
        assertEquals(View.GONE, shared.findViewById(R.id.goto_goods_putaway).getVisibility());
        assertEquals(View.GONE, shared.findViewById(R.id.goto_goods_soldOut).getVisibility());
        click(shared.findViewById(R.id.layout_share_brokerage));
        api.idle();
        assertNotNull(api.last("getLiveShareInfo"));
        assertEquals("分享服务不可用", ShadowToast.getTextOfLatestToast());
    }
}
