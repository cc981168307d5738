/*
 * Connects tggWakeMemberActivity's view fields to views in the given source hierarchy by id and
 * routes clicks on the recharge text and the send button to onViewClicked. findRequiredView throws
 * if an id is missing, and the debouncing listener ignores a click that comes too soon after
 * another. unbind reverses all of this: it clears every bound field and both click listeners, and
 * a second call throws IllegalStateException.
 */
package com.jaldelio.app.ui.wake;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.commonlib.widget.RoundGradientLinearLayout2;
import com.commonlib.widget.TitleBar;
import com.jaldelio.app.R;

public class tggWakeMemberActivity_ViewBinding implements Unbinder {
  private tggWakeMemberActivity target;

  /**
   * Kept, like llBtnView, so unbind can remove the click listener after the activity's own field
   * has been nulled.
   */
  private View tvRechargeView;

  private View llBtnView;

  @UiThread
  public tggWakeMemberActivity_ViewBinding(final tggWakeMemberActivity target, View source) {
    this.target = target;

    View view;
    target.mytitlebar = Utils.findRequiredViewAsType(source, R.id.mytitlebar, "field 'mytitlebar'", TitleBar.class);
    target.tvSmsCount = Utils.findRequiredViewAsType(source, R.id.tv_sms_count, "field 'tvSmsCount'", TextView.class);
    // This view is both a field and a click source, so it is looked up once and then cast to its
    // field type.
    view = Utils.findRequiredView(source, R.id.tv_recharge, "field 'tvRecharge' and method 'onViewClicked'");
    target.tvRecharge = Utils.castView(view, R.id.tv_recharge, "field 'tvRecharge'", TextView.class);
    tvRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.listSms = Utils.findRequiredViewAsType(source, R.id.list_sms, "field 'listSms'", RecyclerView.class);
    target.llDot = Utils.findRequiredViewAsType(source, R.id.ll_dot, "field 'llDot'", LinearLayout.class);
    target.tvSmsPrice = Utils.findRequiredViewAsType(source, R.id.tv_sms_price, "field 'tvSmsPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_btn, "field 'llBtn' and method 'onViewClicked'");
    target.llBtn = Utils.castView(view, R.id.ll_btn, "field 'llBtn'", RoundGradientLinearLayout2.class);
    llBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    tggWakeMemberActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mytitlebar = null;
    target.tvSmsCount = null;
    target.tvRecharge = null;
    target.tvDes = null;
    target.listSms = null;
    target.llDot = null;
    target.tvSmsPrice = null;
    target.llBtn = null;

    tvRechargeView.setOnClickListener(null);
    tvRechargeView = null;
    llBtnView.setOnClickListener(null);
    llBtnView = null;
  }
}
