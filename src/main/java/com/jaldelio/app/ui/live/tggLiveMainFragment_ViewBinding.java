/*
 * Binds tggLiveMainFragment's view pager, tab layout, back button and status bar background by id,
 * and sends clicks on the action button to onViewClicked through a DebouncingOnClickListener,
 * which drops quick repeat clicks. unbind nulls those fields and detaches the listener.
 */
package com.jaldelio.app.ui.live;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.commonlib.widget.ShipViewPager;
import com.flyco.tablayout.CommonTabLayout;
import com.jaldelio.app.R;

public class tggLiveMainFragment_ViewBinding implements Unbinder {
  private tggLiveMainFragment target;

  private View viewBarAction;

  @UiThread
  public tggLiveMainFragment_ViewBinding(final tggLiveMainFragment target, View source) {
    this.target = target;

    View view;
    target.bbsHomeViewPager = Utils.findRequiredViewAsType(source, R.id.live_main_viewPager, "field 'bbsHomeViewPager'", ShipViewPager.class);
    target.bbsHomeTabType = Utils.findRequiredViewAsType(source, R.id.live_main_tab_type, "field 'bbsHomeTabType'", CommonTabLayout.class);
    // Only the field is bound here; the fragment itself sets the back button's click listener in
    // initView.
    target.bar_back = Utils.findRequiredView(source, R.id.bar_back, "field 'bar_back'");
    target.statusbarBg = Utils.findRequiredView(source, R.id.statusbar_bg, "field 'statusbarBg'");
    // The action view is kept in viewBarAction only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.bar_action, "method 'onViewClicked'");
    viewBarAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    tggLiveMainFragment target = this.target;
    // Because target is cleared on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bbsHomeViewPager = null;
    target.bbsHomeTabType = null;
    target.bar_back = null;
    target.statusbarBg = null;

    viewBarAction.setOnClickListener(null);
    viewBarAction = null;
  }
}
