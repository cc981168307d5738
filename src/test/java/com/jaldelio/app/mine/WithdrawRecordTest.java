package com.jaldelio.app.mine;

import static com.jaldelio.app.mine.MineViews.*;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldelio.app.ApiRule;
import com.jaldelio.app.R;
import com.jaldelio.app.manager.PageManager;
import com.jaldelio.app.ui.mine.activity.tggWithdrawRecordActivity;
import com.jaldelio.app.ui.mine.tggBalanceDetailsFragment;
import com.jaldelio.app.ui.mine.tggWithDrawDetailsFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/** J75: the withdraw-record page (as the withdraw page opens it): balance income and withdraw records, paged. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawRecordTest {

    @Rule
    public ApiRule api = new ApiRule();

    private tggWithdrawRecordActivity page;

    @Before
    public void open() {
        ApiRule.login("{\"user_id\":\"7\",\"credit\":\"1\"}");
        api.reply("userInfo", "{\"rsp_code\":1,\"user_id\":\"7\",\"credit\":\"88.80\"}");
        api.reply("incomeList", "{\"rsp_code\":1,\"data\":[{\"title\":\"订单佣金\",\"money\":\"+5.00\",\"createtime\":\"05-01\"}]}");
        api.reply("withdrawList", "{\"rsp_code\":1,\"data\":[{\"money\":\"50.00\",\"status_text\":\"审核中\",\"createtime\":\"05-02\"},"
                + "{\"money\":\"10.00\",\"status_text\":\"已到账\",\"createtime\":\"04-20\"}]}");
        PageManager.openWithdrawRecord(app(), 1, "");
        page = launch(started());
    }

    /** The page of tab index: the balance income list (0) or the withdraw records (1). */
    private View tab(int index) {
        Class<?> type = index == 0 ? tggBalanceDetailsFragment.class : tggWithDrawDetailsFragment.class;
        for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no tab " + index);
    }

    @Test
    public void listsBalanceIncomeAndWithdrawRecords() {
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) page.findViewById(R.id.viewPager)).getCurrentItem());
        RecyclerView withdraws = tab(1).findViewById(R.id.recycleView);
        assertEquals(List.of("审核中", "已到账"), itemTexts(withdraws, R.id.tv_record_title));
        assertEquals(List.of("50.00", "10.00"), itemTexts(withdraws, R.id.tv_record_money));

        assertEquals("88.80", text(tab(0), R.id.tv_balance_money));
        assertEquals(List.of("订单佣金"), itemTexts(tab(0).findViewById(R.id.recycleView), R.id.tv_record_title));
    }

    @Test
    public void moreRecordsLoadTheNextPageUntilNoneAreLeft() {
        api.reply("withdrawList", "{\"rsp_code\":1,\"data\":[{\"money\":\"20.00\",\"status_text\":\"已驳回\"}]}");
        SmartRefreshLayout refresh = tab(1).findViewById(R.id.refreshLayout);
        refresh.autoLoadMore();
        ShadowLooper.idleMainLooper();
        assertEquals("2", api.last("withdrawList").get("page"));
        RecyclerView withdraws = tab(1).findViewById(R.id.recycleView);
        assertEquals(List.of("审核中", "已到账", "已驳回"), itemTexts(withdraws, R.id.tv_record_title));

        api.reply("withdrawList", "{\"rsp_code\":0,\"rsp_msg\":\"网络繁忙\"}");
        refresh.autoLoadMore();
        ShadowLooper.idleMainLooper();
        assertEquals("3", api.last("withdrawList").get("page"));
        assertEquals(3, itemTexts(withdraws, R.id.tv_record_title).size());
    }
}
