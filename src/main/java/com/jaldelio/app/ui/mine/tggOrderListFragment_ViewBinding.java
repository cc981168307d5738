/*
 * Binds tggOrderListFragment's views with ButterKnife. The constructor finds each required view by
 * id and stores it in the fragment's fields, and it routes clicks on the money switch through a
 * debouncing listener to onViewClicked. unbind reverses this by clearing the fields and the
 * listener.
 */
package com.jaldelio.app.ui.mine;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.jaldelio.app.R;

public class tggOrderListFragment_ViewBinding implements Unbinder {
    private tggOrderListFragment target;

    private View ivMoneySwitchView;

    @UiThread
    public tggOrderListFragment_ViewBinding(final tggOrderListFragment target, View source) {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        View view;
        // This view is both a field and a click target, so a single lookup serves both.
        view = Utils.findRequiredView(source, R.id.iv_money_switch, "field 'ivMoneySwitch' and method 'onViewClicked'");
        target.ivMoneySwitch = Utils.castView(view, R.id.iv_money_switch, "field 'ivMoneySwitch'", ImageView.class);
        // Kept so that unbind can detach the listener after the fragment's field is cleared.
        ivMoneySwitchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.fl_tip = Utils.findRequiredView(source, R.id.fl_tip, "field 'fl_tip'");
    }

    @Override
    @CallSuper
    public void unbind() {
        tggOrderListFragment target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
        target.ivMoneySwitch = null;
        target.fl_tip = null;

        ivMoneySwitchView.setOnClickListener(null);
        ivMoneySwitchView = null;
    }
}
