/*
 * Connects tggMapNavigationActivity's title bar and map fields to views found by id. It also wires
 * the open-map button to onViewClicked through a debouncing listener. unbind clears the fields and
 * detaches the listener, and calling it twice throws IllegalStateException.
 */
package com.jaldelio.app.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.commonlib.widget.TitleBar;
import com.jaldelio.app.R;

public class tggMapNavigationActivity_ViewBinding implements Unbinder {
    private tggMapNavigationActivity target;

    /**
     * Kept so unbind can remove the click listener, which holds a reference to the activity.
     */
    private View openMapButton;

    @UiThread
    public tggMapNavigationActivity_ViewBinding(final tggMapNavigationActivity target, View source) {
        this.target = target;

        View view;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.mytitlebar, "field 'titleBar'", TitleBar.class);
        target.mapview = Utils.findRequiredViewAsType(source, R.id.location_mapview, "field 'mapview'", MapView.class);
        view = Utils.findRequiredView(source, R.id.map_navigation_openMap, "method 'onViewClicked'");
        openMapButton = view;
        // Butter Knife's debouncing listener ignores clicks that come in rapid succession, so a
        // double tap opens the dialog only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed on so onViewClicked can switch on its id.
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        tggMapNavigationActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titleBar = null;
        target.mapview = null;

        // Detaching the listener stops the button from keeping the unbound activity reachable.
        openMapButton.setOnClickListener(null);
        openMapButton = null;
    }
}
