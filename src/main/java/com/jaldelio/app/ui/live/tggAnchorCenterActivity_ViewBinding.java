/*
 * Butter Knife view binding for tggAnchorCenterActivity. The constructor looks up each field's
 * view by id in the given root and assigns it to the activity. For the twelve ids named in the
 * activity's @OnClick, it also attaches a debouncing listener that forwards the click to
 * onViewClicked. The binding keeps its own reference to each clicked view so unbind can detach
 * those listeners, then clears both its own fields and the activity's. Bind once per root view and
 * unbind at most once; a second unbind throws.
 */
package com.jaldelio.app.ui.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.commonlib.widget.ShipRefreshLayout;
import com.commonlib.widget.TitleBar;
import com.jaldelio.app.R;

public class tggAnchorCenterActivity_ViewBinding implements Unbinder {
   /**
    * Set in the constructor and nulled by unbind; a null value marks the bindings as cleared.
    */
   private tggAnchorCenterActivity target;
   /**
    * References to the twelve clickable views, kept only so unbind can remove their listeners.
    */
   private View viewAnchorAuthState;
   private View viewEarningThisMonth;
   private View viewEarningLastMonth;
   private View viewEarningMoney;
   private View viewOrderNoPay;
   private View viewOrderNoSend;
   private View viewOrderNoReceived;
   private View viewOrderService;
   private View viewMyLike;
   private View viewMyFans;
   private View viewGoodsStore;
   private View viewLiveStart;

   /**
    * Every lookup is required. If the root lacks any of these ids, or a view is not of the
    * expected type, Butter Knife throws an IllegalStateException naming the field or method from
    * the description string, so the activity cannot run with a missing view.
    */
   @UiThread
   public tggAnchorCenterActivity_ViewBinding(final tggAnchorCenterActivity target, View source) {
      this.target = target;
      target.mytitlebar = Utils.findRequiredViewAsType(source, R.id.mytitlebar, "field 'mytitlebar'", TitleBar.class);
      target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", ShipRefreshLayout.class);
      target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
      target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
      target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
      // tv_anchor_auth_state is both a field and a click target. The view is found once, cast to
      // TextView for the field, and also stored for unbind.
      View view = Utils.findRequiredView(source, R.id.tv_anchor_auth_state, "field 'tv_anchor_auth_state' and method 'onViewClicked'");
      target.tv_anchor_auth_state = Utils.castView(view, R.id.tv_anchor_auth_state, "field 'tv_anchor_auth_state'", TextView.class);
      this.viewAnchorAuthState = view;
      // Butter Knife's DebouncingOnClickListener ignores clicks that arrive before the re-enable
      // posted after the previous click has run. This keeps a fast double tap from opening the
      // same page twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View v) {
            target.onViewClicked(v);
         }
      });
      // Bound as a plain View; the activity only changes its visibility.
      target.iv_anchor_auth_success = Utils.findRequiredView(source, R.id.iv_anchor_auth_success, "field 'iv_anchor_auth_success'");
      target.anchor_money_month = Utils.findRequiredViewAsType(source, R.id.anchor_money_month, "field 'anchor_money_month'", TextView.class);
      target.anchor_money_last_month = Utils.findRequiredViewAsType(source, R.id.anchor_money_last_month, "field 'anchor_money_last_month'", TextView.class);
      target.anchor_money_usable = Utils.findRequiredViewAsType(source, R.id.anchor_money_usable, "field 'anchor_money_usable'", TextView.class);
      target.anchor_attention_num = Utils.findRequiredViewAsType(source, R.id.anchor_attention_num, "field 'anchor_attention_num'", TextView.class);
      target.anchor_fans_num = Utils.findRequiredViewAsType(source, R.id.anchor_fans_num, "field 'anchor_fans_num'", TextView.class);
      target.my_order_no_pay_num = Utils.findRequiredViewAsType(source, R.id.my_order_no_pay_num, "field 'my_order_no_pay_num'", TextView.class);
      target.my_order_no_send_num = Utils.findRequiredViewAsType(source, R.id.my_order_no_send_num, "field 'my_order_no_send_num'", TextView.class);
      target.my_order_no_received_num = Utils.findRequiredViewAsType(source, R.id.my_order_no_received_num, "field 'my_order_no_received_num'", TextView.class);
      target.my_order_service_num = Utils.findRequiredViewAsType(source, R.id.my_order_service_num, "field 'my_order_service_num'", TextView.class);
      // The remaining click targets are not fields of the activity, so the binding holds them
      // itself. Each listener captures the final target parameter to forward the click.
      this.viewEarningThisMonth = Utils.findRequiredView(source, R.id.ll_earning_this_month, "method 'onViewClicked'");
      this.viewEarningThisMonth.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View v) {
            target.onViewClicked(v);
         }
      });
      this.viewEarningLastMonth = Utils.findRequiredView(source, R.id.ll_earning_last_month, "method 'onViewClicked'");
      this.viewEarningLastMonth.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View v) {
            target.onViewClicked(v);
         }
      });
      this.viewEarningMoney = Utils.findRequiredView(source, R.id.ll_earning_money, "method 'onViewClicked'");
      this.viewEarningMoney.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View v) {
            target.onViewClicked(v);
         }
      });
      this.viewOrderNoPay = Utils.findRequiredView(source, R.id.ll_my_order_no_pay, "method 'onViewClicked'");
      this.viewOrderNoPay.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View v) {
            target.onViewClicked(v);
         }
      });
      this.viewOrderNoSend = Utils.findRequiredView(source, R.id.ll_my_order_no_send, "method 'onViewClicked'");
      this.viewOrderNoSend.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View v) {
            target.onViewClicked(v);
         }
      });
      this.viewOrderNoReceived = Utils.findRequiredView(source, R.id.ll_my_order_no_received, "method 'onViewClicked'");
      this.viewOrderNoReceived.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View v) {
            target.onViewClicked(v);
         }
      });
      this.viewOrderService = Utils.findRequiredView(source, R.id.ll_my_order_service, "method 'onViewClicked'");
      this.viewOrderService.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View v) {
            target.onViewClicked(v);
         }
      });
      this.viewMyLike = Utils.findRequiredView(source, R.id.ll_my_like, "method 'onViewClicked'");
      this.viewMyLike.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View v) {
            target.onViewClicked(v);
         }
      });
      this.viewMyFans = Utils.findRequiredView(source, R.id.ll_my_fans, "method 'onViewClicked'");
      this.viewMyFans.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View v) {
            target.onViewClicked(v);
         }
      });
      this.viewGoodsStore = Utils.findRequiredView(source, R.id.ll_my_goods_store, "method 'onViewClicked'");
      this.viewGoodsStore.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View v) {
            target.onViewClicked(v);
         }
      });
      // The start-live row is bound like the others; its handler reads the activity's certStatus
      // at click time.
      this.viewLiveStart = Utils.findRequiredView(source, R.id.ll_live_start, "method 'onViewClicked'");
      this.viewLiveStart.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View v) {
            target.onViewClicked(v);
         }
      });
   }

   @CallSuper
   public void unbind() {
      // Copying to a local first lets the method null the field before clearing the views, so any
      // later call sees null and throws.
      tggAnchorCenterActivity target = this.target;
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         // Clearing the activity's view fields drops its references to the view tree; callbacks
         // that still run afterwards see null for these fields.
         target.mytitlebar = null;
         target.refreshLayout = null;
         target.ivAvatar = null;
         target.tvName = null;
         target.tvId = null;
         target.tv_anchor_auth_state = null;
         target.iv_anchor_auth_success = null;
         target.anchor_money_month = null;
         target.anchor_money_last_month = null;
         target.anchor_money_usable = null;
         target.anchor_attention_num = null;
         target.anchor_fans_num = null;
         target.my_order_no_pay_num = null;
         target.my_order_no_send_num = null;
         target.my_order_no_received_num = null;
         target.my_order_service_num = null;
         // Each listener holds the activity through the captured target. Removing the listener
         // from the view ends that link before the binding's own reference is dropped.
         this.viewAnchorAuthState.setOnClickListener(null);
         this.viewAnchorAuthState = null;
         this.viewEarningThisMonth.setOnClickListener(null);
         this.viewEarningThisMonth = null;
         this.viewEarningLastMonth.setOnClickListener(null);
         this.viewEarningLastMonth = null;
         this.viewEarningMoney.setOnClickListener(null);
         this.viewEarningMoney = null;
         this.viewOrderNoPay.setOnClickListener(null);
         this.viewOrderNoPay = null;
         this.viewOrderNoSend.setOnClickListener(null);
         this.viewOrderNoSend = null;
         this.viewOrderNoReceived.setOnClickListener(null);
         this.viewOrderNoReceived = null;
         this.viewOrderService.setOnClickListener(null);
         this.viewOrderService = null;
         this.viewMyLike.setOnClickListener(null);
         this.viewMyLike = null;
         this.viewMyFans.setOnClickListener(null);
         this.viewMyFans = null;
         this.viewGoodsStore.setOnClickListener(null);
         this.viewGoodsStore = null;
         this.viewLiveStart.setOnClickListener(null);
         this.viewLiveStart = null;
      }
   }
}
