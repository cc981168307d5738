/*
 * Binds tggLiveEarningActivity's fields to views found by id in the source view and sends clicks
 * on the withdraw button to onViewClicked. unbind clears those fields and that listener, and
 * throws if it runs twice.
 */
package com.jaldelio.app.ui.live;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.commonlib.widget.TitleBar;
import com.jaldelio.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class tggLiveEarningActivity_ViewBinding implements Unbinder {
  private tggLiveEarningActivity target;

  /**
   * goto_withdraw has no field in the activity, so this reference is the only way unbind can reach
   * it to remove its listener.
   */
  private View viewGotoWithdraw;

  @UiThread
  public tggLiveEarningActivity_ViewBinding(final tggLiveEarningActivity target, View source) {
    this.target = target;

    View view;
    target.mytitlebar = Utils.findRequiredViewAsType(source, R.id.mytitlebar, "field 'mytitlebar'", TitleBar.class);
    target.statusbarBg = Utils.findRequiredView(source, R.id.statusbar_bg, "field 'statusbarBg'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.anchor_money_usable = Utils.findRequiredViewAsType(source, R.id.anchor_money_usable, "field 'anchor_money_usable'", TextView.class);
    target.anchor_money_today = Utils.findRequiredViewAsType(source, R.id.anchor_money_today, "field 'anchor_money_today'", TextView.class);
    target.anchor_money_yesterday = Utils.findRequiredViewAsType(source, R.id.anchor_money_yesterday, "field 'anchor_money_yesterday'", TextView.class);
    target.anchor_money_month = Utils.findRequiredViewAsType(source, R.id.anchor_money_month, "field 'anchor_money_month'", TextView.class);
    target.anchor_money_last_month = Utils.findRequiredViewAsType(source, R.id.anchor_money_last_month, "field 'anchor_money_last_month'", TextView.class);
    // Looked up only to attach the click handler. Because the lookup is required, a missing id
    // still fails here at bind time.
    view = Utils.findRequiredView(source, R.id.goto_withdraw, "method 'onViewClicked'");
    viewGotoWithdraw = view;
    // A second tap before the main thread has run again is ignored, so one quick double tap leads
    // to a single onViewClicked call.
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
    tggLiveEarningActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this line refreshLayout is null, which is the case the activity's request callbacks
    // check for before calling finishRefresh.
    target.mytitlebar = null;
    target.statusbarBg = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.anchor_money_usable = null;
    target.anchor_money_today = null;
    target.anchor_money_yesterday = null;
    target.anchor_money_month = null;
    target.anchor_money_last_month = null;

    viewGotoWithdraw.setOnClickListener(null);
    viewGotoWithdraw = null;
  }
}
