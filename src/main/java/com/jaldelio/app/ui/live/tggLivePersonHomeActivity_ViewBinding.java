/*
 * Connects tggLivePersonHomeActivity to its layout with ButterKnife: the constructor looks up the
 * pager, the tab strip and the title bar by id and stores them in the activity's fields, and
 * unbind nulls them once, throwing if called again.
 */
package com.jaldelio.app.ui.live;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.commonlib.widget.ShipViewPager;
import com.commonlib.widget.TitleBar;
import com.flyco.tablayout.CommonTabLayout;
import com.jaldelio.app.R;

public class tggLivePersonHomeActivity_ViewBinding implements Unbinder {
  private tggLivePersonHomeActivity target;

  @UiThread
  public tggLivePersonHomeActivity_ViewBinding(tggLivePersonHomeActivity target, View source) {
    this.target = target;

    // The activity's fields keep their bbsHome names while pointing at the live_main views.
    target.bbsHomeViewPager = Utils.findRequiredViewAsType(source, R.id.live_main_viewPager, "field 'bbsHomeViewPager'", ShipViewPager.class);
    target.bbsHomeTabType = Utils.findRequiredViewAsType(source, R.id.live_main_tab_type, "field 'bbsHomeTabType'", CommonTabLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    tggLivePersonHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bbsHomeViewPager = null;
    target.bbsHomeTabType = null;
    target.titleBar = null;
  }
}
