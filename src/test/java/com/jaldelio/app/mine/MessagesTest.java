package com.jaldelio.app.mine;

import static com.jaldelio.app.mine.MineViews.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldelio.app.ApiRule;
import com.jaldelio.app.R;
import com.jaldelio.app.manager.PageManager;
import com.jaldelio.app.ui.mine.activity.tggMsgActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** J69: my messages and system notices, opened as the mine tab opens them. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    @Rule
    public ApiRule api = new ApiRule();

    private tggMsgActivity activity;

    @Before
    public void open() {
        ApiRule.login("{\"user_id\":\"7\",\"nickname\":\"小明\"}");
        api.reply("personalNews", "{\"rsp_code\":1,\"data\":["
                + "{\"title\":\"订单到账\",\"content\":\"您有一笔佣金到账\",\"createtime\":\"2024-05-01\","
                + "\"extends\":{\"native\":{\"type\":\"native\",\"page\":\"CollectPage\"}}},"
                + "{\"title\":\"新消息\",\"content\":\"查看消息\",\"extends\":{\"native\":{\"type\":\"native\",\"page\":\"MsgPage\"}}}]}");
        api.reply("notice", "{\"rsp_code\":1,\"data\":[{\"title\":\"系统维护通知\",\"content\":\"今晚维护\"}]}");
        PageManager.startMessagePage(app());
        activity = launch(started());
    }

    private RecyclerView list(int tab) {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        return fragments.get(tab).getView().findViewById(R.id.recycleView);
    }

    @Test
    public void bothTabsListTheServersMessages() {
        assertNotNull(findText(activity.findViewById(R.id.tabLayout), "我的消息"));
        assertNotNull(findText(activity.findViewById(R.id.tabLayout), "系统通知"));
        assertEquals(List.of("订单到账", "新消息"), itemTexts(list(0), R.id.tv_msg_title));
        assertEquals("1", api.last("personalNews").get("page"));
        assertEquals(List.of("系统维护通知"), itemTexts(list(1), R.id.tv_msg_title));
        assertEquals("1", api.last("notice").get("page"));
    }

    @Test
    public void aMessageWithARouteFollowsIt() {
        tapItem(list(0), R.id.tv_msg_title, "新消息");
        assertNull(started(activity));
        tapItem(list(0), R.id.tv_msg_title, "订单到账");
        Intent next = started(activity);
        assertEquals("/android/CollectPage", next.getAction());
    }
}
