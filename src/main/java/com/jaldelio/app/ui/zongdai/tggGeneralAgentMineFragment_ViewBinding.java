/*
 * Connects the views of tggGeneralAgentMineFragment to its fields and sends clicks on eleven of
 * them to its onViewClicked. The constructor finds each view in source by id and stores it on the
 * target. Each clickable view is also kept in a private field and gets a debouncing listener that
 * forwards the clicked view. unbind nulls every target field, then detaches and forgets the
 * listened views; a second call throws.
 */
package com.jaldelio.app.ui.zongdai;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.commonlib.widget.RoundGradientTextView2;
import com.commonlib.widget.ShipRefreshLayout;
import com.jaldelio.app.R;
import com.jaldelio.app.widget.mineCustomView.tggMineCustomView;

public class tggGeneralAgentMineFragment_ViewBinding implements Unbinder {
  private tggGeneralAgentMineFragment target;

  /**
   * These private fields hold only views that received a click listener, so unbind can remove it
   * later. Views that are bound to a field but have no listener are not kept here.
   */
  private View headPhotoView;

  private View msgView;

  private View settingView;

  private View wechatNumView;

  private View withdrawView;

  private View changeUiView;

  private View continueCopyView;

  private View tabFansView;

  private View tabPlatformView;

  private View agentHelperView;

  private View inviteCopyView;

  /**
   * target is final so the anonymous listeners can capture it. Every listener passes the clicked
   * view to the same onViewClicked, which can tell sources apart by the view's id.
   */
  @UiThread
  public tggGeneralAgentMineFragment_ViewBinding(final tggGeneralAgentMineFragment target,
      View source) {
    this.target = target;

    // view is reused for each clickable lookup: find it, cast it into the field, keep it for
    // unbind, then attach the listener.
    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", ShipRefreshLayout.class);
    target.toolbar_close_bg = Utils.findRequiredViewAsType(source, R.id.toolbar_close_bg, "field 'toolbar_close_bg'", ImageView.class);
    // findRequiredView throws when the id is missing from source, and the description string names
    // the field and method in that message. castView then checks the class, so a layout with a
    // different view class also fails here at bind time.
    view = Utils.findRequiredView(source, R.id.mine_head_photo, "field 'mine_head_photo' and method 'onViewClicked'");
    target.mine_head_photo = Utils.castView(view, R.id.mine_head_photo, "field 'mine_head_photo'", ImageView.class);
    headPhotoView = view;
    // DebouncingOnClickListener ignores clicks that follow an accepted one before the main thread
    // runs again, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mine_user_name = Utils.findRequiredViewAsType(source, R.id.mine_user_name, "field 'mine_user_name'", TextView.class);
    target.mine_user_name_center = Utils.findRequiredViewAsType(source, R.id.mine_user_name_center, "field 'mine_user_name_center'", TextView.class);
    target.view_head_bg = Utils.findRequiredViewAsType(source, R.id.view_head_bg, "field 'view_head_bg'", ImageView.class);
    target.mineCustomView = Utils.findRequiredViewAsType(source, R.id.mineCustomView, "field 'mineCustomView'", tggMineCustomView.class);
    view = Utils.findRequiredView(source, R.id.mine_msg, "field 'mineMsg' and method 'onViewClicked'");
    target.mineMsg = Utils.castView(view, R.id.mine_msg, "field 'mineMsg'", ImageView.class);
    msgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_setting, "field 'mineSetting' and method 'onViewClicked'");
    target.mineSetting = Utils.castView(view, R.id.mine_setting, "field 'mineSetting'", ImageView.class);
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
    target.mineUserName2 = Utils.findRequiredViewAsType(source, R.id.mine_user_name2, "field 'mineUserName2'", TextView.class);
    target.ivVipLogo = Utils.findRequiredViewAsType(source, R.id.iv_vip_logo, "field 'ivVipLogo'", ImageView.class);
    target.mineVipName = Utils.findRequiredViewAsType(source, R.id.mine_vip_name, "field 'mineVipName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_mine_wechat_num, "field 'tvMineWechatNum' and method 'onViewClicked'");
    // The view under tv_mine_wechat_num is cast to ImageView, so the layout must declare an
    // ImageView there.
    target.tvMineWechatNum = Utils.castView(view, R.id.tv_mine_wechat_num, "field 'tvMineWechatNum'", ImageView.class);
    wechatNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_withdraw, "field 'tvToWithdraw' and method 'onViewClicked'");
    // Binding fails unless the layout uses RoundGradientTextView2 for this id.
    target.tvToWithdraw = Utils.castView(view, R.id.tv_to_withdraw, "field 'tvToWithdraw'", RoundGradientTextView2.class);
    withdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerViewCount = Utils.findRequiredViewAsType(source, R.id.recycler_view_count, "field 'recyclerViewCount'", RecyclerView.class);
    target.rlUserTop = Utils.findRequiredViewAsType(source, R.id.rl_user_top, "field 'rlUserTop'", RelativeLayout.class);
    target.rlToolBar = Utils.findRequiredViewAsType(source, R.id.rl_tool_bar, "field 'rlToolBar'", RelativeLayout.class);
    target.mineWithdrawMoney = Utils.findRequiredViewAsType(source, R.id.mine_withdraw_money, "field 'mineWithdrawMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_change_ui, "field 'mineChangeUi' and method 'onViewClicked'");
    target.mineChangeUi = Utils.castView(view, R.id.mine_change_ui, "field 'mineChangeUi'", ImageView.class);
    changeUiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ll_continue_copy is assigned as a plain View with no cast, so any view class under that id
    // binds.
    view = Utils.findRequiredView(source, R.id.ll_continue_copy, "field 'll_continue_copy' and method 'onViewClicked'");
    target.ll_continue_copy = view;
    continueCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_fans, "field 'tvTabFans' and method 'onViewClicked'");
    target.tvTabFans = Utils.castView(view, R.id.tv_tab_fans, "field 'tvTabFans'", TextView.class);
    tabFansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_platform, "field 'tvTabPlatform' and method 'onViewClicked'");
    target.tvTabPlatform = Utils.castView(view, R.id.tv_tab_platform, "field 'tvTabPlatform'", TextView.class);
    tabPlatformView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mineWithdrawBalanceDes = Utils.findRequiredViewAsType(source, R.id.mine_withdraw_balance_des, "field 'mineWithdrawBalanceDes'", TextView.class);
    target.mineEndTime = Utils.findRequiredViewAsType(source, R.id.mine_end_time, "field 'mineEndTime'", TextView.class);
    // tv_agent_helper and iv_invite_copy get only the click listener and no target field. unbind
    // therefore clears just the private references for them.
    view = Utils.findRequiredView(source, R.id.tv_agent_helper, "method 'onViewClicked'");
    agentHelperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_invite_copy, "method 'onViewClicked'");
    inviteCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * target is read and nulled first, then the fragment's fields are cleared, and last each kept
   * view loses its listener.
   */
  @Override
  @CallSuper
  public void unbind() {
    tggGeneralAgentMineFragment target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.toolbar_close_bg = null;
    target.mine_head_photo = null;
    target.mine_user_name = null;
    target.mine_user_name_center = null;
    target.view_head_bg = null;
    target.mineCustomView = null;
    target.mineMsg = null;
    target.mineSetting = null;
    target.nestedScrollView = null;
    target.mineUserName2 = null;
    target.ivVipLogo = null;
    target.mineVipName = null;
    target.tvMineWechatNum = null;
    target.tvToWithdraw = null;
    target.recyclerViewCount = null;
    target.rlUserTop = null;
    target.rlToolBar = null;
    target.mineWithdrawMoney = null;
    target.mineChangeUi = null;
    target.ll_continue_copy = null;
    target.tvTabFans = null;
    target.tvTabPlatform = null;
    target.mineWithdrawBalanceDes = null;
    target.mineEndTime = null;

    // Removing the listener drops its reference to target, so a later click on a retained view no
    // longer calls onViewClicked on a fragment whose fields are now null.
    headPhotoView.setOnClickListener(null);
    headPhotoView = null;
    msgView.setOnClickListener(null);
    msgView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    wechatNumView.setOnClickListener(null);
    wechatNumView = null;
    withdrawView.setOnClickListener(null);
    withdrawView = null;
    changeUiView.setOnClickListener(null);
    changeUiView = null;
    continueCopyView.setOnClickListener(null);
    continueCopyView = null;
    tabFansView.setOnClickListener(null);
    tabFansView = null;
    tabPlatformView.setOnClickListener(null);
    tabPlatformView = null;
    agentHelperView.setOnClickListener(null);
    agentHelperView = null;
    inviteCopyView.setOnClickListener(null);
    inviteCopyView = null;
  }
}
