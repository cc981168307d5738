/*
 * Binds the title bar field and the WeChat bind row's click for the bind-tip activity, and clears
 * both in unbind. The row is not stored on the activity; only its click is wired, through a
 * debouncing listener, to onViewClicked. bindWxView is kept solely so unbind can remove that
 * listener.
 */
package com.jaldelio.app.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.commonlib.widget.TitleBar;
import com.jaldelio.app.R;

public class tggBindWXTipActivity_ViewBinding implements Unbinder {
  private tggBindWXTipActivity target;

  private View bindWxView;

  @UiThread
  public tggBindWXTipActivity_ViewBinding(final tggBindWXTipActivity target, View source) {
    this.target = target;

    View view;
    target.mytitlebar = Utils.findRequiredViewAsType(source, R.id.mytitlebar, "field 'mytitlebar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.ll_bind_wx, "method 'onViewClicked'");
    bindWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    tggBindWXTipActivity target = this.target;
    // Unbinding twice throws, since the target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mytitlebar = null;

    bindWxView.setOnClickListener(null);
    bindWxView = null;
  }
}
