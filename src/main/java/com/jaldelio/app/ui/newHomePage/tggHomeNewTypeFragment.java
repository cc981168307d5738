/*
 * Builds a configurable home category page: initData walks the module list from AppConfigManager
 * and appends each module's view to emptyLayout in list order. A sector or goods module also adds
 * a swipeable row of sub-pages, held in pageFragments, under a second tab strip. Before the
 * modules are added, initModules styles the header, fills the top tab strip, wires pull-to-refresh
 * and installs one AppBarLayout offset listener. That listener shares offset fields with the
 * EventBus handler; together they slide a floating ad in and out and report header scroll progress
 * to the home page. EventBus registration opens in onCreateView and closes in onDestroyView.
 */
package com.jaldelio.app.ui.newHomePage;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.commonlib.base.tggBaseFragmentPagerAdapter;
import com.commonlib.entity.common.tggRouteInfoBean;
import com.commonlib.entity.eventbus.tggEventBusBean;
import com.commonlib.entity.tggAppConfigEntity;
import com.commonlib.image.ImageLoader;
import com.commonlib.manager.AppConfigManager;
import com.commonlib.manager.tggStatisticsManager;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.util.ColorUtils;
import com.commonlib.util.CommonUtils;
import com.commonlib.util.JsonUtils;
import com.commonlib.util.ScreenUtils;
import com.commonlib.util.StringUtils;
import com.commonlib.widget.ShipRefreshLayout;
import com.commonlib.widget.ShipViewPager;
import com.commonlib.widget.SlidingTabLayout3;
import com.commonlib.widget.common.ShipHomeRefreshHeader;
import com.commonlib.widget.refresh.ShipRefreshHeader;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.tggAdInfoEntity;
import com.jaldelio.app.entity.tggCustomBottomTabEntity;
import com.jaldelio.app.manager.PageManager;
import com.jaldelio.app.manager.RequestManager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类描述：首页大类页面 - 新
 */
public class tggHomeNewTypeFragment extends tggBaseHomeTypeFragment {

    /**
     * Bundle keys under which newInstance stores the arguments that onCreate reads back.
     */
    private static final String ARG_PARAM_TAB_HIDE = "ARG_PARAM_TAB_HIDE";
    private static final String ARG_PARAM_TAB_TITLE = "ARG_PARAM_TAB_TITLE";

    /**
     * Both keep their defaults, false and null, when the fragment has no arguments, and a null or
     * empty tabTitles then hides the top tab strip in setupTabs.
     */
    private boolean tabHidden;
    private String[] tabTitles;

    @BindView(R.id.viewHeadTab)
    LinearLayout viewHeadTab;

    @BindView(R.id.mytabLayout)
    SlidingTabLayout tabLayout;

    @BindView(R.id.viewPager)
    ShipViewPager viewPager;

    @BindView(R.id.emptyLayout)
    LinearLayout emptyLayout;

    @BindView(R.id.tab_bottom)
    SlidingTabLayout3 tabBottom;

    @BindView(R.id.myNewsViewPager)
    ViewPager viewPagerBottom;

    /**
     * Sub-pages of the lower pager: setupBottomTabs refills it, initModules clears it and
     * areAllBottomPagesReady walks it in order.
     */
    private ArrayList<Fragment> pageFragments = new ArrayList<>();

    @BindView(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout collapsingToolbarLayout;

    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;

    @BindView(R.id.include_temporary_question)
    View viewHeadTop;

    @BindView(R.id.refresh_layout)
    ShipRefreshLayout refreshLayout;

    @BindView(R.id.iv_small_ad)
    ImageView ivSmallAd;

    @BindView(R.id.iv_classic)
    ImageView ivClassic;

    @BindView(R.id.go_back_top)
    View go_back_top;

    private ImageView mainTitleImage;
    /**
     * totalScrollRange is refreshed on every app bar offset callback and compared with
     * scrollOffset to detect the fully collapsed state; adTranslationX is how far the floating ad
     * slides out, in pixels.
     */
    private int totalScrollRange, adTranslationX;
    /**
     * adAtRest is true while the floating ad sits at translationX 0, and it stops the same
     * animator from being started twice in a row.
     */
    private boolean adAtRest = true, hasGoodsModule;
    /**
     * All three offsets are absolute app bar offsets in pixels: scrollOffset is the current one,
     * lastOffset the one from the previous callback and previousOffset the one before that;
     * collapseThreshold is 44dp converted to pixels.
     */
    private float scrollOffset, lastOffset = 0F, previousOffset = 0F, collapseThreshold;
    /**
     * Spacer added by a sector module, which setupBottomTabs hides when the lower pager has a
     * single page.
     */
    private View sectorTitleView;
    private int goodsExtendType;
    private ObjectAnimator ivSmallAdHideAnimator, ivSmallAdBackAnimator;
    /**
     * Kept so that setupScrollListener can remove the listener it added earlier before it adds a
     * new one.
     */
    private AppBarLayout.OnOffsetChangedListener offsetChangedListener;

    /**
     * The arguments go through a Bundle so that they are still there when the system recreates the
     * fragment.
     */
    public static tggHomeNewTypeFragment newInstance(boolean tabHidden, String[] tabTitles) {
        tggHomeNewTypeFragment fragment = new tggHomeNewTypeFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_PARAM_TAB_HIDE, tabHidden);
        args.putStringArray(ARG_PARAM_TAB_TITLE, tabTitles);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.tggfragment_home_new_type;
    }

    @Override
    protected void lazyInitData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            tabHidden = getArguments().getBoolean(ARG_PARAM_TAB_HIDE);
            tabTitles = getArguments().getStringArray(ARG_PARAM_TAB_TITLE);
        }
    }

    @Override
    protected void initView(View v) {
        super.initView(v);
        // The statistics calls here and in onResume, onPause and onDestroyView all use the same
        // page name.
        tggStatisticsManager.onCreate(mContext, "HomeNewTypeFragment");
        // A minimum height of zero lets the collapsing area scroll completely out of view.
        collapsingToolbarLayout.setMinimumHeight(0);//不限制最小高度
        initAllStages();
    }

    @Override
    protected void initData() {
        initModules();
    }

    private void setupTabs() {
        // A non-empty Ios_audit_content gives viewHeadTop a height of 30dp, and an empty one sets
        // its height to 0.
        boolean iosAuditing = !TextUtils.isEmpty(AppConfigManager.getInstance().getAppcfg().getIos_audit_content());
        LinearLayout.LayoutParams tabParams = (LinearLayout.LayoutParams) viewHeadTop.getLayoutParams();
        if (!iosAuditing) {
            tabParams.height = 0;
        } else {
            tabParams.height = CommonUtils.dip2px(mContext, 30);
        }
        // The title check below runs after this one, so empty titles hide the strip even when
        // tabHidden is false.
        if (tabHidden) {
            this.viewHeadTab.setVisibility(View.GONE);
            emptyLayout.setPadding(0, CommonUtils.dip2px(mContext, 10), 0, 0);
        } else {
            this.viewHeadTab.setVisibility(View.VISIBLE);
            emptyLayout.setPadding(0, 0, 0, 0);
        }
        if (tabTitles == null || tabTitles.length == 0) {
            this.viewHeadTab.setVisibility(View.GONE);
        } else {
            // The pager behind the strip only supplies tabTitles.length pages for the tab layout
            // to count; swiping is turned off, so tabs change only through taps.
            viewPager.setScrollable(false);
            tggEmptyViewPagerAdapter emptyViewPagerAdapter = new tggEmptyViewPagerAdapter(mContext, tabTitles.length);
            viewPager.setAdapter(emptyViewPagerAdapter);
            tabLayout.setViewPager(viewPager, tabTitles);
            // More than six titles, for example seven, show the classify button; six or fewer hide
            // it.
            if (tabTitles.length > 6) {
                ivClassic.setVisibility(View.VISIBLE);
            } else {
                ivClassic.setVisibility(View.GONE);
            }
        }
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A tap is passed on to the home page, which switches the content, and the app bar
                // is expanded so the new content starts with the header visible.
                if (getHomePage() != null) {
                    getHomePage().selectTab(position);
                }
                if (appBarLayout != null) {
                    appBarLayout.setExpanded(true);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }

            // Returns false for every position; what SlidingTabLayout does with that answer is
            // decided inside the tab layout.
            @Override
            public boolean canSelectTab(int position) {
                return false;
            }
        });
    }

    @Override
    public void resetTabs() {
        // tabLayout is null until the views are bound, so before then the call does nothing.
        if (tabLayout != null) {
            tabLayout.scrollTo(0, 0);
            tabLayout.setCurrentTab(0);
        }
    }

    private void setupRefresh() {
        // 刷新UI
        FrameLayout.LayoutParams refreshLayoutLayoutParams = (FrameLayout.LayoutParams) refreshLayout.getLayoutParams();
        // The cast needs the refresh layout to sit in a FrameLayout. Its top margin is the status
        // bar height plus 44dp, for example 72px + 132px = 204px on a density-3 screen.
        refreshLayoutLayoutParams.topMargin = statusBarHeight + CommonUtils.dip2px(mContext, 44);// tab的高度
        refreshLayout.setEnableLoadMore(false);
        // Pull-to-refresh posts EVENT_HOME_CONTROL_REFRESH, and the spinner is stopped later in
        // onEventChange when EVENT_HOME_UI_CONFIG arrives.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (getHomePage() != null) {
                    EventBus.getDefault().post(new tggEventBusBean("EVENT_HOME_CONTROL_REFRESH", true));
                }
            }
        });
    }

    private void setupHeaderStyle() {
        ivClassic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PageManager.openClassifyPage(mContext);
            }
        });
        // The same audit check as in setupTabs chooses the refresh header class: ShipRefreshHeader
        // when the content is empty, ShipHomeRefreshHeader otherwise.
        boolean isAuditing = !TextUtils.isEmpty(AppConfigManager.getInstance().getAppcfg().getIos_audit_content());
        // Simple mode uses a grey icon, a white tab bar and theme-coloured selected text; the
        // other mode uses a transparent tab bar with white and white2 text.
        if (AppConfigManager.getInstance().isSimpleMode()) {//是否选中极简风格
            ivClassic.setImageResource(R.drawable.tggic_sort_classic_grey);
            ivClassic.setPadding(CommonUtils.dip2px(mContext, 16), 0,
                    CommonUtils.dip2px(mContext, 16), 0);
            viewHeadTab.setBackgroundColor(ColorUtils.parseColor("#ffffff"));
            tabLayout.setTextSelectColor(AppConfigManager.getInstance().getThemeColor());
            tabLayout.setTextUnselectColor(ColorUtils.parseColor("#999999"));
            if (!isAuditing) {
                refreshLayout.setRefreshHeader(new ShipRefreshHeader(mContext, ColorUtils.parseColor("#999999")));
            } else {
                refreshLayout.setRefreshHeader(new ShipHomeRefreshHeader(mContext, ColorUtils.parseColor("#999999")));
            }
        } else {
            ivClassic.setImageResource(R.drawable.tggic_sort_classic);
            viewHeadTab.setBackgroundColor(ColorUtils.parseColor("#00000000"));
            ivClassic.setPadding(CommonUtils.dip2px(mContext, 15), 0,
                    CommonUtils.dip2px(mContext, 15), 0);
            tabLayout.setTextSelectColor(this.getResources().getColor(R.color.white));
            tabLayout.setTextUnselectColor(this.getResources().getColor(R.color.white2));
            if (!isAuditing) {
                refreshLayout.setRefreshHeader(new ShipRefreshHeader(mContext, -1));
            } else {
                refreshLayout.setRefreshHeader(new ShipHomeRefreshHeader(mContext, -1));
            }
        }
    }

    /**
     * mainTitleImage is only assigned when initModules inflates the commodity title layout; a null
     * url is passed on as an empty string.
     */
    public void loadTitleImage(String url) {
        ImageLoader.load(mContext, mainTitleImage, StringUtils.nullToEmpty(url));
    }

    private void setupBottomTabs(List<tggRouteInfoBean> list, String highColor) {
        // Bound views are null outside the view lifecycle, and in that case nothing is set up.
        if (tabBottom == null) {
            return;
        }
        // The list must not be null; an empty list hides both the strip and its pager.
        if (list.size() == 0) {
            tabBottom.setVisibility(View.GONE);
            viewPagerBottom.setVisibility(View.GONE);
            return;
        }

        final int screenWidth = ScreenUtils.getScreenWidth(mContext);
        // Each tab gets a quarter of the screen width, converted to dp; a 1080px screen, for
        // example, gives 270px before the conversion.
        tabBottom.setTabWidth(ScreenUtils.px2dp(mContext, screenWidth / 4));

        // 解析底部tab配置
        tggCustomBottomTabEntity bottomTabEntity = JsonUtils.fromJson(highColor, tggCustomBottomTabEntity.class);
        // highColor arrives as JSON for tggCustomBottomTabEntity and is replaced by its high_color
        // field; if no entity is parsed or the field is empty, it falls back to "#fff".
        if (bottomTabEntity != null) {
            highColor = bottomTabEntity.getHigh_color();
        } else {
            highColor = "";
        }
        if (TextUtils.isEmpty(highColor)) {
            highColor = "#fff";
        }

        viewPagerBottom.setVisibility(View.VISIBLE);
        // A single page needs no strip, so the strip and sectorTitleView are hidden while the
        // pager stays visible.
        if (list.size() == 1) {
            if (sectorTitleView != null) {
                sectorTitleView.setVisibility(View.GONE);
            }
            tabBottom.setVisibility(View.GONE);
        } else {
            if (sectorTitleView != null) {
                sectorTitleView.setVisibility(View.VISIBLE);
            }
            tabBottom.setVisibility(View.VISIBLE);
        }
        tabBottom.setForceColor(highColor);

        // mTitles holds sub_name for the adapter and the strip, and pageTitles holds name; both
        // use the same index as list.
        String[] mTitles = new String[list.size()];
        String[] pageTitles = new String[list.size()];
        pageFragments.clear();
        int length = list.size();
        for (int i = 0; i < list.size(); i++) {
            int id;
            tggRouteInfoBean item = list.get(i);
            String name = item.getName();
            mTitles[i] = item.getSub_name();
            pageTitles[i] = name;
            // The page field must be a decimal integer: "12" gives page id 12, while null or text
            // such as "abc" throws, is caught and gives 0.
            try {
                id = Integer.parseInt(item.getPage());
            } catch (Exception e) {
                e.printStackTrace();
                id = 0;
            }
            // Every sub-page also gets the total count, for example 3 for a list of three items.
            pageFragments.add(tggHomePageSubFragment.newInstance(id, length));
        }

        // Old pager children are dropped before the new adapter is set, because initModules may
        // rebuild the page.
        viewPagerBottom.removeAllViewsInLayout();
        viewPagerBottom.setAdapter(new tggBaseFragmentPagerAdapter(getChildFragmentManager(), pageFragments, mTitles));
        // A limit equal to the page count keeps every sub-page alive while swiping.
        viewPagerBottom.setOffscreenPageLimit(mTitles.length);
        tabBottom.setViewPager(viewPagerBottom, mTitles, pageTitles);
    }

    /**
     * Asks each page in order to scroll to top and stops at the first one that returns false, so
     * later pages are not asked; an empty list gives true. Each page must be a
     * tggBaseHomePageBottomFragment, or the cast throws ClassCastException.
     */
    private boolean areAllBottomPagesReady() {
        for (int i = 0; i < this.pageFragments.size(); i++) {
            if (!((tggBaseHomePageBottomFragment) this.pageFragments.get(i)).tryScrollToTop()) {
                return false;
            }
        }
        return true;
    }

    private void setupScrollListener() {
        boolean classic = AppConfigManager.getInstance().isSimpleMode();
        final String headerColor = AppConfigManager.getInstance().getAppcfg().getHeader_bg_color();
        final String tmpBgImg = AppConfigManager.getInstance().getAppcfg().getTmp_bg_img();
        // The custom header background is used only outside simple mode and only when both
        // header_bg_color and tmp_bg_img are set.
        final boolean customBg = !classic && !TextUtils.isEmpty(headerColor) && !TextUtils.isEmpty(tmpBgImg);
        collapseThreshold = CommonUtils.dip2px(mContext, 44);
        if (appBarLayout == null) {
            return;
        }
        // initModules can run more than once, so the old listener is removed first to keep a
        // single listener on the app bar.
        if (offsetChangedListener != null) {
            appBarLayout.removeOnOffsetChangedListener(offsetChangedListener);
        }
        appBarLayout.addOnOffsetChangedListener(offsetChangedListener = new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when expanded and negative when scrolled up, so its absolute
                // value is the distance collapsed.
                scrollOffset = Math.abs(verticalOffset);
                totalScrollRange = appBarLayout.getTotalScrollRange();
                // ui style切换
                if (customBg && getHomePage() != null) {
                    getHomePage().setHeaderBgY((float) verticalOffset);
                }
                // Reaching the full range from a smaller lastOffset brings the ad back once; while
                // the bar is fully collapsed, the back-to-top button replaces the bottom tab
                // sub-titles.
                if (scrollOffset == totalScrollRange) {
                    if (lastOffset < totalScrollRange) {
                        showSmallAd();
                    }
                    if (tabBottom != null) {
                        tabBottom.setSubTitleVisible(false);
                        go_back_top.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (tabBottom != null) {
                        tabBottom.setSubTitleVisible(true);
                        go_back_top.setVisibility(View.GONE);
                    }
                    // The ad comes back when the offset has stayed the same for three callbacks in
                    // a row, for example 150, 150, 150; any change slides it out.
                    if (scrollOffset == lastOffset && scrollOffset == previousOffset) {
                        showSmallAd();
                    } else {
                        hideSmallAd();
                    }
                }

                // 切换布局样式
                if (scrollOffset > collapseThreshold) {
                    // Above the threshold a custom background gets the configured header colour;
                    // at or below it, the colour becomes transparent.
                    if (customBg && getHomePage() != null) {//当头部顶部导航栏背景设置为自定义图片时
                        getHomePage().setHeadTopBgColor(headerColor);
                    }
                    // Crossing upward past the threshold clamps the end to it: with 132px,
                    // lastOffset 100 and scrollOffset 150 give onHeaderScroll(100, 132, 132), and
                    // further scrolling above the threshold reports nothing.
                    if (lastOffset < collapseThreshold && getHomePage() != null) {
                        getHomePage().onHeaderScroll(lastOffset, collapseThreshold, collapseThreshold);
                    }
                } else {
                    if (customBg && getHomePage() != null) {
                        getHomePage().setHeadTopBgColor("#00000000");
                    }
                    // Crossing downward clamps the start instead: lastOffset 150 and scrollOffset
                    // 100 give onHeaderScroll(132, 100, 132); moves that stay under the threshold
                    // pass both offsets unchanged.
                    if (lastOffset > collapseThreshold) {
                        if (getHomePage() != null) {
                            getHomePage().onHeaderScroll(collapseThreshold, scrollOffset, collapseThreshold);
                        }
                    } else {
                        if (getHomePage() != null) {
                            getHomePage().onHeaderScroll(lastOffset, scrollOffset, collapseThreshold);
                        }
                    }
                }
                // The history is shifted only after all the checks, because they compare the new
                // offset with the older values.
                previousOffset = lastOffset;
                lastOffset = Math.abs(verticalOffset);
            }
        });
    }

    private void initModules() {
        // initData can run before the views are bound; a null emptyLayout means there is nothing
        // to fill yet.
        if (emptyLayout == null) {
            return;
        }
        // 顶部样式调整
        setupHeaderStyle();
        // tab样式
        setupTabs();
        // 刷新
        setupRefresh();
        // header变化监听
        setupScrollListener();
        // 加载悬浮广告
        loadFloatAdvert();

        // 清理容器
        emptyLayout.removeAllViews();
        // The lower pager's children and pages are cleared as well, so a rebuild starts with no
        // sub-pages.
        if (null != viewPagerBottom){
            viewPagerBottom.removeAllViewsInLayout();
            pageFragments.clear();
        }

        // 首页模块排序规则表
        List<tggAppConfigEntity.Index> indexList = AppConfigManager.getInstance().getIndexList();
        // hasSector is local to this run and records whether a sector_category module was built.
        boolean hasSector = false;
        for (int i = 0; i < indexList.size(); i++) {
            String moduleType = indexList.get(i).getModule_type();
            String moduleExtends = indexList.get(i).getModule_extends();
            List<tggRouteInfoBean> extendData = indexList.get(i).getExtend_data();
            // A missing extend_data becomes an empty list, so every add method gets a non-null
            // list.
            if (extendData == null) {
                extendData = new ArrayList<>();
            }
            // extend_type is turned into an int with 0 as the default; "2", for example, gives 2.
            int extendType = StringUtils.toInt(indexList.get(i).getExtend_type(), 0);
            int topMargin = indexList.get(i).getMargin();
            int sideMargin = indexList.get(i).getSide_margin();
            List<tggRouteInfoBean> finalExtendData = extendData;
            // Module types not handled here add nothing; module_type must not be null, because
            // switching on a null String throws.
            switch (moduleType) {
                case "header":
                    //头部导航栏栏目设置
                    addHeader(finalExtendData);
                    break;
                case "focus":
                    //轮播图
                    addFocus(finalExtendData, emptyLayout);
                    break;
                case "eyeslide_category":
                    //抖动导航分类
                    addEyeSlideCategory(emptyLayout, topMargin, sideMargin);
                    break;
                case "free_focus":
                    //海报
                    addFreeFocus(emptyLayout, topMargin, sideMargin, finalExtendData);
                    break;
                case "eye_slide":
                    //抖动分类
                    addEyeSlide(emptyLayout, topMargin, sideMargin, moduleExtends, finalExtendData);
                    break;
                case "eye":
                    //金刚区
                    addEye(emptyLayout, topMargin, sideMargin, moduleExtends, finalExtendData, extendType);
                    break;
                case "pic":
                    //滚动图
                    addPic(emptyLayout, topMargin, sideMargin, finalExtendData, extendType);
                    break;
                case "goods_hot":
                    //热品推荐
                    addGoodsHot(emptyLayout, topMargin, sideMargin, extendType);
                    break;
                case "movie":
                    //热门电影
                    addMovie(emptyLayout, topMargin, sideMargin);
                    break;
                case "douquan":
                    //抖券
                    addDouquan(emptyLayout, topMargin, sideMargin);
                    break;
                case "home_broadcast":
                    //顶部滚动文字
                    addBroadcast(emptyLayout, topMargin, sideMargin);
                    break;
                case "goods":
                    //栏目商品 提示标题
                    addMarginView(emptyLayout, topMargin);
                    // A goods module only adds spacing here; its list is built after the loop when
                    // there is no sector module.
                    hasGoodsModule = true;
                    goodsExtendType = extendType;
                    break;
                case "hot_recommend":
                    //热门推荐
                    addHotRecommend(emptyLayout, topMargin, sideMargin);
                    break;
                case "seckill":
                    //秒杀
                    addSeckill(emptyLayout, topMargin, sideMargin);
                    break;
                case "custom_link":
                    //自定义链接
                    addCustomLink(emptyLayout, topMargin, moduleExtends);
                    break;
                case "focus_pic":
                    //多列图
                    addFocusPic(emptyLayout, topMargin, sideMargin, finalExtendData, moduleExtends);
                    break;
                case "sector_category":
                    //二级分类 提示标题
                    addMarginView(emptyLayout, topMargin);
                    // The second spacer, created with size 1, is kept as sectorTitleView so that
                    // setupBottomTabs can hide it when there is a single page.
                    sectorTitleView = addMarginView(emptyLayout, 1);
                    hasSector = true;
                    // Inflating with emptyLayout as root appends the title layout and returns
                    // emptyLayout, so findViewById searches the whole container.
                    View sectorView = View.inflate(mContext, R.layout.tgglayout_commodity_main_title, emptyLayout);
                    mainTitleImage = sectorView.findViewById(R.id.commodity_main_img);
                    //二级分类
                    setupBottomTabs(finalExtendData, moduleExtends);
                    break;
            }
        }
        // 兼容全部没有二级分类，但有商品列表模块
        if (!hasSector && hasGoodsModule) {
            // With goods but no sector, a one-item list is built whose page is goodsExtendType as
            // text; 3, for example, becomes "3" and then page id 3, and a single item hides the
            // strip.
            View sectorView = View.inflate(mContext, R.layout.tgglayout_commodity_main_title, emptyLayout);
            mainTitleImage = sectorView.findViewById(R.id.commodity_main_img);
            List<tggRouteInfoBean> list = new ArrayList<>();
            tggRouteInfoBean bean = new tggRouteInfoBean();
            bean.setPage(goodsExtendType + "");
            bean.setName("title");
            bean.setSub_name("subName");
            list.add(bean);
            setupBottomTabs(list, "");
        }
    }

    private void initAllStages() {
        initStage1();
        initStage2();
        initStage3();
        initStage4();
        initStage5();
        initStage6();
        initStage7();
        initStage8();
        initStage9();
        initStage10();
        initStage11();
        initStage12();
        initStage13();
    }

    private void initStage1() {
    }

    private void initStage2() {
    }

    private void initStage3() {
    }

    private void initStage4() {
    }

    private void initStage5() {
    }

    private void initStage6() {
    }
    private void initStage7() {
    }
    private void initStage8() {
    }
    private void initStage9() {
    }
    private void initStage10() {
    }
    private void initStage11() {
    }
    private void initStage12() {
    }
    private void initStage13() {
    }

    @Override
    protected void onPageSelected(int position) {
        // bannerColorList comes from the base class; the gradient follows the selected banner only
        // when there is an entry for position and the app bar is not fully collapsed.
        if (bannerColorList != null && bannerColorList.size() > 0 && bannerColorList.size() > position) {
            if (appBarLayout == null || scrollOffset == appBarLayout.getTotalScrollRange()) {
                return;
            }
            getHomePage().setHeaderGradient(bannerColorList.get(position).getStartColor(), bannerColorList.get(position).getEndColor());
        }
    }

    private void loadFloatAdvert() {
        tggAppConfigEntity.Appcfg appCfg = AppConfigManager.getInstance().getAppcfg();
        // A float_advert_type of 0 skips the request, but a null config still makes it.
        if (appCfg != null && appCfg.getFloat_advert_type() == 0) {
            return;
        }
        RequestManager.getAdvertInfo(new SimpleHttpCallback<tggAdInfoEntity>(mContext) {
            @Override
            public void success(final tggAdInfoEntity entity) {
                super.success(entity);
                // The response can arrive after the view is gone, leaving ivSmallAd null.
                if (ivSmallAd == null) {
                    return;
                }
                ImageLoader.load(mContext, ivSmallAd, entity.getImage());

                // The two animators slide the ad 60dp to the right and back, over 500 ms each;
                // until they exist, hideSmallAd and showSmallAd do nothing.
                adTranslationX = ScreenUtils.dp2px(mContext, 60);
                ivSmallAdHideAnimator = ObjectAnimator
                        .ofFloat(ivSmallAd, "translationX", 0, adTranslationX)
                        .setDuration(500);
                ivSmallAdBackAnimator = ObjectAnimator
                        .ofFloat(ivSmallAd, "translationX", adTranslationX, 0)
                        .setDuration(500);

                ivSmallAd.setVisibility(View.VISIBLE);
                ivSmallAd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap opens the route carried by the ad entity.
                        PageManager.goRoute(mContext, new tggRouteInfoBean(entity.getType(), entity.getPage(), entity.getExt_data(), entity.getTitle(), entity.getExt_array()));
                    }
                });
            }
        });
    }

    private void hideSmallAd() {
        // adAtRest makes hide and show alternate, so a second hide before a show is ignored.
        if (adAtRest && ivSmallAdHideAnimator != null) {
            adAtRest = false;
            ivSmallAdHideAnimator.start();
        }
    }

    private void showSmallAd() {
        if (!adAtRest && ivSmallAdBackAnimator != null) {
            adAtRest = true;
            ivSmallAdBackAnimator.start();
        }
    }
    //region events

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroyView, so each created view registers once.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventChange(Object event) {
        if (event instanceof tggEventBusBean) {
            tggEventBusBean eventBusBean = (tggEventBusBean) event;
            switch (eventBusBean.getType()) {
                case "EVENT_HOME_BOTTOM_SCROLL_STATE":
                    // The bean must be a Boolean; it moves the ad only while the app bar is fully
                    // collapsed.
                    boolean canTopShow = (Boolean) eventBusBean.getBean();
                    if (scrollOffset == totalScrollRange) {
                        if (canTopShow) {
                            showSmallAd();
                        } else {
                            hideSmallAd();
                        }
                    }
                    break;
                case "EVENT_HOME_UI_CONFIG":
                    if (refreshLayout != null) {
                        // Ends the spinner started by pull-to-refresh.
                        refreshLayout.finishRefresh();
                    }
                    break;
            }
        }
    }

    @OnClick({R.id.go_back_top})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.go_back_top) {
            scrollToTop();
        }
    }

    private void scrollToTop() {
        // 底部页面全部满足条件时展开头部
        if (areAllBottomPagesReady() && appBarLayout != null) {
            // The header expands only after every sub-page has accepted scrolling to top.
            appBarLayout.setExpanded(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        tggStatisticsManager.onDestroy(mContext, "HomeNewTypeFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        tggStatisticsManager.onResume(mContext, "HomeNewTypeFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        tggStatisticsManager.onPause(mContext, "HomeNewTypeFragment");
    }
    //endregion
}
