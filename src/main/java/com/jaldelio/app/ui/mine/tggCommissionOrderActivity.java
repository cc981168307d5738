/*
 * Shows commission orders split two ways. Two text switches choose own orders (0) or team orders
 * (1), and a sliding tab strip over a ViewPager picks the platform. Each switch rebuilds one order
 * list fragment per platform for the chosen type. It then installs a new pager adapter whose item
 * ids depend on the type, so pages of one type never share an id with pages of the other. initView
 * wires the switches and opens with own orders.
 */
package com.jaldelio.app.ui.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.commonlib.BaseActivity;
import com.commonlib.manager.AppConfigManager;
import com.commonlib.widget.TitleBar;
import com.flyco.tablayout.SlidingTabLayout;
import com.jaldelio.app.R;
import com.jaldelio.app.ui.mine.adapter.tggInnerPagerAdapter;

import java.util.ArrayList;

/**
 * The affiliate commission orders (route "CommissionOrderPage", an entry of the order menu; extra TITLE): my own or
 * my team's orders, a tab a platform (Taobao, JD, PDD), each the order list with its status tabs.
 */
@Route(path = "/android/CommissionOrderPage")
public class tggCommissionOrderActivity extends BaseActivity {

    /**
     * PLATFORMS and PLATFORM_TYPES are paired by index: the tab titled PLATFORMS[i] lists orders
     * for platform code PLATFORM_TYPES[i]. Both arrays must keep the same length and order.
     */
    private static final String[] PLATFORMS = {"淘宝", "京东", "拼多多"};
    private static final int[] PLATFORM_TYPES = {1, 3, 4};

    private TextView ownView;
    private TextView teamView;
    private ViewPager viewPager;
    private SlidingTabLayout tabLayout;
    /**
     * -1 matches neither switch, so the first showOrders(0) from initView is not cut short by the
     * early return.
     */
    private int listType = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.tggactivity_commission_order;
    }

    @Override
    protected void initView() {
        TitleBar titleBar = findViewById(R.id.mytitlebar);
        String title = getIntent().getStringExtra("TITLE");
        // A missing or empty TITLE extra falls back to 佣金订单 (commission orders).
        titleBar.setTitle(TextUtils.isEmpty(title) ? "佣金订单" : title);
        titleBar.setFinishActivity(this);
        ownView = findViewById(R.id.tv_own_order);
        teamView = findViewById(R.id.tv_team_order);
        viewPager = findViewById(R.id.platform_viewPager);
        tabLayout = findViewById(R.id.platform_tabLayout);
        ownView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOrders(0);
            }
        });
        teamView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOrders(1);
            }
        });
        showOrders(0);
    }

    @Override
    protected void initData() {
    }

    /** listType 0: my orders, 1: my team's (fans') orders. */
    private void showOrders(final int type) {
        // Tapping the switch that is already active does nothing, so the current pages and their
        // loaded lists are kept.
        if (type == listType) {
            return;
        }
        listType = type;
        int themeColor = AppConfigManager.getInstance().getThemeColor();
        // The active switch takes the app's theme colour and the other one a fixed dark grey.
        ownView.setTextColor(type == 0 ? themeColor : 0xff333333);
        teamView.setTextColor(type == 1 ? themeColor : 0xff333333);
        ArrayList<Fragment> fragments = new ArrayList<>();
        for (int platformType : PLATFORM_TYPES) {
            fragments.add(tggOrderListFragment.newInstance(type, platformType));
        }
        // Ids are offset by type: own-order tabs get 0 to 2 and team tabs get 3 to 5 (team tab 1
        // is 1*3+1=4). A pager that keys fragments by id therefore builds fresh lists instead of
        // showing the other type's fragments.
        viewPager.setAdapter(new tggInnerPagerAdapter(getSupportFragmentManager(), fragments, PLATFORMS) {
            @Override
            public long getItemId(int position) {
                return type * PLATFORMS.length + position;
            }
        });
        tabLayout.setViewPager(viewPager, PLATFORMS);
        // The limit equals the page count, so every platform page is kept alive and moving between
        // tabs does not rebuild their lists.
        viewPager.setOffscreenPageLimit(fragments.size());
    }
}
