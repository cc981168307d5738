/*
 * Binds three required views from the activity's layout (the title bar, the pager and its sliding
 * tab strip) into the activity's fields, and clears them again on unbind.
 */
package com.jaldelio.app.ui.live;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.commonlib.widget.ShipViewPager;
import com.commonlib.widget.TitleBar;
import com.flyco.tablayout.ScaleSlidingTabLayout;
import com.jaldelio.app.R;

public class tggAnchorFansActivity_ViewBinding implements Unbinder {
    private tggAnchorFansActivity target;

    @UiThread
    public tggAnchorFansActivity_ViewBinding(tggAnchorFansActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, and the quoted
        // text names the field in that error.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.mytitlebar, "field 'titleBar'", TitleBar.class);
        target.bbsHomeViewPager = Utils.findRequiredViewAsType(source, R.id.live_main_viewPager, "field 'bbsHomeViewPager'", ShipViewPager.class);
        target.bbsHomeTabType = Utils.findRequiredViewAsType(source, R.id.live_main_tab_type, "field 'bbsHomeTabType'", ScaleSlidingTabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        tggAnchorFansActivity target = this.target;
        // A second unbind call fails loudly rather than passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titleBar = null;
        target.bbsHomeViewPager = null;
        target.bbsHomeTabType = null;
    }
}
