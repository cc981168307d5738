/*
 * Connects tggLiveVideoListFragment's view fields to the views of an inflated layout and sends
 * clicks on the back-to-top view to onViewClicked. The constructor looks up each view by id and
 * fails if a required one is missing, quoting the field in the message. unbind clears the fields
 * and the click listener, and may run only once; afterwards the fragment's callbacks find
 * refreshLayout and pageLoading null and skip their view calls.
 */
package com.jaldelio.app.ui.live.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.commonlib.widget.EmptyView;
import com.commonlib.widget.ShipRefreshLayout;
import com.jaldelio.app.R;

public class tggLiveVideoListFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound; unbind sets this to null to mark the binding as released.
     */
    private tggLiveVideoListFragment target;

    /**
     * Kept so unbind can remove the click listener after the fragment's field is cleared.
     */
    private View goBackTopView;

    @UiThread
    public tggLiveVideoListFragment_ViewBinding(final tggLiveVideoListFragment target, View source) {
        this.target = target;

        View view;
        target.pageLoading = Utils.findRequiredViewAsType(source, R.id.pageLoading, "field 'pageLoading'", EmptyView.class);
        view = Utils.findRequiredView(source, R.id.go_back_top, "field 'go_back_top' and method 'onViewClicked'");
        target.go_back_top = view;
        goBackTopView = view;
        // The debouncing listener drops rapid repeat clicks before calling the fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.recycler_commodity = Utils.findRequiredViewAsType(source, R.id.recycler_commodity, "field 'recycler_commodity'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", ShipRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        tggLiveVideoListFragment target = this.target;
        // Calling unbind again throws, since target was cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pageLoading = null;
        target.go_back_top = null;
        target.recycler_commodity = null;
        target.refreshLayout = null;

        goBackTopView.setOnClickListener(null);
        goBackTopView = null;
    }
}
