/*
 * Covers the material page: tabs built from the material type reply, a list for each tab, and the
 * copy, save, share and send actions on an item. Tab 0 lists from materialIndex, tab 1 from
 * materialSelected and tab 2 from materialSubjectHot. A type with categories gets its own
 * sub-pager, and the type with hasgoods 11 gets the college fragment. The robot flag decides
 * whether items offer send, and sending also needs a login. A failed list offers reload, and a
 * failed type request falls back to types kept from an earlier successful one.
 */
package com.jaldelio.app.material;

import static com.jaldelio.app.Views.text;
import static com.jaldelio.app.Views.textsAndBlanks;
import static com.jaldelio.app.material.MaterialViews.awaitToast;
import static com.jaldelio.app.material.MaterialViews.clickText;
import static com.jaldelio.app.material.MaterialViews.goRoute;
import static com.jaldelio.app.material.MaterialViews.laidOut;
import static com.jaldelio.app.material.MaterialViews.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.commonlib.widget.EmptyView;
import com.jaldelio.app.ApiRule;
import com.jaldelio.app.R;
import com.jaldelio.app.ui.material.tggHomeMaterialActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/**
 * Every test registers its replies before open(), since the page requests types and the first
 * tab's list while starting.
 */
@RunWith(RobolectricTestRunner.class)
public class MaterialPageTest {

    @Rule
    public ApiRule api = new ApiRule();

    /**
     * Three types whose hasgoods values 1, 2 and 3 go with the list endpoints used on tabs 0, 1
     * and 2.
     */
    private static final String TYPES = "{\"rsp_code\":1,\"type\":["
            + "{\"id\":\"7\",\"name\":\"每日素材\",\"hasgoods\":1},"
            + "{\"id\":\"8\",\"name\":\"精选单品\",\"hasgoods\":2},"
            + "{\"id\":\"9\",\"name\":\"热门爆款\",\"hasgoods\":3}]}";

    /**
     * copy_content holds HTML, which the item shows and sends as plain 好物; the two itempic entries
     * are sent joined as p1,p2.
     */
    private static final String GOODS = "{\"rsp_code\":1,\"dataList\":[{\"edit_id\":\"e1\",\"itemid\":\"i1\","
            + "\"itempic\":[\"p1\",\"p2\"],\"copy_content\":\"<b>好物</b>\",\"copy_comment\":\"评论\"}]}";

    /** Opens the material page as the route dispatcher does, and lays it out. */
    private tggHomeMaterialActivity open(boolean fromRobot) {
        // INTENT_isFrom_robot controls the send button that the robot tests use.
        Intent intent = goRoute("MaterialPage", "发圈素材");
        tggHomeMaterialActivity activity = Robolectric.buildActivity(tggHomeMaterialActivity.class,
                intent.putExtra("INTENT_isFrom_robot", fromRobot)).setup().get();
        api.idle();
        return activity;
    }

    private static ViewPager pager(tggHomeMaterialActivity activity) {
        return activity.findViewById(R.id.home_material_viewPager);
    }

    /** The item views of the list on tab i. */
    private RecyclerView list(tggHomeMaterialActivity activity, int tab) {
        ViewPager pager = pager(activity);
        pager.setCurrentItem(tab, false);
        api.idle();
        // instantiateItem returns the fragment already made for that position, and its view holds
        // the list.
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, tab);
        return laidOut((RecyclerView) page.getView().findViewById(R.id.meterial_type_recycleView));
    }

    @Test
    public void materialPageShowsTypeTabsAndListCopiesSavesAndShares() throws Exception {
        // Images and the video point at the pic reply under the API base address from the
        // tgg.api.url system property, so both save actions download picture-bytes.
        String base = System.getProperty("tgg.api.url");
        api.reply("getMaterialCfg", "{\"rsp_code\":1,\"cfg\":{\"material_top_font_color\":\"#ffffff\",\"material_top_bg_color\":\"#ff0000\"}}")
                .reply("materialType", TYPES)
                .reply("pic", "picture-bytes")
                .reply("materialIndex", "{\"rsp_code\":1,\"dataList\":[{\"content\":\"今日好物推荐\",\"images\":[\"" + base + "pic\"]},"
                        + "{\"content\":\"视频素材\",\"video\":\"" + base + "pic\"}]}");
        tggHomeMaterialActivity activity = open(false);

        assertEquals("发圈素材", title(activity.findViewById(R.id.mytitlebar)));
        ViewPager pager = pager(activity);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("每日素材", pager.getAdapter().getPageTitle(0));
        assertEquals("热门爆款", pager.getAdapter().getPageTitle(2));
        Map<String, String> typeParams = api.last("materialType");
        // The type request sends type 1, and the first tab's list is requested with the first
        // type's id, 7.
        assertEquals("1", typeParams.get("type"));
        assertEquals("7", api.last("materialIndex").get("material_id"));

        View item = list(activity, 0).getChildAt(0);
        assertEquals("今日好物推荐", text(item, R.id.tv_content));
        item.findViewById(R.id.tv_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("今日好物推荐", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        item.findViewById(R.id.tv_save).performClick();
        // The save toast comes later, so awaitToast waits for it instead of reading the latest
        // toast at once.
        awaitToast("保存本地成功");

        item.findViewById(R.id.tv_share).performClick();
        // Item 0 of the share chooser; with no share service the page shows 分享服务不可用.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("分享服务不可用", ShadowToast.getTextOfLatestToast());

        View video = list(activity, 0).getChildAt(1);
        // A video item's save button reads 保存视频; saving toasts 开始下载视频 first, then 视频已保存到本地 when
        // done.
        assertEquals("保存视频", text(video, R.id.tv_save));
        video.findViewById(R.id.tv_save).performClick();
        assertEquals("开始下载视频", ShadowToast.getTextOfLatestToast());
        awaitToast("视频已保存到本地");
    }

    @Test
    public void typesWithCategoriesGetSubTabsAndTheCollegeTypeItsTab() {
        api.reply("materialType", "{\"rsp_code\":1,\"type\":["
                + "{\"id\":\"7\",\"name\":\"每日素材\",\"hasgoods\":1,\"category\":[{\"id\":\"71\",\"name\":\"女装\"}]},"
                + "{\"id\":\"5\",\"name\":\"商学院\",\"hasgoods\":11}]}");
        tggHomeMaterialActivity activity = open(false);
        ViewPager pager = pager(activity);
        assertEquals("商学院", pager.getAdapter().getPageTitle(1));
        assertEquals("tggHomeMateriaTypeCollegeFragment", pager.getAdapter().instantiateItem(pager, 1).getClass().getSimpleName());
        Fragment total = (Fragment) pager.getAdapter().instantiateItem(pager, 0);
        ViewPager sub = total.getView().findViewById(R.id.home_material_viewPager);
        assertEquals(2, sub.getAdapter().getCount());
        assertEquals("全部", sub.getAdapter().getPageTitle(0));
        assertEquals("女装", sub.getAdapter().getPageTitle(1));
        // The latest list request carries the first category's id, 71, not the type id 7.
        assertEquals("71", api.last("materialIndex").get("material_id"));
    }

    @Test
    public void robotSendsSelectedAndHotGoodsAndMarksThemAdded() {
        // Send posts only for a logged-in user; sendingNeedsLoginAndSendIsOnlyForTheRobot opens
        // without a login.
        ApiRule.login("{\"uid\":\"1\"}");
        api.reply("materialType", TYPES).reply("materialSelected", GOODS).reply("materialSubjectHot", GOODS)
                .reply("addRingInfo", "{\"rsp_code\":1,\"rsp_msg\":\"已加入发单\"}");
        tggHomeMaterialActivity activity = open(true);

        View selected = list(activity, 1).getChildAt(0);
        assertEquals("好物", text(selected, R.id.tv_content));
        assertEquals("8", api.last("materialSelected").get("material_id"));
        selected.findViewById(R.id.tv_send).performClick();
        api.idle();
        Map<String, String> sent = api.last("addRingInfo");
        assertEquals("e1", sent.get("edit_id"));
        // The selected tab's send passes the item's edit_id, the tab's type id 8, the text
        // stripped of HTML and the images joined by commas.
        assertEquals("8", sent.get("material_id"));
        assertEquals("好物", sent.get("trans"));
        assertEquals("p1,p2", sent.get("item_img"));
        assertEquals("已加入发单", ShadowToast.getTextOfLatestToast());
        // Read again after the send, the button now reads 已添加.
        assertEquals("已添加", text(list(activity, 1).getChildAt(0), R.id.tv_send));

        View hot = list(activity, 2).getChildAt(0);
        assertEquals("1", api.last("materialSubjectHot").get("page"));
        hot.findViewById(R.id.tv_send).performClick();
        api.idle();
        sent = api.last("addRingInfo");
        // The hot tab sends its own type id 9, copy_comment as remark and itemid as item_id.
        assertEquals("9", sent.get("material_id"));
        assertEquals("评论", sent.get("remark"));
        assertEquals("i1", sent.get("item_id"));
        assertEquals("已添加", text(list(activity, 2).getChildAt(0), R.id.tv_send));
    }

    @Test
    public void sendingNeedsLoginAndSendIsOnlyForTheRobot() {
        api.reply("materialType", TYPES).reply("materialSelected", GOODS);
        tggHomeMaterialActivity activity = open(true);
        list(activity, 1).getChildAt(0).findViewById(R.id.tv_send).performClick();
        // Without login, tapping send makes no addRingInfo request at all.
        assertNull(api.last("addRingInfo"));
        activity = open(false);
        // Opened without the robot flag, the send button is hidden.
        assertEquals(View.GONE, list(activity, 1).getChildAt(0).findViewById(R.id.tv_send).getVisibility());
    }

    @Test
    public void emptyListShowsTheServerMessage() {
        // An empty dataList with rsp_code 1 shows the server's rsp_msg in the empty view.
        api.reply("materialType", TYPES).reply("materialIndex", "{\"rsp_code\":1,\"rsp_msg\":\"暂无素材\",\"dataList\":[]}");
        tggHomeMaterialActivity activity = open(false);
        EmptyView empty = (EmptyView) ((Fragment) pager(activity).getAdapter().instantiateItem(pager(activity), 0))
                .getView().findViewById(R.id.pageLoading);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertTrue(textsAndBlanks(empty).contains("暂无素材"));
    }

    @Test
    public void failedListOffersReloadAndFailedTypesFallBackToTheCachedOnes() {
        api.reply("materialType", TYPES);
        tggHomeMaterialActivity activity = open(false);
        EmptyView empty = (EmptyView) ((Fragment) pager(activity).getAdapter().instantiateItem(pager(activity), 0))
                .getView().findViewById(R.id.pageLoading);
        // With no materialIndex reply registered, the page shows the network failure text with a
        // reload action.
        assertTrue(textsAndBlanks(empty).contains("网络连接失败"));
        api.reply("materialIndex", "{\"rsp_code\":1,\"dataList\":[{\"content\":\"重试后的素材\"}]}");
        // The reply registered just before answers the reload, and the empty view hides once items
        // arrive.
        clickText(empty, "重新加载");
        api.idle();
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals("重试后的素材", text(list(activity, 0).getChildAt(0), R.id.tv_content));

        // This type request fails, yet tab 1 still reads 精选单品, taken from the earlier successful
        // open, so the order of the two opens matters.
        api.reply("materialType", "{\"rsp_code\":0,\"rsp_msg\":\"服务器繁忙\"}");
        activity = open(false);
        assertEquals("精选单品", pager(activity).getAdapter().getPageTitle(1));
    }
}
