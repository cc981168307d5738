/*
 * Butter Knife binding for tggLocationActivity: it looks up the title bar, map, address field,
 * confirm button and search views by id, stores them on the activity, and routes confirm clicks to
 * onViewClicked. unbind nulls all of them and detaches the click listener.
 */
package com.jaldelio.app.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.commonlib.widget.TitleBar;
import com.jaldelio.app.R;

public class tggLocationActivity_ViewBinding implements Unbinder {
  private tggLocationActivity target;

  /**
   * Kept so unbind can remove the click listener installed below; the activity's own sure field is
   * nulled separately.
   */
  private View sureView;

  @UiThread
  public tggLocationActivity_ViewBinding(tggLocationActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.mytitlebar, "field 'titleBar'", TitleBar.class);
    target.mapview = Utils.findRequiredViewAsType(source, R.id.location_mapview, "field 'mapview'", MapView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.location_et, "field 'editText'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.location_sure, "field 'sure' and method 'onViewClicked'");
    target.sure = Utils.castView(view, R.id.location_sure, "field 'sure'", TextView.class);
    sureView = view;
    // DebouncingOnClickListener ignores clicks that arrive while an earlier one is still pending,
    // so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.location_search_layout = Utils.findRequiredViewAsType(source, R.id.location_search_layout, "field 'location_search_layout'", LinearLayout.class);
    target.location_et_search = Utils.findRequiredViewAsType(source, R.id.location_et_search, "field 'location_et_search'", EditText.class);
    target.location_search_list = Utils.findRequiredViewAsType(source, R.id.location_search_list, "field 'location_search_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    tggLocationActivity target = this.target;
    // A second unbind throws, since the first clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mapview = null;
    target.editText = null;
    target.sure = null;
    target.location_search_layout = null;
    target.location_et_search = null;
    target.location_search_list = null;

    // Detaching the listener releases the anonymous listener, which holds a reference to the
    // activity.
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
