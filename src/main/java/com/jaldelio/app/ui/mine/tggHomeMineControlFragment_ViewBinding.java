/*
 * Connects tggHomeMineControlFragment's flContent to the fl_content view, and unbind clears that
 * reference again.
 */
package com.jaldelio.app.ui.mine;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelio.app.R;

public class tggHomeMineControlFragment_ViewBinding implements Unbinder {
  private tggHomeMineControlFragment target;

  @UiThread
  public tggHomeMineControlFragment_ViewBinding(tggHomeMineControlFragment target, View source) {
    this.target = target;

    // Throws if the inflated layout has no fl_content, naming the field in the message.
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    tggHomeMineControlFragment target = this.target;
    // A second unbind throws instead of passing silently, because target is set to null on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flContent = null;
  }
}
