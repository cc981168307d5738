/*
 * Binds the classify fragment's back button and directory view from the inflated layout and clears
 * them on unbind. findRequiredViewAsType fails when a view id is missing or the view has the wrong
 * type.
 */
package com.jaldelio.app.ui.customShop.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.commonlib.widget.directoryListView.DirectoryListView;
import com.jaldelio.app.R;

public class tggCustomShopClassifyFragment_ViewBinding implements Unbinder {
  private tggCustomShopClassifyFragment target;

  @UiThread
  public tggCustomShopClassifyFragment_ViewBinding(tggCustomShopClassifyFragment target,
      View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.home_classify_view = Utils.findRequiredViewAsType(source, R.id.home_classify_view, "field 'home_classify_view'", DirectoryListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    tggCustomShopClassifyFragment target = this.target;
    // unbind may run only once per binding; a second call throws because target was already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.home_classify_view = null;
  }
}
