/*
 * Shows a row of scaling tabs over a pager of coupon pages, one page per tag fetched from the
 * server. newInstance stores a type that onCreate reads back. initView styles the tab indicator
 * and starts the tag request. Its callback builds the titles and tggDouQuanPageFragment pages,
 * sets the pager adapter, links the tabs to it, and only then attaches the scale helper. Creation,
 * resume, pause and view destruction are reported to tggStatisticsManager.
 */
package com.jaldelio.app.ui.douyin;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.commonlib.base.tggBaseFragmentPagerAdapter;
import com.commonlib.base.tggBasePageFragment;
import com.commonlib.manager.tggStatisticsManager;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.util.ScreenUtils;
import com.commonlib.util.StringUtils;
import com.commonlib.widget.ShipViewPager;
import com.flyco.tablayout.ScaleSlidingTabLayout;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.tggDouQuanTagBean;
import com.jaldelio.app.manager.RequestManager;
import com.jaldelio.app.util.tggScaleTabHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class tggDouQuanListFragment extends tggBasePageFragment {
    @BindView(R.id.view_top_bg)
    View viewTopBg;
    @BindView(R.id.tab)
    ScaleSlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ShipViewPager viewPager;
    /**
     * Read from the arguments in onCreate; stays 0 when no arguments were set.
     */
    private int type;
    @Override
    protected int getLayoutId() {
        return R.layout.tggfragment_dou_quan_list;
    }
    public static tggDouQuanListFragment newInstance(int type) {
        tggDouQuanListFragment fragment = new tggDouQuanListFragment();
        Bundle args = new Bundle();
        args.putInt("INTENT_TYPE", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getInt("INTENT_TYPE");
        }

    }
    @Override
    protected void initData() {

    }
    @Override
    protected void lazyInitData() {

    }

    @Override
    protected void initView(View view) {

        // Type 1 hides the top background; any other value leaves it as laid out.
        if (type == 1) {
            viewTopBg.setVisibility(View.GONE);
        }

        tabLayout.setIndicatorCornerRadius(3);
        tabLayout.setIndicatorWidth(20);
        loadTags();
        tggStatisticsManager.onCreate(mContext,"DouQuanListFragment");

        setupViews();
    }

    /**
     * Needs the tab layout already linked to a pager that has an adapter, so it runs only at the
     * end of a successful tag load.
     */
    private void initTabHelper() {

        new tggScaleTabHelper(tabLayout, viewPager).init();
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        tggStatisticsManager.onDestroy(mContext,"DouQuanListFragment");

    }

    private void loadTags() {


        RequestManager.getTagList(new SimpleHttpCallback<tggDouQuanTagBean>(mContext) {
            @Override
            public void success(tggDouQuanTagBean ordersBean) {
                super.success(ordersBean);
                // The request can finish after the bound fields have been cleared or after the
                // fragment is detached; either case stops here before touching views.
                if (tabLayout == null) {
                    Log.e("getTagList", "tabLayout == null");
                    return;
                }
                if (!isAdded()) {
                    Log.e("getTagList", "!isAdded");
                    return;
                }
                if (ordersBean != null) {
                    List<tggDouQuanTagBean.ListBean> tagList = ordersBean.getList();
                    // A null or empty tag list leaves the tabs and pager without content.
                    if (tagList != null && tagList.size() > 0) {
                        String[] titles = new String[tagList.size()];
                        ArrayList<Fragment> fragments = new ArrayList<>();
                        for (int i = 0; i < tagList.size(); i++) {
                            tggDouQuanTagBean.ListBean goodsCatsBean = tagList.get(i);
                            titles[i] = StringUtils.nullToEmpty(goodsCatsBean.getName());
                            // Titles and pages share index i, so tab i shows the page for tag i's
                            // cat_id; a null name becomes an empty title.
                            fragments.add(tggDouQuanPageFragment.newInstance(goodsCatsBean.getCat_id()));
                        }
                        final int windowsWidth = ScreenUtils.getScreenWidth(context);

                        // Example: if the conversion gives 360 and there are 3 tags, each tab is
                        // 120 wide; with more than 4 tags no width is set here and the layout's
                        // own sizing applies.
                        float tabWidth = ScreenUtils.px2dp(context, windowsWidth);
                        if (tagList.size() <= 4) {
                            tabLayout.setTabWidth((tabWidth) / tagList.size());
                        }

                        // The child fragment manager is used because the pages are nested inside
                        // this fragment.
                        viewPager.setAdapter(new tggBaseFragmentPagerAdapter(getChildFragmentManager(), fragments, titles));
                        tabLayout.setViewPager(viewPager, titles);
                        initTabHelper();
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        tggStatisticsManager.onResume(mContext, "DouQuanListFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        tggStatisticsManager.onPause(mContext, "DouQuanListFragment");
    }

    private void setupViews() {
        setupTabs();
        setupPager();
        setupBadge();
        setupRefresh();
    }

    private void setupTabs() {
    }

    private void setupPager() {
    }

    private void setupBadge() {
    }

    private void setupRefresh() {
    }

}
