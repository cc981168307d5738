/*
 * Live section page with two tabs, videos and live streams, each showing a list built with the
 * anchor user id from the arguments. The pager and the CommonTabLayout are kept in step by two
 * listeners, one for each direction. newInstance stores the activity flag and the anchor id as
 * arguments, and onCreate reads them before initView uses them. The action button checks the
 * user's live status and opens either the start-live page or the anchor verification page.
 */
package com.jaldelio.app.ui.live;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.commonlib.base.tggBaseFragmentPagerAdapter;
import com.commonlib.base.tggBasePageFragment;
import com.commonlib.util.ScreenUtils;
import com.commonlib.util.StringUtils;
import com.commonlib.util.ToastUtils;
import com.commonlib.widget.ShipViewPager;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.TabEntity;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jaldelio.app.R;
import com.jaldelio.app.manager.PageManager;
import com.jaldelio.app.ui.live.fragment.tggLiveListFragment;
import com.jaldelio.app.ui.live.fragment.tggLiveVideoListFragment;
import com.jaldelio.app.ui.live.utils.LivePermissionManager;

import java.util.ArrayList;

/**
 * 直播
 */

public class tggLiveMainFragment extends tggBasePageFragment {
    String[] tabTitles;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.live_main_viewPager)
    ShipViewPager bbsHomeViewPager;
    @BindView(R.id.live_main_tab_type)
    CommonTabLayout bbsHomeTabType;
    @BindView(R.id.bar_back)
    View bar_back;
    @BindView(R.id.statusbar_bg)
    View statusbarBg;

    /**
     * When true, the back button is shown and finishes the host activity; when false it is hidden.
     */
    private boolean isActivity;
    String anchorUserId;

    /**
     * Values go through arguments rather than fields, so onCreate can read them back if the
     * fragment is recreated.
     */
    public static tggLiveMainFragment newInstance(boolean isActivity, String anchorUserId) {
        tggLiveMainFragment fragment = new tggLiveMainFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_activity", isActivity);
        bundle.putString("anchor_user_id", anchorUserId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // With no arguments, anchorUserId stays null and isActivity stays false.
        if (getArguments() != null) {
            anchorUserId = StringUtils.nullToEmpty(getArguments().getString("anchor_user_id"));
            isActivity = getArguments().getBoolean("is_activity", false);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.tggactivity_live_main;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View view) {
        statusbarBg.getLayoutParams().height= ScreenUtils.getStatusBarHeight(mContext);
        if (isActivity) {
            bar_back.setVisibility(View.VISIBLE);
            bar_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Assumes the fragment is attached when clicked, since getActivity() is used
                    // without a null check.
                    getActivity().finish();
                }
            });
        } else {
            bar_back.setVisibility(View.GONE);
        }
        // Both list fragments receive the same anchorUserId, which is empty rather than null when
        // the argument was absent.
        tabTitles = new String[]{"视频", "直播"};
        fragments.add(new tggLiveVideoListFragment(anchorUserId));
        fragments.add(new tggLiveListFragment(anchorUserId));

        // The child fragment manager scopes the page fragments to this fragment rather than to the
        // host activity.
        bbsHomeViewPager.setAdapter(new tggBaseFragmentPagerAdapter(
                getChildFragmentManager(), fragments,
                tabTitles));
        // Pager to tabs: swiping sets the matching tab; onTabSelect below handles the other
        // direction.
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
        // The tab entities are added in the same order as the fragments, so tab index i selects
        // page i.
        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        tabs.add(new TabEntity("视频", R.mipmap.tggicon_video, R.mipmap.tggicon_video));
        tabs.add(new TabEntity("直播", R.mipmap.tggicon_live, R.mipmap.tggicon_live));
        bbsHomeTabType.setTabData(tabs);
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
                // Every tab may be selected.
                return true;
            }
        });
        initPlatforms();
    }

    @OnClick({R.id.bar_action})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bar_action:
                //点击直播
                checkLivePermission();
                break;

        }
    }

    /**
     * Shows a progress dialog that both callbacks dismiss, then branches only on isStatusOK: true
     * opens the start-live page, false opens the anchor verification page. An error shows the
     * returned message and opens neither page.
     */
    private void checkLivePermission() {
        showProgressDialog();
        LivePermissionManager.checkUserStatus(mContext, true, new LivePermissionManager.UserStatusListener() {

            @Override
            public void onSuccess(boolean isStatusOK, boolean hasIDCard, int needIdVerify) {
                dismissProgressDialog();
                if (isStatusOK) {
                    PageManager.openStartLivePage(mContext);
                } else {
                    PageManager.openAnchorAuthPage(mContext);
                }
            }

            @Override
            public void onError(int code, String msg) {
                dismissProgressDialog();
                ToastUtils.show(mContext, msg);
            }
        });
    }


    private void initPlatforms() {
        initPddPlatform();
        initJdPlatform();
        initVipPlatform();
        initSuningPlatform();
    }

    private void initPddPlatform() {

    }

    private void initJdPlatform() {

    }

    private void initVipPlatform() {

    }

    private void initSuningPlatform() {

    }

    @Override
    protected void lazyInitData() {

    }
}
