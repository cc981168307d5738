/*
 * Checks the live main page and an anchor's home page against one canned videoList reply and one
 * canned liveRoomList reply. The main page test loads a second page of rooms through the refresh
 * layout and follows the go-live button to real-name certification when the status is 0. Another
 * test shows the rsp_msg toast when the certification call fails. The anchor home test checks that
 * the anchor id is sent as list_id to both lists, also after recreation.
 */
package com.jaldelio.app.live;

import static com.jaldelio.app.Views.click;
import static com.jaldelio.app.Views.launch;
import static com.jaldelio.app.live.LivePages.click;
import static com.jaldelio.app.live.LivePages.route;
import static com.jaldelio.app.live.LivePages.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.commonlib.widget.ShipRefreshLayout;
import com.jaldelio.app.ApiRule;
import com.jaldelio.app.R;
import com.jaldelio.app.Views;
import com.jaldelio.app.manager.PageManager;
import com.jaldelio.app.ui.live.tggLiveMainActivity;
import com.jaldelio.app.ui.live.tggRealNameCertificationActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Live and short-video lists, an anchor's home. */
@RunWith(RobolectricTestRunner.class)
public class LiveListsTest {

    @Rule
    public ApiRule api = new ApiRule();

    @Before
    public void lists() {
        api.reply("videoList", "{\"rsp_code\":1,\"list\":[{\"title\":\"Video A\"}]}");
        // The require_id r7 from the first page is expected back in the request for page 2.
        api.reply("liveRoomList", "{\"rsp_code\":1,\"require_id\":\"r7\",\"list\":[{\"title\":\"Room A\",\"nickname\":\"Bob\"}]}");
    }

    private tggLiveMainActivity openLiveMain() {
        PageManager.openLiveMainPage(RuntimeEnvironment.getApplication());
        return launch(Views.started());
    }

    @Test
    public void videosAndRoomsInTabsPageOnAndGoLiveAsksForCertification() {
        tggLiveMainActivity activity = openLiveMain();
        ViewPager pager = activity.findViewById(R.id.live_main_viewPager);
        assertTrue(texts(pager).containsAll(List.of("Video A", "Room A", "Bob")));
        assertEquals("1", api.last("videoList").get("page"));
        assertEquals("1", api.last("liveRoomList").get("page"));

        // The tab is found by its label 直播, which is pager item 1.
        click(activity.findViewById(R.id.live_main_tab_type), "直播");
        assertEquals(1, pager.getCurrentItem());
        ((FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView()
                .<ShipRefreshLayout>findViewById(R.id.refresh_layout).autoLoadMore();
        api.idle();
        assertEquals("2", api.last("liveRoomList").get("page"));
        assertEquals("r7", api.last("liveRoomList").get("require_id"));

        // A certification status of 0 makes the go-live button open the real-name certification
        // page.
        api.reply("getAnchorCertification", "{\"rsp_code\":1,\"status\":0}");
        click(activity.findViewById(R.id.bar_action));
        assertEquals(tggRealNameCertificationActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void goLiveShowsWhyTheStatusCannotBeRead() {
        tggLiveMainActivity activity = openLiveMain();
        // With rsp_code 0 the go-live button shows the reply's rsp_msg as a toast rather than
        // opening a page.
        api.reply("getAnchorCertification", "{\"rsp_code\":0,\"rsp_msg\":\"请先登录\"}");
        click(activity.findViewById(R.id.bar_action));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anchorHomeListsTheAnchorsVideosAndRooms() {
        Intent anchorHome = route("/android/LivePersonHomePage").putExtra("anchor_user_id", "a9").putExtra("anchor_user_name", "Anchor Nine");
        List<String> texts = texts(launch(anchorHome));
        assertTrue(texts.toString(), texts.containsAll(List.of("Anchor Nine", "Video A")));
        // anchor_user_id is sent as list_id on both list requests, and the anchor_user_name extra
        // is shown on the page.
        assertEquals("a9", api.last("videoList").get("list_id"));
        assertEquals("a9", api.last("liveRoomList").get("list_id"));

        // recreated, as after a rotation: the lists come back for the same anchor
        assertTrue(texts(Views.recreated(anchorHome)).contains("Video A"));
        assertEquals("a9", api.last("videoList").get("list_id"));
        assertEquals("a9", api.last("liveRoomList").get("list_id"));
    }
}
