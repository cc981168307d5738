/*
 * Connects a password-login screen's views to its tggLoginByPwdActivity fields. The constructor
 * looks up each required view in source by resource id and stores it in the target. It also
 * attaches debounced click listeners, and every one of them forwards to target.onViewClicked.
 * unbind undoes this by nulling the target's fields and detaching those listeners, and it may run
 * only once.
 */
package com.jaldelio.app.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.commonlib.widget.TitleBar;
import com.jaldelio.app.R;

public class tggLoginByPwdActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so null here means the bindings are already
   * gone.
   */
  private tggLoginByPwdActivity target;

  /**
   * Each view that has a click listener is kept in its own field so unbind can detach that
   * listener later.
   */
  private View tvGotoLoginView;

  private View countryCodeView;

  private View helpView;

  @UiThread
  public tggLoginByPwdActivity_ViewBinding(final tggLoginByPwdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description string if the id is absent from source, and
    // castView then checks that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_goto_login, "field 'tvGotoLogin' and method 'onViewClicked'");
    target.tvGotoLogin = Utils.castView(view, R.id.tv_goto_login, "field 'tvGotoLogin'", TextView.class);
    tvGotoLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.mytitlebar, "field 'titleBar'", TitleBar.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.phone_login_et_phone, "field 'et_phone'", EditText.class);
    target.et_smsCode = Utils.findRequiredViewAsType(source, R.id.phone_login_pwd, "field 'et_smsCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.phone_login_choose_country_code, "field 'tv_countryCode' and method 'onViewClicked'");
    target.tv_countryCode = Utils.castView(view, R.id.phone_login_choose_country_code, "field 'tv_countryCode'", TextView.class);
    countryCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_help only triggers onViewClicked and has no target field, so helpView is the only
    // reference this binding keeps to it.
    view = Utils.findRequiredView(source, R.id.tv_help, "method 'onViewClicked'");
    helpView = view;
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
    tggLoginByPwdActivity target = this.target;
    // A second unbind throws here instead of running again on fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGotoLogin = null;
    target.titleBar = null;
    target.et_phone = null;
    target.et_smsCode = null;
    target.tv_countryCode = null;

    // Detaching the listeners drops their references to the target, since each anonymous listener
    // captures it.
    tvGotoLoginView.setOnClickListener(null);
    tvGotoLoginView = null;
    countryCodeView.setOnClickListener(null);
    countryCodeView = null;
    helpView.setOnClickListener(null);
    helpView = null;
  }
}
