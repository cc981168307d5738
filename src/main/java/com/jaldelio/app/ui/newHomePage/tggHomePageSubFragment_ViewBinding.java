/*
 * Binds the fragment's views: on construction it looks up the RecyclerView and ShipRefreshLayout
 * in the source view by id and stores them in the fragment's fields. unbind clears those fields
 * and drops the target, so a second unbind throws IllegalStateException. Fragment code that may
 * run after unbind must check these fields for null.
 */
package com.jaldelio.app.ui.newHomePage;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.commonlib.widget.ShipRefreshLayout;
import com.jaldelio.app.R;

public class tggHomePageSubFragment_ViewBinding implements Unbinder {
    private tggHomePageSubFragment target;

    @UiThread
    public tggHomePageSubFragment_ViewBinding(tggHomePageSubFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", ShipRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        tggHomePageSubFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
    }
}
