/*
 * Shows one custom-shop product and lets the user buy it, add it to the cart, share it, or put it
 * on and take it off their boutique shelf. initData reads intent extras, may pre-fill the page
 * from a passed shop item, then starts loadGoodsDetails and loadCustomStoreConfig. Their callbacks
 * share fields such as activityBean, boutiqueEnabled, boutiqueShow and the spec tables. The
 * details callback builds attributeList, attributeGroups and skuMap, and initSpecViews binds them
 * to two tag flow layouts, whose selections getSelectedSpec turns back into a SKU. Clicks pass
 * through onViewClicked, mostly behind a login check, and event bus messages update the address or
 * reload after login changes until onDestroy unregisters.
 */
package com.jaldelio.app.ui.customShop.activity;

import android.graphics.Paint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.commonlib.act.tggBaseCustomShopGoodsDetailsActivity;
import com.commonlib.entity.BaseEntity;
import com.commonlib.entity.SkuInfosBean;
import com.commonlib.entity.eventbus.tggEventBusBean;
import com.commonlib.entity.tggCustomCouponListEntity;
import com.commonlib.entity.tggVideoInfoBean;
import com.commonlib.image.ImageLoader;
import com.commonlib.manager.UserManager;
import com.commonlib.manager.tggDialogManager;
import com.commonlib.manager.tggEventBusManager;
import com.commonlib.manager.tggShareMedia;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.util.ClipBoardUtil;
import com.commonlib.util.CommonUtils;
import com.commonlib.util.DataCacheUtils;
import com.commonlib.util.LoginCheckUtil;
import com.commonlib.util.ScreenUtils;
import com.commonlib.util.String2SpannableStringUtil;
import com.commonlib.util.StringUtils;
import com.commonlib.util.ToastUtils;
import com.commonlib.widget.RoundGradientLinearLayout2;
import com.commonlib.widget.ShipVideoImageViewPager;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.customShop.ActivityBean;
import com.jaldelio.app.entity.customShop.tggCustomShopStoreInfoEntity;
import com.jaldelio.app.entity.customShop.tggCustomStoreCfgEntity;
import com.jaldelio.app.entity.liveOrder.tggAddressListEntity;
import com.jaldelio.app.entity.liveOrder.tggAliGoodsDetailsEntity;
import com.jaldelio.app.entity.liveOrder.tggCommGoodsInfoBean;
import com.jaldelio.app.entity.tggCheckShopEntity;
import com.jaldelio.app.entity.tggMyShopItemEntity;
import com.jaldelio.app.manager.PageManager;
import com.jaldelio.app.manager.RequestManager;
import com.jaldelio.app.ui.customShop.adapter.tggCustomDetailsGoodsListAdapter;
import com.jaldelio.app.ui.customShop.utils.tggCustomGoodsShareUtils;
import com.jaldelio.app.ui.liveOrder.Utils.tggShoppingCartUtils;
import com.jaldelio.app.ui.webview.widget.tggCommWebView;
import com.jaldelio.app.util.tggShareVideoUtils;
import com.jaldelio.app.widget.tggNumAddViw;
import com.jaldelio.app.widget.tggShopScoreTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered with ARouter, so other screens open this page by path string and pass the extras read
 * in initData.
 */
@Route(path = "/android/CustomShopGoodsDetailsPage")
public class tggCustomShopGoodsDetailsActivity extends tggBaseCustomShopGoodsDetailsActivity {

    /**
     * Read from the "goods_id" extra in initData and sent with the details, price-adjust, coupon
     * and cart requests.
     */
    private String goodsId;
    /**
     * Read from the intent only for non-upgrade goods, so for upgrade goods it stays null; passed
     * to the cart, the order confirm data and the share path.
     */
    private String anchorId;
    /**
     * Set by showStoreInfo from the details response; showStoreInfo returns early for upgrade
     * goods, so there it stays null. The store button, the coupon request and the store goods
     * request read it.
     */
    private String shopId;

    /**
     * Set when an "address_choose_success" event arrives and copied into goodsInfo only when the
     * spec panel is confirmed.
     */
    String addressId;
    /**
     * Suffix appended to the stock and sold counts; assigned in showGoodsInfo before either text
     * is built.
     */
    private String unit;
    private String goodsTitle;
    private String goodsImg;
    /**
     * Taken from the activity price while a promotion is active, otherwise from the entity sale
     * price; the putaway dialog shows it.
     */
    private String salePrice;
    /**
     * Chosen the same way as salePrice; it drives the buy-button brokerage and is reused after a
     * take-down.
     */
    private String commission;
    /**
     * Both score fields come from the details entity and are copied into goodsInfo when the spec
     * panel is confirmed.
     */
    private String score;
    private String scoreMoney;

    /**
     * Set by getSelectedSpec from the matched SKU; if it is still empty when an activity order is
     * confirmed, the activity bean's id is used instead.
     */
    private String activityGoodsId;
    private String activityPromotion;

    /**
     * Only a non-empty value makes both service buttons visible; the chat page receives it when
     * either is tapped.
     */
    private String shopChatUrl;//客服链接

    @BindView(R.id.commodity_details_goto_store)
    TextView commodity_details_goto_store;
    @BindView(R.id.goto_goods_add_to_cart)
    View goto_goods_add_to_cart;
    @BindView(R.id.goto_goods_add_to_cart2)
    View goto_goods_add_to_cart2;
    @BindView(R.id.goto_goods_putaway)
    View goto_goods_putaway;
    @BindView(R.id.goto_goods_soldOut)
    View goto_goods_soldOut;
    @BindView(R.id.goto_kefu_service)
    TextView gotoKefuService;
    @BindView(R.id.goto_kefu_service2)
    TextView gotoKefuService2;
    @BindView(R.id.iv_mine_buy)
    View iv_mine_buy;
    @BindView(R.id.iv_mine_shop)
    View iv_mine_shop;
    @BindView(R.id.toolbar_open)
    View toolbar_open;
    @BindView(R.id.toolbar_close)
    View toolbar_close;
    @BindView(R.id.go_back_top)
    View go_back_top;
    @BindView(R.id.nested_scroll_view)
    NestedScrollView nested_scroll_view;

    @BindView(R.id.commodity_details_price_des)
    TextView commodity_details_price_des;
    @BindView(R.id.commodity_details_price_des2)
    TextView commodity_details_price_des2;
    @BindView(R.id.layout_buy_brokerage)
    RoundGradientLinearLayout2 layout_buy_brokerage;

    @BindView(R.id.layout_share_brokerage)
    View layout_share_brokerage;

    @BindView(R.id.ic_goods_upgrade_flag)
    View ic_goods_upgrade_flag;

    @BindView(R.id.layout_goods_get_coupon)
    View layout_goods_get_coupon;

    @BindView(R.id.layout_goods_coupon_1)
    View layout_goods_coupon_1;

    @BindView(R.id.layout_goods_coupon_2)
    View layout_goods_coupon_2;

    @BindView(R.id.layout_goods_coupon_3)
    View layout_goods_coupon_3;

    /**
     * Mode chosen by showSpecPanel: true sends the confirm button to the cart, false to order
     * confirmation.
     */
    boolean addToCart;

    /**
     * 1 marks upgrade goods. initData then hides the store, coupons, discounts and normal bottom
     * bar, and later code skips score, tags and store info for this value.
     */
    int upgradeGoods;
    /**
     * From the "from_type" extra; any non-zero value makes isFromShare true, which hides the
     * putaway and take-down buttons and changes sharing.
     */
    int fromType;
    /**
     * promotionType, promotionLevel and upgradeGoodsType come from extras and are forwarded only
     * on the non-activity order path.
     */
    int promotionType;
    int promotionLevel;
    int upgradeGoodsType;

    /**
     * Optional serialized preview read only for non-upgrade goods; when present it fills the page
     * before the network answers.
     */
    tggMyShopItemEntity shopItem;
    /**
     * Created in initData before the details request is sent, so the callback can set the picture
     * and title; the rest is filled at confirm time.
     */
    tggCommGoodsInfoBean goodsInfo;
    tggVideoInfoBean videoInfo;


    @BindView(R.id.layout_goods_select_spec)
    View layout_goods_select_spec;
    @BindView(R.id.layout_goods_model_part)
    View layout_goods_model_part;
    @BindView(R.id.layout_empty_spec)
    LinearLayout layout_empty_spec;

    @BindView(R.id.layout_goods_details_bottom)
    View layout_goods_details_bottom;

    @BindView(R.id.layout_goods_details_bottom_sold_out)
    View layout_goods_details_bottom_sold_out;

    @BindView(R.id.layout_goods_details_bottom_upgrade)
    View layout_goods_details_bottom_upgrade;

    /**
     * Only ever set to true in the shown code, by the config callback, when boutique_status is 2
     * and the user's agent level is non-zero.
     */
    boolean boutiqueEnabled = false;
    /**
     * Whether the goods is on the user's boutique shelf: set from boutique_is_show == 1 in the
     * details callback and from the flag sent in adjustPrice.
     */
    boolean boutiqueShow = false;
    /**
     * Upper price bound handed to the putaway dialog; 30 until the store config replaces it.
     */
    int boutiqueGoodsPriceMax = 30;

    /**
     * Banner image list; cleared and rebuilt each time the banner is set up.
     */
    ArrayList<String> picUrls = new ArrayList<>();


    @BindView(R.id.live_goods_has_out)
    View live_goods_has_out;
    @BindView(R.id.upgrade_tv_buy)
    View upgrade_tv_buy;
    @BindView(R.id.upgrade_tv_buy_sold_out)
    View upgrade_tv_buy_sold_out;
    @BindView(R.id.bt_goods_model_sure)
    View bt_goods_model_sure;


    /**
     * Set to true by initSpecViews when the goods has no attribute names; lets the confirm button
     * go ahead with an empty spec id.
     */
    private boolean noSpecs = false;
    /**
     * Kept in step by the number view listener set in showSpecPanel; the panel's close button
     * resets it to 1.
     */
    private int quantity = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.tggactivity_custom_shop_goods_details;
    }


    /**
     * ButterKnife routes every listed view id to this one handler, which dispatches on the id of
     * the tapped view.
     */
    @OnClick({
            R.id.go_back_top,
            R.id.toolbar_open_back, R.id.toolbar_close_back, R.id.commodity_details_goto_store,
            R.id.bt_model_part_close, R.id.iv_mine_buy, R.id.iv_mine_shop,
            R.id.layout_buy_brokerage, R.id.layout_share_brokerage,
            R.id.upgrade_tv_buy,
            R.id.layout_goods_get_coupon,

            //区域选择
            R.id.goods_select_address, R.id.goods_select_spec, R.id.bt_goods_model_sure,
            R.id.layout_goods_model_part,

            R.id.goto_goods_add_to_cart, R.id.goto_kefu_service, R.id.goto_kefu_service2,

            R.id.goto_goods_putaway, R.id.goto_goods_soldOut
    })
    public void onViewClicked(View view) {

        switch (view.getId()) {
            // Expands the app bar and scrolls the content to the top; the offset listener in
            // initData decides whether the button shows again afterwards.
            case R.id.go_back_top:
                app_bar_layout.setExpanded(true);
                nested_scroll_view.smoothScrollTo(0, 0);
                go_back_top.setVisibility(View.GONE);
                break;

            case R.id.toolbar_open_back:
            case R.id.toolbar_close_back:
                finish();
                break;
            case R.id.commodity_details_goto_store:
                PageManager.openCustomShopStore(mContext, shopId);
                break;
            // getSelectedSpec also updates the shown price, the stock and activityGoodsId as side
            // effects, so it must run before goodsInfo is filled and the order opened.
            case R.id.bt_goods_model_sure:

                String specId = getSelectedSpec();
                // A goods with attributes but no complete match in skuMap gives an empty id, so
                // the toast shows and the panel stays open; goods without specs skip this check.
                if (TextUtils.isEmpty(specId) && !noSpecs) {
                    ToastUtils.show(mContext, "请选择商品属性");
                    return;
                }
                layout_goods_model_part.setVisibility(View.GONE);

                // Copied at confirm time, so the latest address, quantity and spec reach the cart
                // or order screen.
                goodsInfo.setAnchor_id(anchorId);
                goodsInfo.setGoods_id(goodsId);
                goodsInfo.setAddress_id(addressId);
                goodsInfo.setQuantity(quantity);
                goodsInfo.setSpecId(specId);
                goodsInfo.setScore(score);
                goodsInfo.setScore_money(scoreMoney);

                // Cart mode passes the fixed goods type 3 with the chosen spec and quantity; order
                // mode picks the activity or the normal confirm route.
                if (addToCart) {
                    tggShoppingCartUtils.addToCart(mContext, 3, goodsId, specId, quantity, fromType, anchorId);
                } else {
                    if (isActivityPromotion()) {
                        // Falls back to the activity bean's own id when the selected SKU gave
                        // none.
                        if (TextUtils.isEmpty(activityGoodsId)) {
                            activityGoodsId = activityBean.getActivity_goods_id();
                        }
                        PageManager.openOrderConfirm(mContext, goodsInfo, fromType, activityGoodsId, activityPromotion);
                    } else {
                        PageManager.openOrderConfirm(mContext, goodsInfo, fromType, upgradeGoods, promotionType, promotionLevel, upgradeGoodsType);
                    }
                }
                break;
            // Closing resets quantity in both the field and the number view, so the next open
            // starts from 1.
            case R.id.bt_model_part_close:
                quantity = 1;
                num_add_view.setNumberValue(quantity);
                layout_goods_model_part.setVisibility(View.GONE);
                break;
            // Address picking, spec picking and coupon claiming all need a logged-in user;
            // LoginCheckUtil runs the listener only once logged in.
            case R.id.goods_select_address:
                LoginCheckUtil.needLogin(new LoginCheckUtil.LoginStateListener() {
                    @Override
                    public void onLogin() {
                        PageManager.openAddressListPage(mContext, true);
                    }
                });
                break;
            case R.id.goods_select_spec:
                LoginCheckUtil.needLogin(new LoginCheckUtil.LoginStateListener() {
                    @Override
                    public void onLogin() {
                        showSpecPanel(false);
                    }
                });
                break;
            // Tapping the panel background hides it but keeps the current quantity, unlike the
            // close button.
            case R.id.layout_goods_model_part:
                layout_goods_model_part.setVisibility(View.GONE);
                break;
            case R.id.layout_goods_get_coupon:
                LoginCheckUtil.needLogin(new LoginCheckUtil.LoginStateListener() {
                    @Override
                    public void onLogin() {
                        loadCoupons(true);
                    }
                });
                break;

            // From a share, a mini-program path is built and shared. Otherwise a goods already on
            // the shelf is shared at once, and one not yet on it opens the putaway dialog with
            // showShare true, so sharing follows a successful putaway.
            case R.id.layout_share_brokerage:
                LoginCheckUtil.needLogin(new LoginCheckUtil.LoginStateListener() {
                    @Override
                    public void onLogin() {
                        if (isFromShare()) {
                            String id = tggCustomShopGoodsDetailsActivity.this.goodsId;
                            // Example: fromType 2, id "g1" and anchorId "a1" give
                            // "/pages/detail/goodsDetail?type=2&id=g1&anchorId=a1&goodsType=3",
                            // which is URL-encoded into the path parameter below.
                            String path = "/pages/detail/goodsDetail?type=" + fromType + "&id=" + id + "&anchorId=" + anchorId + "&goodsType=3";
                            // The user info is read after the login check has passed, and the
                            // invite code is placed in front of the encoded path.
                            String mNetTwo = " /pages/index/index?inviteCode=" + UserManager.getInstance().getUserInfo().getInvite_code() + "&path=" + URLEncoder.encode(path);

                            tggCustomGoodsShareUtils.shareLiveMini(tggCustomShopGoodsDetailsActivity.this, goodsTitle, "", mNetTwo, goodsImg);
                        } else {
                            if (boutiqueShow) {
                                shareGoods();
                            } else {
                                showPutawayDialog(true);
                            }
                        }
                    }
                });

                break;
            // Opens the spec panel in cart mode; the actual add happens on the confirm button.
            case R.id.goto_goods_add_to_cart:
                LoginCheckUtil.needLogin(new LoginCheckUtil.LoginStateListener() {
                    @Override
                    public void onLogin() {
                        showSpecPanel(true);
                    }
                });

                break;

            case R.id.goto_kefu_service:
            case R.id.goto_kefu_service2:
                LoginCheckUtil.needLogin(new LoginCheckUtil.LoginStateListener() {
                    @Override
                    public void onLogin() {
                        PageManager.openCustomerServiceChat(mContext, shopChatUrl);
                    }
                });
                break;

            // Both buy buttons open the spec panel in order mode.
            case R.id.layout_buy_brokerage:
            case R.id.upgrade_tv_buy:
                LoginCheckUtil.needLogin(new LoginCheckUtil.LoginStateListener() {
                    @Override
                    public void onLogin() {
                        showSpecPanel(false);
                    }
                });
                break;

            // Putaway from the bottom bar does not share afterwards, unlike the share button.
            case R.id.goto_goods_putaway:
                LoginCheckUtil.needLogin(new LoginCheckUtil.LoginStateListener() {
                    @Override
                    public void onLogin() {
                        showPutawayDialog(false);
                    }
                });


                break;

            // Take-down asks for confirmation first; only the right button calls adjustPrice with
            // the on-sale flag false and empty prices.
            case R.id.goto_goods_soldOut:
                LoginCheckUtil.needLogin(new LoginCheckUtil.LoginStateListener() {
                    @Override
                    public void onLogin() {
                        tggDialogManager.getInstance(mContext).showConfirmDialog("确定下架该商品吗？",
                                "下架后顾客将无法查看和购买该商品",
                                "取消", "确认", new tggDialogManager.OnClickListener() {

                                    @Override
                                    public void onLeftClick() {

                                    }

                                    @Override
                                    public void onRightClick() {
                                        adjustPrice(false, "", "", "", false);
                                    }
                                });
                    }
                });


                break;

            case R.id.iv_mine_buy:
                PageManager.openMyBuyPage(mContext);
                break;

            case R.id.iv_mine_shop:
                PageManager.openMineShop(mContext);
                break;
        }
    }

    /**
     * Loads the store config. It sets the putaway price cap and decides whether boutique features
     * are on, which controls the share button and the putaway and take-down buttons.
     */
    private void loadCustomStoreConfig() {
        RequestManager.customStoreCfg(new SimpleHttpCallback<tggCustomStoreCfgEntity>(mContext) {
            @Override
            public void success(tggCustomStoreCfgEntity entity) {
                super.success(entity);
                boutiqueGoodsPriceMax = entity.getBoutique_goodsprice_max();

                int boutique_status = entity.getBoutique_status();
                int agentLevel = UserManager.getInstance().getUserInfo().getAgent_level();

                // Both conditions must hold: boutique_status 2 with agent level 0 leaves the
                // feature off.
                if (boutique_status == 2) {
                    if (agentLevel != 0) {
                        boutiqueEnabled = true;
                    }
                }

                // When the share button is shown, the buy button's radii become (0, 0, 18, 18) so
                // the two join; otherwise the buy button is fully rounded with radius 18.
                if (boutiqueEnabled) {
                    layout_share_brokerage.setVisibility(View.VISIBLE);
                    layout_buy_brokerage.setCornerRadii(0, 0, 18, 18);
                } else {
                    layout_share_brokerage.setVisibility(View.GONE);
                    layout_buy_brokerage.setRadius(18);
                }

                // The config and details requests finish in either order, and both callbacks call
                // this, so the buttons reflect whichever data arrived last.
                updateButtonVisibility();
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
            }
        });
    }

    /**
     * Sends the on-sale flag as 1 or 0 with the boutique and original prices; the price argument
     * is not sent and is only used for showBrokerage after a take-down.
     */
    private void adjustPrice(boolean is_on_sale, String boutique_price, String original_price, String price, boolean showShare) {
        showProgressDialog();
        RequestManager.customAdjustPrice(goodsId, boutique_price, original_price, "", is_on_sale ? 1 : 0, new SimpleHttpCallback<BaseEntity>(mContext) {
            @Override
            public void success(BaseEntity entity) {
                super.success(entity);

                dismissProgressDialog();
                // The local shelf flag is updated only after the server accepts the change, and
                // then the buttons are refreshed.
                boutiqueShow = is_on_sale;
                updateButtonVisibility();
                if (boutiqueShow) {
                    ToastUtils.show(mContext, "上架成功");
                    if (showShare) {
                        shareGoods();
                    }
                } else {
                    ToastUtils.show(mContext, "下架成功");
                    // After a take-down the given price becomes the share earn; the take-down
                    // click passes "", so the share brokerage text is hidden.
                    showBrokerage(price, tggCustomShopGoodsDetailsActivity.this.commission);
                }

                // Reloads details without a progress dialog so prices and flags match the server
                // after the change.
                loadGoodsDetails(false);
            }

            @Override
            public void error(int code, String msg) {
                // On failure the dialog is dismissed and the server message is shown, and
                // boutiqueShow keeps its old value.
                super.error(code, msg);
                dismissProgressDialog();
                ToastUtils.show(mContext, msg);
            }
        });
    }

    /**
     * The dialog collects boutique, original and sale prices within boutiqueGoodsPriceMax, and its
     * callback puts the goods on sale with them.
     */
    private void showPutawayDialog(boolean showShare) {

        tggDialogManager.getInstance(mContext).showGoodsPutawayDialog(goodsImg, goodsTitle, salePrice, commission, boutiqueGoodsPriceMax, new tggDialogManager.OnGoodsPutawayListener() {
            @Override
            public void onPutaway(String boutique_price, String original_price, String price) {
                adjustPrice(true, boutique_price, original_price, price, showShare);
            }
        });
    }

    /**
     * Passes isFromShare so the share utility can tell a shared visit from an owner's own share.
     */
    private void shareGoods() {
        tggCustomGoodsShareUtils.showShareDialog(mContext, goodsId, this, isFromShare());
    }

    /**
     * Decides the putaway and take-down buttons: both are hidden for shared visits or when
     * boutique is off; otherwise exactly one shows, take-down when on the shelf and putaway when
     * not.
     */
    private void updateButtonVisibility() {
        if (isFromShare()) {
            goto_goods_soldOut.setVisibility(View.GONE);
            goto_goods_putaway.setVisibility(View.GONE);
        } else {
            if (boutiqueEnabled) {
                if (boutiqueShow) {
                    goto_goods_soldOut.setVisibility(View.VISIBLE);
                    goto_goods_putaway.setVisibility(View.GONE);

                } else {
                    goto_goods_soldOut.setVisibility(View.GONE);
                    goto_goods_putaway.setVisibility(View.VISIBLE);
                }
            } else {
                goto_goods_soldOut.setVisibility(View.GONE);
                goto_goods_putaway.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Records the mode for the confirm button and shows the panel. The listener is set again on
     * each open, and quantity keeps its last value unless the panel was closed with its close
     * button.
     */
    private void showSpecPanel(boolean addToCart) {
        this.addToCart = addToCart;
        layout_goods_model_part.setVisibility(View.VISIBLE);
        num_add_view.setOnValueListener(new tggNumAddViw.OnValueListener() {
            @Override
            public void onValueChanged(int value) {
                quantity = value;
            }
        });
    }


    /**
     * Runs on the main thread for any posted object; only tggEventBusBean instances are handled,
     * by their type string.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventChange(Object object) {
        if (object instanceof tggEventBusBean) {
            tggEventBusBean eventBusBean = (tggEventBusBean) object;
            switch (eventBusBean.getType()) {
                case "address_choose_success":
                    // The bean is cast to an address entry for this type; a null bean leaves both
                    // the label and addressId unchanged.
                    tggAddressListEntity.AddressInfoBean addressInfoBean = (tggAddressListEntity.AddressInfoBean) eventBusBean.getBean();
                    if (addressInfoBean != null) {
                        // Shows province and city joined with no separator, and keeps the address
                        // id for the order.
                        goods_select_address.setText(addressInfoBean.getProvince() + addressInfoBean.getCity());
                        addressId = addressInfoBean.getId();
                    }
                    break;
                // Login and logout both reload details and config, since discounts, brokerage
                // labels and the agent-level check depend on the user.
                case "login"://刷新商品详情
                case "login_out"://刷新商品详情
                    loadGoodsDetails(false);
                    loadCustomStoreConfig();
                    break;
            }
        }
    }

    /**
     * Loads the product and fills almost every part of the page. It picks between activity and
     * normal values through isActivityPromotion, rebuilds the spec tables and ends by binding them
     * in initSpecViews.
     */
    private void loadGoodsDetails(boolean showDialog) {
        if (showDialog) {
            showProgressDialog();
        }
        RequestManager.customShopGoodsDetails(goodsId, new SimpleHttpCallback<tggAliGoodsDetailsEntity>(mContext) {
            @Override
            public void success(tggAliGoodsDetailsEntity entity) {
                super.success(entity);

                dismissProgressDialog();

                // A missing activity becomes an empty bean, so later getters do not hit null; its
                // empty activity id makes isActivityPromotion return false.
                activityBean = entity.getActivity();
                if (activityBean == null) {
                    activityBean = new ActivityBean();
                }


                shopChatUrl = entity.getShop_chat_url();//客服链接
                if (!TextUtils.isEmpty(shopChatUrl)) {
                    gotoKefuService.setVisibility(View.VISIBLE);
                    gotoKefuService2.setVisibility(View.VISIBLE);
                }

                // The score comes from the activity during a promotion; an empty value or "0"
                // leaves the score text unchanged.
                String score_predict = isActivityPromotion() ? activityBean.getScore_predict() : entity.getScore_predict();
                if (!TextUtils.isEmpty(score_predict) && !TextUtils.equals(score_predict, "0")) {
                    // The score label comes from the first cached check-shop entry, and a built-in
                    // default is used when the cache is empty or the name is blank.
                    List<tggCheckShopEntity> entities = DataCacheUtils.getData(mContext, tggCheckShopEntity.class);
                    String score_custom_name = "";
                    if (entities != null && entities.size() > 0) {
                        score_custom_name = entities.get(0).getScore_custom_name();
                    }
                    if (TextUtils.isEmpty(score_custom_name)) {
                        score_custom_name = "积分";
                    }

                    // Upgrade goods never show the estimated score.
                    if (upgradeGoods != 1) {
                        commodity_details_score.setVisibility(View.VISIBLE);
                        commodity_details_score.setText("预估" + score_custom_name + score_predict);
                    }
                }

                // The HTML body is wrapped with a viewport and an image width rule and loaded with
                // no base URL.
                String numberHtml = wrapHtml(entity.getContent());
                webView.loadDataWithBaseURL(null, numberHtml, "text/html", "utf-8", null);
                // Before the page has loaded the content height may be 0, so onPageFinished sets
                // the height again from the rendered content.
                webView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonUtils.dip2px(mContext, webView.getContentHeight())));
                webView.setWebViewListener(new tggCommWebView.WebViewListener() {
                    @Override
                    public void onPageFinished(String url) {
                        super.onPageFinished(url);
                        webView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonUtils.dip2px(mContext, webView.getContentHeight())));
                    }
                });

                goodsTitle = StringUtils.nullToEmpty(entity.getSubject());
                // Title and sale price are made non-null because they feed the putaway dialog and
                // goodsInfo.
                salePrice = isActivityPromotion() ? StringUtils.nullToEmpty(activityBean.getPrice()) : StringUtils.nullToEmpty(entity.getSalePrice());

                showGoodsInfo(goodsTitle, entity.getReferencePrice(), salePrice,
                        entity.getSoldOut(), entity.getIntroduction(), entity.getOfferTags(), entity.getUnit());

                //折扣
                if (!TextUtils.isEmpty(entity.getGoods_rebate()) && !entity.getGoods_rebate().equals("10") && UserManager.getInstance().isLogin()&&upgradeGoods != 1) {
                    // Shown only when the rebate is non-empty, not "10", the user is logged in and
                    // the goods is not upgrade goods; a rebate "9.5" is put into the format as
                    // "9.5".
                    commodity_grade_discounts.setText(String.format("您当前等级享有%s折优惠", entity.getGoods_rebate()));
                    commodity_grade_discounts.setVisibility(View.VISIBLE);
                } else {
                    commodity_grade_discounts.setVisibility(View.GONE);
                }

                // Runs before commission is recomputed; for upgrade goods it returns at once and
                // shopId stays unset.
                showStoreInfo(entity);
                // The commission is chosen between activity and entity like the sale price; the
                // entity's earn value is used for the share side.
                commission = isActivityPromotion() ? StringUtils.nullToEmpty(activityBean.getCommission()) : StringUtils.nullToEmpty(entity.getCommission());

                showBrokerage(entity.getEarn(), commission);
                goodsImg = entity.getGoods_img();
                ArrayList<String> picLists = (ArrayList<String>) entity.getImages();

                // The banner is replaced only when the gallery is non-empty, and goods_img always
                // goes first: goods_img "A" with images ["B", "C"] gives ["A", "B", "C"].
                if (picLists != null && picLists.size() > 0) {
                    //============顶部banner图显示====================
                    picUrls.clear();
                    if (picUrls.size() == 0) {
                        picUrls.add(StringUtils.nullToEmpty(entity.getGoods_img()));
                    }
                    picUrls.addAll(picLists);
                    setupBanner(picUrls);
                }
                // Status and shelf drive the bottom bar only outside a promotion; the promotion
                // branch near the end sets its own layout.
                if (!isActivityPromotion()) {
                    updateBottomButtons(entity.getStatus(), entity.getShelf());
                }

                ImageLoader.load(mContext, goods_pic, goodsImg);
                // The main price follows the same activity-or-entity rule and can later be
                // overridden by a selected SKU's price.
                goods_price.setText(String2SpannableStringUtil.formatMoney(isActivityPromotion() ? activityBean.getPrice() : entity.getSalePrice()));
                goods_stock.setText(String.format("库存%s%s", entity.getAmountOnSale(), unit));
                // The server's shelf flag replaces any local value, and the buttons are refreshed
                // to match.
                boutiqueShow = entity.getBoutique_is_show() == 1;
                updateButtonVisibility();

                // Coupons are not requested during a promotion, and that branch also hides the
                // coupon row.
                if (!isActivityPromotion()) {
                    loadCoupons(false);
                }


                // New lists on every load, and the cleared attribute tables below, keep a reload
                // from stacking old specs onto new ones.
                specNames = new ArrayList<>();//规格类型
                skuMap = new TreeMap<>();//规格与商品价格one2one

                List<SkuInfosBean> list = isActivityPromotion() ? activityBean.getSpec() : entity.getSkuInfos();
                if (list == null) {
                    list = new ArrayList<>();
                }

                attributeList.clear();
                attributeGroups.clear();

                // Groups SKUs by their first attribute value. SKUs (Red,S), (Red,M), (Blue,S) give
                // attributeList [Red, Blue] and attributeGroups [[S, M], [S]]. A repeated first
                // value reuses its index, and the later bean replaces the earlier one.
                for (int i = 0; i < list.size(); i++) {

                    SkuInfosBean skuInfosBean = list.get(i);
                    List<SkuInfosBean.AttributesBean> attributes = skuInfosBean.getAttributes();

                    if (attributes.size() > 0) {
                        SkuInfosBean.AttributesBean attributesBean = attributes.get(0);
                        String attributeValue = StringUtils.nullToEmpty(attributesBean.getAttributeValue());
                        int index = findAttributeIndex(attributeValue);
                        if (index != -1) {
                            attributeList.set(index, attributesBean);
                        } else {
                            index = attributeList.size();
                            attributeList.add(attributesBean);
                        }

                        // Only SKUs with exactly two attributes add to the second-level groups;
                        // the second value joins the group at the same index as its first value.
                        if (attributes.size() == 2) {
                            SkuInfosBean.AttributesBean subAttribute = attributes.get(1);
                            if (index < attributeGroups.size()) {
                                List<SkuInfosBean.AttributesBean> subList = attributeGroups.get(index);
                                subList.add(subAttribute);
                                attributeGroups.set(index, subList);
                            } else {
                                List<SkuInfosBean.AttributesBean> newSubList = new ArrayList<>();
                                newSubList.add(subAttribute);
                                attributeGroups.add(newSubList);
                            }
                        }
                    }

                    // Spec names are taken only from the first SKU's attributes, in order; later
                    // SKUs are assumed to share them.
                    if (i == 0 && attributes.size() > 0) {
                        for (int j = 0; j < attributes.size(); j++) {
                            specNames.add(attributes.get(j).getAttributeName());
                        }
                    }

                    // The SKU key is the attribute values joined with no separator: (Red, S) gives
                    // "RedS". getSelectedSpec and updateSelectedSpecText build their lookup keys
                    // the same way.
                    StringBuilder specValuesBuilder = new StringBuilder();
                    for (int j = 0; j < attributes.size(); j++) {
                        SkuInfosBean.AttributesBean attributesBean = attributes.get(j);
                        String attributeName = attributesBean.getAttributeName();
                        String attributeValue = attributesBean.getAttributeValue();
                        specValuesBuilder.append(attributeValue);
                    }
                    // A TreeMap keyed by that string; two SKUs with the same joined values leave
                    // only the last one.
                    skuMap.put(specValuesBuilder.toString(), skuInfosBean);
                }

                goodsInfo.setGoode_pic(goodsImg);
                goodsInfo.setGoods_title(goodsTitle);
                score = entity.getScore();
                scoreMoney = entity.getScore_money();

                // During a promotion the coupon row, discount, share button, cart and shelf
                // buttons are hidden, and only the normal bottom bar with a fully rounded buy
                // button remains.
                if (isActivityPromotion()) {
                    ic_goods_upgrade_flag.setVisibility(View.GONE);
                    layout_goods_get_coupon.setVisibility(View.GONE);
                    commodity_grade_discounts.setVisibility(View.GONE);

                    layout_goods_details_bottom.setVisibility(View.VISIBLE);
                    layout_goods_details_bottom_sold_out.setVisibility(View.GONE);
                    layout_goods_details_bottom_upgrade.setVisibility(View.GONE);
                    goto_goods_putaway.setVisibility(View.GONE);
                    goto_goods_soldOut.setVisibility(View.GONE);
                    goto_goods_add_to_cart.setVisibility(View.GONE);

                    layout_share_brokerage.setVisibility(View.GONE);
                    layout_buy_brokerage.setRadius(18);

                    // allow_buy 0 disables the buy button while the rest of the page stays usable.
                    if (entity.getAllow_buy() == 0) {
                        layout_buy_brokerage.setEnabled(false);
                    } else {
                        layout_buy_brokerage.setEnabled(true);
                    }
                }

                //配置SKU
                initSpecViews();
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                dismissProgressDialog();
                ToastUtils.show(mContext, msg);
                // On failure, status and shelf 0 put the page into its off-sale state, so nothing
                // can be bought.
                updateBottomButtons(0, 0);
            }
        });
    }

    /**
     * Linear search by value; TextUtils.equals accepts nulls, and -1 means the value is not yet in
     * attributeList.
     */
    private int findAttributeIndex(String attributeValue) {
        for (int i = 0; i < attributeList.size(); i++) {
            SkuInfosBean.AttributesBean sku = attributeList.get(i);
            if (TextUtils.equals(sku.getAttributeValue(), attributeValue)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * False until the details response sets activityBean, and false when the activity id is empty.
     * Type 5 counts as active regardless of start; any other type needs start == 1.
     */
    private boolean isActivityPromotion() {

        if (activityBean == null) {
            return false;
        }


        if (TextUtils.isEmpty(activityBean.getActivity_id())) {
            return false;
        }

        if (activityBean.getType() == 5) {
            return true;
        } else {
            return activityBean.getStart() == 1;
        }
    }

    /**
     * The viewport meta and the img rule let description images scale to the screen width; a null
     * body is appended by Java string concatenation as the text "null".
     */
    private String wrapHtml(String numberHtml) {

        String numberHtmlBefore = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style></head><body>";
        String numberHtmlAfter = "</body></html>";

        return numberHtmlBefore + numberHtml + numberHtmlAfter;
    }

    /**
     * The goods counts as on sale only when status and shelf are both 1. Upgrade goods switch the
     * upgrade buy buttons, and other goods switch between the whole normal and sold-out bars. In
     * the off-sale state the spec and address rows stop taking clicks.
     */
    private void updateBottomButtons(int status, int shelf) {
        if (upgradeGoods == 1) {
            if (status == 1 && shelf == 1) {
                live_goods_has_out.setVisibility(View.GONE);
                upgrade_tv_buy.setVisibility(View.VISIBLE);
                upgrade_tv_buy_sold_out.setVisibility(View.GONE);
                goods_select_spec.setClickable(true);
                goods_select_address.setClickable(true);
            } else {
                live_goods_has_out.setVisibility(View.VISIBLE);
                upgrade_tv_buy.setVisibility(View.GONE);
                upgrade_tv_buy_sold_out.setVisibility(View.VISIBLE);
                goods_select_spec.setClickable(false);
                goods_select_address.setClickable(false);
            }
        } else {
            if (status == 1 && shelf == 1) {
                live_goods_has_out.setVisibility(View.GONE);
                layout_goods_details_bottom.setVisibility(View.VISIBLE);
                layout_goods_details_bottom_sold_out.setVisibility(View.GONE);
                goods_select_spec.setClickable(true);
                goods_select_address.setClickable(true);
            } else {
                live_goods_has_out.setVisibility(View.VISIBLE);
                layout_goods_details_bottom.setVisibility(View.GONE);
                layout_goods_details_bottom_sold_out.setVisibility(View.VISIBLE);
                goods_select_spec.setClickable(false);
                goods_select_address.setClickable(false);
            }
        }
    }

    @BindView(R.id.layout_store_view)
    LinearLayout layout_store_view;
    @BindView(R.id.store_photo)
    ImageView store_photo;
    @BindView(R.id.store_name)
    TextView store_name;
    @BindView(R.id.store_type)
    TextView store_type;
    @BindView(R.id.custom_store_goods_recyclerView)
    RecyclerView custom_store_goods_recyclerView;

    //店铺评分
    @BindView(R.id.ll_shop_evaluate)
    LinearLayout ll_shop_evaluate;
    @BindView(R.id.shop_evaluate_1)
    tggShopScoreTextView shop_evaluate_1;
    @BindView(R.id.shop_evaluate_2)
    tggShopScoreTextView shop_evaluate_2;
    @BindView(R.id.shop_evaluate_3)
    tggShopScoreTextView shop_evaluate_3;
    @BindView(R.id.shop_evaluate_des1)
    TextView shop_evaluate_des1;
    @BindView(R.id.shop_evaluate_des2)
    TextView shop_evaluate_des2;
    @BindView(R.id.shop_evaluate_des3)
    TextView shop_evaluate_des3;
    @BindView(R.id.tv_shop_evaluate_1)
    tggShopScoreTextView tv_shop_evaluate_1;
    @BindView(R.id.tv_shop_evaluate_2)
    tggShopScoreTextView tv_shop_evaluate_2;
    @BindView(R.id.tv_shop_evaluate_3)
    tggShopScoreTextView tv_shop_evaluate_3;

    /**
     * Fills the store card for non-upgrade goods, sets shopId and then loads a few goods from that
     * store.
     */
    private void showStoreInfo(tggAliGoodsDetailsEntity entity) {
        //升级商品 不显示店铺信息
        if (upgradeGoods == 1) {
            return;
        }

        layout_store_view.setVisibility(View.VISIBLE);

        ImageLoader.load(mContext, store_photo, entity.getShop_logo(), R.drawable.ic_pic_default);
        store_name.setText(StringUtils.nullToEmpty(entity.getShop_name()));
        shopId = entity.getShop_id();

        // The go-to-store button is hidden when the response has no shop id.
        commodity_details_goto_store.setVisibility(TextUtils.isEmpty(shopId) ? View.GONE : View.VISIBLE);

        // Must come after shopId is assigned above, because the request reads the field.
        loadStoreGoods();

        ll_shop_evaluate.setVisibility(View.VISIBLE);
        shop_evaluate_des1.setText("宝贝描述");
        shop_evaluate_des2.setText("卖家服务");
        shop_evaluate_des3.setText("物流服务");
        // The three rating values are fixed at "5.0" and the extra score labels are hidden,
        // whatever the response holds.
        shop_evaluate_1.setText("5.0");
        shop_evaluate_2.setText("5.0");
        shop_evaluate_3.setText("5.0");

        tv_shop_evaluate_1.setVisibility(View.GONE);
        tv_shop_evaluate_2.setVisibility(View.GONE);
        tv_shop_evaluate_3.setVisibility(View.GONE);
    }

    @BindView(R.id.myAdsVp)
    ShipVideoImageViewPager myAdsVp;
    @BindView(R.id.tv_controller_video)
    TextView tvControllerVideo;
    @BindView(R.id.tv_controller_pic)
    TextView tvControllerPic;
    @BindView(R.id.llController)
    LinearLayout llController;

    /**
     * Passes the video URL, or null when no video info exists, together with the image list; the
     * listener updates the video/picture switch.
     */
    private void setupBanner(ArrayList<String> picUrls) {
        String videoPlayUrl = null;

        if (videoInfo != null) {
            videoPlayUrl = videoInfo.getVideo_url();
        }
        myAdsVp.setShowFirstPic(true);
        myAdsVp.setData(picUrls, videoPlayUrl, 1, videoInfo);
        myAdsVp.setVideoImageViewPagerListener(new ShipVideoImageViewPager.VideoImageViewPagerListener() {
            @Override
            public void onVideoSelected() {
                // The switch becomes visible the first time the video page is selected and marks
                // video as the current tab.
                llController.setVisibility(View.VISIBLE);
                tvControllerVideo.setSelected(true);
                tvControllerPic.setSelected(false);
            }

            @Override
            public void onSaveVideo(String url) {
                // Saving uses the share utility with the SAVE_LOCAL target.
                tggShareVideoUtils.getInstance().shareVideo(tggShareMedia.SAVE_LOCAL, tggCustomShopGoodsDetailsActivity.this, url);
            }

            @Override
            public void onImageSelected() {
                tvControllerVideo.setSelected(false);
                tvControllerPic.setSelected(true);
            }
        });
    }

    @BindView(R.id.tv_buy_brokerage)
    TextView tv_buy_brokerage;
    @BindView(R.id.tv_buy_des)
    TextView tv_buy_des;

    @BindView(R.id.tv_share_brokerage)
    TextView tv_share_brokerage;
    @BindView(R.id.tv_share_des)
    TextView tv_share_des;

    /**
     * earn controls the share button's amount and commission the buy button's; each one's presence
     * shrinks the other button's label from 14sp to 12sp.
     */
    private void showBrokerage(String earn, String commission) {

        if (UserManager.getInstance().isLogin()) {
            tv_share_des.setText("分享赚");
        } else {
            tv_share_des.setText("分享");
        }

        // Shared visits always show the plain share label and clear earn, so the share amount is
        // hidden.
        if (isFromShare()) {
            tv_share_des.setText("分享");
            earn = "";
        }

        boolean shareBrokerageEnabled;
        boolean buyBrokerageEnabled;

        // An amount shows only when it parses above zero: "0.00" hides it and "1.5" shows it
        // formatted as money.
        if (!TextUtils.isEmpty(earn) && StringUtils.parseDouble(earn) > 0) {
            shareBrokerageEnabled = true;
        } else {
            shareBrokerageEnabled = false;
        }

        if (!TextUtils.isEmpty(commission) && StringUtils.parseDouble(commission) > 0) {
            buyBrokerageEnabled = true;
        } else {
            buyBrokerageEnabled = false;
        }

        if (shareBrokerageEnabled) {
            tv_share_brokerage.setVisibility(View.VISIBLE);
            tv_buy_des.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tv_share_brokerage.setText(String2SpannableStringUtil.formatMoney(earn));
        } else {
            tv_share_brokerage.setVisibility(View.GONE);
            tv_buy_des.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        }

        if (buyBrokerageEnabled) {
            tv_buy_brokerage.setVisibility(View.VISIBLE);
            tv_share_des.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tv_buy_brokerage.setText(String2SpannableStringUtil.formatMoney(commission));
        } else {
            tv_buy_brokerage.setVisibility(View.GONE);
            tv_share_des.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        }
    }

    @BindView(R.id.commodity_details_name)
    TextView commodityDetailsName;

    @BindView(R.id.commodity_details_quanhou_price)
    TextView commodityDetailsQuanhouPrice;

    @BindView(R.id.commodity_details_original_price)
    TextView commodityDetailsOriginalPrice;

    @BindView(R.id.ll_introduce_layout)
    LinearLayout ll_introduce_layout;

    //"商品介绍" 的文字以及点击事件
    @BindView(R.id.tvIntroduce)
    TextView tvIntroduce;

    @BindView(R.id.commodity_details_sellnum)
    TextView commodityDetailsSellNum;

    @BindView(R.id.ll_commodity_details_pics_view)
    LinearLayout ll_commodity_details_pics_view;

    @BindView(R.id.pics_recyclerView)
    RecyclerView pics_recyclerView;

    //商品详情基础信息
    private void showGoodsInfo(String title, String reference_price, String originalPriceStr,
                               String soldOut, String introduce, List<String> offertags, String unitStr) {

        // Sets unit before any text is built, since the sold count below appends it; the price
        // uses originalPriceStr and the struck-through line uses reference_price.
        this.unit = StringUtils.nullToEmpty(unitStr);

        commodityDetailsName.setText(StringUtils.nullToEmpty(title));
        commodityDetailsQuanhouPrice.setText(String2SpannableStringUtil.formatMoney(originalPriceStr));

        // Up to two offer tags are shown; a third and later tags are ignored, and an empty list
        // leaves both tag views as they were.
        if (offertags != null && upgradeGoods != 1) {
            if (offertags.size() == 1) {
                commodity_details_price_des.setVisibility(View.VISIBLE);
                commodity_details_price_des2.setVisibility(View.GONE);
                commodity_details_price_des.setText(offertags.get(0));
            } else if (offertags.size() > 1) {
                commodity_details_price_des.setVisibility(View.VISIBLE);
                commodity_details_price_des2.setVisibility(View.VISIBLE);
                commodity_details_price_des.setText(offertags.get(0));
                commodity_details_price_des2.setText(offertags.get(1));
            }
        } else {
            commodity_details_price_des.setVisibility(View.GONE);
            commodity_details_price_des2.setVisibility(View.GONE);
        }

        commodityDetailsOriginalPrice.setText(String2SpannableStringUtil.formatMoney(reference_price));
        commodityDetailsOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 中划线
        // With soldOut "12" and unit "pcs" the text reads the sold prefix followed by "12pcs".
        commodityDetailsSellNum.setText(StringUtils.nullToEmpty(String.format("已售%s%s", soldOut, unit)));

        // Long-pressing the title copies it and shows a copy toast.
        commodityDetailsName.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                copyToClipboard(StringUtils.nullToEmpty(title));
                return true;
            }
        });

        // The introduction row appears only when there is text, and tapping that text copies it.
        if (!TextUtils.isEmpty(introduce)) {
            ll_introduce_layout.setVisibility(View.VISIBLE);
            String introduceStr = StringUtils.nullToEmpty(introduce);
            tvIntroduce.setText(introduceStr);

            tvIntroduce.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    copyToClipboard(introduceStr);
                }
            });
        } else {
            ll_introduce_layout.setVisibility(View.GONE);
        }
    }

    @BindView(R.id.webView)
    tggCommWebView webView;

    @BindView(R.id.goods_pic)
    ImageView goods_pic;

    @BindView(R.id.commodity_grade_discounts)
    TextView commodity_grade_discounts;//商品详情 商品折扣

    @BindView(R.id.commodity_details_score)
    TextView commodity_details_score;

    //商品价格
    @BindView(R.id.goods_price)
    TextView goods_price;
    //商品库存数量
    @BindView(R.id.goods_stock)
    TextView goods_stock;
    @BindView(R.id.num_add_view)
    tggNumAddViw num_add_view;
    //相关规格名字
    @BindView(R.id.spec_title1)
    TextView spec_title1;
    @BindView(R.id.spec_title2)
    TextView spec_title2;
    @BindView(R.id.goods_model_has_choose_des)
    TextView goods_model_has_choose_des;
    //商品属性
    @BindView(R.id.flowLayout1)
    TagFlowLayout flowLayout1;
    @BindView(R.id.flowLayout2)
    TagFlowLayout flowLayout2;
    /**
     * Attribute names from the first SKU; index 0 labels flowLayout1 and index 1 labels
     * flowLayout2.
     */
    List<String> specNames;//属性名字类

    //======顶部优惠券海报====
    @BindView(R.id.goods_coupon_1)
    TextView goods_coupon_1;
    @BindView(R.id.goods_coupon_2)
    TextView goods_coupon_2;
    @BindView(R.id.goods_coupon_3)
    TextView goods_coupon_3;
    @BindView(R.id.goods_select_address)
    TextView goods_select_address;
    @BindView(R.id.goods_select_spec)
    TextView goods_select_spec;
    @BindView(R.id.tv_coupon_num)
    TextView tv_coupon_num;
    @BindView(R.id.flTopPic)
    FrameLayout flTopPic;
    @BindView(R.id.app_bar_layout)
    AppBarLayout app_bar_layout;

    /**
     * Spec name to chosen value, with "" after a deselect; recreated on every initSpecViews call.
     */
    Map<String, String> selectedSpecs;
    /**
     * Joined attribute values to SKU, rebuilt by each details load.
     */
    Map<String, SkuInfosBean> skuMap;
    /**
     * Promotion data from the last details load, or an empty bean when the response had none.
     */
    ActivityBean activityBean;
    /**
     * Distinct first-level attribute values, one tag each in flowLayout1.
     */
    List<SkuInfosBean.AttributesBean> attributeList = new ArrayList<>();
    /**
     * Second-level values grouped by the index of their first-level value in attributeList.
     */
    List<List<SkuInfosBean.AttributesBean>> attributeGroups = new ArrayList<>();

    /**
     * Any non-zero from_type counts as a visit through a share.
     */
    private boolean isFromShare() {
        return fromType != 0;
    }

    private void initViews() {
        initPageWidgets();
        handlePageLogic();
        configDataSource();
        configPageViews();
        configPageAnimation();
        configPageEvents();
        setupObservers();
        prepareRequest();
        handleResponseData();
        updateDataSource();
        refreshViews();
        applyAnimations();
        registerEvents();
        unregisterEvents();
        handleInterruptEvent();
        handleBackEvent();
        configPermissionCheck();
        handlePermissionResult();
        checkNetworkState();
        updateNetworkState();
        startBackgroundService();
        stopBackgroundService();
        configNotification();
        updateNotificationState();
        clearPendingEvents();
        handleError();
        configErrorLog();
        updateErrorState();
        resetPageState();
        releaseResources();
        finishInit();
    }

    private void initPageWidgets() {
    }

    private void handlePageLogic() {
    }

    private void configDataSource() {
    }

    private void configPageViews() {
    }

    private void configPageAnimation() {
    }

    private void configPageEvents() {
    }

    private void setupObservers() {
    }

    private void prepareRequest() {
    }

    private void handleResponseData() {
    }

    private void updateDataSource() {
    }

    private void refreshViews() {
    }

    private void applyAnimations() {
    }

    private void registerEvents() {
    }

    private void unregisterEvents() {
    }

    private void handleInterruptEvent() {
    }

    private void handleBackEvent() {
    }

    private void configPermissionCheck() {
    }

    private void handlePermissionResult() {
    }

    private void checkNetworkState() {
    }

    private void updateNetworkState() {
    }

    private void startBackgroundService() {
    }

    private void stopBackgroundService() {
    }

    private void configNotification() {
    }

    private void updateNotificationState() {
    }

    private void clearPendingEvents() {
    }

    private void handleError() {
    }

    private void configErrorLog() {
    }

    private void updateErrorState() {
    }

    private void resetPageState() {
    }

    private void releaseResources() {
    }

    private void finishInit() {
    }

    /**
     * Order matters: event bus registration and extras come first. Upgrade goods reshape the
     * layout before any data arrives, and goodsInfo exists before the requests start.
     */
    @Override
    protected void initData() {
        setLayoutType(3);
        setStatusBarDarkFont(false);
        tggEventBusManager.getInstance().register(this);

        // Missing extras default to 0, which means normal goods without promotion data.
        upgradeGoods = getIntent().getIntExtra("upgrade_goods", 0);
        promotionType = getIntent().getIntExtra("promotion_type", 0);
        promotionLevel = getIntent().getIntExtra("promotion_level", 0);
        upgradeGoodsType = getIntent().getIntExtra("upgrade_goods_type", 0);

        // Upgrade goods hide store, coupons, discounts, prices and the normal bottom bars, and
        // show the upgrade bar instead.
        if (upgradeGoods == 1) {
            ic_goods_upgrade_flag.setVisibility(View.VISIBLE);
            commodityDetailsOriginalPrice.setVisibility(View.GONE);
            commodity_details_price_des.setVisibility(View.GONE);
            commodity_details_price_des2.setVisibility(View.GONE);
            commodityDetailsSellNum.setVisibility(View.GONE);
            layout_goods_get_coupon.setVisibility(View.GONE);
            commodity_grade_discounts.setVisibility(View.GONE);

            layout_store_view.setVisibility(View.GONE);
            iv_mine_buy.setVisibility(View.GONE);
            iv_mine_shop.setVisibility(View.GONE);

            layout_goods_details_bottom.setVisibility(View.GONE);
            layout_goods_details_bottom_sold_out.setVisibility(View.GONE);
            layout_goods_details_bottom_upgrade.setVisibility(View.VISIBLE);

        } else {
            // Only non-upgrade goods read the preview item, origin type and anchor; upgrade goods
            // keep fromType 0 and a null anchorId.
            shopItem = (tggMyShopItemEntity) getIntent().getSerializableExtra("goods_info");
            fromType = getIntent().getIntExtra("from_type", 0);
            anchorId = getIntent().getStringExtra("anchor_id");
        }
        goodsId = getIntent().getStringExtra("goods_id");

        // The preview gives the title, prices, sales count, a one-image banner and brokerage
        // straight away. Its commission is used for both earn and commission until the details
        // response replaces them.
        if (shopItem != null) {
            showGoodsInfo(shopItem.getGoods_name(), shopItem.getOriginal_price(), shopItem.getRebate_price(),
                    "" + shopItem.getSales(), "", null, "");

            picUrls.clear();
            picUrls.add(shopItem.getImage());
            setupBanner(picUrls);

            showBrokerage(shopItem.getCommission(), shopItem.getCommission());
        }
        // Must exist before loadGoodsDetails, because its callback writes the picture and title
        // into it.
        goodsInfo = new tggCommGoodsInfoBean();

        loadGoodsDetails(true);
        loadCustomStoreConfig();

        // The top picture area is square: its height equals the screen width.
        int topHeight = ScreenUtils.getScreenWidth(mContext);
        CollapsingToolbarLayout.LayoutParams layoutParams = new CollapsingToolbarLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, topHeight);
        flTopPic.setLayoutParams(layoutParams);

        app_bar_layout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                // Switches toolbars at half the scroll range: with a range of 600, an offset of
                // -300 keeps the open toolbar, while -301 shows the collapsed toolbar and the
                // back-to-top button.
                if (Math.abs(verticalOffset) <= appBarLayout.getTotalScrollRange() / 2) {
                    toolbar_open.setVisibility(View.VISIBLE);
                    toolbar_close.setVisibility(View.GONE);
                    go_back_top.setVisibility(View.GONE);
                } else {
                    toolbar_open.setVisibility(View.GONE);
                    toolbar_close.setVisibility(View.VISIBLE);
                    go_back_top.setVisibility(View.VISIBLE);
                }
            }
        });

        initViews();
    }

    @Override
    protected void clearShareData() {
        tggCustomGoodsShareUtils.clear();
    }

    /**
     * Builds the SKU key from the current tags. It takes the first selected position in
     * flowLayout1 as an index into attributeList, then the first selected position in flowLayout2
     * as an index into attributeGroups at that same index. Picking Blue (1) then S (0) gives
     * "BlueS". A match updates activityGoodsId, price and stock and returns its spec id; otherwise
     * "" is returned.
     */
    private String getSelectedSpec() {

        int pos1 = 0;
        String specName = "";

        for (Iterator<Integer> iterator = flowLayout1.getSelectedList().iterator(); iterator.hasNext(); ) {
            pos1 = iterator.next();
            List<SkuInfosBean.AttributesBean> data = new ArrayList<>(attributeList);
            specName = specName + data.get(pos1).getAttributeValue();
            break;
        }

        for (Iterator<Integer> iterator = flowLayout2.getSelectedList().iterator(); iterator.hasNext(); ) {
            // pos1 stays 0 when nothing is picked in the first row, and the second value is added
            // only when a group exists for pos1.
            if (attributeGroups.size() > pos1) {
                List<SkuInfosBean.AttributesBean> data = new ArrayList<>(attributeGroups.get(pos1));
                int pos2 = iterator.next();
                specName = specName + data.get(pos2).getAttributeValue();
            }
            break;
        }

        SkuInfosBean infosBean = skuMap.get(specName);
        if (infosBean != null) {
            activityGoodsId = infosBean.getActivity_goods_id();

            String salePrice = infosBean.getSalePrice();
            if (!TextUtils.isEmpty(salePrice)) {
                goods_price.setText(String2SpannableStringUtil.formatMoney(salePrice));
            }

            goods_stock.setText(String.format("库存%s%s", infosBean.getAmountOnSale(), unit));
            return infosBean.getSpecId();
        }
        return "";
    }

    /**
     * Walks specNames in order and joins the chosen values, while names without a value are
     * collected as missing. The rows show either the chosen values or a prompt listing the missing
     * names. The joined values then look up skuMap, and a partial choice usually finds nothing.
     */
    private void updateSelectedSpecText() {

        String specName1 = "";
        String specValue = "";

        for (int i = 0; i < specNames.size(); i++) {

            String key = specNames.get(i);

            if (selectedSpecs.containsKey(key) && !TextUtils.isEmpty(selectedSpecs.get(key))) {
                specValue += selectedSpecs.get(key);
            } else {
                specName1 += key;
            }
        }

        if (TextUtils.isEmpty(specName1)) {
            goods_model_has_choose_des.setText("已选择：" + specValue);

            goods_select_spec.setText("已选择：" + specValue);
        } else {
            goods_model_has_choose_des.setText("请选择：" + specName1);

            goods_select_spec.setText("请选择：" + specName1);
        }

        SkuInfosBean infosBean = skuMap.get(specValue);
        if (infosBean != null) {

            String salePrice = infosBean.getSalePrice();
            if (!TextUtils.isEmpty(salePrice)) {
                goods_price.setText(String2SpannableStringUtil.formatMoney(salePrice));
            }
            goods_stock.setText(String.format("库存%s%s", infosBean.getStock(), unit));

            // A matched SKU with stock 0 triggers a no-stock toast but leaves it selectable.
            if (infosBean.getStock() == 0) {
                ToastUtils.show(mContext, "这个规格没有库存哦");
            }
        }
    }

    /**
     * Called at the end of each details load to rebuild the attribute rows from the new tables;
     * selections start empty because selectedSpecs is recreated.
     */
    private void initSpecViews() {

        if (specNames == null) {
            specNames = new ArrayList<>();
        }
        selectedSpecs = new TreeMap<>();

        // noSpecs is only set true here and the spec row hidden; goods with names leave it as it
        // was.
        if (specNames.size() == 0) {
            noSpecs = true;
            layout_goods_select_spec.setVisibility(View.GONE);
        }

        for (int i = 0; i < specNames.size(); i++) {
            String specName = StringUtils.nullToEmpty(specNames.get(i));

            List<SkuInfosBean.AttributesBean> dataList = new ArrayList<>();
            // Name 0 feeds the first row from attributeList, and every later name writes to the
            // second row.
            if (i == 0) {
                spec_title1.setText(specName);    //添加规格名

                if (attributeList.size() > 0) {
                    spec_title1.setVisibility(View.VISIBLE);
                    flowLayout1.setVisibility(View.VISIBLE);
                    spec_title1.setText(specName);
                    dataList.addAll(attributeList);

                    setupSpecFlow1(dataList);

                } else {
                    spec_title1.setVisibility(View.GONE);
                    flowLayout1.setVisibility(View.GONE);
                }
            } else {

                spec_title2.setText(specName);    //添加规格名

                if (attributeGroups.size() > 0) {
                    spec_title2.setVisibility(View.VISIBLE);
                    flowLayout2.setVisibility(View.VISIBLE);
                    // Until a first-level value is picked, the second row lists the values of
                    // group 0.
                    List<SkuInfosBean.AttributesBean> attributesBean = attributeGroups.get(0);
                    dataList.addAll(attributesBean);
                    setupSpecFlow2(dataList);
                } else {
                    spec_title2.setVisibility(View.GONE);
                    flowLayout2.setVisibility(View.GONE);
                }
            }
        }
        // Shows the initial prompt, or the selected text when there is nothing to choose.
        updateSelectedSpecText();
    }

    /**
     * Binds attributeList to the first row with at most one selection. Picking a value records it
     * under the first spec name, may swap the preview image and loads that value's group into the
     * second row, or hides the row when there is none.
     */
    private void setupSpecFlow1(List<SkuInfosBean.AttributesBean> attributesBean) {
        final String tempSpecName1 = specNames.size() > 0 ? StringUtils.nullToEmpty(specNames.get(0)) : "";

        TagAdapter tagAdapter1 = new TagAdapter<SkuInfosBean.AttributesBean>(attributesBean) {
            @Override
            public View getView(FlowLayout parent, int position, SkuInfosBean.AttributesBean infosBean) {
                RelativeLayout layout = (RelativeLayout) getLayoutInflater().inflate(R.layout.tggflowlayout_goods_model, flowLayout1, false);
                TextView fl_item_tv = layout.findViewById(R.id.fl_item_tv);
                fl_item_tv.setText(infosBean.getAttributeValue());
                return layout;
            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                TextView fl_item_tv = view.findViewById(R.id.fl_item_tv);
                View fl_item_bg = view.findViewById(R.id.fl_item_bg);

                fl_item_tv.setTextColor(getResources().getColor(R.color.text_red));
                fl_item_bg.setBackgroundResource(R.drawable.round_shape_goods_model_bg_selected);

                // A SKU image on the chosen value replaces the goods picture in the panel;
                // otherwise the current picture stays.
                String skuImageUrl = attributesBean.get(position).getSkuImageUrl();
                if (!TextUtils.isEmpty(skuImageUrl)) {
                    ImageLoader.load(mContext, goods_pic, skuImageUrl);
                }
                selectedSpecs.put(tempSpecName1, attributesBean.get(position).getAttributeValue());
                updateSelectedSpecText();

                // The group index matches the tag position because attributeGroups is filled in
                // attributeList order.
                if (attributeGroups.size() > position) {
                    spec_title2.setVisibility(View.VISIBLE);
                    flowLayout2.setVisibility(View.VISIBLE);
                    setupSpecFlow2(attributeGroups.get(position));
                } else {
                    spec_title2.setVisibility(View.GONE);
                    flowLayout2.setVisibility(View.GONE);
                }
            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
                TextView fl_item_tv = view.findViewById(R.id.fl_item_tv);
                View fl_item_bg = view.findViewById(R.id.fl_item_bg);

                fl_item_tv.setTextColor(getResources().getColor(R.color.text_black));
                fl_item_bg.setBackgroundResource(R.drawable.round_shape_goods_model_bg);

                // Storing "" rather than removing the key makes updateSelectedSpecText list this
                // name as missing again.
                selectedSpecs.put(tempSpecName1, "");
                updateSelectedSpecText();
            }
        };

        flowLayout1.setMaxSelectCount(1);
        flowLayout1.setAdapter(tagAdapter1);
    }

    /**
     * Binds one group's values to the second row with at most one selection; picks and deselects
     * are recorded under the second spec name.
     */
    private void setupSpecFlow2(List<SkuInfosBean.AttributesBean> attributesBean) {
        final String tempSpecName2 = specNames.size() > 1 ? StringUtils.nullToEmpty(specNames.get(1)) : "";

        TagAdapter tagAdapter2 = new TagAdapter<SkuInfosBean.AttributesBean>(attributesBean) {
            @Override
            public View getView(FlowLayout parent, int position, SkuInfosBean.AttributesBean infosBean) {
                RelativeLayout layout = (RelativeLayout) getLayoutInflater().inflate(R.layout.tggflowlayout_goods_model, flowLayout2, false);
                TextView fl_item_tv = layout.findViewById(R.id.fl_item_tv);
                fl_item_tv.setText(infosBean.getAttributeValue());
                return layout;
            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                TextView fl_item_tv = view.findViewById(R.id.fl_item_tv);
                View fl_item_bg = view.findViewById(R.id.fl_item_bg);

                fl_item_tv.setTextColor(getResources().getColor(R.color.text_red));
                fl_item_bg.setBackgroundResource(R.drawable.round_shape_goods_model_bg_selected);

                String skuImageUrl = attributesBean.get(position).getSkuImageUrl();
                if (!TextUtils.isEmpty(skuImageUrl)) {
                    ImageLoader.load(mContext, goods_pic, skuImageUrl);
                }
                selectedSpecs.put(tempSpecName2, attributesBean.get(position).getAttributeValue());
                updateSelectedSpecText();
            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
                TextView fl_item_tv = view.findViewById(R.id.fl_item_tv);
                View fl_item_bg = view.findViewById(R.id.fl_item_bg);

                fl_item_tv.setTextColor(getResources().getColor(R.color.text_black));
                fl_item_bg.setBackgroundResource(R.drawable.round_shape_goods_model_bg);

                selectedSpecs.put(tempSpecName2, "");
                updateSelectedSpecText();
            }
        };

        flowLayout2.setMaxSelectCount(1);
        flowLayout2.setAdapter(tagAdapter2);
    }

    /**
     * Back closes the open spec panel first; a second back press finishes the page.
     */
    @Override
    public void onBackPressed() {

        if (layout_goods_model_part.getVisibility() == View.VISIBLE) {
            layout_goods_model_part.setVisibility(View.GONE);
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters the subscriber registered in initData, so no events reach the destroyed
        // page.
        super.onDestroy();
        tggEventBusManager.getInstance().unregister(this);
    }

    private void copyToClipboard(String msg) {
        ClipBoardUtil.copy(mContext, msg);
        ToastUtils.show(mContext, "复制成功");
    }

    /**
     * Refreshes the coupon row, showing the count and up to three coupon amounts. With showDialog
     * true it also opens the coupon dialog, even for an empty list, and picking a coupon claims
     * it.
     */
    private void loadCoupons(boolean showDialog) {

        RequestManager.customCouponList(shopId, goodsId, new SimpleHttpCallback<tggCustomCouponListEntity>(mContext) {
            @Override
            public void success(tggCustomCouponListEntity entity) {
                super.success(entity);

                List<tggCustomCouponListEntity.CouponInfoBean> couponInfoBeans = entity.getList();

                if (couponInfoBeans == null) {
                    couponInfoBeans = new ArrayList<>();
                }

                int size = couponInfoBeans.size();
                // Upgrade goods keep the row hidden even when coupons exist.
                if (size > 0 && upgradeGoods != 1) {
                    layout_goods_get_coupon.setVisibility(View.VISIBLE);
                    tv_coupon_num.setText(String.format("共%s张", size));

                    // Slots fill in order: one coupon shows only the first slot, and three or more
                    // fill all three.
                    if (size > 0) {
                        layout_goods_coupon_1.setVisibility(View.VISIBLE);
                        goods_coupon_1.setText(StringUtils.nullToEmpty(couponInfoBeans.get(0).getMoney()));
                    }

                    if (size > 1) {
                        layout_goods_coupon_2.setVisibility(View.VISIBLE);
                        goods_coupon_2.setText(StringUtils.nullToEmpty(couponInfoBeans.get(1).getMoney()));
                    }

                    if (size > 2) {
                        layout_goods_coupon_3.setVisibility(View.VISIBLE);
                        goods_coupon_3.setText(StringUtils.nullToEmpty(couponInfoBeans.get(2).getMoney()));
                    }

                } else {
                    layout_goods_get_coupon.setVisibility(View.GONE);
                }

                if (showDialog) {
                    tggDialogManager.getInstance(mContext).showCouponDialog(couponInfoBeans, new tggDialogManager.OnCouponDialogListener() {
                        @Override
                        public void onCouponSelected(tggCustomCouponListEntity.CouponInfoBean couponInfoBean) {
                            // The chosen coupon's id, made non-null, is sent to the claim request.
                            receiveCoupon(StringUtils.nullToEmpty(couponInfoBean.getId()));
                        }
                    });
                }
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                // A failed coupon request hides the whole coupon row.
                layout_goods_get_coupon.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Claims one coupon by id and shows a short confirmation or the server message.
     */
    private void receiveCoupon(String couponId) {

        RequestManager.customGetCoupon(couponId, new SimpleHttpCallback<BaseEntity>(mContext) {
            @Override
            public void success(BaseEntity entity) {
                super.success(entity);
                ToastUtils.show(mContext, "已领取");
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                ToastUtils.show(mContext, msg);
            }
        });
    }


    /**
     * Requests page 1 of the store's goods with an empty second argument and shows at most three
     * in a 3-column grid; five results show the first three.
     */
    private void loadStoreGoods() {

        RequestManager.customShopStoreInfo(shopId, "", 1, new SimpleHttpCallback<tggCustomShopStoreInfoEntity>(mContext) {
            @Override
            public void success(tggCustomShopStoreInfoEntity entity) {
                super.success(entity);

                //店铺
                List<tggMyShopItemEntity> list = entity.getList();
                if (list == null) {
                    list = new ArrayList<>();
                }

                if (list.size() > 3) {
                    list = list.subList(0, 3);
                }

                GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
                custom_store_goods_recyclerView.setLayoutManager(gridLayoutManager);

                tggCustomDetailsGoodsListAdapter adapter = new tggCustomDetailsGoodsListAdapter(mContext, list);
                custom_store_goods_recyclerView.setAdapter(adapter);
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
            }
        });
	}
}
