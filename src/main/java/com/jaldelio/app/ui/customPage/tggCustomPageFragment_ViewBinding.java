/*
 * Binds the custom page fragment's refresh layout, list, title bar, back-to-top button and header
 * background views by id, and unbind sets each field back to null. No click listener is set here,
 * so go_back_top gets only its field.
 */
package com.jaldelio.app.ui.customPage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.commonlib.widget.RoundGradientView;
import com.commonlib.widget.ShipRefreshLayout;
import com.commonlib.widget.TitleBar;
import com.jaldelio.app.R;

public class tggCustomPageFragment_ViewBinding implements Unbinder {
    private tggCustomPageFragment target;

    @UiThread
    public tggCustomPageFragment_ViewBinding(tggCustomPageFragment target, View source) {
        this.target = target;

        // The field refreshLayout comes from id ship_refresh_layout. The description names the
        // field and appears in the exception thrown when the id is missing or the view is not a
        // ShipRefreshLayout.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.ship_refresh_layout, "field 'refreshLayout'", ShipRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.mytitlebar = Utils.findRequiredViewAsType(source, R.id.mytitlebar, "field 'mytitlebar'", TitleBar.class);
        target.go_back_top = Utils.findRequiredView(source, R.id.go_back_top, "field 'go_back_top'");
        target.headerChangeBgView = Utils.findRequiredViewAsType(source, R.id.header_change_bg_view, "field 'headerChangeBgView'", RoundGradientView.class);
        target.llTitleBar = Utils.findRequiredViewAsType(source, R.id.llTitleBar, "field 'llTitleBar'", LinearLayout.class);
        target.ivHeadChangeBg = Utils.findRequiredViewAsType(source, R.id.iv_head_change_bg, "field 'ivHeadChangeBg'", ImageView.class);
        // viewTop and go_back_top are kept as plain View, so no class check is made for them.
        target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    }

    @Override
    @CallSuper
    public void unbind() {
        tggCustomPageFragment target = this.target;
        // A second unbind throws here; clearing target first is what makes it fail rather than
        // null the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.recyclerView = null;
        target.mytitlebar = null;
        target.go_back_top = null;
        target.headerChangeBgView = null;
        target.llTitleBar = null;
        target.ivHeadChangeBg = null;
        target.viewTop = null;
    }
}
