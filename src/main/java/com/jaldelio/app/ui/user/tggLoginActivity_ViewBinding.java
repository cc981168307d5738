/*
 * Binds the login screen's views to tggLoginActivity fields and wires seven clickable views to its
 * one onViewClicked handler. Plain fields are filled by findRequiredViewAsType. Each clickable
 * view is found once, cast for its field where it has one, stored privately and given a debouncing
 * listener. goto_phone_login and goto_weixin_login are stored as plain View fields without a cast,
 * and ll_check gets only a listener. unbind nulls the target and the twelve fields, then detaches
 * all seven listeners.
 */
package com.jaldelio.app.ui.user;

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

public class tggLoginActivity_ViewBinding implements Unbinder {
  private tggLoginActivity target;

  /**
   * Each of the seven private View fields exists only so unbind can remove that view's click
   * listener.
   */
  private View changeLoginTypeView;

  private View userAgreementView;

  private View loginChangeView;

  private View userPrivacyView;

  private View phoneLoginLayoutView;

  private View weixinLoginLayoutView;

  private View checkLayoutView;

  /**
   * Any missing id throws immediately, and the quoted description names the field and method in
   * the error.
   */
  @UiThread
  public tggLoginActivity_ViewBinding(final tggLoginActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.mytitlebar, "field 'titleBar'", TitleBar.class);
    // The combined description covers both uses of the one lookup, the field and the handler.
    view = Utils.findRequiredView(source, R.id.change_login_type, "field 'changeLoginType' and method 'onViewClicked'");
    target.changeLoginType = Utils.castView(view, R.id.change_login_type, "field 'changeLoginType'", TextView.class);
    changeLoginTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_agreement, "field 'userAgreement' and method 'onViewClicked'");
    target.userAgreement = Utils.castView(view, R.id.user_agreement, "field 'userAgreement'", TextView.class);
    userAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCheck = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tvCheck'", TextView.class);
    target.tvLoginPhone = Utils.findRequiredViewAsType(source, R.id.tv_login_phone, "field 'tvLoginPhone'", TextView.class);
    target.tv_login_des = Utils.findRequiredViewAsType(source, R.id.tv_login_des, "field 'tv_login_des'", TextView.class);
    target.iv_check_bg = Utils.findRequiredViewAsType(source, R.id.iv_check_bg, "field 'iv_check_bg'", ImageView.class);
    // The private field is named loginChangeView, but the id it holds is iv_login_change.
    view = Utils.findRequiredView(source, R.id.iv_login_change, "field 'iv_login_change' and method 'onViewClicked'");
    target.iv_login_change = Utils.castView(view, R.id.iv_login_change, "field 'iv_login_change'", ImageView.class);
    loginChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_privacy, "field 'user_privacy' and method 'onViewClicked'");
    target.user_privacy = Utils.castView(view, R.id.user_privacy, "field 'user_privacy'", TextView.class);
    userPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_bottom_service = Utils.findRequiredView(source, R.id.ll_bottom_service, "field 'll_bottom_service'");
    // The id goto_phone_login fills the field phone_login_layout. That field is a plain View, so
    // no cast is needed.
    view = Utils.findRequiredView(source, R.id.goto_phone_login, "field 'phone_login_layout' and method 'onViewClicked'");
    target.phone_login_layout = view;
    phoneLoginLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same pattern applies here: goto_weixin_login fills the untyped weixin_login_layout
    // field.
    view = Utils.findRequiredView(source, R.id.goto_weixin_login, "field 'weixin_login_layout' and method 'onViewClicked'");
    target.weixin_login_layout = view;
    weixinLoginLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_check has no field on the target, so this private reference is the only way unbind can
    // reach it.
    view = Utils.findRequiredView(source, R.id.ll_check, "method 'onViewClicked'");
    checkLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulling target first turns a second call into an IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    tggLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.changeLoginType = null;
    target.userAgreement = null;
    target.tvCheck = null;
    target.tvLoginPhone = null;
    target.tv_login_des = null;
    target.iv_check_bg = null;
    target.iv_login_change = null;
    target.user_privacy = null;
    target.ll_bottom_service = null;
    target.phone_login_layout = null;
    target.weixin_login_layout = null;

    // The listeners capture the activity, so each is removed before its reference is dropped, and
    // the views no longer point at it.
    changeLoginTypeView.setOnClickListener(null);
    changeLoginTypeView = null;
    userAgreementView.setOnClickListener(null);
    userAgreementView = null;
    loginChangeView.setOnClickListener(null);
    loginChangeView = null;
    userPrivacyView.setOnClickListener(null);
    userPrivacyView = null;
    phoneLoginLayoutView.setOnClickListener(null);
    phoneLoginLayoutView = null;
    weixinLoginLayoutView.setOnClickListener(null);
    weixinLoginLayoutView = null;
    checkLayoutView.setOnClickListener(null);
    checkLayoutView = null;
  }
}
