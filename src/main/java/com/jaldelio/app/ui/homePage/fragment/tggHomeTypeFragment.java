/*
 * Runs one home-page tab: a header of modules built from the app's index config, then a two-column
 * grid of goods loaded page by page from RequestManager.commodityList. buildHomeModules reads the
 * config, and a "goods" entry sets extendType and goodsMargin before it calls
 * requestCommodityList. While extendType is 0 no request is made and load-more is switched off.
 * Refresh and config-update events reset pageNum to 1. Load-more reuses pageNum, which rises only
 * after a page that returned items. Scrolling moves the parent page's header background, shows or
 * hides the back-to-top button, and slides the optional floating ad aside until scrolling stops.
 */
package com.jaldelio.app.ui.homePage.fragment;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.commonlib.config.CommonConstants;
import com.commonlib.entity.common.tggRouteInfoBean;
import com.commonlib.entity.eventbus.tggConfigUiUpdateMsg;
import com.commonlib.entity.eventbus.tggEventBusBean;
import com.commonlib.entity.tggAppConfigEntity;
import com.commonlib.entity.tggCommodityInfoBean;
import com.commonlib.image.ImageLoader;
import com.commonlib.manager.AppConfigManager;
import com.commonlib.manager.tggStatisticsManager;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.util.PicSizeUtils;
import com.commonlib.util.ScreenUtils;
import com.commonlib.util.StringUtils;
import com.commonlib.widget.RoundGradientView;
import com.commonlib.widget.ShipRefreshLayout;
import com.commonlib.widget.TitleBar;
import com.commonlib.widget.refresh.ShipRefreshHeader;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.commodity.tggCommodityListEntity;
import com.jaldelio.app.entity.tggAdInfoEntity;
import com.jaldelio.app.manager.PageManager;
import com.jaldelio.app.manager.RequestManager;
import com.jaldelio.app.ui.homePage.adapter.tggMainCommodityAdapter;
import com.jaldelio.app.ui.homePage.adapter.tggSearchResultCommodityAdapter;
import com.jaldelio.app.ui.homePage.tggHomePageFragment;
import com.jaldelio.app.ui.newHomePage.tggBaseHomeTypeFragment;
import com.hjy.moduletencentad.AppUnionAdManager;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Hosted inside a tggHomePageFragment parent, which it casts to and calls back into for header
 * colours and app bar expansion.
 */
@SuppressLint("ValidFragment")
public class tggHomeTypeFragment extends tggBaseHomeTypeFragment {

    /**
     * Number of goods asked for per request; pages are numbered from 1 through pageNum.
     */
    private static final int PAGE_SIZE = 20;

    /**
     * 未配置商品列表类型
     */
    private static final int HOME_TYPE_OLD = 0;


    /**
     * Backing list for the grid: index 0 is always a VIEW_TYPE_HEADER placeholder, so goods start
     * at adapter position 1. A first-page load replaces the whole list.
     */
    private List<tggCommodityInfoBean> commodityList;

    /**
     * Inner container built by addHomeModules and kept between calls, so a later call can skip the
     * rebuild.
     */
    LinearLayout moduleContainer;

    /**
     * Image inflated below the modules; it is loaded with headerImageUrl when built, and reloaded
     * when page 1 brings a new image.
     */
    ImageView titleImage;

    @BindView(R.id.iv_small_ad)
    ImageView ivSmallAd;

    @BindView(R.id.headerChangeBgView)
    RoundGradientView headerChangeBgView;

    @BindView(R.id.mytitlebar)
    TitleBar mytitlebar;

    @BindView(R.id.iv_head_change_bg)
    View iv_head_change_bg;

    @BindView(R.id.ll_title_bar)
    View ll_title_bar;

    private tggMainCommodityAdapter commodityAdapter;


    boolean firstLoad = true;

    /**
     * Turns true only after the ad image is loaded and both animators exist; until then
     * scroll-state changes leave the ad alone.
     */
    boolean hasSmallAd = false;

    private GridLayoutManager gridLayoutManager;

    /**
     * Margin of the "goods" config entry, used for the spacer above the grid title; it keeps its
     * last value if a later config has no "goods" entry.
     */
    private int goodsMargin;
    /**
     * First entry of the response's images on a successful first page; null before that.
     */
    private String headerImageUrl;

    /**
     * Set by a config-update event and cleared after the next rebuild in addHomeModules, which
     * forces that rebuild even if a container already exists.
     */
    boolean configChanged = false;

    /**
     * slideOutAnimator moves the ad from adSlideDistance back to 0, into its rest place.
     * slideInAnimator moves it from 0 to adSlideDistance, out to the right.
     */
    ObjectAnimator slideOutAnimator;
    ObjectAnimator slideInAnimator;

    /**
     * 60dp converted to pixels once the ad loads.
     */
    private int adSlideDistance;

    @BindView(R.id.recyclerView)
    RecyclerView commodity_main_recyclerView;

    /**
     * Next page to request. It is reset to 1 on refresh or config update and incremented only
     * after a response with at least one item.
     */
    private int pageNum = 1;
    /**
     * Only INTENT_SOURCE is put by newInstance, so intentId and intentTitle stay null for
     * fragments made that way.
     */
    private int intentSource;
    private String intentId;
    private String intentTitle;

    @BindView(R.id.go_back_top)
    View go_back_top;


    /**
     * Parent fragment cached by getHomePageFragment after the first lookup.
     */
    private tggHomePageFragment homePageFragment;

    /**
     * Goods list type taken from the "goods" config entry. HOME_TYPE_OLD (0) means no list is
     * requested.
     */
    private int extendType = HOME_TYPE_OLD;

    @BindView(R.id.refreshLayout)
    ShipRefreshLayout refreshLayout;


    /**
     * Packs the source into the arguments so onCreate can read it back after the fragment is
     * recreated.
     */
    public static tggHomeTypeFragment newInstance(int source) {
        tggHomeTypeFragment fragment = new tggHomeTypeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("INTENT_SOURCE", source);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is built without newInstance; the fields then
        // keep their defaults.
        if (getArguments() != null) {
            intentSource = getArguments().getInt("INTENT_SOURCE");
            intentId = getArguments().getString("INTENT_ID");
            intentTitle = getArguments().getString("INTENT_TITLE");
        }
    }

    /**
     * Hides the inherited title and header views, then wires the list. initRefreshAndList must run
     * before loadSmallAd and any request, because their callbacks use refreshLayout,
     * gridLayoutManager and commodityAdapter.
     */
    @Override
    protected void initView(View view) {
        super.initView(view);

        headerChangeBgView.setVisibility(View.GONE);
        mytitlebar.setVisibility(View.GONE);
        iv_head_change_bg.setVisibility(View.GONE);
        ll_title_bar.setVisibility(View.GONE);

        tggStatisticsManager.onCreate(mContext, "HomeTypeFragment");
        pageNum = 1;
        initRefreshAndList();
        loadSmallAd();
        initAll();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void resetTabs() {

    }

    @Override
    protected void onPageSelected(int position) {
        // Returns when the position has no colour entry; for example, with 3 colours, position 3
        // does nothing.
        if (bannerColorList == null || bannerColorList.size() <= 0 || bannerColorList.size() <= position) {
            return;
        }
        int firstVisibleItemPosition = gridLayoutManager.findFirstVisibleItemPosition();
        // Position 0 is the header, so an index above 1 means the header and the first grid row
        // have scrolled away. Only near the top does the banner colour go to the parent's header
        // gradient.
        if (firstVisibleItemPosition > 1) {
            go_back_top.setVisibility(View.VISIBLE);
        } else {
            go_back_top.setVisibility(View.GONE);
            if (getHomePage() != null) {
                getHomePage().setHeaderGradient(bannerColorList.get(position).getStartColor(), bannerColorList.get(position).getEndColor());
            }
        }
    }

    /**
     * 初始化下拉刷新和商品列表
     */
    private void initRefreshAndList() {

        // 判断是否用默认布局
        boolean is_base_theme = AppConfigManager.getInstance().isSimpleMode();
        // Read once when the view is created, so later config updates do not change the scroll
        // behaviour set up here.
        String header_bg_color = AppConfigManager.getInstance().getAppcfg().getHeader_bg_color();
        String tmp_bg_img = AppConfigManager.getInstance().getAppcfg().getTmp_bg_img();
        // 允许通过配置给首界面header添加一个背景色
        boolean action = !is_base_theme && !TextUtils.isEmpty(header_bg_color) && !TextUtils.isEmpty(tmp_bg_img);
        // Simple mode uses the default refresh header; otherwise the header is drawn in white.
        if (AppConfigManager.getInstance().isSimpleMode()) {
            refreshLayout.setRefreshHeader(new ShipRefreshHeader(mContext));
        } else {
            refreshLayout.setRefreshHeader(new ShipRefreshHeader(mContext, Color.WHITE));
        }
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) { //加载更多
                // Keeps pageNum, so this asks for the page after the last one that returned items.
                reloadCommodities();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) { //刷新
                // Tells other home components to refresh, with a true flag, before this list
                // restarts from page 1.
                EventBus.getDefault().post(new tggEventBusBean("EVENT_HOME_CONTROL_REFRESH", true));
                pageNum = 1;
                reloadCommodities();
            }
        });


        // Two columns. applySpanSizeLookup lets the adapter set each item's span.
        gridLayoutManager = new GridLayoutManager(mContext, 2);
        commodity_main_recyclerView.setLayoutManager(gridLayoutManager);
        commodityList = new ArrayList<>();
        // Header placeholder goes in before any data, so position 0 exists even before the first
        // response.
        commodityList.add(new tggCommodityInfoBean(tggMainCommodityAdapter.VIEW_TYPE_HEADER));
        commodityAdapter = new tggMainCommodityAdapter(mContext, commodityList, this);
        commodityAdapter.applySpanSizeLookup(gridLayoutManager);

        commodity_main_recyclerView.setAdapter(commodityAdapter);
        commodity_main_recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (action) {
                    // Total scroll distance in pixels; the header background moves up by the same
                    // amount. For example, 120px scrolled gives setHeaderBgY(-120) and the
                    // configured colour, while 0 gives the transparent colour "#00000000".
                    int top = recyclerView.computeVerticalScrollOffset();
                    if (getHomePage() != null) {
                        getHomePage().setHeaderBgY(-top);
                    }
                    if (top > 0) {
                        if (getHomePage() != null) {
                            getHomePage().setHeadTopBgColor(header_bg_color);
                        }
                    } else {
                        if (getHomePage() != null) {
                            getHomePage().setHeadTopBgColor("#00000000");
                        }
                    }
                }
                // Same threshold as onPageSelected: the button shows once the first visible
                // position is 2 or more.
                int firstVisibleItemPosition = gridLayoutManager.findFirstVisibleItemPosition();
                if (firstVisibleItemPosition > 1) {
                    go_back_top.setVisibility(View.VISIBLE);
                } else {
                    go_back_top.setVisibility(View.GONE);
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When idle, the ad slides back to its rest place. Dragging or settling pushes it
                // right by adSlideDistance. adVisible keeps each animation from restarting while
                // it is already in that state.
                if (hasSmallAd) {
                    switch (newState) {
                        case RecyclerView.SCROLL_STATE_IDLE: // 静止
                            slideAdOut();
                            break;
                        default: // 拖拽或滚动
                            slideAdIn();
                            break;
                    }
                }
            }
        });
    }


    @OnClick(R.id.go_back_top)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.go_back_top:
                // Jumps to the header without animation and also expands the parent's app bar, so
                // the full top of the page shows again.
                commodity_main_recyclerView.scrollToPosition(0);
                getHomePageFragment().expandAppBar();
                go_back_top.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Requests whatever pageNum holds; callers that want a full reload set pageNum to 1 first.
     */
    private void reloadCommodities() {
        requestCommodityList();
    }


    /**
     * Skips the work when the host already has children, a container was built before, and no
     * config change is pending. Otherwise it drops the old container, builds a new one, clears
     * configChanged and puts the new container in the host as its only child. Every rebuild also
     * triggers a commodity request.
     */
    public void addHomeModules(LinearLayout moduleContainer) {
        if (moduleContainer.getChildCount() != 0 && this.moduleContainer != null && !configChanged) {
            return;
        }

        if (this.moduleContainer != null) {
            this.moduleContainer.removeAllViews();
            this.moduleContainer = null;
        }
        this.moduleContainer = new LinearLayout(mContext);

        buildHomeModules(this.moduleContainer);
        configChanged = false;
        moduleContainer.removeAllViews();
        moduleContainer.addView(this.moduleContainer);
    }


    /**
     * 构建首页模块
     */
    private void buildHomeModules(LinearLayout homeLayout) {

        // Entries are handled in config order, so modules stack top to bottom as listed.
        // Unrecognised module types add nothing.
        List<tggAppConfigEntity.Index> configs = AppConfigManager.getInstance().getIndexList();

        //添加view
        homeLayout.setOrientation(LinearLayout.VERTICAL);

        for (int i = 0; i < configs.size(); i++) {
            String module_type = configs.get(i).getModule_type();
            String module_extends = configs.get(i).getModule_extends();
            List<tggRouteInfoBean> extend_data = configs.get(i).getExtend_data();
            // A missing extend_data becomes an empty list, so each add helper always gets a list.
            if (extend_data == null) {
                extend_data = new ArrayList<>();
            }
            // The raw extend type string is converted with 0 given as the fallback value.
            int extend_type = StringUtils.toInt(configs.get(i).getExtend_type(), 0);
            int margin = configs.get(i).getMargin();
            int side_margin = configs.get(i).getSide_margin();
            // "header" is the only type whose helper does not receive the layout. Each other type
            // adds its views into homeLayout at its turn.
            switch (module_type) {
                case "header":
                    addHeader(extend_data);
                    break;
                case "focus":
                    addFocus(extend_data, homeLayout);
                    break;
                case "eyeslide_category":
                    addEyeSlideCategory(homeLayout, margin, side_margin);
                    break;
                case "hot_recommend":
                    addHotRecommend(homeLayout, margin, side_margin);
                    break;
                case "seckill":
                    addSeckill(homeLayout, margin, side_margin);
                    break;
                case "custom_link":
                    addCustomLink(homeLayout, margin, module_extends);
                    break;
                case "free_focus":
                    addFreeFocus(homeLayout, margin, side_margin, extend_data);
                    break;
                case "eye_slide":
                    addEyeSlide(homeLayout, margin, side_margin, module_extends, extend_data);
                    break;
                case "eye":
                    addEye(homeLayout, margin, side_margin, module_extends, extend_data, extend_type);
                    break;
                case "pic":
                    addPic(homeLayout, margin, side_margin, extend_data, extend_type);
                    break;
                case "goods_hot":
                    addGoodsHot(homeLayout, margin, side_margin, extend_type);
                    break;
                case "home_broadcast":
                    addBroadcast(homeLayout, margin, side_margin);
                    break;
                case "douquan":
                    addDouquan(homeLayout, margin, side_margin);
                    break;
                case "movie":
                    addMovie(homeLayout, margin, side_margin);
                    break;
                case "focus_pic":
                    addFocusPic(homeLayout, margin, side_margin, extend_data, module_extends);
                    break;
                // "goods" adds no view. It records the list type and margin that the grid below
                // uses; if several entries exist, the last one wins.
                case "goods":
                    extendType = extend_type;
                    goodsMargin = margin;
                    refreshLayout.setEnableLoadMore(true);
                    break;
            }
        }

        // Spacer of goodsMargin, placed between the last module and the grid title.
        addMarginView(homeLayout, goodsMargin);

        // With a root given, View.inflate attaches the layout and returns homeLayout, so the
        // lookup below searches the whole container.
        View headerView = View.inflate(mContext, R.layout.tgglayout_commodity_main_title, homeLayout);
        titleImage = headerView.findViewById(R.id.commodity_main_img);
        ImageLoader.load(mContext, titleImage, headerImageUrl);
        // Runs after the loop so that extendType reflects the config just read.
        requestCommodityList();
    }


    /**
     * 请求商品数据
     */
    private void requestCommodityList() {
        // With no goods type configured, any running refresh is stopped and load-more is turned
        // off, so the spinner never waits on a request.
        if (extendType == HOME_TYPE_OLD) {
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
                refreshLayout.setEnableLoadMore(false);
            }
            return;
        }
        RequestManager.commodityList(extendType, pageNum, PAGE_SIZE, new SimpleHttpCallback<tggCommodityListEntity>(mContext) {
            @Override
            public void success(tggCommodityListEntity entity) {
                super.success(entity);
                // refreshLayout is null once the view binding has been cleared, so a late response
                // after the view is gone does nothing.
                if (refreshLayout == null) {
                    return;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                tggCommodityListEntity.Sector_infoBean sector_info = entity.getSector_info();
                // Without sector_info the list type stays 0 and subtitles stay hidden.
                int type = 0;
                boolean isShowSubTitle = false;
                if (sector_info != null) {
                    type = sector_info.getNative_list_type();
                    isShowSubTitle = sector_info.getIs_show_sub_title() == 1;
                }
                List<tggCommodityListEntity.CommodityInfo> list = entity.getList();
                if (list == null) {
                    list = new ArrayList<>();
                }
                List<tggCommodityInfoBean> commodityInfoBeans = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    tggCommodityInfoBean tggCommodityInfoBean = new tggCommodityInfoBean();
                    tggCommodityInfoBean.setCommodityId(list.get(i).getOrigin_id());
                    tggCommodityInfoBean.setName(list.get(i).getTitle());
                    tggCommodityInfoBean.setSubTitle(list.get(i).getSub_title());
                    // Picture URL goes through PicSizeUtils before storage. In this mapping,
                    // fan_price becomes brokerage, quan_price the coupon and coupon_price the real
                    // price.
                    tggCommodityInfoBean.setPicUrl(PicSizeUtils.getResizedUrl(list.get(i).getImage()));
                    tggCommodityInfoBean.setBrokerage(list.get(i).getFan_price());
                    tggCommodityInfoBean.setSubsidy_price(list.get(i).getSubsidy_price());
                    tggCommodityInfoBean.setIntroduce(list.get(i).getIntroduce());
                    tggCommodityInfoBean.setCoupon(list.get(i).getQuan_price());
                    tggCommodityInfoBean.setOriginalPrice(list.get(i).getOrigin_price());
                    tggCommodityInfoBean.setRealPrice(list.get(i).getCoupon_price());
                    tggCommodityInfoBean.setSalesNum(list.get(i).getSales_num());
                    tggCommodityInfoBean.setWebType(list.get(i).getType());
                    tggCommodityInfoBean.setCollect( list.get(i).getIs_collect() == 1);
                    tggCommodityInfoBean.setStoreName(list.get(i).getShop_title());
                    tggCommodityInfoBean.setStoreId(list.get(i).getShop_id());
                    tggCommodityInfoBean.setCouponUrl(list.get(i).getQuan_link());
                    tggCommodityInfoBean.setVideoid(list.get(i).getVideoid());
                    tggCommodityInfoBean.setIs_video(list.get(i).getIs_video());
                    tggCommodityInfoBean.setVideo_link(list.get(i).getVideo_link());
                    tggCommodityInfoBean.setCouponStartTime(list.get(i).getCoupon_start_time());
                    tggCommodityInfoBean.setCouponEndTime(list.get(i).getCoupon_end_time());
                    tggCommodityInfoBean.setActivityId(list.get(i).getQuan_id());
                    tggCommodityInfoBean.setDiscount(list.get(i).getDiscount());
                    tggCommodityInfoBean.setBrokerageDes(list.get(i).getTkmoney_des());
                    tggCommodityInfoBean.setShowSubTitle(isShowSubTitle);
                    tggCommodityInfoBean.setSearch_id(list.get(i).getSearch_id());
                    tggCommodityInfoBean.setIs_custom(list.get(i).getIs_custom());
                    // Upgrade fields are set only when the response carries that block; otherwise
                    // the bean keeps its defaults.
                    tggCommodityListEntity.CommodityInfo.UpgradeEarnMsgBean upgradeEarnMsg = list.get(i).getUpgrade_earn_msg();
                    if (upgradeEarnMsg != null) {
                        tggCommodityInfoBean.setUpgrade_go(upgradeEarnMsg.getGo());
                        tggCommodityInfoBean.setUpgrade_money(upgradeEarnMsg.getMoney());
                        tggCommodityInfoBean.setUpgrade_msg(upgradeEarnMsg.getMsg());
                        tggCommodityInfoBean.setNative_url(upgradeEarnMsg.getNative_url());
                    }
                    commodityInfoBeans.add(tggCommodityInfoBean);
                }
                // An empty page changes nothing and leaves pageNum as is, so the next load-more
                // asks for the same page again.
                if (commodityInfoBeans.size() > 0) {
                    if (pageNum == 1) {
                        // An ad slot goes at index 4 only on page 1 with more than 4 items. For
                        // example, 20 goods become 21 entries, and after the header is added the
                        // ad sits at adapter position 5.
                        if (commodityInfoBeans.size() > 4 && AppUnionAdManager.isAdEnabled(CommonConstants.UnionAdConfig.HOME_LIST)) {
                            tggCommodityInfoBean tggCommodityInfoBean = new tggCommodityInfoBean();
                            tggCommodityInfoBean.setViewType(tggSearchResultCommodityAdapter.VIEW_TYPE_AD);
                            commodityInfoBeans.add(4, tggCommodityInfoBean);
                        }

                        commodityAdapter.setNativeListType(type);
                        // Page 1 builds a fresh list with the header first and marks the list and
                        // grid ads for refresh before the adapter gets the new data.
                        commodityList = new ArrayList<>();
                        commodityList.add(new tggCommodityInfoBean(tggMainCommodityAdapter.VIEW_TYPE_HEADER));
                        commodityList.addAll(commodityInfoBeans);
                        CommonConstants.TencentAd.listAdNeedRefresh = true;
                        CommonConstants.TencentAd.gridAdNeedRefresh = true;
                        commodityAdapter.setDataList(commodityList);
                        List<String> images = entity.getImages();
                        if (images != null && images.size() > 0) {
                            headerImageUrl = images.get(0);
                            ImageLoader.load(tggHomeTypeFragment.this.mContext, titleImage, headerImageUrl);
                        }
                    } else {
                        // Later pages are appended with no ad slot.
                        commodityAdapter.addDataList(commodityInfoBeans);
                    }
                    // For example, a successful page 1 sets pageNum to 2 for the next load-more.
                    pageNum++;
                }
            }

            @Override
            public void error(int code, String msg) {
                // Stops both spinners; pageNum is unchanged, so a retry asks for the same page.
                super.error(code, msg);
                if (refreshLayout == null) {
                    return;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Skips the request only when a config exists and its float_advert_type is 0; with no config
     * the ad is still requested.
     */
    private void loadSmallAd() {
        tggAppConfigEntity.Appcfg appcfg = AppConfigManager.getInstance().getAppcfg();
        if (appcfg != null) {
            if (appcfg.getFloat_advert_type() == 0) {
                return;
            }
        }

        RequestManager.getAdvertInfo(new SimpleHttpCallback<tggAdInfoEntity>(mContext) {
            @Override
            public void success(final tggAdInfoEntity info) {
                super.success(info);
                // ivSmallAd is null once the binding has been cleared, so a response after the
                // view is gone is ignored.
                if (ivSmallAd == null) {
                    return;
                }
                ImageLoader.load(tggHomeTypeFragment.this.mContext, ivSmallAd, info.getImage());
                adSlideDistance = ScreenUtils.dp2px(tggHomeTypeFragment.this.mContext, 60f);
                // Both animators run for 500ms on translationX and are built only after the image
                // is set, so the slide methods do nothing before this point.
                slideInAnimator = ObjectAnimator.ofFloat(ivSmallAd, "translationX", 0f, adSlideDistance).setDuration(500);
                slideOutAnimator = ObjectAnimator.ofFloat(ivSmallAd, "translationX", adSlideDistance, 0f).setDuration(500);
                ivSmallAd.setVisibility(View.VISIBLE);
                hasSmallAd = true;
                ivSmallAd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the ad opens the route described by its type, page, extra data,
                        // title and extra array.
                        PageManager.goRoute(tggHomeTypeFragment.this.mContext, new tggRouteInfoBean(info.getType(), info.getPage(), info.getExt_data(), info.getTitle(), info.getExt_array()));
                    }
                });
            }
        });
    }


    /**
     * True while the ad is at translationX 0. It starts true, matching where the view first
     * appears.
     */
    private boolean adVisible = true;

    private void slideAdIn() {
        if (adVisible && slideInAnimator != null) {
            adVisible = false;
            slideInAnimator.start();
        }
    }

    private void slideAdOut() {
        if (!adVisible && slideOutAnimator != null) {
            adVisible = true;
            slideOutAnimator.start();
        }
    }

    /**
     * Returns null when there is no parent fragment; otherwise the parent is cast once and cached.
     */
    private tggHomePageFragment getHomePageFragment() {
        if (homePageFragment != null) {
            return homePageFragment;
        }
        Fragment parentFragment = getParentFragment();
        if (parentFragment == null) {
            return null;
        }
        homePageFragment = (tggHomePageFragment) parentFragment;
        return homePageFragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.tggfragment_home_type;
    }

    @Override
    protected void lazyInitData() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any running slide so the animators no longer drive the ad view after the fragment
        // ends.
        if (slideOutAnimator != null) {
            slideOutAnimator.cancel();
        }
        if (slideInAnimator != null) {
            slideInAnimator.cancel();
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Registration follows the view lifecycle and is paired with unregister in onDestroyView.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * 接收事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventChange(Object eventBean) {
        if (eventBean instanceof tggEventBusBean) {
            tggEventBusBean tggEventBusBean = (tggEventBusBean) eventBean;
            String type = tggEventBusBean.getType();
            switch (type) {
                default:
                    break;
            }
        } else if (eventBean instanceof tggConfigUiUpdateMsg) {
            //配置文件更新
            configChanged = true;
            pageNum = 1;
            reloadCommodities();
        }

    }

    /**
     * Besides unregistering, ends the statistics page and releases union ads and the adapter's ads
     * together with the view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        tggStatisticsManager.onDestroy(mContext, "HomeTypeFragment");
        AppUnionAdManager.onDestroy();
        if (commodityAdapter != null) {
            commodityAdapter.destroyAds();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        tggStatisticsManager.onResume(mContext, "HomeTypeFragment");
        AppUnionAdManager.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
        tggStatisticsManager.onPause(mContext, "HomeTypeFragment");

    }

    private void initAll() {
        initStepQ();
        initStepR();
        initStepS();
        initStepT();
        initStepU();
        initStepV();
        initStepW();
        initStepX();
        initStepY();
        initStepZ();
        initStepA();
        initStepB();
        initStepC();
        initStepD();
        initStepE();
        initStepF();
        initStepG();
        initStepH();
        initStepI();
        initStepJ();
        initStepK();
        initStepL();
    }

    private void initStepL() {

    }

    private void initStepK() {

    }

    private void initStepJ() {

    }

    private void initStepI() {

    }

    private void initStepH() {

    }

    private void initStepG() {

    }

    private void initStepF() {

    }

    private void initStepE() {

    }

    private void initStepD() {

    }

    private void initStepC() {

    }

    private void initStepB() {

    }

    private void initStepA() {

    }

    private void initStepZ() {


    }

    private void initStepY() {


    }

    private void initStepX() {

    }

    private void initStepW() {


    }

    private void initStepV() {


    }

    private void initStepU() {

    }

    private void initStepT() {

    }

    private void initStepS() {

    }

    private void initStepR() {

    }

    private void initStepQ() {

    }
}
