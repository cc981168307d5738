/*
 * Robolectric tests for the custom-shop tab of the home screen: its featured page with its sale
 * blocks, its shop-list style and its category tab. Each test registers JSON replies on the
 * ApiRule by request name and then calls openShop, because the page sends its requests while the
 * activity is set up and idled. After that the test checks three things: the parameters recorded
 * for each request, the views built from the replies and the intents started by clicks. The
 * helpers ids, items and config build the reply bodies, so the expected counts, names, prices and
 * picture URLs all follow from the ids a test passes in.
 */
package com.jaldelio.app.customShop;

import static com.jaldelio.app.Views.all;
import static com.jaldelio.app.Views.click;
import static com.jaldelio.app.Views.shown;
import static com.jaldelio.app.Views.started;
import static com.jaldelio.app.customShop.Screens.laidOut;
import static com.jaldelio.app.customShop.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.commonlib.manager.AppConfigManager;
import com.commonlib.widget.ShipImageViewPager;
import com.commonlib.widget.directoryListView.DirectoryListView;
import com.jaldelio.app.ApiRule;
import com.jaldelio.app.R;
import com.jaldelio.app.Views;
import com.jaldelio.app.entity.tggMyShopItemEntity;
import com.jaldelio.app.tggHomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** The custom shop's featured page, its categories: the home tab's tggCustomShopFragment. */
@RunWith(RobolectricTestRunner.class)
public class CustomShopHomeTest {

    /**
     * JUnit applies only public rule fields. Each test reads back the parameters of a request with
     * api.last, which gives null when no request of that name was sent.
     */
    @Rule
    public ApiRule api = new ApiRule();

    /**
     * Gives a successful reply with the goods under "list". ids() with no arguments gives an empty
     * list, which emptyAndFailedBlocksAreHidden uses for a block that has nothing to show.
     */
    private static String ids(String... ids) {
        return "{\"rsp_code\":1,\"list\":" + items(ids) + "}";
    }

    /** Goods items by id, each named 商品 + id, priced 9, its picture http://127.0.0.1/id.png. */
    private static String items(String... ids) {
        StringBuilder list = new StringBuilder("[");
        for (int i = 0; i < ids.length; i++) {
            // The comma goes before every element except the first. items("p1", "p2") gives
            // [{...p1...},{...p2...}], and items() gives [].
            list.append(i == 0 ? "" : ",").append("{\"id\":\"").append(ids[i]).append("\",\"goods_name\":\"商品")
                    .append(ids[i]).append("\",\"price\":\"9\",\"image\":\"http://127.0.0.1/").append(ids[i]).append(".png\"}");
        }
        return list.append("]").toString();
    }

    /**
     * Takes module objects already joined by commas. config("") gives an index with no modules,
     * which the classify test uses.
     */
    private static String config(String modules) {
        return "{\"rsp_code\":1,\"index\":[" + modules + "]}";
    }

    /** The custom-shop tab of the home shell (tab type 11, tggCustomShopFragment), its replies delivered. */
    private FragmentActivity openShop() {
        // The app config is requested and delivered before the activity is built, so the home
        // shell already has this single-tab footer when it sets up.
        api.reply("appcfg", "{\"rsp_code\":1,\"footer\":[{\"name\":\"商城\",\"type\":11}]}");
        AppConfigManager.getInstance().requestAppConfig(null);
        api.idle();
        FragmentActivity host = Robolectric.buildActivity(tggHomeActivity.class, new Intent("/android/HomePage")).setup().get();
        api.idle();
        // The second idle delivers replies to requests sent while the first batch of replies was
        // handled.
        api.idle();
        return host;
    }

    @Test
    public void featuredPageShowsItsBlocksAndItsItemsOpenTheirPages() throws Exception {
        // A Unix time in seconds one hour ahead, given to the active 10:00 session so that its
        // countdown has time left.
        String seckillTime = String.valueOf(System.currentTimeMillis() / 1000 + 3600);
        // One focus banner that routes natively to MyCSGroupPage, then four sale blocks, then
        // shop_home with extend_type 0. With that value the page lists goods from homeGoods; the
        // shop-list test uses "1" instead.
        api.reply("shopCfg", config("{\"module_type\":\"focus\",\"extend_data\":[{\"type\":\"native\","
                        + "\"page\":\"MyCSGroupPage\",\"image_full\":\"" + Screens.pictureUrl() + "\"}]},"
                        + "{\"module_type\":\"presale\",\"margin\":1},{\"module_type\":\"limittimesale\",\"margin\":1},"
                        + "{\"module_type\":\"seckill\",\"margin\":1},{\"module_type\":\"spell\",\"margin\":1},"
                        + "{\"module_type\":\"shop_home\",\"extend_type\":\"0\"}"))
                .reply("homeGoods", "{\"rsp_code\":1,\"data\":[{\"goods_id\":\"m1\",\"goods_name\":\"高山绿茶\",\"price\":\"99\","
                        + "\"sales\":\"12\"},{\"goods_id\":\"m2\",\"goods_name\":\"五常大米\",\"price\":\"59\"}]}")
                .reply("presale", ids("p1", "p2")).reply("limitTimeSale", ids("l1")).reply("spell", ids("g1", "g2"))
                .reply("seckill", "{\"rsp_code\":1,\"navlist\":[{\"hour\":\"08:00\",\"key\":\"8\",\"active\":0},"
                        + "{\"hour\":\"10:00\",\"key\":\"10\",\"active\":1,\"time\":\"" + seckillTime + "\"}],"
                        + "\"list\":" + items("s1", "s2", "s3") + "}");

        FragmentActivity host = openShop();

        // The whole parameter map is compared here, so any added, missing or reordered key fails
        // this check.
        assertEquals("{type=2, page=1, page_size=10, keyword=}", api.last("presale").toString());
        assertEquals("2", api.last("limitTimeSale").get("type"));
        // The home seckill block asks for 3 items per page, which matches the three items s1, s2
        // and s3 in its reply.
        assertEquals("3", api.last("seckill").get("page_size"));
        assertEquals("2", api.last("spell").get("type"));
        assertEquals("1", api.last("homeGoods").get("page"));
        RecyclerView page = laidOut(host.findViewById(R.id.recyclerView));
        // The first RecyclerView match is skipped. The next four are the blocks in config order:
        // pre-sale, limit-sale, seckill and group-buy. That is why the counts are [2, 1, 3, 2],
        // from p1,p2 / l1 / s1,s2,s3 / g1,g2.
        List<RecyclerView> blocks = all(page, RecyclerView.class).subList(1, 5);
        int[] counts = blocks.stream().mapToInt(block -> block.getAdapter().getItemCount()).toArray();
        assertEquals("[2, 1, 3, 2]", Arrays.toString(counts));
        List<String> texts = shown(page);
        // "10点场" is built from the session marked active (key 10), not from the first session in
        // navlist.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("爆款预售", "限时售", "10点场", "拼团", "高山绿茶", "五常大米")));
        // each block's cells show their goods item's picture, name and price
        String[] firstIds = {"p1", "l1", "s1", "g1"};
        for (int i = 0; i < firstIds.length; i++) {
            View cell = laidOut(blocks.get(i)).getChildAt(0);
            assertEquals("[商品" + firstIds[i] + ", ¥9]", shown(cell).toString());
            assertEquals("http://127.0.0.1/" + firstIds[i] + ".png", cell.findViewById(R.id.iv_commodity_photo).getTag());
        }

        // my shop's goods, a pre-sale item, a group-buy item -> the goods details page
        click(withText(page, "高山绿茶"));
        // The goods item reaches the details page twice: as a goods_id string and as a serialized
        // tggMyShopItemEntity.
        Intent details = started(host, "/android/CustomShopGoodsDetailsPage");
        assertEquals("m1", details.getStringExtra("goods_id"));
        assertEquals("高山绿茶", ((tggMyShopItemEntity) details.getSerializableExtra("goods_info")).getGoods_name());
        // The second cell of the pre-sale block opens p2, which shows that the cell position
        // follows the order of the reply list.
        click(laidOut(blocks.get(0)).getChildAt(1));
        assertEquals("p2", started(host, "/android/CustomShopGoodsDetailsPage").getStringExtra("goods_id"));
        click(laidOut(blocks.get(3)).getChildAt(0));
        assertEquals("g1", started(host, "/android/CustomShopGoodsDetailsPage").getStringExtra("goods_id"));

        // each block's "more"
        click(((View) blocks.get(0).getParent()).findViewById(R.id.tv_sale_more));
        // Each "more" link is looked up in the parent of its block's RecyclerView, not on the page
        // as a whole.
        started(host, "/android/CustomShopPreSalePage");
        click(((View) blocks.get(1).getParent()).findViewById(R.id.tv_sale_more));
        started(host, "/android/CustomShopLimitSalePage");
        // The seckill block names its link tv_more where the other blocks use tv_sale_more. It
        // starts its activity by class name, not by a route path.
        click(((View) blocks.get(2).getParent()).findViewById(R.id.tv_more));
        started(host, "com.jaldelio.app.ui.customShop.activity.CSSecKillActivity");
        click(((View) blocks.get(3).getParent()).findViewById(R.id.tv_sale_more));
        started(host, "/android/CustomShopGroupSalePage");

        // the banner, once its picture has loaded, goes where its route says
        ShipImageViewPager banner = page.findViewById(R.id.home_header_type_ads);
        // The banner's ViewPager only gets an adapter once the picture at Screens.pictureUrl has
        // loaded, so the test waits before counting pages.
        Screens.await(() -> all(banner, ViewPager.class).get(0).getAdapter() != null);
        ViewPager pager = all(banner, ViewPager.class).get(0);
        // There is one page for the single focus entry in extend_data.
        assertEquals(1, pager.getAdapter().getCount());
        click(pager.getChildAt(0));
        started(host, "/android/MyCSGroupPage");
    }

    @Test
    public void shopListStyleShowsShopsAndAShopOpensItsStore() throws Exception {
        // extend_type "1" switches the bottom of the page from the goods list to the shop list.
        api.reply("shopCfg", config("{\"module_type\":\"shop_home\",\"extend_type\":\"1\"}"))
                .reply("shopList", "{\"rsp_code\":1,\"data\":[{\"id\":\"7\",\"shop_name\":\"山野小店\"}]}");

        FragmentActivity host = openShop();

        assertEquals("1", api.last("shopList").get("page"));
        // In this style the goods request is never sent, not even for page 1.
        assertNull(api.last("homeGoods"));
        RecyclerView page = laidOut(host.findViewById(R.id.recyclerView));
        Views.routable("/android/CustomShopStorePage");
        click(Screens.item(page, "山野小店"));
        assertEquals("7", started(host, "/android/CustomShopStorePage").getStringExtra("shop_id"));
    }

    @Test
    public void emptyAndFailedBlocksAreHidden() {
        // Each hidden block fails differently: pre-sale has an empty list, seckill has empty
        // navlist and list, and spell has an rsp_code 0 error. Only limitTimeSale has an item.
        api.reply("shopCfg", config("{\"module_type\":\"presale\",\"margin\":1},{\"module_type\":\"seckill\",\"margin\":1},"
                + "{\"module_type\":\"spell\",\"margin\":1},{\"module_type\":\"limittimesale\",\"margin\":1}"))
                .reply("presale", ids()).reply("seckill", "{\"rsp_code\":1,\"navlist\":[],\"list\":[]}")
                .reply("spell", "{\"rsp_code\":0,\"rsp_msg\":\"活动未开启\"}").reply("limitTimeSale", ids("l1"))
                .reply("homeGoods", "{\"rsp_code\":1,\"data\":[]}");

        FragmentActivity host = openShop();

        RecyclerView page = laidOut(host.findViewById(R.id.recyclerView));
        List<String> texts = shown(page);
        assertTrue(texts.toString(), texts.contains("限时售"));
        // Neither an empty list nor an error reply may leave a block's title on screen.
        assertTrue(texts.toString(), !texts.contains("爆款预售") && !texts.contains("拼团") && !texts.contains("限时秒杀"));
        // the spacer before each hidden block is hidden with it: only the limit-sale block's stays
        ViewGroup header = (ViewGroup) withText(page, "限时售").getParent().getParent().getParent().getParent();
        // A spacer counts only if its class is exactly View, which excludes every subclass, and it
        // is shown.
        assertEquals(1, all(header, View.class).stream().filter(v -> v.getClass() == View.class && v.isShown()).count());
    }

    @Test
    public void classifyTabShowsTwoLevelCategoriesAndOpensOne() throws Exception {
        // "list" holds one child array per entry of "category", in the same order: 茶饮 has 绿茶 and
        // 红茶, and 粮油 has 大米.
        api.reply("shopCfg", config(""))
                .reply("customShopCategoryList", "{\"rsp_code\":1,\"category\":[{\"id\":\"1\",\"title\":\"茶饮\"},"
                        + "{\"id\":\"2\",\"title\":\"粮油\"}],\"list\":[[{\"id\":\"11\",\"title\":\"绿茶\"},"
                        + "{\"id\":\"12\",\"title\":\"红茶\"}],[{\"id\":\"21\",\"title\":\"大米\"}]]}");

        FragmentActivity host = openShop();

        assertNotNull(api.last("customShopCategoryList"));
        // Opening the category tab must not send the article-list request.
        assertNull(api.last("collegeArticleList"));
        DirectoryListView categories = host.findViewById(R.id.home_classify_view);
        RecyclerView left = (RecyclerView) categories.getChildAt(0);
        RecyclerView right = (RecyclerView) categories.getChildAt(1);
        assertEquals(2, left.getAdapter().getItemCount());
        // The right list puts each top category before its children, 2 + 2 + 1 = 5 rows, while the
        // left list holds only the 2 top categories.
        assertEquals(5, right.getAdapter().getItemCount());
        laidOut(right);
        assertEquals(Arrays.asList("茶饮", "绿茶", "红茶", "粮油", "大米"), shown(right));
        Views.routable("/android/CustomShopCategoryListPage");
        // The click goes to the text's parent, the row, and must open the list with that child's
        // title and id (红茶 → 12).
        click((View) withText(right, "红茶").getParent());
        Intent list = started(host, "/android/CustomShopCategoryListPage");
        assertEquals("红茶", list.getStringExtra("title"));
        assertEquals("12", list.getStringExtra("category_id"));
    }
}
