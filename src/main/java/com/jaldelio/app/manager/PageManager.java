/*
 * Every public method builds an Intent, either an action "/android/<name>" from route() or an
 * explicit class under the ui package from page(), adds its extras, and hands it to start() or
 * startForResult(). startForResult() is the single exit. It drops a null context, pins action
 * intents to this app's package, shows a toast when no activity resolves, and only then starts the
 * activity. Beans go in through putBean(), which picks the Parcelable or the Serializable extra.
 * goRoute() turns route data into calls on the other methods and puts the *_center types behind a
 * login check through isLoginOrGo().
 */
package com.jaldelio.app.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.text.TextUtils;

import com.commonlib.entity.UserEntity;
import com.commonlib.entity.common.tggRouteInfoBean;
import com.commonlib.entity.tggCommodityInfoBean;
import com.commonlib.manager.UserManager;
import com.commonlib.util.ToastUtils;
import com.jaldelio.app.entity.comm.tggCountryEntity;
import com.jaldelio.app.entity.commodity.tggCommodityShareEntity;
import com.jaldelio.app.entity.commodity.tggPddShopInfoEntity;
import com.jaldelio.app.entity.customShop.tggOrderGoodsInfoEntity;
import com.jaldelio.app.entity.customShop.tggOrderInfoBean;
import com.jaldelio.app.entity.liveOrder.tggAliOrderInfoEntity;
import com.jaldelio.app.entity.liveOrder.tggCommGoodsInfoBean;
import com.jaldelio.app.entity.mine.fans.tggFansItem;
import com.jaldelio.app.entity.mine.tggZFBInfoBean;
import com.jaldelio.app.entity.tggMyShopItemEntity;
import com.jaldelio.app.entity.user.tggSmsCodeEntity;
import com.jaldelio.app.entity.zongdai.tggAgentAllianceDetailListBean;
import com.jaldelio.app.entity.zongdai.tggAgentFansEntity;
import com.jaldelio.app.entity.zongdai.tggAgentOrderEntity;
import com.jaldelio.app.entity.zongdai.tggAgentPlatformTypeEntity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Opens the app's pages by name: a page with a route by its path "/android/" + name (the manifest gives
 * it that action), any other by its class name. A page the build doesn't hold is not found.
 */
public class PageManager {

    /**
     * Prefix for page(): "tggHelperActivity" becomes the class
     * com.jaldelio.app.ui.tggHelperActivity, and "user.tggRegisterActivity" becomes
     * com.jaldelio.app.ui.user.tggRegisterActivity.
     */
    private static final String UI = "com.jaldelio.app.ui.";
    /** The login chain (phone login, bind phone, SMS code, invitation code) closes itself on this result. */
    private static final int REQUEST_LOGIN_FLOW = 111;

    /**
     * An action-only intent: route("HomePage") has action "/android/HomePage" and no component, so
     * startForResult() later limits it to this app's package before resolving.
     */
    private static Intent route(String page) {
        return new Intent("/android/" + page);
    }

    /**
     * setClassName(Context, String) takes the package from the context and the class as given. A
     * null context gives a bare Intent, but startForResult() returns on a null context before that
     * intent is used.
     */
    private static Intent page(Context context, String className) {
        return context == null ? new Intent() : new Intent().setClassName(context, UI + className);
    }

    /**
     * Passes -1 so startForResult() takes the plain startActivity branch.
     */
    private static void start(Context context, Intent intent) {
        startForResult(context, intent, -1);
    }

    /** Starts for a result when the caller is an Activity (and a code is given), else plainly. */
    private static void startForResult(Context context, Intent intent, int requestCode) {
        if (context == null) {
            return;
        }
        // Only action intents lack a component. Limiting them to this package keeps an activity in
        // another app with the same action from answering, while explicit page() intents already
        // name the package.
        if (intent.getComponent() == null) {
            intent.setPackage(context.getPackageName());
        }
        // Checking first means a missing route or class gives the toast instead of an
        // ActivityNotFoundException.
        if (context.getPackageManager().resolveActivity(intent, 0) == null) {
            ToastUtils.show(context, "页面不存在");
            return;
        }
        if (context instanceof Activity) {
            // Any negative code, such as the -1 from start(), means no result is wanted.
            if (requestCode >= 0) {
                ((Activity) context).startActivityForResult(intent, requestCode);
            } else {
                context.startActivity(intent);
            }
        } else {
            // A non-Activity context such as an Application or a Service has no task to join, so
            // Android requires a new task here; the request code is dropped on this path and no
            // result comes back.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /** A bean extra as the bean is: Parcelable if it is one, else Serializable. */
    private static Intent putBean(Intent intent, String key, Object bean) {
        // Parcelable is tested first, so a bean that implements both goes as Parcelable. A null
        // bean, or one that implements neither, matches no test and adds no extra, and the intent
        // is still returned.
        if (bean instanceof Parcelable) {
            intent.putExtra(key, (Parcelable) bean);
        } else if (bean instanceof Serializable) {
            intent.putExtra(key, (Serializable) bean);
        }
        return intent;
    }

    /**
     * Returns true when logged in. Otherwise it opens the login page as a side effect and returns
     * false, so callers only need to return.
     */
    private static boolean isLoginOrGo(Context context) {
        if (UserManager.getInstance().isLogin()) {
            return true;
        }
        goLoginPage(context);
        return false;
    }

    // ---------------------------------------------------------------- home, login, routes, web

    public static void goMainPage(Context context) {
        start(context, route("HomePage"));
    }

    /**
     * isLoginOrGo() lands here when no user is logged in.
     */
    public static void goLoginPage(Context context) {
        start(context, route("LoginPage"));
    }

    /**
     * Goes where a route says: a native page ("native_center" ones after login), a custom-shop goods item or
     * store, a custom page, or a link in the H5 page ("apilink_center" after login).
     */
    public static void goRoute(Context context, tggRouteInfoBean route) {
        // A null or empty type stops here, which also keeps a null string out of the switch, where
        // it would throw.
        if (route == null || TextUtils.isEmpty(route.getType())) {
            return;
        }
        // page means something different for each type: a route name for native, a goods or shop
        // id for shop_goods and shop_store, a feature id for custom_page, and the URL itself for
        // the link types.
        String page = route.getPage();
        switch (route.getType()) {
            case "native_center":
                // Not logged in: isLoginOrGo() has already opened the login page.
                if (!isLoginOrGo(context)) {
                    return;
                }
                // falls through: logged in, a native page like any other
            case "native": {
                // An empty page leaves nothing to route to, so it ends with the toast.
                if (TextUtils.isEmpty(page)) {
                    ToastUtils.show(context, "页面不存在");
                    return;
                }
                // the route's name is the title of the pages that show one (they read it under these keys)
                Intent intent = route(page);
                // Example: type "native", page "SettingPage", page_name "Settings" gives action
                // "/android/SettingPage" carrying "Settings" under all three title keys; an empty
                // page_name adds none.
                if (!TextUtils.isEmpty(route.getPage_name())) {
                    intent.putExtra("INTENT_TITLE", route.getPage_name());
                    intent.putExtra("TITLE", route.getPage_name());
                    intent.putExtra("title", route.getPage_name());
                }
                start(context, intent);
                break;
            }
            case "shop_goods":
                // The route's page is the goods id; an empty anchor id and from type 0 are passed.
                goCustomShopGoodsDetail(context, page, "", 0);
                break;
            case "shop_store":
                // The route's page is the shop id.
                openCustomShopStore(context, page);
                break;
            case "custom_page":
                // page goes in as INTENT_ID without the empty check the native and link cases
                // make.
                start(context, route("FeaturePage")
                        .putExtra("INTENT_ID", page)
                        .putExtra("INTENT_TITLE", route.getPage_name()));
                break;
            case "apilink_center":
                if (!isLoginOrGo(context)) {
                    return;
                }
                // falls through: logged in, a link like any other
            case "apilink":
            case "custom_link":
                // The same empty check as native; here page is the URL.
                if (TextUtils.isEmpty(page)) {
                    ToastUtils.show(context, "页面不存在");
                    return;
                }
                // ext_data and ext_array go along as given, next to the URL and the route name as
                // title.
                start(context, route("H5Page")
                        .putExtra("h5_url", page)
                        .putExtra("h5_tittle", route.getPage_name())
                        .putExtra("h5_ext_data", route.getExt_data())
                        .putExtra("h5_ext_data_array", route.getExt_array()));
                break;
            default:
                // Any other type string ends in the toast.
                ToastUtils.show(context, "页面不存在");
        }
    }

    /** The in-app web page (tggApiLinkH5Activity). */
    public static void openWebPage(Context context, String url, String title) {
        // An empty or null URL never reaches the H5 page.
        if (TextUtils.isEmpty(url)) {
            ToastUtils.show(context, "页面不存在");
            return;
        }
        // The title key is spelled "h5_tittle" here and in every other H5 intent in this class;
        // extra keys are case- and spelling-exact, so keep them identical.
        start(context, route("H5Page").putExtra("h5_url", url).putExtra("h5_tittle", title));
    }

    /** A rule / help text (HTML) under a title (tggHelperActivity; request 0 shows the content as given). */
    public static void openHelperPage(Context context, String title, String content, int request) {
        // An explicit class rather than a route; request is passed through unchanged.
        start(context, page(context, "tggHelperActivity")
                .putExtra("TITLE", title)
                .putExtra("CONTENT", content)
                .putExtra("REQUEST", request));
    }

    /** A shop's link page (tggAlibcLinkH5Activity); notHookUrl keeps it from turning the link into goods again. */
    public static void openLinkPage(Context context, String url, String title, boolean notHookUrl) {
        // Unlike openWebPage(), there is no empty-URL check here.
        start(context, page(context, "webview.tggAlibcLinkH5Activity")
                .putExtra("h5_url", url)
                .putExtra("h5_tittle", title)
                .putExtra("not_hook_url", notHookUrl));
    }

    /** The map page where the user picks a location (tggLocationActivity); it posts tggCheckedLocation. */
    public static void openLocationPage(Context context) {
        start(context, page(context, "tggLocationActivity"));
    }

    /** The code scanner (not in this app: its route ends in the can't-open message). */
    public static void openScanPage(Context context) {
        start(context, route("ScanPage"));
    }

    /** A JD link: in the JD app where it is installed, else in the web page. */
    public static void openJdUrl(Context context, String url) {
        // No context or no link means there is nothing to open.
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        // ACTION_VIEW limited by setPackage to that one package, so resolving it asks only whether
        // that app can show the link.
        Intent app = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage("com.jingdong.app.mall");
        if (context.getPackageManager().resolveActivity(app, 0) != null) {
            start(context, app);
        } else {
            // The fallback when that package is missing or can't handle the link: the in-app H5
            // page with an empty title.
            openWebPage(context, url, "");
        }
    }

    public static void openWeChat(Context context) {
        if (context == null) {
            return;
        }
        // getLaunchIntentForPackage returns null when the package isn't installed or has no
        // launcher activity; the intent it returns names its component, so start() leaves its
        // package alone.
        Intent app = context.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
        if (app == null) {
            ToastUtils.show(context, "未安装微信");
            return;
        }
        start(context, app);
    }

    public static void openProtocolPage(Context context, String type) {
        start(context, page(context, "user.tggUserAgreementActivity").putExtra("INTENT_TYPE", type));
    }

    public static void openSearchPage(Context context) {
        start(context, route("SearchPage"));
    }

    public static void goImageSearchPage(Context context) {
        start(context, route("ImageSearchPage"));
    }

    public static void openClassifyPage(Context context) {
        start(context, route("ClassifyPage"));
    }

    /** The plate page's title-bar icon: its search. */
    public static void openBarActionPage(Context context) {
        // Same target as openSearchPage().
        start(context, route("SearchPage"));
    }

    /** A plate sub-category: the plate page (tggPlateCommodityTypeFragment, source 1) on its own. */
    public static void openPlateCategoryPage(Context context, String title, String typeId, String plateTypeId) {
        // title is the second parameter but travels under commodity_type_name, and typeId under
        // commodity_type_id.
        start(context, route("PlateCategoryPage")
                .putExtra("commodity_type_id", typeId)
                .putExtra("commodity_type_name", title)
                .putExtra("plate_type_id", plateTypeId));
    }

    public static void openDouQuanDetail(Context context, int pageIndex, int position, int catId) {
        // Three int extras: page index, position and category id.
        start(context, route("DouQuanDetailPage")
                .putExtra("page_index", pageIndex)
                .putExtra("position", position)
                .putExtra("cat_id", catId));
    }

    // ---------------------------------------------------------------- goods

    public static void openCommodityDetail(Context context, String commodityId, tggCommodityInfoBean info) {
        // Defaults needShowFirstPic to false.
        openCommodityDetail(context, commodityId, info, false);
    }

    public static void openCommodityDetail(Context context, String commodityId, tggCommodityInfoBean info,
                                           boolean needShowFirstPic) {
        // A null info adds no commodity_info extra (see putBean).
        Intent intent = route("CommodityDetailsPage")
                .putExtra("commodity_id", commodityId)
                .putExtra("need_show_first_pic", needShowFirstPic);
        start(context, putBean(intent, "commodity_info", info));
    }

    public static void openCommodityDetail(Context context, String commodityId, int commodityType) {
        start(context, route("CommodityDetailsPage")
                .putExtra("commodity_id", commodityId)
                .putExtra("commodity_type", commodityType));
    }

    /** Goods whose shop (seller / supplier) id the details page needs too. */
    public static void openCommodityDetail(Context context, String commodityId, String shopId, int commodityType) {
        // The shop id travels under STORY_ID_KEY next to the id and type.
        start(context, route("CommodityDetailsPage")
                .putExtra("commodity_id", commodityId)
                .putExtra("STORY_ID_KEY", shopId)
                .putExtra("commodity_type", commodityType));
    }

    public static void goPddBjPage(Context context, String goodsSign) {
        start(context, page(context, "activities.tggPddGoodsListActivity").putExtra("PDD_GOODS_SIGN", goodsSign));
    }

    public static void openPddShopPage(Context context, String mallId, String couponText,
                                       tggPddShopInfoEntity.ListBean shopInfo) {
        start(context, route("PddShopPage").putExtra("mall_id", mallId).putExtra("coupon_text", couponText));
    }

    public static void openShopPage(Context context, String url, String param, int commodityType) {
        start(context, route("ShopPage")
                .putExtra("shop_url", url)
                .putExtra("shop_param", param)
                .putExtra("commodity_type", commodityType));
    }

    public static void openPriceDescPage(Context context) {
        start(context, route("PriceDescPage"));
    }

    public static void openInvitePage(Context context) {
        start(context, route("InvitePage"));
    }

    /** The buyers' comments of a goods item (tggGoodsDetailCommentListActivity). */
    public static void openGoodsCommentList(Context context, String originId) {
        start(context, page(context, "tggGoodsDetailCommentListActivity").putExtra("ORIGIN_ID", originId));
    }

    public static void openSharePage(Context context, tggCommodityShareEntity shareEntity) {
        start(context, putBean(page(context, "homePage.activity.tggCommodityShareActivity"),
                "commodity_share", shareEntity));
    }

    // ---------------------------------------------------------------- custom shop, live goods, orders

    public static void goCustomShopGoodsDetail(Context context, String goodsId, String anchorId, int fromType) {
        // Also reached from goRoute() for shop_goods, with an empty anchor and from type 0, and
        // from openBuyAgain() for type 3.
        start(context, route("CustomShopGoodsDetailsPage")
                .putExtra("goods_id", goodsId)
                .putExtra("anchor_id", anchorId)
                .putExtra("from_type", fromType));
    }

    /** An item of my shop: the details page shows it at once. */
    public static void goCustomShopGoodsDetail(Context context, String goodsId, tggMyShopItemEntity item) {
        // item goes as goods_info through putBean, as Parcelable or Serializable depending on what
        // its class implements.
        start(context, putBean(route("CustomShopGoodsDetailsPage").putExtra("goods_id", goodsId), "goods_info", item));
    }

    public static void openCustomShopStore(Context context, String shopId) {
        // Also reached from goRoute() for shop_store, with the route's page as the shop id.
        start(context, route("CustomShopStorePage").putExtra("shop_id", shopId));
    }

    public static void goPreSaleList(Context context) {
        start(context, route("CustomShopPreSalePage"));
    }

    public static void goLimitSaleList(Context context) {
        start(context, route("CustomShopLimitSalePage"));
    }

    public static void startGroupSaleList(Context context) {
        start(context, route("CustomShopGroupSalePage"));
    }

    public static void goSecKillPage(Context context) {
        start(context, page(context, "customShop.activity.CSSecKillActivity"));
    }

    public static void startCategoryListPage(Context context, String title, String categoryId) {
        start(context, route("CustomShopCategoryListPage").putExtra("title", title).putExtra("category_id", categoryId));
    }

    public static void openMineShop(Context context) {
        start(context, route("MyShopPage"));
    }

    public static void openCustomerServiceChat(Context context, String chatUrl) {
        start(context, route("CustomerServicePage").putExtra("chat_url", chatUrl));
    }

    /** Buy again: custom-shop goods (type 3) or live goods, on their details page. */
    public static void openBuyAgain(Context context, String anchorId, String goodsId, int fromType, int goodsType,
                                    Serializable goodsInfo) {
        // Type 3 goes to the custom-shop details with goodsId, anchorId and fromType; goodsInfo is
        // not passed on that path.
        if (goodsType == 3) {
            goCustomShopGoodsDetail(context, goodsId, anchorId, fromType);
            return;
        }
        // Any other type opens the live-goods details with goodsInfo as goods_info.
        Intent intent = route("LiveGoodsDetailsPage")
                .putExtra("anchor_id", anchorId)
                .putExtra("goods_id", goodsId)
                .putExtra("from_type", fromType);
        start(context, putBean(intent, "goods_info", goodsInfo));
    }

    public static void openOrderConfirm(Context context, tggCommGoodsInfoBean goodsInfo, int fromType) {
        start(context, orderConfirm(context, goodsInfo, fromType));
    }

    public static void openOrderConfirm(Context context, tggCommGoodsInfoBean goodsInfo, int fromType,
                                        int upgradeGoods, int promotionType, int promotionLevel, int upgradeGoodsType) {
        // Starts from the same base intent as the three-argument version and adds four promotion
        // and upgrade ints.
        start(context, orderConfirm(context, goodsInfo, fromType)
                .putExtra("upgrade_goods", upgradeGoods)
                .putExtra("promotion_type", promotionType)
                .putExtra("promotion_level", promotionLevel)
                .putExtra("upgrade_goods_type", upgradeGoodsType));
    }

    /** An activity's (group buy, seckill …) goods. */
    public static void openOrderConfirm(Context context, tggCommGoodsInfoBean goodsInfo, int fromType,
                                        String activityGoodsId, String activityGroupId) {
        start(context, orderConfirm(context, goodsInfo, fromType)
                .putExtra("ACTIVITY_GOODS_ID", activityGoodsId)
                .putExtra("ACTIVITY_GROUP_ID", activityGroupId));
    }

    /**
     * The shared base for the three openOrderConfirm overloads: the explicit confirm page,
     * from_type, and goodsInfo as order_goods_info.
     */
    private static Intent orderConfirm(Context context, tggCommGoodsInfoBean goodsInfo, int fromType) {
        return putBean(page(context, "liveOrder.tggSureOrderCustomActivity").putExtra("from_type", fromType),
                "order_goods_info", goodsInfo);
    }

    public static void openAddressListPage(Context context, boolean choose) {
        start(context, route("AddressListPage").putExtra("is_choose", choose));
    }

    /** A live / 1688 order (tggOrderDetailsActivity) or a custom-shop one (type 3, tggOrderDetailsCustomActivity). */
    public static void openLiveOrderDetails(Context context, String orderId, int orderType, String deliveryId) {
        // Example: orderType 3 opens liveOrder.tggOrderDetailsCustomActivity, while 1, 2 or any
        // other value opens liveOrder.tggOrderDetailsActivity. Both get the same two extras.
        String name = orderType == 3 ? "liveOrder.tggOrderDetailsCustomActivity" : "liveOrder.tggOrderDetailsActivity";
        start(context, page(context, name).putExtra("order_id", orderId).putExtra("order_delivery_id", deliveryId));
    }

    public static void openOrderDetails(Context context, String orderId) {
        start(context, page(context, "liveOrder.newRefund.tggNewCustomShopOrderDetailActivity")
                .putExtra("order_id", orderId));
    }

    /** The order list (listType 0: mine, 1: my sales) on a status tab. */
    public static void openLiveOrderListPage(Context context, int listType, int tab) {
        start(context, route("LiveOrderListPage").putExtra("order_list_type", listType).putExtra("selected_index", tab));
    }

    public static void openMyBuyPage(Context context) {
        // List type 0 on tab 0.
        openLiveOrderListPage(context, 0, 0);
    }

    public static void goToLogisticsInfo(Context context, String orderId, String deliveryId, int orderType) {
        start(context, route("LogisticsPage")
                .putExtra("order_id", orderId)
                .putExtra("order_delivery_id", deliveryId)
                .putExtra("order_type", orderType));
    }

    // ---------------------------------------------------------------- refunds

    public static void openModifyRefund(Context context, String orderId, boolean isEdit) {
        // isEdit goes as is_edit_apply; openApplyRefund() opens the same class with other extras.
        start(context, page(context, "liveOrder.newRefund.tggNewApplyRefundActivity")
                .putExtra("order_id", orderId)
                .putExtra("is_edit_apply", isEdit));
    }

    /** A refund request for one goods item of an order (onlyRefund: not shipped yet, nothing to return). */
    public static void openApplyRefund(Context context, tggOrderGoodsInfoEntity goods, boolean onlyRefund) {
        start(context, putBean(page(context, "liveOrder.newRefund.tggNewApplyRefundActivity")
                .putExtra("order_only_refund", onlyRefund), "order_info", goods));
    }

    /** Refund progress of an order not yet shipped (tggNewRefundDetailActivity). */
    public static void openRefundProgress(Context context, String orderId, int orderType) {
        // Same extras as openAfterSaleProgress(); only the class differs.
        start(context, page(context, "liveOrder.newRefund.tggNewRefundDetailActivity")
                .putExtra("order_id", orderId)
                .putExtra("order_type", orderType));
    }

    /** Return / refund progress of a shipped order (tggNewRefundGoodsDetailActivity). */
    public static void openAfterSaleProgress(Context context, String orderId, int orderType) {
        start(context, page(context, "liveOrder.newRefund.tggNewRefundGoodsDetailActivity")
                .putExtra("order_id", orderId)
                .putExtra("order_type", orderType));
    }

    public static void openLiveRefundApply(Context context, tggAliOrderInfoEntity order, boolean onlyRefund) {
        start(context, putBean(route("LiveRefundApplyPage").putExtra("order_only_refund", onlyRefund), "order_info", order));
    }

    public static void openLiveAfterSaleApply(Context context, tggAliOrderInfoEntity order) {
        start(context, putBean(route("LiveAfterSaleApplyPage"), "order_info", order));
    }

    public static void openCustomRefundApply(Context context, tggOrderInfoBean order, boolean onlyRefund) {
        start(context, putBean(route("CustomRefundApplyPage").putExtra("order_only_refund", onlyRefund), "order_info", order));
    }

    public static void openCustomAfterSaleApply(Context context, tggOrderInfoBean order) {
        start(context, putBean(route("CustomAfterSaleApplyPage"), "order_info", order));
    }

    public static void openCustomReturnGoods(Context context, String orderId, tggOrderInfoBean order) {
        start(context, putBean(route("CustomReturnGoodsPage").putExtra("order_id", orderId), "order_info", order));
    }

    /** Return shipment of a live / 1688 order (tggFillRefundLogisticsInfoActivity). */
    public static void openLiveReturnGoods(Context context, String orderId, tggAliOrderInfoEntity order) {
        // An explicit class, unlike the route-based return pages above.
        start(context, putBean(page(context, "liveOrder.tggFillRefundLogisticsInfoActivity")
                .putExtra("order_id", orderId), "order_info", order));
    }

    // ---------------------------------------------------------------- user, login

    public static void openPhoneLoginPage(Context context) {
        // Started for result with REQUEST_LOGIN_FLOW when the caller is an Activity, so that
        // caller gets the chain's result; from any other context it starts plainly.
        startForResult(context, page(context, "user.tggLoginbyPhoneActivity"), REQUEST_LOGIN_FLOW);
    }

    public static void openPasswordLoginPage(Context context) {
        startForResult(context, page(context, "mine.activity.tggLoginByPwdActivity"), REQUEST_LOGIN_FLOW);
    }

    public static void openChooseCountryPage(Context context, int requestCode) {
        // requestCode comes from the caller, unlike the login chain's fixed code.
        startForResult(context, page(context, "user.tggChooseCountryActivity"), requestCode);
    }

    /** A WeChat user binds a phone number (tggRegisterActivity). */
    public static void openBindPhonePage(Context context, String wxInfo, UserEntity user) {
        // wxInfo goes as user_wx_info, the key openInputSmsCodePage() and
        // openBindInvitationCodePage() also use.
        Intent intent = page(context, "user.tggRegisterActivity").putExtra("user_wx_info", wxInfo);
        startForResult(context, putBean(intent, "UserEntity", user), REQUEST_LOGIN_FLOW);
    }

    /** A logged-in user without a phone number binds one. */
    public static void openBindPhonePage(Context context, int type) {
        // A route page instead of tggRegisterActivity, started without a result.
        start(context, route("BindPhonePage").putExtra("type", type));
    }

    public static void openBindPhonePage(Context context, int type, int requestCode) {
        // Same page as the previous overload, but started for result with the caller's code.
        startForResult(context, route("BindPhonePage").putExtra("type", type), requestCode);
    }

    public static void openInputSmsCodePage(Context context, String phone, String wxInfo,
                                            tggCountryEntity.CountryInfo country, UserEntity user,
                                            tggSmsCodeEntity smsCode) {
        Intent intent = page(context, "user.tggInputSmsCodeActivity")
                .putExtra("user_phone", phone)
                .putExtra("user_wx_info", wxInfo);
        // Each bean is optional: a null one adds no extra, and the intent is still started.
        putBean(intent, "user_iso", country);
        putBean(intent, "UserEntity", user);
        putBean(intent, "SmsCodeEntity", smsCode);
        startForResult(context, intent, REQUEST_LOGIN_FLOW);
    }

    /** Last step of registering: the invitation code (tggBindInvitationCodeActivity). */
    public static void openBindInvitationCodePage(Context context, String phone, String countryCode, String smsCode,
                                                  String inviteCode, String wxInfo) {
        // Plain string extras only; user_wx_info keeps the same key as the earlier steps.
        startForResult(context, page(context, "user.tggBindInvitationCodeActivity")
                .putExtra("user_phone", phone)
                .putExtra("user_country_code", countryCode)
                .putExtra("user_sms_code", smsCode)
                .putExtra("user_invite_code", inviteCode)
                .putExtra("user_wx_info", wxInfo), REQUEST_LOGIN_FLOW);
    }

    public static void openDebugPage(Context context) {
        start(context, route("DebugPage"));
    }

    // ---------------------------------------------------------------- mine, settings

    public static void startSettingPage(Context context) {
        start(context, route("SettingPage"));
    }

    public static void startMessagePage(Context context) {
        start(context, route("MsgPage"));
    }

    public static void openAboutUsPage(Context context) {
        start(context, route("AboutUsPage"));
    }

    public static void openPermissionSettingPage(Context context) {
        start(context, page(context, "activities.PermissionSettingActivity"));
    }

    public static void openTaobaoBeianPage(Context context, String tbNickname) {
        start(context, page(context, "mine.activity.tggBeianSuccessActivity").putExtra("tb_nickname", tbNickname));
    }

    public static void startWxBindPage(Context context) {
        start(context, page(context, "tggBindWXTipActivity"));
    }

    public static void openBindZfb(Context context, int type, tggZFBInfoBean info, int requestCode) {
        Intent intent = page(context, "mine.activity.tggBindZFBActivity").putExtra("TYPE", type);
        // Started for result with the caller's code, carrying TYPE and the bean as ZFBInfoBean.
        startForResult(context, putBean(intent, "ZFBInfoBean", info), requestCode);
    }

    public static void openSetPayPasswordPage(Context context) {
        start(context, route("SetPayPasswordPage"));
    }

    public static void openEditPwdPage(Context context) {
        start(context, route("EditPasswordPage"));
    }

    public static void openChangePhonePage(Context context) {
        start(context, route("ChangePhonePage"));
    }

    public static void startWithdrawPage(Context context, int withdrawType, String money) {
        // Extra keys are case-sensitive, so "withDraw_type" and "MONEY" must be written exactly
        // so.
        start(context, route("WithdrawMoneyPage").putExtra("withDraw_type", withdrawType).putExtra("MONEY", money));
    }

    /** Balance details / withdraw records, on a tab. */
    public static void openWithdrawRecord(Context context, int tab, String balance) {
        // The tab index goes under selected_index, the key the other tabbed pages in this class
        // use too.
        start(context, route("WithdrawRecordPage").putExtra("selected_index", tab).putExtra("balance", balance));
    }

    public static void openAgentWithdrawRecord(Context context, int tab) {
        start(context, route("AgentWithdrawRecordPage").putExtra("selected_index", tab));
    }

    public static void openFansDetailPage(Context context, tggFansItem item) {
        // The item goes through putBean, so a tggFansItem that is neither Parcelable nor
        // Serializable would arrive without it.
        start(context, putBean(page(context, "mine.activity.tggFansDetailActivity"), "FansItem", item));
    }

    public static void openFindOrderPage(Context context) {
        start(context, route("FindOrderPage"));
    }

    public static void startEarningsCenterPage(Context context) {
        start(context, route("EarningsCenterPage"));
    }

    public static void startEarningsPage(Context context) {
        start(context, route("EarningsPage"));
    }

    public static void startCommissionDetailPage(Context context) {
        start(context, route("CommissionDetailPage"));
    }

    /** Balance details of the wake-member SMS account. */
    public static void openWakeBalanceDetailPage(Context context) {
        start(context, route("WakeBalanceDetailPage"));
    }

    // ---------------------------------------------------------------- live

    public static void openLiveMainPage(Context context) {
        start(context, route("LiveMainPage"));
    }

    public static void openStartLivePage(Context context) {
        start(context, route("StartLivePage"));
    }

    /** Real-name certification (tggRealNameCertificationActivity). */
    public static void openAnchorAuthPage(Context context) {
        start(context, page(context, "live.tggRealNameCertificationActivity"));
    }

    public static void openAnchorEarningsPage(Context context) {
        start(context, page(context, "live.tggLiveEarningActivity"));
    }

    public static void openAnchorGoodsPage(Context context, int pageFunction) {
        start(context, route("LiveGoodsSelectPage").putExtra("page_function", pageFunction));
    }

    public static void openLiveFansPage(Context context, int selectedIndex) {
        start(context, route("LiveFansPage").putExtra("selected_index", selectedIndex));
    }

    /** After short-video posting is granted. */
    public static void openVideoPublishPage(Context context) {
        start(context, route("VideoPublishPage"));
    }

    // ---------------------------------------------------------------- agent (zongdai)

    public static void openAgentDataStatisticsPage(Context context) {
        start(context, route("AgentDataStatisticsPage"));
    }

    public static void startAgentDataDetailActivity(Context context) {
        start(context, route("AgentDataDetailPage"));
    }

    public static void startAgentSaleRankActivity(Context context) {
        start(context, route("AgentSaleRankPage"));
    }

    public static void startAgentFansDetail(Context context, tggAgentFansEntity.ListBean fans) {
        // tggAgentFansEntity.ListBean is Parcelable, so it goes as a Parcelable extra under
        // INTENT_ITEM_DATA.
        start(context, putBean(page(context, "zongdai.tggAgentFansDetailActivity"), "INTENT_ITEM_DATA", fans));
    }

    public static void openAllianceDetail(Context context, int sourceType, tggAgentAllianceDetailListBean item) {
        // The Parcelable alliance row goes under KEY_ITEM_BEAN, with the source type as an int.
        start(context, putBean(route("AgentOrderPage").putExtra("SOURCE_TYPE", sourceType), "KEY_ITEM_BEAN", item));
    }

    public static void openOrderCommissionDetail(Context context, tggAgentOrderEntity.ListBean order) {
        // tggAgentOrderEntity.ListBean is only Serializable, so it takes putBean's Serializable
        // branch.
        start(context, putBean(route("OrderCommissionDetailPage"), "order_info", order));
    }

    public static void startPlatformTypeSelectForResult(Context context,
                                                        ArrayList<tggAgentPlatformTypeEntity.DataBean> platformTypes,
                                                        int requestCode) {
        // Started for result with the caller's code when called from an Activity; from any other
        // context no result comes back.
        startForResult(context, route("PlatformTypeSelectPage").putExtra("platform_list", platformTypes), requestCode);
    }
}
