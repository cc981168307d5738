/*
 * Assigns the activity's title bar and list fields from the inflated view, failing if either id is
 * missing or of the wrong type; unbind nulls them.
 */
package com.jaldelio.app.ui.mine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.commonlib.widget.TitleBar;
import com.jaldelio.app.R;

public class tggWithDrawActivity_ViewBinding implements Unbinder {
    private tggWithDrawActivity target;

    @UiThread
    public tggWithDrawActivity_ViewBinding(tggWithDrawActivity target, View source) {
        this.target = target;

        target.mytitlebar = Utils.findRequiredViewAsType(source, R.id.mytitlebar, "field 'mytitlebar'", TitleBar.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        tggWithDrawActivity target = this.target;
        // Unbinding twice throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mytitlebar = null;
        target.list = null;
    }
}
