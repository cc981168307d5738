/*
 * Connects tggApplyVideoActivity to its layout. The constructor finds each view by id in the
 * source view, stores it in the activity's matching field, and sends clicks on the back button and
 * the apply button to onViewClicked. unbind reverses this and may run only once, because a second
 * call finds target null and throws.
 */
package com.jaldelio.app.ui.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.commonlib.widget.EmptyView;
import com.commonlib.widget.TitleBar;
import com.jaldelio.app.R;

public class tggApplyVideoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind. A null value marks the bindings as already released.
   */
  private tggApplyVideoActivity target;

  /**
   * Kept so unbind can still remove this view's click listener after the activity's own field has
   * been cleared.
   */
  private View viewToolbarOpenBack;

  private View viewApplyLivePermission;

  @UiThread
  public tggApplyVideoActivity_ViewBinding(final tggApplyVideoActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception naming the field when the id is not in the layout. A
    // renamed or removed view id therefore fails at bind time, not later on first use.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.mytitlebar, "field 'titleBar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.toolbar_open_back, "field 'toolbar_open_back' and method 'onViewClicked'");
    target.toolbar_open_back = view;
    viewToolbarOpenBack = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // has run once more after a click. This keeps a double tap from calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layout_toolbar_root = Utils.findRequiredView(source, R.id.layout_toolbar_root, "field 'layout_toolbar_root'");
    target.apply_info_scrollView = Utils.findRequiredViewAsType(source, R.id.apply_info_scrollView, "field 'apply_info_scrollView'", NestedScrollView.class);
    target.layout_apply_info_bg = Utils.findRequiredView(source, R.id.layout_apply_info_bg, "field 'layout_apply_info_bg'");
    target.apply_des_pic = Utils.findRequiredViewAsType(source, R.id.apply_des_pic, "field 'apply_des_pic'", ImageView.class);
    target.apply_des_content = Utils.findRequiredViewAsType(source, R.id.apply_des_content, "field 'apply_des_content'", TextView.class);
    target.apply_result_layout = Utils.findRequiredView(source, R.id.apply_result_layout, "field 'apply_result_layout'");
    target.apply_result_pic = Utils.findRequiredViewAsType(source, R.id.apply_result_pic, "field 'apply_result_pic'", ImageView.class);
    target.apply_result_text = Utils.findRequiredViewAsType(source, R.id.apply_result_text, "field 'apply_result_text'", TextView.class);
    target.apply_result_bt = Utils.findRequiredViewAsType(source, R.id.apply_result_bt, "field 'apply_result_bt'", TextView.class);
    // Found as a plain View and then cast, so the same object serves both as the activity's field
    // and as the click source kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_apply_live_permission, "field 'tv_apply_live_permission' and method 'onViewClicked'");
    target.tv_apply_live_permission = Utils.castView(view, R.id.tv_apply_live_permission, "field 'tv_apply_live_permission'", TextView.class);
    viewApplyLivePermission = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.pageLoading = Utils.findRequiredViewAsType(source, R.id.pageLoading, "field 'pageLoading'", EmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    tggApplyVideoActivity target = this.target;
    // Guards against a second unbind, which would otherwise try to clear listeners through
    // references that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.toolbar_open_back = null;
    target.layout_toolbar_root = null;
    target.apply_info_scrollView = null;
    target.layout_apply_info_bg = null;
    target.apply_des_pic = null;
    target.apply_des_content = null;
    target.apply_result_layout = null;
    target.apply_result_pic = null;
    target.apply_result_text = null;
    target.apply_result_bt = null;
    target.tv_apply_live_permission = null;
    target.pageLoading = null;

    // The listeners are removed last, through the references held here, because the activity's
    // fields were nulled above.
    viewToolbarOpenBack.setOnClickListener(null);
    viewToolbarOpenBack = null;
    viewApplyLivePermission.setOnClickListener(null);
    viewApplyLivePermission = null;
  }
}
