package com.jaldelio.app.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.commonlib.entity.common.tggRouteInfoBean;
import com.commonlib.widget.TitleBar;
import com.jaldelio.app.ApiRule;
import com.jaldelio.app.R;
import com.jaldelio.app.manager.PageManager;
import com.jaldelio.app.ui.material.tggHomeMaterialActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MaterialPageTest {

    @Rule
    public ApiRule api = new ApiRule();

    private static final String TYPES = "{\"rsp_code\":1,\"type\":["
            + "{\"id\":\"7\",\"name\":\"每日素材\",\"hasgoods\":1},"
            + "{\"id\":\"8\",\"name\":\"精选单品\",\"hasgoods\":2},"
            + "{\"id\":\"9\",\"name\":\"热门爆款\",\"hasgoods\":3}]}";

    /** Opens the material page as the route dispatcher does, and lays it out. */
    private tggHomeMaterialActivity open(boolean fromRobot) {
        Application app = RuntimeEnvironment.getApplication();
        tggRouteInfoBean route = new tggRouteInfoBean();
        route.setType("native");
        route.setPage("MaterialPage");
        route.setPage_name("发圈素材");
        PageManager.goRoute(app, route);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals("/android/MaterialPage", intent.getAction());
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
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, tab);
        RecyclerView list = page.getView().findViewById(R.id.meterial_type_recycleView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list;
    }

    private static TextView text(View item, int id) {
        return item.findViewById(id);
    }

    /** Waits for a toast from a background job (picture download) to arrive on the main thread. */
    private void awaitToast(String expected) throws InterruptedException {
        for (int i = 0; i < 100 && !expected.equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(20);
            api.idle();
        }
        assertEquals(expected, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void materialPageShowsTypeTabsAndListCopiesSavesAndShares() throws Exception {
        String base = System.getProperty("tgg.api.url");
        api.reply("getMaterialCfg", "{\"rsp_code\":1,\"cfg\":{\"material_top_font_color\":\"#ffffff\",\"material_top_bg_color\":\"#ff0000\"}}")
                .reply("materialType", TYPES)
                .reply("pic", "picture-bytes")
                .reply("materialIndex", "{\"rsp_code\":1,\"dataList\":[{\"content\":\"今日好物推荐\",\"images\":[\"" + base + "pic\"]}]}");
        tggHomeMaterialActivity activity = open(false);

        TitleBar titleBar = activity.findViewById(R.id.mytitlebar);
        assertEquals(View.VISIBLE, titleBar.getVisibility());
        ViewPager pager = pager(activity);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("每日素材", pager.getAdapter().getPageTitle(0));
        assertEquals("热门爆款", pager.getAdapter().getPageTitle(2));
        Map<String, String> typeParams = api.last("materialType");
        assertEquals("1", typeParams.get("type"));
        assertEquals("7", api.last("materialIndex").get("material_id"));

        View item = list(activity, 0).getChildAt(0);
        assertEquals("今日好物推荐", text(item, R.id.tv_content).getText().toString());
        text(item, R.id.tv_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("今日好物推荐", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        text(item, R.id.tv_save).performClick();
        awaitToast("保存本地成功");

        text(item, R.id.tv_share).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("分享服务不可用", ShadowToast.getTextOfLatestToast());
    }
}
