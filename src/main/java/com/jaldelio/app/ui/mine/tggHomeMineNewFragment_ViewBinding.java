/*
 * Wires the views of tggHomeMineNewFragment's layout to the fragment's fields in ButterKnife
 * style. The constructor looks up each required view by id in source and assigns it to target. It
 * also connects the mine_change_ui view to target.onViewClicked through a debouncing click
 * listener. unbind clears every field and that listener and can run only once.
 */
package com.jaldelio.app.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.commonlib.widget.ShipRefreshLayout;
import com.jaldelio.app.R;

public class tggHomeMineNewFragment_ViewBinding implements Unbinder {
    /**
     * This is set in the constructor and nulled by unbind. A null value marks the binding as
     * already released.
     */
    private tggHomeMineNewFragment target;

    /**
     * The clickable view is kept separately so unbind can remove its listener after the fragment's
     * mineChangeUi field has been nulled.
     */
    private View mineChangeUiView;

    @UiThread
    public tggHomeMineNewFragment_ViewBinding(final tggHomeMineNewFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or the view is not of the
        // given class. The quoted text names the field in that error.
        target.view_head_bg = Utils.findRequiredViewAsType(source, R.id.view_head_bg, "field 'view_head_bg'", ImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", ShipRefreshLayout.class);
        target.toolbar_close_bg = Utils.findRequiredViewAsType(source, R.id.toolbar_close_bg, "field 'toolbar_close_bg'", ImageView.class);
        View view;
        // This view is fetched untyped first so it can serve both as the mineChangeUi field, after
        // castView, and as the click target.
        view = Utils.findRequiredView(source, R.id.mine_change_ui, "field 'mineChangeUi' and method 'onViewClicked'");
        target.mineChangeUi = Utils.castView(view, R.id.mine_change_ui, "field 'mineChangeUi'", ImageView.class);
        mineChangeUiView = view;
        // The debouncing listener drops clicks that arrive too quickly after one another, so
        // onViewClicked does not fire twice on a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
        target.mineMsg = Utils.findRequiredViewAsType(source, R.id.mine_msg, "field 'mineMsg'", ImageView.class);
        target.mineSetting = Utils.findRequiredViewAsType(source, R.id.mine_setting, "field 'mineSetting'", ImageView.class);
        target.mine_head_photo = Utils.findRequiredViewAsType(source, R.id.mine_head_photo, "field 'mine_head_photo'", ImageView.class);
        target.mine_user_name = Utils.findRequiredViewAsType(source, R.id.mine_user_name, "field 'mine_user_name'", TextView.class);
        target.mine_user_name_center = Utils.findRequiredViewAsType(source, R.id.mine_user_name_center, "field 'mine_user_name_center'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        tggHomeMineNewFragment target = this.target;
        // A second unbind finds target already null and throws, which makes release a one-time
        // step.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.view_head_bg = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.toolbar_close_bg = null;
        target.mineChangeUi = null;
        target.mineMsg = null;
        target.mineSetting = null;
        target.mine_head_photo = null;
        target.mine_user_name = null;
        target.mine_user_name_center = null;

        // The listener is removed because it holds a reference to target. The view reference is
        // then dropped.
        mineChangeUiView.setOnClickListener(null);
        mineChangeUiView = null;
    }
}
