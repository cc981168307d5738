/*
 * Hosts five tggOrderFragment pages in a ViewPager, with a SlidingTabLayout as the tab bar. Every
 * page shares this fragment's status and platformType arguments, and each page gets its own status
 * code. ButterKnife binds the views. initView styles the indicator and sets up the tip, which can
 * be dismissed for good. initData builds the pages and the pager. The money switch sends its flag
 * to every page, and searchCurrentTab passes a search to the tab that is showing.
 */
package com.jaldelio.app.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.commonlib.base.tggBasePageFragment;
import com.commonlib.manager.AppConfigManager;
import com.commonlib.manager.tggSPManager;
import com.commonlib.manager.tggStatisticsManager;
import com.commonlib.util.ColorUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.jaldelio.app.R;
import com.jaldelio.app.ui.mine.adapter.tggInnerPagerAdapter;

import java.util.ArrayList;

public class tggOrderListFragment extends tggBasePageFragment {

    /**
     * Same key strings that tggOrderFragment uses for its own status and platform arguments.
     */
    private static final String ARG_PARAM2 = "param2";

    private static final String PLATFORM_TYPE_KEY = "PLATFORM_TYPE";

    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.iv_money_switch)
    ImageView ivMoneySwitch;


    @BindView(R.id.fl_tip)
    View fl_tip;


    /**
     * Passed as each page's first argument, which tggOrderFragment reads as listType.
     */
    private int status;
    private int platformType;
    /**
     * Index i holds the page for tab i; searchCurrentTab and the money switch rely on that.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    private boolean moneyShow = true;


    public static tggOrderListFragment newInstance(int param2, int platformType) {
        tggOrderListFragment fragment = new tggOrderListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM2, param2);
        args.putInt(PLATFORM_TYPE_KEY, platformType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            status = getArguments().getInt(ARG_PARAM2);
            platformType = getArguments().getInt(PLATFORM_TYPE_KEY);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.tggfragment_order_list;
    }

    @Override
    protected void initData() {
        // Cleared first so that running initData again does not add a second set of five pages.
        fragments.clear();
        // Each page's own status follows the title order: 0 for 全部, 2 for 已付款, 4 for 已收货, 1 for
        // 已结算, 3 for 已失效. For example, tab index 1 loads status 2.
        fragments.add(tggOrderFragment.newInstance(status, 0, platformType, moneyShow));
        fragments.add(tggOrderFragment.newInstance(status, 2, platformType, moneyShow));
        fragments.add(tggOrderFragment.newInstance(status, 4, platformType, moneyShow));
        fragments.add(tggOrderFragment.newInstance(status, 1, platformType, moneyShow));
        fragments.add(tggOrderFragment.newInstance(status, 3, platformType, moneyShow));


        // getTabTitles builds a new array on each call; the pager and the tab layout get the same
        // five titles.
        viewPager.setAdapter(new tggInnerPagerAdapter(getChildFragmentManager(), fragments, getTabTitles()));
        tabLayout.setViewPager(viewPager, getTabTitles());
        // A limit of 5 keeps every page alive, so the money switch and tab searches reach pages
        // that are already built.
        viewPager.setOffscreenPageLimit(fragments.size());
    }

    @Override
    protected void initView(View view) {
        initTabIndicator();

        tggStatisticsManager.onCreate(mContext, "OrderListFragment");

        // The ORDER_HIDE preference keeps the tip hidden on later visits once the user has tapped
        // it.
        if (tggSPManager.getInstance().getBoolean("ORDER_HIDE", false)) {
            fl_tip.setVisibility(View.GONE);
        }
        fl_tip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tggSPManager.getInstance().putBoolean("ORDER_HIDE", true);
                fl_tip.setVisibility(View.GONE);
            }
        });

        initStages();
    }

    @Override
    protected void lazyInitData() {

    }

    private void initTabIndicator() {
        // The indicator blends the app config's template start color into its end color.
        int startColor = ColorUtils.parseColor(AppConfigManager.getInstance().getAppcfg().getTemplate_color_start());
        int endColor = ColorUtils.parseColor(AppConfigManager.getInstance().getAppcfg().getTemplate_color_end());

        tabLayout.setIndicatorWidth(20);
        tabLayout.setIndicatorCornerRadius(3);
        tabLayout.setIndicatorColor(startColor, endColor);
    }

    protected String[] getTabTitles() {
        String[] titles;
        titles = new String[]{"全部","已付款","已收货", "已结算", "已失效"};

        return titles;
    }


    /**
     * The arguments arrive as (orderSn, keyword) but are passed on as (keyword, orderSn). The cast
     * assumes every page is a tggOrderFragment, which initData ensures.
     */
    public void searchCurrentTab(String orderSn, String keyword) {
        int index = tabLayout.getCurrentTab();
        tggOrderFragment currentFragment = (tggOrderFragment) fragments.get(index);
        currentFragment.searchDefault(keyword, orderSn);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        tggStatisticsManager.onDestroy(mContext, "OrderListFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        tggStatisticsManager.onResume(mContext, "OrderListFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        tggStatisticsManager.onPause(mContext, "OrderListFragment");
    }


    @OnClick({R.id.iv_money_switch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_money_switch:
                // Flips the flag, swaps the icon, then updates each page; pages whose list is not
                // built yet keep the flag for when their adapter is created.
                moneyShow = !moneyShow;
                ivMoneySwitch.setImageResource(moneyShow ?
                        R.drawable.tggic_order_money_show : R.drawable.tggic_order_money_hide);
                for (Fragment fragment : fragments) {
                    ((tggOrderFragment) fragment).setMoneyShow(moneyShow);
                }
                break;
        }
    }


    private void initStages() {

        initStage1();

        initStage2();

        initStage3();

        initStage4();

        initStage5();

        initStage6();

        initStage7();

    }

    private void initStage1() {
    }

    private void initStage2() {
    }

    private void initStage3() {
    }

    private void initStage4() {
    }

    private void initStage5() {
    }

    private void initStage6() {
    }

    private void initStage7() {
    }


}
