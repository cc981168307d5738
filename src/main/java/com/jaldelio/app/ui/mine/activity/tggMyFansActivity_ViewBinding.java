/*
 * Looks up ten views of the fans screen and stores them in the activity's fields, with no click
 * handling; unbind sets those same fields back to null. Every lookup is required, so a layout that
 * lacks one of the ids, or holds a different widget class there, fails with IllegalStateException
 * while binding.
 */
package com.jaldelio.app.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.commonlib.widget.TitleBar;
import com.google.android.material.appbar.AppBarLayout;
import com.jaldelio.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class tggMyFansActivity_ViewBinding implements Unbinder {
    private tggMyFansActivity target;

    @UiThread
    public tggMyFansActivity_ViewBinding(final tggMyFansActivity target, View source) {
        // Kept only so unbind can reach the activity's fields and tell a first call from a repeat.
        this.target = target;

        target.app_bar_layout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'app_bar_layout'", AppBarLayout.class);
        target.mytitlebar = Utils.findRequiredViewAsType(source, R.id.mytitlebar, "field 'mytitlebar'", TitleBar.class);
        target.ivCenterBg = Utils.findRequiredViewAsType(source, R.id.iv_center_bg, "field 'ivCenterBg'", ImageView.class);
        target.ivTopBg = Utils.findRequiredViewAsType(source, R.id.iv_top_bg, "field 'ivTopBg'", ImageView.class);
        target.etCenterSearch = Utils.findRequiredViewAsType(source, R.id.et_center_search, "field 'etCenterSearch'", EditText.class);
        target.rlCenter = Utils.findRequiredViewAsType(source, R.id.rl_center, "field 'rlCenter'", RelativeLayout.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // layout_search is taken as a plain View with no cast, so any widget type at this id is
        // accepted.
        target.layout_search = Utils.findRequiredView(source, R.id.layout_search, "field 'layout_search'");
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
    }

    /**
     * Throws if called twice; the target reference is dropped before the fields are cleared, so
     * the check still holds if clearing stops part way.
     */
    @Override
    @CallSuper
    public void unbind() {
        tggMyFansActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.app_bar_layout = null;
        target.mytitlebar = null;
        target.ivCenterBg = null;
        target.ivTopBg = null;
        target.etCenterSearch = null;
        target.rlCenter = null;
        target.tvCancel = null;
        target.refreshLayout = null;
        target.layout_search = null;
        target.recyclerView = null;
    }
}
