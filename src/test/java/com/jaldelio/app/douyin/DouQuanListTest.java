/*
 * Tests the goods-video page reached through PageManager.goRoute, with every server call answered
 * by canned JSON that the ApiRule hands back per endpoint. Each test queues its getTagList and
 * getTrill replies before the action that sends the request, opens the page through open, then
 * checks the tab strip, the current tag's RecyclerView and the parameters of the last request.
 * shownList finds the list of the tag the ViewPager shows. drawFrame and scrollToEnd supply the
 * drawing and scroll notices the page needs to finish a tab scroll or to load more, which
 * Robolectric would not produce by itself.
 */
package com.jaldelio.app.douyin;

import static com.jaldelio.app.Views.textsAndBlanks;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.commonlib.entity.common.tggRouteInfoBean;
import com.commonlib.entity.eventbus.tggEventBusBean;
import com.commonlib.util.DataCacheUtils;
import com.commonlib.widget.TitleBar;
import com.jaldelio.app.ApiRule;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.tggDouQuanBean;
import com.jaldelio.app.manager.PageManager;
import com.jaldelio.app.ui.douyin.tggDouQuanListActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The Douyin-style goods videos page (route /android/DouQuanPage): tag tabs, each tag's videos paged. */
@RunWith(RobolectricTestRunner.class)
public class DouQuanListTest {

    @Rule
    public ApiRule api = new ApiRule();

    /**
     * Builds a successful getTrill reply with count goods titled name plus index, from from to
     * from + count - 1; goods("好货", 10, 10) gives 好货10 to 好货19. Each item carries the same price,
     * coupon and like count, which the list shows as ￥9.9, 5元券 and 1.2万.
     */
    private static String goods(String name, int from, int count) {
        StringBuilder sb = new StringBuilder("{\"rsp_code\":1,\"list\":[");
        for (int i = from; i < from + count; i++) {
            // A comma goes only before items after the first, so count 0 gives the empty list that
            // ends paging.
            sb.append(i > from ? "," : "").append("{\"itemtitle\":\"").append(name).append(i).append("\",\"itemendprice\":\"9.9\"")
                    .append(",\"couponmoney\":\"5\",\"dy_video_like_count\":\"1.2万\",\"first_frame\":\"\"}");
        }
        return sb.append("]}").toString();
    }

    /** Opens the page as a route (a home menu entry) does, with tags 标签1.. (cat_id 1..). */
    private tggDouQuanListActivity open(int tags) {
        // Builds tags numbered from 1: open(10) gives cat_id 1 to 10, named 标签1 to 标签10.
        StringBuilder sb = new StringBuilder("{\"rsp_code\":1,\"list\":[");
        for (int i = 1; i <= tags; i++) {
            sb.append(i > 1 ? "," : "").append("{\"cat_id\":").append(i).append(",\"name\":\"标签").append(i).append("\"}");
        }
        api.reply("getTagList", sb.append("]}").toString());
        // A plain activity makes the goRoute call, so the intent it starts can be read back and
        // used to build the real page.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        PageManager.goRoute(caller, new tggRouteInfoBean("native", "DouQuanPage", "", "抖音好货", ""));
        Intent intent = shadowOf(caller).getNextStartedActivity();
        tggDouQuanListActivity activity = Robolectric.buildActivity(tggDouQuanListActivity.class, intent).setup().get();
        // Lets the tag list and the first tags' getTrill replies arrive before the caller asserts
        // anything.
        api.idle();
        return activity;
    }

    /** The list of the tag shown. */
    private static RecyclerView shownList(Activity activity) {
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // instantiateItem is the adapter's own way to get the fragment for the current page, and
        // finishUpdate completes it, so the fragment has a view to search.
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        pager.getAdapter().finishUpdate(pager);
        return page.getView().findViewById(R.id.recyclerView);
    }

    /** A frame as the device draws it (Robolectric draws none): scrolling in progress moves on. */
    private static void drawFrame(Activity activity) {
        // Runs a second of posted work, so scroll steps already queued have run before the frame
        // is drawn.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        View decor = activity.getWindow().getDecorView();
        // Drawing the decor into a bitmap of its own size makes each view run computeScroll, which
        // is how smooth scrolls such as the pager's and the tab strip's advance.
        decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    /** Scrolls the list to its end; the frame's scroll notice reaches the refresh layout (it loads more there). */
    private void scrollToEnd(RecyclerView list) {
        // The last adapter position is itemCount - 1; the idle after it lets the list lay that row
        // out.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        api.idle();
        // dispatchOnScrollChanged is hidden, hence the reflection; the idle after it delivers the
        // reply to any load-more request the notice set off.
        ReflectionHelpers.callInstanceMethod(list.getViewTreeObserver(), "dispatchOnScrollChanged");
        api.idle();
    }

    @Test
    public void showsTagsAndTheirVideosSelectingATagCentresItAndAVideoOpensItsDetail() {
        // Queued before open, so the first tags' loads get these two goods.
        api.reply("getTrill", goods("好货", 0, 2));
        tggDouQuanListActivity activity = open(10);
        assertEquals("抖音好货", ((TitleBar) activity.findViewById(R.id.mytitlebar)).getTitleView().getText().toString());
        ViewGroup tab = activity.findViewById(R.id.tab);
        assertEquals(Arrays.asList("标签1", "标签2", "标签3", "标签4", "标签5", "标签6", "标签7", "标签8", "标签9",
                "标签10"), textsAndBlanks(tab));
        // Each row gives title, price, coupon and like count, four texts per good; the empty
        // first_frame adds no text.
        assertEquals(Arrays.asList("好货0", "￥9.9", "5元券", "1.2万", "好货1", "￥9.9", "5元券", "1.2万"),
                textsAndBlanks(shownList(activity)));
        // the pager loads the tag beside the one shown too
        assertEquals("{cat_id=2, page=1, page_size=10}", api.last("getTrill").toString());

        // Queued before the click, so the load for the sixth tag returns 美食0 and 美食1.
        api.reply("getTrill", goods("美食", 0, 2));
        // The tab's first child holds the tab views; index 5 is 标签6, cat_id 6.
        View tag6 = ((ViewGroup) tab.getChildAt(0)).getChildAt(5);
        tag6.performClick();
        api.idle();
        drawFrame(activity);
        assertEquals(5, ((ViewPager) activity.findViewById(R.id.view_pager)).getCurrentItem());
        // The tag's centre in the strip's visible coordinates is its left edge plus half its width
        // minus the strip's scroll; the check allows 1 px of rounding.
        int tagCentre = tag6.getLeft() + tag6.getWidth() / 2 - tab.getScrollX();
        assertTrue("scrolled " + tab.getScrollX(), tab.getScrollX() > 0 && Math.abs(tagCentre - tab.getWidth() / 2) <= 1);
        RecyclerView list = shownList(activity);
        // Adapter positions run one ahead of the goods: position 2 is the second good, 美食1, as the
        // position extra of 1 below confirms.
        assertEquals("美食1", ((TextView) list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_title))
                .getText().toString());

        // the video page is not in this build: a page for its route stands in to receive what PageManager sends
        ComponentName detail = new ComponentName(activity, "DouQuanDetailProbe");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(detail);
        IntentFilter filter = new IntentFilter("/android/DouQuanDetailPage");
        // An implicit intent only resolves to an activity whose filter has the default category,
        // so both action and category are registered.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(detail, filter);
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("/android/DouQuanDetailPage", opened.getAction());
        // page_index is the page the item came from (1), position its index in the goods (1),
        // cat_id the selected tag (6).
        assertEquals(1, opened.getIntExtra("page_index", 0));
        assertEquals(1, opened.getIntExtra("position", 0));
        assertEquals(6, opened.getIntExtra("cat_id", 0));
        // The goods list goes to the detail page through DataCacheUtils rather than the intent;
        // index 1 is the clicked item.
        List<tggDouQuanBean.ListBean> handed = DataCacheUtils.getData(RuntimeEnvironment.getApplication(), tggDouQuanBean.ListBean.class);
        assertEquals("美食1", handed.get(1).getItemtitle());
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPagesUntilOneComesBackEmpty() {
        // Ten goods fill the page size of 10, so the page expects more and will load page 2.
        api.reply("getTrill", goods("好货", 0, 10));
        tggDouQuanListActivity activity = open(2);
        // up to four tags share the width
        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.tab)).getChildAt(0);
        assertEquals(160, tabs.getChildAt(0).getWidth());
        assertEquals(160, tabs.getChildAt(1).getWidth());
        RecyclerView list = shownList(activity);

        // The second page, 好货10 to 好货19, waits for the scroll to request it.
        api.reply("getTrill", goods("好货", 10, 10));
        scrollToEnd(list);
        assertEquals("{cat_id=1, page=2, page_size=10}", api.last("getTrill").toString());
        // 21 rows are the 20 goods plus the one extra row seen in the position offset.
        assertEquals(21, list.getAdapter().getItemCount());

        // far down, the back-to-top button shows and takes the list back
        View goBackTop = ((View) list.getParent().getParent()).findViewById(R.id.go_back_top);
        list.scrollToPosition(0);
        api.idle();
        // From the top, 5000 px moves row 1 out of the laid-out rows, so its holder is null.
        list.scrollBy(0, 5000);
        assertEquals(null, list.findViewHolderForAdapterPosition(1));
        assertEquals(View.VISIBLE, goBackTop.getVisibility());
        goBackTop.performClick();
        api.idle();
        assertEquals(View.GONE, goBackTop.getVisibility());
        assertTrue(list.findViewHolderForAdapterPosition(1) != null);

        // An empty page 3 marks the end of this tag's goods.
        api.reply("getTrill", "{\"rsp_code\":1,\"list\":[]}");
        scrollToEnd(list);
        assertEquals("{cat_id=1, page=3, page_size=10}", api.last("getTrill").toString());
        api.reply("getTrill", goods("好货", 20, 10));
        scrollToEnd(list);
        // The count is still 21 and the last row still 好货19, so the page queued after the empty
        // one never reached the list.
        assertEquals(21, list.getAdapter().getItemCount());
        assertEquals("好货19", ((TextView) list.findViewHolderForAdapterPosition(20).itemView.findViewById(R.id.tv_title))
                .getText().toString());
    }

    @Test
    public void anEmptyTagSaysSoAFailedOneShowsTheErrorAndSigningInReloadsPageOne() {
        // The only tag returns no goods, so the list shows just its empty message.
        api.reply("getTrill", "{\"rsp_code\":1,\"list\":[]}");
        tggDouQuanListActivity activity = open(1);
        RecyclerView list = shownList(activity);
        assertEquals(Arrays.asList("没有数据"), textsAndBlanks(list));

        // rsp_code 0 is a failure; the list shows rsp_msg, which the next assertion reads.
        api.reply("getTrill", "{\"rsp_code\":0,\"rsp_msg\":\"服务器繁忙\"}");
        ((SmartRefreshLayout) list.getParent()).autoRefresh();
        api.idle();
        assertEquals(Arrays.asList("服务器繁忙"), textsAndBlanks(list));

        api.reply("getTrill", goods("好货", 0, 1));
        // A login event posted on the default EventBus makes the page reload from page 1, as the
        // next check on page shows.
        EventBus.getDefault().post(new tggEventBusBean("login"));
        api.idle();
        assertEquals("{cat_id=1, page=1, page_size=10}", api.last("getTrill").toString());
        assertEquals("好货0", textsAndBlanks(list).get(0));
    }
}
