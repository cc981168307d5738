/*
 * Butter Knife binding that looks up the guidance pager by id, assigns it to the activity's
 * vpIntroduce field, and nulls the field on unbind; unbinding twice throws because the target
 * reference is cleared on the first call.
 */
package com.jaldelio.app.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelio.app.R;

public class tggGuidanceActivity_ViewBinding implements Unbinder {
  private tggGuidanceActivity target;

  @UiThread
  public tggGuidanceActivity_ViewBinding(tggGuidanceActivity target, View source) {
    this.target = target;

    target.vpIntroduce = Utils.findRequiredViewAsType(source, R.id.vp_guidance, "field 'vpIntroduce'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    tggGuidanceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpIntroduce = null;
  }
}
