/*
 * Binds the agreement screen's title bar and WebView fields by id when it is constructed, and
 * fails if either id is missing from the layout. unbind sets both fields to null. It clears its
 * stored target first, so a second unbind throws.
 */
package com.jaldelio.app.ui.user;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.commonlib.widget.TitleBar;
import com.jaldelio.app.R;

public class tggUserAgreementActivity_ViewBinding implements Unbinder {
    private tggUserAgreementActivity target;

    @UiThread
    public tggUserAgreementActivity_ViewBinding(tggUserAgreementActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.mytitlebar, "field 'titleBar'", TitleBar.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        tggUserAgreementActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.webView = null;
    }
}
