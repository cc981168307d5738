/*
 * Wires the goods detail activity's views and taps. The constructor looks up every required view
 * in the window, or under a given root, and stores most of them in the activity's fields. It hooks
 * the six tappable ones to the activity's single onViewClicked, which receives the tapped view.
 * Those six views are also kept here, so unbind can remove their listeners after it has nulled the
 * activity's fields. Binding must come after the activity's layout is set, and unbind may run only
 * once, since a second call throws.
 */
package com.jaldelio.app.ui.homePage.activity;

import android.view.View;
import android.view.ViewStub;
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
import com.commonlib.widget.barrageview.BarrageView;
import com.jaldelio.app.R;

public class tggCommodityDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is null once unbind has run, which is how a repeated unbind is
   * detected.
   */
  private tggCommodityDetailsActivity target;

  /**
   * These six fields hold the tappable views, two of which have no field on the activity, so that
   * unbind can clear their listeners.
   */
  private View viewGoBackTop;

  private View viewLoadingToolbarCloseBack;

  private View viewToolbarOpenMore;

  private View viewToolbarCloseMore;

  private View viewToolbarCloseBack;

  private View viewToolbarOpenBack;

  @UiThread
  public tggCommodityDetailsActivity_ViewBinding(tggCommodityDetailsActivity target) {
    // Searches the whole window from its decor view, so the activity's content view must already
    // be set or every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public tggCommodityDetailsActivity_ViewBinding(final tggCommodityDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent; the quoted text names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.go_back_top, "field 'go_back_top' and method 'onViewClicked'");
    target.go_back_top = Utils.castView(view, R.id.go_back_top, "field 'go_back_top'", ImageView.class);
    viewGoBackTop = view;
    // DebouncingOnClickListener passes the tap on through doClick and drops a quick repeat tap, on
    // this or another debounced view, until the main thread has moved on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.barrageView = Utils.findRequiredViewAsType(source, R.id.barrageView, "field 'barrageView'", BarrageView.class);
    target.pageLoading = Utils.findRequiredViewAsType(source, R.id.pageLoading, "field 'pageLoading'", EmptyView.class);
    // mFlDetailBottom is held as the ViewStub itself; nothing here inflates it.
    target.mFlDetailBottom = Utils.findRequiredViewAsType(source, R.id.mFlDetailBottom, "field 'mFlDetailBottom'", ViewStub.class);
    target.layout_loading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layout_loading'", LinearLayout.class);
    target.iv_ad_show = Utils.findRequiredViewAsType(source, R.id.iv_ad_show, "field 'iv_ad_show'", ImageView.class);
    target.goods_like_recyclerView = Utils.findRequiredViewAsType(source, R.id.goods_like_recyclerView, "field 'goods_like_recyclerView'", RecyclerView.class);
    // These are plain View lookups with no cast, so they accept any view type and only a missing
    // id can fail.
    target.toolbar_close = Utils.findRequiredView(source, R.id.toolbar_close, "field 'toolbar_close'");
    target.ll_root_top = Utils.findRequiredView(source, R.id.ll_root_top, "field 'll_root_top'");
    view = Utils.findRequiredView(source, R.id.loading_toolbar_close_back, "field 'loading_toolbar_close_back' and method 'onViewClicked'");
    target.loading_toolbar_close_back = view;
    viewLoadingToolbarCloseBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar_open = Utils.findRequiredView(source, R.id.toolbar_open, "field 'toolbar_open'");
    view = Utils.findRequiredView(source, R.id.toolbar_open_more, "field 'toolbar_open_more' and method 'onViewClicked'");
    target.toolbar_open_more = view;
    viewToolbarOpenMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_close_more, "field 'toolbar_close_more' and method 'onViewClicked'");
    target.toolbar_close_more = view;
    viewToolbarCloseMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.view_title_top = Utils.findRequiredView(source, R.id.view_title_top, "field 'view_title_top'");
    target.share_goods_award_hint = Utils.findRequiredViewAsType(source, R.id.share_goods_award_hint, "field 'share_goods_award_hint'", TextView.class);
    // Bound for its tap only: the activity has no field for it, so this view is reachable just
    // through viewToolbarCloseBack.
    view = Utils.findRequiredView(source, R.id.toolbar_close_back, "method 'onViewClicked'");
    viewToolbarCloseBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_open_back, "method 'onViewClicked'");
    viewToolbarOpenBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    tggCommodityDetailsActivity target = this.target;
    // Guards against a second unbind; target is cleared before anything else, so the guard holds
    // even if a later step throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null, and code that touches them after unbind
    // gets a NullPointerException.
    target.go_back_top = null;
    target.barrageView = null;
    target.pageLoading = null;
    target.mFlDetailBottom = null;
    target.layout_loading = null;
    target.iv_ad_show = null;
    target.goods_like_recyclerView = null;
    target.toolbar_close = null;
    target.ll_root_top = null;
    target.loading_toolbar_close_back = null;
    target.toolbar_open = null;
    target.toolbar_open_more = null;
    target.toolbar_close_more = null;
    target.view_title_top = null;
    target.share_goods_award_hint = null;

    // Removing each listener drops the anonymous click listener, which holds a reference to the
    // activity, from its view.
    viewGoBackTop.setOnClickListener(null);
    viewGoBackTop = null;
    viewLoadingToolbarCloseBack.setOnClickListener(null);
    viewLoadingToolbarCloseBack = null;
    viewToolbarOpenMore.setOnClickListener(null);
    viewToolbarOpenMore = null;
    viewToolbarCloseMore.setOnClickListener(null);
    viewToolbarCloseMore = null;
    viewToolbarCloseBack.setOnClickListener(null);
    viewToolbarCloseBack = null;
    viewToolbarOpenBack.setOnClickListener(null);
    viewToolbarOpenBack = null;
  }
}
