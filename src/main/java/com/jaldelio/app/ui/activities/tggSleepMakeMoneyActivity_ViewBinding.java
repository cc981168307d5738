/*
 * Wires the sleep-earning screen's layout to its activity in Butterknife style. The constructor
 * looks up each required view by id and stores it in the activity's fields. It also gives five
 * controls a debouncing click listener that forwards each tap to the activity's single
 * onViewClicked method. Those clickable views are kept in private fields here as well, because
 * unbind needs them to remove the listeners after it clears the activity's fields. unbind may run
 * only once, and a second call throws.
 */
package com.jaldelio.app.ui.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.commonlib.widget.CommonLoadingView;
import com.jaldelio.app.R;
import com.jaldelio.app.widget.tggScrollingDigitalAnimation;

public class tggSleepMakeMoneyActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private tggSleepMakeMoneyActivity target;

  /**
   * Raw views of the clickable controls, held only so unbind can detach their listeners.
   */
  private View btAdVideoView;

  private View sleepGotoBtView;

  /**
   * The back arrow, the rule button and the loading-page back arrow have no activity field, so
   * these private references are the only handles on them.
   */
  private View ivBackView;

  private View btRuleView;

  private View loadingIvBackView;

  /**
   * Must run on the UI thread. Each findRequired call throws if source lacks the id, and the
   * quoted text names the field or method in that error.
   */
  @UiThread
  public tggSleepMakeMoneyActivity_ViewBinding(final tggSleepMakeMoneyActivity target, View source) {
    this.target = target;

    View view;
    target.statusbarBg = Utils.findRequiredView(source, R.id.statusbar_bg, "field 'statusbarBg'");
    target.tv_welcome_title = Utils.findRequiredViewAsType(source, R.id.tv_welcome_title, "field 'tv_welcome_title'", TextView.class);
    target.tv_title_info = Utils.findRequiredViewAsType(source, R.id.tv_title_info, "field 'tv_title_info'", TextView.class);
    target.tv_sleep_money = Utils.findRequiredViewAsType(source, R.id.tv_sleep_money, "field 'tv_sleep_money'", TextView.class);
    target.sleep_invite_recyclerView = Utils.findRequiredViewAsType(source, R.id.sleep_invite_recyclerView, "field 'sleep_invite_recyclerView'", RecyclerView.class);
    target.score_number = Utils.findRequiredViewAsType(source, R.id.score_number, "field 'score_number'", tggScrollingDigitalAnimation.class);
    target.score_number_des = Utils.findRequiredViewAsType(source, R.id.score_number_des, "field 'score_number_des'", TextView.class);
    // bt_ad_video stays a plain View, so one object serves as both the activity field and the
    // listener handle.
    view = Utils.findRequiredView(source, R.id.bt_ad_video, "field 'bt_ad_video' and method 'onViewClicked'");
    target.bt_ad_video = view;
    btAdVideoView = view;
    // Every listener calls the same onViewClicked, so telling the controls apart is left to that
    // method, which receives the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_bear_talk_msg = Utils.findRequiredViewAsType(source, R.id.tv_bear_talk_msg, "field 'tv_bear_talk_msg'", TextView.class);
    target.view_bear_talk_msg = Utils.findRequiredView(source, R.id.view_bear_talk_msg, "field 'view_bear_talk_msg'");
    view = Utils.findRequiredView(source, R.id.sleep_goto_bt, "field 'sleep_goto_bt' and method 'onViewClicked'");
    // The view is found untyped first so that reference can be kept for unbind, then cast to
    // TextView for the field; castView throws if the view is of another type.
    target.sleep_goto_bt = Utils.castView(view, R.id.sleep_goto_bt, "field 'sleep_goto_bt'", TextView.class);
    sleepGotoBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.sleep_bear = Utils.findRequiredViewAsType(source, R.id.iv_sleep_bear, "field 'sleep_bear'", ImageView.class);
    target.sleep_root_layout = Utils.findRequiredView(source, R.id.sleep_root_layout, "field 'sleep_root_layout'");
    target.tv_sleep_bubble = Utils.findRequiredViewAsType(source, R.id.tv_sleep_bubble, "field 'tv_sleep_bubble'", TextView.class);
    target.tv_sleep_gold = Utils.findRequiredView(source, R.id.tv_sleep_gold, "field 'tv_sleep_gold'");
    target.sleep_root_bg = Utils.findRequiredViewAsType(source, R.id.sleep_root_bg, "field 'sleep_root_bg'", ImageView.class);
    // The loading page's views are bound alongside the main content. Only its back arrow gets a
    // listener, and loading_refresh_bt is bound without one.
    target.loading_page = Utils.findRequiredView(source, R.id.loading_page, "field 'loading_page'");
    target.loading_statusbarBg = Utils.findRequiredView(source, R.id.loading_statusbar_bg, "field 'loading_statusbarBg'");
    target.iv_empty_loading = Utils.findRequiredViewAsType(source, R.id.iv_empty_loading, "field 'iv_empty_loading'", CommonLoadingView.class);
    target.loading_error_msg = Utils.findRequiredViewAsType(source, R.id.loading_error_msg, "field 'loading_error_msg'", TextView.class);
    target.loading_refresh_bt = Utils.findRequiredViewAsType(source, R.id.loading_refresh_bt, "field 'loading_refresh_bt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_rule, "method 'onViewClicked'");
    btRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.loading_iv_back, "method 'onViewClicked'");
    loadingIvBackView = view;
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
    tggSleepMakeMoneyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding stops referring to the activity; the rest of the method works
    // on the local copy.
    this.target = null;

    // Nulling each bound field means the activity no longer holds these views.
    target.statusbarBg = null;
    target.tv_welcome_title = null;
    target.tv_title_info = null;
    target.tv_sleep_money = null;
    target.sleep_invite_recyclerView = null;
    target.score_number = null;
    target.score_number_des = null;
    target.bt_ad_video = null;
    target.tv_bear_talk_msg = null;
    target.view_bear_talk_msg = null;
    target.sleep_goto_bt = null;
    target.sleep_bear = null;
    target.sleep_root_layout = null;
    target.tv_sleep_bubble = null;
    target.tv_sleep_gold = null;
    target.sleep_root_bg = null;
    target.loading_page = null;
    target.loading_statusbarBg = null;
    target.iv_empty_loading = null;
    target.loading_error_msg = null;
    target.loading_refresh_bt = null;

    // Each anonymous listener captures the activity, so removing the listeners drops the views'
    // link back to it; each handle is nulled right after.
    btAdVideoView.setOnClickListener(null);
    btAdVideoView = null;
    sleepGotoBtView.setOnClickListener(null);
    sleepGotoBtView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btRuleView.setOnClickListener(null);
    btRuleView = null;
    loadingIvBackView.setOnClickListener(null);
    loadingIvBackView = null;
  }
}
