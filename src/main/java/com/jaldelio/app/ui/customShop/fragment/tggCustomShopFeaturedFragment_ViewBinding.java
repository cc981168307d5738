/*
 * Binds the featured fragment's recycler view, refresh layout and back-to-top button, and routes
 * clicks on that button through a debouncing listener to the fragment's onViewClicked. The button
 * view is kept in a field so that unbind can detach its click listener before it drops every
 * reference.
 */
package com.jaldelio.app.ui.customShop.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelio.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class tggCustomShopFeaturedFragment_ViewBinding implements Unbinder {
  private tggCustomShopFeaturedFragment target;

  private View goBackTopView;

  @UiThread
  public tggCustomShopFeaturedFragment_ViewBinding(
      final tggCustomShopFeaturedFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    View view = Utils.findRequiredView(source, R.id.go_back_top, "field 'goBackTop' and method 'onViewClicked'");
    target.goBackTop = Utils.castView(view, R.id.go_back_top, "field 'goBackTop'", ImageView.class);
    goBackTopView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so onViewClicked does not run several
    // times for one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    tggCustomShopFeaturedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.goBackTop = null;

    // Removing the listener here stops a retained view from calling into a fragment whose bindings
    // are already cleared.
    goBackTopView.setOnClickListener(null);
    goBackTopView = null;
  }
}
