/*
 * Binds the detail activity's four views from its layout and wires the back button to
 * onViewClicked. unbind clears those fields and the click listener again. It must be called
 * exactly once after construction.
 */
package com.jaldelio.app.ui.zongdai;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.commonlib.widget.ShipViewPager;
import com.flyco.tablayout.SlidingTabLayout;
import com.jaldelio.app.R;

public class tggAccountCenterDetailActivity_ViewBinding implements Unbinder {
  private tggAccountCenterDetailActivity target;

  /**
   * Kept separately so unbind can detach the listener after the target's field is cleared.
   */
  private View barBackView;

  @UiThread
  public tggAccountCenterDetailActivity_ViewBinding(final tggAccountCenterDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ShipViewPager.class);
    // Found as a plain View first, because the same view serves both the barBack field and the
    // click handler; castView then checks its type.
    view = Utils.findRequiredView(source, R.id.bar_back, "field 'barBack' and method 'onViewClicked'");
    target.barBack = Utils.castView(view, R.id.bar_back, "field 'barBack'", ImageView.class);
    barBackView = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    tggAccountCenterDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.barBack = null;
    target.barTitle = null;

    barBackView.setOnClickListener(null);
    barBackView = null;
  }
}
