/*
 * Connects the order activity's layout to its fields and routes six clickable views to its
 * onViewClicked. The constructor finds each required view by id, assigns field-backed ones to the
 * activity, and keeps every view with a listener so unbind can detach it. Unbind then nulls the
 * activity's view fields and removes the listeners, and may run only once.
 */
package com.jaldelio.app.ui.zongdai;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.commonlib.widget.RoundGradientTextView2;
import com.commonlib.widget.ShipViewPager;
import com.flyco.tablayout.SlidingTabLayout;
import com.jaldelio.app.R;

public class tggAgentOrderActivity_ViewBinding implements Unbinder {
  private tggAgentOrderActivity target;

  /**
   * Views holding a click listener are kept here, even those without an activity field, so unbind
   * can remove each listener.
   */
  private View orderSelectView;

  private View cancelView;

  private View orderDateView;

  private View backView;

  private View searchView;

  private View titleBack2View;

  @UiThread
  public tggAgentOrderActivity_ViewBinding(final tggAgentOrderActivity target, View source) {
    this.target = target;

    View view;
    // Views that are both a field and a click target are found once and then cast, so the same
    // instance gets the field and the listener.
    view = Utils.findRequiredView(source, R.id.tv_order_select, "field 'tvOrderSelect' and method 'onViewClicked'");
    target.tvOrderSelect = Utils.castView(view, R.id.tv_order_select, "field 'tvOrderSelect'", RoundGradientTextView2.class);
    orderSelectView = view;
    // ButterKnife's debouncing listener lets only one click through until the main thread runs its
    // reset, so a fast double tap produces one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ShipViewPager.class);
    target.rlHeadTitle = Utils.findRequiredViewAsType(source, R.id.rl_head_title, "field 'rlHeadTitle'", RelativeLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.flTop2 = Utils.findRequiredViewAsType(source, R.id.fl_top2, "field 'flTop2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_order_date, "field 'ivOrderDate' and method 'onViewClicked'");
    target.ivOrderDate = Utils.castView(view, R.id.iv_order_date, "field 'ivOrderDate'", ImageView.class);
    orderDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back, search and second back icons have no field on the activity; only a listener is
    // attached.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_order_search, "method 'onViewClicked'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_back2, "method 'onViewClicked'");
    titleBack2View = view;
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
    tggAgentOrderActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderSelect = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.rlHeadTitle = null;
    target.etSearch = null;
    target.flTop2 = null;
    target.tvCancel = null;
    target.ivOrderDate = null;

    // Detaching each listener ends the view's hold on the activity through the anonymous listener.
    orderSelectView.setOnClickListener(null);
    orderSelectView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    orderDateView.setOnClickListener(null);
    orderDateView = null;
    backView.setOnClickListener(null);
    backView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    titleBack2View.setOnClickListener(null);
    titleBack2View = null;
  }
}
