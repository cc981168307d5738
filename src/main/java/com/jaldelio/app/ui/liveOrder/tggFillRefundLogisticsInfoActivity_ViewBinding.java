/*
 * Wires the activity's views and clicks: each required view is looked up in source and cast to the
 * type of its field. The company row, the voucher image and the submit button get debounced
 * listeners that all call onViewClicked. Those three views are kept so that unbind can detach
 * their listeners; unbind nulls every bound field and may run only once.
 */
package com.jaldelio.app.ui.liveOrder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.commonlib.widget.TitleBar;
import com.jaldelio.app.R;
import com.jaldelio.app.widget.tggItemButtonLayout;

public class tggFillRefundLogisticsInfoActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which marks the bindings as cleared.
   */
  private tggFillRefundLogisticsInfoActivity target;

  private View companyView;

  private View voucherPicView;

  private View submitView;

  @UiThread
  public tggFillRefundLogisticsInfoActivity_ViewBinding(final tggFillRefundLogisticsInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string names the field in the error that is thrown when the id is missing or
    // the view has the wrong type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.mytitlebar, "field 'titleBar'", TitleBar.class);
    target.order_goods_pic = Utils.findRequiredViewAsType(source, R.id.order_goods_pic, "field 'order_goods_pic'", ImageView.class);
    target.order_goods_title = Utils.findRequiredViewAsType(source, R.id.order_goods_title, "field 'order_goods_title'", TextView.class);
    target.order_goods_model = Utils.findRequiredViewAsType(source, R.id.order_goods_model, "field 'order_goods_model'", TextView.class);
    target.order_goods_price = Utils.findRequiredViewAsType(source, R.id.order_goods_price, "field 'order_goods_price'", TextView.class);
    target.order_goods_num = Utils.findRequiredViewAsType(source, R.id.order_goods_num, "field 'order_goods_num'", TextView.class);
    target.refund_logistics_Mo = Utils.findRequiredViewAsType(source, R.id.refund_logistics_Mo, "field 'refund_logistics_Mo'", tggItemButtonLayout.class);
    // The view is found untyped and then cast, because the same instance also gets the click
    // listener.
    view = Utils.findRequiredView(source, R.id.refund_logistics_company, "field 'refund_logistics_company' and method 'onViewClicked'");
    target.refund_logistics_company = Utils.castView(view, R.id.refund_logistics_company, "field 'refund_logistics_company'", tggItemButtonLayout.class);
    companyView = view;
    // The debouncing listener drops a rapid repeat click, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.refund_logistics_sender_phone = Utils.findRequiredViewAsType(source, R.id.refund_logistics_sender_phone, "field 'refund_logistics_sender_phone'", tggItemButtonLayout.class);
    target.refund_logistics_sender_remark = Utils.findRequiredViewAsType(source, R.id.refund_logistics_sender_remark, "field 'refund_logistics_sender_remark'", tggItemButtonLayout.class);
    view = Utils.findRequiredView(source, R.id.order_upload_voucher_pic, "field 'publish_cover_pic' and method 'onViewClicked'");
    target.publish_cover_pic = Utils.castView(view, R.id.order_upload_voucher_pic, "field 'publish_cover_pic'", ImageView.class);
    voucherPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The submit button has no field; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.goto_submit, "method 'onViewClicked'");
    submitView = view;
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
    tggFillRefundLogisticsInfoActivity target = this.target;
    // A second call to unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.order_goods_pic = null;
    target.order_goods_title = null;
    target.order_goods_model = null;
    target.order_goods_price = null;
    target.order_goods_num = null;
    target.refund_logistics_Mo = null;
    target.refund_logistics_company = null;
    target.refund_logistics_sender_phone = null;
    target.refund_logistics_sender_remark = null;
    target.publish_cover_pic = null;

    // Removing the listeners drops the references to the activity that the anonymous listeners
    // hold.
    companyView.setOnClickListener(null);
    companyView = null;
    voucherPicView.setOnClickListener(null);
    voucherPicView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
