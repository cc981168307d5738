/*
 * Connects the SMS code page's views to its fields and sends clicks on the resend timer and the
 * next button to onViewClicked, which switches on the view id. Each clickable view is looked up
 * once, cast for its field and kept privately so unbind can remove its debouncing listener. unbind
 * nulls the target before anything else, so a second call throws instead of clearing twice.
 */
package com.jaldelio.app.ui.user;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.commonlib.widget.PhoneCode;
import com.commonlib.widget.TimeButton;
import com.commonlib.widget.TitleBar;
import com.jaldelio.app.R;

public class tggInputSmsCodeActivity_ViewBinding implements Unbinder {
  private tggInputSmsCodeActivity target;

  /**
   * Held only to detach the listener in unbind; inputSmsGotoNestView serves the same purpose.
   */
  private View timeButtonView;

  private View inputSmsGotoNestView;

  /**
   * A missing id throws at once, and the quoted description names the field in the error.
   */
  @UiThread
  public tggInputSmsCodeActivity_ViewBinding(final tggInputSmsCodeActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.mytitlebar, "field 'titleBar'", TitleBar.class);
    target.codeView = Utils.findRequiredViewAsType(source, R.id.sms_codeView, "field 'codeView'", PhoneCode.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.timeButton, "field 'timeButton' and method 'onViewClicked'");
    target.timeButton = Utils.castView(view, R.id.timeButton, "field 'timeButton'", TimeButton.class);
    timeButtonView = view;
    // The debouncing listener collapses taps that arrive in quick succession into one call, so one
    // burst of taps sends one resend request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.input_sms_goto_nest, "field 'inputSmsGotoNest' and method 'onViewClicked'");
    target.inputSmsGotoNest = Utils.castView(view, R.id.input_sms_goto_nest, "field 'inputSmsGotoNest'", TextView.class);
    inputSmsGotoNestView = view;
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
    tggInputSmsCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.codeView = null;
    target.tvPhone = null;
    target.timeButton = null;
    target.inputSmsGotoNest = null;

    // The listeners capture the activity, so removing them frees the views from referencing it.
    timeButtonView.setOnClickListener(null);
    timeButtonView = null;
    inputSmsGotoNestView.setOnClickListener(null);
    inputSmsGotoNestView = null;
  }
}
