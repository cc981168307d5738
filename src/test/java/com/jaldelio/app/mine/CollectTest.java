package com.jaldelio.app.mine;

import static com.jaldelio.app.mine.MineViews.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.commonlib.entity.common.tggRouteInfoBean;
import com.commonlib.util.JsonUtils;
import com.jaldelio.app.ApiRule;
import com.jaldelio.app.R;
import com.jaldelio.app.manager.PageManager;
import com.jaldelio.app.ui.mine.activity.tggMyCollectActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** J70: my favourites, opened by their route (the mine menu's "CollectPage"). */
@RunWith(RobolectricTestRunner.class)
public class CollectTest {

    @Rule
    public ApiRule api = new ApiRule();

    private tggMyCollectActivity activity;
    private RecyclerView list;

    @Before
    public void open() {
        ApiRule.login("{\"user_id\":\"7\",\"nickname\":\"小明\"}");
        api.reply("collectList", "{\"rsp_code\":1,\"collectList\":["
                + "{\"origin_id\":\"g1\",\"title\":\"蓝牙耳机\",\"coupon_price\":\"59\",\"type\":1},"
                + "{\"origin_id\":\"g2\",\"title\":\"保温杯\",\"coupon_price\":\"29\",\"type\":1},"
                + "{\"origin_id\":\"g3\",\"title\":\"数据线\",\"coupon_price\":\"9.9\",\"type\":1}]}");
        PageManager.goRoute(app(), JsonUtils.fromJson("{\"type\":\"native\",\"page\":\"CollectPage\"}", tggRouteInfoBean.class));
        activity = launch(started());
        list = activity.findViewById(R.id.collect_list);
    }

    @Test
    public void listsSearchesAndOpensAGoods() {
        assertEquals(List.of("蓝牙耳机", "保温杯", "数据线"), itemTexts(list, R.id.tv_commodity_name));
        assertEquals("1", api.last("collectList").get("page"));

        tap(activity, R.id.iv_search);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.view_search_bar).getVisibility());
        type(activity, R.id.et_center_search, "耳机");
        assertEquals("搜索", text(activity, R.id.tv_search_cancel));
        tap(activity, R.id.tv_search_cancel);
        assertEquals("耳机", api.last("collectList").get("keyword"));

        routable("/android/CommodityDetailsPage");
        tapItem(list, R.id.tv_commodity_name, "保温杯");
        Intent detail = started(activity);
        assertEquals("/android/CommodityDetailsPage", detail.getAction());
    }

    @Test
    public void editModeDeletesTheSelectedGoods() {
        tap(activity, R.id.tv_manager);
        assertEquals("完成", text(activity, R.id.tv_manager));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.collect_del_bt).getVisibility());
        tap(activity, R.id.collect_del_bt);
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        assertNull(api.last("multiCleanCollect"));

        tapItem(list, R.id.tv_commodity_name, "蓝牙耳机");
        tapItem(list, R.id.tv_commodity_name, "数据线");
        assertEquals("全选(2件)", text(activity, R.id.tv_all_text));
        api.reply("multiCleanCollect", "{\"rsp_code\":1}");
        tap(activity, R.id.collect_del_bt);
        assertEquals("g1,g3", api.last("multiCleanCollect").get("id"));
        assertEquals(List.of("保温杯"), itemTexts(list, R.id.tv_commodity_name));
    }

    @Test
    public void failedDeleteKeepsTheGoodsAndShowsTheServersMessage() {
        tap(activity, R.id.tv_manager);
        tap(activity, R.id.view_select_all);
        assertEquals("全选(3件)", text(activity, R.id.tv_all_text));
        api.reply("multiCleanCollect", "{\"rsp_code\":0,\"rsp_msg\":\"删除失败\"}");
        tap(activity, R.id.collect_del_bt);
        assertEquals("g1,g2,g3", api.last("multiCleanCollect").get("id"));
        assertEquals("删除失败", ShadowToast.getTextOfLatestToast());
        assertEquals(3, itemTexts(list, R.id.tv_commodity_name).size());
    }
}
