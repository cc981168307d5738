/*
 * Binds the detail fragment's refresh layout and recycler view from its layout, and unbind nulls
 * them again. A second unbind throws IllegalStateException.
 */
package com.jaldelio.app.ui.zongdai;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelio.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class tggAccountCenterDetailFragment_ViewBinding implements Unbinder {
  private tggAccountCenterDetailFragment target;

  @UiThread
  public tggAccountCenterDetailFragment_ViewBinding(tggAccountCenterDetailFragment target,
      View source) {
    this.target = target;

    // Missing views or views of the wrong type fail here, at bind time, not later.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    tggAccountCenterDetailFragment target = this.target;
    // Guards against double unbinding; this.target is cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
