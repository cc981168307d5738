/*
 * Connects tggPddGoodsListActivity's three view fields to views found by id in the given source.
 * unbind sets them back to null. Because target is cleared on the first unbind, a second call
 * throws IllegalStateException.
 */
package com.jaldelio.app.ui.activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.commonlib.widget.ShipRefreshLayout;
import com.commonlib.widget.TitleBar;
import com.jaldelio.app.R;

public class tggPddGoodsListActivity_ViewBinding implements Unbinder {
  private tggPddGoodsListActivity target;

  @UiThread
  public tggPddGoodsListActivity_ViewBinding(tggPddGoodsListActivity target, View source) {
    this.target = target;

    // Each lookup is required and typed, and the quoted field name is used in the failure message
    // when the id is missing or has another type.
    target.mytitlebar = Utils.findRequiredViewAsType(source, R.id.mytitlebar, "field 'mytitlebar'", TitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", ShipRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    tggPddGoodsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mytitlebar = null;
    target.recyclerView = null;
    // Nulling refreshLayout is what lets the activity's request callbacks detect that the screen
    // is gone.
    target.refreshLayout = null;
  }
}
