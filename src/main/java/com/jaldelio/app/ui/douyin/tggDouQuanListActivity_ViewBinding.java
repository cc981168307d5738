/*
 * Wires the activity's title bar and status-bar spacer fields to views found by ID in the given
 * source view, and clears them again on unbind. Both lookups are required, so a layout missing
 * either ID fails at bind time.
 */
package com.jaldelio.app.ui.douyin;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.commonlib.widget.TitleBar;
import com.jaldelio.app.R;

public class tggDouQuanListActivity_ViewBinding implements Unbinder {
    private tggDouQuanListActivity target;

    @UiThread
    public tggDouQuanListActivity_ViewBinding(tggDouQuanListActivity target, View source) {
        this.target = target;

        target.mytitlebar = Utils.findRequiredViewAsType(source, R.id.mytitlebar, "field 'mytitlebar'", TitleBar.class);
        target.statusbarBg = Utils.findRequiredView(source, R.id.statusbar_bg, "field 'statusbarBg'");
    }

    @Override
    @CallSuper
    public void unbind() {
        tggDouQuanListActivity target = this.target;
        // The target is dropped before the fields are cleared, so a second unbind is detected and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mytitlebar = null;
        target.statusbarBg = null;
    }
}
