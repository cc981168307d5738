/*
 * Connects the home page fragment to its inflated layout through ButterKnife: the constructor
 * looks up each view by id, writes it into the fragment's fields and wires the show-all-tab row's
 * click to the fragment's onViewClicked. unbind is to be called once when the view goes away; it
 * nulls those fields and removes the click listener, and a second call throws.
 */
package com.jaldelio.app.ui.homePage;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.commonlib.widget.RoundGradientLinearLayout2;
import com.commonlib.widget.RoundGradientView;
import com.commonlib.widget.ShipViewPager;
import com.commonlib.widget.marqueeview.MarqueeView;
import com.flyco.tablayout.ScaleSlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.jaldelio.app.R;

public class tggHomePageFragment_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind; unbind uses null to mark the bindings as
     * already cleared.
     */
    private tggHomePageFragment target;

    /**
     * Kept so unbind can take the click listener off the same view.
     */
    private View view_bbs_home_show_all_tab_ll;

    @UiThread
    public tggHomePageFragment_ViewBinding(final tggHomePageFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException when the id is missing from source
        // or the view is of another type; the quoted string names the field in that message.
        target.bbsHomeTabType = Utils.findRequiredViewAsType(source, R.id.bbs_home_tab_type, "field 'bbsHomeTabType'", ScaleSlidingTabLayout.class);
        target.bbsHomeViewPager = Utils.findRequiredViewAsType(source, R.id.bbs_home_viewPager, "field 'bbsHomeViewPager'", ShipViewPager.class);
        target.showAllTab = Utils.findRequiredViewAsType(source, R.id.bbs_home_show_all_tab, "field 'showAllTab'", ImageView.class);
        target.iv_home_bg = Utils.findRequiredViewAsType(source, R.id.iv_home_bg, "field 'iv_home_bg'", ImageView.class);
        target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.coll_toolbar, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBarLayout'", AppBarLayout.class);
        target.home_header_empty_layout = Utils.findRequiredViewAsType(source, R.id.home_header_empty_layout, "field 'home_header_empty_layout'", LinearLayout.class);
        // Fields filled by findRequiredView stay typed as plain View, so no cast is checked for
        // them.
        target.viewToLogin = Utils.findRequiredView(source, R.id.view_to_login, "field 'viewToLogin'");
        target.viewHeadPlaceholder = Utils.findRequiredView(source, R.id.viewHeadPlaceholder, "field 'viewHeadPlaceholder'");
        target.home_classfly_empty_layout = Utils.findRequiredViewAsType(source, R.id.home_classfly_empty_layout, "field 'home_classfly_empty_layout'", LinearLayout.class);
        target.header_view_de = Utils.findRequiredView(source, R.id.header_view_de, "field 'header_view_de'");
        target.view_tab_layout = Utils.findRequiredView(source, R.id.view_tab_layout, "field 'view_tab_layout'");
        target.statusbarBg = Utils.findRequiredView(source, R.id.statusbarBg, "field 'statusbarBg'");
        target.headerChangeBgView = Utils.findRequiredViewAsType(source, R.id.headerChangeBgView, "field 'headerChangeBgView'", RoundGradientView.class);
        target.bottom_notice_layout = Utils.findRequiredViewAsType(source, R.id.bottom_notice_layout, "field 'bottom_notice_layout'", RoundGradientLinearLayout2.class);
        target.bottom_notice_view = Utils.findRequiredViewAsType(source, R.id.bottom_notice_view, "field 'bottom_notice_view'", MarqueeView.class);
        target.bottom_notice_close = Utils.findRequiredView(source, R.id.bottom_notice_close, "field 'bottom_notice_close'");
        // This view feeds no field; the description names the method it serves, for the error
        // message when the id is absent.
        view = Utils.findRequiredView(source, R.id.bbs_home_show_all_tab_ll, "method 'onViewClicked'");
        view_bbs_home_show_all_tab_ll = view;
        // DebouncingOnClickListener ignores taps that arrive before a reset it posts to the main
        // thread has run, so a quick double tap reaches onViewClicked once.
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
        // A local copy lets this.target be cleared first while the fields are still reached
        // through it.
        tggHomePageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bbsHomeTabType = null;
        target.bbsHomeViewPager = null;
        target.showAllTab = null;
        target.iv_home_bg = null;
        target.collapsingToolbarLayout = null;
        target.appBarLayout = null;
        target.home_header_empty_layout = null;
        target.viewToLogin = null;
        target.viewHeadPlaceholder = null;
        target.home_classfly_empty_layout = null;
        target.header_view_de = null;
        target.view_tab_layout = null;
        target.statusbarBg = null;
        target.headerChangeBgView = null;
        target.bottom_notice_layout = null;
        target.bottom_notice_view = null;
        target.bottom_notice_close = null;

        // The anonymous listener holds the fragment, so leaving it on the view would keep the
        // fragment reachable from that view after unbind.
        view_bbs_home_show_all_tab_ll.setOnClickListener(null);
        view_bbs_home_show_all_tab_ll = null;
    }
}
