/*
 * Finds the sliding tab strip and the view pager of tggHomeMateriaTypeTotalFragment in the source
 * view and assigns them to the fragment. Construction fails if either id is missing or holds
 * another view type. unbind() clears both fields and the stored target, and throws if it is called
 * a second time.
 */
package com.jaldelio.app.ui.material;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.commonlib.widget.ShipViewPager;
import com.flyco.tablayout.SlidingTabLayout;
import com.jaldelio.app.R;

public class tggHomeMateriaTypeTotalFragment_ViewBinding implements Unbinder {
  private tggHomeMateriaTypeTotalFragment target;

  @UiThread
  public tggHomeMateriaTypeTotalFragment_ViewBinding(tggHomeMateriaTypeTotalFragment target,
      View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.home_material_tab_type, "field 'tabLayout'", SlidingTabLayout.class);
    target.myViewPager = Utils.findRequiredViewAsType(source, R.id.home_material_viewPager, "field 'myViewPager'", ShipViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    tggHomeMateriaTypeTotalFragment target = this.target;
    // A null target means unbind() already ran, because the next line clears it before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.myViewPager = null;
  }
}
