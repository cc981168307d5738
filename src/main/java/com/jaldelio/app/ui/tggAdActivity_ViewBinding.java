/*
 * Connects the ad activity's image and skip views to its fields and click handler, and undoes that
 * in unbind. Both views send clicks through debouncing listeners to the same onViewClicked, which
 * switches on the view id. The two views are kept in fields only so unbind can detach their
 * listeners.
 */
package com.jaldelio.app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelio.app.R;

public class tggAdActivity_ViewBinding implements Unbinder {
  private tggAdActivity target;

  private View adView;

  private View countView;

  @UiThread
  public tggAdActivity_ViewBinding(final tggAdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description if the layout lacks this id. A missing
    // view therefore fails at bind time instead of surfacing later as a null field.
    view = Utils.findRequiredView(source, R.id.iv_ad, "field 'ivAd' and method 'onViewClicked'");
    target.ivAd = Utils.castView(view, R.id.iv_ad, "field 'ivAd'", ImageView.class);
    adView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_count, "field 'tvCount' and method 'onViewClicked'");
    target.tvCount = Utils.castView(view, R.id.tv_count, "field 'tvCount'", TextView.class);
    countView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    tggAdActivity target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAd = null;
    target.tvCount = null;

    adView.setOnClickListener(null);
    adView = null;
    countView.setOnClickListener(null);
    countView = null;
  }
}
