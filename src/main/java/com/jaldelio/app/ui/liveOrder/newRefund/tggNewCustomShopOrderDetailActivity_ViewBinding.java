/*
 * Connects the custom-shop order detail screen's views to its activity. The constructor resolves
 * each id from the source view into the activity's fields. It gives eight clickable views a
 * debounced listener that forwards to the activity's single onViewClicked. Those eight views are
 * also kept here so unbind can detach their listeners after nulling every field it set.
 * Construction and unbind pair one to one, and calling unbind twice throws.
 */
package com.jaldelio.app.ui.liveOrder.newRefund;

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

public class tggNewCustomShopOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind; unbind uses null here to detect a repeated
   * call.
   */
  private tggNewCustomShopOrderDetailActivity target;

  /**
   * Each of these eight references exists only so unbind can call setOnClickListener(null) on the
   * exact view that received a listener.
   */
  private View viewOrderCancleOrder;

  private View viewOrderGotoPay;

  private View viewGotoKefuService;

  private View viewOrderDelOrder;

  private View viewOrderBuyAgain;

  private View viewOrderSureReceiving;

  /**
   * The copy-order-number view has no activity field, so this is its only reference.
   */
  private View viewOrderCopyOrderNumber;

  private View viewOrderStoreName;

  @UiThread
  public tggNewCustomShopOrderDetailActivity_ViewBinding(final tggNewCustomShopOrderDetailActivity target, View source) {
    this.target = target;

    // view is reused for each clickable lookup: it is found once, cast into its field, remembered
    // for unbind and then given its listener.
    View view;
    // A missing id or wrong widget type fails here with the quoted field description. Renaming an
    // id in the layout therefore surfaces at bind time, not later as a null field.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", ShipRefreshLayout.class);
    // order_state_tip is typed as TimeCountDownButton2, so the layout must hold that widget at
    // this id or the lookup fails.
    target.order_state_tip = Utils.findRequiredViewAsType(source, R.id.order_state_tip, "field 'order_state_tip'", TimeCountDownButton2.class);
    target.order_state_des = Utils.findRequiredViewAsType(source, R.id.order_state_des, "field 'order_state_des'", TextView.class);
    target.address_name = Utils.findRequiredViewAsType(source, R.id.address_name, "field 'address_name'", TextView.class);
    target.address_phone = Utils.findRequiredViewAsType(source, R.id.address_phone, "field 'address_phone'", TextView.class);
    target.address_info = Utils.findRequiredViewAsType(source, R.id.address_info, "field 'address_info'", TextView.class);
    // The store name is both a text field and a click target, so the lookup description names both
    // the field and the method.
    view = Utils.findRequiredView(source, R.id.order_store_name, "field 'order_store_name' and method 'onViewClicked'");
    target.order_store_name = Utils.castView(view, R.id.order_store_name, "field 'order_store_name'", TextView.class);
    viewOrderStoreName = view;
    // Every listener here is a DebouncingOnClickListener, which drops repeat clicks that arrive
    // before the last one was handled, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the RecyclerView itself is bound; its adapter and layout manager are left to the
    // activity.
    target.order_goods_recyclerView = Utils.findRequiredViewAsType(source, R.id.order_goods_recyclerView, "field 'order_goods_recyclerView'", RecyclerView.class);
    target.order_goods_total_money = Utils.findRequiredViewAsType(source, R.id.order_goods_total_money, "field 'order_goods_total_money'", TextView.class);
    target.order_freight = Utils.findRequiredViewAsType(source, R.id.order_freight, "field 'order_freight'", TextView.class);
    target.order_total_money = Utils.findRequiredViewAsType(source, R.id.order_total_money, "field 'order_total_money'", TextView.class);
    target.order_remark = Utils.findRequiredViewAsType(source, R.id.order_remark, "field 'order_remark'", TextView.class);
    target.order_use_coupon_money = Utils.findRequiredViewAsType(source, R.id.order_use_coupon_money, "field 'order_use_coupon_money'", TextView.class);
    target.order_No = Utils.findRequiredViewAsType(source, R.id.order_No, "field 'order_No'", TextView.class);
    target.order_deal_No = Utils.findRequiredViewAsType(source, R.id.order_deal_No, "field 'order_deal_No'", TextView.class);
    target.order_create_time = Utils.findRequiredViewAsType(source, R.id.order_create_time, "field 'order_create_time'", TextView.class);
    target.order_need_pay_money = Utils.findRequiredViewAsType(source, R.id.order_need_pay_money, "field 'order_need_pay_money'", TextView.class);
    target.order_need_pay_money_title = Utils.findRequiredViewAsType(source, R.id.order_need_pay_money_title, "field 'order_need_pay_money_title'", TextView.class);
    target.order_use_balance_money = Utils.findRequiredViewAsType(source, R.id.order_use_balance_money, "field 'order_use_balance_money'", TextView.class);
    target.layout_button_root = Utils.findRequiredView(source, R.id.layout_button_root, "field 'layout_button_root'");
    // goto_kefu_service receives the found View without a cast, so its field is a plain View.
    view = Utils.findRequiredView(source, R.id.goto_kefu_service, "field 'goto_kefu_service' and method 'onViewClicked'");
    target.goto_kefu_service = view;
    viewGotoKefuService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Field names here differ from the ids (cancle_order versus order_cancle_order); the
    // description strings follow the field names, not the ids.
    view = Utils.findRequiredView(source, R.id.order_cancle_order, "field 'cancle_order' and method 'onViewClicked'");
    target.cancle_order = Utils.castView(view, R.id.order_cancle_order, "field 'cancle_order'", TextView.class);
    viewOrderCancleOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pay, delete, buy-again and confirm-receipt buttons all follow the same find, cast,
    // remember and listen pattern. All of them route to onViewClicked, which has to branch on the
    // view id.
    view = Utils.findRequiredView(source, R.id.order_goto_pay, "field 'goto_pay' and method 'onViewClicked'");
    target.goto_pay = Utils.castView(view, R.id.order_goto_pay, "field 'goto_pay'", TextView.class);
    viewOrderGotoPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_del_order, "field 'del_order' and method 'onViewClicked'");
    target.del_order = Utils.castView(view, R.id.order_del_order, "field 'del_order'", TextView.class);
    viewOrderDelOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_buy_again, "field 'buy_again' and method 'onViewClicked'");
    target.buy_again = Utils.castView(view, R.id.order_buy_again, "field 'buy_again'", TextView.class);
    viewOrderBuyAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_sure_receiving, "field 'sure_receiving' and method 'onViewClicked'");
    target.sure_receiving = Utils.castView(view, R.id.order_sure_receiving, "field 'sure_receiving'", TextView.class);
    viewOrderSureReceiving = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Pay time and shipment time each bind a container View and its TextView separately, giving
    // the activity a handle on the whole row as well as on the text.
    target.layout_order_pay_time = Utils.findRequiredView(source, R.id.layout_order_pay_time, "field 'layout_order_pay_time'");
    target.order_pay_time = Utils.findRequiredViewAsType(source, R.id.order_pay_time, "field 'order_pay_time'", TextView.class);
    target.layout_order_shipments_time = Utils.findRequiredView(source, R.id.layout_order_shipments_time, "field 'layout_order_shipments_time'");
    target.order_shipments_time = Utils.findRequiredViewAsType(source, R.id.order_shipments_time, "field 'order_shipments_time'", TextView.class);
    target.view_coupon = Utils.findRequiredView(source, R.id.view_coupon, "field 'view_coupon'");
    target.view_score = Utils.findRequiredView(source, R.id.view_score, "field 'view_score'");
    target.tv_order_score_deduction = Utils.findRequiredViewAsType(source, R.id.tv_order_score_deduction, "field 'tv_order_score_deduction'", TextView.class);
    // This view is bound for its click only and no field is set, so the activity reaches it solely
    // through onViewClicked.
    view = Utils.findRequiredView(source, R.id.order_copy_order_number, "method 'onViewClicked'");
    viewOrderCopyOrderNumber = view;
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
    tggNewCustomShopOrderDetailActivity target = this.target;
    // A second unbind finds target null and throws, because the first call cleared it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else so that the check above catches any later call.
    this.target = null;

    // Every field the constructor set is nulled, including goto_kefu_service, so the activity
    // stops referencing views from this layout.
    target.titleBar = null;
    target.refreshLayout = null;
    target.order_state_tip = null;
    target.order_state_des = null;
    target.address_name = null;
    target.address_phone = null;
    target.address_info = null;
    target.order_store_name = null;
    target.order_goods_recyclerView = null;
    target.order_goods_total_money = null;
    target.order_freight = null;
    target.order_total_money = null;
    target.order_remark = null;
    target.order_use_coupon_money = null;
    target.order_No = null;
    target.order_deal_No = null;
    target.order_create_time = null;
    target.order_need_pay_money = null;
    target.order_need_pay_money_title = null;
    target.order_use_balance_money = null;
    target.layout_button_root = null;
    target.goto_kefu_service = null;
    target.cancle_order = null;
    target.goto_pay = null;
    target.del_order = null;
    target.buy_again = null;
    target.sure_receiving = null;
    target.layout_order_pay_time = null;
    target.order_pay_time = null;
    target.layout_order_shipments_time = null;
    target.order_shipments_time = null;
    target.view_coupon = null;
    target.view_score = null;
    target.tv_order_score_deduction = null;

    // Listeners are detached from all eight remembered views, because each anonymous listener
    // captures the activity; a view outliving the activity would otherwise keep it reachable.
    viewOrderCancleOrder.setOnClickListener(null);
    viewOrderCancleOrder = null;
    viewOrderGotoPay.setOnClickListener(null);
    viewOrderGotoPay = null;
    viewGotoKefuService.setOnClickListener(null);
    viewGotoKefuService = null;
    viewOrderDelOrder.setOnClickListener(null);
    viewOrderDelOrder = null;
    viewOrderBuyAgain.setOnClickListener(null);
    viewOrderBuyAgain = null;
    viewOrderSureReceiving.setOnClickListener(null);
    viewOrderSureReceiving = null;
    viewOrderCopyOrderNumber.setOnClickListener(null);
    viewOrderCopyOrderNumber = null;
    viewOrderStoreName.setOnClickListener(null);
    viewOrderStoreName = null;
  }
}
