/*
 * Butter Knife binding that fills the helper activity's title bar and web view fields from the
 * given root view and clears them on unbind. Each lookup throws when the id is missing or the view
 * has the wrong type, and a second unbind throws because the target is already cleared.
 */
package com.jaldelio.app.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.commonlib.widget.TitleBar;
import com.jaldelio.app.R;
import com.jaldelio.app.ui.webview.widget.tggCommWebView;

public class tggHelperActivity_ViewBinding implements Unbinder {
  private tggHelperActivity target;

  @UiThread
  public tggHelperActivity_ViewBinding(tggHelperActivity target, View source) {
    this.target = target;

    target.mytitlebar = Utils.findRequiredViewAsType(source, R.id.mytitlebar, "field 'mytitlebar'", TitleBar.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", tggCommWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    tggHelperActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mytitlebar = null;
    target.webview = null;
  }
}
