/*
 * Covers the fan detail page and the alliance accounts page, checking what each server reply shows
 * and what each edit sends. Whether levels can be changed comes from the agent pay config, which
 * mayChangeLevels loads before the page opens. On the fan detail list, the fan's own header row is
 * the item with tv_show_up_info, and that fan's own fans are the items with tv_fans_invite_code.
 * The accounts page is a three-tab ViewPager, one list fragment per platform, reached through
 * accounts(activity, tab).
 */
package com.jaldelio.app.zongdai;

import static com.jaldelio.app.Views.click;
import static com.jaldelio.app.Views.confirmDialog;
import static com.jaldelio.app.Views.dialog;
import static com.jaldelio.app.Views.dialogMessage;
import static com.jaldelio.app.Views.routable;
import static com.jaldelio.app.Views.text;
import static com.jaldelio.app.Views.withText;
import static com.jaldelio.app.zongdai.ZdViews.emptyText;
import static com.jaldelio.app.zongdai.ZdViews.inDialog;
import static com.jaldelio.app.zongdai.ZdViews.items;
import static com.jaldelio.app.zongdai.ZdViews.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.commonlib.entity.common.tggRouteInfoBean;
import com.commonlib.util.JsonUtils;
import com.jaldelio.app.ApiRule;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.zongdai.tggAgentFansEntity;
import com.jaldelio.app.manager.PageManager;
import com.jaldelio.app.manager.tggAgentCfgManager;
import com.jaldelio.app.ui.zongdai.tggAgentFansDetailActivity;
import com.jaldelio.app.ui.zongdai.tggAllianceAccountActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** A fan's agent detail and the alliance accounts. */
@RunWith(RobolectricTestRunner.class)
public class AgentFansAndAccountsTest {

    /**
     * A new rule instance for each test.
     */
    @Rule
    public ApiRule api = new ApiRule();

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void agentUser() {
        // Each test runs as agent user 9 at agent_level 3.
        ApiRule.login("{\"user_id\":\"9\",\"agent_level\":3}");
    }

    /** The agent may change levels or not, as the agent pay config says. */
    private void mayChangeLevels(int allowed) {
        // partner_modify_level is 1 to allow level changes and 0 to forbid them; requestPayCfg
        // plus idle makes sure the config is handled before any page opens.
        api.reply(tggAgentCfgManager.ROUTE_PAY_CFG, "{\"rsp_code\":1,\"partner_modify_level\":" + allowed + "}");
        tggAgentCfgManager.requestPayCfg(app);
        api.idle();
    }

    private RecyclerView openFan() {
        // The fan is parsed from JSON into the page's ListBean; its id u1 is the user every header
        // request and edit refers to.
        PageManager.startAgentFansDetail(app, JsonUtils.<tggAgentFansEntity.ListBean>fromJson("{\"id\":\"u1\",\"nickname\":\"小红\","
                + "\"num\":\"5\",\"order_num\":\"6\",\"credit\":\"12.5\",\"mobile\":\"138\",\"type\":\"普通\"}", tggAgentFansEntity.ListBean.class));
        tggAgentFansDetailActivity activity = Robolectric.buildActivity(tggAgentFansDetailActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        api.idle();
        // One RecyclerView holds both the header row and the fan rows.
        return activity.findViewById(R.id.recyclerView);
    }

    @Test
    public void fanDetailShowsTheFanAndChangingALevelSendsIt() {
        mayChangeLevels(1);
        // Replies for the header info, income, fan list, level list, level edit and superior
        // lookup, all successful.
        api.reply("getAgentFansInfo", "{\"rsp_code\":1,\"invite_code\":\"ABC\"}")
                .reply("getAgentFansIncome", "{\"rsp_code\":1,\"today_commission\":\"1.00\",\"predict_income\":\"2.00\",\"last_income\":\"3.00\"}")
                .reply("getAgentFansList", "{\"rsp_code\":1,\"list\":[{\"id\":\"u2\",\"nickname\":\"小明\",\"num\":\"3\",\"invite_code\":\"XM\"}]}")
                .reply("getAgentLevelList", "{\"rsp_code\":1,\"list\":[{\"id\":\"L1\",\"name\":\"高级合伙人\",\"agent_level\":2}]}")
                .reply("editUserLevel", "{\"rsp_code\":1}")
                .reply("getSuperiorInfo", "{\"rsp_code\":1,\"nickname\":\"老王\"}");
        RecyclerView list = openFan();
        // The header is the only row with tv_show_up_info, so it is the first item that has it.
        View head = items(list, R.id.tv_show_up_info).get(0);
        assertEquals("小红", text(head, R.id.tv_nickname));
        assertEquals("粉丝：5", text(head, R.id.tv_fans_count));
        assertEquals("手机号：138", text(head, R.id.tv_mobile));
        assertEquals("邀请码：ABC", text(head, R.id.tv_invite_code));
        // The month income field shows predict_income.
        assertEquals("2.00", text(head, R.id.tv_month_income));
        View fan = items(list, R.id.tv_fans_invite_code).get(0);
        assertEquals("邀请码：XM", text(fan, R.id.tv_fans_invite_code));

        // The edit button opens a list dialog built from getAgentLevelList; picking item 0 sends
        // that level's id L1 and its agent_level 2 for user u1.
        click(head.findViewById(R.id.tv_edit_level));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        api.idle();
        Map<String, String> sent = api.last("editUserLevel");
        assertEquals("u1", sent.get("user_id"));
        assertEquals("2", sent.get("agent_level"));
        assertEquals("L1", sent.get("level_id"));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // After a successful edit, the header's level label shows the chosen level name without
        // reloading the page.
        assertEquals("高级合伙人", text(head, R.id.tv_vip));

        // A fan row's edit does the same for that fan, sending u2 and updating only that row.
        click(fan.findViewById(R.id.tv_edit_level));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        api.idle();
        assertEquals("u2", api.last("editUserLevel").get("user_id"));
        assertEquals("高级合伙人", text(items(list, R.id.tv_fans_invite_code).get(0), R.id.tv_vip));

        // The superior lookup is sent for the header fan, u1, and the returned nickname appears in
        // the dialog message.
        click(head.findViewById(R.id.tv_show_up_info));
        assertEquals("u1", api.last("getSuperiorInfo").get("user_id"));
        assertTrue(dialogMessage().contains("老王"));

        // Clicking a fan row opens another fan detail page, with that fan's ListBean under
        // INTENT_ITEM_DATA.
        click(items(list, R.id.tv_fans_invite_code).get(0));
        Intent sub = shadowOf(app).getNextStartedActivity();
        assertEquals(tggAgentFansDetailActivity.class.getName(), sub.getComponent().getClassName());
        assertEquals("u2", ((tggAgentFansEntity.ListBean) sub.getParcelableExtra("INTENT_ITEM_DATA")).getId());
    }

    @Test
    public void withoutTheRightLevelsCannotBeChangedAndNoFansSaysSo() {
        // When level changes are forbidden, the header hides its edit button; an empty fan list
        // shows the empty-list text.
        mayChangeLevels(0);
        api.reply("getAgentFansList", "{\"rsp_code\":1,\"list\":[]}");
        RecyclerView list = openFan();
        assertEquals(View.GONE, items(list, R.id.tv_show_up_info).get(0).findViewById(R.id.tv_edit_level).getVisibility());
        assertEquals("目前还没有粉丝", emptyText(list));
    }

    private tggAllianceAccountActivity openAccounts() {
        // The accounts page is opened through a native route, AllianceAccountPage.
        tggRouteInfoBean route = new tggRouteInfoBean();
        route.setType("native");
        route.setPage("AllianceAccountPage");
        PageManager.goRoute(app, route);
        tggAllianceAccountActivity activity = Robolectric.buildActivity(tggAllianceAccountActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        api.idle();
        return activity;
    }

    private RecyclerView accounts(tggAllianceAccountActivity activity, int tab) {
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // setCurrentItem with false switches tabs without animation, and the idle lets that tab's
        // list request finish.
        pager.setCurrentItem(tab, false);
        api.idle();
        // instantiateItem hands back the fragment the adapter already holds for that position, so
        // its view is the list now showing.
        return ((Fragment) pager.getAdapter().instantiateItem(pager, tab)).getView().findViewById(R.id.recyclerView);
    }

    @Test
    public void accountsOfEachPlatformAreEditedAndAuthorized() {
        // Registers the H5 route so the authorize clicks below are recorded as started activities.
        routable("/android/H5Page");
        // One account for each platform list, plus successful replies for edits and the two
        // authorize requests.
        api.reply("getAliConfigList", "{\"rsp_code\":1,\"list\":[{\"id\":\"a1\",\"name\":\"淘宝号\",\"pid_android\":\"mm_1_2_3\"}]}")
                .reply("getJdConfigList", "{\"rsp_code\":1,\"list\":[{\"id\":\"j1\",\"union_id\":\"U1\",\"union_key\":\"K1\"}]}")
                .reply("getPddConfigList", "{\"rsp_code\":1,\"list\":[{\"id\":\"p1\",\"name\":\"拼多多号\",\"default_pid\":\"p_1\"}]}")
                .reply("editAliConfig", "{\"rsp_code\":1}").reply("editJdAuthorize", "{\"rsp_code\":1}")
                .reply("getAliAuthorize", "{\"rsp_code\":1,\"url\":\"https://auth.example.com/tb\"}")
                .reply("getPDDAuthorize", "{\"rsp_code\":1,\"url\":\"https://auth.example.com/pdd\"}");
        tggAllianceAccountActivity activity = openAccounts();

        // Tab 0 is the first platform; its row shows the name and puts a fixed prefix before
        // pid_android.
        View tb = items(accounts(activity, 0), R.id.tv_update).get(0);
        assertEquals("淘宝号", text(tb, R.id.tv_name));
        assertEquals("PID：mm_1_2_3", text(tb, R.id.tv_pid));
        // Clicking a row opens an edit dialog; the loop finds the name field by its current text,
        // checks it can be edited and replaces the text.
        click(tb);
        for (EditText field : inDialog(EditText.class)) {
            if ("淘宝号".equals(field.getText().toString())) {
                assertTrue(field.isEnabled());
                field.setText("新淘宝号");
            }
        }
        assertNotNull(withText(dialog().getWindow().getDecorView(), "账号名称"));
        confirmDialog();
        // The edit is sent with the row's id a1 and the new name, and success shows a toast.
        Map<String, String> sent = api.last("editAliConfig");
        assertEquals("a1", sent.get("id"));
        assertEquals("新淘宝号", sent.get("name"));
        assertEquals("编辑成功", ShadowToast.getTextOfLatestToast());

        // The list is fetched again through accounts(activity, 0) before its authorize button is
        // clicked; the request goes out with auth_type 2 and the returned url opens in the H5
        // page.
        click(items(accounts(activity, 0), R.id.tv_update).get(0).findViewById(R.id.tv_update));
        assertEquals("2", api.last("getAliAuthorize").get("auth_type"));
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals("/android/H5Page", web.getAction());
        assertEquals("https://auth.example.com/tb", web.getStringExtra("h5_url"));

        // On tab 1 the row button reads "修改"; confirming its dialog unchanged sends the stored
        // union_key K1.
        View jd = items(accounts(activity, 1), R.id.tv_update).get(0);
        assertEquals("修改", text(jd, R.id.tv_update));
        click(jd.findViewById(R.id.tv_update));
        confirmDialog();
        assertEquals("K1", api.last("editJdAuthorize").get("union_key"));
        assertEquals("编辑成功", ShadowToast.getTextOfLatestToast());

        // Tab 2 is selected first, and the title bar's add action then sends getPDDAuthorize with
        // auth_type 1 and opens the returned url.
        accounts(activity, 2);
        tap(activity.findViewById(R.id.mytitlebar), "添加授权");
        assertEquals("1", api.last("getPDDAuthorize").get("auth_type"));
        assertEquals("https://auth.example.com/pdd", shadowOf(app).getNextStartedActivity().getStringExtra("h5_url"));
    }

    @Test
    public void emptyAndFailedListsAndARefusedEditSayWhy() {
        // Tab 0 gets no reply, tab 1 gets an empty list, and tab 2's edit is refused with rsp_code
        // 0.
        api.reply("getPddConfigList", "{\"rsp_code\":1,\"list\":[{\"id\":\"p1\",\"default_pid\":\"p_1\"}]}")
                .reply("editPDDAuthorize", "{\"rsp_code\":0,\"rsp_msg\":\"PID无效\"}")
                .reply("getJdConfigList", "{\"rsp_code\":1,\"list\":[]}");
        tggAllianceAccountActivity activity = openAccounts();
        // A list request with no reply shows the network failure text, while an empty list shows
        // the no-accounts text.
        assertEquals("网络连接失败", emptyText(accounts(activity, 0)));
        assertEquals("目前还没有添加联盟账号\n快去添加吧~", emptyText(accounts(activity, 1)));
        click(items(accounts(activity, 2), R.id.tv_update).get(0));
        confirmDialog();
        assertEquals("p1", api.last("editPDDAuthorize").get("id"));
        // A refused edit still sends the row id p1, and the toast shows the server's rsp_msg.
        assertEquals("PID无效", ShadowToast.getTextOfLatestToast());
    }
}
