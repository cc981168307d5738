/*
 * Tests the fans page reached through the "FansListPage" route and the two fan-detail pages, with
 * a logged-in user and team config saved before each test and the fake API answering the fan
 * summary and list calls. Assertions read the parameters of the last request sent to each
 * endpoint, so they check which filter type, keyword or user id a tap sent, along with the texts,
 * list items and toasts that follow.
 */
package com.jaldelio.app.mine;

import static com.jaldelio.app.Views.*;
import static com.jaldelio.app.mine.MineViews.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.commonlib.config.CommonConstants;
import com.commonlib.entity.common.tggRouteInfoBean;
import com.commonlib.entity.tggMinePageConfigEntityNew;
import com.commonlib.manager.AppConfigManager;
import com.commonlib.manager.UserManager;
import com.commonlib.util.JsonUtils;
import com.commonlib.widget.TitleBar;
import com.jaldelio.app.ApiRule;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.mine.fans.tggFansItem;
import com.jaldelio.app.manager.PageManager;
import com.jaldelio.app.ui.mine.activity.tggMyFansActivity;
import com.jaldelio.app.ui.mine.activity.tggNewFansDetailActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** My fans (opened by their route, the mine menu's "FansListPage") and a fan's detail. */
@RunWith(RobolectricTestRunner.class)
public class FansTest {

    /**
     * One fan as JSON, shared by the list reply and by the new-fan detail test that parses it into
     * a tggFansItem, so both see id 21 and invite code XH21.
     */
    private static final String FAN = q("{'id':'21','nickname':'小红','createtime':'2024-01-02','order_num':'3',"
            + "'mobile':'13900000001','wechat_id':'xh_wx','invite_code':'XH21','type':'会员'}");

    @Rule
    public ApiRule api = new ApiRule();

    /**
     * Runs before each test, so every page opens logged in, with the team switches on and the
     * summary and list replies already registered; tests that need more endpoints register them
     * afterwards.
     */
    @Before
    public void config() {
        ApiRule.login(q("{'user_id':'7','nickname':'小明','wechat_id':''}"));
        AppConfigManager.getInstance().saveAppConfig(q("{'appcfg':{'team_contact_switch':'1','team_fans_profit_on':1,"
                + "'fans_one_diy':'直属粉丝','fans_two_diy':'推荐粉丝','fans_more_diy':'团队粉丝'}}"));
        api.reply("newfans", q("{'rsp_code':1,'nickname':'上级老王','wechat_id':'wang_wx','yiCount':'2','count':'5'}"));
        api.reply("newfansList", q("{'rsp_code':1,'fansItemList':[" + FAN + "]}"));
    }

    /**
     * Follows the route the way the mine menu does, then launches the activity from the intent
     * that the route started.
     */
    private tggMyFansActivity openFans() {
        PageManager.goRoute(app(), JsonUtils.fromJson(q("{'type':'native','page':'FansListPage'}"), tggRouteInfoBean.class));
        return launch(started());
    }

    @Test
    public void fansListFiltersSearchesAndCopiesTheSuperiorsWechat() {
        tggMyFansActivity fans = openFans();
        assertEquals("2", text(fans, R.id.tv_fans_1));
        assertEquals("上级老王", text(fans, R.id.tv_up_name));
        RecyclerView list = fans.findViewById(R.id.list);
        assertEquals(List.of("小红"), itemTexts(list, R.id.tv_name));
        // The first load asks for type "1"; each filter tap below reloads the list with its own
        // type, "6" for all and "4" for the next one.
        assertEquals("1", api.last("newfansList").get("type"));

        click(fans, R.id.ll_fans_all);
        assertEquals("6", api.last("newfansList").get("type"));
        click(fans, R.id.ll_sub_fans_avable);
        assertEquals("4", api.last("newfansList").get("type"));

        click(((TitleBar) fans.findViewById(R.id.mytitlebar)).getImgAction());
        assertEquals(View.VISIBLE, fans.findViewById(R.id.layout_search).getVisibility());
        // Typing and then tapping cancel is what sends the search; the keyword goes out together
        // with the last chosen type "4", so a search keeps the current filter.
        type(fans, R.id.et_center_search, "小红");
        click(fans, R.id.tv_cancel);
        assertEquals("小红", api.last("newfansList").get("keyword"));
        assertEquals("4", api.last("newfansList").get("type"));

        click(fans, R.id.tv_up_wx);
        assertEquals("复制成功", toast());
    }

    @Test
    public void withoutAWechatIdTheFansPageAsksForIt() {
        AppConfigManager.getInstance().saveMinePageConfig(JsonUtils.fromJson(
                q("{'cfg':{'fans_fillwechat_switch':1}}"), tggMinePageConfigEntityNew.class));
        // The config switch and this flag are both set before opening, and the login above has an
        // empty wechat id, so the page opens the dialog that asks for one.
        CommonConstants.needShowWechatDialog = true;
        openFans();
        // Registered after opening but before the dialog is confirmed, because only confirming
        // sends editUserInfo.
        api.reply("editUserInfo", q("{'rsp_code':1}"));
        enterInDialog("my_wx");
        assertEquals("my_wx", api.last("editUserInfo").get("wechat_id"));
        assertEquals("保存成功", toast());
        assertEquals("my_wx", UserManager.getInstance().getUserInfo().getWechat_id());
    }

    @Test
    public void aFansDetailShowsIncomeAndTeamAndSearchesIt() {
        tggMyFansActivity fans = openFans();
        api.reply("fansIncome", q("{'rsp_code':1,'today_commission':'12.5','predict_income':'88','last_income':'66'}"));
        api.reply("fansTeam", q("{'rsp_code':1,'fansItemList':[{'id':'31','nickname':'小刚'}]}"));
        // Tapping the fan starts the detail page; launch(started(fans)) then builds that activity
        // from the intent the list started.
        tapItem(fans.findViewById(R.id.list), R.id.tv_name, "小红");
        Activity detail = launch(started(fans));
        assertEquals("21", api.last("fansIncome").get("user_id"));
        assertEquals("12.5", text(detail, R.id.tv_income_total));
        assertEquals("21", api.last("fansTeam").get("user_id"));
        assertEquals(List.of("小刚"), itemTexts(detail.findViewById(R.id.recyclerView), R.id.tv_name));

        click(detail, R.id.tv_wx_user_phone);
        assertEquals("复制成功", toast());
        type(detail, R.id.et_center_search, "小刚");
        click(detail, R.id.tv_cancel);
        assertEquals("小刚", api.last("fansTeam").get("keyword"));

        // Tapping a team member starts a detail for that member, carrying id 31 in the "FansItem"
        // extra, and finishes the current detail.
        tapItem(detail.findViewById(R.id.recyclerView), R.id.tv_name, "小刚");
        Intent sub = started(detail);
        assertEquals("31", ((tggFansItem) sub.getParcelableExtra("FansItem")).getId());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void newFanDetailShowsTheSuperiorAndCopiesTheInviteCode() {
        api.reply("fansIncome", q("{'rsp_code':1,'today_commission':'3','predict_income':'4','last_income':'5'}"));
        tggFansItem fan = JsonUtils.fromJson(FAN, tggFansItem.class);
        // This detail page is launched directly with the parsed fan instead of through the list.
        Activity detail = launch(new Intent(app(), tggNewFansDetailActivity.class).putExtra("FansItem", fan));
        assertEquals("邀请码：XH21", text(detail, R.id.tv_invite_code));
        click(detail, R.id.tv_invite_code);
        assertEquals("复制成功", toast());

        // With rsp_code 0 the page shows the server's rsp_msg as a toast rather than any superior
        // details.
        api.reply("getCommonSuperiorInfo", q("{'rsp_code':0,'rsp_msg':'暂无上级'}"));
        click(detail, R.id.tv_show_up_info);
        assertEquals("21", api.last("getCommonSuperiorInfo").get("user_id"));
        assertEquals("暂无上级", toast());
    }
}
