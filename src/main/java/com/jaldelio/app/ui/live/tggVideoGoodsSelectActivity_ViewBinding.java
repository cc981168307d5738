/*
 * Looks up the title bar, pager and tab layout for tggVideoGoodsSelectActivity from source,
 * throwing an exception that names the field if an id is missing or has the wrong type. unbind
 * clears these fields and throws if it is called twice.
 */
package com.jaldelio.app.ui.live;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.commonlib.widget.ShipViewPager;
import com.commonlib.widget.TitleBar;
import com.flyco.tablayout.ScaleSlidingTabLayout;
import com.jaldelio.app.R;

public class tggVideoGoodsSelectActivity_ViewBinding implements Unbinder {
  private tggVideoGoodsSelectActivity target;

  @UiThread
  public tggVideoGoodsSelectActivity_ViewBinding(tggVideoGoodsSelectActivity target,
      View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.mytitlebar, "field 'titleBar'", TitleBar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.live_main_viewPager, "field 'viewPager'", ShipViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.live_main_tab_type, "field 'tabLayout'", ScaleSlidingTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling target first means a repeat unbind reaches the IllegalStateException check.
    tggVideoGoodsSelectActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.titleBar = null;
    target.viewPager = null;
    target.tabLayout = null;
  }
}
