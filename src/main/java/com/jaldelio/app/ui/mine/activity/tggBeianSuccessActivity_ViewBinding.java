/*
 * Binds the success page's title bar, nickname text and button to the activity's fields, and
 * clears them again in unbind, which may run only once.
 */
package com.jaldelio.app.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.commonlib.widget.TitleBar;
import com.jaldelio.app.R;

public class tggBeianSuccessActivity_ViewBinding implements Unbinder {
    private tggBeianSuccessActivity target;

    @UiThread
    public tggBeianSuccessActivity_ViewBinding(tggBeianSuccessActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from the source view.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.mytitlebar, "field 'titleBar'", TitleBar.class);
        target.tv_beian_nickname = Utils.findRequiredViewAsType(source, R.id.tv_beian_nickname, "field 'tv_beian_nickname'", TextView.class);
        // A plain findRequiredView with no cast, since the field is a View.
        target.bt_goto = Utils.findRequiredView(source, R.id.bt_goto, "field 'bt_goto'");
    }

    @Override
    @CallSuper
    public void unbind() {
        tggBeianSuccessActivity target = this.target;
        // Calling unbind again throws because target is already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titleBar = null;
        target.tv_beian_nickname = null;
        target.bt_goto = null;
    }
}
