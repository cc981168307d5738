/*
 * Binds the views of tggHomePageNewFragment's layout to the fragment's fields, and clears them
 * again, through Butter Knife's Unbinder contract. The constructor looks up each id once in the
 * given source view and writes the result straight into the matching field; where a concrete class
 * is named, the view is also cast to that type. unbind drops the target and then nulls every
 * field, so a binding can be released only once, and the fragment must not touch these fields
 * after it.
 */
package com.jaldelio.app.ui.newHomePage;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.commonlib.widget.RoundGradientLinearLayout2;
import com.commonlib.widget.RoundGradientView;
import com.commonlib.widget.ShipViewPager;
import com.commonlib.widget.marqueeview.MarqueeView;
import com.flyco.tablayout.SlidingTabLayout;
import com.jaldelio.app.R;

/**
 * One binding object serves one fragment instance; it keeps no views of its own, only the target
 * whose fields it fills.
 */
public class tggHomePageNewFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null here is how unbind tells that the
     * bindings are already cleared.
     */
    private tggHomePageNewFragment target;

    /**
     * Must run on the UI thread, with a source view that already contains every id below.
     */
    @UiThread
    public tggHomePageNewFragment_ViewBinding(final tggHomePageNewFragment target, View source) {
        this.target = target;

        View view;
        // The required lookups throw when an id is missing from source, and the AsType variants
        // also throw when the view has another class; the quoted field text only names the field
        // in that error message.
        target.bottom_notice_layout = Utils.findRequiredViewAsType(source, R.id.bottom_notice_layout, "field 'bottom_notice_layout'", RoundGradientLinearLayout2.class);
        target.bottom_notice_view = Utils.findRequiredViewAsType(source, R.id.bottom_notice_view, "field 'bottom_notice_view'", MarqueeView.class);
        // Bound as a plain View, so any view type in the layout is accepted for this id; the same
        // holds for viewHeadTab, viewHeadSearchEt, iv_tb_img_search and viewToLogin.
        target.bottom_notice_close = Utils.findRequiredView(source, R.id.bottom_notice_close, "field 'bottom_notice_close'");
        target.viewHeadTop = Utils.findRequiredViewAsType(source, R.id.view_head_top, "field 'viewHeadTop'", LinearLayout.class);
        target.viewHeadTab = Utils.findRequiredView(source, R.id.view_head_tab, "field 'viewHeadTab'");
        target.tvHomeTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_title, "field 'tvHomeTitle'", TextView.class);
        target.headerViewDe = Utils.findRequiredViewAsType(source, R.id.header_view_de, "field 'headerViewDe'", ImageView.class);
        target.homeSearchLeft = Utils.findRequiredViewAsType(source, R.id.home_search_left, "field 'homeSearchLeft'", ImageView.class);
        target.homeSearchRight = Utils.findRequiredViewAsType(source, R.id.home_search_right, "field 'homeSearchRight'", ImageView.class);
        target.viewHeadSearchEt = Utils.findRequiredView(source, R.id.view_head_search_et, "field 'viewHeadSearchEt'");
        target.tvHeadSearch = Utils.findRequiredViewAsType(source, R.id.tv_head_search, "field 'tvHeadSearch'", TextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
        target.ivClassic = Utils.findRequiredViewAsType(source, R.id.iv_classic, "field 'ivClassic'", ImageView.class);
        target.iv_tb_img_search = Utils.findRequiredView(source, R.id.iv_tb_img_search, "field 'iv_tb_img_search'");
        // The pager must be a ShipViewPager, not just any ViewPager, or the typed lookup fails.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ShipViewPager.class);
        target.headerChangeBgView = Utils.findRequiredViewAsType(source, R.id.header_change_bg_view, "field 'headerChangeBgView'", RoundGradientView.class);
        target.iv_home_bg = Utils.findRequiredViewAsType(source, R.id.iv_home_bg, "field 'iv_home_bg'", ImageView.class);
        target.viewHeadSearch = Utils.findRequiredViewAsType(source, R.id.view_head_search, "field 'viewHeadSearch'", FrameLayout.class);
        target.viewToLogin = Utils.findRequiredView(source, R.id.view_to_login, "field 'viewToLogin'");
    }

    /**
     * A second call throws IllegalStateException, because the first call left target null.
     */
    @Override
    @CallSuper
    public void unbind() {
        tggHomePageNewFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding forgets the fragment before its fields are cleared, so even a failure below
        // cannot leave this binding able to unbind again.
        this.target = null;

        target.bottom_notice_layout = null;
        target.bottom_notice_view = null;
        target.bottom_notice_close = null;
        target.viewHeadTop = null;
        target.viewHeadTab = null;
        target.tvHomeTitle = null;
        target.headerViewDe = null;
        target.homeSearchLeft = null;
        target.homeSearchRight = null;
        target.viewHeadSearchEt = null;
        target.tvHeadSearch = null;
        target.tabLayout = null;
        target.ivClassic = null;
        target.iv_tb_img_search = null;
        target.viewPager = null;
        target.headerChangeBgView = null;
        target.iv_home_bg = null;
        target.viewHeadSearch = null;
        target.viewToLogin = null;
    }
}
