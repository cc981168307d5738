package com.jaldelio.app.ui.homePage.activity;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.commonlib.act.tggBaseCommodityDetailsActivity;
import com.commonlib.entity.BaseEntity;
import com.commonlib.entity.tggCommodityInfoBean;
import com.commonlib.entity.tggGoodsHistoryEntity;
import com.commonlib.entity.tggVideoInfoBean;
import com.commonlib.manager.AppConfigManager;
import com.commonlib.manager.UserManager;
import com.commonlib.manager.tggDialogManager;
import com.commonlib.manager.tggPermissionManager;
import com.commonlib.manager.tggShareMedia;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.util.ScreenUtils;
import com.commonlib.util.StringUtils;
import com.commonlib.util.statusBar.StatusBarUtil;
import com.commonlib.widget.EmptyView;
import com.commonlib.widget.RoundGradientTextView;
import com.commonlib.widget.barrageview.BarrageView;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.ViewSkeletonScreen;
import com.jaldelio.app.AppConstants;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.commodity.tggPddShopInfoEntity;
import com.jaldelio.app.entity.commodity.tggPresellInfoEntity;
import com.jaldelio.app.entity.commodity.tggVipshopUrlEntity;
import com.jaldelio.app.entity.goodsList.tggRankGoodsDetailEntity;
import com.jaldelio.app.entity.tggDaTaoKeGoodsImgDetailEntity;
import com.jaldelio.app.entity.tggDetaiCommentModuleEntity;
import com.jaldelio.app.entity.tggDetaiPresellModuleEntity;
import com.jaldelio.app.entity.tggDetailChartModuleEntity;
import com.jaldelio.app.entity.tggDetailHeadImgModuleEntity;
import com.jaldelio.app.entity.tggDetailHeadInfoModuleEntity;
import com.jaldelio.app.entity.tggDetailImgHeadModuleEntity;
import com.jaldelio.app.entity.tggDetailLikeHeadModuleEntity;
import com.jaldelio.app.entity.tggDetailRankModuleEntity;
import com.jaldelio.app.entity.tggDetailShopInfoModuleEntity;
import com.jaldelio.app.entity.tggExchangeConfigEntity;
import com.jaldelio.app.entity.tggSuningUrlEntity;
import com.jaldelio.app.manager.PageManager;
import com.jaldelio.app.manager.RequestManager;
import com.jaldelio.app.ui.homePage.adapter.tggGoodsDetailAdapter;
import com.jaldelio.app.ui.homePage.adapter.tggSearchResultCommodityAdapter;
import com.jaldelio.app.util.tggShareVideoUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import com.commonlib.entity.UserEntity;
import com.commonlib.util.BaseWebUrlHostUtils;
import com.commonlib.util.ClipBoardUtil;
import com.commonlib.util.LoginCheckUtil;
import com.commonlib.util.ToastUtils;
import com.jaldelio.app.entity.tggDetailImgModuleEntity;
import com.jaldelio.app.entity.tggExchangeInfoEntity;
import com.jaldelio.app.util.tggWebUrlHostUtils;
import com.commonlib.entity.tggAppConfigEntity;
import com.commonlib.util.CheckBeiAnUtils;
import com.commonlib.util.ColorUtils;
import com.commonlib.util.NumberUtils;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import butterknife.OnClick;
import com.commonlib.entity.common.tggRouteInfoBean;
import com.commonlib.manager.tggAlibcManager;
import com.commonlib.util.AppCheckUtils;
import com.commonlib.util.CommonUtils;
import com.commonlib.widget.barrageview.BarrageBean;
import com.jaldelio.app.entity.commodity.tggCollectStateEntity;
import com.jaldelio.app.entity.commodity.tggCommodityBulletScreenEntity;
import com.jaldelio.app.entity.commodity.tggCommodityShareEntity;
import com.jaldelio.app.entity.commodity.tggCommodityTaobaoUrlEntity;
import com.jaldelio.app.entity.commodity.tggZeroBuyEntity;
import com.jaldelio.app.util.tggCommodityDetailShareUtil;
import com.commonlib.entity.tggUpgradeEarnMsgBean;
import com.jaldelio.app.entity.commodity.tggCommodityJingdongDetailsEntity;
import com.jaldelio.app.entity.commodity.tggCommodityPinduoduoDetailsEntity;
import com.jaldelio.app.entity.commodity.tggCommodityTaobaoDetailsEntity;
import com.jaldelio.app.entity.commodity.tggCommodityVipshopDetailsEntity;
import com.jaldelio.app.entity.commodity.tggKaoLaGoodsInfoEntity;
import com.jaldelio.app.entity.tggCommoditySuningshopDetailsEntity;
import android.content.Intent;
import android.net.Uri;
import com.commonlib.util.LogUtils;
import com.jaldelio.app.entity.commodity.tggCommodityGoodsLikeListEntity;
import com.jaldelio.app.entity.commodity.tggCommodityJingdongUrlEntity;
import com.jaldelio.app.entity.commodity.tggCommodityPinduoduoUrlEntity;
import com.jaldelio.app.entity.commodity.tggTaobaoCommodityImagesEntity;
import com.jaldelio.app.entity.tggSuningImgsEntity;
import com.kaola.api.KaolaLaunchHelper;
import java.io.IOException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import com.commonlib.config.CommonConstants;
import com.commonlib.entity.eventbus.tggEventBusBean;
import com.commonlib.manager.tggStatisticsManager;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.CommonConstant;
import com.commonlib.entity.tggCommodityTbCommentBean;
import com.commonlib.image.ImageLoader;
import com.commonlib.manager.tggSPManager;
import com.jaldelio.app.entity.integral.tggIntegralTaskEntity;
import com.jaldelio.app.entity.tggGoodsDetailRewardAdConfigEntity;
import com.jaldelio.app.util.tggIntegralTaskUtils;
import com.hjy.moduletencentad.AppUnionAdManager;
import com.hjy.moduletencentad.listener.OnAdPlayListener;

/**
 * Registered as a route so other screens open it by path. mContext, context, showProgressDialog,
 * dismissProgressDialog, getPermissionManager, setScreenMode and setStatusBarStyle are inherited
 * through tggBaseCommodityDetailsActivity rather than declared in this class.
 */
@Route(path = "/android/CommodityDetailsPage")
public class tggCommodityDetailsActivity extends tggBaseCommodityDetailsActivity {


    //region 视图binding
    @BindView(R.id.go_back_top)
    ImageView go_back_top;
    /**
     * Filled by loadBarrage only when the barrage switch in app config is non-zero, and released
     * in onDestroy; with the switch at 0 it never gets data.
     */
    @BindView(R.id.barrageView)
    BarrageView barrageView;
    /**
     * Error view of the page. showLoadError makes it visible with the failing code;
     * showLoadingState and showContentState hide it again.
     */
    @BindView(R.id.pageLoading)
    EmptyView pageLoading;
    /**
     * Placeholder for the bottom bar. initBottomLayout gives it a layout chosen by detail style
     * and inflates it; a ViewStub can be inflated only once, so that method must run a single time
     * per activity.
     */
    @BindView(R.id.mFlDetailBottom)
    ViewStub mFlDetailBottom;
    /**
     * Wrapper around pageLoading, shown together with it only when a load fails.
     */
    @BindView(R.id.layout_loading)
    LinearLayout layout_loading;
    /**
     * Reward-ad entry icon. loadRewardAdConfig shows it only when the goods response flag is "1",
     * the user is logged in and the ad config status is "1"; while it is visible the back-to-top
     * button stays hidden through isBackTopDisabled.
     */
    @BindView(R.id.iv_ad_show)
    ImageView iv_ad_show;
    /**
     * The whole page scrolls inside this one list: modules, detail images and liked goods are all
     * its items, and its scroll listener drives the title bar swap and the back-to-top button.
     */
    @BindView(R.id.goods_like_recyclerView)
    RecyclerView goods_like_recyclerView;
    /**
     * Collapsed title bar, swapped in by the scroll listener once the scrolled distance passes one
     * screen height.
     */
    @BindView(R.id.toolbar_close)
    View toolbar_close;
    /**
     * Root that the loading skeleton is bound over and that the more-menu dialog is anchored to.
     */
    @BindView(R.id.ll_root_top)
    View ll_root_top;
    /**
     * Back button on the loading layout; onViewClicked finishes the activity for it just as for
     * the two toolbar back buttons.
     */
    @BindView(R.id.loading_toolbar_close_back)
    View loading_toolbar_close_back;
    /**
     * Expanded title bar, shown while the scrolled distance stays within one screen height.
     */
    @BindView(R.id.toolbar_open)
    View toolbar_open;
    /**
     * More-menu button; initView shows it and its collapsed twin only when the function-menu
     * switch equals 1, and both open the same route menu in onViewClicked.
     */
    @BindView(R.id.toolbar_open_more)
    View toolbar_open_more;
    @BindView(R.id.toolbar_close_more)
    View toolbar_close_more;
    /**
     * Title container. initView pads its top by the status bar height so its buttons sit below the
     * status bar, and the scroll listener turns its background from transparent to white.
     */
    @BindView(R.id.view_title_top)
    View view_title_top;
    /**
     * Share reward hint. requestShareTaskReward shows the score text while the daily share task is
     * not complete; onResume hides it whenever AppConstants.isHideShareAward is set.
     */
    @BindView(R.id.share_goods_award_hint)
    TextView share_goods_award_hint;
    /**
     * The bottom-bar views below are bound by one of the bindBottomViews methods, so which are
     * non-null depends on the detail style: style 99 binds only shareButton2 and buyButton2, style
     * 1 binds collectButton, brokerageTextView and the two "2" buttons, and every other style
     * binds priceTextView, collectButton, brokerageTextView, shareButton and buyButton.
     */
    private TextView collectButton;
    /**
     * Bound to the commodity_details_home view; the button setup methods for the non-1, non-99
     * styles send its click to the main page.
     */
    private TextView priceTextView;
    /**
     * Bound to the commodity_details_copy_pwd view; updateShareButtonText labels it by type and
     * bindShareButtonClick makes it copy a share text containing the order link.
     */
    private TextView brokerageTextView;
    /**
     * Share and buy buttons for style 0, 2, 3, 4 and any unlisted style; initPurchaseButtons,
     * initPurchaseButtonsLarge and bindButtons set their text, corners, colors and clicks.
     */
    private RoundGradientTextView shareButton;
    private RoundGradientTextView buyButton;

    /**
     * Share and buy buttons for style 1 (set by initPurchaseButtonsTwoLine) and style 99 (set by
     * initSpecialPriceButtons, where the left one buys at the original price or opens the invite
     * page).
     */
    private RoundGradientTextView shareButton2;
    private RoundGradientTextView buyButton2;
    //endregion

    private ViewSkeletonScreen skeletonScreen;
    /**
     * Running summary of the goods that startShare hands to the share page; updateHeadInfo,
     * updateCoupon, updateBrokerageAll and updateHeadImages write title, prices, coupon, brokerage
     * and picture into it as data arrives.
     */
    private tggCommodityInfoBean commodityInfo;
    /**
     * Adapter over commodityList; it renders each entry by view type and reports reload, buy,
     * copy, exchange, shop and save-video actions back through OnDetailListener.
     */
    private tggGoodsDetailAdapter detailAdapter;
    /**
     * Ordered module list behind the adapter. Helpers locate modules by view type rather than by
     * index, because updateImageList inserts detail images after the image-head module and
     * loadGoodsLikes appends items at the end; only the head image module is assumed to stay at
     * index 0.
     */
    private List<tggCommodityInfoBean> commodityList = new ArrayList<>();
    /**
     * Carousel image URLs shared by updateHeadImages and startShare; it starts with the intent
     * picture, and addImages appends to it only while it holds at most one entry.
     */
    ArrayList<String> imageUrls = new ArrayList<>();

    /**
     * Goods id from the "commodity_id" extra; every detail, link, collect and exchange request
     * here is keyed by it.
     */
    String commodityId;
    /**
     * Sales or discount text taken from the intent commodity; when non-empty, updateHeadInfo shows
     * it instead of whatever discount argument a loader passes.
     */
    private String discountText;

    /**
     * Buy-button price last given to a button initializer; showCouponDialog passes it on to the
     * coupon link dialog.
     */
    String finalPrice = "";
    /**
     * Reward-ad fields copied from the latest detail response: adRewardShow gates
     * loadRewardAdConfig, adRewardContent is the text of the confirm dialog and adRewardPrice goes
     * to the head module.
     */
    String adRewardContent = "";
    String adRewardShow = "";
    /**
     * Once-only guard for showPddBjDialog: set the first time that dialog opens, so later
     * responses with predict_status 1 do not open it again.
     */
    private boolean isPresale;
    /**
     * Shop name for type 4, stored by updateShopInfo and passed with mallId to the shop page when
     * the shop module is tapped.
     */
    private String couponText = "";
    /**
     * 店铺页面链接
     */
    private String pageLinkUrl = "";
    /**
     * 店铺名称
     */
    private String pageLinkParam = "";
    /**
     * Member price from the intent commodity or a type-11 response; updateHeadInfo puts it on the
     * head module as its black price.
     */
    private String memberPrice;
    String adRewardPrice = "";
    /**
     * Commission set on the share entity by startShare; fillShareContent and each build*Share
     * method overwrite it, type 4 taking the share-specific fan price.
     */
    private String fanPrice;
    /**
     * Subsidy price from the intent or the latest response; updateHeadInfo reads it from this
     * field, so loaders assign it before calling that method.
     */
    private String subsidyPrice;
    /**
     * Original price from the intent commodity; while dataLoaded is true loadTaobaoDetails
     * rebuilds the style-99 buttons from it and realPrice instead of requesting details.
     */
    private String jdText;
    /**
     * Set to the goods title by fillShareContent and every build*Share method; shareGoods passes
     * it to the share util and startShare sets it as the share entity's title.
     */
    private String activityUrl;
    /**
     * Type-4 shop id from the detail response; loadPddShopInfo does nothing while it is empty, and
     * the shop click passes it to the shop page.
     */
    private String mallId = "";
    /**
     * For type 11 this holds the response's zk target URL; openKaolaDetail treats an empty value
     * as details not yet loaded, and jumpKaola launches or builds its web link from it.
     */
    private String shopTitle;
    /**
     * Activity or coupon id sent with link and share requests: read from the "QUAN_ID" extra, then
     * from the intent commodity, then overwritten by the build*Share methods (the type-1/2 one
     * only when the response id is non-empty).
     */
    private String quanId;
    /**
     * Share text produced by the build*Share methods; startShare uses it as the share description,
     * and it is "" when no template is configured for the platform.
     */
    private String sellerName;
    /**
     * Shop logo last passed to updateShopInfo; loadTaobaoDetails reuses it when it refreshes the
     * shop module's icon.
     */
    private String storePhoto;
    /**
     * Real price from the intent commodity, paired with jdText for the style-99 buttons when
     * dataLoaded is set.
     */
    private String realPrice;
    /**
     * Title last shown in the head module; bindShareButtonClick passes it to the share util as the
     * goods name.
     */
    String commodityName = "";
    /**
     * Text from the "commodity_introduce" extra. When non-empty it replaces the response's
     * introduce for types handled by loadTaobaoDetails and fillShareContent's default branch, and
     * it is also given to the head module as its introduce flag.
     */
    String commodityIntroduce = "";
    /**
     * Coupon link: first the intent commodity's coupon URL, then the type-3 quan link; it is sent
     * with type-3 detail and link requests and set as the share entity's coupon.
     */
    String brokerageText = "";
    /**
     * Value of the "page_from" extra; isZeroPriceType is true only when it equals "zero", which
     * switches every link request to the zero-buy endpoint.
     */
    String discountPrice = "";
    /**
     * Value of the "welfare_ia" extra, sent as the key of each zero-buy URL request.
     */
    String promoText = "";
    /**
     * Goods sign from the type-4 detail response; loadGoodsLikes sends it instead of commodityId
     * for type 4, and showPddBjDialog opens its page with it.
     */
    private String goodsSign;
    /**
     * Source flag from the "IS_CUSTOM" extra, overwritten by the intent commodity's is_custom;
     * sent as a string with the type-1/2 detail and URL requests and the type-3 detail request,
     * and passed to the share util.
     */
    private int goodsSource;

    /**
     * Current collect state, set from the intent, by refreshCollectState and by a successful
     * toggleCollect; it decides whether the next tap collects or uncollects.
     */
    private boolean isCollected = false;
    private boolean hasCoupon = false;
    /**
     * True from showCouponDialog until the dialog reports onDismiss; every delayed jump checks it
     * first, so closing the dialog before the two-second wait ends cancels the jump.
     */
    private boolean couponDialogShowing;
    /**
     * Set while the reward-ad icon is visible; the scroll listener then keeps go_back_top hidden
     * so the two never show together.
     */
    private boolean isBackTopDisabled = false;

    /**
     * loadTaobaoDetails requests details only while this is false; the adapter's reload action and
     * a login event reset it to force a fresh request.
     */
    private boolean dataLoaded = false;
    private boolean needsRefresh;
    private boolean needShowFirstPic;

    /**
     * Remembered outcome of the CheckBeiAnUtils check, returned through isChecked() and set after
     * the first onPass; share, buy and copy-link flows all read and set the same flag.
     */
    private boolean beiAnChecked = false;
    /**
     * True when the type-4 link response reported need_beian 0; handleBuyFlow then skips the
     * authorization tip dialog.
     */
    private boolean beiAnPassed;

    /**
     * 是否包含个人店铺
     */
    private boolean includeShopLink = false;
    /**
     * Cleared when the style-99 buttons are built; requestShareTaskReward returns at once while it
     * is false.
     */
    private boolean integralTaskAllowed = true;
    /**
     * 平台图标资源
     */
    private int commodityType = 0;
    /**
     * 2:天猫
     * 3:京东
     * 4:拼多多
     * 9:唯品会
     * 11:考拉
     * 12:苏宁易购
     * 其他:淘宝
     */
    private int commodityType2 = 1;
    /**
     * Running total of the list's vertical dy, used by the scroll listener as the scrolled
     * distance; reset to 0 whenever the list reports offset 0.
     */
    private int detailModuleCount;
    /**
     * Cached coupon click URL (or zero-buy URL) for types 1 and 2; once non-empty,
     * requestCouponUrl skips the request and goes straight to the delayed open.
     */
    private String cachedText = "";
    /**
     * Presale button texts set by applyPresellInfo. While couponAmountText is non-empty the buy
     * buttons show it with couponPeriodText instead of a price; both are cleared for goods not on
     * presale.
     */
    private String couponAmountText = "";
    private String presellCouponHint = "";
    private String presellPriceLabel = "";
    private String couponPeriodText = "";
    /**
     * Type-3 converted link; checkJdJump resolves it through resolveJingdongLink while it is
     * empty, and openCouponPage opens it.
     */
    private String couponUrl = "";
    /**
     * Copy-link template for the current type built by loadShareTemplate, with the
     * platform-specific link marker already turned into "#下单链接#" and line markers into newlines.
     */
    private String shareTemplate = "";

    /**
     * Time of the last buy tap, stamped by handleBuyFlow; the open and jump methods wait until two
     * seconds have passed since it.
     */
    long lastRequestTime = 0L;

    /**
     * Coupon amount as text, "" for null; buy buttons add it to the price when the buy-money
     * config is "2", and style 99's discount button starts an exchange when it is neither empty
     * nor "0".
     */
    String couponAmount = "";
    /**
     * Type-4 order URL from the link response, or the zero-buy URL; openPddDetail requests the
     * link first while it is empty.
     */
    String memberPriceText = "";
    /**
     * Type-4 schema URL from the link response; jumpPdd opens it directly when the app is
     * installed and the value is non-empty.
     */
    String presellEndText = "";

    /**
     * Store id from the "STORY_ID_KEY" extra or the intent commodity; sent as relation id with the
     * type-12 requests, collect and share, and used in the type-12 product web page.
     */
    private String relationId;
    /**
     * Search id from the "PDD_SEARCH_ID_KEY" extra, the intent commodity or a non-empty type-4
     * response value; sent with type-4 detail and link requests, collect and share.
     */
    private String searchId;
    /**
     * Exchange config loaded for style 99; onExchangeClick and initSpecialPriceButtons stop early
     * while it or its inner config is null.
     */
    private tggExchangeConfigEntity exchangeConfig;
    /**
     * Kept so dismissCouponDialog can close the dialog that showCouponDialog opened; null until
     * the first buy tap.
     */
    tggDialogManager dialogManager;

    /**
     * Type-12 link entity stored by loadSuningUrl; openSuningDetail requests it while it is null.
     */
    tggSuningUrlEntity suningUrl;
    /**
     * Type-9 link info stored by loadVipUrl; openVipshopDetail requests it while it is null.
     */
    tggVipshopUrlEntity.VipUrlInfo vipUrlInfo;
    /**
     * First shop entry from loadPddShopInfo, handed to the type-4 shop page on a shop click.
     */
    tggPddShopInfoEntity.ListBean pddShopInfo;
    /**
     * Video shown in the carousel; updateVideo sets it only when the flag is "1" and nulls it
     * otherwise, and loadTaobaoDetails replaces it only while it is null.
     */
    tggVideoInfoBean videoInfo;
    private String extraText = "";
    /**
     * Holds the tbk_pwd value from the type-1/2 URL response.
     */
    String brandLogo = "";
    /**
     * Collect icons for the uncollected and collected states, both given the pressed icon's bounds
     * in initView.
     */
    Drawable bottomIcon;
    Drawable collectedIcon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setScreenMode(1);
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy; onEventChange receives login events only
        // in between.
        EventBus.getDefault().register(this);

    }

    /**
     * Builds the page: reads the intent, sets up the list, its scroll listener and adapter
     * callbacks, seeds the module list, inflates the bottom bar and, when an intent commodity is
     * passed, shows it at once without waiting for the network; it then starts the collect-state,
     * daily-task and popup calls.
     */
    @Override
    protected void initView() {
        // Defaults to 0 when the extra is absent; an intent commodity's is_custom replaces it
        // further down.
        goodsSource = getIntent().getIntExtra("IS_CUSTOM", 0);
        needsRefresh = false;
        // Fresh summary object that the update helpers fill before any share can read it.
        commodityInfo = new tggCommodityInfoBean();
        setStatusBarStyle(3);

        // The status bar height becomes top padding, e.g. a 72 px status bar pushes the title
        // buttons 72 px down so they sit below it.
        view_title_top.setPadding(0, StatusBarUtil.getStatusBarHeight(mContext), 0, 0);

        // Nested scrolling is off so this list acts as the page's only scroller and reports its
        // own dy to the listener.
        goods_like_recyclerView.setNestedScrollingEnabled(false);
        // The skeleton covers the page until showContentState or the intent-commodity branch hides
        // it, or showLoadError replaces it with the error view.
        showLoadingState();

        // Both collect icons get the pressed icon's intrinsic size as bounds: setCompoundDrawables
        // draws nothing without bounds, and equal bounds keep the label from moving when
        // updateCollectButton swaps them.
        collectedIcon = getResources().getDrawable(R.drawable.tggicon_detail_favorite_pressed);
        bottomIcon = getResources().getDrawable(R.drawable.tggicon_detail_favorite_default);
        collectedIcon.setBounds(0, 0, collectedIcon.getIntrinsicWidth(), collectedIcon.getIntrinsicHeight());
        bottomIcon.setBounds(0, 0, collectedIcon.getIntrinsicWidth(), collectedIcon.getIntrinsicHeight());

        // One screen height is the threshold for the title bar swap and twice it the threshold for
        // the back-to-top button.
        int screenHeight = ScreenUtils.getScreenHeight(this.mContext);

        goods_like_recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Whenever the list reports offset 0 the total is reset, so accumulated dy
                // restarts from the real top.
                if (goods_like_recyclerView.computeVerticalScrollOffset() == 0) {
                    detailModuleCount = 0;
                }

                // Example with screenHeight 2000: scrolling down 1500 then 600 gives 2100, so the
                // collapsed bar with a white background shows; once the total reaches 4000
                // go_back_top appears; scrolling back to the top resets the total to 0 before
                // adding the next dy.
                detailModuleCount = detailModuleCount + dy;
                if (detailModuleCount <= screenHeight) {
                    toolbar_open.setVisibility(View.VISIBLE);
                    toolbar_close.setVisibility(View.GONE);

                    view_title_top.setBackgroundColor(getResources().getColor(R.color.transparent));
                } else {
                    toolbar_open.setVisibility(View.GONE);
                    toolbar_close.setVisibility(View.VISIBLE);

                    view_title_top.setBackgroundColor(getResources().getColor(R.color.white));
                }

                //顶部按钮
                if (isBackTopDisabled) {
                    // While the reward-ad icon occupies that corner the back-to-top button stays
                    // hidden whatever the distance.
                    go_back_top.setVisibility(View.GONE);
                } else if (detailModuleCount >= screenHeight * 2) {
                    go_back_top.setVisibility(View.VISIBLE);
                } else {
                    go_back_top.setVisibility(View.GONE);
                }
            }
        });

        // Intent extras: "page_from" feeds the zero-price check and "welfare_ia" the zero-buy key;
        // "commodity_type" defaults to 1 and is overridden by an intent commodity's web type.
        commodityIntroduce = getIntent().getStringExtra("commodity_introduce");
        discountPrice = getIntent().getStringExtra("page_from");
        promoText = getIntent().getStringExtra("welfare_ia");
        commodityId = getIntent().getStringExtra("commodity_id");
        commodityType2 = getIntent().getIntExtra("commodity_type", 1);
        relationId = getIntent().getStringExtra("STORY_ID_KEY");
        searchId = getIntent().getStringExtra("PDD_SEARCH_ID_KEY");
        needShowFirstPic = getIntent().getBooleanExtra("need_show_first_pic", false);
        quanId = getIntent().getStringExtra("QUAN_ID");

        // A serialized commodity passed in by the opening screen; when present it fixes
        // commodityType2 now and supplies the first carousel picture.
        tggCommodityInfoBean intentCommodity = (tggCommodityInfoBean) getIntent().getSerializableExtra("commodity_info");
        String picUrl;
        if (intentCommodity != null) {
            commodityType2 = intentCommodity.getWebType();
            picUrl = intentCommodity.getPicUrl();
        } else {
            picUrl = null;
        }

        // Two columns so liked goods appear as a grid; the adapter is handed the same manager.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this.mContext, 2);
        goods_like_recyclerView.setLayoutManager(gridLayoutManager);

        // Fixed module order: head images, presale, head info, rank, chart, shop, comments, image
        // head, like head. Modules built with state 111 are switched to state 0 by a loader when
        // their data arrives; the head image and head info modules start at 0. The head info view
        // type depends on the detail style, so helpers always compare against
        // getHeadInfoViewType(getDetailStyle()).
        commodityList.add(new tggDetailHeadImgModuleEntity(800, 0, picUrl));
        commodityList.add(new tggDetaiPresellModuleEntity(801, 111));
        commodityList.add(new tggDetailHeadInfoModuleEntity(tggGoodsDetailAdapter.getHeadInfoViewType(getDetailStyle()), 0));
        commodityList.add(new tggDetailRankModuleEntity(903, 111));
        commodityList.add(new tggDetailChartModuleEntity(904, 111));
        commodityList.add(new tggDetailShopInfoModuleEntity(905, 111));
        commodityList.add(new tggDetaiCommentModuleEntity(906, 111));
        commodityList.add(new tggDetailImgHeadModuleEntity(907, 111));
        commodityList.add(new tggDetailLikeHeadModuleEntity(909, 111));

        // The adapter gets the list, the grid item type, the current type and the detail style;
        // commodityType2 may still change after this when a response reports a different type.
        detailAdapter = new tggGoodsDetailAdapter(this.mContext, commodityList, tggSearchResultCommodityAdapter.VIEW_TYPE_GRID, commodityType2, getDetailStyle());
        detailAdapter.setGridLayoutManager(gridLayoutManager);
        detailAdapter.setItemSpacing(18);
        goods_like_recyclerView.setAdapter(detailAdapter);
        detailAdapter.setOnDetailListener(new tggGoodsDetailAdapter.OnDetailListener() {
            @Override
            public void onReloadDetail() {
                // The reload action clears dataLoaded and re-requests through loadTaobaoDetails
                // whatever the current type is, which also re-requests images, comments and rank
                // data.
                dataLoaded = false;
                loadTaobaoDetails();
            }

            @Override
            public void onBuy() {
                onBuyClick();
            }

            @Override
            public void onCopy(String goodsId) {
                // A null id is turned into "" before the copy.
                copyToClipboard(StringUtils.nullToEmpty(goodsId));
            }

            @Override
            public void onExchange(String goodsId) {
                // The adapter supplies the exchange amount text; onExchangeClick and doExchange
                // compare it with the remaining exchange balance.
                onExchangeClick(goodsId);
            }

            @Override
            public void onShopClick() {
                // Type 4 opens its shop with mallId, the stored shop name and the loaded shop
                // entry; every other type uses the link and name computed by updateShopInfo.
                if (commodityType2 == 4) {
                    PageManager.openPddShopPage(mContext, mallId, couponText, pddShopInfo);
                } else {
                    PageManager.openShopPage(mContext, pageLinkUrl, pageLinkParam, commodityType2);
                }
            }

            @Override
            public void onSaveVideo(String goodsId) {

                // Storage permission comes first; the video is saved only from onSuccess, so a
                // denied permission saves nothing.
                getPermissionManager().checkStoragePermission(new tggPermissionManager.PermissionResultListener() {
                    @Override
                    public void onSuccess() {
                        tggShareVideoUtils.getInstance().shareVideo(tggShareMedia.SAVE_LOCAL, (Activity) mContext, goodsId);
                    }
                });
            }
        });

        // Inflated before the intent branch, because updateCollectButton and updateBrokerage in
        // that branch write to the bottom-bar views.
        initBottomLayout();

        // Shows the intent data immediately; the loader started by initData later overwrites most
        // of these values with the server's.
        if (intentCommodity != null) {

            subsidyPrice = intentCommodity.getSubsidy_price();
            // Started early with the captured intent bean; for presale goods its callback repeats
            // the head, brokerage and coupon updates so the buttons switch to deposit text.
            loadPresellInfo(intentCommodity);
            quanId = intentCommodity.getActivityId();
            goodsSource = intentCommodity.getIs_custom();
            memberPrice = intentCommodity.getMember_price();
            searchId = intentCommodity.getSearch_id();
            relationId = intentCommodity.getStoreId();
            // jdText and realPrice keep the intent prices for the dataLoaded path; brokerageText
            // keeps the coupon URL used by share and by type-3 requests.
            jdText = intentCommodity.getOriginalPrice();
            brokerageText = intentCommodity.getCouponUrl();
            commodityType2 = intentCommodity.getWebType();

            // Prepares the share fields and share text from the intent data so sharing works
            // before any detail response arrives.
            fillShareContent(intentCommodity);
            updateVideo(intentCommodity.getIs_video(), intentCommodity.getVideo_link(), intentCommodity.getPicUrl());

            //图片
            imageUrls.add(intentCommodity.getPicUrl());
            // With only the intent picture the list has one entry, so updateHeadImages also uses
            // it as the video thumbnail and the summary picture.
            updateHeadImages(imageUrls);

            //销量
            String sales = StringUtils.formatNumber(intentCommodity.getSalesNum());
            // Type 9 shows its discount in place of the sales count, e.g. a discount "3.5"
            // replaces the formatted sales number.
            if (commodityType2 == 9) {
                sales = StringUtils.nullToEmpty(intentCommodity.getDiscount());
            }
            // Stored so that later updateHeadInfo calls from the loaders keep this text instead of
            // their own sales value.
            discountText = sales;

            //标题详情
            if (intentCommodity.isShowSubTitle()) {
                // When the sub-title flag is set the sub title is shown as is; otherwise
                // chooseGoodsTitle picks between name and sub title by config.
                updateHeadInfo(intentCommodity.getSubTitle(), intentCommodity.getOriginalPrice(), intentCommodity.getRealPrice(), intentCommodity.getBrokerage(), sales, "");
            } else {
                updateHeadInfo(chooseGoodsTitle(intentCommodity.getName(), intentCommodity.getSubTitle()), intentCommodity.getOriginalPrice(), intentCommodity.getRealPrice(), intentCommodity.getBrokerage(), sales, "");
            }
            realPrice = intentCommodity.getRealPrice();

            //介绍
            updateIntroduce(intentCommodity.getIntroduce());

            //收藏
            isCollected = intentCommodity.isCollect();
            updateCollectButton(isCollected);

            //优惠券
            updateCoupon(intentCommodity.getCoupon(), intentCommodity.getCouponStartTime(), intentCommodity.getCouponEndTime());

            //佣金
            updateBrokerage(intentCommodity.getBrokerage());

            updateHeadMoney(intentCommodity.getUpgrade_money(), intentCommodity.getUpgrade_msg(), intentCommodity.getNative_url());

            //店铺
            updateShopInfo(intentCommodity.getStoreName(), "", intentCommodity.getStoreId());
            // Intent data is already on screen, so the loading views and the skeleton go away
            // without waiting for the network.
            layout_loading.setVisibility(View.GONE);
            pageLoading.setVisibility(View.GONE);
            hideSkeleton();

            //浏览足迹添加
            if (commodityType2 == 1 || commodityType2 == 2 || commodityType2 == 12) {
                // Footprints are recorded only for types 1, 2 and 12, and only from intent data.
                recordFootPrint(intentCommodity);
            }
        }

        // The function menu is shown only for switch value 1; any other value hides both more
        // buttons.
        if (AppConfigManager.getInstance().getAppcfg().getGoodsinfo_function_menu_switch() == 1) {
            //功能菜单需要显示
            toolbar_open_more.setVisibility(View.VISIBLE);
            toolbar_close_more.setVisibility(View.VISIBLE);
        } else {
            toolbar_open_more.setVisibility(View.GONE);
            toolbar_close_more.setVisibility(View.GONE);
        }

        // Runs after the intent branch so the copy-button label matches the final type.
        updateShareButtonText();

        // These calls do not wait for the detail responses: collect state and the daily task go
        // straight to the server, and the info popup shows at most once per process.
        refreshCollectState();

        requestDailyTask();

        showGoodsInfoPopup();

        initAllModules();
    }

    /**
     * Starts the network loads. For style 99 the exchange config is fetched too, and its success
     * calls setCommodityIconByType again, so that style requests details twice and the second pass
     * can build its buttons with the config in place.
     */
    @Override
    protected void initData() {

        AppConstants.testMode = false;

        if (getDetailStyle() == 99) {
            loadExchangeConfig();
        }


        // Chooses and starts the loader for the current type; that loader decides between content
        // and the error view.
        setCommodityIconByType();

        loadBarrage();

        loadPriceHistory();

        requestGoodsInfo();

        // Type 4 needs goodsSign from its detail response, so loadPinduoduoDetails requests liked
        // goods itself; every other type requests them now.
        if (commodityType2 != 4) {
            loadGoodsLikes();
        }
    }

    /** The goods' own info: setCommodityIconByType() above requests it by platform already; nothing more to ask. */
    private void requestGoodsInfo() {
    }

    /**
     * Rank data and detail images for types 1 and 2; any other type returns at once.
     */
    private void loadDaTaoKeDetail() {
        if (commodityType2 != 1 && commodityType2 != 2) {
            return;
        }

        RequestManager.getDaTaoKeGoodsDetail(commodityId, new SimpleHttpCallback<tggRankGoodsDetailEntity>(this.mContext) {
            @Override
            public void success(tggRankGoodsDetailEntity goodsDetailEntity) {
                super.success(goodsDetailEntity);
                for (int i = 0; i < commodityList.size(); i++) {
                    tggCommodityInfoBean commodityInfoBean = commodityList.get(i);
                    // Only the first module with view type 903 is updated; notifyItemChanged
                    // redraws just that row.
                    if (commodityInfoBean.getViewType() == 903) {
                        if (commodityInfoBean instanceof tggDetailRankModuleEntity) {
                            tggDetailRankModuleEntity entity =
                                    (tggDetailRankModuleEntity) commodityInfoBean;
                            entity.setRankGoodsDetailEntity(goodsDetailEntity);
                            entity.setView_state(0);
                            commodityList.set(i, entity);
                            detailAdapter.notifyItemChanged(i);
                            break;
                        }
                    }
                }

                // Detail images come from detail_pics when it is non-empty, otherwise from imgs.
                // detail_pics is parsed as a JSON list of objects with an img field; imgs is split
                // on commas, e.g. "a.jpg,b.jpg" gives two entries.
                String detailImg = goodsDetailEntity.getDetail_pics();
                String taobao_image = goodsDetailEntity.getImgs();

                if (TextUtils.isEmpty(detailImg)) {

                    if (!TextUtils.isEmpty(taobao_image)) {
                        String[] asArray = taobao_image.split(",");
                        List<String> imgList = Arrays.asList(asArray);
                        updateImageList(imgList);
                    }

                } else {
                    Gson gson = new Gson();
                    // A parse failure is printed and ignored, leaving the detail images to the
                    // other sources, since updateImageList keeps only the first non-empty list
                    // that reaches it.
                    try {
                        List<tggDaTaoKeGoodsImgDetailEntity> entityList =
                                gson.fromJson(detailImg,
                                        new TypeToken<List<tggDaTaoKeGoodsImgDetailEntity>>() {
                                        }.getType());

                        if (entityList != null && entityList.size() > 0) {
                            List<String> imgList = new ArrayList<>();
                            for (tggDaTaoKeGoodsImgDetailEntity entity : entityList) {
                                imgList.add(entity.getImg());
                            }
                            updateImageList(imgList);
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // Failures are ignored; the rank module keeps its initial state 111.
            @Override
            public void error(int code, String msg) {

            }
        });
    }


    /**
     * Fills the price-history chart; skipped when the history switch is 0, and the chart module is
     * touched only when sales_record has at least one entry.
     */
    private void loadPriceHistory() {
        if (AppConfigManager.getInstance().getAppcfg().getGoodsinfo_his_price_switch() == 0) {
            return;
        }

        RequestManager.getHistoryContent(commodityId, new SimpleHttpCallback<tggGoodsHistoryEntity>(mContext) {
            @Override
            public void success(tggGoodsHistoryEntity model) {
                super.success(model);


                // An empty or missing record list leaves the chart module in its initial state.
                if (model.getSales_record() != null && model.getSales_record().size() != 0) {

                    for (int i = 0; i < commodityList.size(); i++) {
                        tggCommodityInfoBean commodityInfoBean = commodityList.get(i);
                        if (commodityInfoBean.getViewType() == 904) {

                            if (commodityInfoBean instanceof tggDetailChartModuleEntity) {
                                tggDetailChartModuleEntity entity =
                                        (tggDetailChartModuleEntity) commodityInfoBean;
                                entity.setM_entity(model);
                                entity.setView_state(0);
                                commodityList.set(i, entity);
                                detailAdapter.notifyItemChanged(i);
                                break;
                            }
                        }
                    }

                }
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
            }
        });
    }


    /**
     * Turns presale info into button texts and the presale module. For is_presale other than 1 the
     * four texts are cleared and module 801 is left alone. For presale goods, a deposit "50" gives
     * couponPeriodText "￥50", and the buy buttons show couponAmountText followed by it. Callers
     * run this before rebuilding the buttons, as loadTaobaoDetails does before updateBrokerage, so
     * the buttons read the new texts.
     */
    private void applyPresellInfo(tggPresellInfoEntity entity) {
        if (entity.getIs_presale() != 1) {
            couponAmountText = "";
            presellCouponHint = "";
            presellPriceLabel = "";
            couponPeriodText = "";
            return;
        }


        // Fixed label strings; the buy buttons show couponAmountText followed by couponPeriodText.
        couponAmountText = "\u7acb\u5373\u4ed8\u5b9a\u91d1";

        presellCouponHint = "\u8be5\u4f18\u60e0\u5238\u53ef\u7528\u4e8e\u652f\u4ed8\u5c3e\u6b3e\u65f6\u4f7f\u7528";


        presellPriceLabel = "\u9884\u552e\u4ef7";

        // A null deposit leaves just the currency sign.
        couponPeriodText = "\uffe5" + StringUtils.nullToEmpty(entity.getPresale_deposit());

        for (int i = 0; i < commodityList.size(); i++) {
            tggCommodityInfoBean bean = commodityList.get(i);

            if (bean.getViewType() == 801) {

                if (bean instanceof tggDetaiPresellModuleEntity) {
                    tggDetaiPresellModuleEntity moduleEntity = (tggDetaiPresellModuleEntity) bean;
                    moduleEntity.setM_presellInfo(entity);
                    moduleEntity.setView_state(0);
                    commodityList.set(i, moduleEntity);
                    detailAdapter.notifyItemChanged(i);
                    break;
                }
            }
        }

    }


    /**
     * Asks for presale info of the intent goods. For presale goods it re-applies the intent bean's
     * name, prices, sales, brokerage and coupon so the head and buttons are rebuilt with the
     * presale texts; the name here is taken as is, without chooseGoodsTitle.
     */
    private void loadPresellInfo(tggCommodityInfoBean bean) {
        RequestManager.getGoodsPresellInfo(commodityId, new SimpleHttpCallback<tggPresellInfoEntity>(mContext) {
            @Override
            public void success(tggPresellInfoEntity entity) {
                super.success(entity);
                applyPresellInfo(entity);
                if (entity.getIs_presale() != 1) {
                    return;
                }

                updateHeadInfo(bean.getName(), bean.getOriginalPrice(), bean.getRealPrice(), bean.getBrokerage(), StringUtils.formatNumber(bean.getSalesNum()), "");
                updateBrokerage(bean.getBrokerage());
                updateCoupon(bean.getCoupon(), bean.getCouponStartTime(), bean.getCouponEndTime());
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
            }
        });
    }


    /**
     * Records a browsing footprint from the intent commodity for logged-in users only (non-empty
     * user id); an empty brokerage is sent as "0", and the result is left to the base callback.
     */
    private void recordFootPrint(tggCommodityInfoBean commodityInfo) {
        if (TextUtils.isEmpty(UserManager.getInstance().getUserId())) {
            return;
        }

        String brokerage = commodityInfo.getBrokerage();
        brokerage = TextUtils.isEmpty(brokerage) ? "0" : brokerage;

        RequestManager.footPrint(commodityInfo.getCommodityId(),
                commodityInfo.getStoreId(), commodityInfo.getWebType(),
                commodityInfo.getName(),
                commodityInfo.getCoupon(), commodityInfo.getOriginalPrice(),
                commodityInfo.getRealPrice(), commodityInfo.getCouponEndTime(),
                brokerage, commodityInfo.getSalesNum(), commodityInfo.getPicUrl(),
                commodityInfo.getStoreName(), new SimpleHttpCallback<BaseEntity>(mContext) {
                    @Override
                    public void success(BaseEntity entity) {
                        super.success(entity);
                    }

                    @Override
                    public void error(int code, String msg) {
                        super.error(code, msg);
                    }
                });
    }

    /**
     * Loading state: both loading views hidden and the skeleton shown over the page.
     */
    private void showLoadingState() {
        layout_loading.setVisibility(View.GONE);
        pageLoading.setVisibility(View.GONE);
        showSkeleton();
    }

    /**
     * Content state, entered by each loader on success; it also starts the share-reward request so
     * the hint appears once content is shown.
     */
    private void showContentState() {
        layout_loading.setVisibility(View.GONE);
        pageLoading.setVisibility(View.GONE);
        hideSkeleton();
        requestShareTaskReward();

    }

    /**
     * Error state. Loaders map code 0 to 5001 before calling, so the error view is given a
     * non-zero code from every shown call site.
     */
    private void showLoadError(int code, String msg) {
        hideSkeleton();
        layout_loading.setVisibility(View.VISIBLE);
        pageLoading.setVisibility(View.VISIBLE);
        pageLoading.setErrorCode(code, msg);
    }

    /**
     * Binds a new skeleton over ll_root_top each call and keeps only the latest in skeletonScreen,
     * which hideSkeleton hides.
     */
    private void showSkeleton() {
        skeletonScreen = Skeleton.bind(ll_root_top)
                .load(R.layout.tggskeleton_layout_commodity_detail)
                .show();
    }

    private void hideSkeleton() {
        if (skeletonScreen != null) {
            skeletonScreen.hide();
        }
    }

    private String picUrl;
    private String extraTextY = "";
    private String extraTextZ = "";

    /**
     * Sets the platform icon and starts that platform's detail loader. It runs from initData,
     * after the exchange config arrives and after a login. Type 12 gets the same small icon as
     * type 9 here, and updateShopInfo later sets each type's own shop icon. The default branch
     * covers type 1 and any unlisted value.
     */
    final void setCommodityIconByType() {
        switch (commodityType2) {
            case 2:
                commodityType = R.drawable.tggicon_tk_tmall_big;
                loadTaobaoDetails();
                break;
            case 3:
                commodityType = R.drawable.tggicon_tk_jd_big;
                loadJingdongDetails();
                break;
            case 4:
                commodityType = R.drawable.tggicon_tk_pdd_big;
                loadPinduoduoDetails();
                break;
            case 9:
                commodityType = R.drawable.tggicon_tk_vip_small;
                loadVipshopDetails();
                break;
            case 11:
                commodityType = R.drawable.tggic_kaola_round;
                loadKaoLaGoodsInfo();
                break;
            case 12:
                commodityType = R.drawable.tggicon_tk_vip_small;
                loadSuningDetails();
                break;
            default:
                commodityType = R.drawable.tggicon_tk_taobao_big;
                loadTaobaoDetails();
                break;

        }
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
    }


    /**
     * Appends images to the carousel only while it has 0 or 1 entries. E.g. ["p"] plus [a, b]
     * gives [p, a, b]; a later call finds 3 entries and is ignored, so the first loader's images
     * stay. A null list still refreshes the carousel with its current entries.
     */
    private void addImages(List<String> imgList) {
        if (imageUrls.size() > 1) {
            return;
        }
        if (imgList == null) {
            imgList = new ArrayList<>();
        }
        imageUrls.addAll(imgList);
        updateHeadImages(imageUrls);
    }

    /**
     * Writes title, prices, brokerage, discount and score tag into the summary and the head info
     * module. It also copies memberPrice, subsidyPrice, the ad-reward fields and extraTextZ from
     * fields, so loaders assign those first. Example: with discountText "3.5" from the intent, a
     * loader's sales "1000" is replaced by "3.5".
     */
    private void updateHeadInfo(String title,
                                String originalPrice,
                                String realPrice,
                                String brokerage,
                                String discount,
                                String couponLeftText) {
        if (!TextUtils.isEmpty(discountText)) { //替换优惠
            discount = discountText;
        }
        // Kept as the goods name that the copy-link share util receives.
        commodityName = title;
        commodityInfo.setOriginalPrice(originalPrice);
        commodityInfo.setName(title);
        commodityInfo.setRealPrice(realPrice);
        commodityInfo.setDiscount(discount);
        for (int i = 0; i < commodityList.size(); i++) {
            tggCommodityInfoBean bean = commodityList.get(i);
            if (bean.getViewType() == tggGoodsDetailAdapter.getHeadInfoViewType(getDetailStyle()) && bean instanceof tggDetailHeadInfoModuleEntity) {
                tggDetailHeadInfoModuleEntity infoEntity = (tggDetailHeadInfoModuleEntity) bean;
                infoEntity.setM_tittle(title);
                infoEntity.setM_originalPrice(originalPrice);
                infoEntity.setM_realPrice(realPrice);
                infoEntity.setM_brokerage(brokerage);
                infoEntity.setM_salesNum(discount);
                infoEntity.setM_scoreTag(couponLeftText);
                infoEntity.setM_blackPrice(memberPrice);
                infoEntity.setSubsidy_price(subsidyPrice);
                infoEntity.setM_ad_reward_show(adRewardShow);
                infoEntity.setM_ad_reward_price(adRewardPrice);
                infoEntity.setM_flag_presell_price_text(extraTextZ);
                commodityList.set(i, infoEntity);
                detailAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Puts the upgrade-earning amount, message and native link on the head module; loaders pass an
     * empty bean's values when the response has none.
     */
    private void updateHeadMoney(String moneyStr, String msgStr, String nativeUrl) {
        for (int i = 0; i < commodityList.size(); i++) {
            tggCommodityInfoBean bean = commodityList.get(i);
            if (bean.getViewType() == tggGoodsDetailAdapter.getHeadInfoViewType(getDetailStyle()) && bean instanceof tggDetailHeadInfoModuleEntity) {
                tggDetailHeadInfoModuleEntity infoEntity = (tggDetailHeadInfoModuleEntity) bean;
                infoEntity.setM_moneyStr(moneyStr);
                infoEntity.setM_msgStr(msgStr);
                infoEntity.setM_nativeUrl(nativeUrl);
                commodityList.set(i, infoEntity);
                detailAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Gives the head module both the response introduce and the commodityIntroduce text from the
     * intent, each in its own field.
     */
    private void updateIntroduce(String introduce) {
        for (int i = 0; i < commodityList.size(); i++) {
            tggCommodityInfoBean bean = commodityList.get(i);
            if (bean.getViewType() == tggGoodsDetailAdapter.getHeadInfoViewType(getDetailStyle()) && bean instanceof tggDetailHeadInfoModuleEntity) {
                tggDetailHeadInfoModuleEntity infoEntity = (tggDetailHeadInfoModuleEntity) bean;
                infoEntity.setM_introduceDes(introduce);
                infoEntity.setM_flag_introduce(commodityIntroduce);
                commodityList.set(i, infoEntity);
                detailAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * 复制到剪切板并提示
     */
    private void copyToClipboard(String title) {
        ClipBoardUtil.copy(mContext, title);
        ToastUtils.show(mContext, "复制成功");
    }

    /**
     * 更新优惠券数据
     */
    private void updateCoupon(String coupon, String couponStartTime, String endTime) {
        // Types 9 and 11 return before couponAmount or the module is touched, so for them
        // couponAmount keeps its "" start value: their buy buttons never add a coupon and style
        // 99's discount button goes straight to buying.
        if (commodityType2 == 9 || commodityType2 == 11) {
            return;
        }
        // null becomes "", so the empty and "0" checks in the button code need no null test.
        couponAmount = StringUtils.nullToEmpty(coupon);
        commodityInfo.setCoupon(coupon);
        for (int i = 0; i < commodityList.size(); i++) {
            tggCommodityInfoBean bean = commodityList.get(i);
            if (bean.getViewType() == tggGoodsDetailAdapter.getHeadInfoViewType(getDetailStyle()) && bean instanceof tggDetailHeadInfoModuleEntity) {
                tggDetailHeadInfoModuleEntity infoEntity = (tggDetailHeadInfoModuleEntity) bean;
                infoEntity.setM_price(coupon);
                infoEntity.setM_startTime(couponStartTime);
                infoEntity.setM_endTime(endTime);
                infoEntity.setM_flag_presell_coupon_text(extraTextY);
                commodityList.set(i, infoEntity);
                detailAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * 用户点击领取
     */
    private void onExchangeClick(final String couponText) {
        // Coupon exchange after login. Nothing happens without a loaded exchange config. Users who
        // must pay first go to the pay page; everyone else gets exchange info for this goods and
        // then, possibly after a confirm dialog, doExchange.
        LoginCheckUtil.needLogin(new LoginCheckUtil.LoginStateListener() {
            @Override
            public void onLogin() {
                if (exchangeConfig == null || exchangeConfig.getConfig() == null) {
                    return;
                }
                UserEntity.UserInfo userInfo = UserManager.getInstance().getUserInfo();
                // Paying first applies only when exchange_must_pay is "1" and the user's
                // exch_status is "0"; any other pair of values goes to the exchange info request.
                if (TextUtils.equals(exchangeConfig.getConfig().getExchange_must_pay(), "1") && TextUtils.equals(userInfo.getExch_status(), "0")) {
                    tggWebUrlHostUtils.getExchangePayUrl(mContext, new BaseWebUrlHostUtils.GetH5UrlListener() {
                        @Override
                        public void onGetUrl(String url) {
                            if (TextUtils.isEmpty(url)) {
                                ToastUtils.show(mContext, "地址为空");
                                return;
                            }
                            PageManager.openWebPage(mContext, url, "");
                        }
                    });
                } else {
                    // Type sent to exchInfo is commodityType2 - 1 with 0 turned into 1, e.g. type
                    // 1 gives 1, type 2 gives 1, type 3 gives 2, type 4 gives 3.
                    int type = commodityType2 - 1;
                    if (type == 0) {
                        type = 1;
                    }
                    RequestManager.exchInfo(couponText, commodityId, type + "", new SimpleHttpCallback<tggExchangeInfoEntity>(mContext) {
                        @Override
                        public void success(final tggExchangeInfoEntity entity) {
                            super.success(entity);
                            // The config is checked again because the callback can run after it
                            // was replaced by a later config load.
                            if (exchangeConfig == null || exchangeConfig.getConfig() == null) {
                                return;
                            }
                            // With exchange_confirm_show "1" the server's exchange text goes into
                            // a confirm dialog and only the right button proceeds; with any other
                            // value the exchange runs at once.
                            if (TextUtils.equals("1", exchangeConfig.getConfig().getExchange_confirm_show())) {
                                tggDialogManager.getInstance(tggCommodityDetailsActivity.this.mContext).showConfirmDialog("提醒", entity.getExchange_info() == null ? "" : entity.getExchange_info().getExchange_text(),
                                        "取消", "确定", new tggDialogManager.OnClickListener() {
                                            @Override
                                            public void onLeftClick() {
                                            }

                                            @Override
                                            public void onRightClick() {
                                                doExchange(entity.getExchange_info(), couponText);
                                            }
                                        });
                            } else {
                                doExchange(entity.getExchange_info(), couponText);
                            }
                        }

                        @Override
                        public void error(int code, String msg) {
                            super.error(code, msg);
                            ToastUtils.show(tggCommodityDetailsActivity.this.mContext, msg);
                        }
                    });
                }
            }
        });
    }

    /**
     * Performs the exchange. Null info shows a toast and stops. Info text saying the goods was
     * already exchanged goes straight to buying. Otherwise the coupon amount is compared with the
     * remaining balance: enough balance exchanges the coupon and buys on success, too little opens
     * the exchange web page.
     */
    private void doExchange(tggExchangeInfoEntity.ExchangeInfoBean infoBean, final String couponText) {
        if (infoBean == null) {
            ToastUtils.show(mContext, "配置信息无效");
            return;
        }
        if (StringUtils.nullToEmpty(infoBean.getExchange_text()).contains("您已兑换过此商品")) {
            onBuyClick();
            return;
        }
        // Example: couponText "10" and surplus "25.5" give 10 ≤ 25.5, so the coupon is exchanged;
        // surplus "5" opens the exchange page instead. Unparseable values count as 0, so an
        // unparseable amount passes against any non-negative balance.
        float couponMoney = parsePrice(couponText);
        float restMoney = parsePrice(infoBean.getExchange_surplus());
        if (couponMoney <= restMoney) {
            // Type sent here is commodityType2 - 1 without the remapping used for exchInfo, e.g.
            // type 1 sends "0".
            RequestManager.exchCoupon(commodityId, "Android", commodityType2 - 1 + "", new SimpleHttpCallback<BaseEntity>(mContext) {
                @Override
                public void success(BaseEntity tggBaseEntity) {
                    super.success(tggBaseEntity);
                    onBuyClick();
                }

                @Override
                public void error(int code, String msg) {
                    super.error(code, msg);
                    ToastUtils.show(tggCommodityDetailsActivity.this.mContext, msg);
                }
            });
        } else {
            tggWebUrlHostUtils.getExchangeUrl(mContext, new BaseWebUrlHostUtils.GetH5UrlListener() {
                @Override
                public void onGetUrl(String url) {
                    if (TextUtils.isEmpty(url)) {
                        ToastUtils.show(mContext, "地址为空");
                        return;
                    }
                    PageManager.openWebPage(mContext, url, "");
                }
            });
        }
    }

    /**
     * Parses a price, returning 0 on any failure, including null, for which Float.parseFloat
     * throws NullPointerException; e.g. "12.5" gives 12.5f and "" gives 0.
     */
    private float parsePrice(String number) {
        float price = 0f;
        try {
            price = Float.parseFloat(number);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return price;
    }


    /**
     * Fills the shop module and the shop-click link for the current type. The logo is stored
     * before the name check, but an empty name returns without touching the module or link. Types
     * 2, 9 and the default take shopId as the link as is, types 3, 4 and 12 format it into a shop
     * page URL, and type 11 keeps the previous link. Type 4 also stores mallId and the shop name
     * for its own shop page.
     */
    private void updateShopInfo(String shopName, String shopLogo, String shopId) {
        storePhoto = shopLogo;
        String checkedName = StringUtils.nullToEmpty(shopName);
        if (TextUtils.isEmpty(checkedName)) {
            return;
        }
        pageLinkParam = checkedName;
        switch (commodityType2) {
            case 2:
                commodityType = R.drawable.tggicon_tk_tmall_big;
                pageLinkUrl = StringUtils.nullToEmpty(shopId);
                break;
            case 3:
                commodityType = R.drawable.tggicon_tk_jd_big;
                pageLinkUrl = String.format("https://shop.m.jd.com/?shopId=%s", shopId);
                break;
            case 4:
                commodityType = R.drawable.tggicon_tk_pdd_big;
                mallId = shopId;
                couponText = shopName;
                pageLinkUrl = String.format("http://mobile.yangkeduo.com/mall_page.html?mall_id=%s", shopId);
                break;
            case 9:
                commodityType = R.drawable.tggicon_tk_vip_big;
                pageLinkUrl = StringUtils.nullToEmpty(shopId);
                break;
            case 11:
                commodityType = R.drawable.tggic_kaola_round;
                break;
            case 12:
                commodityType = R.drawable.tggicon_suning_big;
                pageLinkUrl = String.format("https://shop.m.suning.com/%s.html", shopId);
                break;
            default:
                commodityType = R.drawable.tggicon_tk_taobao_big;
                pageLinkUrl = StringUtils.nullToEmpty(shopId);
                break;
        }
        for (int i = 0; i < commodityList.size(); i++) {
            tggCommodityInfoBean bean = commodityList.get(i);
            if (bean.getViewType() == 905 && bean instanceof tggDetailShopInfoModuleEntity) {
                tggDetailShopInfoModuleEntity shopInfoModuleEntity = (tggDetailShopInfoModuleEntity) bean;
                shopInfoModuleEntity.setView_state(0);
                shopInfoModuleEntity.setM_storePhoto(storePhoto);
                shopInfoModuleEntity.setM_shopName(checkedName);
                shopInfoModuleEntity.setM_shopId(shopId);
                shopInfoModuleEntity.setM_shopIcon_default(commodityType);
                commodityList.set(i, shopInfoModuleEntity);
                detailAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Adds detail images after the image-head module. An empty or null list returns, and so does
     * any call once the adapter already has detail images, so whichever source arrives first
     * stays. With the detail switch off the entries still go in, but with state 111 instead of 0.
     */
    private void updateImageList(List<String> imgList) {
        if (imgList == null) {
            imgList = new ArrayList<>();
        }
        if (imgList.size() == 0) {
            return;
        }
        if (detailAdapter.hasDetailImages()) {
            return;
        }
        boolean isShowImg = AppConfigManager.getInstance().getAppcfg().getGoods_detail_switch() == 1;
        for (int i = 0; i < commodityList.size(); i++) {
            tggCommodityInfoBean bean = commodityList.get(i);
            if (bean.getViewType() == 907 && bean instanceof tggDetailImgHeadModuleEntity) {
                tggDetailImgHeadModuleEntity moduleEntity = (tggDetailImgHeadModuleEntity) bean;
                moduleEntity.setView_state(0);
                moduleEntity.setM_isShowImg(isShowImg);
                commodityList.set(i, moduleEntity);
                List<tggCommodityInfoBean> list = new ArrayList<>();
                for (String url : imgList) {
                    list.add(new tggDetailImgModuleEntity(908, isShowImg ? 0 : 111, url));
                }
                // Inserting after module 907 shifts later positions, which is why the whole list
                // is notified and why the other helpers look modules up by view type.
                commodityList.addAll(i + 1, list);
                detailAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Picks the bottom-bar layout by detail style: 1 uses bottom1, 2 uses bottom2, 3 and 4 share
     * bottom3, 99 uses bottom99 and anything else bottom0. The matching bind method then fills the
     * button fields.
     */
    private void initBottomLayout() {
        switch (getDetailStyle()) {
            case 1:
                mFlDetailBottom.setLayoutResource(R.layout.tgginclude_detail_bottom1);
                bindBottomViewsB(mFlDetailBottom.inflate());
                break;
            case 2:
                mFlDetailBottom.setLayoutResource(R.layout.tgginclude_detail_bottom2);
                bindBottomViewsD(mFlDetailBottom.inflate());
                break;
            case 3:
            case 4:
                mFlDetailBottom.setLayoutResource(R.layout.tgginclude_detail_bottom3);
                bindBottomViewsD(mFlDetailBottom.inflate());
                break;
            case 99:
                mFlDetailBottom.setLayoutResource(R.layout.tgginclude_detail_bottom99);
                bindBottomViewsC(mFlDetailBottom.inflate());
                break;
            default:
                mFlDetailBottom.setLayoutResource(R.layout.tgginclude_detail_bottom0);
                bindBottomViewsA(mFlDetailBottom.inflate());
                break;
        }
    }

    /**
     * Binds the five views of the default layout; bindBottomViewsD binds the same ids for styles
     * 2, 3 and 4.
     */
    private void bindBottomViewsA(View inflate) {
        priceTextView = inflate.findViewById(R.id.commodity_details_home);
        collectButton = inflate.findViewById(R.id.commodity_details_collect);
        brokerageTextView = inflate.findViewById(R.id.commodity_details_copy_pwd);
        shareButton = inflate.findViewById(R.id.commodity_details_share_earn);
        buyButton = inflate.findViewById(R.id.commodity_details_buy_earn);
    }

    /**
     * Style 1 layout: no home view is bound, so priceTextView stays null and
     * initPurchaseButtonsTwoLine sets no home click.
     */
    private void bindBottomViewsB(View inflate) {
        collectButton = inflate.findViewById(R.id.commodity_details_collect);
        brokerageTextView = inflate.findViewById(R.id.commodity_details_copy_pwd);
        shareButton2 = inflate.findViewById(R.id.tv_detail_share);
        buyButton2 = inflate.findViewById(R.id.tv_detail_buy);
    }

    /**
     * Style 99 binds only the two text buttons; collectButton and brokerageTextView stay null,
     * which is why updateCollectButton returns for style 99 and the copy-link helpers return on a
     * null brokerageTextView.
     */
    private void bindBottomViewsC(View inflate) {
        shareButton2 = inflate.findViewById(R.id.tv_detail_share);
        buyButton2 = inflate.findViewById(R.id.tv_detail_buy);
    }

    private void bindBottomViewsD(View inflate) {
        priceTextView = inflate.findViewById(R.id.commodity_details_home);
        collectButton = inflate.findViewById(R.id.commodity_details_collect);
        brokerageTextView = inflate.findViewById(R.id.commodity_details_copy_pwd);
        shareButton = inflate.findViewById(R.id.commodity_details_share_earn);
        buyButton = inflate.findViewById(R.id.commodity_details_buy_earn);
    }

    /**
     * Uses one value for both the share price and the buy price.
     */
    private void updateBrokerage(String broker) {
        updateBrokerageAll(broker, broker);
    }

    /**
     * Stores the share-side value on the summary and rebuilds the bottom buttons for the current
     * style, with brokerDetail as the share price and brokerage as the buy price. Each call
     * replaces all click listeners. Style 99 ignores both values; the loaders call
     * initSpecialPriceButtons afterwards with the real prices.
     */
    private void updateBrokerageAll(String brokerDetail, String brokerage) {
        commodityInfo.setBrokerage(brokerDetail);
        switch (getDetailStyle()) {
            case 1:
                initPurchaseButtonsTwoLine(brokerDetail, brokerage);
                break;
            case 3:
            case 4:
                bindButtons(brokerDetail, brokerage);
                break;
            case 2:
                initPurchaseButtonsLarge(brokerDetail, brokerage);
                break;
            case 99:
                initSpecialPriceButtons("", "");
                break;
            default:
                initPurchaseButtons(brokerDetail, brokerage);
                break;
        }

    }


    tggPddShopInfoEntity.ListBean pddShopBean;

    private int currentIndex = 0;

    private String extraInfo = "";

    String secondaryText = "";

    /**
     * Default-style buttons. Texts and gradient colors come from app config, with "分享" and "购买" as
     * fallbacks and as forced texts when the app is shielded, which also hides the share button.
     * Prices above 0 are appended, the buy button may include the coupon, and clicks all require
     * login first.
     */
    private void initPurchaseButtons(String shareBtnPrice, String buyBtnPrice) {
        tggAppConfigEntity.Appcfg config = AppConfigManager.getInstance().getAppcfg();
        if (config == null) {
            config = new tggAppConfigEntity.Appcfg();
        }
        String shareText = config.getGoodsinfo_share_btn_text();
        String startcolor_share = config.getGoodsinfo_share_bg_color();
        String endcolor_share = config.getGoodsinfo_share_bg_end_color();

        String buyText = config.getGoodsinfo_buy_btn_text();
        String startcolor_buy = config.getGoodsinfo_buy_bg_color();
        String endcolor_buy = config.getGoodsinfo_buy_bg_end_color();
        String goodsinfo_buy_btn_money = config.getGoodsinfo_buy_btn_money();


        // Empty config texts fall back to the defaults; a shielded app then overrides even
        // configured texts.
        if (TextUtils.isEmpty(shareText)) {
            shareText = "分享";
        }
        if (TextUtils.isEmpty(buyText)) {
            buyText = "购买";
        }

        if (AppConfigManager.getInstance().isShielded()) {
            shareText = "分享";
            buyText = "购买";
        }

        boolean isHide = AppConfigManager.getInstance().isShielded();


        shareButton.setVisibility(isHide ? View.GONE : View.VISIBLE);
        buyButton.setVisibility(View.VISIBLE);


        // Remembered for the coupon dialog that the buy flow opens.
        this.finalPrice = buyBtnPrice;
        String sharePrice = StringUtils.nullToEmpty(shareBtnPrice);
        // A share price above 0 is appended, e.g. "分享" and "3.5" give "分享￥3.5"; a value not above
        // 0 leaves the text alone.
        if (StringUtils.parseDouble(shareBtnPrice) > 0) {
            shareButton.setText(StringUtils.nullToEmpty(shareText) + "￥" + sharePrice);
        } else {
            shareButton.setText(StringUtils.nullToEmpty(shareText));
        }

        String buyPrice = StringUtils.nullToEmpty(buyBtnPrice);
        if (StringUtils.parseDouble(buyBtnPrice) > 0) {
            // Presale text wins over the price. Otherwise couponAmount is combined with the price
            // through NumberUtils.add only when it is non-empty, not "0" and buy_btn_money is "2";
            // in every other case the price is shown as given.
            if (!TextUtils.isEmpty(couponAmountText)) {
                buyButton.setText(couponAmountText + couponPeriodText);
            } else {

                String finalFandianAmount = "";
                if (!TextUtils.isEmpty(this.couponAmount) && !this.couponAmount.equals("0")
                        && TextUtils.equals(goodsinfo_buy_btn_money, "2")) {
                    finalFandianAmount = NumberUtils.add(this.couponAmount, buyPrice);
                } else {
                    finalFandianAmount = buyPrice;
                }
                buyButton.setText(StringUtils.nullToEmpty(buyText) + "￥" + finalFandianAmount);
            }

        } else {
            buyButton.setText(StringUtils.nullToEmpty(buyText));
        }


        // Radius 15: share rounds its left corners and buy its right ones; when share is hidden
        // buy rounds all four so it stands alone.
        int round = 15;
        shareButton.setRadius(round, 0, 0, round);

        buyButton.setRadius(isHide ? round : 0, round, round, isHide ? round : 0);


        // Config start and end colors with fixed fallback colors passed for when the config value
        // cannot be used.
        shareButton.setGradientColor(
                ColorUtils.parseColor(startcolor_share,
                        ColorUtils.parseColor("#222222")),
                ColorUtils.parseColor(endcolor_share,
                        ColorUtils.parseColor("#333333")));

        buyButton.setGradientColor(
                ColorUtils.parseColor(startcolor_buy,
                        ColorUtils.parseColor("#e62828")),
                ColorUtils.parseColor(endcolor_buy,
                        ColorUtils.parseColor("#ff5a3c"))
        );

        // Share path: login, then CheckBeiAnUtils; only onPass records the flag and shares, while
        // failure and cancel leave the page as it is.
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                LoginCheckUtil.needLogin(new LoginCheckUtil.LoginStateListener() {
                    @Override
                    public void onLogin() {
                        CheckBeiAnUtils.getInstance().checkBeiAn(mContext, commodityType2, new CheckBeiAnUtils.BeiAnListener() {
                            @Override
                            public boolean isChecked() {
                                return beiAnChecked;
                            }

                            @Override
                            public void onPass() {
                                beiAnChecked = true;
                                shareGoods();
                            }

                            @Override
                            public void onFailed() {

                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                    }
                });

            }
        });

        // Buy path: login first, then the platform buy flow for the current type.
        buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LoginCheckUtil.needLogin(new LoginCheckUtil.LoginStateListener() {
                    @Override
                    public void onLogin() {
                        onBuyClick();
                    }
                });
            }
        });


        collectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                LoginCheckUtil.needLogin(new LoginCheckUtil.LoginStateListener() {
                    @Override
                    public void onLogin() {
                        toggleCollect();
                    }
                });
            }
        });

        // Home entry goes to the main page.
        priceTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PageManager.goMainPage(mContext);
            }
        });
        // Copy-link click bound last; it returns at once when brokerageTextView is null.
        bindShareButtonClick();
    }

    /**
     * Style 1 buttons: two-line texts with the price on the first line and the label below, no
     * corner radius and no home view. Example: share price "3.5" gives "￥" at size 10, "3.5" at
     * size 16 and "\n分享" at size 12.
     */
    private void initPurchaseButtonsTwoLine(String shareBtnPrice, String buyBtnPrice) {
        tggAppConfigEntity.Appcfg config = AppConfigManager.getInstance().getAppcfg();
        if (config == null) {
            config = new tggAppConfigEntity.Appcfg();
        }
        String shareText = config.getGoodsinfo_share_btn_text();
        String startcolor_share = config.getGoodsinfo_share_bg_color();
        String endcolor_share = config.getGoodsinfo_share_bg_end_color();

        String buyText = config.getGoodsinfo_buy_btn_text();
        String startcolor_buy = config.getGoodsinfo_buy_bg_color();
        String endcolor_buy = config.getGoodsinfo_buy_bg_end_color();
        String goodsinfo_buy_btn_money = config.getGoodsinfo_buy_btn_money();


        if (TextUtils.isEmpty(shareText)) {
            shareText = "分享";
        }
        if (TextUtils.isEmpty(buyText)) {
            buyText = "购买";
        }

        if (AppConfigManager.getInstance().isShielded()) {
            shareText = "分享";
            buyText = "购买";
        }

        boolean isHide = AppConfigManager.getInstance().isShielded();


        buyButton2.setVisibility(View.VISIBLE);
        shareButton2.setVisibility(isHide ? View.GONE : View.VISIBLE);


        this.finalPrice = buyBtnPrice;
        if (StringUtils.parseDouble(shareBtnPrice) > 0) {
            setSizedText(shareButton2, "￥", StringUtils.nullToEmpty(shareBtnPrice), "\n" + StringUtils.nullToEmpty(shareText), 10, 16, 12);
        } else {
            shareButton2.setText(StringUtils.nullToEmpty(shareText));
        }


        // Same rule as the default style: presale text first, then the price with the coupon added
        // only when buy_btn_money is "2".
        if (StringUtils.parseDouble(buyBtnPrice) > 0) {
            if (!TextUtils.isEmpty(couponAmountText)) {
                buyButton2.setText(couponAmountText + "\n" + couponPeriodText);
            } else {

                String finalFandianAmount = "";
                if (!TextUtils.isEmpty(this.couponAmount) && !this.couponAmount.equals("0")
                        && TextUtils.equals(goodsinfo_buy_btn_money, "2")) {
                    finalFandianAmount = NumberUtils.add(this.couponAmount, StringUtils.nullToEmpty(buyBtnPrice));
                } else {
                    finalFandianAmount = StringUtils.nullToEmpty(buyBtnPrice);
                }
                setSizedText(buyButton2, "￥", finalFandianAmount, "\n" + StringUtils.nullToEmpty(buyText), 10, 16, 12);
            }

        } else {
            buyButton2.setText(StringUtils.nullToEmpty(buyText));
        }

        shareButton2.setGradientColor(
                ColorUtils.parseColor(startcolor_share, ColorUtils.parseColor("#222222")),
                ColorUtils.parseColor(endcolor_share, ColorUtils.parseColor("#333333")));

        buyButton2.setGradientColor(
                ColorUtils.parseColor(startcolor_buy, ColorUtils.parseColor("#e62828")),
                ColorUtils.parseColor(endcolor_buy, ColorUtils.parseColor("#ff5a3c"))
        );

        shareButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                LoginCheckUtil.needLogin(new LoginCheckUtil.LoginStateListener() {
                    @Override
                    public void onLogin() {
                        CheckBeiAnUtils.getInstance().checkBeiAn(mContext, commodityType2, new CheckBeiAnUtils.BeiAnListener() {
                            @Override
                            public boolean isChecked() {
                                return beiAnChecked;
                            }

                            @Override
                            public void onPass() {
                                beiAnChecked = true;
                                shareGoods();
                            }

                            @Override
                            public void onFailed() {

                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                    }
                });

            }
        });

        buyButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LoginCheckUtil.needLogin(new LoginCheckUtil.LoginStateListener() {
                    @Override
                    public void onLogin() {
                        onBuyClick();
                    }
                });
            }
        });


        collectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                LoginCheckUtil.needLogin(new LoginCheckUtil.LoginStateListener() {
                    @Override
                    public void onLogin() {
                        toggleCollect();
                    }
                });
            }
        });

        bindShareButtonClick();
    }

    /**
     * Style-99 buttons: left buys at the original price, right buys at the discount. Every loader
     * calls this, so it returns for any other style. Defaults are set first; the exchange config,
     * when loaded, then decides whether the left button shares with friends or shows the original
     * price, and the right button exchanges a coupon when one is set.
     */
    private void initSpecialPriceButtons(String nbtnText, String rbtnText) {

        int styleType = getDetailStyle();
        if (styleType != 99) {
            return;
        }
        // Turning this off stops the share-task reward request for this page.
        integralTaskAllowed = false;

        boolean isHide = AppConfigManager.getInstance().isShielded();

        shareButton2.setVisibility(isHide ? View.GONE : View.VISIBLE);

        buyButton2.setVisibility(View.VISIBLE);
        // Defaults before the config check: left "原价买" opens the goods by id through
        // handleBuyFlow(true), right "折扣买" runs the normal buy flow.
        shareButton2.setText("原价买");
        shareButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LoginCheckUtil.needLogin(new LoginCheckUtil.LoginStateListener() {
                    @Override
                    public void onLogin() {
                        handleBuyFlow(true);
                    }
                });
            }
        });
        buyButton2.setText("折扣买");
        int themeColor = AppConfigManager.getInstance().getThemeColor();
        shareButton2.setGradientColor(themeColor, themeColor);
        buyButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LoginCheckUtil.needLogin(new LoginCheckUtil.LoginStateListener() {
                    @Override
                    public void onLogin() {
                        onBuyClick();
                    }
                });
            }
        });

        // Without a config the defaults above stay.
        tggExchangeConfigEntity configEntity = exchangeConfig;
        if (configEntity == null) {
            return;
        }

        tggExchangeConfigEntity.ConfigBean configBean = configEntity.getConfig();
        if (configBean == null) {
            return;
        }

        // 开启详情页分享时，左侧按钮改为分享给好友
        if (configBean.getExchange_detail_share() == 1) {
            shareButton2.setText("分享给好友");
            shareButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LoginCheckUtil.needLogin(new LoginCheckUtil.LoginStateListener() {
                        @Override
                        public void onLogin() {
                            PageManager.openInvitePage(mContext);
                        }
                    });
                }
            });
        } else {
            // Without detail sharing the left button shows the original price, e.g. nbtnText "99"
            // gives "原价买￥99", and still opens the goods by id.
            shareButton2.setText("原价买￥" + nbtnText);
            shareButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LoginCheckUtil.needLogin(new LoginCheckUtil.LoginStateListener() {
                        @Override
                        public void onLogin() {
                            handleBuyFlow(true);
                        }
                    });
                }
            });
        }

        // The right button shows the discount price only when one is given, e.g. rbtnText "79"
        // gives "折扣买￥79".
        if (TextUtils.isEmpty(rbtnText)) {
            buyButton2.setText("折扣买");
        } else {
            buyButton2.setText("折扣买￥" + rbtnText);
        }
        shareButton2.setGradientColor(themeColor, themeColor);

        buyButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                LoginCheckUtil.needLogin(new LoginCheckUtil.LoginStateListener() {
                    @Override
                    public void onLogin() {
                        // A coupon amount that is set and not "0" goes through the exchange flow
                        // with that amount; otherwise plain buying.
                        if (!TextUtils.isEmpty(couponAmount) && !couponAmount.equals("0")) {
                            onExchangeClick(couponAmount);
                        } else {
                            onBuyClick();
                        }
                    }
                });

            }
        });
    }

    /**
     * Style 2 buttons: label on the first line and price below, sizes 15, 10 and 14, e.g. "购买" +
     * "\n￥" + "19.9"; corner radius 19, with the same text, color and click rules as the default
     * style.
     */
    private void initPurchaseButtonsLarge(String shareBtnPrice, String buyBtnPrice) {
        tggAppConfigEntity.Appcfg config = AppConfigManager.getInstance().getAppcfg();
        if (config == null) {
            config = new tggAppConfigEntity.Appcfg();
        }
        String shareText = config.getGoodsinfo_share_btn_text();
        String startcolor_share = config.getGoodsinfo_share_bg_color();
        String endcolor_share = config.getGoodsinfo_share_bg_end_color();

        String buyText = config.getGoodsinfo_buy_btn_text();
        String startcolor_buy = config.getGoodsinfo_buy_bg_color();
        String endcolor_buy = config.getGoodsinfo_buy_bg_end_color();
        String goodsinfo_buy_btn_money = config.getGoodsinfo_buy_btn_money();


        if (TextUtils.isEmpty(shareText)) {
            shareText = "分享";
        }
        if (TextUtils.isEmpty(buyText)) {
            buyText = "购买";
        }

        if (AppConfigManager.getInstance().isShielded()) {
            shareText = "分享";
            buyText = "购买";
        }

        boolean isHide = AppConfigManager.getInstance().isShielded();

        shareButton.setVisibility(isHide ? View.GONE : View.VISIBLE);
        buyButton.setVisibility(View.VISIBLE);


        this.finalPrice = buyBtnPrice;
        // A share price not above 0 shows only the label.
        if (StringUtils.parseDouble(shareBtnPrice) > 0) {
            setSizedText(shareButton, StringUtils.nullToEmpty(shareText), "\n￥", StringUtils.nullToEmpty(shareBtnPrice), 15, 10, 14);
        } else {
            shareButton.setText(StringUtils.nullToEmpty(shareText));

        }


        if (StringUtils.parseDouble(buyBtnPrice) > 0) {
            if (!TextUtils.isEmpty(couponAmountText)) {
                buyButton.setText(couponAmountText + "\n" + couponPeriodText);
            } else {

                String finalFandianAmount = "";
                if (!TextUtils.isEmpty(this.couponAmount) && !this.couponAmount.equals("0")
                        && TextUtils.equals(goodsinfo_buy_btn_money, "2")) {
                    finalFandianAmount = NumberUtils.add(this.couponAmount, StringUtils.nullToEmpty(buyBtnPrice));
                } else {
                    finalFandianAmount = StringUtils.nullToEmpty(buyBtnPrice);
                }
                setSizedText(buyButton, StringUtils.nullToEmpty(buyText), "\n￥", StringUtils.nullToEmpty(finalFandianAmount), 15, 10, 14);

            }

        } else {
            buyButton.setText(StringUtils.nullToEmpty(buyText));
        }


        // Radius 19 on the outer corners; buy rounds all four when share is hidden.
        int round = 19;
        shareButton.setRadius(round, 0, 0, round);
        buyButton.setRadius(isHide ? round : 0, round, round, isHide ? round : 0);

        shareButton.setGradientColor(
                ColorUtils.parseColor(startcolor_share,
                        ColorUtils.parseColor("#222222")),
                ColorUtils.parseColor(endcolor_share,
                        ColorUtils.parseColor("#333333")));

        buyButton.setGradientColor(
                ColorUtils.parseColor(startcolor_buy,
                        ColorUtils.parseColor("#e62828")),
                ColorUtils.parseColor(endcolor_buy,
                        ColorUtils.parseColor("#ff5a3c"))
        );

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                LoginCheckUtil.needLogin(new LoginCheckUtil.LoginStateListener() {
                    @Override
                    public void onLogin() {
                        CheckBeiAnUtils.getInstance().checkBeiAn(mContext, commodityType2, new CheckBeiAnUtils.BeiAnListener() {
                            @Override
                            public boolean isChecked() {
                                return beiAnChecked;
                            }

                            @Override
                            public void onPass() {
                                beiAnChecked = true;
                                shareGoods();
                            }

                            @Override
                            public void onFailed() {

                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                    }
                });

            }
        });

        buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LoginCheckUtil.needLogin(new LoginCheckUtil.LoginStateListener() {
                    @Override
                    public void onLogin() {
                        onBuyClick();
                    }
                });
            }
        });


        collectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                LoginCheckUtil.needLogin(new LoginCheckUtil.LoginStateListener() {
                    @Override
                    public void onLogin() {
                        toggleCollect();
                    }
                });
            }
        });

        priceTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PageManager.goMainPage(mContext);
            }
        });

        bindShareButtonClick();
    }


    tggSuningUrlEntity suningUrlEntity;

    private int loadAttempts = 0;

    private boolean priceLoaded = false;

    /**
     * Callback fired by fetchPddUrl after a successful type-4 link response; handleBuyFlow uses it
     * to continue once the link and authorization flag are known.
     */
    interface OnPddUrlListener {
        void onUrlReady();
    }

    /**
     * Buttons for styles 3 and 4: label first, then a newline, then "￥" and the price, sizes 12,
     * 14 and 14. Text, coupon and shielded rules match the default style; radius 19.
     */
    private void bindButtons(String commodityPrice, String finalPrice) {
        tggAppConfigEntity.Appcfg appcfg = AppConfigManager.getInstance().getAppcfg();
        if (appcfg == null) {
            appcfg = new tggAppConfigEntity.Appcfg();
        }
        String shareBtnText = appcfg.getGoodsinfo_share_btn_text();
        String shareBtnBgColor = appcfg.getGoodsinfo_share_bg_color();
        String shareBtnBgEndColor = appcfg.getGoodsinfo_share_bg_end_color();
        String buyBtnText = appcfg.getGoodsinfo_buy_btn_text();
        String buyBtnBgColor = appcfg.getGoodsinfo_buy_bg_color();
        String buyBtnBgEndColor = appcfg.getGoodsinfo_buy_bg_end_color();
        String buyBtnMoney = appcfg.getGoodsinfo_buy_btn_money();
        if (TextUtils.isEmpty(shareBtnText)) {
            shareBtnText = "分享";
        }

        if (TextUtils.isEmpty(buyBtnText)) {
            buyBtnText = "购买";
        }

        if (AppConfigManager.getInstance().isShielded()) {
            shareBtnText = "分享";
            buyBtnText = "购买";
        }

        boolean isCloseShare = AppConfigManager.getInstance().isShielded();

        if (isCloseShare) {
            shareButton.setVisibility(View.GONE);
        } else {
            shareButton.setVisibility(View.VISIBLE);
        }
        buyButton.setVisibility(View.VISIBLE);

        this.finalPrice = finalPrice;

        String formattedPrice = StringUtils.nullToEmpty(commodityPrice);
        // Example: share price "3.5" gives "分享", "\n" and "￥3.5" with their own sizes; a price not
        // above 0 shows only the label.
        if (StringUtils.parseDouble(commodityPrice) > 0) {
            setSizedText(shareButton, StringUtils.nullToEmpty(shareBtnText), "\n","￥" + formattedPrice, 12, 14, 14
            );
        } else {
            shareButton.setText(StringUtils.nullToEmpty(shareBtnText));
        }
        String couponPrice = StringUtils.nullToEmpty(finalPrice);

        if (StringUtils.parseDouble(finalPrice) > 0) {
            if (!TextUtils.isEmpty(couponAmountText)) {
                buyButton.setText(couponAmountText + "\n" + couponPeriodText);
            } else {
                String buyDisplayPrice = couponPrice;
                // The coupon is added only when it is set, not "0" and buy_btn_money is "2".
                if (!TextUtils.isEmpty(couponAmount) && !couponAmount.equals("0")) {
                    if (TextUtils.equals(buyBtnMoney, "2")) {
                        buyDisplayPrice = NumberUtils.add(couponAmount, couponPrice);
                    }
                }
                setSizedText(buyButton, StringUtils.nullToEmpty(buyBtnText), "\n", "￥" + buyDisplayPrice, 12, 14, 14);
            }
        } else {
            buyButton.setText(StringUtils.nullToEmpty(buyBtnText));
        }
        float radius = 19.0f;
        shareButton.setRadius(radius, 0, 0, radius);
        buyButton.setRadius(isCloseShare ? radius : 0, radius, radius, isCloseShare ? radius : 0);
        shareButton.setGradientColor(ColorUtils.parseColor(shareBtnBgColor, ColorUtils.parseColor("#222222")),
                ColorUtils.parseColor(shareBtnBgEndColor, ColorUtils.parseColor("#333333")));

        buyButton.setGradientColor(ColorUtils.parseColor(buyBtnBgColor, ColorUtils.parseColor("#e62828")),
                ColorUtils.parseColor(buyBtnBgEndColor, ColorUtils.parseColor("#ff5a3c")));

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginCheckUtil.needLogin(new LoginCheckUtil.LoginStateListener() {
                    @Override
                    public void onLogin() {
                        // This variant overrides showLoading and dismissLoading with empty bodies
                        // and implements only onPass, so no progress shows during the check.
                        CheckBeiAnUtils.getInstance().checkBeiAn(mContext, commodityType2, new CheckBeiAnUtils.BeiAnListener() {
                            @Override
                            public boolean isChecked() {
                                return beiAnChecked;
                            }

                            @Override
                            public void showLoading() {

                            }

                            @Override
                            public void dismissLoading() {

                            }

                            @Override
                            public void onPass() {
                                beiAnChecked = true;
                                shareGoods();
                            }
                        });

                    }
                });
            }
        });

        buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginCheckUtil.needLogin(new LoginCheckUtil.LoginStateListener() {
                    @Override
                    public void onLogin() {
                        onBuyClick();
                    }
                });

            }
        });

        collectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginCheckUtil.needLogin(new LoginCheckUtil.LoginStateListener() {
                    @Override
                    public void onLogin() {
                        toggleCollect();
                    }
                });
            }
        });

        priceTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PageManager.goMainPage(mContext);
            }
        });

        bindShareButtonClick();
    }

    /**
     * Shows three parts in three sizes, each passed through CommonUtils.dip2px. Example: "分享",
     * "\n￥", "3.5" get spans [0,2), [2,4) and [4,7). Callers pass nullToEmpty values so the span
     * ends match the joined text.
     */
    private void setSizedText(TextView tv, String text1, String separator, String text2, int
            size1, int size2, int size3) {
        SpannableString spannableString = new SpannableString(text1 + separator + text2);
        spannableString.setSpan(new AbsoluteSizeSpan(CommonUtils.dip2px(mContext, size1)), 0, text1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(CommonUtils.dip2px(mContext, size2)), text1.length(), (text1 + separator).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(CommonUtils.dip2px(mContext, size3)), (text1 + separator).length(), (text1 + separator + text2).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(spannableString);
    }

    /**
     * Click handler bound through ButterKnife for the back, more and back-to-top views.
     */
    @OnClick({R.id.loading_toolbar_close_back, R.id.toolbar_close_back, R.id.toolbar_open_back, R.id.toolbar_close_more, R.id.toolbar_open_more, R.id.go_back_top})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.go_back_top:
                goods_like_recyclerView.scrollToPosition(0);
                break;
            case R.id.loading_toolbar_close_back:
            case R.id.toolbar_close_back:
            case R.id.toolbar_open_back:
                finish();
                break;
            case R.id.toolbar_close_more:
            case R.id.toolbar_open_more:
                // Eight fixed entries with icon, size 24, route kind, page key and label; the fans
                // entry opens FansListPage when the fans switch is 0 or the config is missing, and
                // NewFansPage otherwise.
                List<tggRouteInfoBean> routeItemList = new ArrayList<>();
                routeItemList.add(new tggRouteInfoBean(R.mipmap.tggicon_more_bt_home, 24, "native", "HomePage", "首页"));
                routeItemList.add(new tggRouteInfoBean(R.mipmap.tggicon_more_bt_search, 24, "native", "SearchPage", "搜索"));
                routeItemList.add(new tggRouteInfoBean(R.mipmap.tggicon_more_bt_footprint, 24, "native_center", "FootprintPage", "足迹"));
                routeItemList.add(new tggRouteInfoBean(R.mipmap.tggicon_more_bt_collect, 24, "native_center", "CollectPage", "收藏"));
                tggAppConfigEntity.Appcfg appcfg = AppConfigManager.getInstance().getAppcfg();
                int is_show_new_fans = appcfg != null ? appcfg.getGoodsinfo_function_fans_switch() : 0;
                routeItemList.add(new tggRouteInfoBean(R.mipmap.tggicon_more_bt_fans, 24, "native_center",
                        is_show_new_fans == 0 ? "FansListPage" :
                                "NewFansPage", "粉丝"));
                routeItemList.add(new tggRouteInfoBean(R.mipmap.tggicon_more_bt_order, 24, "native_center", "OrderMenuPage", "订单"));
                routeItemList.add(new tggRouteInfoBean(R.mipmap.tggicon_more_bt_msg, 24, "native_center", "MsgPage", "消息"));
                routeItemList.add(new tggRouteInfoBean(R.mipmap.tggicon_more_bt_setting, 24, "native_center", "SettingPage", "设置"));

                tggDialogManager dialogManager = tggDialogManager.getInstance(mContext);
                dialogManager.showGoodsMoreDialog(ll_root_top, routeItemList, new tggDialogManager.OnGoodsMoreBtClickListener() {
                    @Override
                    public void onItemClick(tggRouteInfoBean routeItem, int pos) {
                        PageManager.goRoute(mContext, routeItem);
                    }
                });
                break;
        }
    }

    /**
     * Detail style from app config. Style 99 with exchange_switch "0" falls back to style 1, a
     * missing config gives 0, and any other value is returned as is; e.g. 99 with "1" stays 99.
     */
    private int getDetailStyle() {
        tggAppConfigEntity.Appcfg appcfg = AppConfigManager.getInstance().getAppcfg();
        if (appcfg != null) {
            if (appcfg.getDetail_style() == 99) {
                String exchangeType = appcfg.getExchange_switch();
                if (TextUtils.equals(exchangeType, "0")) {//默认样式1
                    return 1;
                }
            }
            return appcfg.getDetail_style();
        }
        return 0;
    }

    /**
     * Updates the collect icon and color; style 99 returns because that layout binds no collect
     * button. The label is the same in both states, only icon and color change.
     */
    private void updateCollectButton(boolean isCollected) {
        if (getDetailStyle() == 99) return;
        if (isCollected) {
            collectButton.setCompoundDrawables(null, collectedIcon, null, null);
            collectButton.setText("收藏");
            collectButton.setTextColor(ColorUtils.parseColor("#F15252"));
        } else {
            collectButton.setCompoundDrawables(null, bottomIcon, null, null);
            collectButton.setText("收藏");
            collectButton.setTextColor(ColorUtils.parseColor("#666666"));
        }
    }

    /**
     * Loads barrage messages when the barrage switch is non-zero.
     */
    private void loadBarrage() {
        int barrageSwitch = AppConfigManager.getInstance().getAppcfg().getDetail_barrage();
        if (barrageSwitch == 0) {
            return;
        }
        RequestManager.commodityBulletScreen(new SimpleHttpCallback<tggCommodityBulletScreenEntity>(mContext) {
            @Override
            public void success(tggCommodityBulletScreenEntity entity) {
                super.success(entity);
                barrageView.setDataList(convertBarrages(entity));
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
            }
        });
    }

    /**
     * Turns the response into barrage beans, one per entry with avatar and message; returns null
     * when there is no response or no data.
     */
    private List<BarrageBean> convertBarrages(tggCommodityBulletScreenEntity entity) {
        if (entity == null || entity.getData() == null) {
            return null;
        }

        List<BarrageBean> barrages = new ArrayList<>();
        for (tggCommodityBulletScreenEntity.BulletScreenInfo bulletScreenInfo : entity.getData()) {
            barrages.add(new BarrageBean(bulletScreenInfo.getAvatar(), bulletScreenInfo.getMsg()));
        }

        return barrages;
    }

    /**
     * Opens the coupon link dialog and sets couponDialogShowing, which stays true until the dialog
     * reports onDismiss.
     */
    private void showCouponDialog() {
        couponDialogShowing = true;
        dialogManager = tggDialogManager.getInstance(mContext);
        dialogManager.showCouponLinkDialog(commodityType2, finalPrice, couponAmount, new tggDialogManager.CouponLinkDialogListener() {
            @Override
            public void onDismiss() {
                couponDialogShowing = false;
            }
        });
    }

    /**
     * Closes the coupon dialog; nothing happens before the first showCouponDialog call.
     */
    private void dismissCouponDialog() {
        if (dialogManager != null) {
            dialogManager.dismissDialog();
        }
    }

    /**
     * 拼多多授权提示弹窗
     */
    private void showPddAuthDialog(tggDialogManager.OnBeiAnTipDialogListener onBeiAnTipDialogListener) {
        // Type-4 authorization tip; the listener continues the buy flow only on confirm.
        tggDialogManager.getInstance(mContext).showBeiAnTipDialog(4, onBeiAnTipDialogListener);
    }

    /**
     * Normal buy: opens by link rather than by goods id.
     */
    private void onBuyClick() {
        handleBuyFlow(false);
    }

    /**
     * Platform buy flow; isAutoOpen true opens the goods by id (style 99's original-price button),
     * false opens by coupon link. The tap time is stamped first so every path can wait two seconds
     * from it. Types without a case here do nothing.
     */
    private void handleBuyFlow(final boolean isAutoOpen) {
        lastRequestTime = System.currentTimeMillis();
        switch (commodityType2) {
            case 1:
            case 2:
                // Types 1 and 2 pass CheckBeiAnUtils with a progress dialog; onPass opens the
                // coupon dialog before requesting the link, so couponDialogShowing is already true
                // when the delayed open checks it.
                CheckBeiAnUtils.getInstance().checkBeiAn(mContext, commodityType2, new CheckBeiAnUtils.BeiAnListener() {
                    @Override
                    public boolean isChecked() {
                        return beiAnChecked;
                    }

                    @Override
                    public void showLoading() {
                        showProgressDialog();
                    }

                    @Override
                    public void dismissLoading() {
                        dismissProgressDialog();
                    }

                    @Override
                    public void onPass() {
                        showCouponDialog();
                        beiAnChecked = true;
                        requestCouponUrl(isAutoOpen);
                    }
                });
                return;
            // Type 3 needs no check: dialog first, then the link is resolved if missing and the
            // jump waits out the two seconds.
            case 3:
                showCouponDialog();
                checkJdJump(isAutoOpen);
                return;
            case 4:
                // Type 4: zero-price goods and goods whose link is known and authorized open
                // directly; otherwise the link is fetched with a progress dialog and onUrlReady
                // either opens or shows the authorization tip first.
                if (isZeroPriceType()) {
                    showCouponDialog();
                    openPddDetail(isAutoOpen);
                } else if (!TextUtils.isEmpty(memberPriceText) && beiAnPassed) {
                    showCouponDialog();
                    openPddDetail(isAutoOpen);
                } else {
                    showProgressDialog();
                    fetchPddUrl(true, new OnPddUrlListener() {
                        @Override
                        public void onUrlReady() {
                            if (beiAnPassed) {
                                showCouponDialog();
                                openPddDetail(isAutoOpen);
                            } else {
                                showPddAuthDialog(new tggDialogManager.OnBeiAnTipDialogListener() {
                                    @Override
                                    public void onConfirm() {
                                        showCouponDialog();
                                        openPddDetail(isAutoOpen);
                                    }
                                });
                            }
                        }
                    });
                }
                return;
            // Types 9, 11 and 12 open the dialog and let their open method load the link when
            // missing.
            case 9:
                showCouponDialog();
                openVipshopDetail(isAutoOpen);
                return;
            case 11:
                showCouponDialog();
                openKaolaDetail(isAutoOpen);
                return;
            case 12:
                showCouponDialog();
                openSuningDetail(isAutoOpen);
                return;
        }
    }

    /**
     * Gets the type-1/2 link once per page. A cached link skips the request; zero-price goods use
     * the zero-buy endpoint, others the coupon URL endpoint. A failure shows the message and
     * closes the coupon dialog, which cancels the jump.
     */
    private void requestCouponUrl(boolean isAutoOpen) {
        if (!TextUtils.isEmpty(cachedText)) {
            openCouponAfterDelay(isAutoOpen);
            return;
        }
        if (!isZeroPriceType()) {

            RequestManager.getTaobaoUrl(commodityId, "Android", goodsSource + "",
                    "", quanId, 0, 0, "", "", "", new SimpleHttpCallback<tggCommodityTaobaoUrlEntity>(mContext) {
                        @Override
                        public void success(tggCommodityTaobaoUrlEntity entity) {
                            super.success(entity);
                            dismissProgressDialog();
                            // Cached so a later tap skips the request.
                            cachedText = entity.getCoupon_click_url();
                            brandLogo = entity.getTbk_pwd();
                            openCouponAfterDelay(isAutoOpen);
                        }

                        @Override
                        public void error(int code, String msg) {
                            super.error(code, msg);
                            ToastUtils.show(mContext, StringUtils.nullToEmpty(msg));
                            dismissCouponDialog();
                        }
                    });
        } else {
            RequestManager.getZeroBuyUrl(promoText, new SimpleHttpCallback<tggZeroBuyEntity>
                    (mContext) {
                @Override
                public void success(tggZeroBuyEntity entity) {
                    super.success(entity);
                    dismissProgressDialog();
                    cachedText = entity.getCoupon_url();
                    openCouponAfterDelay(isAutoOpen);
                }

                @Override
                public void error(int code, String msg) {
                    super.error(code, msg);
                    ToastUtils.show(mContext, StringUtils.nullToEmpty(msg));
                    dismissCouponDialog();
                }
            });
        }
    }

    // 券链接弹窗至少显示两秒后再打开商品，弹窗已关闭则不打开
    private void openCouponAfterDelay(final boolean isAutoOpen) {
        // Example: the link arrives 500 ms after the tap, so the open is posted 1500 ms later,
        // 2000 ms after the tap; if it took 2500 ms it opens at once.
        long delay = System.currentTimeMillis() - lastRequestTime;
        if (delay < 2000L) {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    if (!couponDialogShowing) return;
                    openItemDetail(cachedText, isAutoOpen);
                }
            }, 2000L - delay);
        } else {
            if (!couponDialogShowing) return;
            openItemDetail(cachedText, isAutoOpen);
        }
    }

    /**
     * Opens the type-1/2 goods. A shielded app without the app installed shows the item web page
     * by id instead. Otherwise item_opentype "taobaoapp" opens through the app and any other value
     * through tggAlibcManager's detail page, each by id when isAutoLoading is true and by the
     * coupon link when false.
     */
    private void openItemDetail(String url, boolean isAutoLoading) {
        tggAppConfigEntity.Appcfg appcfg = AppConfigManager.getInstance().getAppcfg();
        if (AppConfigManager.getInstance().isShielded()) {
            if (!AppCheckUtils.isAppInstalled(mContext,
                    AppCheckUtils.PackNameValue.TaoBao)) {
                PageManager.openWebPage(mContext,
                        "https://item.taobao.com/item.htm?id=" + commodityId, "详情");
                return;
            }
        }
        if (TextUtils.equals(appcfg.getItem_opentype(), "taobaoapp")) {
            if (isAutoLoading) {
                tggAlibcManager.getInstance(mContext).openTaobaoAppById(commodityId);
            } else {
                tggAlibcManager.getInstance(mContext).openTaobaoAppByUrl(url);
            }
        } else {
            if (isAutoLoading) {
                tggAlibcManager.getInstance(mContext).openDetailById(commodityId);
            } else {
                tggAlibcManager.getInstance(mContext).openDetailByUrl(url);
            }
        }
    }

    /**
     * Builds share info for the share page. The share button is disabled during the request so
     * repeated taps cannot start a second one, and both outcomes re-enable it and close the
     * progress dialog.
     */
    private void shareGoods() {
        showProgressDialog();
        setButtonsEnabled(false);
        new tggCommodityDetailShareUtil(mContext, commodityType2, commodityId, quanId, brokerageText, activityUrl, picUrl, searchId, relationId, goodsSource).getShareInfo(false, false, new tggCommodityDetailShareUtil.OnShareListener() {
            @Override
            public void onSuccess(tggCommodityShareEntity entity) {
                setButtonsEnabled(true);
                dismissProgressDialog();
                startShare(entity);
            }

            @Override
            public void onError(String msg) {
                ToastUtils.show(mContext, msg);
                setButtonsEnabled(true);
                dismissProgressDialog();
            }
        });
    }

    /**
     * Style 1 uses shareButton2, every other style shareButton.
     */
    private void setButtonsEnabled(boolean enabled) {
        if (getDetailStyle() != 1) {
            shareButton.setEnabled(enabled);
        } else {
            shareButton2.setEnabled(enabled);
        }
    }

    /**
     * Refreshes the collect state from the server; only a success changes isCollected, e.g.
     * is_collect 1 means collected.
     */
    private void refreshCollectState() {
        RequestManager.isCollect(commodityId, commodityType2, new SimpleHttpCallback<tggCollectStateEntity>(mContext) {
            @Override
            public void success(tggCollectStateEntity entity) {
                super.success(entity);
                int state = entity.getIs_collect();
                isCollected = state == 1;
                updateCollectButton(isCollected);
            }
        });
    }

    /**
     * Flips the collect state on the server. The target is fixed before the request, e.g.
     * collected gives action 0; on success the state becomes the target and a toast says which, on
     * failure the state stays and a failure toast shows.
     */
    private void toggleCollect() {
        final int targetAction = isCollected ? 0 : 1;
        showProgressDialog();
        RequestManager.collect(targetAction, commodityId, commodityType2, relationId, searchId, new SimpleHttpCallback<BaseEntity>(mContext) {
            @Override
            public void success(BaseEntity entity) {
                super.success(entity);
                dismissProgressDialog();
                isCollected = targetAction == 1;
                if (isCollected) {
                    ToastUtils.show(mContext, "收藏成功");
                } else {
                    ToastUtils.show(mContext, "取消收藏");
                }

                updateCollectButton(isCollected);
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                dismissProgressDialog();
                ToastUtils.show(mContext, "收藏失败");
            }
        });
    }

    private boolean rewardShown = false;

    /**
     * Type-11 loader, also called by openKaolaDetail while shopTitle is empty, which then
     * refreshes the whole page. Fields read by updateHeadInfo and loadRewardAdConfig are assigned
     * before those calls.
     */
    private void loadKaoLaGoodsInfo() {
        RequestManager.getKaoLaGoodsInfo(commodityId, new SimpleHttpCallback<tggKaoLaGoodsInfoEntity>(mContext) {

            @Override
            public void success(tggKaoLaGoodsInfoEntity response) {
                super.success(response);
                showContentState();
                adRewardPrice = response.getAd_reward_price();
                adRewardContent = response.getAd_reward_content();
                adRewardShow = response.getAd_reward_show();
                loadRewardAdConfig();
                subsidyPrice = response.getSubsidy_price();
                memberPrice = response.getMember_price();
                // The zk target URL is kept in shopTitle for jumpKaola.
                shopTitle = response.getZkTargetUrl();
                sellerName = buildKaolaShare(response);
                List<String> images = response.getImages();
                addImages(images);
                updateHeadInfo(chooseGoodsTitle(response.getTitle(), response.getSub_title()), response.getOrigin_price(), response.getCoupon_price(), response.getFan_price(),
                        response.getSales_num(), response.getScore_text());
                updateIntroduce(response.getIntroduce());
                updateCoupon(response.getQuan_price(), response.getCoupon_start_time(), response.getCoupon_end_time());
                tggUpgradeEarnMsgBean msgBean = response.getUpgrade_earn_msg();
                if (msgBean == null) {
                    msgBean = new tggUpgradeEarnMsgBean();
                }
                updateHeadMoney(msgBean.getMoney(), msgBean.getMsg(), msgBean.getNative_url());

                updateShopInfo(response.getShop_title(), "", response.getShop_id());

                List<String> images2 = response.getDetailImgList();
                updateImageList(images2);
                // Share price from fan_price_share, buy price from fan_price.
                updateBrokerageAll(response.getFan_price_share(), response.getFan_price());
                initSpecialPriceButtons(response.getOrigin_price(), response.getCoupon_price());
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                if (code == 0) {
                    showLoadError(5001, msg);
                } else {
                    showLoadError(code, msg);
                }
            }

        });
    }

    /**
     * Type-9 loader; the link is requested in parallel so a buy tap usually finds vipUrlInfo
     * ready.
     */
    private void loadVipshopDetails() {
        RequestManager.commodityDetailsVip(commodityId, new SimpleHttpCallback<tggCommodityVipshopDetailsEntity>(mContext) {

            @Override
            public void success(tggCommodityVipshopDetailsEntity response) {
                super.success(response);
                showContentState();
                adRewardPrice = response.getAd_reward_price();
                adRewardContent = response.getAd_reward_content();
                adRewardShow = response.getAd_reward_show();
                loadRewardAdConfig();
                subsidyPrice = response.getSubsidy_price();
                sellerName = buildVipshopShare(response);
                List<String> detailImages = response.getImages();
                addImages(detailImages);
                List<String> images = response.getImages_detail();
                // Detail images fall back to the carousel images when images_detail is null or
                // empty.
                if (images == null || images.size() == 0) {
                    images = detailImages;
                }

                updateImageList(images);
                updateHeadInfo(chooseGoodsTitle(response.getTitle(), response.getSub_title()), response.getOrigin_price(), response.getCoupon_price(), response.getFan_price(),
                        response.getDiscount(), response.getScore_text());
                updateIntroduce(response.getIntroduce());
                updateCoupon(response.getQuan_price(), response.getCoupon_start_time(), response.getCoupon_end_time());
                tggCommodityVipshopDetailsEntity.UpgradeEarnMsgBean msgBean = response.getUpgrade_earn_msg();
                if (msgBean == null) {
                    msgBean = new tggCommodityVipshopDetailsEntity.UpgradeEarnMsgBean();
                }
                updateHeadMoney(msgBean.getMoney(), msgBean.getMsg(), msgBean.getNative_url());
                String brandLogo = response.getBrand_logo();
                updateShopInfo(response.getShop_title(), brandLogo, response.getShop_id());
                updateBrokerage(response.getFan_price());
                initSpecialPriceButtons(response.getOrigin_price(), response.getCoupon_price());
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                if (code == 0) {
                    showLoadError(5001, msg);
                } else {
                    showLoadError(code, msg);
                }
            }

        });
        // Preload with isShare false, so a failure shows no toast.
        loadVipUrl(false);
    }

    /**
     * Type-12 loader; the link and the detail images are requested in parallel with the details.
     */
    private void loadSuningDetails() {
        RequestManager.getSuningGoodsInfo(commodityId, relationId, new SimpleHttpCallback<tggCommoditySuningshopDetailsEntity>(mContext) {

            @Override
            public void success(tggCommoditySuningshopDetailsEntity response) {
                super.success(response);
                showContentState();
                adRewardPrice = response.getAd_reward_price();
                adRewardContent = response.getAd_reward_content();
                adRewardShow = response.getAd_reward_show();
                loadRewardAdConfig();
                subsidyPrice = response.getSubsidy_price();
                sellerName = buildSuningShare(response);
                List<String> images = response.getImages();
                addImages(images);
                updateHeadInfo(chooseGoodsTitle(response.getTitle(), response.getSub_title()), response.getOrigin_price(), response.getFinal_price(), response.getFan_price(),
                        response.getMonth_sales(), response.getScore_text());
                updateIntroduce(response.getIntroduce());
                updateCoupon(response.getCoupon_price(), response.getCoupon_start_time(), response.getCoupon_end_time());
                tggCommodityVipshopDetailsEntity.UpgradeEarnMsgBean msgBean = response.getUpgrade_earn_msg();
                if (msgBean == null) {
                    msgBean = new tggCommodityVipshopDetailsEntity.UpgradeEarnMsgBean();
                }
                updateHeadMoney(msgBean.getMoney(), msgBean.getMsg(), msgBean.getNative_url());
                updateShopInfo(response.getShop_title(), "", response.getSeller_id());
                updateBrokerage(response.getFan_price());
                initSpecialPriceButtons(response.getOrigin_price(), response.getCoupon_price());
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                if (code == 0) {
                    showLoadError(5001, msg);
                } else {
                    showLoadError(code, msg);
                }
            }

        });
        // Preload without a toast on failure; the images request fills the detail list.
        loadSuningUrl(false);
        loadSuningImages();
    }

    /**
     * Loads the type-9 link into vipUrlInfo. isShare true (a user tap) shows a toast on failure;
     * every failure closes the coupon dialog. A success only stores the link and starts no jump.
     */
    private void loadVipUrl(boolean isShare) {
        RequestManager.getVipUrl(commodityId, new SimpleHttpCallback<tggVipshopUrlEntity>(mContext) {

            @Override
            public void success(tggVipshopUrlEntity urlEntity) {
                super.success(urlEntity);
                dismissProgressDialog();
                urlEntity.getUrlInfo();
                vipUrlInfo = urlEntity.getUrlInfo();
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                if (isShare) {
                    ToastUtils.show(mContext, StringUtils.nullToEmpty(msg));
                }
                dismissCouponDialog();
            }
        });
    }

    /**
     * Loads the type-12 link into suningUrl with the same toast and dialog rules as loadVipUrl; a
     * success starts no jump either.
     */
    private void loadSuningUrl(boolean isShare) {
        RequestManager.getSunningUrl(commodityId, relationId, 2, new SimpleHttpCallback<tggSuningUrlEntity>(mContext) {
            @Override
            public void success(tggSuningUrlEntity urlEntity) {
                super.success(urlEntity);
                dismissProgressDialog();
                suningUrl = urlEntity;
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                if (isShare) {
                    ToastUtils.show(mContext, StringUtils.nullToEmpty(msg));
                }
                dismissCouponDialog();
            }
        });
    }

    /**
     * Type-4 loader. It stores goodsSign, may update searchId, preloads the order link, loads the
     * shop info and liked goods, and opens the bj dialog once when predict_status is 1.
     */
    private void loadPinduoduoDetails() {
        RequestManager.commodityDetailsPDD(commodityId, StringUtils.nullToEmpty(searchId), new SimpleHttpCallback<tggCommodityPinduoduoDetailsEntity>(mContext) {
            @Override
            public void success(tggCommodityPinduoduoDetailsEntity response) {
                super.success(response);
                showContentState();
                adRewardPrice = response.getAd_reward_price();
                adRewardContent = response.getAd_reward_content();
                adRewardShow = response.getAd_reward_show();
                loadRewardAdConfig();
                subsidyPrice = response.getSubsidy_price();
                sellerName = buildPinduoduoShare(response);
                goodsSign = response.getGoods_sign();
                List<String> images = response.getImages();
                addImages(images);
                updateImageList(images);
                updateHeadInfo(chooseGoodsTitle(response.getTitle(), response.getSub_title()), response.getOrigin_price(), response.getCoupon_price(), response.getFan_price(),
                        StringUtils.formatNumber(response.getSales_num()), response.getScore_text());
                updateIntroduce(response.getIntroduce());
                updateCoupon(response.getQuan_price(), response.getCoupon_start_time(), response.getCoupon_end_time());
                tggCommodityPinduoduoDetailsEntity.UpgradeEarnMsgBean msgBean = response.getUpgrade_earn_msg();
                if (msgBean == null) {
                    msgBean = new tggCommodityPinduoduoDetailsEntity.UpgradeEarnMsgBean();
                }
                updateHeadMoney(msgBean.getMoney(), msgBean.getMsg(), msgBean.getNative_url());
                // Only a non-empty search id replaces the current one, so the intent value
                // survives an empty response.
                if (!TextUtils.isEmpty(response.getSearch_id())) {
                    searchId = response.getSearch_id();
                }

                // Preloads the link without a toast on failure; handleBuyFlow later finds
                // memberPriceText set.
                fetchPddUrl(false);
                // Set before loadPddShopInfo, which returns while mallId is empty.
                mallId = response.getShop_id();
                loadPddShopInfo();
                updateBrokerageAll(response.getFan_price_share(), response.getFan_price());
                initSpecialPriceButtons(response.getOrigin_price(), response.getCoupon_price());

                if (response.getPredict_status() == 1) {
                    showPddBjDialog();
                }

                // Requested here because the like request for type 4 needs goodsSign from this
                // response.
                loadGoodsLikes();

            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                if (code == 0) {
                    showLoadError(5001, msg);
                } else {
                    showLoadError(code, msg);
                }
            }

        });
    }

    /**
     * Type-3 loader. Carousel and detail images get a suffix appended to every URL, the quan link
     * is kept for link requests, and the intro page images are scraped in parallel.
     */
    private void loadJingdongDetails() {
        RequestManager.commodityDetailsJD(commodityId, brokerageText, "" + goodsSource, "", new SimpleHttpCallback<tggCommodityJingdongDetailsEntity>(mContext) {
            @Override
            public void success(tggCommodityJingdongDetailsEntity response) {
                super.success(response);
                showContentState();
                adRewardPrice = response.getAd_reward_price();
                adRewardContent = response.getAd_reward_content();
                adRewardShow = response.getAd_reward_show();
                loadRewardAdConfig();
                subsidyPrice = response.getSubsidy_price();
                sellerName = buildJingdongShare(response);
                List<String> images = response.getImages();
                List<String> images1 = new ArrayList<>();
                if (null != images) {
                    // request the compressed webp variant of each image
                    for (String str : images) {
                        String result = str + "!q70.dpg.webp";
                        images1.add(result);
                    }
                    addImages(images1);
                }
                updateHeadInfo(chooseGoodsTitle(response.getTitle(), response.getSub_title()), response.getOrigin_price(), response.getCoupon_price(), response.getFan_price(),
                        StringUtils.formatNumber(response.getSales_num()), response.getScore_text());
                tggCommodityJingdongDetailsEntity.UpgradeEarnMsgBean msgBean = response.getUpgrade_earn_msg();
                if (msgBean == null) {
                    msgBean = new tggCommodityJingdongDetailsEntity.UpgradeEarnMsgBean();
                }
                updateHeadMoney(msgBean.getMoney(), msgBean.getMsg(), msgBean.getNative_url());
                updateIntroduce(response.getIntroduce());
                // Stored before the buttons are rebuilt; resolveJingdongLink and the share paths
                // send it.
                brokerageText = response.getQuan_link();
                updateCoupon(response.getQuan_price(), response.getCoupon_start_time(), response.getCoupon_end_time());
                updateShopInfo(response.getShop_title(), "", response.getShop_id());
                updateBrokerage(response.getFan_price());
                initSpecialPriceButtons(response.getOrigin_price(), response.getCoupon_price());
                // Detail images are added only when the list is present.
                List<String> images2 = response.getDetail_images();
                List<String> images3 = new ArrayList<>();
                if (null != images2) {
                    for (String str : images2) {
                        String result = str + "!q70.dpg.webp";
                        images3.add(result);
                    }
                    updateImageList(images3);
                }
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                if (code == 0) {
                    showLoadError(5001, msg);
                } else {
                    showLoadError(code, msg);
                }
            }

        });
        // Runs in parallel with the detail request; whichever detail image list arrives first is
        // kept.
        loadJdIntroImages();
    }

    /**
     * Loader for types 1, 2 and any unlisted type. While dataLoaded is false it requests details;
     * otherwise it only rebuilds the style-99 buttons from the intent prices. Images, comments and
     * rank data are requested in both cases.
     */
    private void loadTaobaoDetails() {
        if (!dataLoaded) {
            RequestManager.commodityDetailsTB(commodityId, "Android", "" + goodsSource, "", "", "", new SimpleHttpCallback<tggCommodityTaobaoDetailsEntity>(mContext) {
                @Override
                public void success(tggCommodityTaobaoDetailsEntity response) {
                    super.success(response);
                    adRewardShow = response.getAd_reward_show();
                    adRewardPrice = response.getAd_reward_price();
                    adRewardContent = response.getAd_reward_content();
                    loadRewardAdConfig();
                    subsidyPrice = response.getSubsidy_price();


                    // The response type replaces commodityType2, so later buy, share and likes
                    // paths follow the server; type 2 gets its own shop icon and any other value
                    // the default one.
                    commodityType2 = response.getType();
                    if (commodityType2 == 2) {
                        commodityType = R.drawable.tggicon_tk_tmall_big;
                    } else {
                        commodityType = R.drawable.tggicon_tk_taobao_big;
                    }
                    for (int i = 0; i < commodityList.size(); i++) {
                        tggCommodityInfoBean infoBean = commodityList.get(i);
                        if (infoBean.getViewType() == 905 && infoBean instanceof tggDetailShopInfoModuleEntity) {
                            tggDetailShopInfoModuleEntity infoTaoBao = (tggDetailShopInfoModuleEntity) infoBean;
                            infoTaoBao.setView_state(0);
                            infoTaoBao.setM_storePhoto(storePhoto);
                            infoTaoBao.setM_shopIcon_default(commodityType);
                            commodityList.set(i, infoTaoBao);
                            detailAdapter.notifyItemChanged(i);
                            break;
                        }
                    }

                    // Content state is entered only after the type and shop icon are fixed.
                    showContentState();
                    // The intent text wins over the response's introduce for both the share text
                    // and the head module.
                    if (!TextUtils.isEmpty(commodityIntroduce)) {
                        response.setIntroduce(commodityIntroduce);
                    }
                    sellerName = buildTaobaoShare(response);
                    // A video from the intent commodity is kept; the response's video is used only
                    // when none was set.
                    if (videoInfo == null) {
                        updateVideo(String.valueOf(response.getIs_video()), response.getVideo_link(), response.getImage());
                    }
                    // Presale fields from the detail response are applied before the head and
                    // buttons so the buy button can show deposit text.
                    tggPresellInfoEntity presellInfoEntity = new tggPresellInfoEntity(response.getIs_presale(), response.getPresale_image(), response.getPresale_discount_fee(), response.getPresale_tail_end_time(), response.getPresale_tail_start_time(), response.getPresale_end_time(), response.getPresale_start_time(), response.getPresale_deposit(), response.getPresale_text_color());
                    applyPresellInfo(presellInfoEntity);
                    updateHeadInfo(chooseGoodsTitle(response.getTitle(), response.getSub_title()), response.getOrigin_price(), response.getCoupon_price(), response.getFan_price(),
                            StringUtils.formatNumber(response.getSales_num()), response.getScore_text());
                    tggCommodityTaobaoDetailsEntity.Upgrade_earn_msgBean msgBean = response.getUpgrade_earn_msg();
                    if (msgBean == null) {
                        msgBean = new tggCommodityTaobaoDetailsEntity.Upgrade_earn_msgBean();
                    }
                    updateHeadMoney(msgBean.getMoney(), msgBean.getMsg(), msgBean.getNative_url());
                    updateIntroduce(response.getIntroduce());
                    updateCoupon(response.getQuan_price(), response.getCoupon_start_time(), response.getCoupon_end_time());
                    updateBrokerage(response.getFan_price());
                    initSpecialPriceButtons(response.getOrigin_price(), response.getCoupon_price());
                }

                @Override
                public void resultWithCode(int code, tggCommodityTaobaoDetailsEntity Entity) {
                    super.resultWithCode(code, Entity);
                }

                @Override
                public void error(int code, String msg) {
                    super.error(code, msg);
                    if (code == 0) {
                        showLoadError(5001, msg);
                    } else {
                        showLoadError(code, msg);
                    }
                }

            });
        } else {
            // With data already loaded only the style-99 buttons are rebuilt, from the intent's
            // original and real prices.
            initSpecialPriceButtons(jdText, realPrice);

        }
        loadTaobaoImages();
        loadTaobaoComment();
        loadDaTaoKeDetail();
    }


    String outPutInfo = "";
    String remarkText = "";
    String tagText = "";

    /**
     * Loads the type-4 shop entry, copies its ratings and sales into the shop module and then
     * calls updateShopInfo with its name and logo. The redraw of the shop row comes from
     * updateShopInfo, which skips when the shop name is empty.
     */
    private void loadPddShopInfo() {
        if (TextUtils.isEmpty(mallId)) {
            return;
        }
        RequestManager.pddShopInfo(mallId, "1", new SimpleHttpCallback<tggPddShopInfoEntity>(mContext) {
            @Override
            public void success(tggPddShopInfoEntity entity) {
                super.success(entity);
                List<tggPddShopInfoEntity.ListBean> list = entity.getList();
                if (list != null && list.size() > 0) {
                    // Only the first list entry is used; a null first entry stops here.
                    pddShopInfo = list.get(0);
                    if (pddShopInfo == null) {
                        return;
                    }
                    for (int i = 0; i < commodityList.size(); i++) {
                        tggCommodityInfoBean commodityInfo = commodityList.get(i);
                        if (commodityInfo.getViewType() == 905 && commodityInfo instanceof tggDetailShopInfoModuleEntity) {
                            tggDetailShopInfoModuleEntity tmpShopInfo = (tggDetailShopInfoModuleEntity) commodityInfo;
                            tmpShopInfo.setView_state(0);
                            tmpShopInfo.setM_desc_txt(pddShopInfo.getDesc_txt());
                            tmpShopInfo.setM_serv_txt(pddShopInfo.getServ_txt());
                            tmpShopInfo.setM_lgst_txt(pddShopInfo.getLgst_txt());
                            tmpShopInfo.setM_sales_num(pddShopInfo.getSales_num());
                            commodityList.set(i, tmpShopInfo);
                            break;
                        }
                    }

                    updateShopInfo(pddShopInfo.getShop_name(), pddShopInfo.getShop_logo(), mallId);
                }
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
            }
        });
    }

    /**
     * Resolves the type-3 link, then calls checkJdJump again, which now passes its empty-link
     * check. Both success and resultWithCode handle the result; an empty link closes the coupon
     * dialog with a toast, the text depending on code. Zero-price goods use the zero-buy endpoint
     * instead.
     */
    private void resolveJingdongLink(boolean isPlayVideo) {
        if (!isZeroPriceType()) {
            RequestManager.getJingdongUrl(commodityId, brokerageText,
                    "", new SimpleHttpCallback<tggCommodityJingdongUrlEntity>(mContext) {
                        @Override
                        public void success(tggCommodityJingdongUrlEntity commodityJingdongUrlEntity) {
                            super.success(commodityJingdongUrlEntity);
                            couponUrl = commodityJingdongUrlEntity.getRsp_data();
                            if (!TextUtils.isEmpty(couponUrl)) {
                                checkJdJump(isPlayVideo);
                            } else {
                                ToastUtils.show(mContext, "转链失败");
                                dismissCouponDialog();
                            }
                        }

                        @Override
                        public void error(int code, String msg) {
                            super.error(code, msg);
                        }

                        @Override
                        public void resultWithCode(int code, tggCommodityJingdongUrlEntity baseEntity) {
                            super.resultWithCode(code, baseEntity);
                            couponUrl = baseEntity.getRsp_data();
                            if (!TextUtils.isEmpty(couponUrl)) {
                                checkJdJump(isPlayVideo);
                            } else {
                                dismissCouponDialog();
                                if (code == 0) {
                                    ToastUtils.show(mContext, StringUtils.nullToEmpty(baseEntity.getRsp_msg()));
                                } else {
                                    ToastUtils.show(mContext, "转链失败");
                                }
                            }
                        }
                    });
        } else {
            RequestManager.getZeroBuyUrl(promoText,
                    new SimpleHttpCallback<tggZeroBuyEntity>(mContext) {
                        @Override
                        public void success(tggZeroBuyEntity zeroBuyEntity) {
                            super.success(zeroBuyEntity);
                            couponUrl = zeroBuyEntity.getCoupon_url();
                            if (!TextUtils.isEmpty(couponUrl)) {
                                checkJdJump(isPlayVideo);
                            } else {
                                ToastUtils.show(mContext, "转链失败");
                                dismissCouponDialog();
                            }
                        }

                        @Override
                        public void error(int code, String msg) {
                            super.error(code, msg);
                            ToastUtils.show(mContext, StringUtils.nullToEmpty(msg));
                            dismissCouponDialog();
                        }
                    });
        }
    }

    private void loadJdIntroImages() {
        // Intro page for this goods id; fetched and parsed off the main thread.
        String url = "https://in.m.jd.com/product/jieshao/" + commodityId + ".html";
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Blocking request with a 10-second timeout, which is why it runs on a new
                    // Thread.
                    Document doc = Jsoup.connect(url).timeout(10 * 1000).get();
                    final List<String> imageUrls = new ArrayList<>();
                    String styleStr = doc.select("div.part-box>style").toString();
                    Pattern p = Pattern.compile("//(.*?).jpg");
                    Matcher m = p.matcher(styleStr);
                    while (m.find()) {
                        imageUrls.add("http:" + styleStr.substring(m.start(), m.end()));
                    }

                    // Adds img sources under the detail wrapper, prefixing "http:" when a source
                    // does not start with "http".
                    for (Element element : doc.select("div.detail_info_wrap").select("div").select("img")) {
                        String tmpStr = element.select("img").attr("src");
                        if (!tmpStr.startsWith("http")) {
                            tmpStr = "http:" + tmpStr;
                        }
                        imageUrls.add(tmpStr);
                    }

                    // The separator images are read only when the two earlier passes found
                    // nothing.
                    if (imageUrls.size() == 0) {
                        for (Element element : doc.select("div.for_separator").select("img")) {
                            String tmpStr = element.select("img").attr("src");
                            if (!tmpStr.startsWith("http")) {
                                tmpStr = "http:" + tmpStr;
                            }
                            imageUrls.add(tmpStr);
                        }
                    }

                    // Back on the main thread because updateImageList changes the list and
                    // notifies the adapter.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            updateImageList(imageUrls);
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        }).

                start();

    }

    /**
     * Loads carousel images and shop data for types 1 and 2. Images are normalized and appended;
     * when a shop id is present the shop module gets its scores and updateShopInfo gets the title,
     * logo and shop URL.
     */
    private void loadTaobaoImages() {
        RequestManager.getTaobaoGoodsImages(commodityId, new SimpleHttpCallback<tggTaobaoCommodityImagesEntity>(mContext) {
            @Override
            public void success(tggTaobaoCommodityImagesEntity entity) {
                super.success(entity);
                List<String> list = entity.getImages();
                if (list == null) {
                    list = new ArrayList<>();
                }
                List<String> tmpImages = new ArrayList<>();
                for (int ii = 0; ii < list.size(); ii++) {
                    String temp = StringUtils.nullToEmpty(list.get(ii));
                    if (!temp.startsWith("http")) {
                        temp = "http:" + temp;
                    }
                    tmpImages.add(temp);
                }

                addImages(tmpImages);
                if (!TextUtils.isEmpty(entity.getShop_id())) {
                    String shopTitle = entity.getShop_title();
                    String shopIcon = entity.getShopLogo();
                    String shopUrl = entity.getShop_url();
                    // A tmall flag of 1 switches the type to 2 before updateShopInfo picks the
                    // icon and link.
                    if (entity.getTmall() == 1) {
                        commodityType2 = 2;
                    }
                    for (int pos = 0; pos < commodityList.size(); pos++) {
                        tggCommodityInfoBean commodityInfo = commodityList.get(pos);
                        if (commodityInfo.getViewType() == 905 && commodityInfo instanceof tggDetailShopInfoModuleEntity) {
                            tggDetailShopInfoModuleEntity tmpShopInfo = (tggDetailShopInfoModuleEntity) commodityInfo;
                            tmpShopInfo.setView_state(0);
                            tmpShopInfo.setM_dsrScore(entity.getDsrScore());
                            tmpShopInfo.setM_serviceScore(entity.getServiceScore());
                            tmpShopInfo.setM_shipScore(entity.getShipScore());
                            commodityList.set(pos, tmpShopInfo);
                            break;
                        }
                    }

                    // The shop URL goes in as the shop id; for types 1 and 2 updateShopInfo keeps
                    // it as the shop link unchanged.
                    updateShopInfo(shopTitle, shopIcon, shopUrl);
                }
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
            }
        });
    }

    /**
     * Type-12 detail images; a null list is ignored by updateImageList.
     */
    private void loadSuningImages() {
        RequestManager.getSuNingGoodsImgDetail(commodityId, relationId, 0, new SimpleHttpCallback<tggSuningImgsEntity>(mContext) {

            @Override
            public void success(tggSuningImgsEntity entity) {
                super.success(entity);
                if (entity != null) {
                    List<String> list = entity.getList();
                    updateImageList(list);
                }
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
            }
        });
    }

    /**
     * Loads liked goods. Type 2 is requested as type 1 and type 4 by goodsSign instead of
     * commodityId. Each item becomes a grid bean carrying prices, coupon, shop and upgrade-earning
     * data, and an empty list changes nothing.
     */
    private void loadGoodsLikes() {
        int request_type = commodityType2;
        String goods_id = commodityId;

        if (request_type == 2) {
            request_type = 1;
        }

        if (request_type == 4) {
            goods_id = goodsSign;
        }

        RequestManager.getListGoodsLikes(goods_id, request_type, new SimpleHttpCallback<tggCommodityGoodsLikeListEntity>(mContext) {
            @Override
            public void success(tggCommodityGoodsLikeListEntity likeListEntity) {
                super.success(likeListEntity);
                List<tggCommodityGoodsLikeListEntity.GoodsLikeInfo> list = likeListEntity.getList();
                if (list == null) {
                    list = new ArrayList<>();
                }

                if (list.size() == 0) {
                    return;
                }

                List<tggCommodityInfoBean> tmpCommodityList = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    tggCommodityInfoBean commodityBean = new tggCommodityInfoBean();
                    commodityBean.setViewType(tggSearchResultCommodityAdapter.VIEW_TYPE_GRID);
                    commodityBean.setCommodityId(list.get(i).getOrigin_id());
                    commodityBean.setName(list.get(i).getTitle());
                    commodityBean.setSubTitle(list.get(i).getSub_title());
                    commodityBean.setIntroduce(list.get(i).getIntroduce());
                    commodityBean.setPicUrl(list.get(i).getImage());
                    //返利金额
                    commodityBean.setBrokerage(list.get(i).getFan_price());
                    commodityBean.setCoupon(list.get(i).getCoupon_price());
                    commodityBean.setOriginalPrice(list.get(i).getOrigin_price());
                    commodityBean.setRealPrice(list.get(i).getFinal_price());
                    commodityBean.setSalesNum(list.get(i).getSales_num());
                    commodityBean.setWebType(list.get(i).getType());
                    commodityBean.setCollect(list.get(i).getIs_collect() == 1);
                    commodityBean.setStoreName(list.get(i).getShop_title());
                    commodityBean.setStoreId(list.get(i).getSeller_id());
                    commodityBean.setCouponUrl(list.get(i).getCoupon_link());
                    commodityBean.setCouponStartTime(list.get(i).getCoupon_start_time());
                    commodityBean.setCouponEndTime(list.get(i).getCoupon_end_time());
                    commodityBean.setDiscount(list.get(i).getDiscount());
                    commodityBean.setSearch_id(list.get(i).getSearch_id());

                    //升赚参数赋值
                    tggCommodityGoodsLikeListEntity.GoodsLikeInfo.UpgradeEarnMsgBean upgradeEarnMsgBean = list.get(i).getUpgrade_earn_msg();
                    // Upgrade-earning data is copied only when present, leaving the bean's
                    // defaults otherwise.
                    if (upgradeEarnMsgBean != null) {
                        commodityBean.setUpgrade_go(upgradeEarnMsgBean.getGo());
                        commodityBean.setUpgrade_money(upgradeEarnMsgBean.getMoney());
                        commodityBean.setUpgrade_msg(upgradeEarnMsgBean.getMsg());
                    }

                    tmpCommodityList.add(commodityBean);
                }

                // Walks from the end: entries with view type 0 after the like header are removed,
                // then the header is switched to state 0 and the new items appended, so a second
                // call replaces the earlier likes.
                for (int i = commodityList.size() - 1; i >= 0; i--) {
                    tggCommodityInfoBean tmpCommodityInfo = commodityList.get(i);
                    if (tmpCommodityInfo.getViewType() == 0) {
                        commodityList.remove(i);
                    } else if (tmpCommodityInfo.getViewType() == 909) {
                        commodityList.set(i, new tggDetailLikeHeadModuleEntity(909, 0));
                        commodityList.addAll(tmpCommodityList);
                        detailAdapter.notifyDataSetChanged();
                        break;
                    }
                }
            }

            @Override
            public void error(int code, String msg) {
                LogUtils.log("==" + msg);
            }
        });
    }

    /**
     * Fills the share entity with this page's fields and opens the share page. The description is
     * the generated share text and the title the goods title. Type 9 also gets every carousel
     * image appended to its URL list when that list is non-null, and the user's custom invite code
     * is preferred over the default one.
     */
    private void startShare(tggCommodityShareEntity shareEntity) {
        shareEntity.setId(commodityId);
        shareEntity.setDes(sellerName);
        shareEntity.setCommission(fanPrice);
        shareEntity.setType(commodityType2);
        shareEntity.setActivityId(quanId);
        shareEntity.setTitle(activityUrl);
        shareEntity.setImg(picUrl);
        shareEntity.setCoupon(brokerageText);
        shareEntity.setCoupon(brokerageText);
        shareEntity.setSearch_id(searchId);
        shareEntity.setSupplier_code(relationId);

        if (commodityType2 == 9) {
            List<String> urlLists = shareEntity.getUrl();
            if (urlLists != null) {
                urlLists.addAll(imageUrls);
            }
        }

        UserEntity.UserInfo userInfo = UserManager.getInstance().getUserInfo();
        String inviteCode = userInfo.getCustom_invite_code();
        if (TextUtils.isEmpty(inviteCode)) {
            shareEntity.setInviteCode(userInfo.getInvite_code());
        } else {
            shareEntity.setInviteCode(inviteCode);
        }
        shareEntity.setCommodityInfo(commodityInfo);
        PageManager.openSharePage(mContext, shareEntity);
    }

    /**
     * Type-9 open. Without a loaded link it starts a user-triggered load and stops; otherwise it
     * jumps once two seconds have passed since the tap, e.g. 800 ms elapsed posts the jump 1200 ms
     * later.
     */
    private void openVipshopDetail(final boolean isPlayVideo) {
        if (vipUrlInfo == null) {
            loadVipUrl(true);
            return;
        }
        long offset = System.currentTimeMillis() - lastRequestTime;
        if (offset < 2000.0) {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    jumpVipshop(isPlayVideo);
                }
            }, (long) (2000 - offset));
        } else {
            jumpVipshop(isPlayVideo);
        }
    }

    /**
     * Runs only while the coupon dialog is open; with the app installed it opens the deep link in
     * a new task, otherwise the long URL in the web page, or a toast when that is empty.
     */
    private void jumpVipshop(boolean isPlayVideo) {
        if (!couponDialogShowing) {
            return;
        }
        if (AppCheckUtils.isAppInstalled(mContext, AppCheckUtils.PackNameValue.Vipshop)) {
            String deepLinkUrl = vipUrlInfo.getDeeplinkUrl();
            Intent mIntent = new Intent("android.intent.action.VIEW");
            Uri content_url = Uri.parse(deepLinkUrl);
            mIntent.setData(content_url);
            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(mIntent);
        } else {
            String longUrl = vipUrlInfo.getLongUrl();
            if (TextUtils.isEmpty(longUrl)) {
                ToastUtils.show(mContext, "唯品会详情不存在");
            } else {
                PageManager.openWebPage(mContext, longUrl, "商品详情");
            }
        }
    }

    /**
     * Type-11 open. While shopTitle is empty it reloads the type-11 details and stops; otherwise
     * it waits out the two seconds and jumps.
     */
    private void openKaolaDetail(final boolean isPlayVideo) {
        if (TextUtils.isEmpty(shopTitle)) {
            loadKaoLaGoodsInfo();
            return;
        }
        long offset = System.currentTimeMillis() - lastRequestTime;
        if (offset < 2000.0) {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    jumpKaola(isPlayVideo);
                }
            }, (long) (2000 - offset));
        } else {
            jumpKaola(isPlayVideo);
        }
    }

    /**
     * Runs only while the coupon dialog is open; launches the app with the target URL when
     * installed, otherwise opens a redirect web page with the URL-encoded target.
     */
    private void jumpKaola(boolean isPlayVideo) {
        if (!couponDialogShowing) {
            return;
        }
        if (TextUtils.isEmpty(shopTitle)) {
            ToastUtils.show(mContext, "详情不存在");
            return;
        }
        if (AppCheckUtils.isAppInstalled(mContext, AppCheckUtils.PackNameValue.KaoLa)) {
            KaolaLaunchHelper.launchKaola(this, shopTitle);
        } else {
            String longUrl = "http://www.kaola.com/mobile/redirectH5.html?target=" + URLEncoder.encode(shopTitle);
            PageManager.openWebPage(mContext, longUrl, "商品详情");
        }
    }

    /**
     * Type-12 open with the same load-then-wait rule as the type-9 open.
     */
    private void openSuningDetail(final boolean isPlayVideo) {
        if (suningUrl == null) {
            loadSuningUrl(true);
            return;
        }
        long offset = System.currentTimeMillis() - lastRequestTime;
        if (offset < 2000.0) {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    jumpSuning(isPlayVideo);
                }
            }, (long) (2000 - offset));
        } else {
            jumpSuning(isPlayVideo);
        }
    }

    /**
     * Runs only while the coupon dialog is open. isPlayVideo true opens the product web page built
     * from relationId and commodityId. Otherwise the deep link opens in the app when it is
     * installed and the link is non-empty (a failure to start is printed), else the URL-decoded
     * wap URL opens in the web page, or a toast when empty.
     */
    private void jumpSuning(boolean isPlayVideo) {
        if (!couponDialogShowing) {
            return;
        }
        if (isPlayVideo) {
            String longUrl = "https://m.suning.com/product/" + relationId + "/" + commodityId + ".html";
            PageManager.openWebPage(mContext, longUrl, "商品详情");
            return;
        }
        String deepLinkUrl = suningUrl.getDeeplinkUrl();
        if (AppCheckUtils.isAppInstalled(mContext, AppCheckUtils.PackNameValue.Suning) && !TextUtils.isEmpty(deepLinkUrl)) {
            try {
                Intent mIntent = new Intent("android.intent.action.VIEW");
                Uri content_url = Uri.parse(deepLinkUrl);
                mIntent.setData(content_url);
                mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(mIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            String longUrl = StringUtils.nullToEmpty(suningUrl.getWapExtendUrl());
            longUrl = URLDecoder.decode(longUrl);
            if (TextUtils.isEmpty(longUrl)) {
                ToastUtils.show(mContext, "苏宁详情不存在");
            } else {
                PageManager.openWebPage(mContext, longUrl, "商品详情");
            }
        }
    }

    /**
     * Type-4 open: while memberPriceText is empty it requests the link with a toast on failure and
     * stops; otherwise it waits out the two seconds and jumps.
     */
    private void openPddDetail(final boolean isPlayVideo) {
        if (TextUtils.isEmpty(memberPriceText)) {
            fetchPddUrl(true);
            return;
        }
        long offset = System.currentTimeMillis() - lastRequestTime;
        if (offset < 2000.0) {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    jumpPdd(isPlayVideo);
                }
            }, (long) (2000 - offset));
        } else {
            jumpPdd(isPlayVideo);
        }
    }

    /**
     * Runs only while the coupon dialog is open; with the app installed a non-empty schema URL
     * opens directly, and in every other case the order URL opens in the link page.
     */
    private void jumpPdd(boolean isPlayVideo) {
        if (!couponDialogShowing) {
            return;
        }
        if (AppCheckUtils.isAppInstalled(mContext, AppCheckUtils.PackNameValue.PDD)) {
            if (!TextUtils.isEmpty(presellEndText)) {
                Intent mIntent = new Intent("android.intent.action.VIEW");
                Uri content_url = Uri.parse(presellEndText);
                mIntent.setData(content_url);
                mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(mIntent);
            } else {
                PageManager.openLinkPage(mContext, memberPriceText, "", true);
            }
        } else {
            PageManager.openLinkPage(mContext, memberPriceText, "", true);
        }
    }
    String sourceType;

    /**
     * Link fetch with no follow-up callback.
     */
    private void fetchPddUrl(boolean isPlayVideo) {
        fetchPddUrl(isPlayVideo, null);
    }

    /**
     * Fetches the type-4 order link. The non-zero branch stores URL, schema URL and authorization
     * flag, closes the progress dialog and calls urlListener; the zero-buy branch stores only the
     * URL, which is fine for handleBuyFlow since zero-price goods take its first branch and never
     * wait on the listener. isPlayVideo here only decides whether a failure shows a toast; every
     * failure closes the coupon dialog.
     */
    private void fetchPddUrl(boolean isPlayVideo, OnPddUrlListener urlListener) {
        if (!isZeroPriceType()) {
            int type = 0;
            // Link type 1 when goodsinfo_pdd_type is 2, otherwise 0.
            if (AppConfigManager.getInstance().getAppcfg().getGoodsinfo_pdd_type() == 2) {
                type = 1;
            }

            RequestManager.getPinduoduoUrl(searchId, commodityId, type, 1, new SimpleHttpCallback<tggCommodityPinduoduoUrlEntity>(mContext) {
                @Override
                public void success(tggCommodityPinduoduoUrlEntity entity) {
                    super.success(entity);
                    dismissProgressDialog();
                    memberPriceText = entity.getUrl();
                    presellEndText = entity.getSchema_url();
                    beiAnPassed = entity.getNeed_beian() == 0;
                    if (urlListener != null) {
                        urlListener.onUrlReady();
                    }
                }

                @Override
                public void error(int code, String msg) {
                    super.error(code, msg);
                    dismissProgressDialog();
                    if (isPlayVideo) {
                        ToastUtils.show(mContext, StringUtils.nullToEmpty(msg));
                    }
                    dismissCouponDialog();
                }
            });
        } else {
            RequestManager.getZeroBuyUrl(promoText, new SimpleHttpCallback<tggZeroBuyEntity>(mContext) {
                @Override
                public void success(tggZeroBuyEntity zeroBuyEntity) {
                    super.success(zeroBuyEntity);
                    memberPriceText = zeroBuyEntity.getCoupon_url();
                }

                @Override
                public void error(int code, String msg) {
                    super.error(code, msg);
                    if (isPlayVideo) {
                        ToastUtils.show(mContext, StringUtils.nullToEmpty(msg));
                    }
                    dismissCouponDialog();
                }
            });
        }
    }


    Drawable drawable;
    boolean jumpEnabled;
    String extraParam = "";
    private boolean integralTaskEnabled;
    private boolean hasRequested = false;


    /**
     * 京东跳转：没有链接时先获取，否则距上次请求至少间隔2秒再跳转
     */
    private void checkJdJump(boolean toDetail) {
        // Without a type-3 link it resolves one first; resolveJingdongLink calls back into this
        // method when it succeeds.
        if (TextUtils.isEmpty(couponUrl)) {
            resolveJingdongLink(toDetail);
            return;
        }
        // Example: the link arrives 700 ms after the tap, so the jump is posted 1300 ms later;
        // 2500 ms after the tap it jumps at once.
        long elapsed = System.currentTimeMillis() - lastRequestTime;
        if (elapsed < 2000L) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    doJdJump(toDetail);
                }
            }, 2000L - elapsed);
        } else {
            doJdJump(toDetail);
        }
    }

    /**
     * 已安装京东则打开京东App，否则打开网页
     */
    private void openJdApp(boolean toDetail) {
        // Builds an app deep link to the product (toDetail) or the coupon page and opens it in a
        // new task; without the app it opens the product page or the coupon link in the link page.
        // Runs only while the coupon dialog is open.
        if (!couponDialogShowing) {
            return;
        }
        if (AppCheckUtils.isAppInstalled(mContext, AppCheckUtils.PackNameValue.JD)) {
            String url = toDetail
                    ? "openapp.jdmobile://virtual?params={'action':'to','category':'jump','des':'productDetail','skuId':'"
                    + commodityId + "'}"
                    : "openapp.jdmobile://virtual?params={'action':'to','category':'jump','des':'getCoupon','url':'"
                    + couponUrl + "'}";
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else if (toDetail) {
            PageManager.openLinkPage(mContext, "https://item.m.jd.com/product/" + commodityId + ".html", "", true);
        } else {
            PageManager.openLinkPage(mContext, couponUrl, "", true);
        }
    }

    private void openCouponPage() {
        PageManager.openJdUrl(mContext, couponUrl);
    }

    /**
     * toDetail opens the product through openJdApp; otherwise the coupon link opens through
     * PageManager.openJdUrl.
     */
    private void doJdJump(boolean toDetail) {
        if (toDetail) {
            openJdApp(true);
            return;
        }
        boolean jdFlag = CommonConstants.jdJumpEnabled;
        openCouponPage();
    }

    /**
     * Loads the style-99 exchange config; on success it stores it and reruns the platform loader
     * so initSpecialPriceButtons can read it. A failure shows the message and leaves the default
     * buttons.
     */
    private void loadExchangeConfig() {
        RequestManager.exchConfig(new SimpleHttpCallback<tggExchangeConfigEntity>(mContext) {

            @Override
            public void success(tggExchangeConfigEntity tggExchangeConfigEntity) {
                super.success(exchangeConfig);
                exchangeConfig = tggExchangeConfigEntity;
                setCommodityIconByType();

            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                ToastUtils.show(tggCommodityDetailsActivity.this.mContext, msg);
            }
        });
    }

    /**
     * Reports the daily task for logged-in users; the response is not used here.
     */
    private void requestDailyTask() {
        //日常任务
        if (UserManager.getInstance().isLogin()) {
            RequestManager.everydayTask(1, new SimpleHttpCallback<BaseEntity>(mContext) {
                @Override
                public void success(BaseEntity info) {
                    super.success(info);
                }
            });
        }

    }

    /**
     * 根据商品平台生成分享文案
     */
    private void fillShareContent(tggCommodityInfoBean bean) {
        // Title, picture and commission are taken from the list item so share paths have them even
        // if no template is configured.
        activityUrl = bean.getName();
        picUrl = bean.getPicUrl();
        fanPrice = bean.getBrokerage();
        // Each case wraps the list item in that platform's detail entity so the same build*Share
        // template code can run before any response; the default branch covers types 1, 2 and any
        // unlisted value.
        switch (bean.getWebType()) {
            case 3://京东
                tggCommodityJingdongDetailsEntity jingdongentity = new tggCommodityJingdongDetailsEntity();
                jingdongentity.setTitle(activityUrl);
                jingdongentity.setSub_title(bean.getSubTitle());
                jingdongentity.setImage(picUrl);
                jingdongentity.setFan_price(fanPrice);
                jingdongentity.setOrigin_price(bean.getOriginalPrice());
                jingdongentity.setCoupon_price(bean.getRealPrice());
                jingdongentity.setQuan_price(bean.getCoupon());
                jingdongentity.setIntroduce(bean.getIntroduce());
                sellerName = buildJingdongShare(jingdongentity);

                break;
            case 4://拼多多
                tggCommodityPinduoduoDetailsEntity pinduoduoentity = new tggCommodityPinduoduoDetailsEntity();
                pinduoduoentity.setTitle(activityUrl);
                pinduoduoentity.setSub_title(bean.getSubTitle());
                pinduoduoentity.setImage(picUrl);
                pinduoduoentity.setFan_price(fanPrice);
                pinduoduoentity.setOrigin_price(bean.getOriginalPrice());
                pinduoduoentity.setCoupon_price(bean.getRealPrice());
                pinduoduoentity.setQuan_price(bean.getCoupon());
                pinduoduoentity.setIntroduce(bean.getIntroduce());
                sellerName = buildPinduoduoShare(pinduoduoentity);

                break;
            case 9://唯品会
                tggCommodityVipshopDetailsEntity vipshopentity = new tggCommodityVipshopDetailsEntity();
                vipshopentity.setTitle(activityUrl);
                vipshopentity.setSub_title(bean.getSubTitle());
                vipshopentity.setImage(picUrl);
                vipshopentity.setFan_price(fanPrice);
                vipshopentity.setOrigin_price(bean.getOriginalPrice());
                vipshopentity.setCoupon_price(bean.getRealPrice());
                vipshopentity.setDiscount(bean.getDiscount());
                vipshopentity.setIntroduce(bean.getIntroduce());
                sellerName = buildVipshopShare(vipshopentity);

                break;
            case 11://考拉
                tggKaoLaGoodsInfoEntity mentity = new tggKaoLaGoodsInfoEntity();
                mentity.setTitle(activityUrl);
                mentity.setSub_title(bean.getSubTitle());
                mentity.setFan_price(fanPrice);
                mentity.setOrigin_price(bean.getOriginalPrice());
                mentity.setCoupon_price(bean.getRealPrice());
                mentity.setQuan_price(bean.getCoupon());
                mentity.setIntroduce(bean.getIntroduce());
                sellerName = buildKaolaShare(mentity);

                break;
            case 12://苏宁
                tggCommoditySuningshopDetailsEntity sentity = new tggCommoditySuningshopDetailsEntity();
                sentity.setTitle(activityUrl);
                sentity.setSub_title(bean.getSubTitle());
                // Type 12 reads its picture from the first image, so the single intent picture
                // goes in as a one-item list.
                List<String> images = new ArrayList<>();
                images.add(picUrl);
                sentity.setImages(images);
                sentity.setFan_price(fanPrice);
                sentity.setOrigin_price(bean.getOriginalPrice());
                sentity.setFinal_price(bean.getRealPrice());
                sentity.setCoupon_price(bean.getCoupon());
                sentity.setIntroduce(bean.getIntroduce());
                sellerName = buildSuningShare(sentity);

                break;
            default:
                //类型对不上
                tggCommodityTaobaoDetailsEntity entity = new tggCommodityTaobaoDetailsEntity();
                entity.setTitle(activityUrl);
                entity.setSub_title(bean.getSubTitle());
                entity.setImage(picUrl);
                entity.setFan_price(fanPrice);
                entity.setOrigin_price(bean.getOriginalPrice());
                entity.setCoupon_price(bean.getRealPrice());
                entity.setQuan_price(bean.getCoupon());
                // The intent text wins over the list item's introduce, matching loadTaobaoDetails.
                if (TextUtils.isEmpty(commodityIntroduce)) {
                    entity.setIntroduce(bean.getIntroduce());
                } else {
                    entity.setIntroduce(commodityIntroduce);
                }
                sellerName = buildTaobaoShare(entity);

                break;
        }
    }


    /**
     * Builds the share text for types 1 and 2 from the configured template, and as a side effect
     * updates quanId (only when non-empty), the title, picture and commission fields. With no
     * template it returns "".
     */
    private String buildTaobaoShare(tggCommodityTaobaoDetailsEntity model) {

        if (!TextUtils.isEmpty(model.getQuan_id())) {
            quanId = model.getQuan_id();
        }

        activityUrl = model.getTitle();
        picUrl = model.getImage();
        fanPrice = model.getFan_price();

        String taobaoShareDiy = AppConfigManager.getInstance().getAppcfg().getTaobao_share_diy();
        if (TextUtils.isEmpty(taobaoShareDiy)) {
            return "";
        }
        //模板替换
        String temp = taobaoShareDiy.replace("#换行#", "\n");
        // Short-title marker: if the template also has the name marker, an empty sub title removes
        // the whole short-title line, e.g. "#短标题#\n#名称#" with an empty sub title becomes
        // "\nTitle"; without the name marker an empty sub title is replaced by the full title.
        if (temp.contains("#短标题#")) {
            if (temp.contains("#名称#")) {
                if (TextUtils.isEmpty(model.getSub_title())) {
                    temp = removeLineContaining(temp, "#短标题#");
                } else {
                    temp = temp.replace("#短标题#", StringUtils.nullToEmpty(model.getSub_title()));
                }
            } else {
                if (TextUtils.isEmpty(model.getSub_title())) {
                    temp = temp.replace("#短标题#", StringUtils.nullToEmpty(model.getTitle()));
                } else {
                    temp = temp.replace("#短标题#", StringUtils.nullToEmpty(model.getSub_title()));
                }
            }
        }
        // Remaining markers take title, original price, coupon price and coupon value; a null
        // value becomes "".
        temp = temp.replace("#名称#", StringUtils.nullToEmpty(model.getTitle()));
        temp = temp.replace("#原价#", StringUtils.nullToEmpty(model.getOrigin_price()));
        temp = temp.replace("#券后价#", StringUtils.nullToEmpty(model.getCoupon_price()));
        temp = temp.replace("#优惠券#", StringUtils.nullToEmpty(model.getQuan_price()));
        // An empty introduce removes the line holding its marker rather than leaving a blank
        // value.
        if (TextUtils.isEmpty(model.getIntroduce())) {
            temp = removeLineContaining(temp, "#推荐理由#");
        } else {
            temp = temp.replace("#推荐理由#", StringUtils.nullToEmpty(model.getIntroduce()));
        }
        return temp;
    }

    /**
     * Same template rules as the type-1/2 builder for type 3; here quanId is overwritten even when
     * the response id is null or empty.
     */
    private String buildJingdongShare(tggCommodityJingdongDetailsEntity model) {

        quanId = model.getQuan_id();

        activityUrl = model.getTitle();
        picUrl = model.getImage();
        fanPrice = model.getFan_price();

        String jingdongShareDiy = AppConfigManager.getInstance().getAppcfg().getJd_share_diy();
        if (TextUtils.isEmpty(jingdongShareDiy)) {
            return "";
        }
        UserManager.getInstance().getUserInfo();

        //模板替换
        String temp = jingdongShareDiy.replace("#换行#", "\n");
        if (temp.contains("#短标题#")) {
            if (temp.contains("#名称#")) {
                if (TextUtils.isEmpty(model.getSub_title())) {
                    temp = removeLineContaining(temp, "#短标题#");
                } else {
                    temp = temp.replace("#短标题#", StringUtils.nullToEmpty(model.getSub_title()));
                }
            } else {
                if (TextUtils.isEmpty(model.getSub_title())) {
                    temp = temp.replace("#短标题#", StringUtils.nullToEmpty(model.getTitle()));
                } else {
                    temp = temp.replace("#短标题#", StringUtils.nullToEmpty(model.getSub_title()));
                }
            }
        }
        temp = temp.replace("#名称#", StringUtils.nullToEmpty(model.getTitle()));
        temp = temp.replace("#原价#", StringUtils.nullToEmpty(model.getOrigin_price()));
        temp = temp.replace("#券后价#", StringUtils.nullToEmpty(model.getCoupon_price()));
        temp = temp.replace("#优惠券#", StringUtils.nullToEmpty(model.getQuan_price()));

        if (TextUtils.isEmpty(model.getIntroduce())) {
            temp = removeLineContaining(temp, "#推荐理由#");
        } else {
            temp = temp.replace("#推荐理由#", StringUtils.nullToEmpty(model.getIntroduce()));
        }

        return temp;
    }

    /**
     * Type-4 builder with the same template rules; the commission taken for sharing is
     * fan_price_share, not fan_price.
     */
    private String buildPinduoduoShare(tggCommodityPinduoduoDetailsEntity model) {

        quanId = model.getQuan_id();

        activityUrl = model.getTitle();
        picUrl = model.getImage();
        fanPrice = model.getFan_price_share();

        String pinduoduoShareDiy = AppConfigManager.getInstance().getAppcfg().getPdd_share_diy();
        if (TextUtils.isEmpty(pinduoduoShareDiy)) {
            return "";
        }
        //模板替换
        String temp = pinduoduoShareDiy.replace("#换行#", "\n");
        if (temp.contains("#短标题#")) {
            if (temp.contains("#名称#")) {
                if (TextUtils.isEmpty(model.getSub_title())) {
                    temp = removeLineContaining(temp, "#短标题#");
                } else {
                    temp = temp.replace("#短标题#", StringUtils.nullToEmpty(model.getSub_title()));
                }
            } else {
                if (TextUtils.isEmpty(model.getSub_title())) {
                    temp = temp.replace("#短标题#", StringUtils.nullToEmpty(model.getTitle()));
                } else {
                    temp = temp.replace("#短标题#", StringUtils.nullToEmpty(model.getSub_title()));
                }
            }
        }
        temp = temp.replace("#名称#", StringUtils.nullToEmpty(model.getTitle()));
        temp = temp.replace("#原价#", StringUtils.nullToEmpty(model.getOrigin_price()));
        temp = temp.replace("#券后价#", StringUtils.nullToEmpty(model.getCoupon_price()));
        temp = temp.replace("#优惠券#", StringUtils.nullToEmpty(model.getQuan_price()));

        if (TextUtils.isEmpty(model.getIntroduce())) {
            temp = removeLineContaining(temp, "#推荐理由#");
        } else {
            temp = temp.replace("#推荐理由#", StringUtils.nullToEmpty(model.getIntroduce()));
        }

        return temp;
    }

    /**
     * Type-9 builder: same short-title and introduce rules, but the price markers are the discount
     * price (coupon_price) and the discount, with no coupon marker.
     */
    private String buildVipshopShare(tggCommodityVipshopDetailsEntity model) {

        quanId = model.getQuan_id();

        activityUrl = model.getTitle();
        picUrl = model.getImage();
        fanPrice = model.getFan_price();

        String vipShareDiy = AppConfigManager.getInstance().getAppcfg().getVip_share_diy();
        if (TextUtils.isEmpty(vipShareDiy)) {
            return "";
        }
        //模板替换
        String temp = vipShareDiy.replace("#换行#", "\n");
        if (temp.contains("#短标题#")) {
            if (temp.contains("#名称#")) {
                if (TextUtils.isEmpty(model.getSub_title())) {
                    temp = removeLineContaining(temp, "#短标题#");
                } else {
                    temp = temp.replace("#短标题#", StringUtils.nullToEmpty(model.getSub_title()));
                }
            } else {
                if (TextUtils.isEmpty(model.getSub_title())) {
                    temp = temp.replace("#短标题#", StringUtils.nullToEmpty(model.getTitle()));
                } else {
                    temp = temp.replace("#短标题#", StringUtils.nullToEmpty(model.getSub_title()));
                }
            }
        }
        temp = temp.replace("#名称#", StringUtils.nullToEmpty(model.getTitle()));
        temp = temp.replace("#原价#", StringUtils.nullToEmpty(model.getOrigin_price()));
        temp = temp.replace("#折扣价#", StringUtils.nullToEmpty(model.getCoupon_price()));
        temp = temp.replace("#折扣#", StringUtils.nullToEmpty(model.getDiscount()));

        if (TextUtils.isEmpty(model.getIntroduce())) {
            temp = removeLineContaining(temp, "#推荐理由#");
        } else {
            temp = temp.replace("#推荐理由#", StringUtils.nullToEmpty(model.getIntroduce()));
        }

        return temp;

    }

    /**
     * Type-11 builder: leaves quanId and picUrl unchanged and has no coupon marker.
     */
    private String buildKaolaShare(tggKaoLaGoodsInfoEntity model) {

        activityUrl = model.getTitle();
        fanPrice = model.getFan_price();

        String kaolaShareDiy = AppConfigManager.getInstance().getAppcfg().getKaola_share_diy();

        if (TextUtils.isEmpty(kaolaShareDiy)) {
            return "";
        }
        //模板替换
        String temp = kaolaShareDiy.replace("#换行#", "\n");
        if (temp.contains("#短标题#")) {
            if (temp.contains("#名称#")) {
                if (TextUtils.isEmpty(model.getSub_title())) {
                    temp = removeLineContaining(temp, "#短标题#");
                } else {
                    temp = temp.replace("#短标题#", StringUtils.nullToEmpty(model.getSub_title()));
                }
            } else {
                if (TextUtils.isEmpty(model.getSub_title())) {
                    temp = temp.replace("#短标题#", StringUtils.nullToEmpty(model.getTitle()));
                } else {
                    temp = temp.replace("#短标题#", StringUtils.nullToEmpty(model.getSub_title()));
                }
            }
        }
        temp = temp.replace("#名称#", StringUtils.nullToEmpty(model.getTitle()));
        temp = temp.replace("#原价#", StringUtils.nullToEmpty(model.getOrigin_price()));
        temp = temp.replace("#券后价#", StringUtils.nullToEmpty(model.getCoupon_price()));
        if (TextUtils.isEmpty(model.getIntroduce())) {
            temp = removeLineContaining(temp, "#推荐理由#");
        } else {
            temp = temp.replace("#推荐理由#", StringUtils.nullToEmpty(model.getIntroduce()));
        }

        return temp;
    }

    /**
     * Type-12 builder: quanId comes from coupon_id, the picture from the first image when one
     * exists, and the after-coupon price from final_price.
     */
    private String buildSuningShare(tggCommoditySuningshopDetailsEntity model) {

        quanId = model.getCoupon_id();

        activityUrl = model.getTitle();
        List<String> images = model.getImages();
        if (images != null && images.size() > 0) {
            picUrl = images.get(0);
        }

        fanPrice = model.getFan_price();

        String suningShareDiy = AppConfigManager.getInstance().getAppcfg().getSn_share_diy();
        if (TextUtils.isEmpty(suningShareDiy)) {
            return "";
        }
        //模板替换
        String temp = suningShareDiy.replace("#换行#", "\n");
        if (temp.contains("#短标题#")) {
            if (temp.contains("#名称#")) {
                if (TextUtils.isEmpty(model.getSub_title())) {
                    temp = removeLineContaining(temp, "#短标题#");
                } else {
                    temp = temp.replace("#短标题#", StringUtils.nullToEmpty(model.getSub_title()));
                }
            } else {
                if (TextUtils.isEmpty(model.getSub_title())) {
                    temp = temp.replace("#短标题#", StringUtils.nullToEmpty(model.getTitle()));
                } else {
                    temp = temp.replace("#短标题#", StringUtils.nullToEmpty(model.getSub_title()));
                }
            }
        }
        temp = temp.replace("#名称#", StringUtils.nullToEmpty(model.getTitle()));
        temp = temp.replace("#原价#", StringUtils.nullToEmpty(model.getOrigin_price()));
        temp = temp.replace("#券后价#", StringUtils.nullToEmpty(model.getFinal_price()));
        temp = temp.replace("#优惠券#", StringUtils.nullToEmpty(model.getCoupon_price()));

        if (TextUtils.isEmpty(model.getIntroduce())) {
            temp = removeLineContaining(temp, "#推荐理由#");
        } else {
            temp = temp.replace("#推荐理由#", StringUtils.nullToEmpty(model.getIntroduce()));
        }

        return temp;
    }


    /**
     * Removes the first line containing keyword, cutting from the newline before it to just before
     * the newline after it. Example: "A\n#推荐理由#x\nB" becomes "A\nB"; when the keyword is on the
     * first line, e.g. "#推荐理由#\nB", the result is "\nB". Text without the keyword comes back
     * unchanged.
     */
    private String removeLineContaining(String content, String keyword) {
        if (!content.contains(keyword)) {
            return content;
        }
        // 找到关键字的位置
        int index = content.indexOf(keyword);
        // 向前找到换行符的位置（或文本开头）
        int startOfLine = content.lastIndexOf("\n", index);
        // 向后找到换行符的位置（或文本末尾）
        int endOfLine = content.indexOf("\n", index);

        // 如果没有找到前面的换行符，则从头开始
        startOfLine = startOfLine == -1 ? 0 : startOfLine;
        // 如果没有找到后面的换行符，则到末尾结束
        endOfLine = endOfLine == -1 ? content.length() : endOfLine;

        // 拼接新的字符串
        return content.substring(0, startOfLine) + content.substring(endOfLine);
    }


    //-----------------------------轮播图视频,详情顶部视频展示------------------------------------


    /**
     * 更新轮播图 -顶部视频展示
     */
    private void updateHeadImages(ArrayList<String> imgList) {
        // A single-image list supplies the video thumbnail and the summary picture; longer lists
        // leave the thumbnail as it was.
        String videoFirstPic = null;
        if (imgList != null && imgList.size() == 1) {
            videoFirstPic = imgList.get(0);
            commodityInfo.setPicUrl(videoFirstPic);
        }
        // Only index 0 is checked, so the head image module must stay first in commodityList.
        tggCommodityInfoBean infoBean = commodityList.get(0);
        //是否为头部轮播图模块
        boolean isSingleModule = infoBean.getViewType() == 800;
        if (isSingleModule && infoBean instanceof tggDetailHeadImgModuleEntity) {
            tggDetailHeadImgModuleEntity moduleEntity = (tggDetailHeadImgModuleEntity) infoBean;
            // The first-picture flag comes from integralTaskEnabled.
            moduleEntity.setM_isShowFirstPic(integralTaskEnabled);
            moduleEntity.setM_list(imgList);
            if (!TextUtils.isEmpty(videoFirstPic)) {
                moduleEntity.setM_thumUrl(videoFirstPic);
            }
            moduleEntity.setM_videoInfoBean(videoInfo);

            commodityList.set(0, moduleEntity);
            detailAdapter.notifyItemChanged(0);
        }
    }

    /**
     * 更新轮播图 -更新视频数据
     */
    private void updateVideo(String isVideo, String videoUrl, String videoFirstPic) {
        //视频数据
        videoInfo = "1".equals(isVideo) ? new tggVideoInfoBean(videoUrl, videoFirstPic, null) : null;
        // A flag other than "1" clears videoInfo and the module's video, so the carousel then
        // shows only images.
        tggCommodityInfoBean infoBean = commodityList.get(0);
        //是否为头部轮播图模块
        boolean isSingleModule = infoBean.getViewType() == 800;
        if (isSingleModule && infoBean instanceof tggDetailHeadImgModuleEntity) {
            tggDetailHeadImgModuleEntity moduleEntity = (tggDetailHeadImgModuleEntity) infoBean;
            moduleEntity.setM_videoInfoBean(videoInfo);

            commodityList.set(0, moduleEntity);
            detailAdapter.notifyItemChanged(0);
        }
    }

    /** After a login: the goods' details (prices by the user's level) and the user's collect state again. */
    private void reloadCommodity() {
        // Reruns the platform loader, which refreshes prices and buttons, then re-reads the
        // collect state.
        setCommodityIconByType();
        refreshCollectState();
    }

    /**
     * Handles EventBus posts on the main thread; only a "login" event acts, everything else is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventChange(Object data) {
        if (data instanceof tggEventBusBean) {
            tggEventBusBean eventBusBean = (tggEventBusBean) data;
            switch (eventBusBean.getType()) {
                case "login":

                    // Cleared so loadTaobaoDetails requests details again instead of taking its
                    // dataLoaded path.
                    dataLoaded = false;
                    reloadCommodity();//重新加载数据
                    break;

                default:
                    break;
            }
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Pauses video and the adapter's own playback work while the screen is hidden.
        GSYVideoManager.onPause();
        if (detailAdapter != null) {
            detailAdapter.onPause();
        }
        // The coupon dialog is closed when the page pauses, e.g. after a jump has opened another
        // app or page.
        dismissCouponDialog();
        tggStatisticsManager.onPause(mContext, "CommodityDetailsActivity");

    }

    @Override
    protected void onResume() {
        super.onResume();
        tggStatisticsManager.onResume(mContext, "CommodityDetailsActivity");
        // A global flag can hide the share hint on every resume, even after requestShareTaskReward
        // showed it.
        if (AppConstants.isHideShareAward) {
            share_goods_award_hint.setVisibility(View.GONE);// 分享奖励提示
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases all players and stops the barrage before unregistering from EventBus.
        GSYVideoManager.releaseAllVideos();
        barrageView.destroy();//关闭弹幕
        EventBus.getDefault().unregister(this);
    }

    private String secondaryInfo;
    private TextView infoTextView;
    private boolean pageFlag;
    private String sourceInfo;
    private String remarkInfo;
    private String linkInfo;
    ArrayList<String> textList = new ArrayList<>();
    String pendingInfo = "";
    private String descInfo = "";
    private String tipInfo = "";
    private String labelInfo = "";
    private String noteInfo = "";
    private int currentPosition = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.tggactivity_commodity_details;
    }

    /**
     * Shows the goods info popup once per process: the switch must be non-empty and not "0", and
     * CommonConstants.goodsInfoPopupShown is set before the dialog so later detail pages skip it.
     */
    private void showGoodsInfoPopup() {
        tggAppConfigEntity.Appcfg appConfig = AppConfigManager.getInstance().getAppcfg();
        if (appConfig == null) {
            appConfig = new tggAppConfigEntity.Appcfg();
        }
        if (!TextUtils.isEmpty(appConfig.getGoodsinfo_popup_switch()) && !TextUtils.equals(appConfig.getGoodsinfo_popup_switch(), "0")) {
            if (CommonConstants.goodsInfoPopupShown) {
                return;
            }
            CommonConstants.goodsInfoPopupShown = true;
            tggDialogManager.getInstance(context).showGoodsInfoDialog(appConfig.getGoodsinfo_popup_icon(), appConfig.getGoodsinfo_popup_title(), appConfig.getGoodsinfo_popup_desc());
        }
    }

    private void initAllModules() {
        stubStepY();
        stubStepZ();
        stubStepAA();
        stubStepAB();
        stubStepAC();
        stubStepAD();
        stubStepAE();
        stubStepAF();
        stubStepAG();
        stubStepAH();
        stubStepAI();
        stubStepAJ();
        stubStepAK();
        stubStepAL();
        stubStepAM();
        stubStepAN();
        stubStepAO();
        stubStepAP();
        stubStepAQ();
        stubStepAR();
        stubStepAS();
        stubStepAT();
        stubStepAU();
        stubStepAV();
        stubStepAW();
        stubStepAX();
        stubStepAY();
        stubStepAZ();
        stubStepAa();
        stubStepAb();
        stubStepAc();
        stubStepAd();
        stubStepAe();
        stubStepAf();
        stubStepAg();
        stubStepAh();
        stubStepAi();
        stubStepAj();
        stubStepAk();
        stubStepAl();
        stubStepAm();
        stubStepAn();
        stubStepAo();
        stubStepAp();
        stubStepAq();
        stubStepAr();
        stubStepAs();
        stubStepAt();
        stubStepAu();
        stubStepAv();
        stubStepAw();
        stubStepAx();
        stubStepAy();
        stubStepAz();
        stubStepBA();
        stubStepBB();
        stubStepBC();
        stubStepBD();
        stubStepBE();
        stubStepBF();
        stubStepBG();
        stubStepBH();
        stubStepBI();
        stubStepBJ();
        stubStepBK();
        stubStepBL();
        stubStepBM();
        stubStepBN();
        stubStepBO();
        stubStepBP();
        stubStepBQ();
        stubStepBR();
        stubStepBS();
        stubStepBT();
        stubStepBU();
        stubStepBV();
        stubStepBW();
        stubStepBX();
        stubStepBY();
        stubStepBZ();
        stubStepBa();
        stubStepBb();
        stubStepBc();
        stubStepBd();
        stubStepBe();
        stubStepBf();
        stubStepBg();
        stubStepBh();
        stubStepBi();
        stubStepBj();
        stubStepBk();
        stubStepBl();
        stubStepBm();
        stubStepBn();
        stubStepBo();
        stubStepBp();
        stubStepBq();
        stubStepBr();
        stubStepBs();
        stubStepBt();
        stubStepBu();
        stubStepBv();
        stubStepBw();
        stubStepBx();
        stubStepBy();
        stubStepBz();
        stubStepCa();
        stubStepCb();
        stubStepCc();
        stubStepCd();
        stubStepCe();
        stubStepCf();
        stubStepCg();
        stubStepCh();
        stubStepCi();
        stubStepCj();
        stubStepCk();
        stubStepCl();
    }

    /**
     * Copy-button label: "口令" for types 1 and 2, "链接" for every other type; nothing happens for
     * layouts without that view.
     */
    private void updateShareButtonText() {
        if (brokerageTextView == null) return;
        if (commodityType2 == 1 || commodityType2 == 2) {
            brokerageTextView.setText("口令");
        } else {
            brokerageTextView.setText("链接");
        }
    }

    /**
     * Copy-link click: after login and CheckBeiAnUtils it loads the template, asks the share util
     * for share info (with shop link when the template needs it), builds the text and copies it.
     */
    private void bindShareButtonClick() {
        if (brokerageTextView == null) return;
        brokerageTextView.setOnClickListener(v -> LoginCheckUtil.needLogin(new LoginCheckUtil.LoginStateListener() {
            @Override
            public void onLogin() {
                CheckBeiAnUtils.getInstance().checkBeiAn(context, commodityType2, new CheckBeiAnUtils.BeiAnListener() {
                    @Override
                    public boolean isChecked() {
                        return beiAnChecked;
                    }

                    @Override
                    public void showLoading() {
                        showProgressDialog();
                    }

                    @Override
                    public void dismissLoading() {
                        dismissProgressDialog();
                    }

                    @Override
                    public void onPass() {
                        beiAnChecked = true;
                        showProgressDialog();
                        // The template is rebuilt before the request so includeShopLink matches
                        // the current type when the share util is asked.
                        loadShareTemplate();
                        tggCommodityDetailShareUtil shareUtil = new tggCommodityDetailShareUtil(
                            context, commodityType2, commodityId, quanId,
                            brokerageText, commodityName, picUrl, searchId, relationId, goodsSource
                        );
                        shareUtil.getShareInfo(true, includeShopLink, new tggCommodityDetailShareUtil.OnShareListener() {
                            @Override
                            public void onSuccess(tggCommodityShareEntity shareEntity) {
                                dismissProgressDialog();
                                String shopLink = StringUtils.nullToEmpty(shareEntity.getShopWebUrl());
                                String finalShare = shareTemplate;
                                String shareContent;
                                // Types 1 and 2 need a tbPwd, all others a short URL; a missing
                                // one shows a failure toast and copies nothing.
                                if (commodityType2 == 1 || commodityType2 == 2) {
                                    if (TextUtils.isEmpty(shareEntity.getTbPwd())) {
                                        ToastUtils.show(context, "生成淘口令失败");
                                        return;
                                    }
                                    shareContent = StringUtils.nullToEmpty(shareEntity.getTbPwd());
                                } else {
                                    if (TextUtils.isEmpty(shareEntity.getShorUrl())) {
                                        ToastUtils.show(context, "生成链接失败");
                                        return;
                                    }
                                    shareContent = StringUtils.nullToEmpty(shareEntity.getShorUrl());
                                }
                                // With a shop marker or an order-link marker the template is
                                // filled, e.g. "X\n#下单链接#" with link "u" copies "X\nu"; an empty
                                // template has neither, so the bare link is copied.
                                if (includeShopLink || finalShare.contains("#下单链接#")) {
                                    finalShare = finalShare.replace("#个人店铺#", StringUtils.nullToEmpty(shopLink))
                                        .replace("#下单链接#", StringUtils.nullToEmpty(shareContent));
                                } else {
                                    finalShare = shareContent;
                                }
                                copyToClipboard(finalShare);
                            }

                            @Override
                            public void onError(String msg) {
                                dismissProgressDialog();
                                if (commodityType2 == 1 || commodityType2 == 2) {
                                    ToastUtils.show(context, "生成淘口令失败");
                                } else {
                                    ToastUtils.show(context, "生成链接失败");
                                }
                            }
                        });
                    }
                });
            }
        }));
    }

    /**
     * Picks the displayed title: altTitle when goodsinfo_title_switch is "2" and altTitle is
     * non-empty, otherwise defaultTitle; a missing config counts as a fresh default config.
     */
    private String chooseGoodsTitle(String defaultTitle, String altTitle) {
        tggAppConfigEntity.Appcfg appConfig = AppConfigManager.getInstance().getAppcfg();
        if (appConfig == null) {
            appConfig = new tggAppConfigEntity.Appcfg();
        }
        return TextUtils.equals(appConfig.getGoodsinfo_title_switch(), "2") && !TextUtils.isEmpty(altTitle) ? altTitle : defaultTitle;
    }

    @Override
    public void onBackPressed() {
        // Back first leaves a full-screen video; only when none is full screen does the activity
        // handle back.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    private boolean isZeroPriceType() {
        // True only for the exact text "zero"; null or any other value is false.
        return TextUtils.equals(discountPrice, "zero");
    }

    /**
     * Shows the type-4 bj dialog once per activity, using isPresale as the guard; confirming opens
     * the page for goodsSign.
     */
    private void showPddBjDialog() {
        if (!isPresale) {
            isPresale = true;
            tggDialogManager.getInstance(context).showPddBjDialog(CommonUtils.getAppName(context), new tggDialogManager.OnShowPddBjListener() {
                @Override
                public void onConfirm() {
                    PageManager.goPddBjPage(context, goodsSign);
                }
            });
        }
    }


    private void requestShareTaskReward() {
        // Requested only when integral tasks are open and the page allows it.
        if (!tggIntegralTaskUtils.isTaskOpen()) return;
        if (!integralTaskAllowed) return;
        RequestManager.integralScoreTaskGet("daily_share", new SimpleHttpCallback<tggIntegralTaskEntity>(context) {
            @Override
            public void success(tggIntegralTaskEntity taskEntity) {
                super.success(taskEntity);
                // A completed task hides the hint; otherwise the score and unit are joined, e.g.
                // score "10" and unit "" give "分享+10", and an empty join hides it.
                if (taskEntity.getIs_complete() == 1) {
                    share_goods_award_hint.setVisibility(View.GONE);
                } else {
                    String score = StringUtils.nullToEmpty(taskEntity.getScore()) + StringUtils.nullToEmpty(taskEntity.getCustom_unit());
                    if (TextUtils.isEmpty(score)) {
                        share_goods_award_hint.setVisibility(View.GONE);
                    } else {
                        share_goods_award_hint.setVisibility(View.VISIBLE);
                        share_goods_award_hint.setText("分享+" + score);
                    }
                }
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
            }
        });
    }

    /**
     * Builds the copy-link template for the current type from app config, turning the type's own
     * link marker into "#下单链接#" and line markers into newlines. A missing config or an unlisted
     * type gives an empty template, and includeShopLink is true only when the template holds the
     * shop marker.
     */
    private void loadShareTemplate() {
        tggAppConfigEntity.Appcfg appConfig = AppConfigManager.getInstance().getAppcfg();
        if (appConfig == null) {
            shareTemplate = "";
            includeShopLink = false;
            return;
        }
        switch (commodityType2) {
            case 1:
            case 2:
                shareTemplate = StringUtils.nullToEmpty(appConfig.getTaobao_goods_share_diy())
                    .replaceAll("#淘口令#", "#下单链接#");
                break;
            case 3:
                shareTemplate = StringUtils.nullToEmpty(appConfig.getJd_goods_share_diy())
                    .replaceAll("#京东短网址#", "#下单链接#");
                break;
            case 4:
                shareTemplate = StringUtils.nullToEmpty(appConfig.getPdd_goods_share_diy())
                    .replaceAll("#拼多多短网址#", "#下单链接#");
                break;
            case 9:
                shareTemplate = StringUtils.nullToEmpty(appConfig.getVip_goods_share_diy())
                    .replaceAll("#唯品会短网址#", "#下单链接#");
                break;
            case 11:
                shareTemplate = StringUtils.nullToEmpty(appConfig.getKaola_goods_share_diy())
                    .replaceAll("#考拉短网址#", "#下单链接#");
                break;
            case 12:
                shareTemplate = StringUtils.nullToEmpty(appConfig.getSn_goods_share_diy())
                    .replaceAll("#苏宁短网址#", "#下单链接#");
                break;
            default:
                shareTemplate = "";
                break;
        }
        shareTemplate = shareTemplate.replaceAll("#换行#", "\n");
        includeShopLink = shareTemplate.contains("#个人店铺#");
    }

    private void loadRewardAdConfig() {
        // Reward-ad gates: the goods flag must be "1" and the user logged in; failing either hides
        // the icon and re-enables back-to-top.
        if (!TextUtils.equals(adRewardShow, "1")) {
            iv_ad_show.setVisibility(View.GONE);
            isBackTopDisabled = false;
            return;
        }
        if (!UserManager.getInstance().isLogin()) {
            iv_ad_show.setVisibility(View.GONE);
            isBackTopDisabled = false;
            return;
        }
        RequestManager.customAdConfig(new SimpleHttpCallback<tggGoodsDetailRewardAdConfigEntity>(context) {
            @Override
            public void success(tggGoodsDetailRewardAdConfigEntity configEntity) {
                super.success(configEntity);
                // A status other than "1" hides the icon; a request error also hides it, leaving
                // isBackTopDisabled unchanged.
                if (!TextUtils.equals(configEntity.getStatus(), "1")) {
                    iv_ad_show.setVisibility(View.GONE);
                    isBackTopDisabled = false;
                    return;
                }
                isBackTopDisabled = true;
                go_back_top.setVisibility(View.GONE);
                iv_ad_show.setVisibility(View.VISIBLE);
                ImageLoader.load(context, iv_ad_show, StringUtils.nullToEmpty(configEntity.getImg()));
                iv_ad_show.setOnClickListener(view -> {
                    // With the no-remind preference set the ad plays at once; otherwise a dialog
                    // shows the reward text, can store that preference, and plays the ad on
                    // confirm.
                    if (tggSPManager.getInstance().getBoolean(CommonConstant.GOODS_DETAIL_AD_NO_REMIND, false)) {
                        playRewardAd();
                    } else {
                        tggDialogManager.getInstance(context).showRewardAdDialog(StringUtils.nullToEmpty(adRewardContent), new tggDialogManager.OnGoodsDetailRewardAdListener() {
                            @Override
                            public void onNoMoreRemind() {
                                tggSPManager.getInstance().putBoolean(CommonConstant.GOODS_DETAIL_AD_NO_REMIND, true);
                            }

                            @Override
                            public void onConfirm() {
                                playRewardAd();
                            }
                        });
                    }
                });
            }

            @Override
            public void error(int code, String msg) {
                iv_ad_show.setVisibility(View.GONE);
            }
        });
    }

    private void playRewardAd() {
        // Plays the reward video with a listener that overrides nothing.
        AppUnionAdManager.playRewardVideo(context, new OnAdPlayListener() {});
    }

    /**
     * Loads comments; skipped only when the config exists and taobao_comment is "0", so a missing
     * config still requests. A total of 0 leaves the comment module in its initial state;
     * otherwise the first 906 module gets the data and state 0.
     */
    private void loadTaobaoComment() {
        tggAppConfigEntity.Appcfg appConfig = AppConfigManager.getInstance().getAppcfg();
        if (appConfig != null && TextUtils.equals(appConfig.getTaobao_comment(), "0")) return;
        RequestManager.getCommentIntroduce(StringUtils.nullToEmpty(commodityId), new SimpleHttpCallback<tggCommodityTbCommentBean>(context) {
            @Override
            public void success(tggCommodityTbCommentBean commentBean) {
                super.success(commentBean);
                if (commentBean.getTotalCount() == 0) return;
                for (int i = 0; i < commodityList.size(); i++) {
                    tggCommodityInfoBean item = commodityList.get(i);
                    if (item.getViewType() == 906 && item instanceof tggDetaiCommentModuleEntity) {
                        tggDetaiCommentModuleEntity commentModule = (tggDetaiCommentModuleEntity) item;
                        commentModule.setTbCommentBean(commentBean);
                        commentModule.setCommodityId(commodityId);
                        commentModule.setView_state(0);
                        commodityList.set(i, commentModule);
                        detailAdapter.notifyItemChanged(i);
                        break;
                    }
                }
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
            }
        });
    }

    private void stubStepR() {
    }

    private void stubStepY() {
    }

    private void stubStepZ() {
    }

    private void stubStepAA() {
    }

    private void stubStepAB() {
    }

    private void stubStepAC() {
    }

    private void stubStepAD() {
    }

    private void stubStepAE() {
    }

    private void stubStepAF() {
    }

    private void stubStepAG() {
    }

    private void stubStepAH() {
    }

    private void stubStepAI() {
    }

    private void stubStepAJ() {
    }

    private void stubStepAK() {
    }

    private void stubStepAL() {
    }

    private void stubStepAM() {
    }

    private void stubStepAN() {
    }

    private void stubStepAO() {
    }

    private void stubStepAP() {
    }

    private void stubStepAQ() {
    }

    private void stubStepAR() {
    }

    private void stubStepAS() {
    }

    private void stubStepAT() {
    }

    private void stubStepAU() {
    }

    private void stubStepAV() {
    }

    private void stubStepAW() {
    }

    private void stubStepAX() {
    }

    private void stubStepAY() {
    }

    private void stubStepAZ() {
    }

    private void stubStepAa() {
    }

    private void stubStepAb() {
    }

    private void stubStepAc() {
    }

    private void stubStepAd() {
    }

    private void stubStepAe() {
    }

    private void stubStepAf() {
    }

    private void stubStepAg() {
    }

    private void stubStepAh() {
    }

    private void stubStepAi() {
    }

    private void stubStepAj() {
    }

    private void stubStepAk() {
    }

    private void stubStepAl() {
    }

    private void stubStepAm() {
    }

    private void stubStepAn() {
    }

    private void stubStepAo() {
    }

    private void stubStepAp() {
    }

    private void stubStepAq() {
    }

    private void stubStepAr() {
    }

    private void stubStepAs() {
    }

    private void stubStepAt() {
    }

    private void stubStepAu() {
    }

    private void stubStepAv() {
    }

    private void stubStepAw() {
    }

    private void stubStepAx() {
    }

    private void stubStepAy() {
    }

    private void stubStepAz() {
    }

    private void stubStepBA() {
    }

    private void stubStepBB() {
    }

    private void stubStepBC() {
    }

    private void stubStepBD() {
    }

    private void stubStepBE() {
    }

    private void stubStepBF() {
    }

    private void stubStepBG() {
    }

    private void stubStepBH() {
    }

    private void stubStepBI() {
    }

    private void stubStepBJ() {
    }

    private void stubStepBK() {
    }

    private void stubStepBL() {
    }

    private void stubStepBM() {
    }

    private void stubStepBN() {
    }

    private void stubStepBO() {
    }

    private void stubStepBP() {
    }

    private void stubStepBQ() {
    }

    private void stubStepBR() {
    }

    private void stubStepBS() {
    }

    private void stubStepBT() {
    }

    private void stubStepBU() {
    }

    private void stubStepBV() {
    }

    private void stubStepBW() {
    }

    private void stubStepBX() {
    }

    private void stubStepBY() {
    }

    private void stubStepBZ() {
    }

    private void stubStepBa() {
    }

    private void stubStepBb() {
    }

    private void stubStepBc() {
    }

    private void stubStepBd() {
    }

    private void stubStepBe() {
    }

    private void stubStepBf() {
    }

    private void stubStepBg() {
    }

    private void stubStepBh() {
    }

    private void stubStepBi() {
    }

    private void stubStepBj() {
    }

    private void stubStepBk() {
    }

    private void stubStepBl() {
    }

    private void stubStepBm() {
    }

    private void stubStepBn() {
    }

    private void stubStepBo() {
    }

    private void stubStepBp() {
    }

    private void stubStepBq() {
    }

    private void stubStepBr() {
    }

    private void stubStepBs() {
    }

    private void stubStepBt() {
    }

    private void stubStepBu() {
    }

    private void stubStepBv() {
    }

    private void stubStepBw() {
    }

    private void stubStepBx() {
    }

    private void stubStepBy() {
    }

    private void stubStepBz() {
    }

    private void stubStepCa() {
    }

    private void stubStepCb() {
    }

    private void stubStepCc() {
    }

    private void stubStepCd() {
    }

    private void stubStepCe() {
    }

    private void stubStepCf() {
    }

    private void stubStepCg() {
    }

    private void stubStepCh() {
    }

    private void stubStepCi() {
    }

    private void stubStepCj() {
    }

    private void stubStepCk() {
    }

    private void stubStepCl() {
    }
}
