/*
 * Hosts one of two order views, chosen by the order_list_type extra. Type 1 hides the tab strip
 * and pager and puts a single sales fragment into fl_content. Any other value builds five status
 * pages of the mine-type fragment behind a sliding tab strip. In both cases the selected_index
 * extra picks the starting tab: it is passed to the sales fragment, or set on the tab strip after
 * the strip is tied to the pager.
 */
package com.jaldelio.app.ui.liveOrder;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.commonlib.BaseActivity;
import com.commonlib.widget.TitleBar;
import com.flyco.tablayout.SlidingTabLayout;
import com.jaldelio.app.R;
import com.jaldelio.app.ui.liveOrder.fragment.tggLiveOrderMineTypeFragment;
import com.jaldelio.app.ui.liveOrder.fragment.tggLiveOrderSaleFragment;
import com.jaldelio.app.ui.mine.adapter.tggInnerPagerAdapter;

import java.util.ArrayList;

/**
 * The live / mall order lists (route "LiveOrderListPage"; extras order_list_type 0 my orders, 1 my sales orders, and
 * selected_index, the status tab): my orders a tab a status (all, to pay, to ship, to receive, refunds); the sales
 * orders are the sales fragment with its own tabs.
 */
@Route(path = "/android/LiveOrderListPage")
public class tggLiveOrderListActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.tggactivity_live_order_list;
    }

    @Override
    protected void initView() {
        TitleBar titleBar = findViewById(R.id.mytitlebar);
        titleBar.setFinishActivity(this);
        // Read before the branch because both paths use it; it defaults to 0, the first tab.
        int tab = getIntent().getIntExtra("selected_index", 0);
        if (getIntent().getIntExtra("order_list_type", 0) == 1) {
            titleBar.setTitle("销售订单");
            findViewById(R.id.tabLayout).setVisibility(View.GONE);
            findViewById(R.id.viewPager).setVisibility(View.GONE);
            findViewById(R.id.fl_content).setVisibility(View.VISIBLE);
            // commitNow runs the replace synchronously, so the sales fragment is attached before
            // initView returns.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_content, new tggLiveOrderSaleFragment(0, tab)).commitNow();
            return;
        }
        titleBar.setTitle("我的订单");
        // titles and fragments are matched by index, so adding a tab means adding to both; the
        // adapter and setViewPager take them together.
        String[] titles = {"全部", "待付款", "待发货", "待收货", "退款/售后"};
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new tggLiveOrderMineTypeFragment(0, "", 0));
        fragments.add(new tggLiveOrderMineTypeFragment(0, "0", 0));
        fragments.add(new tggLiveOrderMineTypeFragment(0, "1", 0));
        fragments.add(new tggLiveOrderMineTypeFragment(0, "2", 0));
        // The refunds tab passes the same empty status as the first page but 1 as the third
        // argument, and only that argument tells the two apart.
        fragments.add(new tggLiveOrderMineTypeFragment(0, "", 1));
        ViewPager viewPager = findViewById(R.id.viewPager);
        SlidingTabLayout tabLayout = findViewById(R.id.tabLayout);
        viewPager.setAdapter(new tggInnerPagerAdapter(getSupportFragmentManager(), fragments, titles));
        tabLayout.setViewPager(viewPager, titles);
        // A limit equal to the page count (5) keeps every page alive, so switching tabs does not
        // rebuild and reload them.
        viewPager.setOffscreenPageLimit(fragments.size());
        // Called after setViewPager so the tab strip can move the pager; the index from the extra
        // is passed on without a range check.
        tabLayout.setCurrentTab(tab);
    }

    @Override
    protected void initData() {
    }
}
