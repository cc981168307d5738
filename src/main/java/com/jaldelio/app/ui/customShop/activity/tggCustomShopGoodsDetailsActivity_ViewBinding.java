/*
 * Binds the custom-shop goods details activity's views by id: buttons, price and brokerage rows,
 * coupon and spec panels, store card, score views, picture pager and web view. Twenty views get a
 * DebouncingOnClickListener that forwards to the activity's one onViewClicked. Each of them is
 * also kept in a private field so that unbind can detach it after clearing the activity's fields.
 * The constructor runs on the main thread. unbind may be called only once; a second call throws.
 */
package com.jaldelio.app.ui.customShop.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.commonlib.widget.RoundGradientLinearLayout2;
import com.commonlib.widget.ShipVideoImageViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.jaldelio.app.R;
import com.jaldelio.app.ui.webview.widget.tggCommWebView;
import com.jaldelio.app.widget.tggNumAddViw;
import com.jaldelio.app.widget.tggShopScoreTextView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class tggCustomShopGoodsDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means the binding has already been
     * released.
     */
    private tggCustomShopGoodsDetailsActivity target;

    /**
     * The twenty View fields from here hold each view that got a click listener, so unbind can
     * detach them. Three of them, toolbar_open_back, toolbar_close_back and bt_model_part_close,
     * have no activity field, so these fields are their only handle.
     */
    private View viewGoBackTop;
    private View viewToolbarOpenBack;
    private View viewToolbarCloseBack;
    private View viewCommodityDetailsGotoStore;
    private View viewBtModelPartClose;
    private View viewIvMineBuy;
    private View viewIvMineShop;
    private View viewLayoutBuyBrokerage;
    private View viewLayoutShareBrokerage;
    private View viewUpgradeTvBuy;
    private View viewLayoutGoodsGetCoupon;
    private View viewGoodsSelectAddress;
    private View viewGoodsSelectSpec;
    private View viewBtGoodsModelSure;
    private View viewLayoutGoodsModelPart;
    private View viewGotoGoodsAddToCart;
    private View viewGotoKefuService;
    private View viewGotoKefuService2;
    private View viewGotoGoodsPutaway;
    private View viewGotoGoodsSoldOut;

    /**
     * target is final because every listener below captures it. The listeners call it directly, so
     * clearing this.target alone would not stop them.
     */
    @UiThread
    public tggCustomShopGoodsDetailsActivity_ViewBinding(final tggCustomShopGoodsDetailsActivity target, View source) {
        this.target = target;

        // view is reused for each clickable lookup. It holds the raw found view, which goes into
        // the private field and gets the listener, while castView supplies the typed value for the
        // activity's field.
        View view;
        // If this id is missing, the lookup throws IllegalStateException with this description,
        // and nothing after this line is bound.
        view = Utils.findRequiredView(source, R.id.commodity_details_goto_store, "field 'commodity_details_goto_store' and method 'onViewClicked'");
        target.commodity_details_goto_store = Utils.castView(view, R.id.commodity_details_goto_store, "field 'commodity_details_goto_store'", TextView.class);
        viewCommodityDetailsGotoStore = view;
        // Example of the shared debounce: tapping iv_mine_buy and then go_back_top before the
        // first click's posted re-enable has run calls onViewClicked only for the first tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Like every clickable view here, this button reaches the same onViewClicked, which gets
        // the clicked view and can tell the buttons apart by its id.
        view = Utils.findRequiredView(source, R.id.goto_goods_add_to_cart, "field 'goto_goods_add_to_cart' and method 'onViewClicked'");
        // goto_goods_add_to_cart is a plain View, so it is stored as found, with no cast.
        target.goto_goods_add_to_cart = view;
        viewGotoGoodsAddToCart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // goto_goods_add_to_cart2 gets only its field; unlike goto_goods_add_to_cart, no click
        // listener is set on it here.
        target.goto_goods_add_to_cart2 = Utils.findRequiredView(source, R.id.goto_goods_add_to_cart2, "field 'goto_goods_add_to_cart2'");
        view = Utils.findRequiredView(source, R.id.goto_goods_putaway, "field 'goto_goods_putaway' and method 'onViewClicked'");
        target.goto_goods_putaway = view;
        viewGotoGoodsPutaway = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.goto_goods_soldOut, "field 'goto_goods_soldOut' and method 'onViewClicked'");
        target.goto_goods_soldOut = view;
        viewGotoGoodsSoldOut = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The field name gotoKefuService differs from the id goto_kefu_service. The description
        // names the field, so error text points at the Java field, not the layout id.
        view = Utils.findRequiredView(source, R.id.goto_kefu_service, "field 'gotoKefuService' and method 'onViewClicked'");
        target.gotoKefuService = Utils.castView(view, R.id.goto_kefu_service, "field 'gotoKefuService'", TextView.class);
        viewGotoKefuService = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // gotoKefuService2 binds the same way as gotoKefuService; both are typed TextView and both
        // forward to onViewClicked.
        view = Utils.findRequiredView(source, R.id.goto_kefu_service2, "field 'gotoKefuService2' and method 'onViewClicked'");
        target.gotoKefuService2 = Utils.castView(view, R.id.goto_kefu_service2, "field 'gotoKefuService2'", TextView.class);
        viewGotoKefuService2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // iv_mine_buy and iv_mine_shop are plain Views, so the layout may use any view class for
        // them without breaking this binding.
        view = Utils.findRequiredView(source, R.id.iv_mine_buy, "field 'iv_mine_buy' and method 'onViewClicked'");
        target.iv_mine_buy = view;
        viewIvMineBuy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_mine_shop, "field 'iv_mine_shop' and method 'onViewClicked'");
        target.iv_mine_shop = view;
        viewIvMineShop = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // toolbar_open and toolbar_close are field-only. Their back buttons, toolbar_open_back and
        // toolbar_close_back, are bound at the end for clicks, without fields.
        target.toolbar_open = Utils.findRequiredView(source, R.id.toolbar_open, "field 'toolbar_open'");
        target.toolbar_close = Utils.findRequiredView(source, R.id.toolbar_close, "field 'toolbar_close'");
        // The binding order only decides which missing id is reported first; any missing id stops
        // the whole constructor.
        view = Utils.findRequiredView(source, R.id.go_back_top, "field 'go_back_top' and method 'onViewClicked'");
        target.go_back_top = view;
        viewGoBackTop = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // From here, many display views are bound with a type and no listener. Each must exist in
        // the layout with the stated class, or binding stops with an exception.
        target.nested_scroll_view = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nested_scroll_view'", NestedScrollView.class);
        target.commodity_details_price_des = Utils.findRequiredViewAsType(source, R.id.commodity_details_price_des, "field 'commodity_details_price_des'", TextView.class);
        target.commodity_details_price_des2 = Utils.findRequiredViewAsType(source, R.id.commodity_details_price_des2, "field 'commodity_details_price_des2'", TextView.class);
        // layout_buy_brokerage is cast to RoundGradientLinearLayout2, while layout_share_brokerage
        // below stays a plain View; both forward clicks.
        view = Utils.findRequiredView(source, R.id.layout_buy_brokerage, "field 'layout_buy_brokerage' and method 'onViewClicked'");
        target.layout_buy_brokerage = Utils.castView(view, R.id.layout_buy_brokerage, "field 'layout_buy_brokerage'", RoundGradientLinearLayout2.class);
        viewLayoutBuyBrokerage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_share_brokerage, "field 'layout_share_brokerage' and method 'onViewClicked'");
        target.layout_share_brokerage = view;
        viewLayoutShareBrokerage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // ic_goods_upgrade_flag and the three layout_goods_coupon views are field-only; in that
        // group, only layout_goods_get_coupon takes clicks.
        target.ic_goods_upgrade_flag = Utils.findRequiredView(source, R.id.ic_goods_upgrade_flag, "field 'ic_goods_upgrade_flag'");
        view = Utils.findRequiredView(source, R.id.layout_goods_get_coupon, "field 'layout_goods_get_coupon' and method 'onViewClicked'");
        target.layout_goods_get_coupon = view;
        viewLayoutGoodsGetCoupon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.layout_goods_coupon_1 = Utils.findRequiredView(source, R.id.layout_goods_coupon_1, "field 'layout_goods_coupon_1'");
        target.layout_goods_coupon_2 = Utils.findRequiredView(source, R.id.layout_goods_coupon_2, "field 'layout_goods_coupon_2'");
        target.layout_goods_coupon_3 = Utils.findRequiredView(source, R.id.layout_goods_coupon_3, "field 'layout_goods_coupon_3'");
        // layout_goods_select_spec is field-only, yet the goods_select_spec text view bound
        // further down does take clicks.
        target.layout_goods_select_spec = Utils.findRequiredView(source, R.id.layout_goods_select_spec, "field 'layout_goods_select_spec'");
        // layout_goods_model_part takes clicks itself, besides bt_goods_model_sure and
        // bt_model_part_close, which are bound later.
        view = Utils.findRequiredView(source, R.id.layout_goods_model_part, "field 'layout_goods_model_part' and method 'onViewClicked'");
        target.layout_goods_model_part = view;
        viewLayoutGoodsModelPart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.layout_empty_spec = Utils.findRequiredViewAsType(source, R.id.layout_empty_spec, "field 'layout_empty_spec'", LinearLayout.class);
        // The three bottom bar views and live_goods_has_out are plain Views with no listener.
        target.layout_goods_details_bottom = Utils.findRequiredView(source, R.id.layout_goods_details_bottom, "field 'layout_goods_details_bottom'");
        target.layout_goods_details_bottom_sold_out = Utils.findRequiredView(source, R.id.layout_goods_details_bottom_sold_out, "field 'layout_goods_details_bottom_sold_out'");
        target.layout_goods_details_bottom_upgrade = Utils.findRequiredView(source, R.id.layout_goods_details_bottom_upgrade, "field 'layout_goods_details_bottom_upgrade'");
        target.live_goods_has_out = Utils.findRequiredView(source, R.id.live_goods_has_out, "field 'live_goods_has_out'");
        // upgrade_tv_buy takes clicks, but upgrade_tv_buy_sold_out, bound next, does not.
        view = Utils.findRequiredView(source, R.id.upgrade_tv_buy, "field 'upgrade_tv_buy' and method 'onViewClicked'");
        target.upgrade_tv_buy = view;
        viewUpgradeTvBuy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.upgrade_tv_buy_sold_out = Utils.findRequiredView(source, R.id.upgrade_tv_buy_sold_out, "field 'upgrade_tv_buy_sold_out'");
        view = Utils.findRequiredView(source, R.id.bt_goods_model_sure, "field 'bt_goods_model_sure' and method 'onViewClicked'");
        target.bt_goods_model_sure = view;
        viewBtGoodsModelSure = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The store card's container, photo, name, type and goods list take no clicks here; the
        // store button commodity_details_goto_store, bound first, does.
        target.layout_store_view = Utils.findRequiredViewAsType(source, R.id.layout_store_view, "field 'layout_store_view'", LinearLayout.class);
        target.store_photo = Utils.findRequiredViewAsType(source, R.id.store_photo, "field 'store_photo'", ImageView.class);
        target.store_name = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'store_name'", TextView.class);
        target.store_type = Utils.findRequiredViewAsType(source, R.id.store_type, "field 'store_type'", TextView.class);
        target.custom_store_goods_recyclerView = Utils.findRequiredViewAsType(source, R.id.custom_store_goods_recyclerView, "field 'custom_store_goods_recyclerView'", RecyclerView.class);
        target.ll_shop_evaluate = Utils.findRequiredViewAsType(source, R.id.ll_shop_evaluate, "field 'll_shop_evaluate'", LinearLayout.class);
        // shop_evaluate_1 to 3 and tv_shop_evaluate_1 to 3 must be tggShopScoreTextView, and the
        // description rows between them plain TextViews. A wrong class makes the lookup throw with
        // the field name.
        target.shop_evaluate_1 = Utils.findRequiredViewAsType(source, R.id.shop_evaluate_1, "field 'shop_evaluate_1'", tggShopScoreTextView.class);
        target.shop_evaluate_2 = Utils.findRequiredViewAsType(source, R.id.shop_evaluate_2, "field 'shop_evaluate_2'", tggShopScoreTextView.class);
        target.shop_evaluate_3 = Utils.findRequiredViewAsType(source, R.id.shop_evaluate_3, "field 'shop_evaluate_3'", tggShopScoreTextView.class);
        target.shop_evaluate_des1 = Utils.findRequiredViewAsType(source, R.id.shop_evaluate_des1, "field 'shop_evaluate_des1'", TextView.class);
        target.shop_evaluate_des2 = Utils.findRequiredViewAsType(source, R.id.shop_evaluate_des2, "field 'shop_evaluate_des2'", TextView.class);
        target.shop_evaluate_des3 = Utils.findRequiredViewAsType(source, R.id.shop_evaluate_des3, "field 'shop_evaluate_des3'", TextView.class);
        target.tv_shop_evaluate_1 = Utils.findRequiredViewAsType(source, R.id.tv_shop_evaluate_1, "field 'tv_shop_evaluate_1'", tggShopScoreTextView.class);
        target.tv_shop_evaluate_2 = Utils.findRequiredViewAsType(source, R.id.tv_shop_evaluate_2, "field 'tv_shop_evaluate_2'", tggShopScoreTextView.class);
        target.tv_shop_evaluate_3 = Utils.findRequiredViewAsType(source, R.id.tv_shop_evaluate_3, "field 'tv_shop_evaluate_3'", tggShopScoreTextView.class);
        // myAdsVp must be a ShipVideoImageViewPager; tvControllerVideo and tvControllerPic are
        // bound without listeners.
        target.myAdsVp = Utils.findRequiredViewAsType(source, R.id.myAdsVp, "field 'myAdsVp'", ShipVideoImageViewPager.class);
        target.tvControllerVideo = Utils.findRequiredViewAsType(source, R.id.tv_controller_video, "field 'tvControllerVideo'", TextView.class);
        target.tvControllerPic = Utils.findRequiredViewAsType(source, R.id.tv_controller_pic, "field 'tvControllerPic'", TextView.class);
        target.llController = Utils.findRequiredViewAsType(source, R.id.llController, "field 'llController'", LinearLayout.class);
        target.tv_buy_brokerage = Utils.findRequiredViewAsType(source, R.id.tv_buy_brokerage, "field 'tv_buy_brokerage'", TextView.class);
        target.tv_buy_des = Utils.findRequiredViewAsType(source, R.id.tv_buy_des, "field 'tv_buy_des'", TextView.class);
        target.tv_share_brokerage = Utils.findRequiredViewAsType(source, R.id.tv_share_brokerage, "field 'tv_share_brokerage'", TextView.class);
        target.tv_share_des = Utils.findRequiredViewAsType(source, R.id.tv_share_des, "field 'tv_share_des'", TextView.class);
        // These fields use camelCase while their ids use underscores, for example
        // commodity_details_quanhou_price into commodityDetailsQuanhouPrice. Renaming a field
        // means changing its description too, or error text names the old field.
        target.commodityDetailsName = Utils.findRequiredViewAsType(source, R.id.commodity_details_name, "field 'commodityDetailsName'", TextView.class);
        target.commodityDetailsQuanhouPrice = Utils.findRequiredViewAsType(source, R.id.commodity_details_quanhou_price, "field 'commodityDetailsQuanhouPrice'", TextView.class);
        target.commodityDetailsOriginalPrice = Utils.findRequiredViewAsType(source, R.id.commodity_details_original_price, "field 'commodityDetailsOriginalPrice'", TextView.class);
        target.ll_introduce_layout = Utils.findRequiredViewAsType(source, R.id.ll_introduce_layout, "field 'll_introduce_layout'", LinearLayout.class);
        target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tvIntroduce, "field 'tvIntroduce'", TextView.class);
        target.commodityDetailsSellNum = Utils.findRequiredViewAsType(source, R.id.commodity_details_sellnum, "field 'commodityDetailsSellNum'", TextView.class);
        target.ll_commodity_details_pics_view = Utils.findRequiredViewAsType(source, R.id.ll_commodity_details_pics_view, "field 'll_commodity_details_pics_view'", LinearLayout.class);
        target.pics_recyclerView = Utils.findRequiredViewAsType(source, R.id.pics_recyclerView, "field 'pics_recyclerView'", RecyclerView.class);
        // webView is a tggCommWebView; unbind only nulls this field and does nothing else to the
        // web view.
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", tggCommWebView.class);
        target.goods_pic = Utils.findRequiredViewAsType(source, R.id.goods_pic, "field 'goods_pic'", ImageView.class);
        target.commodity_grade_discounts = Utils.findRequiredViewAsType(source, R.id.commodity_grade_discounts, "field 'commodity_grade_discounts'", TextView.class);
        target.commodity_details_score = Utils.findRequiredViewAsType(source, R.id.commodity_details_score, "field 'commodity_details_score'", TextView.class);
        target.goods_price = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'goods_price'", TextView.class);
        target.goods_stock = Utils.findRequiredViewAsType(source, R.id.goods_stock, "field 'goods_stock'", TextView.class);
        // num_add_view, spec_title1 and 2 and flowLayout1 and 2 are typed lookups; this binding
        // sets no listener on any of them.
        target.num_add_view = Utils.findRequiredViewAsType(source, R.id.num_add_view, "field 'num_add_view'", tggNumAddViw.class);
        target.spec_title1 = Utils.findRequiredViewAsType(source, R.id.spec_title1, "field 'spec_title1'", TextView.class);
        target.spec_title2 = Utils.findRequiredViewAsType(source, R.id.spec_title2, "field 'spec_title2'", TextView.class);
        target.goods_model_has_choose_des = Utils.findRequiredViewAsType(source, R.id.goods_model_has_choose_des, "field 'goods_model_has_choose_des'", TextView.class);
        target.flowLayout1 = Utils.findRequiredViewAsType(source, R.id.flowLayout1, "field 'flowLayout1'", TagFlowLayout.class);
        target.flowLayout2 = Utils.findRequiredViewAsType(source, R.id.flowLayout2, "field 'flowLayout2'", TagFlowLayout.class);
        target.goods_coupon_1 = Utils.findRequiredViewAsType(source, R.id.goods_coupon_1, "field 'goods_coupon_1'", TextView.class);
        target.goods_coupon_2 = Utils.findRequiredViewAsType(source, R.id.goods_coupon_2, "field 'goods_coupon_2'", TextView.class);
        target.goods_coupon_3 = Utils.findRequiredViewAsType(source, R.id.goods_coupon_3, "field 'goods_coupon_3'", TextView.class);
        // goods_select_address and goods_select_spec are TextViews that take clicks. The castView
        // result and the raw view are the same object, kept twice: once in the typed field and
        // once for the listener.
        view = Utils.findRequiredView(source, R.id.goods_select_address, "field 'goods_select_address' and method 'onViewClicked'");
        target.goods_select_address = Utils.castView(view, R.id.goods_select_address, "field 'goods_select_address'", TextView.class);
        viewGoodsSelectAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.goods_select_spec, "field 'goods_select_spec' and method 'onViewClicked'");
        target.goods_select_spec = Utils.castView(view, R.id.goods_select_spec, "field 'goods_select_spec'", TextView.class);
        viewGoodsSelectSpec = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tv_coupon_num, flTopPic and app_bar_layout close the typed lookups; flTopPic must be a
        // FrameLayout and app_bar_layout a Material AppBarLayout.
        target.tv_coupon_num = Utils.findRequiredViewAsType(source, R.id.tv_coupon_num, "field 'tv_coupon_num'", TextView.class);
        target.flTopPic = Utils.findRequiredViewAsType(source, R.id.flTopPic, "field 'flTopPic'", FrameLayout.class);
        target.app_bar_layout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'app_bar_layout'", AppBarLayout.class);
        // These last three clickable views have no activity field. The description names only the
        // method, and the private field alone holds each view for unbind.
        view = Utils.findRequiredView(source, R.id.toolbar_open_back, "method 'onViewClicked'");
        viewToolbarOpenBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.toolbar_close_back, "method 'onViewClicked'");
        viewToolbarCloseBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // bt_model_part_close is the last lookup; if it fails, every other field is already set,
        // but the constructor still throws.
        view = Utils.findRequiredView(source, R.id.bt_model_part_close, "method 'onViewClicked'");
        viewBtModelPartClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        tggCustomShopGoodsDetailsActivity target = this.target;
        // Throws on a second call, because the first call cleared target; a double release is
        // caught here before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field drops the activity's references to its views. Any code that
        // runs after unbind gets null, not a stale view, so it must check for null.
        target.commodity_details_goto_store = null;
        target.goto_goods_add_to_cart = null;
        target.goto_goods_add_to_cart2 = null;
        target.goto_goods_putaway = null;
        target.goto_goods_soldOut = null;
        target.gotoKefuService = null;
        target.gotoKefuService2 = null;
        target.iv_mine_buy = null;
        target.iv_mine_shop = null;
        target.toolbar_open = null;
        target.toolbar_close = null;
        target.go_back_top = null;
        target.nested_scroll_view = null;
        target.commodity_details_price_des = null;
        target.commodity_details_price_des2 = null;
        target.layout_buy_brokerage = null;
        target.layout_share_brokerage = null;
        target.ic_goods_upgrade_flag = null;
        target.layout_goods_get_coupon = null;
        target.layout_goods_coupon_1 = null;
        target.layout_goods_coupon_2 = null;
        target.layout_goods_coupon_3 = null;
        target.layout_goods_select_spec = null;
        target.layout_goods_model_part = null;
        target.layout_empty_spec = null;
        target.layout_goods_details_bottom = null;
        target.layout_goods_details_bottom_sold_out = null;
        target.layout_goods_details_bottom_upgrade = null;
        target.live_goods_has_out = null;
        target.upgrade_tv_buy = null;
        target.upgrade_tv_buy_sold_out = null;
        target.bt_goods_model_sure = null;
        target.layout_store_view = null;
        target.store_photo = null;
        target.store_name = null;
        target.store_type = null;
        target.custom_store_goods_recyclerView = null;
        target.ll_shop_evaluate = null;
        target.shop_evaluate_1 = null;
        target.shop_evaluate_2 = null;
        target.shop_evaluate_3 = null;
        target.shop_evaluate_des1 = null;
        target.shop_evaluate_des2 = null;
        target.shop_evaluate_des3 = null;
        target.tv_shop_evaluate_1 = null;
        target.tv_shop_evaluate_2 = null;
        target.tv_shop_evaluate_3 = null;
        target.myAdsVp = null;
        target.tvControllerVideo = null;
        target.tvControllerPic = null;
        target.llController = null;
        target.tv_buy_brokerage = null;
        target.tv_buy_des = null;
        target.tv_share_brokerage = null;
        target.tv_share_des = null;
        target.commodityDetailsName = null;
        target.commodityDetailsQuanhouPrice = null;
        target.commodityDetailsOriginalPrice = null;
        target.ll_introduce_layout = null;
        target.tvIntroduce = null;
        target.commodityDetailsSellNum = null;
        target.ll_commodity_details_pics_view = null;
        target.pics_recyclerView = null;
        target.webView = null;
        target.goods_pic = null;
        target.commodity_grade_discounts = null;
        target.commodity_details_score = null;
        target.goods_price = null;
        target.goods_stock = null;
        target.num_add_view = null;
        target.spec_title1 = null;
        target.spec_title2 = null;
        target.goods_model_has_choose_des = null;
        target.flowLayout1 = null;
        target.flowLayout2 = null;
        target.goods_coupon_1 = null;
        target.goods_coupon_2 = null;
        target.goods_coupon_3 = null;
        target.goods_select_address = null;
        target.goods_select_spec = null;
        target.tv_coupon_num = null;
        target.flTopPic = null;
        target.app_bar_layout = null;

        // Listeners are detached in a different order than they were bound; this does not matter,
        // because each step touches only one view. None of these fields can be null here: the
        // constructor either set all twenty or threw, leaving no binding to unbind.
        viewGoBackTop.setOnClickListener(null);
        viewGoBackTop = null;
        // Detaching matters most for the three views that have no activity field. Their listeners
        // capture the activity and could otherwise still call onViewClicked on it after unbind.
        viewToolbarOpenBack.setOnClickListener(null);
        viewToolbarOpenBack = null;
        viewToolbarCloseBack.setOnClickListener(null);
        viewToolbarCloseBack = null;
        viewCommodityDetailsGotoStore.setOnClickListener(null);
        viewCommodityDetailsGotoStore = null;
        viewBtModelPartClose.setOnClickListener(null);
        viewBtModelPartClose = null;
        viewIvMineBuy.setOnClickListener(null);
        viewIvMineBuy = null;
        viewIvMineShop.setOnClickListener(null);
        viewIvMineShop = null;
        viewLayoutBuyBrokerage.setOnClickListener(null);
        viewLayoutBuyBrokerage = null;
        viewLayoutShareBrokerage.setOnClickListener(null);
        viewLayoutShareBrokerage = null;
        viewUpgradeTvBuy.setOnClickListener(null);
        viewUpgradeTvBuy = null;
        viewLayoutGoodsGetCoupon.setOnClickListener(null);
        viewLayoutGoodsGetCoupon = null;
        viewGoodsSelectAddress.setOnClickListener(null);
        viewGoodsSelectAddress = null;
        viewGoodsSelectSpec.setOnClickListener(null);
        viewGoodsSelectSpec = null;
        viewBtGoodsModelSure.setOnClickListener(null);
        viewBtGoodsModelSure = null;
        viewLayoutGoodsModelPart.setOnClickListener(null);
        viewLayoutGoodsModelPart = null;
        // Nulling each private field after detaching its listener lets this binding object drop
        // its own view references too.
        viewGotoGoodsAddToCart.setOnClickListener(null);
        viewGotoGoodsAddToCart = null;
        viewGotoKefuService.setOnClickListener(null);
        viewGotoKefuService = null;
        viewGotoKefuService2.setOnClickListener(null);
        viewGotoKefuService2 = null;
        viewGotoGoodsPutaway.setOnClickListener(null);
        viewGotoGoodsPutaway = null;
        viewGotoGoodsSoldOut.setOnClickListener(null);
        viewGotoGoodsSoldOut = null;
    }
}
