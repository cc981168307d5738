/*
 * Connects tggHomeMaterialFragment's four view fields to views in its inflated layout, and clears
 * them again. The constructor looks each view up by id in source and casts it to the field's type.
 * unbind nulls the fields and the stored target, so a second call throws IllegalStateException.
 * Once unbound, the fragment's null checks on llTabLayout and tabLayout stop late request
 * callbacks.
 */
package com.jaldelio.app.ui.material;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.commonlib.widget.ShipViewPager;
import com.commonlib.widget.TitleBar;
import com.flyco.tablayout.ScaleSlidingTabLayout;
import com.jaldelio.app.R;

public class tggHomeMaterialFragment_ViewBinding implements Unbinder {
    private tggHomeMaterialFragment target;

    @UiThread
    public tggHomeMaterialFragment_ViewBinding(tggHomeMaterialFragment target, View source) {
        this.target = target;

        target.llTabLayout = Utils.findRequiredViewAsType(source, R.id.ll_tab_layout, "field 'llTabLayout'", LinearLayout.class);
        target.mytitlebar = Utils.findRequiredViewAsType(source, R.id.mytitlebar, "field 'mytitlebar'", TitleBar.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.home_material_tab_type, "field 'tabLayout'", ScaleSlidingTabLayout.class);
        target.myViewPager = Utils.findRequiredViewAsType(source, R.id.home_material_viewPager, "field 'myViewPager'", ShipViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        tggHomeMaterialFragment target = this.target;
        // Because target is nulled before the fields, this check catches every repeated call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llTabLayout = null;
        target.mytitlebar = null;
        target.tabLayout = null;
        target.myViewPager = null;
    }
}
