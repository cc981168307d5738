package com.jaldelio.app.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.commonlib.widget.ShipRefreshLayout;
import com.jaldelio.app.ApiRule;
import com.jaldelio.app.R;
import com.jaldelio.app.manager.PageManager;
import com.jaldelio.app.ui.live.tggLiveMainActivity;
import com.jaldelio.app.ui.live.tggLivePersonHomeActivity;
import com.jaldelio.app.ui.live.tggRealNameCertificationActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** J49 live and short-video lists, J58 an anchor's home. */
@RunWith(RobolectricTestRunner.class)
public class LiveListsTest {

    @Rule
    public ApiRule api = new ApiRule();

    private void replyLists() {
        api.reply("videoList", "{\"rsp_code\":1,\"list\":[{\"title\":\"Video A\",\"nickname\":\"Amy\"}]}");
        api.reply("liveRoomList", "{\"rsp_code\":1,\"require_id\":\"r7\",\"list\":[{\"title\":\"Room A\",\"nickname\":\"Bob\"}]}");
    }

    @Test
    public void liveMainShowsVideosAndRoomsPagesOnAndStartsLiveAfterCertification() {
        replyLists();
        PageManager.openLiveMainPage(RuntimeEnvironment.getApplication());
        tggLiveMainActivity activity = LivePages.launch(LivePages.started());

        ViewPager pager = activity.findViewById(R.id.live_main_viewPager);
        assertEquals(2, pager.getAdapter().getCount());
        List<String> texts = LivePages.texts(pager);
        assertTrue(texts.toString(), texts.contains("Video A") && texts.contains("Room A"));
        assertEquals("1", api.last("videoList").get("page"));
        assertEquals("1", api.last("liveRoomList").get("page"));

        // the live tab, then its next page (with the reply's require_id)
        LivePages.click(activity.findViewById(R.id.live_main_tab_type), "直播");
        assertEquals(1, pager.getCurrentItem());
        Fragment rooms = ((FragmentPagerAdapter) pager.getAdapter()).getItem(1);
        ((ShipRefreshLayout) rooms.getView().findViewById(R.id.refresh_layout)).autoLoadMore();
        api.idle();
        assertEquals("2", api.last("liveRoomList").get("page"));
        assertEquals("r7", api.last("liveRoomList").get("require_id"));

        // go live: not certified yet -> the certification page
        api.reply("getAnchorCertification", "{\"rsp_code\":1,\"status\":0}");
        activity.findViewById(R.id.bar_action).performClick();
        api.idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(tggRealNameCertificationActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void goLiveShowsTheErrorWhenTheStatusCannotBeRead() {
        replyLists();
        PageManager.openLiveMainPage(RuntimeEnvironment.getApplication());
        tggLiveMainActivity activity = LivePages.launch(LivePages.started());
        api.reply("getAnchorCertification", "{\"rsp_code\":0,\"rsp_msg\":\"请先登录\"}");
        activity.findViewById(R.id.bar_action).performClick();
        api.idle();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anchorHomeListsTheAnchorsVideosAndRooms() {
        replyLists();
        Intent intent = new Intent("/android/LivePersonHomePage")
                .setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra("anchor_user_id", "a9").putExtra("anchor_user_name", "Anchor Nine");
        tggLivePersonHomeActivity activity = LivePages.launch(intent);

        List<String> texts = LivePages.texts(activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Anchor Nine") && texts.contains("Video A"));
        assertEquals("a9", api.last("videoList").get("list_id"));
        assertEquals("a9", api.last("liveRoomList").get("list_id"));
    }
}
