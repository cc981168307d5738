/*
 * Drives the home activity through Robolectric against canned API replies. setUp loads an app
 * config whose index holds a header, an eye module and a two-entry sector_category, and the first
 * tab then shows the new-style home fragment with two category feeds. Each test must call
 * openHomeTab first, because it assigns activity, which feedList then reads to reach the feed
 * fragments through three nested child fragment managers. The tests check the shown text, the
 * commodityList request parameters, what survives recreation, the click through to commodity
 * details, and the empty-list text.
 */
package com.jaldelio.app.homePage;

import static com.jaldelio.app.Views.opened;
import static com.jaldelio.app.homePage.HomeTestViews.itemWith;
import static com.jaldelio.app.homePage.HomeTestViews.shownText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.commonlib.manager.AppConfigManager;
import com.jaldelio.app.ApiRule;
import com.jaldelio.app.R;
import com.jaldelio.app.Views;
import com.jaldelio.app.tggHomeActivity;
import com.jaldelio.app.ui.newHomePage.tggHomePageNewFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** New-style home page in the home shell's first tab (tggHomePageControlFragment), its category feeds, goods from a feed. */
@RunWith(RobolectricTestRunner.class)
public class NewHomePageTest {

    /**
     * The sector_category extend_data has two entries (pages 5 and 6), which is why feedList
     * expects the ViewPager adapter to count exactly 2. module_extends is itself a JSON string,
     * hence the doubled escaping.
     */
    static final String CONFIG = "{\"rsp_code\":1,\"footer\":[{\"name\":\"首页\",\"type\":1}],\"appcfg\":{\"is_category\":1},\"index\":[{\"module_type\":\"header\"},"
            + "{\"module_type\":\"eye\",\"extend_data\":[{\"name\":\"淘宝\",\"type\":\"native\",\"page\":\"TbPage\"}]},"
            + "{\"module_type\":\"sector_category\",\"module_extends\":\"{\\\"high_color\\\":\\\"#FF0000\\\"}\",\"extend_data\":["
            + "{\"page\":\"5\",\"name\":\"精选\",\"sub_name\":\"猜你喜欢\"},{\"page\":\"6\",\"name\":\"9.9包邮\",\"sub_name\":\"超值\"}]}]}";

    @Rule
    public ApiRule api = new ApiRule();

    private FragmentActivity activity;

    @Before
    public void setUp() {
        // Replies are registered before requestAppConfig, so the config fetch and the feeds built
        // later all read canned data. Tests that change a feed register that endpoint again before
        // calling openHomeTab.
        api.reply("appcfg", CONFIG).reply("commodityClassify", HomePageTest.CLASSIFY).reply("commodityList", HomePageTest.GOODS);
        AppConfigManager.getInstance().requestAppConfig(null);
        // Lets the config request run to completion before any activity is built, so the first tab
        // is laid out from CONFIG.
        api.idle();
    }

    private View openHomeTab() {
        activity = Robolectric.buildActivity(tggHomeActivity.class, new Intent("/android/HomePage")).setup().get();
        // Three rounds of draining API work and advancing the main looper by 600 ms each let work
        // scheduled by one reply, and requests started by that work, both complete before the
        // views are read.
        for (int i = 0; i < 3; i++) {
            api.idle();
            ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        }
        return activity.findViewById(android.R.id.content);
    }

    private RecyclerView feedList(int index) {
        ViewPager feeds = activity.findViewById(R.id.myNewsViewPager);
        // The path is: the activity's first fragment, its first child, that child's first child,
        // then the feed at index among that fragment's children.
        Fragment feed = activity.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments().get(0)
                .getChildFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments().get(index);
        assertEquals(2, feeds.getAdapter().getCount());
        return feed.getView().findViewById(R.id.recyclerView);
    }

    @Test
    public void newHomePageShowsTabsModulesAndCategoryFeeds() {
        // Inserting a theme_list ahead of "list" in the classify reply adds a 专题 entry, which the
        // loop below expects among the shown tabs.
        api.reply("commodityClassify", HomePageTest.CLASSIFY.replace("\"list\"",
                "\"theme_list\":[{\"name\":\"专题\",\"url\":\"https://h5.example.com/t\"}],\"list\""));
        View root = openHomeTab();
        assertTrue(activity.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments().get(0)
                instanceof tggHomePageNewFragment);
        String shown = shownText(root);
        for (String text : new String[]{"精选", "专题", "女装", "男装", "淘宝", "猜你喜欢", "超值", "9.9包邮"}) {
            assertTrue(shown, shown.contains(text));
        }
        assertTrue(shownText(feedList(0)).contains("连衣裙"));
        // These are the parameters of the last commodityList request; extend_type 6 matches the
        // page of the second sector_category entry.
        assertEquals("6", api.last("commodityList").get("extend_type"));
        assertEquals("10", api.last("commodityList").get("page_size"));

        // recreated, as after a rotation: the theme and category tabs come back
        activity = Views.recreated(new Intent("/android/HomePage"));
        // Lets the recreated activity's requests reply before its text is read.
        api.idle();
        shown = shownText(activity.findViewById(android.R.id.content));
        assertTrue(shown, shown.contains("专题") && shown.contains("女装"));
    }

    @Test
    public void feedGoodsOpenCommodityDetails() {
        openHomeTab();
        itemWith(feedList(0), "连衣裙").performClick();
        // opened returns the intent the activity started for the details route, and its
        // commodity_id must be g1.
        Intent started = opened(activity, "/android/CommodityDetailsPage");
        assertEquals("g1", started.getStringExtra("commodity_id"));
    }

    @Test
    public void emptyFeedShowsNoData() {
        // Registered after setUp, so every commodityList request in this test gets an empty list,
        // and the second feed shows only the 暂无数据 placeholder.
        api.reply("commodityList", "{\"rsp_code\":1,\"list\":[]}");
        openHomeTab();
        assertEquals("[暂无数据]", Views.texts(feedList(1)).toString());
    }
}
