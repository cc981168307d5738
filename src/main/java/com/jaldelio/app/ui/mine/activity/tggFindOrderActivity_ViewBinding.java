/*
 * Binds the find-order page's title bar and input field and forwards taps on btn_next to the
 * page's onViewClicked, which takes no arguments. Only the button view is kept, so that unbind can
 * detach its listener after clearing the page's fields.
 */
package com.jaldelio.app.ui.mine.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.commonlib.widget.TitleBar;
import com.jaldelio.app.R;

public class tggFindOrderActivity_ViewBinding implements Unbinder {
  private tggFindOrderActivity target;

  private View viewBtnNext;

  @UiThread
  public tggFindOrderActivity_ViewBinding(final tggFindOrderActivity target, View source) {
    this.target = target;

    View view;
    target.mytitlebar = Utils.findRequiredViewAsType(source, R.id.mytitlebar, "field 'mytitlebar'", TitleBar.class);
    target.etFindOrder = Utils.findRequiredViewAsType(source, R.id.et_find_order, "field 'etFindOrder'", EditText.class);
    // The button has no field on the page; it is looked up only so the click handler can be
    // attached.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, since the page has only this one clickable view.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    tggFindOrderActivity target = this.target;
    // A second call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mytitlebar = null;
    target.etFindOrder = null;

    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
  }
}
