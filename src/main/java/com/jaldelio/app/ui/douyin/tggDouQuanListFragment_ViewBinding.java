/*
 * Binds the list fragment's tab layout, pager and top background view by ID, casting the first two
 * to their widget types, and nulls all three on unbind. A missing ID or a wrong view type fails
 * when the binding is created.
 */
package com.jaldelio.app.ui.douyin;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.commonlib.widget.ShipViewPager;
import com.flyco.tablayout.ScaleSlidingTabLayout;
import com.jaldelio.app.R;

public class tggDouQuanListFragment_ViewBinding implements Unbinder {
    private tggDouQuanListFragment target;

    @UiThread
    public tggDouQuanListFragment_ViewBinding(tggDouQuanListFragment target, View source) {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tabLayout'", ScaleSlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ShipViewPager.class);
        target.viewTopBg = Utils.findRequiredView(source, R.id.view_top_bg, "field 'viewTopBg'");
    }

    @Override
    @CallSuper
    public void unbind() {
        tggDouQuanListFragment target = this.target;
        // A second unbind throws, because the first one drops the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
        target.viewTopBg = null;
    }
}
