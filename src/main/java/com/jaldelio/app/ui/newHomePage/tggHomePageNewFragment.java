/*
 * Builds the home screen's header, bottom notice and tab pager from app configuration and from
 * commodity classification data, which comes from the disk cache or the network. initView computes
 * pixel sizes first, then lays out and styles the header, binds tabs from the cache and then from
 * a request, and after a 500 ms delay loads the bottom notice and the login prompt.
 * bindClassifyTabs fills tabFragments and tabTitles in the same order and gives both to one pager
 * adapter. switchTab, initTabLayout and the first page's fragment all read those arrays later.
 * EventBus registration in initView is paired with unregistration in onDestroyView.
 */
package com.jaldelio.app.ui.newHomePage;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.commonlib.BaseApplication;
import com.commonlib.base.tggBaseFragmentPagerAdapter;
import com.commonlib.entity.common.tggRouteInfoBean;
import com.commonlib.entity.eventbus.tggEventBusBean;
import com.commonlib.entity.tggAppConfigEntity;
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
import com.commonlib.util.statusBar.StatusBarUtil;
import com.commonlib.widget.RoundGradientLinearLayout2;
import com.commonlib.widget.RoundGradientView;
import com.commonlib.widget.ShipViewPager;
import com.commonlib.widget.marqueeview.MarqueeView;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.classify.tggCommodityClassifyEntity;
import com.jaldelio.app.entity.classify.tggHomeThemeClassicEntity;
import com.jaldelio.app.entity.comm.tggBottomNoticeEntity;
import com.jaldelio.app.entity.tggBottomNotifyEntity;
import com.jaldelio.app.manager.PageManager;
import com.jaldelio.app.manager.RequestManager;
import com.jaldelio.app.ui.homePage.fragment.tggHomeType2Fragment;
import com.jaldelio.app.widget.menuGroupView.tggMenuGroupBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页 - 主页
 */
public class tggHomePageNewFragment extends tggBaseHomePageFragment {

    /**
     * Container for the scrolling bottom notice. It is shown only to logged-in users, and only
     * when the current notice set differs from the one they last closed.
     */
    @BindView(R.id.bottom_notice_layout)
    RoundGradientLinearLayout2 bottom_notice_layout;
    @BindView(R.id.bottom_notice_view)
    MarqueeView bottom_notice_view;
    @BindView(R.id.bottom_notice_close)
    View bottom_notice_close;

    /**
     * Preference key that holds the concatenated update and end times of the notice set the user
     * last closed. loadBottomNotice compares the key built from a fresh response against this
     * value.
     */
    public static String BOTTOM_NOTICE_HIDE_TIME_KEY = "bottom_notice_hide_time";
    @BindView(R.id.view_head_top)
    LinearLayout viewHeadTop;
    @BindView(R.id.view_head_tab)
    View viewHeadTab;
    @BindView(R.id.tv_home_title)
    TextView tvHomeTitle;
    @BindView(R.id.header_view_de)
    ImageView headerViewDe;
    @BindView(R.id.home_search_left)
    ImageView homeSearchLeft;
    @BindView(R.id.home_search_right)
    ImageView homeSearchRight;
    @BindView(R.id.view_head_search_et)
    View viewHeadSearchEt;
    @BindView(R.id.tv_head_search)
    TextView tvHeadSearch;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.iv_classic)
    ImageView ivClassic;
    @BindView(R.id.iv_tb_img_search)
    View iv_tb_img_search;
    @BindView(R.id.view_pager)
    ShipViewPager viewPager;
    @BindView(R.id.header_change_bg_view)
    RoundGradientView headerChangeBgView;
    @BindView(R.id.iv_home_bg)
    ImageView iv_home_bg;
    @BindView(R.id.view_head_search)
    FrameLayout viewHeadSearch;
    @BindView(R.id.view_to_login)
    View viewToLogin;

    /**
     * First page of the pager, recreated on every bindClassifyTabs call. switchTab(0) calls
     * resetTabs on it, so tabs must be bound before position 0 is selected.
     */
    private tggBaseHomeTypeFragment homeTypeFragment;
    /**
     * Filled only in the two non-classic branches of bindClassifyTabs, with one entry per
     * classification item carrying its raw title and image.
     */
    private List<tggMenuGroupBean> menuGroupBeans;
    /**
     * Set once cached data has produced tabs. After that, a later network success only refreshes
     * the cache and does not rebuild the pager, so fresh data appears on the next load.
     */
    private boolean hasCachedClassify = false;
    /**
     * Pixel sizes computed once in initView. They stay 0 until then, so header layout and scroll
     * animation depend on initView having run.
     */
    private int statusBarHeight, searchHeightSmall, searchHeightLarge, searchWidth;
    private int searchIconSize;
    /**
     * Pages in pager order. The list is cleared and refilled by bindClassifyTabs, and the same
     * list object is passed to the adapter.
     */
    private ArrayList<Fragment> tabFragments = new ArrayList<>();
    /**
     * Tab titles in the same order as tabFragments. The field stays null until the first bind.
     */
    private String[] tabTitles;

    @Override
    protected int getLayoutId() {
        return R.layout.tggfragment_home_page_new;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void lazyInitData() {

    }

    @Override
    protected void initView(View view) {
        // Must be balanced by the unregister call in onDestroyView, because each new view
        // registers again.
        EventBus.getDefault().register(this);
        // These sizes are computed before updateHeaderLayout, which reads statusBarHeight to size
        // the header. For example, on a 3x screen, searchWidth is the screen width minus about 72
        // px, leaving 12 dp on each side.
        statusBarHeight = StatusBarUtil.getStatusBarHeight(this.context);
        searchHeightSmall = CommonUtils.dip2px(context, 30);
        searchHeightLarge = CommonUtils.dip2px(context, 44);
        searchWidth = ScreenUtils.getScreenWidth(context) - CommonUtils.dip2px(context, 24);
        searchIconSize = CommonUtils.dip2px(context, 34);

        updateHeaderLayout();

        // Passing true shows cached tabs at once if any exist, then also requests fresh data.
        loadClassifyData(true);
        // The Handler is bound to the calling thread's looper, so both calls run on the UI thread
        // half a second later, after the first layout work.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadBottomNotice();
                updateLoginView();
            }
        }, 500);

        initLiveUser();

        iv_tb_img_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PageManager.goImageSearchPage(context);
            }
        });

        initHeadSearchView(tvHeadSearch, iv_tb_img_search);

        initModules();
    }

    /**
     * Chooses between two header layouts based on whether ios_audit_content is empty. If it is
     * empty, the search box sits between the left and right icons, 44 dp high, and the header is
     * 44 dp plus the status bar. If it is not empty, the text becomes the title, and the search
     * box drops below it at 30 dp and full width, with a 74 dp header. On a 3x screen with a 72 px
     * status bar, the header is about 204 px or about 294 px tall.
     */
    public void updateHeaderLayout() {
        // Returns when the views are not bound, because every step below touches bound views.
        if (tvHomeTitle == null) {
            return;
        }
        // Shows the left and right header icons from the "header" module before the search box is
        // positioned relative to them.
        applyHeaderConfig();
        String ios_audit_content = AppConfigManager.getInstance().getAppcfg().getIos_audit_content();
        boolean isHpuleLogo = TextUtils.isEmpty(ios_audit_content);
        tvHomeTitle.setText(StringUtils.nullToEmpty(ios_audit_content));
        viewHeadTop.setPadding(0, statusBarHeight, 0, 0);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewHeadSearch.getLayoutParams();
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        if (isHpuleLogo) {
            params.addRule(RelativeLayout.LEFT_OF, homeSearchRight.getId());
            params.addRule(RelativeLayout.RIGHT_OF, homeSearchLeft.getId());
            params.height = CommonUtils.dip2px(context, 44);
            viewHeadSearch.setPadding(CommonUtils.dip2px(context, 12), 0, CommonUtils.dip2px(context, 12), 0);
            RelativeLayout.LayoutParams headViewParams = (RelativeLayout.LayoutParams) viewHeadTop.getLayoutParams();
            headViewParams.height = CommonUtils.dip2px(context, 44) + statusBarHeight;
        } else {
            // The layout params persist between calls, so rules added by an earlier pass in the
            // other mode have to be removed here.
            params.removeRule(RelativeLayout.LEFT_OF);
            params.removeRule(RelativeLayout.RIGHT_OF);
            params.height = CommonUtils.dip2px(context, 30);
            viewHeadSearch.setPadding(0, 0, 0, 0);
            RelativeLayout.LayoutParams headViewParams = (RelativeLayout.LayoutParams) viewHeadTop.getLayoutParams();
            headViewParams.height = CommonUtils.dip2px(context, 74) + statusBarHeight;
        }
        applyHeaderStyle();

        viewHeadSearchEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PageManager.openSearchPage(context);
            }
        });
    }

    /**
     * Reads the cached classification first and binds its first element. When request is false,
     * the method stops after the cache step. On network success, the response is bound only if the
     * cache produced nothing, and it is then saved as a one-element list that replaces the cached
     * data.
     */
    private void loadClassifyData(boolean request) {
        ArrayList<tggCommodityClassifyEntity> classify = DataCacheUtils.getData(BaseApplication.getInstance(), tggCommodityClassifyEntity.class);
        if (classify != null && !classify.isEmpty()) {
            tggCommodityClassifyEntity oldData = classify.get(0);
            bindClassifyTabs(oldData);
            hasCachedClassify = true;
        }

        if (!request) {
            return;
        }
        RequestManager.commodityClassify("", new SimpleHttpCallback<tggCommodityClassifyEntity>(context) {
            @Override
            public void success(tggCommodityClassifyEntity entity) {
                super.success(entity);
                if (!hasCachedClassify) {
                    bindClassifyTabs(entity);
                }
                ArrayList<tggCommodityClassifyEntity> arrayList = new ArrayList<>();
                arrayList.add(entity);
                DataCacheUtils.saveData(BaseApplication.getInstance(), arrayList);
            }
        });
    }

    /**
     * Rebuilds the pager in one of four modes, chosen by is_category == 0 (isClassic) and an empty
     * ios_audit_content (isHpuleLogo). The header background height is 176, 206, 220 or 250 dp.
     * Classic modes have one untitled page. Other modes use a fixed first title, then one title
     * per non-null theme, then one per classification item. For example, 2 themes and 3 items give
     * 6 titles and 6 pages.
     */
    private void bindClassifyTabs(tggCommodityClassifyEntity entity) {
        // Skips binding while the views are unbound, so a late network callback does not touch
        // missing views.
        if (headerChangeBgView == null) {
            return;
        }

        // Clears the list first, because this method can run twice (cache, then network) and pages
        // must not pile up.
        tabFragments.clear();
        boolean isHpuleLogo = TextUtils.isEmpty(AppConfigManager.getInstance().getAppcfg().getIos_audit_content());
        int is_category = AppConfigManager.getInstance().getAppcfg().getIs_category();
        boolean isClassic = is_category == 0;
        if (isClassic && isHpuleLogo) {
            headerChangeBgView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(context, 176)));
            // A single empty title keeps tabTitles and tabFragments the same length, both 1.
            tabTitles = new String[]{""};
            homeTypeFragment = createFirstTabFragment(isClassic);
            tabFragments.add(homeTypeFragment);
        } else if (isClassic) {
            headerChangeBgView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(context, 206)));
            tabTitles = new String[]{""};
            homeTypeFragment = createFirstTabFragment(isClassic);
            tabFragments.add(homeTypeFragment);
        } else if (isHpuleLogo) {
            headerChangeBgView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(context, 220)));
            List<tggCommodityClassifyEntity.BigCommodityInfo> temList = entity.getList();
            List<tggHomeThemeClassicEntity> theme_list = entity.getTheme_list();
            if (temList == null) {
                temList = new ArrayList<>();
            }
            menuGroupBeans = new ArrayList<>();
            List<String> tabTitlesList = new ArrayList<>();
            tabTitlesList.add("精选");
            if (theme_list != null) {
                for (tggHomeThemeClassicEntity item : theme_list) {
                    if (item != null) {
                        // Null theme entries are skipped here and again when pages are created,
                        // which keeps the title and page indexes aligned.
                        tabTitlesList.add(themeTabTitle(item));
                    }
                }
            }
            for (int i = 0; i < temList.size(); i++) {
                // A null title becomes an empty tab label, while the menu entry keeps the raw
                // value.
                String title = StringUtils.nullToEmpty(temList.get(i).getTitle());
                tabTitlesList.add(title);
                menuGroupBeans.add(new tggMenuGroupBean(temList.get(i).getTitle(), temList.get(i).getImage()));
            }
            tabTitles = tabTitlesList.toArray(new String[tabTitlesList.size()]);

            // Runs after tabTitles is assigned, because createFirstTabFragment passes the finished
            // title array to the first page.
            homeTypeFragment = createFirstTabFragment(isClassic);
            tabFragments.add(homeTypeFragment);
            if (theme_list != null) {
                for (tggHomeThemeClassicEntity item : theme_list) {
                    if (item != null) {
                        String url = item.getUrl();
                        // This branch passes an extra true flag to each theme page, which the last
                        // branch does not.
                        tggApiLinkH5HomeTabFrgment tabFragment = new tggApiLinkH5HomeTabFrgment(url, "{\"native_headershow\":0,\"statusBarAppearance\":1}",true);
                        tabFragments.add(tabFragment);
                    }
                }
            }
            for (int i = 0; i < temList.size(); i++) {
                tggHomeType2Fragment tabFragment = new tggHomeType2Fragment(temList.get(i).getId(), temList.get(i), true);
                tabFragments.add(tabFragment);
            }
        } else {
            headerChangeBgView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(context, 250)));
            List<tggHomeThemeClassicEntity> theme_list = entity.getTheme_list();
            List<tggCommodityClassifyEntity.BigCommodityInfo> temList = entity.getList();
            if (temList == null) {
                temList = new ArrayList<>();
            }
            menuGroupBeans = new ArrayList<>();
            List<String> tabTitlesList = new ArrayList<>();
            tabTitlesList.add("精选");
            if (theme_list != null) {
                for (tggHomeThemeClassicEntity item : theme_list) {
                    if (item != null) {
                        tabTitlesList.add(themeTabTitle(item));
                    }
                }
            }
            for (int i = 0; i < temList.size(); i++) {
                String title = StringUtils.nullToEmpty(temList.get(i).getTitle());
                tabTitlesList.add(title);
                menuGroupBeans.add(new tggMenuGroupBean(temList.get(i).getTitle(), temList.get(i).getImage()));
            }
            tabTitles = tabTitlesList.toArray(new String[tabTitlesList.size()]);

            homeTypeFragment = createFirstTabFragment(isClassic);
            tabFragments.add(homeTypeFragment);
            if (theme_list != null) {
                for (tggHomeThemeClassicEntity item : theme_list) {
                    if (item != null) {
                        String url = item.getUrl();
                        tggApiLinkH5HomeTabFrgment tabFragment = new tggApiLinkH5HomeTabFrgment(url, "{\"native_headershow\":0,\"statusBarAppearance\":1}");
                        tabFragments.add(tabFragment);
                    }
                }
            }
            for (int i = 0; i < temList.size(); i++) {
                tggHomeType2Fragment tabFragment = new tggHomeType2Fragment(temList.get(i).getId(), temList.get(i), true);
                tabFragments.add(tabFragment);
            }
        }
        // Clears the old page views before the new adapter is attached, so pages from an earlier
        // bind do not stay in the pager's layout.
        viewPager.removeAllViewsInLayout();
        viewPager.setScrollable(false);
        viewPager.setAdapter(new tggBaseFragmentPagerAdapter(getChildFragmentManager(), tabFragments, tabTitles));
        // With the limit equal to the page count, every page stays alive once created. Switching
        // tabs therefore does not rebuild pages.
        viewPager.setOffscreenPageLimit(tabTitles.length);
        tabLayout.setViewPager(viewPager, tabTitles);

        initTabLayout(tabTitles);
    }

    /**
     * Returns the theme's icon image value when it is non-empty. Otherwise it returns the name, or
     * "" when the name is null. The tab label string can therefore be an image address.
     */
    private String themeTabTitle(tggHomeThemeClassicEntity item) {
        String icon = item.getIcon_img();
        String name = item.getName();
        if (TextUtils.isEmpty(icon)) {
            return StringUtils.nullToEmpty(name);
        }
        return icon;
    }

    /**
     * The first page receives the mode flag and the current tabTitles, so it must be created after
     * tabTitles is set.
     */
    private tggBaseHomeTypeFragment createFirstTabFragment(boolean isClassic) {
        return tggHomeNewTypeFragment.newInstance(isClassic, tabTitles);
    }


    /**
     * In simple mode, the header is opaque white with dark text, a gray search box and
     * theme-colored selected tabs, and both background layers are hidden. Otherwise, the header is
     * transparent over either the downloaded background image or the gradient view. The image is
     * used only when both header_bg_color and tmp_bg_img are non-empty. The search hint comes from
     * config and falls back to a fixed text.
     */
    private void applyHeaderStyle() {
        // Returns while the views are unbound, for the same reason as updateHeaderLayout.
        if (tvHeadSearch == null) {
            return;
        }
        ivClassic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PageManager.openClassifyPage(context);
            }
        });
        boolean isBlueSearch = AppConfigManager.getInstance().isSimpleMode();
        if (isBlueSearch) {
            headerViewDe.setVisibility(View.GONE);
            headerChangeBgView.setVisibility(View.GONE);
            viewHeadTop.setBackgroundColor(ColorUtils.parseColor("#ffffff"));
            viewHeadTab.setBackgroundColor(ColorUtils.parseColor("#ffffff"));
            tvHomeTitle.setTextColor(ColorUtils.parseColor("#000000"));
            viewHeadSearchEt.setBackground(getResources().getDrawable(R.drawable.round_shape_search_et_bg_gray));
            tvHeadSearch.setTextColor(ColorUtils.parseColor("#565656"));
            ivClassic.setImageResource(R.drawable.tggic_sort_classic_grey);
            ivClassic.setPadding(CommonUtils.dip2px(context, 16), 0, CommonUtils.dip2px(context, 16), 0);
            tabLayout.setTextSelectColor(AppConfigManager.getInstance().getThemeColor());
            tabLayout.setTextUnselectColor(ColorUtils.parseColor("#999999"));
            iv_home_bg.setVisibility(View.GONE);
        } else {
            String bgColor = AppConfigManager.getInstance().getAppcfg().getHeader_bg_color();
            String bgImg = AppConfigManager.getInstance().getAppcfg().getTmp_bg_img();
            // bgColor serves only this emptiness test. If either value is missing, the gradient
            // view is shown instead of the image.
            if (TextUtils.isEmpty(bgColor) || TextUtils.isEmpty(bgImg)) {
                iv_home_bg.setVisibility(View.GONE);
                headerViewDe.setVisibility(View.VISIBLE);
                headerChangeBgView.setVisibility(View.VISIBLE);
            } else {
                iv_home_bg.setVisibility(View.VISIBLE);
                ImageLoader.load(context, iv_home_bg, bgImg);
                headerViewDe.setVisibility(View.GONE);
                headerChangeBgView.setVisibility(View.GONE);
            }
            viewHeadTop.setBackgroundColor(ColorUtils.parseColor("#00000000"));
            viewHeadTab.setBackgroundColor(ColorUtils.parseColor("#00000000"));
            tvHomeTitle.setTextColor(getResources().getColor(R.color.white));
            viewHeadSearchEt.setBackground(getResources().getDrawable(R.drawable.round_shape_search_et_bg_white));
            tvHeadSearch.setTextColor(getResources().getColor(R.color.text_gray));
            ivClassic.setImageResource(R.drawable.tggic_sort_classic);
            ivClassic.setPadding(CommonUtils.dip2px(context, 15), 0, CommonUtils.dip2px(context, 15), 0);
            tabLayout.setTextSelectColor(getResources().getColor(R.color.white));
            tabLayout.setTextUnselectColor(getResources().getColor(R.color.white2));
        }

        String tips = AppConfigManager.getInstance().getAppcfg().getSearch_box_words();
        if (TextUtils.isEmpty(tips)) {
            tvHeadSearch.setText("粘贴宝贝标题/输入关键字搜索");
        } else {
            tvHeadSearch.setText(tips);
        }
    }

    /**
     * Maps scroll progress to header geometry, and maxY must be non-zero because every step
     * divides by it. With maxY=100, fromY=0 and toY=100, title alpha goes from 1 to 0. The search
     * width shrinks by up to two icon sizes, and the search height grows from 30 dp to 44 dp. The
     * bar goes from 44+30 dp to 44 dp plus the status bar. These values match the 74 dp and 44 dp
     * heights in updateHeaderLayout.
     */
    private void animateHeaderScroll(float fromY, float toY, float maxY) {
        float scale = 1.0f / maxY;
        int heightSmall = searchHeightSmall;
        final float barHeightStep = heightSmall / maxY;
        final float widthStep = searchIconSize / maxY;
        final float heightStep = (searchHeightLarge - heightSmall) / maxY;
        //改变标题的透明度
        ObjectAnimator animator = ObjectAnimator.ofFloat(tvHomeTitle, "alpha", new float[]{1.0f - fromY * scale, 1.0f - scale * toY});
        // The 10 ms duration makes the change almost immediate. Each scroll event gets its own
        // short animation rather than one long one.
        animator.setDuration(10);
        animator.start();
        //改变搜索框的宽高
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(-fromY, -toY);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The update can fire after the view is unbound, so it stops when the search view
                // is gone.
                if (viewHeadSearch == null) {
                    return;
                }
                float temY = (Float) animation.getAnimatedValue();
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHeadSearch.getLayoutParams();
                layoutParams.width = (int) (searchWidth + 2.0f * temY * widthStep);
                layoutParams.height = (int) (searchHeightSmall - heightStep * temY);
                viewHeadSearch.setLayoutParams(layoutParams);
                //更新bar的高度
                RelativeLayout.LayoutParams headViewParams = (RelativeLayout.LayoutParams) viewHeadTop.getLayoutParams();
                headViewParams.height = (int) (CommonUtils.dip2px(context, 44) + searchHeightSmall + temY * barHeightStep + statusBarHeight);
            }
        });
        valueAnimator.setDuration(10);
        valueAnimator.start();
    }

    /**
     * Hides the secondary tab strip. The classify icon is shown only when there are more than 6
     * titles: 7 titles show it, and 6 or fewer hide it. A null or empty array leaves the icon's
     * visibility unchanged. Selecting a tab is forwarded to switchTab.
     */
    private void initTabLayout(String[] titleStrs) {
        viewHeadTab.setVisibility(View.GONE);
        if (titleStrs != null && titleStrs.length > 0) {
            if (titleStrs.length > 6) {
                ivClassic.setVisibility(View.VISIBLE);
            } else {
                ivClassic.setVisibility(View.GONE);
            }
        }
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                switchTab(position);
            }

            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public boolean canSelectTab(int position) {
                return true;
            }
        });
    }

    /**
     * Animates only when ios_audit_content is non-empty. That is the layout with a title row and a
     * 30 dp search box, which is the geometry animateHeaderScroll assumes.
     */
    @Override
    public void onHeaderScroll(float fromY, float toY, float maxY) {
        String ios_audit_content = AppConfigManager.getInstance().getAppcfg().getIos_audit_content();
        if (TextUtils.isEmpty(ios_audit_content)) {
            return;
        }
        animateHeaderScroll(fromY, toY, maxY);
    }

    @Override
    public void setHeaderBgY(float y) {
        // Sets an absolute y position on the background image, moving it independently of the
        // header views.
        iv_home_bg.setY(y);

    }

    @Override
    public void setHeadTopBgColor(String color) {
        // Ignores empty input so the current background is kept. Non-empty strings go through
        // ColorUtils.parseColor.
        if (TextUtils.isEmpty(color)) {
            return;
        }
        viewHeadTop.setBackgroundColor(ColorUtils.parseColor(color));
    }

    /**
     * Ignores positions beyond the bound pages. For example, with 6 titles, position 6 is dropped.
     * Every accepted call first returns the pager to item 0 and makes it visible. Position 0
     * resets the first page's tabs and hides the secondary strip. Any other position shows the
     * strip and selects that tab.
     */
    @Override
    public void switchTab(int position) {
        if (viewPager == null) {
            return;
        }
        if (position >= tabTitles.length) {
            return;
        }
        viewPager.setCurrentItem(0);
        viewPager.setVisibility(View.VISIBLE);
        if (position == 0) {
            homeTypeFragment.resetTabs();
            viewHeadTab.setVisibility(View.GONE);
        } else if (tabTitles == null || tabTitles.length == 0) {
            viewHeadTab.setVisibility(View.GONE);
        } else {
            viewHeadTab.setVisibility(View.VISIBLE);
            tabLayout.setCurrentTab(position);
        }
    }

    @Override
    public void setHeaderGradient(int color1, int color2) {
        // In simple mode, applyHeaderStyle hides the gradient view, so color changes are skipped.
        boolean isBlueSearch = AppConfigManager.getInstance().isSimpleMode();
        if (isBlueSearch) {
            return;
        }
        if (headerChangeBgView == null) {
            return;
        }
        headerChangeBgView.setGradientColor(color1, color2);
    }

    @Override
    public void setHeaderGradientStr(String color1, String color2) {
        // Same rule as the int variant, for colors given as strings.
        boolean isBlueSearch = AppConfigManager.getInstance().isSimpleMode();
        if (isBlueSearch) {
            return;
        }
        if (headerChangeBgView == null) {
            return;
        }
        headerChangeBgView.setGradientColor(color1, color2);
    }

    @Override
    public void showHeadLeftIcon(final String title, String imgUrl, final tggRouteInfoBean routeInfoBean) {
        homeSearchLeft.setVisibility(View.VISIBLE);
        ImageLoader.load(context, homeSearchLeft, imgUrl);
        homeSearchLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PageManager.goRoute(context, routeInfoBean);
            }
        });
    }

    @Override
    public void showHeadRightIcon(final String title, String imgUrl, final tggRouteInfoBean routeInfoBean) {
        homeSearchRight.setVisibility(View.VISIBLE);
        ImageLoader.load(context, homeSearchRight, imgUrl);
        homeSearchRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PageManager.goRoute(context, routeInfoBean);
            }
        });
    }

    /**
     * Logged-out users never see the notice. For logged-in users, the main notice comes first,
     * followed by one entry per partner item. The dismissal key is the notice updatetime followed
     * by each partner end_time. For example, "17", then "5" and "9", gives "1759". The notice is
     * shown only when this key differs from the key stored when the user last closed it.
     */
    public void loadBottomNotice() {
        if (bottom_notice_layout == null) {
            return;
        }
        if (!UserManager.getInstance().isLogin()) {
            bottom_notice_layout.setVisibility(View.GONE);
            return;
        }
        RequestManager.bottomNotice("1", new SimpleHttpCallback<tggBottomNoticeEntity>(context) {
            @Override
            public void success(tggBottomNoticeEntity noticeEntity) {
                super.success(noticeEntity);
                // The response arrives asynchronously, by which time the layout may be unbound.
                if (bottom_notice_layout == null) {
                    return;
                }
                final List<tggBottomNotifyEntity> notifyList = new ArrayList<>();
                final tggBottomNotifyEntity notifyEntity = new tggBottomNotifyEntity(noticeEntity.getExtendsX());
                notifyEntity.setContent(StringUtils.nullToEmpty(noticeEntity.getTitle()));
                notifyList.add(notifyEntity);
                final StringBuilder updateTimes = new StringBuilder(StringUtils.nullToEmpty(noticeEntity.getUpdatetime()));
                List<tggBottomNoticeEntity.PartnerExtendsBean> partnerExtendsBeans = noticeEntity.getPartner_extends();
                if (partnerExtendsBeans != null) {
                    for (tggBottomNoticeEntity.PartnerExtendsBean item : partnerExtendsBeans) {
                        updateTimes.append(StringUtils.nullToEmpty(item.getEnd_time()));
                        tggBottomNotifyEntity itemNotifyEntity = new tggBottomNotifyEntity(item.getExtendsX());
                        itemNotifyEntity.setContent(StringUtils.nullToEmpty(item.getContent()));
                        notifyList.add(itemNotifyEntity);
                    }
                }
                String lastTime = tggSPManager.getInstance().getString(BOTTOM_NOTICE_HIDE_TIME_KEY, "");
                // If the key matches, the user already closed this exact set, so the layout keeps
                // its current state.
                boolean isShow = !TextUtils.equals(updateTimes.toString(), lastTime);
                if (!isShow) {
                    return;

                }
                bottom_notice_layout.setVisibility(View.VISIBLE);
                // Missing or unparsable colors fall back to semi-transparent black for the
                // background and white for the text.
                int bgColor = ColorUtils.parseColor(noticeEntity.getBgcolor(), Color.parseColor("#80000000"));
                bottom_notice_layout.setGradientColor(bgColor);
                int color = ColorUtils.parseColor(noticeEntity.getColor(), Color.parseColor("#FFFFFF"));
                bottom_notice_view.setmTextColor(color);
                bottom_notice_view.setContent(notifyList);
                bottom_notice_view.setOnClickMarqueeItemListener(new MarqueeView.OnClickMarqueeItemListener() {
                    @Override
                    public void onItemClick(int position) {
                        // Click positions index notifyList, the same list given to the marquee, so
                        // item order must stay aligned with it.
                        tggRouteInfoBean routeInfoBean = notifyList.get(position).getRouteInfoBean();
                        PageManager.goRoute(context, routeInfoBean);
                    }
                });

                bottom_notice_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        bottom_notice_layout.setVisibility(View.GONE);
                        // Stores the key of the set being closed, so only a change in any of the
                        // times shows the notice again.
                        tggSPManager.getInstance().putString(BOTTOM_NOTICE_HIDE_TIME_KEY, updateTimes.toString());
                    }
                });
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                // Only error code 0 hides the layout. Other codes leave it as it was.
                if (code == 0 && bottom_notice_layout != null) {
                    bottom_notice_layout.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initLiveUser() {
        tggLiveUserUtils.checkLiveUser(context, false, null);
    }

    /**
     * Shows the login prompt when logged out and hides it when logged in. The visibility is read
     * once, at the delayed call in initView.
     */
    private void updateLoginView() {
        if (viewToLogin == null) {
            return;
        }
        //未登录显示,已登录隐藏
        if (UserManager.getInstance().isLogin()) {
            viewToLogin.setVisibility(View.GONE);
        } else {
            viewToLogin.setVisibility(View.VISIBLE);
        }

        viewToLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PageManager.goLoginPage(context);
            }
        });
    }

    /**
     * Changes only the tab layout's selection, and does nothing while the view is unbound.
     */
    public void selectTab(int position) {
        if (tabLayout != null) {
            tabLayout.setCurrentTab(position);
        }
    }

    /**
     * Delivered on the main thread. Only the event type that returns to the first page is handled,
     * and any other object or type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventChange(Object eventBean) {
        if (eventBean instanceof tggEventBusBean) {
            switch (((tggEventBusBean) eventBean).getType()) {
                case "EVENT_HOME_GO_TO_FIRST_PAGE":
                    selectTab(0);
                    break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        tggStatisticsManager.onDestroy(context, "HomePageFragment");
        // Balances the register call in initView, so a new view can register again without a
        // duplicate registration.
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Resume and pause are reported under the same fixed page name used on destroy.
        tggStatisticsManager.onResume(context, "HomePageFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        tggStatisticsManager.onPause(context, "HomePageFragment");
    }

    /**
     * Finds the first index module whose type is "header" and passes its route list on. The scan
     * stops at that module even when its data is null. If no such module exists or the list is
     * null, the header icons are left unchanged.
     */
    private void applyHeaderConfig() {
        List<tggAppConfigEntity.Index> mainPageModeuls = AppConfigManager.getInstance().getIndexList();
        if (mainPageModeuls == null) {
            return;
        }

        for (tggAppConfigEntity.Index index : mainPageModeuls) {
            if (index == null) {
                continue;
            }
            String moduleType = index.getModule_type();
            if (TextUtils.equals(moduleType, "header")) {
                List<tggRouteInfoBean> extendData = index.getExtend_data();
                if (extendData != null) {
                    applyHeaderRoutes(extendData);
                }
                return;
            }
        }
    }

    /**
     * The first route fills the left icon and the second fills the right icon. Any further routes
     * are ignored. With a single route, the right icon keeps whatever state it had.
     */
    private void applyHeaderRoutes(List<tggRouteInfoBean> routeList) {
        for (int i = 0; i < routeList.size(); i++) {
            tggRouteInfoBean routeInfoBean = routeList.get(i);
            String imgUrl = routeInfoBean.getImage_full();
            if (i == 0) {
                showHeadLeftIcon("", imgUrl, routeInfoBean);
            }
            if (i == 1) {
                showHeadRightIcon("", imgUrl, routeInfoBean);
            }
        }
    }

    private void initModules() {
        initTimeSeckill();

        initDailyRank();

        initSuperClassify();

        initSeckillTopCoupon();

        initSeckillTopGoods();

        initSeckillAllHidden();

        initFloatSearch();

        initBannerBackTop();

        initSpecialZone();

        initTakeoutRemind();

        initClassifyTop();

        initShopCommission();

        initAbTestPosition();

        initGoodsButtonBar();

        initTabGoods();

        initCouponDialog();

        initSecondMenuGroup();

        initTopNotice();

        initPageCheck();

        initGiftDialog();

        initWechatDialog();

        initAfterWechatDialog();

        initHotPush();

        initAfterHotPush();

        initRadarAlert();

        initAfterRadarAlert();

        initBeforeNewbieWelfare();

        initNewbieWelfare();

    }

    private void initTimeSeckill() {
    }

    private void initDailyRank() {

    }

    private void initGoodsButtonBar() {
    }

    private void initTabGoods() {

    }

    private void initCouponDialog() {

    }

    private void initSecondMenuGroup() {

    }

    private void initTopNotice() {

    }

    private void initPageCheck() {

    }

    private void initGiftDialog() {

    }

    private void initWechatDialog() {


    }


    private void initAfterWechatDialog() {

    }

    private void initHotPush() {

    }

    private void initAfterHotPush() {

    }

    private void initRadarAlert() {

    }

    private void initAfterRadarAlert() {

    }

    private void initBeforeNewbieWelfare() {

    }

    private void initNewbieWelfare() {

    }

    private void initSuperClassify() {

    }

    private void initSeckillTopCoupon() {

    }

    private void initSeckillTopGoods() {

    }

    private void initSeckillAllHidden() {

    }

    private void initFloatSearch() {

    }

    private void initBannerBackTop() {

    }

    private void initSpecialZone() {

    }

    private void initTakeoutRemind() {

    }

    private void initClassifyTop() {

    }

    private void initShopCommission() {

    }

    private void initAbTestPosition() {

    }


}
