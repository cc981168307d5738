package com.jaldelio.app.ui.customShop;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.commonlib.base.tggBaseFragmentPagerAdapter;
import com.commonlib.base.tggBasePageFragment;
import com.commonlib.widget.ShipViewPager;
import com.flyco.tablayout.SlidingTabLayout;
import com.jaldelio.app.R;
import com.jaldelio.app.ui.customShop.fragment.tggCustomShopClassifyFragment;
import com.jaldelio.app.ui.customShop.fragment.tggCustomShopFeaturedFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The self-run mall (home tab type 11): its featured page and its categories, on two tabs.
 * The categories page is created as a page of its own (param 1), the way it loads its categories.
 */
public class tggCustomShopFragment extends tggBasePageFragment {

    private static final String[] TITLES = {"精选", "分类"};

    public static tggCustomShopFragment newInstance(int type) {
        return new tggCustomShopFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.tggfragment_custom_shop;
    }

    @Override
    protected void initView(View view) {
        SlidingTabLayout tabLayout = view.findViewById(R.id.tab_layout);
        ShipViewPager viewPager = view.findViewById(R.id.view_pager);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new tggCustomShopFeaturedFragment());
        fragments.add(tggCustomShopClassifyFragment.newInstance(1));
        viewPager.setAdapter(new tggBaseFragmentPagerAdapter(getChildFragmentManager(), fragments, TITLES));
        tabLayout.setViewPager(viewPager, TITLES);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void lazyInitData() {
    }
}
