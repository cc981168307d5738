/*
 * Anchor home page: the title shows the anchor_user_name extra, and two pages, videos then live
 * streams, are each built with the anchor_user_id extra. A ViewPager and a CommonTabLayout are
 * kept in step by a page-change listener that moves the tab and a tab-select listener that moves
 * the pager. The layout matches the live section fragment, but it is hosted directly by this
 * activity and uses the activity's fragment manager.
 */
package com.jaldelio.app.ui.live;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.commonlib.act.tggBaseLivePersonHomeActivity;
import com.commonlib.base.tggBaseFragmentPagerAdapter;
import com.commonlib.util.StringUtils;
import com.commonlib.widget.ShipViewPager;
import com.commonlib.widget.TitleBar;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.TabEntity;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jaldelio.app.R;
import com.jaldelio.app.ui.live.fragment.tggLiveListFragment;
import com.jaldelio.app.ui.live.fragment.tggLiveVideoListFragment;

import java.util.ArrayList;

/**
 * 主播主页
 */
@Route(path = "/android/LivePersonHomePage")
public class tggLivePersonHomeActivity extends tggBaseLivePersonHomeActivity {
    String[] tabTitles;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.live_main_viewPager)
    ShipViewPager bbsHomeViewPager;
    @BindView(R.id.live_main_tab_type)
    CommonTabLayout bbsHomeTabType;
    @BindView(R.id.titleBar)
    TitleBar titleBar;

    @Override
    protected int getLayoutId() {
        return R.layout.tggactivity_live_person_home;
    }

    @Override
    protected void initView() {
        setStatusBarMode(4);
        // Both extras go through nullToEmpty, so the title and the list fragments never receive
        // null.
        String anchorUserId=StringUtils.nullToEmpty(getIntent().getStringExtra("anchor_user_id"));
        String anchorUserName=StringUtils.nullToEmpty(getIntent().getStringExtra("anchor_user_name"));
        titleBar.setTitleWhiteTextStyle(true);
        titleBar.setFinishActivity(this);
        titleBar.setTitle(anchorUserName);
        // tabTitles feeds the adapter, while the TabEntity list below supplies the visible tabs;
        // both must keep the same order.
        tabTitles = new String[]{"视频", "直播"};
        fragments.add(new tggLiveVideoListFragment(anchorUserId));
        fragments.add(new tggLiveListFragment(anchorUserId));

        bbsHomeViewPager.setAdapter(new tggBaseFragmentPagerAdapter(
                getSupportFragmentManager(), fragments,
                tabTitles));
        // Pager to tabs: a swipe selects the matching tab.
        bbsHomeViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                bbsHomeTabType.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        tabs.add(new TabEntity("视频", R.mipmap.tggicon_video, R.mipmap.tggicon_video));
        tabs.add(new TabEntity("直播", R.mipmap.tggicon_live, R.mipmap.tggicon_live));
        bbsHomeTabType.setTabData(tabs);
        // Tabs to pager: tapping a tab moves the pager, and every tab may be selected.
        bbsHomeTabType.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                bbsHomeViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public boolean canSelectTab(int position) {
                return true;
            }
        });
        initPlatforms();
    }

    @Override
    protected void initData() {

    }

    private void initPlatforms() {
        initPddPlatform();
        initJdPlatform();
        initVipPlatform();
    }

    private void initPddPlatform() {

    }

    private void initJdPlatform() {

    }

    private void initVipPlatform() {

    }
}
