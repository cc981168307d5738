/*
 * Binds the plate commodity-type fragment's views by id into its fields and sends clicks on
 * go_back_top and the four filter items to the fragment's single onViewClicked. Each clickable
 * view is also kept in a private field. This lets unbind detach the listener after it has nulled
 * the fragment's own fields.
 */
package com.jaldelio.app.ui.classify;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.commonlib.widget.EmptyView;
import com.commonlib.widget.FilterView;
import com.commonlib.widget.ShipImageViewPager;
import com.commonlib.widget.ShipRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.jaldelio.app.R;
import com.jaldelio.app.widget.menuGroupView.tggMenuGroupPageView;

public class tggPlateCommodityTypeFragment_ViewBinding implements Unbinder {
  private tggPlateCommodityTypeFragment target;

  /**
   * From here, five fields hold the views that got a click listener, so unbind can still reach
   * them after the fragment's fields are nulled.
   */
  private View goBackTopView;

  private View filterItemZongheView;

  private View filterItemSalesView;

  private View filterItemPriceView;

  private View filterItemChangeViewStyleView;


  /**
   * Must run on the main thread. target is final because each anonymous listener below captures it
   * and calls it directly, not through this.target.
   */
  @UiThread
  public tggPlateCommodityTypeFragment_ViewBinding(final tggPlateCommodityTypeFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws on a missing id or on a view of another class. A bad layout therefore
    // fails at the first such field, and the fields before it are already set.
    target.mg_type_commodity = Utils.findRequiredViewAsType(source, R.id.mg_type_commodity, "field 'mg_type_commodity'", tggMenuGroupPageView.class);
    target.pageLoading = Utils.findRequiredViewAsType(source, R.id.pageLoading, "field 'pageLoading'", EmptyView.class);
    target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.myRecyclerView, "field 'myRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", ShipRefreshLayout.class);
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.barTitle, "field 'barTitle'", TextView.class);
    target.barBack = Utils.findRequiredViewAsType(source, R.id.barBack, "field 'barBack'", ImageView.class);
    // statusbarBg, ll_page_bg and ll_layout_type_commodity are typed View, so only their presence
    // is checked.
    target.statusbarBg = Utils.findRequiredView(source, R.id.statusbar_bg, "field 'statusbarBg'");
    // The description text names both the field and onViewClicked, so the error for a missing
    // go_back_top names everything that depends on it.
    view = Utils.findRequiredView(source, R.id.go_back_top, "field 'go_back_top' and method 'onViewClicked'");
    target.go_back_top = view;
    goBackTopView = view;
    // DebouncingOnClickListener drops a click that arrives before the re-enable step posted by the
    // previous click has run. Its flag is shared by every such listener, so this holds across
    // views, not only for this one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ll_commodity_filter = Utils.findRequiredViewAsType(source, R.id.ll_commodity_filter, "field 'll_commodity_filter'", LinearLayout.class);
    target.ll_page_bg = Utils.findRequiredView(source, R.id.ll_page_bg, "field 'll_page_bg'");
    view = Utils.findRequiredView(source, R.id.filter_item_zonghe, "field 'filter_item_zonghe' and method 'onViewClicked'");
    // The raw view gets the listener and the private field, and castView gives the fragment a
    // typed FilterView; it throws if the view is not one.
    target.filter_item_zonghe = Utils.castView(view, R.id.filter_item_zonghe, "field 'filter_item_zonghe'", FilterView.class);
    filterItemZongheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The sales and price filters bind the same way. All four filters and go_back_top reach one
    // onViewClicked, which receives the clicked view to tell them apart.
    view = Utils.findRequiredView(source, R.id.filter_item_sales, "field 'filter_item_sales' and method 'onViewClicked'");
    target.filter_item_sales = Utils.castView(view, R.id.filter_item_sales, "field 'filter_item_sales'", FilterView.class);
    filterItemSalesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_item_price, "field 'filter_item_price' and method 'onViewClicked'");
    target.filter_item_price = Utils.castView(view, R.id.filter_item_price, "field 'filter_item_price'", FilterView.class);
    filterItemPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_item_change_viewStyle, "field 'filter_item_change_viewStyle' and method 'onViewClicked'");
    // Cast to LinearLayout; checkbox_change_viewStyle is bound below as a plain field with no
    // listener.
    target.filter_item_change_viewStyle = Utils.castView(view, R.id.filter_item_change_viewStyle, "field 'filter_item_change_viewStyle'", LinearLayout.class);
    filterItemChangeViewStyleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.checkbox_change_viewStyle = Utils.findRequiredViewAsType(source, R.id.checkbox_change_viewStyle, "field 'checkbox_change_viewStyle'", CheckBox.class);
    target.app_bar_layout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'app_bar_layout'", AppBarLayout.class);
    target.barActionImgShare = Utils.findRequiredViewAsType(source, R.id.barActionImg_share, "field 'barActionImgShare'", ImageView.class);
    target.barActionImg = Utils.findRequiredViewAsType(source, R.id.barActionImg, "field 'barActionImg'", ImageView.class);
    target.myAdsVp = Utils.findRequiredViewAsType(source, R.id.myAdsVp, "field 'myAdsVp'", ShipImageViewPager.class);
    target.ll_layout_type_commodity = Utils.findRequiredView(source, R.id.ll_layout_type_commodity, "field 'll_layout_type_commodity'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local and clears the field before anything else, so a second unbind
    // throws instead of running on a null target.
    tggPlateCommodityTypeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the fragment's references to its views, so code that runs after
    // unbind finds null, not a stale view.
    target.mg_type_commodity = null;
    target.pageLoading = null;
    target.myRecyclerView = null;
    target.refreshLayout = null;
    target.barTitle = null;
    target.barBack = null;
    target.statusbarBg = null;
    target.go_back_top = null;
    target.ll_commodity_filter = null;
    target.ll_page_bg = null;
    target.filter_item_zonghe = null;
    target.filter_item_sales = null;
    target.filter_item_price = null;
    target.filter_item_change_viewStyle = null;
    target.checkbox_change_viewStyle = null;
    target.app_bar_layout = null;
    target.barActionImgShare = null;
    target.barActionImg = null;
    target.myAdsVp = null;
    target.ll_layout_type_commodity = null;

    // Each listener captures the fragment. A view still holding its listener would keep the
    // fragment reachable and could still call onViewClicked after unbind.
    goBackTopView.setOnClickListener(null);
    goBackTopView = null;
    filterItemZongheView.setOnClickListener(null);
    filterItemZongheView = null;
    filterItemSalesView.setOnClickListener(null);
    filterItemSalesView = null;
    filterItemPriceView.setOnClickListener(null);
    filterItemPriceView = null;
    filterItemChangeViewStyleView.setOnClickListener(null);
    filterItemChangeViewStyleView = null;
  }
}
