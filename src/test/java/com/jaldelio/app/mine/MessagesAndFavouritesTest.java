/*
 * Tests the message page opened by PageManager.startMessagePage, whose two fragment tabs load
 * personal news and system notices, and the favourites page reached by tapping a personal message
 * whose extends carry a native CollectPage route. Replies for all three lists are registered
 * before the page opens, so the first loads find them. The favourites tests then search, open a
 * goods item and delete selections in edit mode, checking the parameters of the last request sent.
 */
package com.jaldelio.app.mine;

import static com.jaldelio.app.Views.*;
import static com.jaldelio.app.mine.MineViews.*;
import static org.junit.Assert.*;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldelio.app.ApiRule;
import com.jaldelio.app.R;
import com.jaldelio.app.manager.PageManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * My messages and system notices (opened as the mine tab opens them); my favourites, opened by their
 * route "CollectPage" (here: from a message that leads there).
 */
@RunWith(RobolectricTestRunner.class)
public class MessagesAndFavouritesTest {

    @Rule
    public ApiRule api = new ApiRule();

    /**
     * The message page launched before each test; the helpers below read its fragments and start
     * favourites from it.
     */
    private FragmentActivity messages;

    @Before
    public void open() {
        ApiRule.login(q("{'user_id':'7','nickname':'小明'}"));
        api.reply("personalNews", q("{'rsp_code':1,'data':[{'title':'收藏降价','extends':{'native':{'type':'native',"
                + "'page':'CollectPage'}}},{'title':'新消息','extends':{'native':{'type':'native','page':'MsgPage'}}}]}"));
        api.reply("notice", q("{'rsp_code':1,'data':[{'title':'系统维护通知','content':'今晚维护'}]}"));
        api.reply("collectList", q("{'rsp_code':1,'collectList':[{'origin_id':'g1','title':'蓝牙耳机'},"
                + "{'origin_id':'g2','title':'保温杯'},{'origin_id':'g3','title':'数据线'}]}"));
        PageManager.startMessagePage(app());
        messages = launch(started());
    }

    /**
     * Tab 0 is the personal news fragment and tab 1 the notices fragment, by their order in the
     * fragment manager; both lists use the same view id.
     */
    private RecyclerView messageList(int tab) {
        return messages.getSupportFragmentManager().getFragments().get(tab).getView().findViewById(R.id.recycleView);
    }

    /**
     * Reaches favourites the way a user does, by tapping the message whose route points at
     * CollectPage.
     */
    private FragmentActivity favourites() {
        tapItem(messageList(0), R.id.tv_msg_title, "收藏降价");
        return launch(started(messages));
    }

    @Test
    public void bothTabsListTheServersMessagesAndARouteIsFollowed() {
        assertNotNull(withText(messages.findViewById(R.id.tabLayout), "系统通知"));
        assertEquals(List.of("收藏降价", "新消息"), itemTexts(messageList(0), R.id.tv_msg_title));
        assertEquals("1", api.last("personalNews").get("page"));
        assertEquals(List.of("系统维护通知"), itemTexts(messageList(1), R.id.tv_msg_title));
        assertEquals("1", api.last("notice").get("page"));

        // The "MsgPage" route starts nothing here, so started returns null, while the CollectPage
        // message starts an intent with that route as its action.
        tapItem(messageList(0), R.id.tv_msg_title, "新消息");
        assertNull(started(messages));
        tapItem(messageList(0), R.id.tv_msg_title, "收藏降价");
        assertEquals("/android/CollectPage", started(messages).getAction());
    }

    @Test
    public void favouritesListSearchAndOpenAGoods() {
        FragmentActivity page = favourites();
        RecyclerView list = page.findViewById(R.id.collect_list);
        assertEquals(List.of("蓝牙耳机", "保温杯", "数据线"), itemTexts(list, R.id.tv_commodity_name));
        click(page, R.id.iv_search);
        assertEquals(View.VISIBLE, page.findViewById(R.id.view_search_bar).getVisibility());
        type(page, R.id.et_center_search, "耳机");
        click(page, R.id.tv_search_cancel);
        assertEquals("耳机", api.last("collectList").get("keyword"));

        // Makes the goods detail route resolvable before the tap, so that the tap can start an
        // intent with that action.
        routable("/android/CommodityDetailsPage");
        tapItem(list, R.id.tv_commodity_name, "保温杯");
        assertEquals("/android/CommodityDetailsPage", started(page).getAction());
    }

    @Test
    public void editModeDeletesTheSelectedFavourites() {
        FragmentActivity page = favourites();
        RecyclerView list = page.findViewById(R.id.collect_list);
        click(page, R.id.tv_manager);
        assertEquals("完成", text(page, R.id.tv_manager));
        // With nothing selected, delete only shows a toast and sends no request.
        click(page, R.id.collect_del_bt);
        assertEquals("请选择商品", toast());
        assertNull(api.last("multiCleanCollect"));

        // In edit mode a tap selects instead of opening; two selections give the count 2, and the
        // ids are joined with commas in list order, "g1,g3".
        tapItem(list, R.id.tv_commodity_name, "蓝牙耳机");
        tapItem(list, R.id.tv_commodity_name, "数据线");
        assertEquals("全选(2件)", text(page, R.id.tv_all_text));
        api.reply("multiCleanCollect", q("{'rsp_code':1}"));
        click(page, R.id.collect_del_bt);
        assertEquals("g1,g3", api.last("multiCleanCollect").get("id"));
        assertEquals(List.of("保温杯"), itemTexts(list, R.id.tv_commodity_name));
    }

    @Test
    public void failedDeleteKeepsTheFavouritesAndShowsTheServersMessage() {
        FragmentActivity page = favourites();
        click(page, R.id.tv_manager);
        // Select all picks all three items, so the failing request carries "g1,g2,g3" and the list
        // keeps its three items.
        click(page, R.id.view_select_all);
        api.reply("multiCleanCollect", q("{'rsp_code':0,'rsp_msg':'删除失败'}"));
        click(page, R.id.collect_del_bt);
        assertEquals("g1,g2,g3", api.last("multiCleanCollect").get("id"));
        assertEquals("删除失败", toast());
        assertEquals(3, itemTexts(page.findViewById(R.id.collect_list), R.id.tv_commodity_name).size());
    }
}
