/*
 * Butter Knife view binding for tggTimeLimitBuyListFragment. The constructor looks up the back
 * icon, title bar, two-line tab layout and view pager in the given root view and assigns them to
 * the fragment's fields, and unbind clears those fields again. Each lookup is required, so a
 * layout lacking one of the ids fails at bind time rather than later.
 */
package com.jaldelio.app.ui.homePage.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.TwoLineSlidingTabLayout;
import com.jaldelio.app.R;

public class tggTimeLimitBuyListFragment_ViewBinding implements Unbinder {
   private tggTimeLimitBuyListFragment target;

   @UiThread
   public tggTimeLimitBuyListFragment_ViewBinding(tggTimeLimitBuyListFragment target, View source) {
      this.target = target;
      target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
      target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
      target.tabLayout = Utils.findRequiredViewAsType(source, R.id.two_tab_layout, "field 'tabLayout'", TwoLineSlidingTabLayout.class);
      target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
   }

   @CallSuper
   public void unbind() {
      tggTimeLimitBuyListFragment target = this.target;
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         // Nulling target before the fields means a second unbind finds null and throws instead of
         // clearing twice.
         this.target = null;
         target.ivBack = null;
         target.rlTitleBar = null;
         target.tabLayout = null;
         target.viewPager = null;
      }
   }
}
