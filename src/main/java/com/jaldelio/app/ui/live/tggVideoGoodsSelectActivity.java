/*
 * Hosts the product picker for short videos as a pager of tggVideoGoodsSelectFragment pages. The
 * user_is_shop extra decides the layout. With it there are two pages (types 1 and 3) behind a
 * visible tab bar. Without it there is only the type 1 page, and the tab bar is hidden. The
 * fragment list and the titles array are built in matching order and passed together to the pager
 * adapter and the tab layout.
 */
package com.jaldelio.app.ui.live;

import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.commonlib.BaseActivity;
import com.commonlib.base.tggBaseFragmentPagerAdapter;
import com.commonlib.widget.ShipViewPager;
import com.commonlib.widget.TitleBar;
import com.flyco.tablayout.ScaleSlidingTabLayout;
import com.jaldelio.app.R;
import com.jaldelio.app.ui.live.fragment.tggVideoGoodsSelectFragment;

import java.util.ArrayList;

/**
 * @ClassName 短视频选择关联商品
 */
public class tggVideoGoodsSelectActivity extends BaseActivity {

    @BindView(R.id.mytitlebar)
    TitleBar titleBar;
    @BindView(R.id.live_main_viewPager)
    ShipViewPager viewPager;
    @BindView(R.id.live_main_tab_type)
    ScaleSlidingTabLayout tabLayout;

    String[] tabTitles;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    tggVideoGoodsSelectFragment officialFragment;//官方
    tggVideoGoodsSelectFragment selfFragment;//自营
    private int goodsType = 1;
    boolean userIsShop;

    @Override
    protected int getLayoutId() {
        return R.layout.tggactivity_video_goods_select;
    }

    @Override
    protected void initView() {
        setStatusBarStyle(4);

        titleBar.setTitleWhiteTextStyle(true);
        titleBar.setTitle("商品选择");
        titleBar.setFinishActivity(this);

        // Defaults to false, which gives the single-page layout.
        userIsShop = getIntent().getBooleanExtra("user_is_shop", false);

        officialFragment = new tggVideoGoodsSelectFragment(1);
        if (userIsShop) {
            selfFragment = new tggVideoGoodsSelectFragment(3);
            tabTitles = new String[]{"官方", "自营"};
            fragments.add(officialFragment);
            fragments.add(selfFragment);
            tabLayout.setVisibility(View.VISIBLE);
        } else {
            tabTitles = new String[]{"官方"};
            fragments.add(officialFragment);
            tabLayout.setVisibility(View.GONE);
        }

        // fragments and tabTitles must keep the same length and order, since both describe the
        // same pages by position.
        viewPager.setAdapter(new tggBaseFragmentPagerAdapter(getSupportFragmentManager(), fragments, tabTitles));
        tabLayout.setViewPager(viewPager, tabTitles);
        initModules();
    }

    @Override
    protected void initData() {

    }

    private void initModules(){
        initTitleBar();
        initFilters();
        initSorting();
        initSearch();
        initCart();
    }

    private void initTitleBar(){}
    private void initFilters(){}
    private void initSorting(){}
    private void initSearch(){}
    private void initCart(){}
}
