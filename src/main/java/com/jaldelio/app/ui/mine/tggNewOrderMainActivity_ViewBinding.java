/*
 * Wires the activity's view fields and its find-order click handler to views found in a source
 * view, and reverses that wiring in unbind. The constructor looks up each view by id as a required
 * view. Unbind nulls the fields, which the activity's refreshLayout null check relies on, and
 * detaches the click listener.
 */
package com.jaldelio.app.ui.mine;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.commonlib.widget.ShipRefreshLayout;
import com.commonlib.widget.TitleBar;
import com.jaldelio.app.R;

public class tggNewOrderMainActivity_ViewBinding implements Unbinder {
    /**
     * Doubles as the bound flag: non-null until unbind clears it.
     */
    private tggNewOrderMainActivity activityTarget;
    /**
     * Kept so unbind can remove the listener it installed.
     */
    private View clickView;

    @UiThread
    public tggNewOrderMainActivity_ViewBinding(tggNewOrderMainActivity target, View source) {
        this.activityTarget = target;

        target.mytitlebar = Utils.findRequiredViewAsType(source, R.id.mytitlebar, "field 'mytitlebar'", TitleBar.class);
        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", ShipRefreshLayout.class);
        target.flBottom = Utils.findRequiredViewAsType(source, R.id.fl_bottom, "field 'flBottom'", FrameLayout.class);
        View view = Utils.findRequiredView(source, R.id.ll_find_order, "method 'onViewClicked'");
        clickView = view;
        // The debouncing listener drops repeat taps that arrive back to back, so the find-order
        // page is not opened twice.
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        tggNewOrderMainActivity target = activityTarget;
        // A second unbind call fails here, because the first call already cleared activityTarget.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        activityTarget = null;

        target.mytitlebar = null;
        target.recycler_view = null;
        target.refreshLayout = null;
        target.flBottom = null;

        // Removing the listener drops the view's reference to the activity through the anonymous
        // listener.
        clickView.setOnClickListener(null);
        clickView = null;
    }
}
