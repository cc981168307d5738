/*
 * Robolectric tests for the custom shop's sale pages: the pre-sale and limited-time sale lists,
 * the seckill sessions, the group-buy list, the user's group-buy orders and one group's detail.
 * Most pages open through open, which runs a PageManager call on the application, takes the intent
 * it started, builds that activity and delivers the registered replies. The group detail is built
 * directly from an explicit intent by openGroup. Activity settings written to tggSPManager before
 * a page opens supply its top pictures and rule text. The main looper is moved ahead in time to
 * fire the search delay and the group countdown.
 */
package com.jaldelio.app.customShop;

import static com.jaldelio.app.Views.click;
import static com.jaldelio.app.Views.shown;
import static com.jaldelio.app.Views.started;
import static com.jaldelio.app.Views.texts;
import static com.jaldelio.app.customShop.Screens.laidOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.commonlib.entity.common.tggRouteInfoBean;
import com.commonlib.manager.tggSPManager;
import com.commonlib.widget.TitleBar;
import com.flyco.tablayout.SlidingTabLayout;
import com.jaldelio.app.ApiRule;
import com.jaldelio.app.R;
import com.jaldelio.app.Views;
import com.jaldelio.app.manager.PageManager;
import com.jaldelio.app.ui.customShop.activity.CSGroupDetailActivity;
import com.jaldelio.app.ui.customShop.activity.CSSecKillActivity;
import com.jaldelio.app.ui.customShop.activity.CustomShopGroupActivity;
import com.jaldelio.app.ui.customShop.activity.CustomShopPreLimitActivity;
import com.jaldelio.app.ui.customShop.activity.CustomShopPreSaleActivity;
import com.jaldelio.app.ui.customShop.activity.MyCSGroupActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

/** Pre-sale and limited-time sale, seckill, group buy, my group buys and a group's progress. */
@RunWith(RobolectricTestRunner.class)
public class SalePagesTest {

    /**
     * Two top-background URLs and the group rule HTML. The tests write these under the settings
     * key before opening, and the pages show them as image tags and as the help content.
     */
    private static final String SETTINGS = "{\"shop_presale_top_bg\":\"http://127.0.0.1/presale.png\","
            + "\"shop_limittimesale_top_bg\":\"http://127.0.0.1/limit.png\",\"shop_group_rule\":\"<p>三人成团</p>\"}";

    @Rule
    public ApiRule api = new ApiRule();

    /** Opens the page that a PageManager call starts, its replies delivered. */
    private <T extends Activity> T open(Consumer<Application> pageManagerCall, Class<T> page) {
        Application app = RuntimeEnvironment.getApplication();
        pageManagerCall.accept(app);
        // Takes the next intent the application started, which is the one the PageManager call
        // just sent.
        Intent intent = shadowOf(app).getNextStartedActivity();
        T activity = Robolectric.buildActivity(page, intent).setup().get();
        api.idle();
        return activity;
    }

    private static String title(Activity page) {
        // The page title is read from the title bar's title view.
        return ((TitleBar) page.findViewById(R.id.mytitlebar)).getTitleView().getText().toString();
    }

    @Test
    public void preSaleAndLimitSalePagesShowTheirTabsAndSearch() {
        // The key ends in the app's package name. It is written before the pages open so that they
        // read the settings as they set up.
        tggSPManager.getInstance().putString("cs_act_setting_json_com.jaldelio.app", SETTINGS);
        Activity preSale = open(PageManager::goPreSaleList, CustomShopPreSaleActivity.class);
        Activity limitSale = open(PageManager::goLimitSaleList, CustomShopPreLimitActivity.class);

        assertEquals("预售", title(preSale));
        assertEquals("http://127.0.0.1/presale.png", preSale.findViewById(R.id.iv_top_bg).getTag());
        assertEquals("http://127.0.0.1/limit.png", limitSale.findViewById(R.id.iv_top_bg).getTag());
        for (Activity page : Arrays.asList(preSale, limitSale)) {
            // Both pages show the same two tabs.
            assertEquals(Arrays.asList("已开抢", "未开抢"), shown(page.findViewById(R.id.tab_layout)));
            EditText search = page.findViewById(R.id.et_search);
            TextView cancel = page.findViewById(R.id.tv_cancle);
            search.setText("茶");
            // As soon as the field has text, the cancel label turns into 确定. Clicking it hides the
            // search view and clears the field.
            assertEquals("确定", cancel.getText().toString());
            click(cancel);
            assertEquals(View.GONE, page.findViewById(R.id.view_search).getVisibility());
            assertEquals("", search.getText().toString());
        }
    }

    @Test
    public void secKillPageShowsASessionTabEachOnTheActiveOne() {
        api.reply("seckill", "{\"rsp_code\":1,\"navlist\":[{\"hour\":\"08:00\",\"start_desc\":\"已开抢\",\"key\":\"8\"},"
                + "{\"hour\":\"10:00\",\"start_desc\":\"抢购中\",\"key\":\"10\",\"active\":1},"
                + "{\"hour\":\"12:00\",\"start_desc\":\"即将开始\",\"key\":\"12\"}]}");

        Activity page = open(PageManager::goSecKillPage, CSSecKillActivity.class);

        // The seckill page asks only for the session list, with page_size 1, while the home block
        // asks for 3.
        assertEquals("{keyword=, page=1, page_size=1}", api.last("seckill").toString());
        SlidingTabLayout tabs = page.findViewById(R.id.tablayout);
        assertEquals(3, ((ViewPager) page.findViewById(R.id.viewPager)).getAdapter().getCount());
        // There is one pager page per session, 3 in all. The current tab is index 1, the session
        // with active 1, not the first one.
        assertEquals(1, tabs.getCurrentTab());
        assertTrue(shown(tabs).toString(), shown(tabs).containsAll(Arrays.asList("10:00", "抢购中")));
    }

    @Test
    public void groupBuyPageListsGoodsSearchesAndOpensThem() throws Exception {
        tggSPManager.getInstance().putString("cs_act_setting_json_com.jaldelio.app", SETTINGS);
        api.reply("spell", "{\"rsp_code\":1,\"list\":[{\"id\":\"g1\"},{\"id\":\"g2\"},{\"id\":\"g3\"}]}");
        Activity page = open(PageManager::startGroupSaleList,
                CustomShopGroupActivity.class);
        RecyclerView list = page.findViewById(R.id.recyclerView);

        // The group-buy list sends type 1, while the home block's spell request sends type 2.
        assertEquals("{type=1, page=1, page_size=10, keyword=}", api.last("spell").toString());
        BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        assertEquals(3, adapter.getData().size());

        // search: a second after the last key, page 1 again with the keyword
        api.reply("spell", "{\"rsp_code\":1,\"list\":[{\"id\":\"g2\",\"goods_name\":\"拼团绿茶\",\"price\":\"79\","
                + "\"image\":\"http://127.0.0.1/g2.png\"}]}");
        ((EditText) page.findViewById(R.id.et_search)).setText("茶");
        // One second passes on the main looper before the search request goes out, and api.idle
        // then delivers its reply.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        api.idle();
        // A new keyword starts again from page 1.
        assertEquals("茶 1", api.last("spell").get("keyword") + " " + api.last("spell").get("page"));
        // The search reply replaces the three earlier items instead of being added to them.
        assertEquals(1, adapter.getData().size());

        RecyclerView shownList = laidOut(list);
        assertEquals(Arrays.asList("拼团绿茶", "¥79"), shown(shownList));
        assertEquals("http://127.0.0.1/g2.png", shownList.findViewById(R.id.iv_commodity_photo).getTag());
        // The last laid-out child is the g2 cell, and clicking it opens the goods details page.
        click(shownList.getChildAt(shownList.getChildCount() - 1));
        assertEquals("g2", started(page, "/android/CustomShopGoodsDetailsPage").getStringExtra("goods_id"));

        // the rules: the setting's text on the help page
        Views.routable("com.jaldelio.app.ui.tggHelperActivity");
        // The title bar's action image opens the help page with the rule HTML from the settings as
        // CONTENT.
        click(((TitleBar) page.findViewById(R.id.mytitlebar)).getImgAction());
        assertEquals("<p>三人成团</p>", started(page, "com.jaldelio.app.ui.tggHelperActivity").getStringExtra("CONTENT"));
    }

    @Test
    public void myGroupBuysListOrdersAndOpenOne() throws Exception {
        api.reply("groupOrderList", "{\"rsp_code\":1,\"list\":[{\"order_id\":\"o1\",\"group_status\":1},"
                + "{\"order_id\":\"o2\",\"group_status\":2}]}");
        // a mine-page menu's route, nobody logged in
        Activity page = open(context -> PageManager.goRoute(context, new tggRouteInfoBean("native", "MyCSGroupPage", null, null, null)),
                MyCSGroupActivity.class);

        // The page opens and asks for its orders even though nobody is logged in.
        assertEquals("我的拼团", title(page));
        // The first page of orders is requested, 10 per page.
        assertEquals("1 10", api.last("groupOrderList").get("page") + " " + api.last("groupOrderList").get("page_size"));
        RecyclerView list = laidOut(page.findViewById(R.id.recyclerView));
        List<TextView> orderButtons = Views.all(list, TextView.class);
        // Only the tv_order_info views are kept, one per order row, so the two orders give a count
        // of 2.
        orderButtons.removeIf(view -> view.getId() != R.id.tv_order_info);
        assertEquals(2, orderButtons.size());

        Views.routable("com.jaldelio.app.ui.liveOrder.newRefund.tggNewCustomShopOrderDetailActivity");
        // The second order's button opens the details of o2.
        click(orderButtons.get(1));
        assertEquals("o2", started(page, "com.jaldelio.app.ui.liveOrder.newRefund.tggNewCustomShopOrderDetailActivity")
                .getStringExtra("order_id"));
    }

    private CSGroupDetailActivity openGroup(String detail) {
        api.reply("groupOrderDetail", detail);
        // The order id travels under the extra key ORDER_ID, and the detail request sends it as
        // order_id.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CSGroupDetailActivity.class).putExtra("ORDER_ID", "o1");
        CSGroupDetailActivity page = Robolectric.buildActivity(CSGroupDetailActivity.class, intent).setup().get();
        api.idle();
        return page;
    }

    @Test
    public void groupDetailShowsMembersAndCountsDownToItsEnd() {
        // need_join_num 5 and has_join_num 2 leave 3 places. time_out is in milliseconds, so
        // 3600000 is one hour.
        CSGroupDetailActivity page = openGroup("{\"rsp_code\":1,\"goods_list\":[{\"goods_name\":\"高山绿茶\",\"price\":\"79\","
                + "\"original_price\":\"99\"}],\"user_list\":[{},{}],\"need_join_num\":5,\"has_join_num\":2,"
                + "\"group_status\":1,\"time_out\":3600000}");

        assertEquals("o1", api.last("groupOrderDetail").get("order_id"));
        assertEquals("高山绿茶 79 99", texts(page, R.id.tv_title, R.id.tv_final_price, R.id.tv_origin_price));
        // The member grid has need_join_num items (5), not one per user_list entry (2).
        assertEquals(5, ((RecyclerView) page.findViewById(R.id.rv_group)).getAdapter().getItemCount());
        // 5 needed minus 2 joined gives the 3 in "3人成团".
        assertEquals("3人成团，距结束还剩 ", texts(page, R.id.tv_group_left));
        // 3600000 ms is shown as 01:00:00.
        assertEquals("01:00:00", texts(page, R.id.tv_group_limit_time));

        // Moving on 3601 seconds takes the countdown past its end. The open group, still short of
        // members, then shows as failed and the timer is hidden.
        ShadowLooper.idleMainLooper(3601, TimeUnit.SECONDS);
        assertEquals("5人团 拼团失败", texts(page, R.id.tv_group_state));
        assertEquals(View.GONE, page.findViewById(R.id.tv_group_limit_time).getVisibility());

        api.reply("getSharePoster", "{\"rsp_code\":1}");
        click(page.findViewById(R.id.tv_get_pic));
        api.idle();
        // The poster request carries the same order id as the detail request.
        assertEquals("o1", api.last("getSharePoster").get("order_id"));
    }

    @Test
    public void groupDetailShowsAFinishedGroupsOutcome() {
        // group_status 2 with 3 of 3 joined shows success. group_status -1 with 1 of 3 joined
        // shows failure, and that reply has no user_list at all.
        assertEquals("3人团 拼团成功", texts(openGroup("{\"rsp_code\":1,\"need_join_num\":3,\"has_join_num\":3,"
                + "\"group_status\":2,\"user_list\":[{},{},{}]}"), R.id.tv_group_state));
        assertEquals("3人团 拼团失败", texts(openGroup("{\"rsp_code\":1,\"need_join_num\":3,\"has_join_num\":1,"
                + "\"group_status\":-1}"), R.id.tv_group_state));
    }
}
