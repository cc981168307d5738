/*
 * Connects tggRealNameCertificationActivity's view fields to views found in source. Clicks on the
 * three card frames, tv_ver and tv_service are routed to onViewClicked. Each lookup throws an
 * exception naming the field or method if the id is missing or the view has the wrong type. The
 * clickable views are also kept in private fields, so unbind can detach their listeners after
 * clearing the activity's references.
 */
package com.jaldelio.app.ui.live;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.commonlib.widget.EmptyView;
import com.commonlib.widget.TitleBar;
import com.jaldelio.app.R;

public class tggRealNameCertificationActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the binding as already released.
   */
  private tggRealNameCertificationActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view.
   */
  private View viewFlCardPre;

  private View viewFlCardBack;

  private View viewFlCardHand;

  private View viewTvVer;

  private View viewTvService;

  @UiThread
  public tggRealNameCertificationActivity_ViewBinding(final tggRealNameCertificationActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view before its listener is attached.
    View view;
    target.mytitlebar = Utils.findRequiredViewAsType(source, R.id.mytitlebar, "field 'mytitlebar'", TitleBar.class);
    target.ivCardPre = Utils.findRequiredViewAsType(source, R.id.iv_card_pre, "field 'ivCardPre'", ImageView.class);
    // Found as a plain View first, so the same reference can receive the listener and also be cast
    // to FrameLayout for the field.
    view = Utils.findRequiredView(source, R.id.fl_card_pre, "field 'flCardPre' and method 'onViewClicked'");
    target.flCardPre = Utils.castView(view, R.id.fl_card_pre, "field 'flCardPre'", FrameLayout.class);
    viewFlCardPre = view;
    // The debouncing listener drops a click that follows another too closely, then forwards to
    // onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivCardBack = Utils.findRequiredViewAsType(source, R.id.iv_card_back, "field 'ivCardBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_card_back, "field 'flCardBack' and method 'onViewClicked'");
    target.flCardBack = Utils.castView(view, R.id.fl_card_back, "field 'flCardBack'", FrameLayout.class);
    viewFlCardBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivCardHand = Utils.findRequiredViewAsType(source, R.id.iv_card_hand, "field 'ivCardHand'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_card_hand, "field 'flCardHand' and method 'onViewClicked'");
    target.flCardHand = Utils.castView(view, R.id.fl_card_hand, "field 'flCardHand'", FrameLayout.class);
    viewFlCardHand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivCardDemo = Utils.findRequiredViewAsType(source, R.id.iv_card_demo, "field 'ivCardDemo'", ImageView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etCardNum = Utils.findRequiredViewAsType(source, R.id.et_card_num, "field 'etCardNum'", EditText.class);
    // No type check here, because the field is declared as View.
    target.apply_result_layout = Utils.findRequiredView(source, R.id.apply_result_layout, "field 'apply_result_layout'");
    target.apply_result_pic = Utils.findRequiredViewAsType(source, R.id.apply_result_pic, "field 'apply_result_pic'", ImageView.class);
    target.apply_result_text = Utils.findRequiredViewAsType(source, R.id.apply_result_text, "field 'apply_result_text'", TextView.class);
    target.apply_result_msg = Utils.findRequiredViewAsType(source, R.id.apply_result_msg, "field 'apply_result_msg'", TextView.class);
    target.apply_result_bt = Utils.findRequiredViewAsType(source, R.id.apply_result_bt, "field 'apply_result_bt'", TextView.class);
    target.pageLoading = Utils.findRequiredViewAsType(source, R.id.pageLoading, "field 'pageLoading'", EmptyView.class);
    // tv_ver and tv_service have no field in the activity; they are looked up only so click
    // handling can be attached.
    view = Utils.findRequiredView(source, R.id.tv_ver, "method 'onViewClicked'");
    viewTvVer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service, "method 'onViewClicked'");
    viewTvService = view;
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
    // Reading into a local and then nulling this.target makes a second unbind call throw
    // IllegalStateException instead of running twice.
    tggRealNameCertificationActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mytitlebar = null;
    target.ivCardPre = null;
    target.flCardPre = null;
    target.ivCardBack = null;
    target.flCardBack = null;
    target.ivCardHand = null;
    target.flCardHand = null;
    target.ivCardDemo = null;
    target.etName = null;
    target.etCardNum = null;
    target.apply_result_layout = null;
    target.apply_result_pic = null;
    target.apply_result_text = null;
    target.apply_result_msg = null;
    target.apply_result_bt = null;
    target.pageLoading = null;

    // Listeners are removed so the views no longer hold the activity through the anonymous click
    // handlers.
    viewFlCardPre.setOnClickListener(null);
    viewFlCardPre = null;
    viewFlCardBack.setOnClickListener(null);
    viewFlCardBack = null;
    viewFlCardHand.setOnClickListener(null);
    viewFlCardHand = null;
    viewTvVer.setOnClickListener(null);
    viewTvVer = null;
    viewTvService.setOnClickListener(null);
    viewTvService = null;
  }
}
