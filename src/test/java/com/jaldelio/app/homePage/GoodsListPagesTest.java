/*
 * Opens three list pages under Robolectric with canned ApiRule replies. These are the PDD compare
 * list, reached through a PDD goods' details page and its compare dialog; the flash-sale list,
 * both as a home-shell tab of type 16 and as a standalone fragment; and the crazy-buy page,
 * started by a route. The compare-list tests check the parameters sent for each page, including
 * the request_id carried from one reply into the next request, and the item counts for full and
 * empty replies.
 */
package com.jaldelio.app.homePage;

import static com.jaldelio.app.homePage.HomeTestViews.shownText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.commonlib.entity.common.tggRouteInfoBean;
import com.commonlib.manager.AppConfigManager;
import com.jaldelio.app.ApiRule;
import com.jaldelio.app.R;
import com.jaldelio.app.Views;
import com.jaldelio.app.tggHomeActivity;
import com.jaldelio.app.manager.PageManager;
import com.jaldelio.app.ui.activities.tggPddGoodsListActivity;
import com.jaldelio.app.ui.homePage.activity.tggCommodityDetailsActivity;
import com.jaldelio.app.ui.homePage.activity.tggCrazyBuyListActivity;
import com.jaldelio.app.ui.homePage.fragment.tggCrazyBuyListFragment;
import com.jaldelio.app.ui.homePage.fragment.tggTimeLimitBuyListFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;

/** PDD compare list (from a PDD goods' compare dialog; paged, empty), flash-sale tab (home shell tab type 16), crazy-buy page. */
@RunWith(RobolectricTestRunner.class)
public class GoodsListPagesTest {

    /**
     * One page of two type 4 goods whose request_id r1 the list must send back when it loads the
     * next page.
     */
    private static final String PDD_PAGE = "{\"rsp_code\":1,\"request_id\":\"r1\",\"list\":["
            + "{\"origin_id\":\"p1\",\"title\":\"抽纸\",\"coupon_price\":\"9.9\",\"origin_price\":\"19.9\",\"type\":4},"
            + "{\"origin_id\":\"p2\",\"title\":\"湿巾\",\"coupon_price\":\"5\",\"origin_price\":\"8\",\"type\":4}]}";

    @Rule
    public ApiRule api = new ApiRule();

    private FragmentActivity caller() {
        return Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /** The compare list as a PDD goods' details page opens it: its compare dialog (predict_status 1), "去比价". */
    private tggPddGoodsListActivity openPddList() {
        // predict_status 1 is the value with which the details page shows the compare dialog, and
        // goods_sign sign1 is passed on to the compare list's request.
        api.reply("commodityDetailsPDD", "{\"rsp_code\":1,\"title\":\"抽纸\",\"goods_sign\":\"sign1\",\"predict_status\":1}");
        FragmentActivity caller = caller();
        PageManager.openCommodityDetail(caller, "p9", 4);
        Activity details = Robolectric.buildActivity(tggCommodityDetailsActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        // The compare dialog is looked for only after the details reply is delivered.
        api.idle();
        AlertDialog compare = Views.dialog();
        assertEquals("拼多多比价", shadowOf(compare).getTitle().toString());
        assertEquals("去比价", compare.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        Views.click(compare.getButton(AlertDialog.BUTTON_POSITIVE));
        // The positive button starts the compare list; its intent is taken from the details page
        // and used to build the list page.
        Intent intent = shadowOf(details).getNextStartedActivity();
        tggPddGoodsListActivity activity = Robolectric.buildActivity(tggPddGoodsListActivity.class, intent).setup().get();
        // Delivers the first channel page and runs the UI work it posts, so callers get a filled
        // list.
        api.idle();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void pddCompareListShowsChannelGoodsPageByPage() {
        api.reply("getPddChannelGoodsList", PDD_PAGE);
        tggPddGoodsListActivity activity = openPddList();
        Map<String, String> first = api.last("getPddChannelGoodsList");
        assertEquals("1", first.get("page"));
        assertEquals("3", first.get("channel_type"));
        assertEquals("sign1", first.get("goods_sign"));
        // The first page sends an empty request_id and channel_type 3; the reply's r1 is sent only
        // from the second page on.
        assertEquals("", first.get("request_id"));
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        String shown = shownText(activity.findViewById(android.R.id.content));
        assertTrue(shown, shown.contains("相似商品") && shown.contains("抽纸") && shown.contains("湿巾"));
        assertEquals(2, list.getAdapter().getItemCount());

        // The second reply changes r1 to r2 and renames the first item, so the list grows from 2
        // to 4 items.
        api.reply("getPddChannelGoodsList", PDD_PAGE.replace("r1", "r2").replace("抽纸", "牙膏"));
        SmartRefreshLayout refresh = activity.findViewById(R.id.refreshLayout);
        refresh.autoLoadMore();
        api.idle();
        assertEquals("2", api.last("getPddChannelGoodsList").get("page"));
        assertEquals("r1", api.last("getPddChannelGoodsList").get("request_id"));
        assertEquals(4, list.getAdapter().getItemCount());
    }

    @Test
    public void pddCompareListWithoutGoodsShowsNoData() {
        api.reply("getPddChannelGoodsList", "{\"rsp_code\":1,\"list\":[]}");
        tggPddGoodsListActivity activity = openPddList();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // An empty list gives one adapter item, the no-data view.
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(shownText(list).contains("暂无数据"));
    }

    @Test
    public void flashSaleTabShowsItsTitleBarTabsAndPager() {
        // A config with only a type 16 footer tab makes the flash-sale list the shell's sole tab;
        // as a tab, it hides its back button but shows its title, sub-tabs and pager.
        api.reply("appcfg", "{\"rsp_code\":1,\"footer\":[{\"name\":\"秒杀\",\"type\":16}]}");
        AppConfigManager.getInstance().requestAppConfig(null);
        api.idle();
        FragmentActivity host = Robolectric.buildActivity(tggHomeActivity.class, new Intent("/android/HomePage")).setup().get();
        assertTrue(shownText(host.findViewById(R.id.rl_title_bar)).contains("限时秒杀"));
        assertEquals(View.GONE, host.findViewById(R.id.iv_back).getVisibility());
        assertEquals(View.VISIBLE, host.findViewById(R.id.two_tab_layout).getVisibility());
        assertEquals(View.VISIBLE, host.findViewById(R.id.view_pager).getVisibility());
    }

    @Test
    public void flashSaleAsPageGoesBack() {
        FragmentActivity host = caller();
        // Added on its own to a plain activity, the fragment's back button finishes the host.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tggTimeLimitBuyListFragment.newInstance(1)).commitNow();
        host.findViewById(R.id.iv_back).performClick();
        assertTrue(host.isFinishing());
    }

    @Test
    public void crazyBuyRouteOpensThePageWithItsList() {
        FragmentActivity caller = caller();
        // A native route named CrazyBuyPage becomes an intent with action "/android/CrazyBuyPage";
        // the page then holds tggCrazyBuyListFragment in fl_content and stays open.
        PageManager.goRoute(caller, new tggRouteInfoBean("native", "CrazyBuyPage", "", "", ""));
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals("/android/CrazyBuyPage", intent.getAction());
        Activity page = Robolectric.buildActivity(tggCrazyBuyListActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(((FragmentActivity) page).getSupportFragmentManager().findFragmentById(R.id.fl_content) instanceof tggCrazyBuyListFragment);
        assertFalse(page.isFinishing());
    }
}
