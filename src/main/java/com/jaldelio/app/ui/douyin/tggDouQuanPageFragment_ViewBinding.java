/*
 * Binds the page fragment's recycler view, refresh layout and back-to-top image by ID, and routes
 * clicks on the image to onViewClicked. It keeps its own reference to the clicked view, so unbind
 * can detach the listener after the fragment's fields are nulled. Missing IDs or wrong view types
 * fail when the binding is built, and a second unbind throws.
 */
package com.jaldelio.app.ui.douyin;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelio.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class tggDouQuanPageFragment_ViewBinding implements Unbinder {
    private tggDouQuanPageFragment target;

    /**
     * Held separately because target.goBackTop is cleared on unbind before the listener is
     * removed.
     */
    private View goBackTopView;

    @UiThread
    public tggDouQuanPageFragment_ViewBinding(final tggDouQuanPageFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);

        View view;
        // One lookup serves both the field and the click handler, and the view is then cast to
        // ImageView.
        view = Utils.findRequiredView(source, R.id.go_back_top, "field 'goBackTop' and method 'onViewClicked'");
        target.goBackTop = Utils.castView(view, R.id.go_back_top, "field 'goBackTop'", ImageView.class);
        goBackTopView = view;
        // The debouncing listener suppresses rapid repeated clicks before it calls onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        tggDouQuanPageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
        target.goBackTop = null;

        // Removing the listener drops its reference to the fragment.
        goBackTopView.setOnClickListener(null);
        goBackTopView = null;
    }
}
