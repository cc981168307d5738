/*
 * Drives tggCommodityDetailsActivity under Robolectric with canned server replies. Each test
 * registers ApiRule replies and writes app-config switches first, then opens the page either from
 * the home goods list or through PageManager.openCommodityDetail. It then settles pending replies
 * and delayed steps before checking shown text, sent request parameters, toasts, dialogs, the
 * clipboard and started pages. The buy, share, favourite and exchange flows log a user in through
 * login(), while one test installs its own IUserManager, which tearDown replaces after every test.
 */
package com.jaldelio.app.homePage;

import static com.jaldelio.app.Views.opened;
import static com.jaldelio.app.Views.withText;
import static com.jaldelio.app.homePage.HomeTestViews.itemWith;
import static com.jaldelio.app.homePage.HomeTestViews.shownText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.commonlib.base.tggBaseAbActivity;
import com.commonlib.entity.UserEntity;
import com.commonlib.manager.AppConfigManager;
import com.commonlib.manager.UserManager;
import com.jaldelio.app.ApiRule;
import com.jaldelio.app.R;
import com.jaldelio.app.manager.PageManager;
import com.jaldelio.app.ui.homePage.activity.tggCommodityDetailsActivity;
import com.jaldelio.app.ui.homePage.activity.tggCommodityShareActivity;
import com.jaldelio.app.ui.homePage.activity.tggDzHomeTypeActivity;
import com.jaldelio.app.ui.tggGoodsDetailCommentListActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.concurrent.TimeUnit;

/** The goods details page (Taobao and JD items), its buy, share, favourite, exchange, more menu and comments. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h6000dp")
public class CommodityDetailsTest {

    /**
     * TB item reply with type 1: the tests expect coupon_price 59 and origin_price 99 as prices,
     * quan_price 40 in the coupon label and buy dialog, the two coupon times in the validity line,
     * and fan_price 3.5 as the reward on the share page.
     */
    static final String TB = "{\"rsp_code\":1,\"type\":1,\"title\":\"夏季连衣裙\",\"origin_price\":\"99\",\"coupon_price\":\"59\","
            + "\"fan_price\":\"3.5\",\"sales_num\":\"1200\",\"quan_price\":\"40\",\"coupon_start_time\":\"01-01\",\"coupon_end_time\":\"02-01\"}";
    /**
     * JD item reply without a type field; its two images give the counter "1/2", and the tests
     * expect its shop title and a "分享￥8" share label taken from fan_price.
     */
    static final String JD = "{\"rsp_code\":1,\"title\":\"机械键盘\",\"origin_price\":\"299\",\"coupon_price\":\"199\",\"fan_price\":\"8\","
            + "\"sales_num\":\"56\",\"quan_price\":\"100\",\"quan_link\":\"https://coupon.jd/q1\",\"shop_id\":\"88\",\"shop_title\":\"键盘旗舰店\","
            + "\"images\":[\"https://img/k1.jpg\",\"https://img/k2.jpg\"],\"detail_images\":[\"https://img/d1.jpg\"]}";

    @Rule
    public ApiRule api = new ApiRule();

    @After
    public void tearDown() {
        // buyWhenLoggedOutGoesToLoginAndAsksNothing installs its own IUserManager; this runs after
        // every test and passes null in its place.
        UserManager.getInstance().setUserManager(null);
    }

    private static void config(String appcfg) {
        // Saves the config straight into AppConfigManager without a request:
        // config("\"goods_detail_switch\":1") stores {"appcfg":{"goods_detail_switch":1}}.
        AppConfigManager.getInstance().saveAppConfig("{\"appcfg\":{" + appcfg + "}}");
    }

    private void settle() {
        // Three rounds, because a delivered reply can start further requests; each round also
        // advances the main looper by 3 seconds, longer than the 600 ms steps of Shell.settle.
        for (int i = 0; i < 3; i++) {
            api.idle();
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        }
    }

    private tggCommodityDetailsActivity open(Intent intent) {
        // setup() creates, starts and resumes the page, which sends its requests; settle then
        // answers them.
        tggCommodityDetailsActivity page = Robolectric.buildActivity(tggCommodityDetailsActivity.class, intent).setup().get();
        settle();
        return page;
    }

    /** The details page as PageManager opens it by goods id and platform (the link pages, orders). */
    private tggCommodityDetailsActivity openById(String id, int type) {
        // A plain Activity serves as the caller only so PageManager has something to start from;
        // the page is then built from the exact intent PageManager started, so its extras are the
        // ones real callers pass.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        PageManager.openCommodityDetail(from, id, type);
        return open(shadowOf(from).getNextStartedActivity());
    }

    private tggCommodityDetailsActivity openJd() {
        // Type 3 with id "j1" makes the page ask commodityDetailsJD, whose reply must be queued
        // before the page opens.
        api.reply("commodityDetailsJD", JD);
        return openById("j1", 3);
    }

    private static String shown(Activity page) {
        return shownText(page.findViewById(android.R.id.content));
    }

    private static void tap(Activity page, String text) {
        View view = withText(page.findViewById(android.R.id.content), text);
        assertNotNull(text, view);
        view.performClick();
    }

    private static String clip() {
        // Reads the first item of the primary clip; with nothing copied, getPrimaryClip returns
        // null and this throws, failing the test.
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    private static void login() {
        // The share tests expect the invite code ABC at the end of the copy text.
        ApiRule.login("{\"user_id\":\"7\",\"invite_code\":\"ABC\",\"exch_status\":\"1\"}");
    }

    @Test
    public void taobaoItemFromTheHomeGoodsListShowsItsDetailsFromTheServer() {
        // The home goods list is built from HomePageTest's fixtures, so tapping the row titled
        // "衬衫" opens the details of goods id g2, as the commodity_id check below shows.
        api.reply("appcfg", HomePageTest.CONFIG).reply("commodityClassify", HomePageTest.CLASSIFY)
                .reply("commodityList", HomePageTest.GOODS).reply("bottomNotice", HomePageTest.NOTICE);
        AppConfigManager.getInstance().requestAppConfig(null);
        api.idle();
        tggDzHomeTypeActivity home = Robolectric.buildActivity(tggDzHomeTypeActivity.class).setup().get();
        settle();
        itemWith((RecyclerView) home.findViewById(R.id.recyclerView), "衬衫").performClick();
        // The intent the list started is kept and later used to build the details page itself.
        Intent intent = opened(home, "/android/CommodityDetailsPage");

        // Both switches are saved after the list page is open but before the details page is
        // built; the price-history row expected below comes from the getHistoryContent reply.
        config("\"goodsinfo_his_price_switch\":1,\"goods_detail_switch\":1");
        // TB.substring(1) drops TB's opening brace, so the video fields are prepended inside the
        // same JSON object.
        api.reply("commodityDetailsTB", "{\"is_video\":1,\"video_link\":\"http://127.0.0.1:1/v.mp4\"," + TB.substring(1))
                .reply("getTaobaoGoodsImages", "{\"rsp_code\":1,\"images\":[\"//img/a.jpg\",\"//img/b.jpg\"],\"shop_id\":\"s1\","
                        + "\"shop_title\":\"连衣裙小店\",\"shop_url\":\"s1\",\"dsrScore\":\"4.8\",\"serviceScore\":\"4.7\",\"shipScore\":\"4.9\"}")
                .reply("getHistoryContent", "{\"rsp_code\":1,\"sales_record\":[{\"date\":\"01-01\",\"price\":\"69\"}]}")
                .reply("getListGoodsLikes", "{\"rsp_code\":1,\"list\":[{\"origin_id\":\"l1\",\"title\":\"半身裙\",\"type\":1,\"final_price\":\"19\"}]}")
                .reply("getCommentIntroduce", "{\"rsp_code\":1,\"totalCount\":12}")
                .reply("isCollect", "{\"rsp_code\":1,\"is_collect\":0}");
        tggCommodityDetailsActivity page = open(intent);
        String shown = shown(page);
        for (String text : new String[]{"1/4", "夏季连衣裙", "￥59", "￥99", "40元优惠券", "使用期限：01-01 - 02-01",
                "连衣裙小店", "宝贝描述 4.8  卖家服务 4.7  物流服务 4.9", "01-01  ￥69", "宝贝评价(12)", "猜你喜欢", "半身裙", "首页", "收藏"}) {
            assertTrue(text + " in " + shown, shown.contains(text));
        }
        // The details request is keyed by the tapped goods id, and the likes request by the item
        // type 1.
        assertEquals("g2", api.last("commodityDetailsTB").get("commodity_id"));
        assertEquals("1", api.last("getListGoodsLikes").get("type"));
        // the video is the head's first page: a tap plays it, a long press saves it
        View video = ((ViewGroup) ((ViewGroup) page.findViewById(R.id.myAdsVp)).getChildAt(0)).getChildAt(0);
        video.performClick();
        assertEquals("http://127.0.0.1:1/v.mp4", shadowOf(page).getNextStartedActivity().getDataString());
        video.performLongClick();
        assertEquals("开始下载视频", ShadowToast.getTextOfLatestToast());

        tap(page, "复制");
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        assertEquals("夏季连衣裙", clip());
    }

    @Test
    public void jdItemByIdShowsItsPicturesShopAndDetailPictures() {
        // Only the detail switch is on, so no price-history request is made, which the null check
        // below confirms.
        config("\"goods_detail_switch\":1");
        tggCommodityDetailsActivity page = openJd();
        String shown = shown(page);
        for (String text : new String[]{"1/2", "机械键盘", "￥199", "100元优惠券", "键盘旗舰店", "商品详情", "分享￥8"}) {
            assertTrue(text + " in " + shown, shown.contains(text));
        }
        assertEquals("j1", api.last("commodityDetailsJD").get("commodity_id"));
        RecyclerView list = page.findViewById(R.id.goods_like_recyclerView);
        assertEquals(908, list.getAdapter().getItemViewType(8));
        assertNull(api.last("getHistoryContent"));
        // the bottom "home" button (R.id.commodity_details_home) goes to the home page
        tap(page, "首页");
        opened(page, "/android/HomePage");
    }

    @Test
    public void failedDetailRequestShowsTheErrorPage() {
        // No commodityDetailsTB reply is registered for this id, and the test expects the loading
        // layout to stay visible with its network-error text; its close button then finishes the
        // page.
        tggCommodityDetailsActivity page = openById("g9", 1);
        assertEquals(View.VISIBLE, page.findViewById(R.id.layout_loading).getVisibility());
        assertTrue(shown(page).contains("网络连接失败"));
        page.findViewById(R.id.loading_toolbar_close_back).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void buyWhenLoggedOutGoesToLoginAndAsksNothing() {
        // This IUserManager reports every login as failed and routes toLoginPage to
        // PageManager.goLoginPage, so tapping buy must end on the login route without asking for
        // getTaobaoUrl.
        UserManager.getInstance().setUserManager(new UserManager.IUserManager() {
            public boolean onLogin(tggBaseAbActivity activity, UserEntity user) {
                return false;
            }

            public void clearUserData() {
            }

            public void onActivityCreate(tggBaseAbActivity activity) {
            }

            public void toLoginPage(Context context) {
                PageManager.goLoginPage(context);
            }

            public void refreshUserInfo() {
            }
        });
        api.reply("commodityDetailsTB", TB);
        tggCommodityDetailsActivity page = openById("g1", 1);
        page.findViewById(R.id.commodity_details_buy_earn).performClick();
        settle();
        assertNull(api.last("getTaobaoUrl"));
        opened(page, "/android/LoginPage");
    }

    @Test
    public void taobaoBuyAsksForTheCouponLinkAndHandsItToTaobao() {
        // Replies for checkBeian (need_beian 0) and getTaobaoUrl are queued for the buy tap; the
        // coupon dialog's message names the 40 from quan_price.
        login();
        api.reply("commodityDetailsTB", TB).reply("checkBeian", "{\"rsp_code\":1,\"need_beian\":0}")
                .reply("getTaobaoUrl", "{\"rsp_code\":1,\"coupon_click_url\":\"https://uland.taobao.com/c1\",\"tbk_pwd\":\"￥T1￥\"}");
        tggCommodityDetailsActivity page = openById("g1", 1);
        page.findViewById(R.id.commodity_details_buy_earn).performClick();
        api.idle();
        AlertDialog coupon = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(coupon).getMessage().toString().contains("领取40元优惠券"));
        assertEquals("g1", api.last("getTaobaoUrl").get("commodity_id"));
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // Baichuan (the Taobao SDK) is a stand-in here: the coupon link reaches it, and it answers as not available
        assertEquals("淘宝服务不可用", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void jdBuyOpensTheCouponLinkInTheWebPageOrSaysTheConversionFailed() {
        // Three cases in a row, each on a freshly opened page: a converted link opens H5Page with
        // it as h5_url; an empty rsp_data gives a toast and starts nothing; and with detail_style
        // 99 the original-price button opens a product page built from id j1 rather than the
        // converted link.
        login();
        api.reply("getJingdongUrl", "{\"rsp_code\":1,\"rsp_data\":\"https://u.jd.com/c1\"}");
        tggCommodityDetailsActivity page = openJd();
        page.findViewById(R.id.commodity_details_buy_earn).performClick();
        settle();
        Map<String, String> asked = api.last("getJingdongUrl");
        assertEquals("j1", asked.get("commodity_id"));
        Intent web = opened(page, "/android/H5Page");
        assertEquals("https://u.jd.com/c1", web.getStringExtra("h5_url"));

        api.reply("getJingdongUrl", "{\"rsp_code\":1,\"rsp_data\":\"\"}");
        page = openJd();
        page.findViewById(R.id.commodity_details_buy_earn).performClick();
        settle();
        assertEquals("转链失败", ShadowToast.getTextOfLatestToast());
        // getNextStartedActivity is null here, so the failed conversion started no page at all.
        assertNull(shadowOf(page).getNextStartedActivity());

        // detail_style 99 with exchange_switch "1" splits the buy area into original-price and
        // discount buttons, which are found by their labels.
        config("\"detail_style\":99,\"exchange_switch\":\"1\"");
        api.reply("getJingdongUrl", "{\"rsp_code\":1,\"rsp_data\":\"https://u.jd.com/c1\"}");
        page = openJd();
        tap(page, "原价买");
        settle();
        assertEquals("https://item.m.jd.com/product/j1.html", shadowOf(page).getNextStartedActivity().getStringExtra("h5_url"));
    }

    @Test
    public void shareBuildsTheShareContentAndTheSharePageCopiesIt() {
        login();
        // The template's tokens are replaced in order: worked through, the first becomes the title
        // 夏季连衣裙, the second a line break and the third the coupon price 59; the share page then
        // adds the tbk_pwd line and the invite-code line, giving the four-line text checked below.
        config("\"taobao_share_diy\":\"#名称##换行#券后价￥#券后价#\"");
        api.reply("commodityDetailsTB", TB).reply("checkBeian", "{\"rsp_code\":1,\"need_beian\":0}")
                .reply("getTaobaoUrl", "{\"rsp_code\":1,\"coupon_click_url\":\"https://uland.taobao.com/c1\",\"tbk_pwd\":\"￥T1￥\"}");
        tggCommodityDetailsActivity page = openById("g1", 1);
        page.findViewById(R.id.commodity_details_share_earn).performClick();
        settle();
        // The share tap reuses getTaobaoUrl, marked with is_share "1", and then starts
        // tggCommodityShareActivity.
        assertEquals("1", api.last("getTaobaoUrl").get("is_share"));
        Intent started = shadowOf(page).getNextStartedActivity();
        assertEquals(tggCommodityShareActivity.class.getName(), started.getComponent().getClassName());

        // The share page is built from the started intent, so it receives what the details page
        // passed.
        tggCommodityShareActivity share = Robolectric.buildActivity(tggCommodityShareActivity.class, started).setup().get();
        String text = "夏季连衣裙\n券后价￥59\n淘口令：￥T1￥\n邀请码：ABC";
        assertEquals(text, ((TextView) share.findViewById(R.id.tv_share_copywriting)).getText().toString());
        assertTrue(shown(share).contains("您的奖励预计为：￥3.5"));
        share.findViewById(R.id.tv_share_copywriting_copy).performClick();
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        assertEquals(text, clip());
    }

    @Test
    public void jdShareCarriesTheOrderLink() {
        login();
        // Without a template, the JD copy text is the title, the rsp_data link on an order-link
        // line, and the invite code ABC.
        api.reply("getJingdongUrl", "{\"rsp_code\":1,\"rsp_data\":\"https://u.jd.com/s1\"}");
        tggCommodityDetailsActivity page = openJd();
        page.findViewById(R.id.commodity_details_share_earn).performClick();
        settle();
        tggCommodityShareActivity share = Robolectric.buildActivity(tggCommodityShareActivity.class,
                shadowOf(page).getNextStartedActivity()).setup().get();
        assertEquals("机械键盘\n下单链接：https://u.jd.com/s1\n邀请码：ABC",
                ((TextView) share.findViewById(R.id.tv_share_copywriting)).getText().toString());
    }

    @Test
    public void favouriteTogglesFromTheServersState() {
        login();
        // isCollect 1 marks the item as a favourite on open, shown in the 0xFFF15252 text colour;
        // each tap then sends collect with the opposite action (0 to remove, 1 to add) and type 3,
        // the platform type used to open the page.
        api.reply("isCollect", "{\"rsp_code\":1,\"is_collect\":1}").reply("collect", "{\"rsp_code\":1}");
        tggCommodityDetailsActivity page = openJd();
        TextView collect = page.findViewById(R.id.commodity_details_collect);
        assertEquals(0xFFF15252, collect.getCurrentTextColor());
        collect.performClick();
        api.idle();
        assertEquals("取消收藏", ShadowToast.getTextOfLatestToast());
        assertEquals("0", api.last("collect").get("action"));
        assertEquals("3", api.last("collect").get("type"));
        collect.performClick();
        api.idle();
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", api.last("collect").get("action"));

        // rsp_code 0 makes the collect call fail, which the page reports with a failure toast.
        api.reply("collect", "{\"rsp_code\":0,\"rsp_msg\":\"x\"}");
        collect.performClick();
        api.idle();
        assertEquals("收藏失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void exchangeWithDetailStyle99ExchangesThenBuysOrSaysTheInfoIsInvalid() {
        login();
        // With detail_style 99 and exchange on, the discount button shows coupon_price 59 and the
        // original-price button origin_price 99; the discount tap leads to exchInfo with
        // coupon_text 40 from quan_price, exchCoupon for g1 and a getTaobaoUrl request.
        config("\"detail_style\":99,\"exchange_switch\":\"1\"");
        api.reply("commodityDetailsTB", TB).reply("checkBeian", "{\"rsp_code\":1,\"need_beian\":0}")
                .reply("exchConfig", "{\"rsp_code\":1,\"config\":{\"exchange_must_pay\":\"0\",\"exchange_confirm_show\":\"0\"}}")
                .reply("exchInfo", "{\"rsp_code\":1,\"exchange_info\":{\"exchange_text\":\"兑换\",\"exchange_surplus\":\"100\"}}")
                .reply("exchCoupon", "{\"rsp_code\":1}");
        tggCommodityDetailsActivity page = openById("g1", 1);
        assertTrue(shown(page).contains("原价买￥99"));
        tap(page, "折扣买￥59");
        settle();
        assertEquals("40", api.last("exchInfo").get("coupon_text"));
        assertEquals("g1", api.last("exchCoupon").get("commodity_id"));
        assertNotNull(api.last("getTaobaoUrl"));

        // An exchInfo reply without exchange_info makes the exchange button end in an
        // invalid-config toast.
        api.reply("exchInfo", "{\"rsp_code\":1}");
        tap(page, "立即兑换");
        api.idle();
        assertEquals("配置信息无效", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void moreMenuItemsGoToTheirPagesThroughPageManager() {
        login();
        // With both switches on, the more menu has eight items with the fans entry at index 4;
        // index 1 leads to the search route.
        config("\"goodsinfo_function_menu_switch\":1,\"goodsinfo_function_fans_switch\":1");
        tggCommodityDetailsActivity page = openJd();
        page.findViewById(R.id.toolbar_open_more).performClick();
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(8, menu.getListView().getAdapter().getCount());
        assertEquals("粉丝", menu.getListView().getAdapter().getItem(4));
        shadowOf(menu).clickOnItem(1);
        opened(page, "/android/SearchPage");
        // The menu is opened again, and the newest dialog is used for the second choice.
        page.findViewById(R.id.toolbar_open_more).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(4);
        opened(page, "/android/NewFansPage");
    }

    @Test
    public void commentModuleOpensTheBuyersCommentsWhichCopyAComment() {
        // totalCount 2 sets the comment module's label; the list reply has one full comment (date,
        // skuStr, image) and one with only a name and text, plus one keyword with its count.
        api.reply("commodityDetailsTB", TB).reply("getCommentIntroduce", "{\"rsp_code\":1,\"totalCount\":2}")
                .reply("getGoodsCommentList", "{\"rsp_code\":1,\"comments\":[{\"name\":\"小美\",\"commentDate\":\"2024-03-01\","
                        + "\"skuStr\":\"红色\",\"hotComment\":\"面料很舒服\",\"images\":[\"img.cn/p1.jpg\"]},{\"name\":\"阿强\",\"hotComment\":\"一般\"}],"
                        + "\"keywords\":[{\"word\":\"舒服\",\"count\":\"8\"}]}");
        tggCommodityDetailsActivity page = openById("g1", 1);
        tap(page, "宝贝评价(2)");
        // The module starts the comment list with the goods id under ORIGIN_ID, which that page
        // sends as origin_id.
        Intent started = shadowOf(page).getNextStartedActivity();
        assertEquals("g1", started.getStringExtra("ORIGIN_ID"));

        tggGoodsDetailCommentListActivity comments = Robolectric.buildActivity(tggGoodsDetailCommentListActivity.class, started).setup().get();
        settle();
        assertEquals("g1", api.last("getGoodsCommentList").get("origin_id"));
        String shown = shown(comments);
        // Keywords show as word(count), and date and skuStr are joined by " | ".
        for (String text : new String[]{"全部评论", "舒服(8)", "小美", "2024-03-01 | 红色", "面料很舒服", "阿强", "一般"}) {
            assertTrue(text + " in " + shown, shown.contains(text));
        }
        // Its share action copies the first comment's hotComment to the clipboard.
        tap(comments, "分享");
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        assertEquals("面料很舒服", clip());
    }
}
