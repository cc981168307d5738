/*
 * Connects tggMateriaTypeCollegeTypeActivity's title bar, list and refresh layout fields to views
 * found by id in source, casting each to the field's type. unbind clears the stored target before
 * nulling the fields. Calling it twice therefore throws IllegalStateException, and afterward the
 * activity's view fields are null.
 */
package com.jaldelio.app.ui.material;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.commonlib.widget.TitleBar;
import com.jaldelio.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class tggMateriaTypeCollegeTypeActivity_ViewBinding implements Unbinder {
    private tggMateriaTypeCollegeTypeActivity target;

    @UiThread
    public tggMateriaTypeCollegeTypeActivity_ViewBinding(tggMateriaTypeCollegeTypeActivity target,
                                                         View source) {
        // The target is kept only so that unbind can null the same fields later.
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.mytitlebar, "field 'titleBar'", TitleBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        tggMateriaTypeCollegeTypeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.recyclerView = null;
        target.refreshLayout = null;
    }
}
