/*
 * Tests the mine tab of a logged-in user, whose page is a child fragment of the tab chosen by the
 * user's agent level. openMine logs the user in, answers userInfo with the same fields, opens the
 * shell with the classify and mine tabs, selects the mine tab and waits for its loads. Tests queue
 * extra replies before openMine, then read the page's texts and click cells, checking toasts, the
 * clipboard and the routes opened. USER and TABS are shared with AgentMineTest, which builds its
 * agent user by editing USER.
 */
package com.jaldelio.app.home;

import static com.jaldelio.app.Views.opened;
import static com.jaldelio.app.Views.texts;
import static com.jaldelio.app.home.Shell.config;
import static com.jaldelio.app.home.Shell.open;
import static com.jaldelio.app.home.Shell.tab;
import static com.jaldelio.app.home.Shell.tapTab;
import static com.jaldelio.app.home.Shell.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.jaldelio.app.ApiRule;
import com.jaldelio.app.R;
import com.jaldelio.app.Views;
import com.jaldelio.app.tggHomeActivity;
import com.jaldelio.app.ui.mine.tggHomeMineNewFragment;
import com.jaldelio.app.ui.zongdai.tggGeneralAgentMineFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The mine tab (tab type 4) of a logged-in user: info, earnings cells, menus and invite code from the server; its pop-up. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    /**
     * The fields here show on the page: nickname, level name, invite code and credit as balance;
     * AgentMineTest replaces the exact text "agent_level":1, so keep it as written.
     */
    static final String USER = "{\"user_id\":\"7\",\"nickname\":\"小明\",\"invite_code\":\"ABC123\",\"agent_level\":1,"
            + "\"agent_name\":\"超级会员\",\"credit\":\"12.50\"}";
    /**
     * The mine tab, type 4, is at index 1.
     */
    static final String TABS = "{\"name\":\"分类\",\"type\":2},{\"name\":\"我的\",\"type\":4}";

    @Rule
    public ApiRule api = new ApiRule();

    private tggHomeActivity openMine(String user) {
        ApiRule.login(user);
        // substring(1) drops the user JSON's opening brace, so its fields join rsp_code in one
        // object.
        api.reply("userInfo", "{\"rsp_code\":1," + user.substring(1));
        // activity_type 1 makes each opening request a pop-up, which the pop-up test answers with
        // the mine tab's own entry.
        tggHomeActivity home = open(api, config(TABS, ",\"appcfg\":{\"template_color_start\":\"#F0393C\",\"activity_type\":1}"));
        tapTab(home, 1);
        Shell.settle(api);
        return home;
    }

    @Test
    public void mineTabShowsUserEarningsMenusAndCopiesTheInviteCode() {
        // One tools module titled 常用工具 with two native menu entries; the commission list gives the
        // two earnings cells with their money and names.
        api.reply("nativeCenterCfg", "{\"rsp_code\":1,\"hasdata\":1,\"hash\":\"m1\",\"cfg\":{\"native_is_invite\":1,\"native_is_level\":1},"
                + "\"index\":[{\"module_type\":\"tools\",\"tools_info\":{\"native_is_title\":\"1\",\"native_title\":\"常用工具\","
                + "\"native_menu_style\":\"0\",\"native_list_style\":\"1\"},\"extend_data\":["
                + "{\"name\":\"我的订单\",\"type\":\"native\",\"page\":\"OrderPage\"},{\"name\":\"我的收藏\",\"type\":\"native\",\"page\":\"CollectPage\"}]}]}")
                .reply("minePagePersonInfo", "{\"rsp_code\":1,\"list\":{\"commission\":[{\"type\":\"15\",\"money\":\"3.20\",\"name\":\"今日预估\"},"
                        + "{\"type\":\"11\",\"money\":\"88.00\",\"name\":\"本月预估\"}]}}");
        tggHomeActivity home = openMine(USER);
        // A level-1 user gets tggHomeMineNewFragment as the tab's first child fragment.
        assertTrue(tab(home, 1).getChildFragmentManager().getFragments().get(0) instanceof tggHomeMineNewFragment);
        // The page asks for today's figure by sending show_today 1.
        assertEquals("1", api.last("minePagePersonInfo").get("show_today"));
        View page = tab(home, 1).getView();
        String shown = texts(page).toString();
        for (String text : new String[]{"小明", "超级会员", "邀请码：ABC123", "12.50", "提现", "3.20", "今日预估", "88.00", "本月预估",
                "常用工具", "我的订单", "我的收藏"}) {
            assertTrue(shown, shown.contains(text));
        }

        // The label shows the code with a prefix, but the clipboard receives the bare code.
        withText(page, "邀请码：ABC123").performClick();
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) home.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("ABC123", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        ((View) withText(page, "今日预估").getParent()).performClick();
        // Each earnings cell opens its own page: today's to the earnings centre, the month's to
        // commission detail.
        opened(home, "/android/EarningsCenterPage");
        ((View) withText(page, "本月预估").getParent()).performClick();
        opened(home, "/android/CommissionDetailPage");
        withText(page, "我的订单").performClick();
        opened(home, "/android/OrderPage");
        withText(page, "提现").performClick();
        opened(home, "/android/WithdrawMoneyPage");
    }

    @Test
    public void mineTabShowsItsOwnActivityPopupWhichFollowsItsRoute() {
        // active_local 2 marks the entry for the mine tab's spot rather than the shell's, so this
        // pop-up shows once the mine tab opens.
        api.reply("active", "{\"rsp_code\":1,\"active_info\":[{\"active_local\":2,\"image\":\"m.png\",\"active_num\":2,"
                + "\"extends\":{\"type\":\"native\",\"page\":\"FeaturePage\"}}]}");
        tggHomeActivity home = openMine(USER);
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        Views.firstVisible(popup.getWindow().getDecorView(), ImageView.class).performClick();
        opened(home, "/android/FeaturePage");
    }

    @Test
    public void agentLevelThreeGetsTheAgentMinePage() {
        // Level 3 gets the agent page, whose fans tab view is then in the activity.
        tggHomeActivity home = openMine(USER.replace("\"agent_level\":1", "\"agent_level\":3"));
        assertNotNull(home.findViewById(R.id.tv_tab_fans));
        assertTrue(tab(home, 1).getChildFragmentManager().getFragments().get(0) instanceof tggGeneralAgentMineFragment);
    }
}
