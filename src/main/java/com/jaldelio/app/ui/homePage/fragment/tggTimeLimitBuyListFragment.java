/*
 * Shows the flash-sale page's title bar and decides from a source number whether it has a back
 * arrow. newInstance stores the source in the arguments Bundle; initView reads it back, pads the
 * title bar by the status bar height and shows the back arrow only for a non-zero source, whose
 * tap closes the hosting activity.
 */
package com.jaldelio.app.ui.homePage.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.commonlib.base.tggBasePageFragment;
import com.commonlib.util.ScreenUtils;
import com.flyco.tablayout.TwoLineSlidingTabLayout;
import com.jaldelio.app.R;

/**
 * The time-limited flash-sale tab (home tab type 16), from its _ViewBinding: a title bar (back shown when it is
 * not a home tab), the sessions' two-line tab strip and their pager.
 */
public class tggTimeLimitBuyListFragment extends tggBasePageFragment {

    private static final String INTENT_SOURCE = "INTENT_SOURCE";

    ImageView ivBack;
    RelativeLayout rlTitleBar;
    TwoLineSlidingTabLayout tabLayout;
    ViewPager viewPager;

    public static tggTimeLimitBuyListFragment newInstance(int source) {
        tggTimeLimitBuyListFragment fragment = new tggTimeLimitBuyListFragment();
        Bundle args = new Bundle();
        args.putInt(INTENT_SOURCE, source);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.tggfragment_time_limit_buy_list;
    }

    @Override
    protected void initView(View view) {
        // Arguments are null when the fragment is made without newInstance; source then falls back
        // to 0, the same as newInstance(0).
        int source = getArguments() == null ? 0 : getArguments().getInt(INTENT_SOURCE);
        rlTitleBar.setPadding(0, ScreenUtils.getStatusBarHeight(mContext), 0, 0);
        // For example newInstance(0) hides the arrow and newInstance(1) shows it.
        ivBack.setVisibility(source == 0 ? View.GONE : View.VISIBLE);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void lazyInitData() {
    }
}
