/*
 * Fills the tab strip and pager fields of the sale tab host from its inflated layout and clears
 * them on unbind. A missing id fails at bind time with the field's name.
 */
package com.jaldelio.app.ui.liveOrder.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.jaldelio.app.R;

public class tggLiveOrderSaleFragment_ViewBinding implements Unbinder {
    private tggLiveOrderSaleFragment target;

    @UiThread
    public tggLiveOrderSaleFragment_ViewBinding(tggLiveOrderSaleFragment target, View source) {
        this.target = target;

        // Both views must exist in tggactivity_live_order_type, the layout the host returns.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        tggLiveOrderSaleFragment target = this.target;
        // A second unbind throws because target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
    }
}
