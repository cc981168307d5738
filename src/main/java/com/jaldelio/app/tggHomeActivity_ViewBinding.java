/*
 * Binds the home activity's view pager and bottom tab bar into its fields and clears both in
 * unbind; the lookup throws if either id is missing or holds a view of another class.
 */
package com.jaldelio.app;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.commonlib.widget.ShipViewPager;
import com.flyco.tablayout.CommonTabLayout;

public class tggHomeActivity_ViewBinding implements Unbinder {
  private tggHomeActivity target;

  @UiThread
  public tggHomeActivity_ViewBinding(tggHomeActivity target, View source) {
    this.target = target;

    target.homeViewpager = Utils.findRequiredViewAsType(source, R.id.home_viewpager, "field 'homeViewpager'", ShipViewPager.class);
    target.tabMain = Utils.findRequiredViewAsType(source, R.id.tab_main, "field 'tabMain'", CommonTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    tggHomeActivity target = this.target;
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeViewpager = null;
    target.tabMain = null;
  }
}
