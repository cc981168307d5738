/*
 * Looks up the sale tab list's loading view, back-to-top view, list and refresh layout in its
 * inflated layout and stores them in its fields; unbind clears them.
 */
package com.jaldelio.app.ui.liveOrder.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.commonlib.widget.EmptyView;
import com.commonlib.widget.ShipRefreshLayout;
import com.jaldelio.app.R;

public class tggLiveOrderSaleTypeFragment_ViewBinding implements Unbinder {
    private tggLiveOrderSaleTypeFragment target;

    @UiThread
    public tggLiveOrderSaleTypeFragment_ViewBinding(tggLiveOrderSaleTypeFragment target, View source) {
        this.target = target;

        // Each required lookup fails with the quoted field name if the id is missing, so a layout
        // without these views is caught at bind time.
        target.pageLoading = Utils.findRequiredViewAsType(source, R.id.pageLoading, "field 'pageLoading'", EmptyView.class);
        target.go_back_top = Utils.findRequiredView(source, R.id.go_back_top, "field 'go_back_top'");
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", ShipRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        tggLiveOrderSaleTypeFragment target = this.target;
        // target is cleared before the fields, so a repeated unbind throws instead of running
        // twice. The nulled fields are what loadOrders' callbacks check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pageLoading = null;
        target.go_back_top = null;
        target.recyclerView = null;
        target.refreshLayout = null;
    }
}
