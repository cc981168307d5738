/*
 * Drives the classic home page under Robolectric with canned API replies. setUp registers answers
 * for the config, category, goods, notice and advert calls, then loads the app config once. Each
 * test opens the home activity and lets settle deliver replies and run delayed work. It then
 * checks the shown texts, view visibility, the parameters of the last request to an API and the
 * page a click opens. ApiRule.login decides whether the bottom notice is requested and shown.
 * NewHomePageTest also uses CLASSIFY and GOODS.
 */
package com.jaldelio.app.homePage;

import static com.jaldelio.app.Views.firstVisible;
import static com.jaldelio.app.Views.opened;
import static com.jaldelio.app.homePage.HomeTestViews.itemWith;
import static com.jaldelio.app.homePage.HomeTestViews.shownText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.commonlib.manager.AppConfigManager;
import com.commonlib.manager.tggSPManager;
import com.commonlib.widget.ShipImageViewPager;
import com.jaldelio.app.ApiRule;
import com.jaldelio.app.R;
import com.jaldelio.app.tggHomeActivity;
import com.jaldelio.app.ui.homePage.activity.tggDzHomeTypeActivity;
import com.jaldelio.app.ui.homePage.tggHomePageFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Classic home page (the home shell's first tab tggHomePageControlFragment, or tggDzHomeTypeActivity). */
@RunWith(RobolectricTestRunner.class)
public class HomePageTest {

    /**
     * Two category entries, and both titles must appear among the shown texts of the home page.
     */
    static final String CLASSIFY = "{\"rsp_code\":1,\"list\":[{\"id\":\"11\",\"title\":\"女装\"},{\"id\":\"12\",\"title\":\"男装\"}]}";
    /**
     * Two goods, g1 and g2. goodsItemOpensCommodityDetailsWithItsId clicks the second by its title
     * and expects g2 as commodity_id, and NewHomePageTest clicks the first.
     */
    static final String GOODS = "{\"rsp_code\":1,\"sector_info\":{\"native_list_type\":2},\"list\":["
            + "{\"origin_id\":\"g1\",\"title\":\"连衣裙\",\"coupon_price\":\"59.9\",\"origin_price\":\"99\",\"quan_price\":\"40\",\"type\":1},"
            + "{\"origin_id\":\"g2\",\"title\":\"衬衫\",\"coupon_price\":\"29\",\"origin_price\":\"39\",\"type\":1}]}";
    /**
     * The updatetime and the first partner_extends end_time, joined, give the value that closing
     * the notice stores: "t1" + "e1" = "t1e1".
     */
    static final String NOTICE = "{\"rsp_code\":1,\"title\":\"新人专享\",\"updatetime\":\"t1\",\"partner_extends\":[{\"content\":\"今日上新\",\"end_time\":\"e1\"}]}";
    /**
     * The hash h1 is what a later config request sends back. The focus module has two entries, so
     * the banner adapter holds 2 pages. Both eye entry names must be shown, and the goods module's
     * extend_type 3 is sent with the goods request.
     */
    static final String CONFIG = "{\"rsp_code\":1,\"hash\":\"h1\",\"footer\":[{\"name\":\"首页\",\"type\":1}],\"appcfg\":{\"is_category\":1,\"float_advert_type\":1},\"index\":["
            + "{\"module_type\":\"header\",\"extend_data\":[{\"name\":\"签到\",\"type\":\"native\",\"page\":\"SignPage\"}]},"
            + "{\"module_type\":\"focus\",\"extend_data\":[{\"type\":\"native\",\"page\":\"FeaturePage\",\"focus_color\":\"#FF0000\"},{\"type\":\"native\",\"page\":\"FeaturePage\"}]},"
            + "{\"module_type\":\"eye\",\"extend_data\":[{\"name\":\"淘宝\",\"type\":\"native\",\"page\":\"TbPage\"},{\"name\":\"京东\",\"type\":\"native\",\"page\":\"JdPage\"}]},"
            + "{\"module_type\":\"goods\",\"extend_type\":\"3\",\"margin\":10}]}";

    @Rule
    public ApiRule api = new ApiRule();

    @Before
    public void setUp() {
        // Replies are keyed by API name and can be chained. getAdvertInfo answers with a native
        // FeaturePage, which the small ad opens when clicked.
        api.reply("appcfg", CONFIG).reply("commodityClassify", CLASSIFY).reply("commodityList", GOODS)
                .reply("bottomNotice", NOTICE)
                .reply("getAdvertInfo", "{\"rsp_code\":1,\"type\":\"native\",\"page\":\"FeaturePage\",\"title\":\"活动\"}");
        // The config is requested and answered before any activity opens, so the home page starts
        // with these modules already loaded.
        AppConfigManager.getInstance().requestAppConfig(null);
        api.idle();
    }

    private FragmentActivity openClassicHome() {
        // The HomePage route action opens the home shell on its first tab.
        FragmentActivity activity = Robolectric.buildActivity(tggHomeActivity.class, new Intent("/android/HomePage")).setup().get();
        settle();
        return activity;
    }

    /** Replies delivered, the 500 ms delayed notice/login check run, views laid out. */
    private void settle() {
        // Three rounds of reply delivery plus 600 ms of main-looper time each. Requests made after
        // a reply, or after the 500 ms delayed check, are answered in a later round.
        for (int i = 0; i < 3; i++) {
            api.idle();
            ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        }
    }

    private RecyclerView goodsList(FragmentActivity activity) {
        return activity.findViewById(R.id.recyclerView);
    }

    @Test
    public void classicHomeShowsCategoryTabsBannerAdAndGoods() {
        // Logged in, so the bottom notice is requested and shown and the login bar stays hidden.
        ApiRule.login("{\"user_id\":\"7\"}");
        FragmentActivity activity = openClassicHome();
        View root = activity.findViewById(android.R.id.content);
        String shown = shownText(root);
        for (String text : new String[]{"精选", "女装", "男装", "淘宝", "京东", "连衣裙", "衬衫", "新人专享"}) {
            assertTrue(shown, shown.contains(text));
        }
        // The first visible ShipImageViewPager is the focus banner. Its inner ViewPager holds the
        // two focus entries from CONFIG.
        ShipImageViewPager banner = firstVisible(root, ShipImageViewPager.class);
        assertEquals(2, firstVisible(banner, ViewPager.class).getAdapter().getCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_small_ad).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.home_search_left).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.view_to_login).getVisibility());
        // The goods request carries the goods module's extend_type and page 1. The notice request
        // carries type 1.
        assertEquals("3", api.last("commodityList").get("extend_type"));
        assertEquals("1", api.last("commodityList").get("page"));
        assertEquals("1", api.last("bottomNotice").get("type"));
        assertNotNull(api.last("commodityClassify"));

        // The small ad follows the getAdvertInfo reply to FeaturePage.
        activity.findViewById(R.id.iv_small_ad).performClick();
        opened(activity, "/android/FeaturePage");
    }

    @Test
    public void goodsItemOpensCommodityDetailsWithItsId() {
        FragmentActivity activity = openClassicHome();
        // itemWith only looks at children the RecyclerView has laid out, so the item has to be on
        // screen after settle.
        itemWith(goodsList(activity), "衬衫").performClick();
        Intent started = opened(activity, "/android/CommodityDetailsPage");
        assertEquals("g2", started.getStringExtra("commodity_id"));
    }

    @Test
    public void closedBottomNoticeStaysClosed() {
        ApiRule.login("{\"user_id\":\"7\"}");
        FragmentActivity activity = openClassicHome();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bottom_notice_layout).getVisibility());
        // Closing hides the layout at once and stores the notice's key, so the same notice stays
        // hidden later.
        activity.findViewById(R.id.bottom_notice_close).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.bottom_notice_layout).getVisibility());
        assertEquals("t1e1", tggSPManager.getInstance().getString(tggHomePageFragment.BOTTOM_NOTICE_HIDE_TIME_KEY, ""));

        // A second classic home page, built without the route intent, asks for the notice again.
        // It finds the stored "t1e1" and keeps the layout gone.
        tggDzHomeTypeActivity again = Robolectric.buildActivity(tggDzHomeTypeActivity.class).setup().get();
        settle();
        assertNotNull(api.last("bottomNotice"));
        assertEquals(View.GONE, again.findViewById(R.id.bottom_notice_layout).getVisibility());
    }

    @Test
    public void notLoggedInShowsTheLoginBarAndNoNotice() {
        FragmentActivity activity = openClassicHome();
        // Without a login no bottomNotice request is made at all, so last returns null.
        assertNull(api.last("bottomNotice"));
        assertEquals(View.GONE, activity.findViewById(R.id.bottom_notice_layout).getVisibility());
        View toLogin = activity.findViewById(R.id.view_to_login);
        assertEquals(View.VISIBLE, toLogin.getVisibility());
        toLogin.performClick();
        opened(activity, "/android/LoginPage");
    }

    @Test
    public void homeTabPullToRefreshReloadsConfigAndGoods() {
        FragmentActivity activity = openClassicHome();
        // The first tab's first child fragment must be the classic fragment that owns the refresh
        // layout.
        assertTrue(activity.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments().get(0) instanceof tggHomePageFragment);
        // New replies are registered before refreshing, so the refresh receives "风衣" in place of
        // "衬衫" and the hash h2.
        api.reply("commodityList", GOODS.replace("衬衫", "风衣"));
        api.reply("appcfg", CONFIG.replace("h1", "h2"));
        SmartRefreshLayout refresh = activity.findViewById(R.id.refreshLayout);
        // autoRefresh returns true when it starts a refresh, and settle then delivers the new
        // replies.
        assertTrue(refresh.autoRefresh());
        settle();
        // The refresh sends the stored hash h1 and afterwards holds h2 from the reply.
        assertEquals("h1", api.last("appcfg").get("hash"));
        assertEquals("h2", AppConfigManager.getInstance().getAppConfig().getHash());
        assertNotNull(itemWith(goodsList(activity), "风衣"));
        // The old title is gone, so the refreshed goods replace the list rather than being
        // appended.
        assertFalse(shownText(activity.findViewById(android.R.id.content)).contains("衬衫"));
    }
}
