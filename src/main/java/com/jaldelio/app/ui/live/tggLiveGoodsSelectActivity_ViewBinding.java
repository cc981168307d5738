/*
 * Connects tggLiveGoodsSelectActivity's annotated fields to views found by id in source, and sends
 * clicks on the back button, the action button and the confirm button to the activity's
 * onViewClicked. Each click listener is a DebouncingOnClickListener, which drops repeat clicks
 * that come in quick succession. The view fields keep the clickable views so unbind can detach
 * their listeners, null the activity's fields and end the binding.
 */
package com.jaldelio.app.ui.live;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.commonlib.widget.EditTextWithIcon;
import com.commonlib.widget.RoundGradientTextView2;
import com.commonlib.widget.ShipViewPager;
import com.flyco.tablayout.ScaleSlidingTabLayout;
import com.jaldelio.app.R;

public class tggLiveGoodsSelectActivity_ViewBinding implements Unbinder {
  private tggLiveGoodsSelectActivity target;

  /**
   * Kept so unbind can remove the click listener from this exact view after the target's field is
   * cleared.
   */
  private View viewGoodsMoreChooseSureAdd;

  private View viewBarBack;

  private View viewBarAction;

  @UiThread
  public tggLiveGoodsSelectActivity_ViewBinding(final tggLiveGoodsSelectActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source, so a layout without one of these
    // views fails here rather than later with a null field.
    target.statusbarBg = Utils.findRequiredView(source, R.id.statusbar_bg, "field 'statusbarBg'");
    target.search_et = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'search_et'", EditTextWithIcon.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.live_main_viewPager, "field 'viewPager'", ShipViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.live_main_tab_type, "field 'tabLayout'", ScaleSlidingTabLayout.class);
    target.goods_more_choose_layout = Utils.findRequiredView(source, R.id.goods_more_choose_layout, "field 'goods_more_choose_layout'");
    target.goods_more_choose_num_tv = Utils.findRequiredViewAsType(source, R.id.goods_more_choose_num_tv, "field 'goods_more_choose_num_tv'", TextView.class);
    // One lookup serves both the field and the click handler, so the confirm button is bound to
    // the field and wired to onViewClicked.
    view = Utils.findRequiredView(source, R.id.goods_more_choose_sure_add, "field 'goods_more_choose_sure_add' and method 'onViewClicked'");
    target.goods_more_choose_sure_add = Utils.castView(view, R.id.goods_more_choose_sure_add, "field 'goods_more_choose_sure_add'", RoundGradientTextView2.class);
    viewGoodsMoreChooseSureAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back and action views are only wired for clicks and are not stored in any activity
    // field.
    view = Utils.findRequiredView(source, R.id.bar_back, "method 'onViewClicked'");
    viewBarBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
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
    tggLiveGoodsSelectActivity target = this.target;
    // The target is cleared on the first call, so calling unbind a second time throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusbarBg = null;
    target.search_et = null;
    target.viewPager = null;
    target.tabLayout = null;
    target.goods_more_choose_layout = null;
    target.goods_more_choose_num_tv = null;
    target.goods_more_choose_sure_add = null;

    // Removing the listeners drops their references to the activity.
    viewGoodsMoreChooseSureAdd.setOnClickListener(null);
    viewGoodsMoreChooseSureAdd = null;
    viewBarBack.setOnClickListener(null);
    viewBarBack = null;
    viewBarAction.setOnClickListener(null);
    viewBarAction = null;
  }
}
