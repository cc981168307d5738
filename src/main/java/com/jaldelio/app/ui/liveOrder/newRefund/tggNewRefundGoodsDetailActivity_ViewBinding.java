/*
 * Binds the nine views of tggNewRefundGoodsDetailActivity from a source view. The seller-address
 * container is bound as a plain View and the other eight as TextViews, each found by id through
 * Butter Knife's Utils. A missing id or a wrong view type fails in the constructor, with the field
 * named in the message. unbind() nulls all nine fields and forgets the target, so it may be called
 * only once.
 */
package com.jaldelio.app.ui.liveOrder.newRefund;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelio.app.R;

public class tggNewRefundGoodsDetailActivity_ViewBinding implements Unbinder {
  private tggNewRefundGoodsDetailActivity target;

  @UiThread
  public tggNewRefundGoodsDetailActivity_ViewBinding(tggNewRefundGoodsDetailActivity target,
      View source) {
    this.target = target;

    // The container is looked up without a type check because the field is declared as a plain
    // View.
    target.layout_seller_address = Utils.findRequiredView(source, R.id.layout_seller_address, "field 'layout_seller_address'");
    target.address_name = Utils.findRequiredViewAsType(source, R.id.address_name, "field 'address_name'", TextView.class);
    target.address_phone = Utils.findRequiredViewAsType(source, R.id.address_phone, "field 'address_phone'", TextView.class);
    target.address_info = Utils.findRequiredViewAsType(source, R.id.address_info, "field 'address_info'", TextView.class);
    target.order_refund_reason = Utils.findRequiredViewAsType(source, R.id.order_refund_reason, "field 'order_refund_reason'", TextView.class);
    target.order_refund_apply_time = Utils.findRequiredViewAsType(source, R.id.order_refund_apply_time, "field 'order_refund_apply_time'", TextView.class);
    target.order_refund_money = Utils.findRequiredViewAsType(source, R.id.order_refund_money, "field 'order_refund_money'", TextView.class);
    target.order_refund_No = Utils.findRequiredViewAsType(source, R.id.order_refund_No, "field 'order_refund_No'", TextView.class);
    target.order_refund_agreement = Utils.findRequiredViewAsType(source, R.id.order_refund_agreement, "field 'order_refund_agreement'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    tggNewRefundGoodsDetailActivity target = this.target;
    // Nulling this.target before the fields marks the binding as cleared, so a repeated unbind()
    // fails at the check above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the activity's references to the bound view tree after unbinding.
    target.layout_seller_address = null;
    target.address_name = null;
    target.address_phone = null;
    target.address_info = null;
    target.order_refund_reason = null;
    target.order_refund_apply_time = null;
    target.order_refund_money = null;
    target.order_refund_No = null;
    target.order_refund_agreement = null;
  }
}
