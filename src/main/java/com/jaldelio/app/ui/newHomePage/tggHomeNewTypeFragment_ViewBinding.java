/*
 * Binds tggHomeNewTypeFragment's views with ButterKnife. The constructor finds each required view
 * in source by id, casts it and stores it in the fragment's field. It routes clicks on go_back_top
 * through a debouncing listener to onViewClicked. unbind clears those fields and the click
 * listener. It may run only once: a second call finds target null and throws.
 */
package com.jaldelio.app.ui.newHomePage;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.viewpager.widget.ViewPager;
import com.commonlib.widget.ShipRefreshLayout;
import com.commonlib.widget.ShipViewPager;
import com.commonlib.widget.SlidingTabLayout3;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.jaldelio.app.R;

public class tggHomeNewTypeFragment_ViewBinding implements Unbinder {
    private tggHomeNewTypeFragment target;

    private View view_go_back_top;

    @UiThread
    public tggHomeNewTypeFragment_ViewBinding(final tggHomeNewTypeFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is not in the layout or the view has a different
        // type. The quoted text names the field in that error.
        target.viewHeadTab = Utils.findRequiredViewAsType(source, R.id.viewHeadTab, "field 'viewHeadTab'", LinearLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.mytabLayout, "field 'tabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ShipViewPager.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", LinearLayout.class);
        target.tabBottom = Utils.findRequiredViewAsType(source, R.id.tab_bottom, "field 'tabBottom'", SlidingTabLayout3.class);
        target.viewPagerBottom = Utils.findRequiredViewAsType(source, R.id.myNewsViewPager, "field 'viewPagerBottom'", ViewPager.class);
        target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
        // Bound as a plain View, so no type check is needed and findRequiredView is enough.
        target.viewHeadTop = Utils.findRequiredView(source, R.id.include_temporary_question, "field 'viewHeadTop'");
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", ShipRefreshLayout.class);
        target.ivSmallAd = Utils.findRequiredViewAsType(source, R.id.iv_small_ad, "field 'ivSmallAd'", ImageView.class);
        target.ivClassic = Utils.findRequiredViewAsType(source, R.id.iv_classic, "field 'ivClassic'", ImageView.class);
        // The same view is kept both in the fragment's field and here, so unbind can still remove
        // its listener after the field is cleared.
        view = Utils.findRequiredView(source, R.id.go_back_top, "field 'go_back_top' and method 'onViewClicked'");
        target.go_back_top = view;
        view_go_back_top = view;
        // The debouncing listener ignores a click that comes while the previous one's reset is
        // still pending, so a rapid double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        tggHomeNewTypeFragment target = this.target;
        // target is nulled right after this check, so a repeated unbind fails at once instead of
        // clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewHeadTab = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.emptyLayout = null;
        target.tabBottom = null;
        target.viewPagerBottom = null;
        target.collapsingToolbarLayout = null;
        target.appBarLayout = null;
        target.viewHeadTop = null;
        target.refreshLayout = null;
        target.ivSmallAd = null;
        target.ivClassic = null;
        target.go_back_top = null;

        // Removing the listener drops its reference to the fragment, so the view no longer holds
        // the fragment after unbinding.
        view_go_back_top.setOnClickListener(null);
        view_go_back_top = null;
    }
}
