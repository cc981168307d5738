/*
 * Checks a home-shell tab of type 12 whose page id is "5". setUp queues a canned
 * plateCommodityClassifyList reply, then opens the shell with this tab as the first of two bottom
 * tabs, so the tab's first goods request is already answered when each test starts. The tests read
 * back the latest request's parameters through api.last, compare its sort flags as one
 * five-character string, and check the rendered texts, the sort popup and the share button.
 */
package com.jaldelio.app.home;

import static com.jaldelio.app.Views.opened;
import static com.jaldelio.app.Views.texts;
import static com.jaldelio.app.home.Shell.config;
import static com.jaldelio.app.home.Shell.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jaldelio.app.ApiRule;
import com.jaldelio.app.R;
import com.jaldelio.app.tggHomeActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/** The platform category tab (tab type 12): its goods, sorting, the filter popup and sharing. */
@RunWith(RobolectricTestRunner.class)
public class PlateCategoryTest {

    /**
     * Reply for every goods request of the tab: one sector with share_on "1" and is_show_filter 1,
     * one category and two goods; the first test expects the sector name, the category title and
     * both goods titles on screen.
     */
    static final String GOODS = "{\"rsp_code\":1,\"sector_info\":{\"name\":\"女装馆\",\"share_on\":\"1\",\"is_show_filter\":1},"
            + "\"category\":[{\"id\":\"21\",\"title\":\"连衣裙\"}],\"list\":["
            + "{\"origin_id\":\"g1\",\"title\":\"碎花裙\",\"coupon_price\":\"59\",\"origin_price\":\"99\",\"type\":1},"
            + "{\"origin_id\":\"g2\",\"title\":\"针织衫\",\"coupon_price\":\"79\",\"origin_price\":\"109\",\"type\":1}]}";

    @Rule
    public ApiRule api = new ApiRule();

    private tggHomeActivity home;

    @Before
    public void setUp() {
        // Registered before the shell opens, since the tab sends its first request while
        // Shell.open settles.
        api.reply("plateCommodityClassifyList", GOODS);
        home = open(api, config("{\"name\":\"女装\",\"type\":12,\"page\":\"5\",\"pageName\":\"女装\"},{\"name\":\"分类\",\"type\":2}", ""));
    }

    /**
     * Clicks a view, lets ApiRule deliver what the click sent and returns the latest classify-list
     * parameters; if the click sent no new request, this is still the earlier one.
     */
    private Map<String, String> tap(int id) {
        home.findViewById(id).performClick();
        api.idle();
        return api.last("plateCommodityClassifyList");
    }

    /**
     * Joins the five flags in a fixed order (sales_asc, sales_desc, price_asc, price_desc,
     * has_coupon), so "10000" means only sales_asc is "1"; a missing key puts "null" into the
     * string and fails the comparison.
     */
    private String sort(Map<String, String> sent) {
        return sent.get("sales_asc") + sent.get("sales_desc") + sent.get("price_asc") + sent.get("price_desc") + sent.get("has_coupon");
    }

    @Test
    public void tabListsItsGoodsAndSortsBySalesAndPrice() {
        Map<String, String> sent = api.last("plateCommodityClassifyList");
        // type_id carries the page "5" from the tab config, and the first load asks for page 1
        // with no flag set.
        assertEquals("5", sent.get("type_id"));
        assertEquals("1", sent.get("page"));
        assertEquals("00000", sort(sent));
        String shown = texts(home.findViewById(R.id.ll_page_bg)).toString();
        for (String text : new String[]{"女装馆", "连衣裙", "碎花裙", "针织衫", "综合", "销量", "价格"}) {
            assertTrue(shown, shown.contains(text));
        }
        // A second tap on the same header flips ascending to descending, and switching to price
        // clears both sales flags.
        assertEquals("10000", sort(tap(R.id.filter_item_sales)));
        assertEquals("01000", sort(tap(R.id.filter_item_sales)));
        assertEquals("00100", sort(tap(R.id.filter_item_price)));
        assertEquals("00010", sort(tap(R.id.filter_item_price)));
    }

    @Test
    public void filterPopupSortsCouponsFirstOrAll() {
        tap(R.id.filter_item_zonghe);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        TextView coupons = popup.getContentView().findViewById(R.id.tv_sort_commission_per_high);
        assertEquals("有券优先", coupons.getText().toString());
        coupons.performClick();
        api.idle();
        assertEquals("00001", sort(api.last("plateCommodityClassifyList")));

        tap(R.id.filter_item_zonghe);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_sort_all).performClick();
        api.idle();
        assertEquals("00000", sort(api.last("plateCommodityClassifyList")));
    }

    @Test
    public void sharingAsksForLoginFirst() {
        View share = home.findViewById(R.id.barActionImg_share);
        assertEquals(View.VISIBLE, share.getVisibility());
        share.performClick();
        opened(home, "/android/LoginPage");
    }
}
