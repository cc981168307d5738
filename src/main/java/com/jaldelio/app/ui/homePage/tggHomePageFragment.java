/*
 * Builds the home screen: a collapsing header with search, a row of category tabs over a pager of
 * child fragments, a login prompt and a scrolling bottom notice. initView wires it up once: it
 * registers for EventBus, inflates one of two header layouts from app config, then builds the tabs
 * from a cached category response or from the network response. The header step must come before
 * the tab step, because building the tabs restyles the title, search box and search text that the
 * header step looks up. The bottom notice and login prompt are filled half a second later, and the
 * base class drives header colors, offsets and side icons through the overridden setters.
 */
package com.jaldelio.app.ui.homePage;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.commonlib.BaseApplication;
import com.commonlib.base.tggBaseFragmentPagerAdapter;
import com.commonlib.entity.common.tggRouteInfoBean;
import com.commonlib.entity.eventbus.tggEventBusBean;
import com.commonlib.image.ImageLoader;
import com.commonlib.live.tggLiveUserUtils;
import com.commonlib.manager.AppConfigManager;
import com.commonlib.manager.UserManager;
import com.commonlib.manager.tggSPManager;
import com.commonlib.manager.tggStatisticsManager;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.util.ColorUtils;
import com.commonlib.util.CommonUtils;
import com.commonlib.util.DataCacheUtils;
import com.commonlib.util.ScreenUtils;
import com.commonlib.util.StringUtils;
import com.commonlib.widget.RoundGradientLinearLayout2;
import com.commonlib.widget.RoundGradientView;
import com.commonlib.widget.ShipViewPager;
import com.commonlib.widget.marqueeview.MarqueeView;
import com.flyco.tablayout.ScaleSlidingTabLayout;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.classify.tggCommodityClassifyEntity;
import com.jaldelio.app.entity.classify.tggHomeThemeClassicEntity;
import com.jaldelio.app.entity.comm.tggBottomNoticeEntity;
import com.jaldelio.app.entity.tggBottomNotifyEntity;
import com.jaldelio.app.manager.PageManager;
import com.jaldelio.app.manager.RequestManager;
import com.jaldelio.app.ui.homePage.fragment.tggHomeType2Fragment;
import com.jaldelio.app.ui.homePage.fragment.tggHomeTypeFragment;
import com.jaldelio.app.ui.newHomePage.tggBaseHomePageFragment;
import com.jaldelio.app.ui.webview.tggApiLinkH5Frgment;
import com.jaldelio.app.util.tggScaleTabHelper;
import com.jaldelio.app.widget.menuGroupView.tggMenuGroupBean;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */
public class tggHomePageFragment extends tggBaseHomePageFragment {

    /**
     * Preference key that holds the joined time string of the bottom notice the user last closed;
     * a notice whose joined string matches it stays hidden.
     */
    public static String BOTTOM_NOTICE_HIDE_TIME_KEY = "bottom_notice_hide_time";

    @BindView(R.id.bbs_home_tab_type)
    ScaleSlidingTabLayout bbsHomeTabType;
    @BindView(R.id.bbs_home_viewPager)
    ShipViewPager bbsHomeViewPager;
    @BindView(R.id.bbs_home_show_all_tab)
    ImageView showAllTab;
    @BindView(R.id.iv_home_bg)
    ImageView iv_home_bg;
    @BindView(R.id.coll_toolbar)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.app_bar)
    AppBarLayout appBarLayout;
    @BindView(R.id.home_header_empty_layout)
    LinearLayout home_header_empty_layout;
    @BindView(R.id.view_to_login)
    View viewToLogin;

    @BindView(R.id.viewHeadPlaceholder)
    View viewHeadPlaceholder;

    @BindView(R.id.home_classfly_empty_layout)
    LinearLayout home_classfly_empty_layout;

    @BindView(R.id.header_view_de)
    View header_view_de;

    @BindView(R.id.view_tab_layout)
    View view_tab_layout;

    /**
     * The search and title views are not bound by annotation; initSearchHeader or
     * initSearchHeaderWithPlaceholder assigns them from whichever header layout was inflated, so
     * they stay null until initHeaderViews has run.
     */
    TextView searchView;
    ImageView searchImage;

    TextView homePageTitle;

    @BindView(R.id.statusbarBg)
    View statusbarBg;

    ImageView searchRightIcon;
    ImageView searchLeftIcon;
    LinearLayout searchLayout;

    /**
     * Its height is reset for each tab mode in setupClassifyTabs, and a null value there is
     * treated as a sign that the views are gone.
     */
    @BindView(R.id.headerChangeBgView)
    RoundGradientView headerChangeBgView;

    @BindView(R.id.bottom_notice_layout)
    RoundGradientLinearLayout2 bottom_notice_layout;

    @BindView(R.id.bottom_notice_view)
    MarqueeView bottom_notice_view;

    @BindView(R.id.bottom_notice_close)
    View bottom_notice_close;

    /**
     * Set once a cached category response has been shown, so the later network response only
     * refreshes the cache and does not rebuild the tabs.
     */
    boolean classifyCached = false;

    /**
     * Last AppBarLayout offset seen by the scroll listener; each small animation starts from it so
     * consecutive offsets join up.
     */
    float lastScrollOffset = 0f;
    /**
     * Pager pages, index-aligned with tabTitles; setupClassifyTabs replaces both together on each
     * call.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    String[] tabTitles;
    /**
     * One entry per category from the classify response, holding its title and image; rebuilt in
     * setupClassifyTabs.
     */
    List<tggMenuGroupBean> menuGroups;
    /**
     * Kept after initOffsetAnimation adds it, so the plain header path in initSearchHeader can
     * remove it.
     */
    AppBarLayout.OnOffsetChangedListener offsetListener;

    @Override
    protected int getLayoutId() {
        return R.layout.tggfragment_home_home_page2;
    }

    @Override
    protected void initView(View view) {
        // Paired with unregister in onDestroyView; posts arrive in onEventChange.
        EventBus.getDefault().register(this);
        // Sizes the status bar backdrop to the real status bar height so header content starts
        // below it.
        statusbarBg.getLayoutParams().height = ScreenUtils.getStatusBarHeight(mContext);
        tggStatisticsManager.onCreate(mContext, "HomePageFragment");

        // Must run before loadCommodityClassify: with a cached response the tabs are built at
        // once, and updateHeaderStyle then dereferences homePageTitle, searchLayout and
        // searchView, which are only assigned here.
        initHeaderViews();
        loadCommodityClassify();

        // Handler() binds to the calling thread's looper, so both calls run on that thread 500 ms
        // later; the view may be gone by then, which is why both methods check their bound views
        // for null first.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadBottomNotice();
                initLoginButton();
            }
        }, 500L);

        initLiveUser();

        // Receives the search views that initHeaderViews just assigned, so it must follow that
        // call.
        initHeadSearchView(searchView, searchImage);

        initAllSections();
    }

    /**
     * 底部消息弹窗
     */
    public void loadBottomNotice() {
        // Returns early when the views are unbound; for logged-out users the notice is hidden and
        // no request is made.
        if (bottom_notice_layout == null) {
            return;
        }
        if (!UserManager.getInstance().isLogin()) {
            bottom_notice_layout.setVisibility(View.GONE);
            return;
        }

        // Requests the notice with the argument "1"; success fills the marquee only if this exact
        // notice was not dismissed before.
        RequestManager.bottomNotice("1", new SimpleHttpCallback<tggBottomNoticeEntity>(mContext) {
            @Override
            public void success(tggBottomNoticeEntity model) {
                super.success(model);

                // The response can arrive after the view is destroyed, so the layout is checked
                // again before anything touches it.
                if (bottom_notice_layout == null) {
                    return;
                }

                // 1, 数据列表填充
                // 消息内容们
                List<tggBottomNotifyEntity> items = new ArrayList<>();

                // The top-level notice is always the first marquee entry, followed by one entry
                // per partner notice, so a marquee position indexes straight into items.
                tggBottomNotifyEntity item0 = new tggBottomNotifyEntity(model.getExtendsX());
                item0.setContent(StringUtils.nullToEmpty(model.getTitle()));
                items.add(item0);

                tggBottomNotifyEntity item;
                // 消息时间拼接字符串
                StringBuilder builder = new StringBuilder(StringUtils.nullToEmpty(model.getUpdatetime()));
                List<tggBottomNoticeEntity.PartnerExtendsBean> list = model.getPartner_extends();
                if (list != null) {
                    for (tggBottomNoticeEntity.PartnerExtendsBean entity : list) {
                        builder.append(StringUtils.nullToEmpty(entity.getEnd_time()));
                        item = new tggBottomNotifyEntity(entity.getExtendsX());
                        item.setContent(StringUtils.nullToEmpty(entity.getContent()));
                        items.add(item);
                    }
                }

                // 判断是否阅读过
                String result = tggSPManager.getInstance().getString(BOTTOM_NOTICE_HIDE_TIME_KEY, "");
                // A key equal to the stored one means this notice was closed before, so the method
                // returns and the layout keeps its current visibility.
                if (TextUtils.equals(builder.toString(), result)) {
                    // 已经阅读过
                    return;
                }

                // 2, 设置背景颜色
                bottom_notice_layout.setVisibility(View.VISIBLE);
                // The server's background and text colors are parsed by ColorUtils, with a
                // half-transparent black background and white text passed as the defaults.
                int bgColor = ColorUtils.parseColor(model.getBgcolor(), Color.parseColor("#80000000"));
                bottom_notice_layout.setGradientColor(bgColor);

                // 3, 设置字体颜色
                int textColor = ColorUtils.parseColor(model.getColor(), Color.parseColor("#FFFFFF"));
                bottom_notice_view.setmTextColor(textColor);

                bottom_notice_view.setContent(items);
                bottom_notice_view.setOnClickMarqueeItemListener(new MarqueeView.OnClickMarqueeItemListener() {
                    @Override
                    public void onItemClick(int position) {
                        // The position reported by the marquee indexes the items list built above;
                        // each entry carries the route built from its own extends data.
                        PageManager.goRoute(tggHomePageFragment.this.mContext, items.get(position).getRouteInfoBean());
                    }
                });

                bottom_notice_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        bottom_notice_layout.setVisibility(View.GONE);
                        // Storing the joined key makes later loads skip this notice until one of
                        // its times changes.
                        tggSPManager.getInstance().putString(BOTTOM_NOTICE_HIDE_TIME_KEY, builder.toString());
                    }
                });

            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                // Only error code 0 hides the layout; any other code leaves its visibility as it
                // was.
                if (code == 0 && bottom_notice_layout != null) {
                    bottom_notice_layout.setVisibility(View.GONE);
                }
            }
        });
    }

    private void updateHeaderStyle() {
        // Simple mode gives a gray-on-white header with the gradient, the default header view and
        // the background image hidden, and the theme color on the selected tab. Otherwise the text
        // is white over the gradient, or over the background image when both header_bg_color and
        // tmp_bg_img are set; header_bg_color is only tested for emptiness here and is not
        // applied.
        if (AppConfigManager.getInstance().isSimpleMode()) {
            // 纯白色样式
            header_view_de.setVisibility(View.GONE);
            headerChangeBgView.setVisibility(View.GONE);
            homePageTitle.setTextColor(ColorUtils.parseColor("#000000"));
            showAllTab.setImageResource(R.drawable.tggic_sort_classic_grey);
            // Simple mode pads the sort icon 16 dp on each side; the other mode uses 15 dp.
            showAllTab.setPadding(CommonUtils.dip2px(mContext, 16), 0, CommonUtils.dip2px(mContext, 16), 0);
            searchLayout.setBackground(getResources().getDrawable(R.drawable.round_shape_search_et_bg_gray));
            bbsHomeTabType.setTextSelectColor(AppConfigManager.getInstance().getThemeColor());
            bbsHomeTabType.setTextUnselectColor(ColorUtils.parseColor("#999999"));

            searchView.setTextColor(ColorUtils.parseColor("#565656"));
            iv_home_bg.setVisibility(View.GONE);
        } else {
            final String bg_color = AppConfigManager.getInstance().getAppcfg().getHeader_bg_color();
            final String bg_img = AppConfigManager.getInstance().getAppcfg().getTmp_bg_img();
            // If either value is missing, the gradient views are shown instead; the image appears
            // only when both are present.
            if (TextUtils.isEmpty(bg_color) || TextUtils.isEmpty(bg_img)) {
                iv_home_bg.setVisibility(View.GONE);
                header_view_de.setVisibility(View.VISIBLE);
                headerChangeBgView.setVisibility(View.VISIBLE);
            } else {
                iv_home_bg.setVisibility(View.VISIBLE);
                ImageLoader.load(mContext, iv_home_bg, bg_img);
                header_view_de.setVisibility(View.GONE);
                headerChangeBgView.setVisibility(View.GONE);
            }

            homePageTitle.setTextColor(getResources().getColor(R.color.white));
            showAllTab.setImageResource(R.drawable.tggic_sort_classic);
            showAllTab.setPadding(CommonUtils.dip2px(mContext, 15), 0, CommonUtils.dip2px(mContext, 15), 0);
            searchLayout.setBackground(getResources().getDrawable(R.drawable.round_shape_search_et_bg_white));
            bbsHomeTabType.setTextSelectColor(getResources().getColor(R.color.white));
            bbsHomeTabType.setTextUnselectColor(getResources().getColor(R.color.white2));
            searchView.setTextColor(getResources().getColor(R.color.text_gray));
        }
    }

    /**
     * 加载分类选项框信息
     */
    private void loadCommodityClassify() {
        // Only the first cached element is used, which matches the one-element list written on
        // success below.
        List<tggCommodityClassifyEntity> beans = DataCacheUtils.getData(BaseApplication.getInstance(), tggCommodityClassifyEntity.class);

        if (beans != null && !beans.isEmpty()) {
            setupClassifyTabs(beans.get(0));
            classifyCached = true;
        }

        // The network request is sent whether or not the cache was used, so the cache is refreshed
        // on every call.
        RequestManager.commodityClassify("", new SimpleHttpCallback<tggCommodityClassifyEntity>(mContext) {
            @Override
            public void success(tggCommodityClassifyEntity baseEntity) {
                super.success(baseEntity);
                // With a cached response already on screen, the fresh one is not applied now; it
                // is saved and is shown the next time this method runs.
                if (!classifyCached) {
                    setupClassifyTabs(baseEntity);
                }
                // The single response is wrapped in a list because DataCacheUtils stores lists;
                // this replaces the earlier cached copy.
                List<tggCommodityClassifyEntity> cacheList = new ArrayList<>();
                cacheList.add(baseEntity);
                DataCacheUtils.saveData(BaseApplication.getInstance(), cacheList);
            }

        });
    }

    /**
     * 设置 top 导航 tabs
     */
    private void setupClassifyTabs(tggCommodityClassifyEntity baseEntity) {
        // Also acts as a check that the views still exist, since this can run from the network
        // callback after the view is destroyed.
        if (headerChangeBgView == null) {
            return;
        }

        // Rebuilt from scratch on every call, so a second call replaces the pages instead of
        // appending to them.
        fragments = new ArrayList<>();

        // classifyShow is 1 when the config's is_category is 0 and 0 otherwise; moduleShow is true
        // when ios_audit_content is empty. The four branches set header heights of 176, 206, 220
        // and 250 dp; when classifyShow is 1 there is a single page and the tab strip is hidden,
        // otherwise the full tab set is built.
        int classifyShow = AppConfigManager.getInstance().getAppcfg().getIs_category() == 0 ? 1 : 0;
        boolean moduleShow = TextUtils.isEmpty(AppConfigManager.getInstance().getAppcfg().getIos_audit_content());
        if (classifyShow != 0 && moduleShow) {
            //改变头部的高度
            headerChangeBgView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(mContext, 176)));

            // One empty title with one page keeps the adapter and the tab layout the same length
            // while the strip is hidden.
            tabTitles = new String[]{""};
            fragments.add(tggHomeTypeFragment.newInstance(0));
            bbsHomeTabType.setVisibility(View.GONE);
        } else if (classifyShow != 0 && !moduleShow) {
            //改变头部的高度
            headerChangeBgView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(mContext, 206)));

            tabTitles = new String[]{""};
            fragments.add(tggHomeTypeFragment.newInstance(0));
            bbsHomeTabType.setVisibility(View.GONE);
        } else if (classifyShow == 0 && moduleShow) {
            //改变头部的高度
            headerChangeBgView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(mContext, 220)));

            List<tggCommodityClassifyEntity.BigCommodityInfo> beans = baseEntity.getList();
            List<tggHomeThemeClassicEntity> theme_list = baseEntity.getTheme_list();
            // A null category list is treated as empty so the loops below can run unchanged.
            if (beans == null) {
                beans = new ArrayList<>();
            }
            menuGroups = new ArrayList<>();

            List<String> mTitles = new ArrayList<>();
            // The fixed first tab pairs with the tggHomeTypeFragment page added below; theme
            // titles and then category titles follow in the same order as their pages.
            mTitles.add("精选");
            if (theme_list != null) {
                for (tggHomeThemeClassicEntity item : theme_list) {
                    if (item != null) {
                        mTitles.add(getThemeTitle(item));
                    }
                }
            }

            for (int i = 0, len = beans.size(); i < len; i++) {
                mTitles.add(StringUtils.nullToEmpty(beans.get(i).getTitle()));
                menuGroups.add(new tggMenuGroupBean(beans.get(i).getTitle(), beans.get(i).getImage()));
            }
            tabTitles = mTitles.toArray(new String[mTitles.size()]);
            // Example: 2 non-null themes and 5 categories give 1 + 2 + 5 = 8 titles, more than 6,
            // so the show-all button appears; with 3 categories the total is 6 and the button
            // stays hidden.
            if (tabTitles.length > 6) {
                showAllTab.setVisibility(View.VISIBLE);
            } else {
                showAllTab.setVisibility(View.GONE);
            }

            fragments.add(tggHomeTypeFragment.newInstance(0));

            // Null theme items are skipped here exactly as in the title loop, which keeps the page
            // count equal to the title count.
            if (theme_list != null) {
                for (tggHomeThemeClassicEntity item : theme_list) {
                    if (item != null) {
                        // This branch passes true as a third argument to each H5 page; the other
                        // full-tab branch uses the two-argument constructor.
                        fragments.add(new tggApiLinkH5Frgment(item.getUrl(), "{\"native_headershow\":0,\"statusBarAppearance\":1}", true));
                    }
                }
            }

            for (int i = 0, len = beans.size(); i < len; i++) {
                // One category page per category, passing its id and the category entry, in the
                // same order as the category titles.
                fragments.add(new tggHomeType2Fragment(beans.get(i).getId(), beans.get(i), false));
            }

        } else {
            //改变头部的高度
            headerChangeBgView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(mContext, 250)));

            List<tggHomeThemeClassicEntity> theme_list = baseEntity.getTheme_list();

            List<tggCommodityClassifyEntity.BigCommodityInfo> beans = baseEntity.getList();
            if (beans == null) {
                beans = new ArrayList<>();
            }
            menuGroups = new ArrayList<>();

            List<String> mTitles = new ArrayList<>();
            mTitles.add("精选");
            if (theme_list != null) {
                for (tggHomeThemeClassicEntity item : theme_list) {
                    if (item != null) {
                        mTitles.add(getThemeTitle(item));
                    }
                }
            }

            for (int i = 0, len = beans.size(); i < len; i++) {
                mTitles.add(StringUtils.nullToEmpty(beans.get(i).getTitle()));
                menuGroups.add(new tggMenuGroupBean(beans.get(i).getTitle(), beans.get(i).getImage()));
            }
            tabTitles = mTitles.toArray(new String[mTitles.size()]);
            if (tabTitles.length > 6) {
                showAllTab.setVisibility(View.VISIBLE);
            } else {
                showAllTab.setVisibility(View.GONE);
            }

            fragments.add(tggHomeTypeFragment.newInstance(0));

            if (theme_list != null) {
                for (tggHomeThemeClassicEntity item : theme_list) {
                    if (item != null) {
                        fragments.add(new tggApiLinkH5Frgment(item.getUrl(), "{\"native_headershow\":0,\"statusBarAppearance\":1}"));
                    }
                }
            }

            for (int i = 0, len = beans.size(); i < len; i++) {
                fragments.add(new tggHomeType2Fragment(beans.get(i).getId(), beans.get(i), false));
            }
        }

        // Styling runs after the header height is set and before the adapter is swapped.
        updateHeaderStyle();
        // Clears the pager's current child views before the new adapter is attached.
        bbsHomeViewPager.removeAllViewsInLayout();
        bbsHomeViewPager.setAdapter(new tggBaseFragmentPagerAdapter(getChildFragmentManager(), fragments, tabTitles));
        bbsHomeTabType.setViewPager(bbsHomeViewPager, tabTitles);
        // The helper takes both the tab strip and the pager, so it is created only after
        // setViewPager has linked them.
        bindScaleTabHelper();
        // Keeps one page on each side of the current one alive.
        bbsHomeViewPager.setOffscreenPageLimit(1);
    }

    private String getThemeTitle(tggHomeThemeClassicEntity entity) {
        // icon_img 为空，显示name。否则显示icon_img
        String iconImg = entity.getIcon_img();
        String name = entity.getName();
        if (TextUtils.isEmpty(iconImg)) {
            return StringUtils.nullToEmpty(name);
        } else {
            return iconImg;
        }
    }

    /**
     * 将 bbsHomeTabType 和 bbsHomeViewPager 绑定缩放，渐变的工具
     */
    private void bindScaleTabHelper() {
        tggScaleTabHelper tabHelper = new tggScaleTabHelper(bbsHomeTabType, bbsHomeViewPager);
        tabHelper.init();
    }

    public void expandAppBar() {
        appBarLayout.setExpanded(true);
    }

    /**
     * Opens the classify page when the wrapper around the show-all button is tapped.
     */
    @OnClick({R.id.bbs_home_show_all_tab_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bbs_home_show_all_tab_ll:
                PageManager.openClassifyPage(mContext);
                break;
            default:
                break;
        }
    }


    /**
     * 设置 header 样式
     */
    private void initHeaderViews() {
        // Doubles as a check that the views are bound before any header is built.
        if (home_classfly_empty_layout == null) {
            return;
        }
        home_classfly_empty_layout.setVisibility(View.GONE);
        // An empty ios_audit_content puts the search bar inside the plain header. Otherwise
        // header2 is used and the search bar is inflated on its own into
        // home_classfly_empty_layout, where the scroll animation moves and resizes it; the title
        // then shows ios_audit_content.
        String ios_audit_content = AppConfigManager.getInstance().getAppcfg().getIos_audit_content();
        boolean moduleShow = TextUtils.isEmpty(ios_audit_content);
        // Clearing both containers first keeps repeated calls from stacking headers.
        home_header_empty_layout.removeAllViews();
        home_classfly_empty_layout.removeAllViews();

        if (moduleShow) {
            // header样式
            View mHeaderView = View.inflate(mContext, R.layout.tggpart_home_page_header, null);
            home_header_empty_layout.addView(mHeaderView);
            viewHeadPlaceholder.setVisibility(View.GONE);
            initSearchHeader(mHeaderView);
        } else {
            View mHeaderView = View.inflate(mContext, R.layout.tggpart_home_page_header2, null);
            home_header_empty_layout.addView(mHeaderView);
            View etView = View.inflate(mContext, R.layout.tggpart_home_page_header2_et, null);
            viewHeadPlaceholder.setVisibility(View.VISIBLE);

            RelativeLayout.LayoutParams paramEt = (RelativeLayout.LayoutParams) home_classfly_empty_layout.getLayoutParams();
            // Places the separate search bar 45 dp below the bottom of the status bar.
            paramEt.topMargin = ScreenUtils.getStatusBarHeight(mContext) + ScreenUtils.dp2px(mContext, 45);
            home_classfly_empty_layout.setLayoutParams(paramEt);
            home_classfly_empty_layout.setVisibility(View.VISIBLE);
            home_classfly_empty_layout.addView(etView);
            initSearchHeaderWithPlaceholder(mHeaderView, etView);
            // homePageTitle was assigned by initSearchHeaderWithPlaceholder just before.
            homePageTitle.setText(ios_audit_content); //头部标题
        }
        if (searchView != null) {
            String searchWords = AppConfigManager.getInstance().getAppcfg().getSearch_box_words();
            if (TextUtils.isEmpty(searchWords)) {
                // Fallback text when the config has no search words.
                searchWords = "粘贴宝贝标题/输入关键字搜索";
            }
            searchView.setText(searchWords);
        }
    }

    /**
     * 搜索 header view
     */
    private void initSearchHeader(View mHeaderView) {
        // Every view here is looked up inside the plain header, so all the search fields point
        // into it.
        searchImage = mHeaderView.findViewById(R.id.iv_tb_img_search);
        homePageTitle = (TextView) mHeaderView.findViewById(R.id.home_home_page_tittle);
        searchRightIcon = mHeaderView.findViewById(R.id.home_search_right);
        searchLeftIcon = mHeaderView.findViewById(R.id.home_search_left);
        searchLayout = (LinearLayout) mHeaderView.findViewById(R.id.ll_goto_search);
        searchView = (TextView) mHeaderView.findViewById(R.id.tv_search_view);
        searchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PageManager.openSearchPage(mContext);
            }
        });

        searchImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PageManager.goImageSearchPage(mContext);
            }
        });
        // This layout has no animated search bar, so a scroll listener left by an earlier header2
        // setup is removed.
        if (offsetListener != null) {
            appBarLayout.removeOnOffsetChangedListener(offsetListener);
        }
    }

    /**
     * 搜索 header view
     */
    private void initSearchHeaderWithPlaceholder(View mHeaderView, View etView) {
        // The search views come from the separate etView, while the title and side icons come from
        // the header itself.
        searchImage = etView.findViewById(R.id.iv_tb_img_search);
        homePageTitle = (TextView) mHeaderView.findViewById(R.id.home_home_page_tittle);
        searchRightIcon = mHeaderView.findViewById(R.id.home_search_right);
        searchLeftIcon = mHeaderView.findViewById(R.id.home_search_left);
        searchLayout = (LinearLayout) etView.findViewById(R.id.ll_goto_search);
        searchView = (TextView) etView.findViewById(R.id.tv_search_view);
        searchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PageManager.openSearchPage(mContext);
            }
        });

        searchImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PageManager.goImageSearchPage(mContext);
            }
        });
        // Only this header path animates on scroll, because only here does the search bar live in
        // its own container.
        initOffsetAnimation();
    }

    /**
     * 搜索栏随 AppBar 滚动的动画
     */
    private void initOffsetAnimation() {
        // The 30 dp shrink distance maps the offset to all three effects. The offset is 0 when
        // fully expanded and grows negative while collapsing. Alpha is offset / shrink + 1: 1 at
        // 0, 0.5 at -15 dp, 0 at -30 dp. The vertical shift is 1.25 × offset (37.5 / 30) and the
        // width change is about 2.07 × offset (62 / 30), so at -30 dp the bar moves up 37.5 dp and
        // is 62 dp narrower than the screen.
        float shrink = CommonUtils.dip2px(mContext, 30);
        float header2Shrink = CommonUtils.dip2px(mContext, 37.5f);
        float header2Expand = CommonUtils.dip2px(mContext, 62);
        float rate = (header2Shrink / shrink);
        float rate2 = (header2Expand / shrink);
        float rate3 = 1f / shrink;
        // Each offset change starts 10 ms animations from the previous offset's values to the new
        // ones and then records the offset; the listener is stored in offsetListener as it is
        // added.
        appBarLayout.addOnOffsetChangedListener(offsetListener = new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // 标题栏淡入淡出
                ObjectAnimator animator1 = ObjectAnimator.ofFloat(homePageTitle, "alpha",
                        lastScrollOffset * rate3 + 1, rate3 * i + 1);
                animator1.setDuration(10);
                animator1.start();
                // 搜索栏上下位移
                ObjectAnimator animator2 = ObjectAnimator.ofFloat(home_classfly_empty_layout, "translationY",
                        lastScrollOffset * rate, rate * i);
                animator2.setDuration(10);
                animator2.start();

                // 搜索栏宽度
                ValueAnimator animator3 = ValueAnimator.ofFloat(lastScrollOffset * rate2, rate2 * i);
                animator3.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                        // An update can arrive after the view is gone, so the container is checked
                        // first.
                        if (home_classfly_empty_layout != null) {
                            float val = (float) valueAnimator.getAnimatedValue();
                            RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) home_classfly_empty_layout.getLayoutParams();
                            ScreenUtils.getScreenWidth(mContext);
                            param.width = (int) (ScreenUtils.getScreenWidth(mContext) + val);
                            home_classfly_empty_layout.setLayoutParams(param);
                        }
                    }
                });
                animator3.setDuration(10);
                animator3.start();

                // Saved last so the next call's animations start where these ones end.
                lastScrollOffset = i;
            }
        });
    }

    @Override
    public void setHeaderGradient(int startColor, int endColor) {
        // The null check skips the call before views bind or after they are gone.
        if (headerChangeBgView != null) {
            headerChangeBgView.setGradientColor(startColor, endColor);
        }

    }

    @Override
    public void switchTab(int currentTab) {
    }

    @Override
    public void onHeaderScroll(float collapsOffset, float titleCollapsOffset, float tabCollapsOffset) {
    }

    @Override
    public void setHeaderBgY(float height) {
        // Moves the header background image to the given y position.
        iv_home_bg.setY(height);
    }

    @Override
    public void setHeadTopBgColor(String tabBackgroundColor) {
        // An empty color leaves all three backgrounds untouched; otherwise the same color fills
        // the app bar, the tab row and the status bar backdrop.
        if (TextUtils.isEmpty(tabBackgroundColor)) {
            return;
        }

        appBarLayout.setBackgroundColor(ColorUtils.parseColor(tabBackgroundColor));
        view_tab_layout.setBackgroundColor(ColorUtils.parseColor(tabBackgroundColor));

        statusbarBg.setBackgroundColor(ColorUtils.parseColor(tabBackgroundColor));
    }

    public void selectTab(int index) {
        // Guards calls that arrive, such as through the event bus, while the views are unbound.
        if (bbsHomeTabType != null) {
            bbsHomeTabType.setCurrentTab(index);
        }
    }

    @Override
    public void setHeaderGradientStr(String startGradientColor, String endGradientColor) {
        if (headerChangeBgView != null) {
            headerChangeBgView.setGradientColor(startGradientColor, endGradientColor);
        }
    }

    @Override
    public void showHeadLeftIcon(String title, String imgUrl, tggRouteInfoBean routeInfoBean) {
        // searchLeftIcon is assigned in initHeaderViews, so this needs initView to have run; a tap
        // opens the given route.
        searchLeftIcon.setVisibility(View.VISIBLE);
        ImageLoader.load(mContext, searchLeftIcon, imgUrl);
        searchLeftIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PageManager.goRoute(mContext, routeInfoBean);
            }
        });

    }

    @Override
    public void showHeadRightIcon(String title, String imgUrl, tggRouteInfoBean routeInfoBean) {
        // Same as the left icon: needs initHeaderViews to have run, loads the image and opens the
        // route on tap.
        searchRightIcon.setVisibility(View.VISIBLE);
        ImageLoader.load(mContext, searchRightIcon, imgUrl);
        searchRightIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PageManager.goRoute(mContext, routeInfoBean);
            }
        });
    }

    /**
     * Delivered on the main thread; only a tggEventBusBean of type EVENT_HOME_GO_TO_FIRST_PAGE has
     * an effect, selecting the first tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventChange(Object o) {
        if (o instanceof tggEventBusBean) {
            tggEventBusBean event = (tggEventBusBean) o;
            String type = event.getType();
            switch (type) {
                case "EVENT_HOME_GO_TO_FIRST_PAGE":
                    selectTab(0);
                    break;
            }
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void lazyInitData() {

    }

    private void initLiveUser() {
        tggLiveUserUtils.checkLiveUser(mContext, false, null);
    }

    private void initLoginButton() {
        // This runs 500 ms after initView, so the view may already be unbound.
        if (viewToLogin == null) {
            return;
        }
        // The prompt is shown only to logged-out users, and a tap opens the login page.
        if (UserManager.getInstance().isLogin()) {
            viewToLogin.setVisibility(View.GONE);

        } else {
            viewToLogin.setVisibility(View.VISIBLE);

        }

        viewToLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PageManager.goLoginPage(mContext);
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        tggStatisticsManager.onDestroy(mContext, "HomePageFragment");

        // Pairs with register in initView, so a destroyed view no longer gets event posts.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Statistics calls use the same page name in create, resume, pause and destroy.
        tggStatisticsManager.onResume(mContext, "HomePageFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        tggStatisticsManager.onPause(mContext, "HomePageFragment");
    }

    /**
     * Runs the prepare steps Q to Z and then the finish steps A to T, in that fixed order, as the
     * last step of initView.
     */
    private void initAllSections() {
        prepareSectionQ();
        prepareSectionR();
        prepareSectionS();
        prepareSectionT();
        prepareSectionU();
        prepareSectionV();
        prepareSectionW();
        prepareSectionX();
        prepareSectionY();
        prepareSectionZ();

        finishSectionA();
        finishSectionB();
        finishSectionC();
        finishSectionD();
        finishSectionE();
        finishSectionF();
        finishSectionG();
        finishSectionH();
        finishSectionI();
        finishSectionJ();
        finishSectionK();
        finishSectionL();
        finishSectionM();
        finishSectionN();
        finishSectionO();
        finishSectionP();
        finishSectionQ();
        finishSectionR();
        finishSectionS();
        finishSectionT();
    }

    private void prepareSectionQ() {
    }

    private void prepareSectionR() {
    }

    private void prepareSectionS() {
    }

    private void prepareSectionT() {
    }

    private void prepareSectionU() {
    }

    private void prepareSectionV() {
    }

    private void prepareSectionW() {
    }

    private void prepareSectionX() {
    }

    private void prepareSectionY() {
    }

    private void prepareSectionZ() {
    }

    private void finishSectionA() {
    }

    private void finishSectionB() {
    }

    private void finishSectionC() {
    }

    private void finishSectionD() {
    }

    private void finishSectionE() {
    }

    private void finishSectionF() {
    }

    private void finishSectionG() {
    }

    private void finishSectionH() {
    }

    private void finishSectionI() {
    }

    private void finishSectionJ() {
    }

    private void finishSectionK() {
    }

    private void finishSectionL() {
    }

    private void finishSectionM() {
    }

    private void finishSectionN() {
    }

    private void finishSectionO() {
    }

    private void finishSectionP() {
    }

    private void finishSectionQ() {
    }

    private void finishSectionR() {
    }

    private void finishSectionS() {
    }

    private void finishSectionT() {
    }
}
