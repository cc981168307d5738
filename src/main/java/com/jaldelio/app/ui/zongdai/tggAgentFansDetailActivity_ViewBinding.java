/*
 * Generated ButterKnife binding for the fan detail screen: it assigns the list, refresh layout and
 * title bar fields on the target, and routes back-button clicks to onViewClicked until unbind
 * clears everything.
 */
package com.jaldelio.app.ui.zongdai;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelio.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class tggAgentFansDetailActivity_ViewBinding implements Unbinder {
    private tggAgentFansDetailActivity target;

    private View barBackView;

    @UiThread
    public tggAgentFansDetailActivity_ViewBinding(final tggAgentFansDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the layout lacks the id or the view has the wrong type,
        // so a layout change fails at bind time.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.bar_back, "method 'onViewClicked'");
        barBackView = view;
        // ButterKnife's debouncing listener drops clicks that arrive in rapid succession, so one
        // tap closes the screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        tggAgentFansDetailActivity target = this.target;
        // A second unbind throws instead of silently clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
        target.rlTitleBar = null;

        // The listener is removed so the view no longer holds a reference to the target.
        barBackView.setOnClickListener(null);
        barBackView = null;
    }
}
