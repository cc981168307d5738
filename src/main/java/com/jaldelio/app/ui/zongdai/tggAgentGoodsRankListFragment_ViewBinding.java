/*
 * Looks up the rank-list fragment's recycler view and refresh layout in an inflated view by
 * resource id, and clears them again on unbind. Through ButterKnife's required lookup, a missing
 * view or one of the wrong type throws during binding rather than leaving a null field.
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

public class tggAgentGoodsRankListFragment_ViewBinding implements Unbinder {
  private tggAgentGoodsRankListFragment target;

  @UiThread
  public tggAgentGoodsRankListFragment_ViewBinding(tggAgentGoodsRankListFragment target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    tggAgentGoodsRankListFragment target = this.target;
    // A binding can be released only once: the first call nulls target, so any later call throws
    // instead of clearing fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
