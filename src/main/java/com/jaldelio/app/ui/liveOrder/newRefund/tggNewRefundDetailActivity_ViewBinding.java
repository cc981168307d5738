/*
 * Looks up the refund progress RecyclerView in the source view and assigns it to the target
 * activity; unbind() clears that field and the stored target, and it can run only once per
 * binding.
 */
package com.jaldelio.app.ui.liveOrder.newRefund;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelio.app.R;

public class tggNewRefundDetailActivity_ViewBinding implements Unbinder {
  private tggNewRefundDetailActivity target;

  @UiThread
  public tggNewRefundDetailActivity_ViewBinding(tggNewRefundDetailActivity target, View source) {
    this.target = target;

    // Butter Knife's Utils fails here, naming the field in its message, if the id is missing or
    // the view is not a RecyclerView.
    target.refundProgressRecyclerView = Utils.findRequiredViewAsType(source, R.id.refund_progress_recyclerView, "field 'refundProgressRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    tggNewRefundDetailActivity target = this.target;
    // The target field doubles as the bound flag, so a second unbind() throws instead of clearing
    // the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refundProgressRecyclerView = null;
  }
}
