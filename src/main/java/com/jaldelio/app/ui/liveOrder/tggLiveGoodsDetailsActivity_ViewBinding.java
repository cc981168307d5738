/*
 * Wires the live goods detail activity to its layout. The constructor looks up each required view
 * under the given root, stores most of them in the activity's fields and routes eleven tappable
 * views to the activity's single onViewClicked, which receives the tapped view. Those eleven views
 * are also kept here, so unbind can remove their listeners after it has nulled the activity's
 * fields. The caller supplies the root view to search, and unbind may run only once.
 */
package com.jaldelio.app.ui.liveOrder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.commonlib.widget.RoundGradientTextView2;
import com.commonlib.widget.ShipVideoImageViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.jaldelio.app.R;
import com.jaldelio.app.widget.tggNumAddViw;

public class tggLiveGoodsDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is what makes a second unbind throw.
   */
  private tggLiveGoodsDetailsActivity target;

  /**
   * One field per tappable view, six of which have no field on the activity, so unbind can reach
   * every listener that was set.
   */
  private View viewBtModelPartClose;
  private View viewBtGotoBuy;
  private View viewGoodsSelectSpec;
  private View viewGotoGoodsAddToCart;
  private View viewBtGoodsModelSure;
  private View viewToolbarOpenBack;
  private View viewToolbarCloseBack;
  private View viewLayoutGoodsModelPart;
  private View viewGoodsSelectAddress;
  private View viewGotoKefuService;
  private View viewIvMineBuy;

  /**
   * Runs on the main thread, and every id below must exist under source, or the lookup throws
   * IllegalStateException naming the field from the quoted text.
   */
  @UiThread
  public tggLiveGoodsDetailsActivity_ViewBinding(final tggLiveGoodsDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The buy button's field and its tap come from the same lookup; castView throws if the view is
    // not a RoundGradientTextView2.
    view = Utils.findRequiredView(source, R.id.bt_goto_buy, "field 'bt_goto_buy' and method 'onViewClicked'");
    target.bt_goto_buy = Utils.castView(view, R.id.bt_goto_buy, "field 'bt_goto_buy'", RoundGradientTextView2.class);
    viewBtGotoBuy = view;
    // DebouncingOnClickListener hands the tap to doClick and ignores a fast repeat tap on this or
    // any other debounced view until the main thread has moved on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The sold-out view is separate from bt_goto_buy and is bound as a plain View with no listener
    // here.
    target.bt_goto_buy_sold_out = Utils.findRequiredView(source, R.id.bt_goto_buy_sold_out, "field 'bt_goto_buy_sold_out'");
    target.toolbar_open = Utils.findRequiredView(source, R.id.toolbar_open, "field 'toolbar_open'");
    target.toolbar_close = Utils.findRequiredView(source, R.id.toolbar_close, "field 'toolbar_close'");
    // The spec panel's root is itself tappable; its taps reach onViewClicked like every other
    // bound tap, and the activity tells them apart by the view passed in.
    view = Utils.findRequiredView(source, R.id.layout_goods_model_part, "field 'layout_goods_model_part' and method 'onViewClicked'");
    target.layout_goods_model_part = view;
    viewLayoutGoodsModelPart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three are bound as typed fields only; findRequiredViewAsType does the lookup and the
    // cast in one call.
    target.layout_empty_spec = Utils.findRequiredViewAsType(source, R.id.layout_empty_spec, "field 'layout_empty_spec'", LinearLayout.class);
    target.ll_commodity_details_pics_view = Utils.findRequiredViewAsType(source, R.id.ll_commodity_details_pics_view, "field 'll_commodity_details_pics_view'", LinearLayout.class);
    target.pics_recyclerView = Utils.findRequiredViewAsType(source, R.id.pics_recyclerView, "field 'pics_recyclerView'", RecyclerView.class);
    // The address text is both a TextView field and a tap target.
    view = Utils.findRequiredView(source, R.id.goods_select_address, "field 'goods_select_address' and method 'onViewClicked'");
    target.goods_select_address = Utils.castView(view, R.id.goods_select_address, "field 'goods_select_address'", TextView.class);
    viewGoodsSelectAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.goods_pic = Utils.findRequiredViewAsType(source, R.id.goods_pic, "field 'goods_pic'", ImageView.class);
    target.goods_price = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'goods_price'", TextView.class);
    target.goods_stock = Utils.findRequiredViewAsType(source, R.id.goods_stock, "field 'goods_stock'", TextView.class);
    target.goods_model_has_choose_des = Utils.findRequiredViewAsType(source, R.id.goods_model_has_choose_des, "field 'goods_model_has_choose_des'", TextView.class);
    // The spec chooser follows the same pattern: a TextView field plus a tap.
    view = Utils.findRequiredView(source, R.id.goods_select_spec, "field 'goods_select_spec' and method 'onViewClicked'");
    target.goods_select_spec = Utils.castView(view, R.id.goods_select_spec, "field 'goods_select_spec'", TextView.class);
    viewGoodsSelectSpec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layout_goods_select_spec = Utils.findRequiredView(source, R.id.layout_goods_select_spec, "field 'layout_goods_select_spec'");
    // tggNumAddViw is this app's own view type; the cast fails if the layout holds a different
    // view under num_add_view.
    target.num_add_view = Utils.findRequiredViewAsType(source, R.id.num_add_view, "field 'num_add_view'", tggNumAddViw.class);
    // Held as a plain View, so any view type under this id passes.
    view = Utils.findRequiredView(source, R.id.bt_goods_model_sure, "field 'bt_goods_model_sure' and method 'onViewClicked'");
    target.bt_goods_model_sure = view;
    viewBtGoodsModelSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here to flTopPic, the views are bound as fields only, and none of them is tappable.
    target.live_goods_has_out = Utils.findRequiredView(source, R.id.live_goods_has_out, "field 'live_goods_has_out'");
    target.app_bar_layout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'app_bar_layout'", AppBarLayout.class);
    target.commodityDetailsName = Utils.findRequiredViewAsType(source, R.id.commodity_details_name, "field 'commodityDetailsName'", TextView.class);
    target.commodityDetailsQuanhouPrice = Utils.findRequiredViewAsType(source, R.id.commodity_details_quanhou_price, "field 'commodityDetailsQuanhouPrice'", TextView.class);
    target.commodityDetailsOriginalPrice = Utils.findRequiredViewAsType(source, R.id.commodity_details_original_price, "field 'commodityDetailsOriginalPrice'", TextView.class);
    target.commodityDetailsSellNum = Utils.findRequiredViewAsType(source, R.id.commodity_details_sell_num, "field 'commodityDetailsSellNum'", TextView.class);
    target.commodity_details_price_des = Utils.findRequiredViewAsType(source, R.id.commodity_details_price_des, "field 'commodity_details_price_des'", TextView.class);
    target.ll_introduce_layout = Utils.findRequiredViewAsType(source, R.id.ll_introduce_layout, "field 'll_introduce_layout'", LinearLayout.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tvIntroduce, "field 'tvIntroduce'", TextView.class);
    target.llController = Utils.findRequiredViewAsType(source, R.id.llController, "field 'llController'", LinearLayout.class);
    target.tvControllerVideo = Utils.findRequiredViewAsType(source, R.id.tvControllerVideo, "field 'tvControllerVideo'", TextView.class);
    target.tvControllerPic = Utils.findRequiredViewAsType(source, R.id.tvControllerPic, "field 'tvControllerPic'", TextView.class);
    target.myAdsVp = Utils.findRequiredViewAsType(source, R.id.myAdsVp, "field 'myAdsVp'", ShipVideoImageViewPager.class);
    target.flTopPic = Utils.findRequiredViewAsType(source, R.id.flTopPic, "field 'flTopPic'", FrameLayout.class);
    // From here on, six views are bound only for their taps and are kept just in this class's
    // fields.
    view = Utils.findRequiredView(source, R.id.bt_model_part_close, "method 'onViewClicked'");
    viewBtModelPartClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goto_goods_add_to_cart, "method 'onViewClicked'");
    viewGotoGoodsAddToCart = view;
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
    view = Utils.findRequiredView(source, R.id.toolbar_close_back, "method 'onViewClicked'");
    viewToolbarCloseBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goto_kefu_service, "method 'onViewClicked'");
    viewGotoKefuService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last tap target; the order of these lookups has no effect, since each one only
    // reads source.
    view = Utils.findRequiredView(source, R.id.iv_mine_buy, "method 'onViewClicked'");
    viewIvMineBuy = view;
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
    // Copies target and then clears it first, so the guard below throws on any repeated call.
    tggLiveGoodsDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared; an activity that touches them after unbind
    // gets a NullPointerException.
    target.bt_goto_buy = null;
    target.bt_goto_buy_sold_out = null;
    target.toolbar_open = null;
    target.toolbar_close = null;
    target.layout_goods_model_part = null;
    target.layout_empty_spec = null;
    target.ll_commodity_details_pics_view = null;
    target.pics_recyclerView = null;
    target.goods_select_address = null;
    target.goods_pic = null;
    target.goods_price = null;
    target.goods_stock = null;
    target.goods_model_has_choose_des = null;
    target.goods_select_spec = null;
    target.layout_goods_select_spec = null;
    target.num_add_view = null;
    target.bt_goods_model_sure = null;
    target.live_goods_has_out = null;
    target.app_bar_layout = null;
    target.commodityDetailsName = null;
    target.commodityDetailsQuanhouPrice = null;
    target.commodityDetailsOriginalPrice = null;
    target.commodityDetailsSellNum = null;
    target.commodity_details_price_des = null;
    target.ll_introduce_layout = null;
    target.tvIntroduce = null;
    target.llController = null;
    target.tvControllerVideo = null;
    target.tvControllerPic = null;
    target.myAdsVp = null;
    target.flTopPic = null;

    // Listeners are removed in a different order from binding, which has no effect because each
    // pair touches only its own view; each listener holds the activity, so removing it drops that
    // reference from the view.
    viewBtModelPartClose.setOnClickListener(null);
    viewBtModelPartClose = null;
    viewBtGotoBuy.setOnClickListener(null);
    viewBtGotoBuy = null;
    viewGoodsSelectSpec.setOnClickListener(null);
    viewGoodsSelectSpec = null;
    viewGotoGoodsAddToCart.setOnClickListener(null);
    viewGotoGoodsAddToCart = null;
    viewBtGoodsModelSure.setOnClickListener(null);
    viewBtGoodsModelSure = null;
    viewToolbarOpenBack.setOnClickListener(null);
    viewToolbarOpenBack = null;
    viewToolbarCloseBack.setOnClickListener(null);
    viewToolbarCloseBack = null;
    viewLayoutGoodsModelPart.setOnClickListener(null);
    viewLayoutGoodsModelPart = null;
    viewGoodsSelectAddress.setOnClickListener(null);
    viewGoodsSelectAddress = null;
    viewGotoKefuService.setOnClickListener(null);
    viewGotoKefuService = null;
    viewIvMineBuy.setOnClickListener(null);
    // Every field of this class is now null, so the binding keeps no view reachable.
    viewIvMineBuy = null;
  }
}
