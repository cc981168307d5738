/*
 * Butter Knife binding for tggAlibcLinkH5Activity. The constructor finds each annotated view by id
 * in the given root and stores it in the activity's fields, and unbind clears them again.
 * findRequiredView and findRequiredViewAsType throw when an id is missing from the layout, so
 * every bound id must exist there.
 */
package com.jaldelio.app.ui.webview;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.commonlib.widget.RoundGradientView;
import com.commonlib.widget.WebviewTitleBar;
import com.commonlib.widget.progress.HProgressBarLoading;
import com.jaldelio.app.R;
import com.tencent.smtt.sdk.WebView;

public class tggAlibcLinkH5Activity_ViewBinding implements Unbinder {
  private tggAlibcLinkH5Activity target;

  @UiThread
  public tggAlibcLinkH5Activity_ViewBinding(tggAlibcLinkH5Activity target, View source) {
    this.target = target;

    target.mTopProgress = Utils.findRequiredViewAsType(source, R.id.web_progress, "field 'mTopProgress'", HProgressBarLoading.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.webview_title_bar, "field 'titleBar'", WebviewTitleBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview_alibc, "field 'webView'", WebView.class);
    target.statusbar_bg = Utils.findRequiredViewAsType(source, R.id.statusbar_bg, "field 'statusbar_bg'", RoundGradientView.class);
    target.ll_webview_title_bar = Utils.findRequiredView(source, R.id.ll_webview_title_bar, "field 'll_webview_title_bar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Unbinding works only once: target is cleared first, so a second call throws
    // IllegalStateException. Afterwards the activity fields are null, which is why MyChromeClient
    // checks mTopProgress.
    tggAlibcLinkH5Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopProgress = null;
    target.titleBar = null;
    target.webView = null;
    target.statusbar_bg = null;
    target.ll_webview_title_bar = null;
  }
}
