/*
 * Wires the order detail activity to its layout. The constructor finds each required view under
 * the given root, puts most of them into the activity's fields and routes twelve tappable views to
 * the activity's single onViewClicked, which receives the tapped view. The twelve are also kept
 * here, so unbind can remove their listeners after it has nulled the activity's fields. Several
 * actions appear twice, once as a plain TextView field and once as a separate tappable id, so
 * changing one does not change the other.
 */
package com.jaldelio.app.ui.liveOrder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.commonlib.widget.ShipRefreshLayout;
import com.commonlib.widget.TimeCountDownButton2;
import com.commonlib.widget.TitleBar;
import com.jaldelio.app.R;

public class tggOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind sees the null and throws.
   */
  private tggOrderDetailsActivity target;

  /**
   * One field per tappable view; nine of the twelve have no field on the activity and are held
   * only here.
   */
  private View viewOrderCopyOrderNumber;

  private View viewOrderLogisticsLayout;

  private View viewOrderCancleOrder;

  private View viewOrderGotoPay;

  private View viewOrderGotoRefund;

  private View viewOrderLookLogistics;

  private View viewOrderSureReceiving;

  private View viewOrderDelOrder;

  private View viewOrderBuyAgain;

  private View viewOrderAfterSale;

  private View viewOrderRefundState;

  private View viewGotoKefuService;

  /**
   * Must run on the main thread after the layout exists; a missing id makes findRequiredView throw
   * IllegalStateException, using the quoted text to name the field.
   */
  @UiThread
  public tggOrderDetailsActivity_ViewBinding(final tggOrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The logistics row is held as a plain View and is also a tap target.
    view = Utils.findRequiredView(source, R.id.order_logistics_layout, "field 'order_logistics_layout' and method 'onViewClicked'");
    target.order_logistics_layout = view;
    viewOrderLogisticsLayout = view;
    // DebouncingOnClickListener sends the tap to doClick and drops a quick repeat tap on any
    // debounced view until the main thread has moved on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The display fields from here to order_pay_time carry no listener; findRequiredViewAsType
    // looks up and casts in one call and throws if the type differs.
    target.logistics_node = Utils.findRequiredViewAsType(source, R.id.logistics_node, "field 'logistics_node'", TextView.class);
    target.logistics_time = Utils.findRequiredViewAsType(source, R.id.logistics_time, "field 'logistics_time'", TextView.class);
    target.order_state_des = Utils.findRequiredViewAsType(source, R.id.order_state_des, "field 'order_state_des'", TextView.class);
    // The state tip is a TimeCountDownButton2, not a plain TextView, and the cast fails if the
    // layout holds anything else there.
    target.order_state_tip = Utils.findRequiredViewAsType(source, R.id.order_state_tip, "field 'order_state_tip'", TimeCountDownButton2.class);
    target.address_name = Utils.findRequiredViewAsType(source, R.id.address_name, "field 'address_name'", TextView.class);
    target.address_phone = Utils.findRequiredViewAsType(source, R.id.address_phone, "field 'address_phone'", TextView.class);
    target.address_info = Utils.findRequiredViewAsType(source, R.id.address_info, "field 'address_info'", TextView.class);
    target.order_goods_recyclerView = Utils.findRequiredViewAsType(source, R.id.order_goods_recyclerView, "field 'order_goods_recyclerView'", RecyclerView.class);
    target.order_remark = Utils.findRequiredViewAsType(source, R.id.order_remark, "field 'order_remark'", TextView.class);
    target.order_No = Utils.findRequiredViewAsType(source, R.id.order_No, "field 'order_No'", TextView.class);
    target.order_deal_No = Utils.findRequiredViewAsType(source, R.id.order_deal_No, "field 'order_deal_No'", TextView.class);
    target.order_create_time = Utils.findRequiredViewAsType(source, R.id.order_create_time, "field 'order_create_time'", TextView.class);
    target.order_pay_time = Utils.findRequiredViewAsType(source, R.id.order_pay_time, "field 'order_pay_time'", TextView.class);
    // The pay-time and shipment-time rows are held as plain Views, separate from their text
    // fields.
    target.layout_order_pay_time = Utils.findRequiredView(source, R.id.layout_order_pay_time, "field 'layout_order_pay_time'");
    // refreshLayout must be a ShipRefreshLayout; a layout that puts another type under this id
    // fails here, at bind time.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", ShipRefreshLayout.class);
    target.order_shipments_time = Utils.findRequiredViewAsType(source, R.id.order_shipments_time, "field 'order_shipments_time'", TextView.class);
    target.layout_order_shipments_time = Utils.findRequiredView(source, R.id.layout_order_shipments_time, "field 'layout_order_shipments_time'");
    target.order_goods_total_money = Utils.findRequiredViewAsType(source, R.id.order_goods_total_money, "field 'order_goods_total_money'", TextView.class);
    target.order_freight = Utils.findRequiredViewAsType(source, R.id.order_freight, "field 'order_freight'", TextView.class);
    target.order_total_money = Utils.findRequiredViewAsType(source, R.id.order_total_money, "field 'order_total_money'", TextView.class);
    target.order_need_pay_money = Utils.findRequiredViewAsType(source, R.id.order_need_pay_money, "field 'order_need_pay_money'", TextView.class);
    target.order_need_pay_money_title = Utils.findRequiredViewAsType(source, R.id.order_need_pay_money_title, "field 'order_need_pay_money_title'", TextView.class);
    // cancle_order, goto_pay and goto_refund are fields only; their taps come from the distinct
    // ids order_cancle_order, order_goto_pay and order_goto_refund, bound below.
    target.cancle_order = Utils.findRequiredViewAsType(source, R.id.cancle_order, "field 'cancle_order'", TextView.class);
    target.goto_pay = Utils.findRequiredViewAsType(source, R.id.goto_pay, "field 'goto_pay'", TextView.class);
    target.goto_refund = Utils.findRequiredViewAsType(source, R.id.goto_refund, "field 'goto_refund'", TextView.class);
    // The refund state text is both a field and a tap target.
    view = Utils.findRequiredView(source, R.id.order_refund_state, "field 'order_refund_state' and method 'onViewClicked'");
    target.order_refund_state = Utils.castView(view, R.id.order_refund_state, "field 'order_refund_state'", TextView.class);
    viewOrderRefundState = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.order_button_layout = Utils.findRequiredView(source, R.id.order_button_layout, "field 'order_button_layout'");
    // look_logistics, sure_receiving, del_order and buy_again are likewise fields only; their taps
    // come through the order_-prefixed ids below.
    target.look_logistics = Utils.findRequiredViewAsType(source, R.id.look_logistics, "field 'look_logistics'", TextView.class);
    target.sure_receiving = Utils.findRequiredViewAsType(source, R.id.sure_receiving, "field 'sure_receiving'", TextView.class);
    target.del_order = Utils.findRequiredViewAsType(source, R.id.del_order, "field 'del_order'", TextView.class);
    target.buy_again = Utils.findRequiredViewAsType(source, R.id.buy_again, "field 'buy_again'", TextView.class);
    // The after-sale text is both a field, cast to TextView, and a tap target.
    view = Utils.findRequiredView(source, R.id.order_afterSale, "field 'order_afterSale' and method 'onViewClicked'");
    target.order_afterSale = Utils.castView(view, R.id.order_afterSale, "field 'order_afterSale'", TextView.class);
    viewOrderAfterSale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layout_button_root = Utils.findRequiredView(source, R.id.layout_button_root, "field 'layout_button_root'");
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    // The remaining nine views are bound for taps only and are reachable just through this class's
    // fields.
    view = Utils.findRequiredView(source, R.id.order_copy_order_number, "method 'onViewClicked'");
    viewOrderCopyOrderNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The order_-prefixed ids here are separate from the similarly named fields above, and holding
    // a field never adds a listener to it.
    view = Utils.findRequiredView(source, R.id.order_cancle_order, "method 'onViewClicked'");
    viewOrderCancleOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_goto_pay, "method 'onViewClicked'");
    viewOrderGotoPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_goto_refund, "method 'onViewClicked'");
    viewOrderGotoRefund = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_look_logistics, "method 'onViewClicked'");
    viewOrderLookLogistics = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_sure_receiving, "method 'onViewClicked'");
    viewOrderSureReceiving = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_del_order, "method 'onViewClicked'");
    viewOrderDelOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_buy_again, "method 'onViewClicked'");
    viewOrderBuyAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // goto_kefu_service is the last lookup; the order of lookups has no effect, since each call
    // only reads source.
    view = Utils.findRequiredView(source, R.id.goto_kefu_service, "method 'onViewClicked'");
    viewGotoKefuService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    tggOrderDetailsActivity target = this.target;
    // target is cleared before any other step, so a repeated call always reaches the throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All of the activity's fields become null; code that uses them after unbind gets a
    // NullPointerException.
    target.order_logistics_layout = null;
    target.logistics_node = null;
    target.logistics_time = null;
    target.order_state_des = null;
    target.order_state_tip = null;
    target.address_name = null;
    target.address_phone = null;
    target.address_info = null;
    target.order_goods_recyclerView = null;
    target.order_remark = null;
    target.order_No = null;
    target.order_deal_No = null;
    target.order_create_time = null;
    target.order_pay_time = null;
    target.layout_order_pay_time = null;
    target.refreshLayout = null;
    target.order_shipments_time = null;
    target.layout_order_shipments_time = null;
    target.order_goods_total_money = null;
    target.order_freight = null;
    target.order_total_money = null;
    target.order_need_pay_money = null;
    target.order_need_pay_money_title = null;
    target.cancle_order = null;
    target.goto_pay = null;
    target.goto_refund = null;
    target.order_refund_state = null;
    target.order_button_layout = null;
    target.look_logistics = null;
    target.sure_receiving = null;
    target.del_order = null;
    target.buy_again = null;
    target.order_afterSale = null;
    target.layout_button_root = null;
    target.titleBar = null;

    // Each pair removes a listener, which holds the activity, and then forgets the view; the order
    // differs from binding, but each pair touches only its own view.
    viewOrderCopyOrderNumber.setOnClickListener(null);
    viewOrderCopyOrderNumber = null;
    viewOrderLogisticsLayout.setOnClickListener(null);
    viewOrderLogisticsLayout = null;
    viewOrderCancleOrder.setOnClickListener(null);
    viewOrderCancleOrder = null;
    viewOrderGotoPay.setOnClickListener(null);
    viewOrderGotoPay = null;
    viewOrderGotoRefund.setOnClickListener(null);
    viewOrderGotoRefund = null;
    viewOrderLookLogistics.setOnClickListener(null);
    viewOrderLookLogistics = null;
    viewOrderSureReceiving.setOnClickListener(null);
    viewOrderSureReceiving = null;
    viewOrderDelOrder.setOnClickListener(null);
    viewOrderDelOrder = null;
    viewOrderBuyAgain.setOnClickListener(null);
    viewOrderBuyAgain = null;
    viewOrderAfterSale.setOnClickListener(null);
    viewOrderAfterSale = null;
    viewOrderRefundState.setOnClickListener(null);
    viewOrderRefundState = null;
    // After this, the binding holds no views and no activity.
    viewGotoKefuService.setOnClickListener(null);
    viewGotoKefuService = null;
  }
}
