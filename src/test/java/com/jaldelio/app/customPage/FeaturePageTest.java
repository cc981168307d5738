/*
 * Checks the server-configured custom page. A custom_page route reaches it through PageManager, it
 * asks customAppcfg for the page id, and it turns each index module into list rows; some modules
 * fetch their own rows with further requests. open() follows the caller's path, builds the page
 * from the started intent and delivers the queued replies. types() reads the adapter's view types,
 * and texts() gathers visible, non-empty, trimmed texts in layout order. The tall 360x1600 dp
 * screen gives the list room to lay out the rows checked here as children.
 */
package com.jaldelio.app.customPage;

import static com.jaldelio.app.Views.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.commonlib.entity.common.tggRouteInfoBean;
import com.commonlib.entity.tggAppConfigEntity;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.widget.TitleBar;
import com.jaldelio.app.ApiRule;
import com.jaldelio.app.R;
import com.jaldelio.app.manager.PageManager;
import com.jaldelio.app.manager.RequestManager;
import com.jaldelio.app.ui.customPage.tggModuleTypeEnum;
import com.jaldelio.app.ui.homePage.activity.tggFeatureActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class FeaturePageTest {

    @Rule
    public ApiRule api = new ApiRule();

    /** Opens the custom page of route as the program does (PageManager from a plain activity) and delivers replies. */
    private tggFeatureActivity open(tggRouteInfoBean route) {
        // A plain activity is the caller, so the started intent is exactly what PageManager built.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        PageManager.goRoute(from, route);
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Any custom_page route must start the FeaturePage action, whatever its id.
        assertEquals("/android/FeaturePage", intent.getAction());
        tggFeatureActivity page = Robolectric.buildActivity(tggFeatureActivity.class, intent).setup().get();
        api.idle();
        return page;
    }

    /**
     * Reads view types from the adapter rather than from child views, so a row counts even if it
     * is not laid out.
     */
    private static List<Integer> types(RecyclerView list) {
        List<Integer> types = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            types.add(list.getAdapter().getItemViewType(i));
        }
        return types;
    }

    private static void texts(View view, List<String> out) {
        // Only the TextView's own visibility is checked; children of hidden groups are still
        // walked, unlike in Views.texts.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && ((TextView) view).length() > 0) {
            out.add(((TextView) view).getText().toString().trim());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /**
     * Rows are compared by the enum's type ids, the same values the adapter's getItemViewType
     * returns.
     */
    private static int type(tggModuleTypeEnum e) {
        return e.getTypeId();
    }

    @Test
    public void featurePageShowsServerModulesAndItsItemsGoWhereTheirRoutesSay() {
        // Three modules: a focus banner with two entries, an eye menu with margin 1, and goods
        // with extend_type 3 and margin 1.
        api.reply("customAppcfg", "{\"rsp_code\":1,\"appcfg\":{\"name\":\"夏日专场\",\"template_color_start\":\"#FF5500\","
                + "\"template_color_end\":\"#FF8800\"},\"index\":["
                + "{\"module_type\":\"focus\",\"extend_type\":\"0\",\"extend_data\":["
                + "{\"type\":\"native\",\"page\":\"SearchPage\",\"name\":\"搜索\",\"image_full\":\"http://127.0.0.1/b1.png\"},"
                + "{\"type\":\"custom_page\",\"page\":\"14\",\"name\":\"会场\",\"image_full\":\"http://127.0.0.1/b2.png\"}]},"
                + "{\"module_type\":\"eye\",\"extend_type\":\"4\",\"margin\":1,\"extend_data\":["
                + "{\"type\":\"custom_page\",\"page\":\"13\",\"name\":\"女装专区\"},"
                + "{\"type\":\"native\",\"page\":\"SearchPage\",\"name\":\"找好货\"}]},"
                + "{\"module_type\":\"goods\",\"extend_type\":\"3\",\"margin\":1}]}");
        // The goods module's own request; its single item's title, prices and sales are looked for
        // in the list's texts.
        api.reply("commodityList", "{\"rsp_code\":1,\"sector_info\":{\"native_list_type\":2},\"list\":["
                + "{\"origin_id\":\"g1\",\"title\":\"冰丝防晒衣\",\"coupon_price\":\"39.9\",\"origin_price\":\"59.9\","
                + "\"quan_price\":\"10\",\"sales_num\":\"1200\",\"fan_price\":\"2.5\",\"type\":1}]}");

        tggFeatureActivity page = open(new tggRouteInfoBean("custom_page", "12", null, null, null));

        // The route's page id goes out as id, and the goods module asks for page 1 with its own
        // extend_type 3.
        assertEquals("12", api.last("customAppcfg").get("id"));
        assertEquals("3", api.last("commodityList").get("extend_type"));
        assertEquals("1", api.last("commodityList").get("page"));
        TitleBar titleBar = page.findViewById(R.id.mytitlebar);
        assertEquals("夏日专场", titleBar.getTitleView().getText().toString());
        RecyclerView list = page.findViewById(R.id.recyclerView);
        // A module with margin 1 gets a MARGIN row before it: focus has none, eye and goods each
        // have one. The goods module becomes a single GOODS2 row.
        assertEquals(java.util.Arrays.asList(type(tggModuleTypeEnum.FOCUS), type(tggModuleTypeEnum.MARGIN),
                type(tggModuleTypeEnum.EYE), type(tggModuleTypeEnum.MARGIN), type(tggModuleTypeEnum.GOODS2)), types(list));
        List<String> shown = new ArrayList<>();
        texts(list, shown);
        // containsAll rather than equality, since banner and other texts can appear too. The old
        // price carries a ￥ prefix and the sales count an 已售 prefix.
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("女装专区", "找好货", "冰丝防晒衣", "39.9", "￥59.9", "已售1200")));
        // The banner pager is the first child of the focus row's ads container and has one page
        // per focus entry.
        ViewPager banner = (ViewPager) ((ViewGroup) list.getChildAt(0).findViewById(R.id.home_header_type_ads)).getChildAt(0);
        assertEquals(2, banner.getAdapter().getCount());

        // banner 1 -> a native page the build doesn't hold: PageManager's can't-open message
        banner.getChildAt(0).performClick();
        // SearchPage resolves to no activity here, so nothing starts and only the toast shows.
        assertNull(shadowOf(page).getNextStartedActivity());
        assertEquals("页面不存在", ShadowToast.getTextOfLatestToast());
        // menu icon -> another custom page, opened with its id and name
        ((View) withText(list, "女装专区").getParent()).performClick();
        // Tapping the icon's parent opens the entry's custom page, with its page and name sent as
        // the INTENT_ID and INTENT_TITLE extras.
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals("/android/FeaturePage", next.getAction());
        assertEquals("13", next.getStringExtra("INTENT_ID"));
        assertEquals("女装专区", next.getStringExtra("INTENT_TITLE"));
    }

    @Test
    public void douquanAndShopModulesLoadTheirRowsFromTheirOwnRequests() {
        // douquan has no extend_type, and shop_home with extend_type 1 gives a SHOP_HOME1 row.
        api.reply("customAppcfg", "{\"rsp_code\":1,\"appcfg\":{\"name\":\"好店\"},\"index\":["
                + "{\"module_type\":\"douquan\"},{\"module_type\":\"shop_home\",\"extend_type\":\"1\"}]}");
        // The second trill entry is empty yet still counts as an item: the adapter holds two, and
        // its price label shows a bare ￥.
        api.reply("getTrill", "{\"rsp_code\":1,\"list\":[{\"itemtitle\":\"连衣裙\",\"itemendprice\":\"59\"},{}]}");
        api.reply("shopList", "{\"rsp_code\":1,\"data\":[{\"id\":\"s1\",\"shop_name\":\"小李优选\","
                + "\"hot_keys\":[\"包邮\"],\"goods_list\":[{\"id\":\"7\"}]}]}");

        tggFeatureActivity page = open(new tggRouteInfoBean("custom_page", "20", null, "逛好店", null));

        // Each module fetches its own rows: getTrill asks for page 1 of size 10, and shopList for
        // page 1.
        assertEquals("1", api.last("getTrill").get("page"));
        assertEquals("10", api.last("getTrill").get("page_size"));
        assertEquals("1", api.last("shopList").get("page"));
        // No goods module is configured, so neither goods request goes out.
        assertNull(api.last("homeGoods"));
        assertNull(api.last("commodityList"));
        TitleBar titleBar = page.findViewById(R.id.mytitlebar);
        // The route's name, not the appcfg name, becomes the title; in the first test the route
        // has no name and the appcfg name is used.
        assertEquals("逛好店", titleBar.getTitleView().getText().toString());
        RecyclerView list = page.findViewById(R.id.recyclerView);
        assertEquals(java.util.Arrays.asList(type(tggModuleTypeEnum.DOU_QUAN), type(tggModuleTypeEnum.SHOP_HOME1)), types(list));
        RecyclerView douquan = list.getChildAt(0).findViewById(R.id.recyclerView);
        assertEquals(2, douquan.getAdapter().getItemCount());
        List<String> shown = new ArrayList<>();
        texts(list, shown);
        // Exact order: the trill title and price, the empty item's lone ￥, then the shop name, the
        // enter-shop label and the hot key.
        assertEquals(java.util.Arrays.asList("连衣裙", "￥59", "￥", "小李优选", "进店", "包邮"), shown);
        // The shop row's inner list holds one entry per goods_list item.
        RecyclerView goods = list.getChildAt(1).findViewById(R.id.list_detail);
        assertEquals(1, goods.getAdapter().getItemCount());
    }

    @Test
    public void failingCodeReachesErrorWithServerMessageAndThePageShowsNoModules() {
        // Called directly, a reply with rsp_code 0 reaches error with that code and the server's
        // rsp_msg, never success.
        api.reply("customAppcfg", "{\"rsp_code\":0,\"rsp_msg\":\"专题已下线\"}");
        final List<String> errors = new ArrayList<>();
        RequestManager.customAppcfg("12", "", new SimpleHttpCallback<tggAppConfigEntity>() {
            @Override
            public void success(tggAppConfigEntity entity) {
                errors.add("success");
            }

            @Override
            public void error(int code, String msg) {
                errors.add(code + " " + msg);
            }
        });
        api.idle();
        assertEquals(java.util.Collections.singletonList("0 专题已下线"), errors);

        // On the page, the same failure leaves the route's title, an empty list, no goods request
        // and no toast.
        tggFeatureActivity page = open(new tggRouteInfoBean("custom_page", "12", null, "专题", null));

        assertEquals("12", api.last("customAppcfg").get("id"));
        TitleBar titleBar = page.findViewById(R.id.mytitlebar);
        assertEquals("专题", titleBar.getTitleView().getText().toString());
        RecyclerView list = page.findViewById(R.id.recyclerView);
        assertEquals(0, list.getAdapter().getItemCount());
        assertNull(api.last("commodityList"));
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
