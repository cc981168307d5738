/*
 * Butter Knife binding for tggGoodsDetailCommentListActivity: the constructor looks up the title
 * bar, RecyclerView and refresh layout in the given root view and stores them on the activity, and
 * unbind clears those fields again.
 */
package com.jaldelio.app.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.commonlib.widget.TitleBar;
import com.jaldelio.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class tggGoodsDetailCommentListActivity_ViewBinding implements Unbinder {
  private tggGoodsDetailCommentListActivity target;

  @UiThread
  public tggGoodsDetailCommentListActivity_ViewBinding(tggGoodsDetailCommentListActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so a layout mismatch
    // fails at bind time.
    target.mytitlebar = Utils.findRequiredViewAsType(source, R.id.mytitlebar, "field 'mytitlebar'", TitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    tggGoodsDetailCommentListActivity target = this.target;
    // A second unbind call fails here, because the first one nulls the stored target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mytitlebar = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
