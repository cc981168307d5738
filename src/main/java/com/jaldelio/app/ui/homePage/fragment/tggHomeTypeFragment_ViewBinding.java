/*
 * Links tggHomeTypeFragment's annotated fields to views in the inflated layout, and sends
 * back-to-top clicks to onViewClicked. The constructor sets the fields and unbind clears them,
 * which is why the fragment's callbacks check refreshLayout and ivSmallAd for null.
 */
package com.jaldelio.app.ui.homePage.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.commonlib.widget.RoundGradientView;
import com.commonlib.widget.ShipRefreshLayout;
import com.commonlib.widget.TitleBar;
import com.jaldelio.app.R;

public class tggHomeTypeFragment_ViewBinding implements Unbinder {
    private tggHomeTypeFragment target;

    /**
     * Kept so unbind can remove the click listener after the fragment's field is cleared.
     */
    private View goBackTopView;

    @UiThread
    public tggHomeTypeFragment_ViewBinding(final tggHomeTypeFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails at bind time when the id is missing from the layout; the string
        // names the field and method for that error.
        view = Utils.findRequiredView(source, R.id.go_back_top, "field 'go_back_top' and method 'onViewClicked'");
        target.go_back_top = view;
        goBackTopView = view;
        // Debouncing listener, so rapid repeated taps do not each call onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.commodity_main_recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'commodity_main_recyclerView'", RecyclerView.class);
        target.ivSmallAd = Utils.findRequiredViewAsType(source, R.id.iv_small_ad, "field 'ivSmallAd'", ImageView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", ShipRefreshLayout.class);
        target.headerChangeBgView = Utils.findRequiredViewAsType(source, R.id.headerChangeBgView, "field 'headerChangeBgView'", RoundGradientView.class);
        target.mytitlebar = Utils.findRequiredViewAsType(source, R.id.mytitlebar, "field 'mytitlebar'", TitleBar.class);
        target.iv_head_change_bg = Utils.findRequiredView(source, R.id.iv_head_change_bg, "field 'iv_head_change_bg'");
        target.ll_title_bar = Utils.findRequiredView(source, R.id.ll_title_bar, "field 'll_title_bar'");
    }

    @Override
    @CallSuper
    public void unbind() {
        tggHomeTypeFragment target = this.target;
        // A second unbind throws, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.go_back_top = null;
        target.commodity_main_recyclerView = null;
        target.ivSmallAd = null;
        target.refreshLayout = null;
        target.headerChangeBgView = null;
        target.mytitlebar = null;
        target.iv_head_change_bg = null;
        target.ll_title_bar = null;

        goBackTopView.setOnClickListener(null);
        goBackTopView = null;
    }
}
