/*
 * Binds the views of tggApiLinkH5Activity's layout to its fields, and clears them again, through
 * Butter Knife's Unbinder contract. The constructor finds each id in the source view and writes it
 * to the activity's field, casting it where a class is named; unbind nulls them all and drops the
 * target, so it can run only once.
 */
package com.jaldelio.app.ui.webview;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.commonlib.widget.FontIconView3;
import com.commonlib.widget.RoundGradientLinearLayout2;
import com.commonlib.widget.RoundGradientView;
import com.commonlib.widget.WebviewTitleBar;
import com.commonlib.widget.progress.HProgressBarLoading;
import com.jaldelio.app.R;
import com.jaldelio.app.ui.webview.widget.tggCommWebView;

/**
 * It stores only the target activity; the views themselves live in the activity's fields.
 */
public class tggApiLinkH5Activity_ViewBinding implements Unbinder {
  private tggApiLinkH5Activity target;

  /**
   * Must run on the UI thread, with every id below present in source, or the lookup throws.
   */
  @UiThread
  public tggApiLinkH5Activity_ViewBinding(tggApiLinkH5Activity target, View source) {
    this.target = target;

    // The stub itself is bound here, not the view it inflates; once inflated, the stub leaves the
    // layout and this field still points to the stub.
    target.view_stub_barrage = Utils.findRequiredViewAsType(source, R.id.view_stub_barrage, "field 'view_stub_barrage'", ViewStub.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", WebviewTitleBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", tggCommWebView.class);
    // Bound as a plain View, like ll_webview_title_bar and root_web_progress, so the layout may
    // use any view class for these ids.
    target.ll_root_top = Utils.findRequiredView(source, R.id.ll_root_top, "field 'll_root_top'");
    target.des_layout = Utils.findRequiredViewAsType(source, R.id.des_layout, "field 'des_layout'", RoundGradientLinearLayout2.class);
    target.des_title = Utils.findRequiredViewAsType(source, R.id.des_title, "field 'des_title'", TextView.class);
    target.des_title_arrows = Utils.findRequiredViewAsType(source, R.id.des_title_arrows, "field 'des_title_arrows'", FontIconView3.class);
    target.ll_webview_title_bar = Utils.findRequiredView(source, R.id.ll_webview_title_bar, "field 'll_webview_title_bar'");
    target.mTopProgress = Utils.findRequiredViewAsType(source, R.id.mTopProgress, "field 'mTopProgress'", HProgressBarLoading.class);
    target.root_web_progress = Utils.findRequiredView(source, R.id.root_web_progress, "field 'root_web_progress'");
    target.statusbar_bg = Utils.findRequiredViewAsType(source, R.id.statusbar_bg, "field 'statusbar_bg'", RoundGradientView.class);
    target.my_fragment = Utils.findRequiredViewAsType(source, R.id.my_fragment, "field 'my_fragment'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    tggApiLinkH5Activity target = this.target;
    // Calling unbind a second time fails here, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared.
    this.target = null;

    target.view_stub_barrage = null;
    target.titleBar = null;
    target.webView = null;
    target.ll_root_top = null;
    target.des_layout = null;
    target.des_title = null;
    target.des_title_arrows = null;
    target.ll_webview_title_bar = null;
    target.mTopProgress = null;
    target.root_web_progress = null;
    target.statusbar_bg = null;
    target.my_fragment = null;
  }
}
