/*
 * Wires the step-earning screen's layout to its activity. The constructor finds each required view
 * by id and assigns it to the activity's fields. Seven controls also get a debouncing listener
 * that calls the activity's onViewClicked with the tapped view: the step-sync button, four gold
 * bubbles, the back-to-top button and the sign explanation. Those seven views are kept in private
 * fields so unbind can remove their listeners after nulling the activity's fields. A second unbind
 * throws IllegalStateException.
 */
package com.jaldelio.app.ui.activities;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.commonlib.widget.ShipRefreshLayout;
import com.commonlib.widget.TitleBar;
import com.jaldelio.app.R;
import com.jaldelio.app.widget.tggGoldBubbleView;
import com.jaldelio.app.widget.tggScrollingDigitalAnimation;

public class tggWalkMakeMoneyActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is null after unbind, which is the check against unbinding twice.
   */
  private tggWalkMakeMoneyActivity target;

  /**
   * Untyped handles to the clickable views, kept only for removing their listeners in unbind.
   */
  private View tvStepSyncBtView;

  private View goldeView1;

  private View goldeView2;

  private View goldeView3;

  private View goldeView4;

  private View goBackTopView;

  /**
   * sign_explain has no activity field, so this is its only reference.
   */
  private View signExplainView;

  /**
   * Runs on the UI thread. Both findRequired lookups throw when source lacks the id, and the
   * quoted description appears in the message.
   */
  @UiThread
  public tggWalkMakeMoneyActivity_ViewBinding(final tggWalkMakeMoneyActivity target, View source) {
    this.target = target;

    View view;
    // The field titleBar is bound from the id mytitlebar, whose name does not match the field.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.mytitlebar, "field 'titleBar'", TitleBar.class);
    target.hot_activities_layout = Utils.findRequiredView(source, R.id.hot_activities_layout, "field 'hot_activities_layout'");
    target.hot_activities_recyclerView = Utils.findRequiredViewAsType(source, R.id.hot_activities_recyclerView, "field 'hot_activities_recyclerView'", RecyclerView.class);
    target.sign_reward_recyclerView = Utils.findRequiredViewAsType(source, R.id.sign_reward_recyclerView, "field 'sign_reward_recyclerView'", RecyclerView.class);
    target.goods_like_recyclerView = Utils.findRequiredViewAsType(source, R.id.goods_like_recyclerView, "field 'goods_like_recyclerView'", RecyclerView.class);
    target.goods_like_header_layout = Utils.findRequiredView(source, R.id.goods_like_header_layout, "field 'goods_like_header_layout'");
    target.hot_activities_title = Utils.findRequiredViewAsType(source, R.id.hot_activities_title, "field 'hot_activities_title'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", ShipRefreshLayout.class);
    target.layout_header_view = Utils.findRequiredViewAsType(source, R.id.layout_header_view, "field 'layout_header_view'", RelativeLayout.class);
    target.tv_score_des = Utils.findRequiredViewAsType(source, R.id.tv_score_des, "field 'tv_score_des'", TextView.class);
    target.tv_user_score = Utils.findRequiredViewAsType(source, R.id.tv_user_score, "field 'tv_user_score'", TextView.class);
    target.activities_notice = Utils.findRequiredViewAsType(source, R.id.activities_notice, "field 'activities_notice'", TextView.class);
    // The step count uses the scrolling-digit widget, so the cast is to that class rather than to
    // TextView.
    target.tv_step_number = Utils.findRequiredViewAsType(source, R.id.tv_step_number, "field 'tv_step_number'", tggScrollingDigitalAnimation.class);
    target.tv_step_des = Utils.findRequiredViewAsType(source, R.id.tv_step_des, "field 'tv_step_des'", TextView.class);
    // Each clickable control that has a field is looked up untyped, cast with castView for the
    // field, and its untyped handle is stored for unbind; castView throws if the class does not
    // match.
    view = Utils.findRequiredView(source, R.id.tv_step_sync_bt, "field 'tv_step_sync_bt' and method 'onViewClicked'");
    target.tv_step_sync_bt = Utils.castView(view, R.id.tv_step_sync_bt, "field 'tv_step_sync_bt'", TextView.class);
    tvStepSyncBtView = view;
    // DebouncingOnClickListener ignores a click that arrives while another debounced click is
    // still being handled, which guards against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The four gold bubbles share one handler, so onViewClicked has to tell them apart from the
    // view it receives.
    view = Utils.findRequiredView(source, R.id.golde_view1, "field 'golde_view1' and method 'onViewClicked'");
    target.golde_view1 = Utils.castView(view, R.id.golde_view1, "field 'golde_view1'", tggGoldBubbleView.class);
    goldeView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.golde_view2, "field 'golde_view2' and method 'onViewClicked'");
    target.golde_view2 = Utils.castView(view, R.id.golde_view2, "field 'golde_view2'", tggGoldBubbleView.class);
    goldeView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.golde_view3, "field 'golde_view3' and method 'onViewClicked'");
    target.golde_view3 = Utils.castView(view, R.id.golde_view3, "field 'golde_view3'", tggGoldBubbleView.class);
    goldeView3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.golde_view4, "field 'golde_view4' and method 'onViewClicked'");
    target.golde_view4 = Utils.castView(view, R.id.golde_view4, "field 'golde_view4'", tggGoldBubbleView.class);
    goldeView4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
    // go_back_top needs no cast because its field is a plain View.
    view = Utils.findRequiredView(source, R.id.go_back_top, "field 'go_back_top' and method 'onViewClicked'");
    target.go_back_top = view;
    goBackTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound only for its click; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.sign_explain, "method 'onViewClicked'");
    signExplainView = view;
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
    tggWalkMakeMoneyActivity target = this.target;
    // The check makes a repeated unbind throw, rather than let it reach the handles below, which
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields means the activity no longer holds the views.
    target.titleBar = null;
    target.hot_activities_layout = null;
    target.hot_activities_recyclerView = null;
    target.sign_reward_recyclerView = null;
    target.goods_like_recyclerView = null;
    target.goods_like_header_layout = null;
    target.hot_activities_title = null;
    target.refreshLayout = null;
    target.layout_header_view = null;
    target.tv_score_des = null;
    target.tv_user_score = null;
    target.activities_notice = null;
    target.tv_step_number = null;
    target.tv_step_des = null;
    target.tv_step_sync_bt = null;
    target.golde_view1 = null;
    target.golde_view2 = null;
    target.golde_view3 = null;
    target.golde_view4 = null;
    target.nestedScrollView = null;
    target.go_back_top = null;

    // Removing each listener drops the view's link to the activity, which the anonymous listener
    // captures; each handle is nulled straight after.
    tvStepSyncBtView.setOnClickListener(null);
    tvStepSyncBtView = null;
    goldeView1.setOnClickListener(null);
    goldeView1 = null;
    goldeView2.setOnClickListener(null);
    goldeView2 = null;
    goldeView3.setOnClickListener(null);
    goldeView3 = null;
    goldeView4.setOnClickListener(null);
    goldeView4 = null;
    goBackTopView.setOnClickListener(null);
    goBackTopView = null;
    signExplainView.setOnClickListener(null);
    signExplainView = null;
  }
}
