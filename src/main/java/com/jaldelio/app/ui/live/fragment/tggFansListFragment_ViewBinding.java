/*
 * Binds tggFansListFragment's view fields to views under the given root by id, and routes clicks
 * on go_back_top to onViewClicked through a debouncing listener. unbind reverses this: it nulls
 * the fragment's fields and removes the click listener, and it works only once per binding.
 */
package com.jaldelio.app.ui.live.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.commonlib.widget.EmptyView;
import com.commonlib.widget.ShipRefreshLayout;
import com.jaldelio.app.R;

public class tggFansListFragment_ViewBinding implements Unbinder {
  private tggFansListFragment target;

  /**
   * Kept separately so unbind can remove the click listener even after the fragment's own field
   * has been cleared.
   */
  private View goBackTopView;

  @UiThread
  public tggFansListFragment_ViewBinding(final tggFansListFragment target, View source) {
    this.target = target;

    // A missing view, or one of the wrong type, makes the lookup throw, and the quoted text names
    // the field in the error.
    target.pageLoading = Utils.findRequiredViewAsType(source, R.id.pageLoading, "field 'pageLoading'", EmptyView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.go_back_top, "field 'go_back_top' and method 'onViewClicked'");
    target.go_back_top = view;
    goBackTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", ShipRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    tggFansListFragment target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pageLoading = null;
    target.go_back_top = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    goBackTopView.setOnClickListener(null);
    goBackTopView = null;
  }
}
