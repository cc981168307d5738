/*
 * Exercises the live-room goods picker and the short-video goods picker against canned official,
 * shop and collected goods lists registered in goods(). In the live-room flow, picks made on
 * different tabs add up to one selection, whose count label and liveRoomAddGoods request are
 * checked before the page finishes. The search test checks that a keyword goes to the official
 * list and that the pager returns to its first tab. The video flow returns a single picked item as
 * the activity result, and both pickers list Tea again after recreation.
 */
package com.jaldelio.app.live;

import static com.jaldelio.app.Views.launch;
import static com.jaldelio.app.live.LivePages.click;
import static com.jaldelio.app.live.LivePages.route;
import static com.jaldelio.app.live.LivePages.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.commonlib.entity.live.tggLiveGoodsTypeListEntity;
import com.jaldelio.app.ApiRule;
import com.jaldelio.app.R;
import com.jaldelio.app.Views;
import com.jaldelio.app.ui.live.tggVideoGoodsSelectActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Goods for the live room, goods for a short video. */
@RunWith(RobolectricTestRunner.class)
public class GoodsSelectTest {

    @Rule
    public ApiRule api = new ApiRule();

    @Before
    public void goods() {
        // Only the official and collected items carry live_goods_type (1 and 4); those values come
        // back as type in the goods JSON sent on add.
        api.reply("liveOfficialGoodsList", "{\"rsp_code\":1,\"list\":[{\"id\":\"g1\",\"live_goods_type\":\"1\",\"subject\":\"Tea\"}]}");
        api.reply("liveCustomShopGoodsList", "{\"rsp_code\":1,\"list\":[{\"id\":\"s1\",\"subject\":\"Cup\"}]}");
        api.reply("liveCollectGoodsList", "{\"rsp_code\":1,\"list\":[{\"id\":\"c1\",\"live_goods_type\":\"4\",\"subject\":\"Pen\"}]}");
    }

    @Test
    public void pickGoodsInTheTabsAndAddThemToTheLiveRoom() {
        // page_function 1 with user_is_shop true gives three tabs; without these extras the search
        // test sees only two pages.
        Intent select = route("/android/LiveGoodsSelectPage").putExtra("page_function", 1).putExtra("user_is_shop", true);
        Activity activity = launch(select);
        ViewPager pager = activity.findViewById(R.id.live_main_viewPager);
        assertEquals(List.of("官方精选", "选择商品", "收藏商品"), texts(activity.findViewById(R.id.live_main_tab_type)));

        // Tea is picked on tab 0 and Pen on tab 2, so the counter reads 2; the shop item Cup on
        // tab 1 is not picked.
        click(pager, "Tea");
        pager.setCurrentItem(2, false);
        click(pager, "Pen");
        assertEquals("已选择的商品（2）", ((TextView) activity.findViewById(R.id.goods_more_choose_num_tv)).getText().toString());

        api.reply("liveRoomAddGoods", "{\"rsp_code\":1}");
        Views.click(activity.findViewById(R.id.goods_more_choose_sure_add));
        // The goods array keeps the order of picking and pairs each id with its live_goods_type:
        // g1 with 1, then c1 with 4.
        assertEquals("[{\"goods_id\":\"g1\",\"type\":\"1\"},{\"goods_id\":\"c1\",\"type\":\"4\"}]",
                api.last("liveRoomAddGoods").get("goods"));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());

        // recreated, as after a rotation: the tabs list their goods again
        assertTrue(texts(Views.recreated(select).findViewById(R.id.live_main_viewPager)).contains("Tea"));
    }

    @Test
    public void searchLooksUpTheOfficialGoods() {
        Activity activity = launch(route("/android/LiveGoodsSelectPage"));
        ViewPager pager = activity.findViewById(R.id.live_main_viewPager);
        assertEquals(2, pager.getAdapter().getCount());
        // The search starts from tab 1, yet it queries liveOfficialGoodsList with the typed
        // keyword and moves the pager back to tab 0.
        pager.setCurrentItem(1, false);
        EditText search = activity.findViewById(R.id.search_et);
        search.setText("tea");
        // Fires the keyboard search action on the field, and idle lets the resulting request
        // complete so its keyword can be read.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        api.idle();
        assertEquals("tea", api.last("liveOfficialGoodsList").get("keyword"));
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void aVideoLinksTheGoodsPicked() {
        // The video picker is started by class rather than by route; with user_is_shop true it
        // shows the 官方 and 自营 tabs.
        Intent select = new Intent(RuntimeEnvironment.getApplication(), tggVideoGoodsSelectActivity.class).putExtra("user_is_shop", true);
        Activity activity = launch(select);
        ViewPager pager = activity.findViewById(R.id.live_main_viewPager);
        assertEquals(List.of("官方", "自营"), texts(activity.findViewById(R.id.live_main_tab_type)));
        assertTrue(texts(pager).contains("Tea"));

        // Moving to tab 1 and idling lets the shop list load before Cup is clicked. A single click
        // ends the picker with RESULT_OK and the picked GoodsInfoBean under goods_info.
        pager.setCurrentItem(1, false);
        api.idle();
        click(pager, "Cup");
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("s1", ((tggLiveGoodsTypeListEntity.GoodsInfoBean) shadowOf(activity).getResultIntent()
                .getSerializableExtra("goods_info")).getId());
        assertTrue(activity.isFinishing());

        // recreated, as after a rotation: the official goods are listed again
        assertTrue(texts(Views.recreated(select).findViewById(R.id.live_main_viewPager)).contains("Tea"));
    }
}
