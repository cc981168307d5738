/*
 * ButterKnife-style binding for tggMsgSystemFragment: the constructor looks up recycleView and
 * refreshLayout by id in source and assigns them to the fragment. unbind nulls both fields and
 * works only once.
 */
package com.jaldelio.app.ui.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.commonlib.widget.ShipRefreshLayout;
import com.jaldelio.app.R;

public class tggMsgSystemFragment_ViewBinding implements Unbinder {
  private tggMsgSystemFragment target;

  @UiThread
  public tggMsgSystemFragment_ViewBinding(tggMsgSystemFragment target, View source) {
    this.target = target;

    // A missing id or the wrong view type makes findRequiredViewAsType throw while the view is
    // being created.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", ShipRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    tggMsgSystemFragment target = this.target;
    // target is cleared before the fields, so a repeated unbind is detected and rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.refreshLayout = null;
  }
}
