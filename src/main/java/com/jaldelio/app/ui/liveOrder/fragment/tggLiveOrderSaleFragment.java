/*
 * Hosts five order-list tabs in a ViewPager linked to a SlidingTabLayout, all sharing one
 * orderType. initView reads the order type and starting tab from the arguments and builds one
 * tggLiveOrderSaleTypeFragment per tab. It then attaches the pager adapter and tab strip and
 * selects the starting tab.
 */
package com.jaldelio.app.ui.liveOrder.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.commonlib.base.tggBasePageFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.jaldelio.app.R;
import com.jaldelio.app.ui.mine.adapter.tggInnerPagerAdapter;

import java.util.ArrayList;

@SuppressLint("ValidFragment")
public class tggLiveOrderSaleFragment extends tggBasePageFragment {

    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private ArrayList<Fragment> fragments = new ArrayList<>();

    int initialTab = 0;

    private int orderType;

    public tggLiveOrderSaleFragment() {
    }

    /**
     * Both values go into the arguments Bundle under the keys initView reads back.
     */
    public tggLiveOrderSaleFragment(int orderType, int initialTab) {
        Bundle bundle = new Bundle();
        bundle.putInt("INITIAL_TAB", initialTab);
        bundle.putInt("ORDER_TYPE", orderType);
        setArguments(bundle);
    }

    @Override
    protected void initView(View view) {
        initialTab = getArguments().getInt("INITIAL_TAB");
        orderType = getArguments().getInt("ORDER_TYPE");
        // Order must match getTabTitles. The first tab uses keyword "" with status 0. The next
        // three pass "0", "1" and "2" as the keyword. The last uses keyword "" with status 1.
        fragments.add(new tggLiveOrderSaleTypeFragment("", 0, orderType));
        fragments.add(new tggLiveOrderSaleTypeFragment("0", 0, orderType));
        fragments.add(new tggLiveOrderSaleTypeFragment("1", 0, orderType));
        fragments.add(new tggLiveOrderSaleTypeFragment("2", 0, orderType));
        fragments.add(new tggLiveOrderSaleTypeFragment("", 1, orderType));
        viewPager.setAdapter(new tggInnerPagerAdapter(getChildFragmentManager(), fragments, getTabTitles()));
        tabLayout.setViewPager(viewPager, getTabTitles());
        // A limit equal to the page count keeps every tab's fragment alive, so switching tabs does
        // not rebuild a list and request it again.
        viewPager.setOffscreenPageLimit(fragments.size());

        // Selected only after the pager is attached to the tab strip; initialTab is an index into
        // the five titles.
        tabLayout.setCurrentTab(initialTab);

        setupData();

    }

    /**
     * The titles read All, Pending payment, Pending shipment, Pending receipt and
     * Refund/after-sales. Their count must equal the number of child fragments.
     */
    protected String[] getTabTitles() {
        return new String[]{"全部", "待付款", "待发货", "待收货", "退款/售后"};
    }


    @Override
    protected int getLayoutId() {
        return R.layout.tggactivity_live_order_type;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void lazyInitData() {

    }


    private void setupData() {
        initStep1();
        initStep2();
        initStep3();
    }

    private void initStep1() {
    }

    private void initStep2() {
    }

    private void initStep3() {
    }
}
