/*
 * Wires the refund application screen's views into the activity. The constructor looks up each id
 * in the source view and stores the result in the activity's fields. It attaches debounced click
 * listeners that all forward to the single onViewClicked, which has to tell views apart by id. The
 * clickable views are also held here so unbind can detach their listeners and clear every field it
 * set. The constructor runs once per activity and unbind once afterwards; a second unbind throws.
 */
package com.jaldelio.app.ui.liveOrder.newRefund;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.commonlib.widget.RoundGradientTextView2;
import com.commonlib.widget.TitleBar;
import com.jaldelio.app.R;
import com.jaldelio.app.widget.tggItemButtonLayout;

public class tggNewApplyRefundActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled at the start of unbind; a null value is how unbind detects
   * that it has already run.
   */
  private tggNewApplyRefundActivity target;

  /**
   * Kept only so unbind can remove the click listener; the activity holds the same view as
   * order_choose_service.
   */
  private View viewOrderChooseService;

  private View viewOrderGoodsStatusSelect;

  private View viewOrderRefundReasonSelect;

  /**
   * The voucher upload view has no activity field, so this reference is the only handle for
   * removing its listener.
   */
  private View viewOrderUploadVoucherPic;

  private View viewGotoSubmit;

  @UiThread
  public tggNewApplyRefundActivity_ViewBinding(final tggNewApplyRefundActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted description if the id is missing from the layout or the
    // view has the wrong type. A layout change therefore surfaces as an error that names the
    // field.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.order_goods_pic = Utils.findRequiredViewAsType(source, R.id.order_goods_pic, "field 'order_goods_pic'", ImageView.class);
    target.order_goods_title = Utils.findRequiredViewAsType(source, R.id.order_goods_title, "field 'order_goods_title'", TextView.class);
    target.order_goods_model = Utils.findRequiredViewAsType(source, R.id.order_goods_model, "field 'order_goods_model'", TextView.class);
    target.order_goods_price = Utils.findRequiredViewAsType(source, R.id.order_goods_price, "field 'order_goods_price'", TextView.class);
    target.order_goods_num = Utils.findRequiredViewAsType(source, R.id.order_goods_num, "field 'order_goods_num'", TextView.class);
    target.order_refund_type = Utils.findRequiredView(source, R.id.order_refund_type, "field 'order_refund_type'");
    // A view that is both a field and a click target is found once, cast into its field,
    // remembered for unbind and then given a listener.
    view = Utils.findRequiredView(source, R.id.order_choose_service, "field 'order_choose_service' and method 'onViewClicked'");
    target.order_choose_service = Utils.castView(view, R.id.order_choose_service, "field 'order_choose_service'", tggItemButtonLayout.class);
    viewOrderChooseService = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_goods_status_select, "field 'order_goods_status_select' and method 'onViewClicked'");
    target.order_goods_status_select = Utils.castView(view, R.id.order_goods_status_select, "field 'order_goods_status_select'", tggItemButtonLayout.class);
    viewOrderGoodsStatusSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_refund_reason_select, "field 'order_refund_reason_select' and method 'onViewClicked'");
    target.order_refund_reason_select = Utils.castView(view, R.id.order_refund_reason_select, "field 'order_refund_reason_select'", tggItemButtonLayout.class);
    viewOrderRefundReasonSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.order_refund_money = Utils.findRequiredViewAsType(source, R.id.order_refund_money, "field 'order_refund_money'", EditText.class);
    target.et_refund_remark = Utils.findRequiredViewAsType(source, R.id.et_refund_remark, "field 'et_refund_remark'", EditText.class);
    target.publish_cover_pic = Utils.findRequiredViewAsType(source, R.id.publish_cover_pic, "field 'publish_cover_pic'", ImageView.class);
    // The field name gotoSubmit differs from the id goto_submit; the description strings follow
    // the field name.
    view = Utils.findRequiredView(source, R.id.goto_submit, "field 'gotoSubmit' and method 'onViewClicked'");
    target.gotoSubmit = Utils.castView(view, R.id.goto_submit, "field 'gotoSubmit'", RoundGradientTextView2.class);
    viewGotoSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.view_freight = Utils.findRequiredView(source, R.id.view_freight, "field 'view_freight'");
    target.cb_tv_freight = Utils.findRequiredViewAsType(source, R.id.cb_tv_freight, "field 'cb_tv_freight'", CheckBox.class);
    target.tv_freight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tv_freight'", TextView.class);
    target.layoutRejectReason = Utils.findRequiredViewAsType(source, R.id.layout_reject_reason, "field 'layoutRejectReason'", LinearLayout.class);
    target.orderRejectReason = Utils.findRequiredViewAsType(source, R.id.order_reject_reason, "field 'orderRejectReason'", TextView.class);
    // This view is bound only for its click, with no field assigned, which is why the description
    // mentions just the method.
    view = Utils.findRequiredView(source, R.id.order_upload_voucher_pic, "method 'onViewClicked'");
    viewOrderUploadVoucherPic = view;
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
    tggNewApplyRefundActivity target = this.target;
    // The target was cleared on the first call, so a repeated unbind throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views of this layout.
    target.titleBar = null;
    target.order_goods_pic = null;
    target.order_goods_title = null;
    target.order_goods_model = null;
    target.order_goods_price = null;
    target.order_goods_num = null;
    target.order_refund_type = null;
    target.order_choose_service = null;
    target.order_goods_status_select = null;
    target.order_refund_reason_select = null;
    target.order_refund_money = null;
    target.et_refund_remark = null;
    target.publish_cover_pic = null;
    target.gotoSubmit = null;
    target.view_freight = null;
    target.cb_tv_freight = null;
    target.tv_freight = null;
    target.layoutRejectReason = null;
    target.orderRejectReason = null;

    // Listeners are removed as well, because each anonymous listener captures the activity as
    // target; a view that outlives the activity would otherwise keep it reachable.
    viewOrderChooseService.setOnClickListener(null);
    viewOrderChooseService = null;
    viewOrderGoodsStatusSelect.setOnClickListener(null);
    viewOrderGoodsStatusSelect = null;
    viewOrderRefundReasonSelect.setOnClickListener(null);
    viewOrderRefundReasonSelect = null;
    viewOrderUploadVoucherPic.setOnClickListener(null);
    viewOrderUploadVoucherPic = null;
    viewGotoSubmit.setOnClickListener(null);
    viewGotoSubmit = null;
  }
}
