/*
 * Builds the featured tab of a self-operated shop page: a refreshable list whose header is
 * assembled at run time from server config modules, above paged shop or goods items. loadShopCfg
 * fetches the config into shopCfg. setupListHelper then inflates the header, and populateHeader
 * and buildIndexModules append one view per module in config order before requesting page 1. Only
 * after that does setupListHelper create the list helper, whose kind depends on the listType that
 * the shop_home module sets. Pull-to-refresh on page 1 repeats the whole config load, while later
 * pages go through loadPage. The presale, limited-time, seckill and group-buy sections fetch their
 * own data, and the first three hide themselves and their spacer when the result is empty or the
 * request fails.
 */
package com.jaldelio.app.ui.customShop.fragment;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.commonlib.base.tggBasePageFragment;
import com.commonlib.entity.common.tggImageEntity;
import com.commonlib.entity.common.tggRouteInfoBean;
import com.commonlib.image.ImageLoader;
import com.commonlib.manager.recyclerview.tggRecyclerViewHelper;
import com.commonlib.manager.tggStatisticsManager;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.util.ColorUtils;
import com.commonlib.util.CommonUtils;
import com.commonlib.util.DateUtils;
import com.commonlib.util.ListUtils;
import com.commonlib.util.ScreenUtils;
import com.commonlib.util.StringUtils;
import com.commonlib.widget.RoundGradientLinearLayout2;
import com.commonlib.widget.RoundGradientTextView2;
import com.commonlib.widget.ShipImageViewPager;
import com.commonlib.widget.TimeCountDownButton3;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.app.tggModuleExtendsEntity;
import com.jaldelio.app.entity.customShop.CSPreSaleEntity;
import com.jaldelio.app.entity.customShop.SecKillEntity;
import com.jaldelio.app.entity.tggMyShopCfgEntity;
import com.jaldelio.app.entity.tggMyShopEntity;
import com.jaldelio.app.entity.tggMyShopItemEntity;
import com.jaldelio.app.entity.tggShopItemEntity;
import com.jaldelio.app.entity.tggShopListEntity;
import com.jaldelio.app.manager.PageManager;
import com.jaldelio.app.manager.RequestManager;
import com.jaldelio.app.ui.customShop.adapter.GroupSaleListAdapter;
import com.jaldelio.app.ui.customShop.adapter.MainLimitSaleListAdapter;
import com.jaldelio.app.ui.customShop.adapter.PreSaleListAdapter;
import com.jaldelio.app.ui.customShop.adapter.SecKillSaleAdapter;
import com.jaldelio.app.ui.customShop.adapter.tggMyCategroyListAdapter;
import com.jaldelio.app.ui.customShop.adapter.tggShopListAdapter;
import com.jaldelio.app.widget.menuGroupView.tggMenuGroupBean;
import com.jaldelio.app.widget.menuGroupView.tggMenuGroupHorizontalView;
import com.jaldelio.app.widget.menuGroupView.tggMenuGroupView;
import com.jaldelio.app.widget.tggPuzzleBtView;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 自营店铺精选Fragment
 */
public class tggCustomShopFeaturedFragment extends tggBasePageFragment {

    /**
     * Back-to-top button; the scroll listener shows it past a 500dp scroll and onViewClicked hides
     * it again.
     */
    @BindView(R.id.go_back_top)
    ImageView goBackTop;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Set only in the config success callback; buildIndexModules reads it without a null check, so
     * the header must never be built before that callback has run.
     */
    private tggMyShopCfgEntity shopCfg;
    private tggRecyclerViewHelper listHelper;
    /**
     * Any value other than 1, including values from the config's shop_home extend_type, selects
     * the two-column grid.
     */
    private int listType = 0; // 店铺首页列表显示类型|0:宫格2列,1:列表
    /**
     * Running sum of the dy values reported by the scroll listener, in pixels; scrolling up
     * subtracts, and onViewClicked resets it to 0.
     */
    private int scrollY;
    /**
     * Margin flag taken from the shop_home module and applied as the trailing spacer after all
     * header modules; a value of 1 adds a gray gap.
     */
    private int headerMargin;
    /**
     * Pager of the most recent focus module; each focus module builds a new one and overwrites
     * this reference.
     */
    private ShipImageViewPager headerPager;
    /**
     * Holds the most recently added horizontal menu group; addMenuGroup replaces it each time it
     * adds one.
     */
    private tggMenuGroupHorizontalView menuGroupView;


    @Override
    protected int getLayoutId() {
        return R.layout.tggfragment_custom_shop_featured;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void lazyInitData() {

    }

    @Override
    protected void initView(View view) {
        // The whole page starts from the config request; nothing else is loaded until it succeeds.
        loadShopCfg();
    }

    /**
     * 加载自营店铺配置
     */
    private void loadShopCfg() {
        // On error only the base callback runs, so no header and no list helper are created and
        // the list stays empty.
        RequestManager.shopCfg("", new SimpleHttpCallback<tggMyShopCfgEntity>(mContext) {
            @Override
            public void success(final tggMyShopCfgEntity shopEntity) {
                super.success(shopEntity);
                // Store the config before setupListHelper, because buildIndexModules reads shopCfg
                // while the header is being filled.
                shopCfg = shopEntity;
                setupListHelper();
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
            }
        });
        initSteps();
    }

    /**
     * 创建RecyclerView头部视图
     */
    protected View createHeaderView(int layoutResId) {
        // Gives the RecyclerView a layout manager before inflating; inflating against recyclerView
        // with attachToRoot false yields RecyclerView layout params without adding the header as a
        // child.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        return LayoutInflater.from(mContext).inflate(layoutResId, recyclerView, false);
    }

    /**
     * 初始化列表
     */
    private void setupListHelper() {
        // The config callback can arrive after the view bindings are gone, in which case nothing
        // is built.
        if (recyclerView == null) {
            return;
        }
        // 创建头部视图
        View headerView = createHeaderView(R.layout.tgginclude_my_shop_head);

        // 填充头部内容
        populateHeader(headerView);

        // listType is read only after populateHeader, because a shop_home module in the config
        // changes it while the header is built.
        if (listType == 1) {
            // List mode: rows are shops, and a tap opens the shop_store route with the shop id.
            listHelper = new tggRecyclerViewHelper<tggShopItemEntity>(refreshLayout) {
                @Override
                protected View getHeaderView() {
                    return headerView;
                }

                @Override
                protected BaseQuickAdapter createAdapter() {
                    return new tggShopListAdapter(dataList);
                }

                @Override
                protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    super.onItemClick(adapter, view, position);
                    // The clicked row is looked up in the helper's dataList, the same list handed
                    // to the adapter.
                    tggShopItemEntity item = dataList.get(position);
                    PageManager.goRoute(tggCustomShopFeaturedFragment.this.mContext, new tggRouteInfoBean("shop_store", String.valueOf(item.getId()),
                            "{\"native_headershow\":0,\"statusBarAppearance\":1}", null, null));
                }

                @Override
                protected void loadData() {
                    // Page 1 (first load or pull-to-refresh) fetches the config again, which
                    // rebuilds the header and this helper; any later page only appends items via
                    // loadPage.
                    if (getPageIndex() == 1) {
                        loadShopCfg();
                    } else {
                        loadPage(getPageIndex());
                    }
                }

                @Override
                protected boolean isAutoLoadData() {
                    // Automatic loading is off because buildIndexModules already requests page 1
                    // when it finishes.
                    return false;
                }
            };
        } else {
            // Grid mode: items are goods, shown two per row, and a child-view click opens the
            // goods detail page with the item.
            listHelper = new tggRecyclerViewHelper<tggMyShopItemEntity>(refreshLayout) {
                @Override
                protected View getHeaderView() {
                    return headerView;
                }

                @Override
                protected BaseQuickAdapter createAdapter() {
                    return new tggMyCategroyListAdapter(dataList);
                }

                @Override
                protected RecyclerView.LayoutManager getLayoutManager() {
                    return new GridLayoutManager(tggCustomShopFeaturedFragment.this.mContext, 2);
                }

                @Override
                protected void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    super.onItemChildClick(adapter, view, position);
                    // This helper handles child-view clicks, not whole-item clicks, so taps on an
                    // item's inner view open the detail page.
                    tggMyShopItemEntity item = dataList.get(position);
                    PageManager.goCustomShopGoodsDetail(tggCustomShopFeaturedFragment.this.mContext, item.getGoods_id(), item);
                }

                @Override
                protected void loadData() {
                    if (getPageIndex() == 1) {
                        loadShopCfg();
                    } else {
                        loadPage(getPageIndex());
                    }
                }


                @Override
                protected boolean isAutoLoadData() {
                    return false;
                }
            };
        }

        // 添加滚动监听
        addScrollListener();
    }

    /**
     * 添加滚动监听
     */
    private void addScrollListener() {
        // Threshold is 500dp converted to pixels; for example, on a density-3 screen the button
        // appears once scrollY passes 1500 px.
        final int navigationBarHeight = CommonUtils.dip2px(mContext, 500);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.d("Staggered", "dy=====" + dy);
                // scrollY is not read from the view but summed from deltas, so it only matches the
                // real offset while every scroll passes through this listener.
                scrollY = scrollY + dy;
                if (scrollY > navigationBarHeight) {
                    goBackTop.setVisibility(View.VISIBLE);
                } else {
                    goBackTop.setVisibility(View.GONE);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }
        });
    }

    /**
     * 填充Header内容（Banner等）
     */
    private void populateHeader(View headerView) {
        // The cast requires the root of the header layout to be a LinearLayout, since modules are
        // stacked in it vertically.
        LinearLayout layoutDynamicContent = (LinearLayout) headerView;
        buildIndexModules(layoutDynamicContent);
    }

    /**
     * 构建index配置的动态组件
     */
    private void buildIndexModules(LinearLayout layoutDynamicContent) {
        // A config without an index list leaves the header empty and also skips the loadPage(1) at
        // the end, so no items are requested.
        List<tggMyShopCfgEntity.IndexBean> indexList = shopCfg.getIndex();
        if (indexList == null) {
            return;
        }

        // Modules are appended in config order; module types not named in the switch add nothing.
        for (int i = 0; i < indexList.size(); i++) {
            String moduleType = indexList.get(i).getModule_type();
            String moduleExtendString = indexList.get(i).getModule_extends();
            List<tggRouteInfoBean> extendData = indexList.get(i).getExtend_data();
            // A missing extend_data becomes an empty list so the loops below can run without null
            // checks.
            if (extendData == null) {
                extendData = new ArrayList<>();
            }
            // extend_type arrives as a string and is converted with 0 passed as the default; it
            // later selects eye columns, the puzzle layout or the list type.
            int extendType = StringUtils.toInt(indexList.get(i).getExtend_type(), 0);
            int margin = indexList.get(i).getMargin();
            switch (moduleType) {
                case "focus"://轮播图
                    ArrayList<tggImageEntity> listBanner = new ArrayList<>();

                    for (int k = 0; k < extendData.size(); k++) {
                        tggRouteInfoBean itemData = extendData.get(k);
                        tggImageEntity bannerTtem = new tggImageEntity();
                        bannerTtem.setUrl(itemData.getImage_full());
                        bannerTtem.setType(itemData.getType());
                        bannerTtem.setPage(itemData.getPage());
                        bannerTtem.setExt_data(itemData.getExt_data());
                        bannerTtem.setPage_name(itemData.getPage_name());
                        bannerTtem.setExt_array(itemData.getExt_array());
                        listBanner.add(bannerTtem);
                    }

                    // addFocusBanner reads index 0 to size the pager, so it is called only when at
                    // least one banner exists.
                    if (listBanner.size() > 0) {
                        addFocusBanner(listBanner, layoutDynamicContent);
                    }

                    break;
                case "free_focus":
                    addSpacer(layoutDynamicContent, margin);
                    ArrayList<tggImageEntity> listfreeFocus = new ArrayList<>();
                    for (int k = 0; k < extendData.size(); k++) {
                        tggRouteInfoBean itemData = extendData.get(k);
                        tggImageEntity bannerTtem = new tggImageEntity();
                        bannerTtem.setUrl(itemData.getImage_full());
                        bannerTtem.setType(itemData.getType());
                        bannerTtem.setPage(itemData.getPage());
                        bannerTtem.setExt_data(itemData.getExt_data());
                        bannerTtem.setPage_name(itemData.getPage_name());
                        bannerTtem.setExt_array(itemData.getExt_array());
                        listfreeFocus.add(bannerTtem);
                    }
                    // No size check here, because addFreeFocusBanner returns early itself on an
                    // empty list.
                    addFreeFocusBanner(listfreeFocus, layoutDynamicContent);
                    break;
                case "eye_slide"://滑动金刚位
                    addSpacer(layoutDynamicContent, margin);
                    tggModuleExtendsEntity entity = null;
                    // Gson returns null for a null string and throws on malformed JSON; both cases
                    // fall through to the default entity below.
                    try {
                        entity = new Gson().fromJson(moduleExtendString, tggModuleExtendsEntity.class);
                    } catch (Exception ignored) {
                    }
                    // Defaults: icon size switch 2 and both margin switches on, which later gives
                    // marginSwitch 3.
                    if (entity == null) {
                        entity = new tggModuleExtendsEntity();
                        entity.setIcon_size_switch(2);
                        entity.setTop_margin_switch(1);
                        entity.setBottom_margin_switch(1);
                    }
                    addSpacer(layoutDynamicContent, margin);
                    List<tggMenuGroupBean> list = new ArrayList<>();
                    int columnCount;
                    // An icon layout of 3 gives three columns; any other value gives two.
                    if (entity.getIcon_layout() == 3) {
                        //3格一排
                        columnCount = 3;
                    } else {
                        //2格一排
                        columnCount = 2;
                    }
                    // extendData is split into groups whose size comes from columnCount * 5, which
                    // is 10 for two columns and 15 for three, and each group is reordered on its
                    // own.
                    List<List<tggRouteInfoBean>> categoryList_5p = ListUtils.splitList(extendData, columnCount * 5);
                    boolean isHaveTitle = false;
                    for (int m = 0; m < categoryList_5p.size(); m++) {
                        List<tggRouteInfoBean> items = categoryList_5p.get(m);
                        // Row count is size % columns + size / columns; for 5 items in 2 columns
                        // that is 1 + 2 = 3 rows, and for 7 items in 3 columns it is 1 + 2 = 3.
                        int rowCount = items.size() % columnCount + items.size() / columnCount;
                        for (int n = 0; n < rowCount; n++) {
                            for (int j = 0; j < columnCount; j++) {
                                // Items are read column by column: with 5 items and 3 rows, row 0
                                // takes indices 0 and 3, row 1 takes 1 and 4, row 2 takes 2,
                                // giving the order 0, 3, 1, 4, 2.
                                int index = n + j * rowCount;
                                if (index < items.size()) {
                                    tggRouteInfoBean bean = items.get(index);
                                    tggMenuGroupBean groupBeanItem = new tggMenuGroupBean();
                                    groupBeanItem.setName(bean.getName());
                                    groupBeanItem.setImageUrl(bean.getImage_full());
                                    groupBeanItem.setPage(bean.getPage());
                                    groupBeanItem.setSubName(bean.getSub_name());
                                    groupBeanItem.setType(bean.getType());
                                    groupBeanItem.setPageName(bean.getName());
                                    groupBeanItem.setExtData(bean.getExt_data());
                                    groupBeanItem.setExtArray(bean.getExt_array());
                                    // Sub-titles are shown for the whole menu as soon as any
                                    // single item has a non-empty sub_name.
                                    if (!TextUtils.isEmpty(bean.getSub_name())) {
                                        isHaveTitle = true;
                                    }
                                    list.add(groupBeanItem);
                                }
                            }
                        }
                    }
                    int topMarginSwitch = entity.getTop_margin_switch();
                    int bottomMarginSwitch = entity.getBottom_margin_switch();
                    int marginSwitch;
                    // Margin switches are packed into one code: both on gives 3, top only 1,
                    // bottom only 2, neither 0.
                    if (topMarginSwitch == 1 && bottomMarginSwitch == 1) {
                        marginSwitch = 3;
                    } else if (topMarginSwitch == 1) {
                        marginSwitch = 1;
                    } else {
                        marginSwitch = bottomMarginSwitch == 1 ? 2 : 0;
                    }
                    addMenuGroup(list, isHaveTitle, layoutDynamicContent, columnCount, marginSwitch, entity.getIcon_size_switch());
                    break;
                case "eye"://导航
                    addSpacer(layoutDynamicContent, margin);
                    tggMenuGroupView menuGroup = new tggMenuGroupView(mContext);
                    ArrayList<tggMenuGroupBean> menuGroupBeans = new ArrayList<>();
                    int column = 4;
                    // Extend types 8 and 4 keep the default of four columns, 10 and 5 give five,
                    // and any other value also stays at four.
                    if (extendType == 8 || extendType == 4) {
                        column = 4;
                    } else if (extendType == 10 || extendType == 5) {
                        column = 5;
                    }
                    for (int k = 0; k < extendData.size(); k++) {
                        tggMenuGroupBean menuGroupBean = new tggMenuGroupBean();
                        menuGroupBean.setName(extendData.get(k).getName());
                        menuGroupBean.setImageUrl(extendData.get(k).getImage_full());
                        menuGroupBean.setExtData(extendData.get(k).getExt_data());
                        menuGroupBean.setPageName(extendData.get(k).getPage_name());
                        menuGroupBean.setPage(extendData.get(k).getPage());
                        menuGroupBean.setType(extendData.get(k).getType());
                        menuGroupBean.setExtArray(extendData.get(k).getExt_array());
                        menuGroupBeans.add(menuGroupBean);
                    }
                    menuGroup.setData(menuGroupBeans, null, column);
                    layoutDynamicContent.addView(menuGroup);
                    break;
                case "pic"://布局样式
                    addSpacer(layoutDynamicContent, margin);
                    List<tggPuzzleBtView.PussleBtInfo> mBeanList = new ArrayList<>();
                    for (int k = 0; k < extendData.size(); k++) {
                        tggRouteInfoBean item_pic = extendData.get(k);
                        tggPuzzleBtView.PussleBtInfo bean = new tggPuzzleBtView.PussleBtInfo();
                        bean.setImageUrl(item_pic.getImage_full());
                        bean.setExtData(item_pic.getExt_data());
                        bean.setPage(item_pic.getPage());
                        bean.setPageName(item_pic.getPage_name());
                        bean.setType(item_pic.getType());
                        bean.setExtArray(item_pic.getExt_array());
                        mBeanList.add(bean);
                    }
                    tggPuzzleBtView puzzleBtView = new tggPuzzleBtView(mContext);
                    // extendType is passed through unchanged as the puzzle view's layout style,
                    // together with one button entry per extend item.
                    puzzleBtView.setData(extendType, mBeanList, null);
                    layoutDynamicContent.addView(puzzleBtView);
                    break;
                case "presale": // 爆款预售
                    // The spacer (or null when margin is not 1) is kept so the section's callbacks
                    // can hide it together with the section.
                    presaleView = addSpacer(layoutDynamicContent, margin);
                    addPresaleSection(layoutDynamicContent);
                    break;

                case "limittimesale": // 限时售
                    limitSaleView = addSpacer(layoutDynamicContent, margin);
                    addLimitSaleSection(layoutDynamicContent);
                    break;

                case "seckill": // 秒杀
                    seckillView = addSpacer(layoutDynamicContent, margin);
                    addSeckillSection(layoutDynamicContent);
                    break;

                case "spell": // 拼团
                    placeholderView = addSpacer(layoutDynamicContent, margin);
                    addGroupSaleSection(layoutDynamicContent);
                    break;

                case "shop_home":// 列表样式
                    // shop_home adds no view; it only sets the list mode and the trailing spacer
                    // margin used after the loop.
                    listType = extendType;
                    headerMargin = margin;
                    break;

            }
        }

        // The trailing gap is added after every module, so a shop_home entry anywhere in the
        // config places its spacer last.
        addSpacer(layoutDynamicContent, headerMargin);

        // Requests the first item page; results go to listHelper, which setupListHelper assigns
        // right after populateHeader returns.
        loadPage(1);
    }

    private void addFocusBanner(ArrayList<tggImageEntity> listBanner, LinearLayout layoutDynamicContent) {
        // With a root given, View.inflate attaches the layout to the header and returns the root,
        // so the pager is found by id inside it.
        headerPager = (ShipImageViewPager) View.inflate(mContext, R.layout.tgglayout_view_homepage_ads_viewpager, layoutDynamicContent).findViewById(R.id.home_header_type_ads);
        headerPager.setVisibility(View.VISIBLE);
        // The first banner image is loaded only to measure its aspect ratio; the pager is sized
        // and filled in the success callback.
        String imageUrl = listBanner.get(0).getUrl();
        ImageLoader.load(getContext(), new ImageView(getContext()), imageUrl, 0, 0, new ImageLoader.ImageLoadListener() {
            @Override
            public void onLoadSuccess(ImageView imageView, String url, Bitmap bitmap) {
                // Height keeps the image's aspect ratio at full screen width: a 750x300 image on a
                // 1080 px wide screen gives 1080 * 300 / 750 = 432 px, with the multiplication
                // first so no precision is lost.
                int height = ScreenUtils.getScreenWidth(getContext()) * bitmap.getHeight() / bitmap.getWidth();
                LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
                headerPager.setLayoutParams(layoutParams1);
                // Each page click routes with the type, page, ext_data, page_name and ext_array
                // copied from the banner at the clicked index.
                headerPager.setImageResources(5, listBanner, new ShipImageViewPager.ImageCycleViewListener() {
                    @Override
                    public void onImageClick(int i, View view) {
                        tggImageEntity bannerEntity = listBanner.get(i);
                        PageManager.goRoute(mContext, new tggRouteInfoBean(bannerEntity.getType(), bannerEntity.getPage(), bannerEntity.getExt_data(), bannerEntity.getPage_name(), bannerEntity.getExt_array()));
                    }
                });
            }

            @Override
            public void onLoadFailed(ImageView imageView, String url) {
            }
        });
    }

    private void addFreeFocusBanner(ArrayList<tggImageEntity> bannerList, LinearLayout layoutTitle) {
        // An empty list adds no pager at all.
        if (bannerList.size() == 0) {
            return;
        }
        // mContext and the resources are only usable while the fragment is attached, so nothing is
        // built otherwise.
        if (!isAdded()) {
            return;
        }
        // The pager is added to the header at once but sized and given images only after the first
        // image loads; if that load fails, it stays empty with default params.
        ShipImageViewPager viewPager = new ShipImageViewPager(mContext);
        String imageUrl = bannerList.get(0).getUrl();
        ImageLoader.load(mContext, new ImageView(getContext()), imageUrl, 0, 0, new ImageLoader.ImageLoadListener() {
            @Override
            public void onLoadSuccess(ImageView imageView, String url, Bitmap bitmap) {
                // Same aspect-ratio rule as addFocusBanner: screen width times image height
                // divided by image width.
                int height = ScreenUtils.getScreenWidth(getContext()) * bitmap.getHeight() / bitmap.getWidth();
                LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
                viewPager.setLayoutParams(layoutParams1);
                viewPager.setBackgroundColor(ColorUtils.parseColor("#ffffff"));
                viewPager.setPointMarginBottom(CommonUtils.dip2px(mContext, 10));
                viewPager.setImageResources(bannerList, new ShipImageViewPager.ImageCycleViewListener() {
                    @Override
                    public void onImageClick(int i, View view) {
                        tggImageEntity bannerEntity = bannerList.get(i);
                        PageManager.goRoute(mContext, new tggRouteInfoBean(bannerEntity.getType(), bannerEntity.getPage(), bannerEntity.getExt_data(), bannerEntity.getPage_name(), bannerEntity.getExt_array()));
                    }
                });
            }

            @Override
            public void onLoadFailed(ImageView imageView, String url) {
            }
        });
        layoutTitle.addView(viewPager);
    }

    /**
     * 添加菜单组
     */
    private void addMenuGroup(List<tggMenuGroupBean> list, boolean isHaveTitle, LinearLayout layoutTitle,
                              int columnCount, int marginSwitch, int sizeSwitch) {
        // An empty list adds no view and leaves menuGroupView pointing at any earlier group.
        if (list.size() <= 0) {
            return;
        }
        menuGroupView = new tggMenuGroupHorizontalView(mContext);
        menuGroupView.setBackgroundColor(getResources().getColor(R.color.white));
        layoutTitle.addView(menuGroupView);
        menuGroupView.setData(list, isHaveTitle, columnCount, marginSwitch, sizeSwitch, null);
    }

    /**
     * 加载列表数据
     */
    private void loadPage(int page) {
        // listType 1 loads shops; every other value loads home goods, matching the adapter chosen
        // in setupListHelper.
        if (listType == 1) {
            loadShopList(page);
        } else {
            loadHomeGoods(page);
        }
    }

    /**
     * 加载店铺列表数据
     */
    private void loadShopList(int page) {
        RequestManager.shopList(page, new SimpleHttpCallback<tggShopListEntity>(mContext) {
            @Override
            public void success(final tggShopListEntity listEntity) {
                super.success(listEntity);
                // Each page's items are handed to the helper, and errors are forwarded to its
                // onError.
                listHelper.addData(listEntity.getData());
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                listHelper.onError(code, msg);
            }
        });
    }

    /**
     * 加载首页商品数据
     */
    private void loadHomeGoods(int page) {
        RequestManager.homeGoods(page, new SimpleHttpCallback<tggMyShopEntity>(mContext) {
            @Override
            public void success(final tggMyShopEntity listEntity) {
                super.success(listEntity);
                listHelper.addData(listEntity.getData());
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                listHelper.onError(code, msg);
            }
        });
    }

    /**
     * 添加间距视图
     */
    private View addSpacer(ViewGroup layoutDynamicContent, int margin) {
        // Only a margin flag of 1 creates a 10dp gray gap; any other value adds nothing and
        // returns null, which callers store as the section's spacer.
        if (margin == 1) {
            View spacer = new View(mContext);
            spacer.setBackgroundColor(getResources().getColor(R.color.background_gray));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    CommonUtils.dip2px(mContext, 10));
            spacer.setLayoutParams(params);
            layoutDynamicContent.addView(spacer);
            return spacer;
        }
        return null;
    }

    /* ==================== 模块视图引用 ==================== */
    View presaleView;
    /**
     * Like presaleView above, this holds the spacer added before the section, not the section
     * itself, and is null when that module's margin is not 1.
     */
    View limitSaleView;
    View otherSpacerView;
    /**
     * Spacer before the seckill section; loadSeckill hides it together with seckillContainer.
     */
    View seckillView;

    /**
     * 添加爆款预售区域
     */
    private void addPresaleSection(ViewGroup container) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // This local presaleView shadows the spacer field of the same name, which is why the
        // callbacks reach the field through the qualified this.
        View presaleView = inflater.inflate(R.layout.item_custom_shop_presale, null);
        container.addView(presaleView);

        RoundGradientLinearLayout2 viewSale = presaleView.findViewById(R.id.view_sale);
        TextView tvTitle = presaleView.findViewById(R.id.tv_sale_title);
        TextView tvSubtitle = presaleView.findViewById(R.id.tv_sale_subtitle);
        TextView tvMore = presaleView.findViewById(R.id.tv_sale_more);
        RecyclerView rvSaleList = presaleView.findViewById(R.id.rv_sale);

        // 设置边距 10dp
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewSale.getLayoutParams();
        // The margins are written into view_sale's existing params before the first layout pass,
        // which works only while view_sale's parent in this layout is a LinearLayout.
        layoutParams.leftMargin = CommonUtils.dip2px(mContext, 10);
        layoutParams.rightMargin = CommonUtils.dip2px(mContext, 10);

        // 设置渐变色
        viewSale.setGradientColor("#FF2AA0FF");
        tvTitle.setText("爆款预售");
        tvSubtitle.setText("解锁高分好物");

        // 配置 RecyclerView（水平滚动）
        rvSaleList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // Starts empty; the presale request fills it.
        PreSaleListAdapter preSaleAdapter = new PreSaleListAdapter(new ArrayList<>());
        rvSaleList.setAdapter(preSaleAdapter);
        preSaleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem can return null for an index outside the data, so the click is ignored
                // in that case.
                CSPreSaleEntity.ListBean item = (CSPreSaleEntity.ListBean) adapter.getItem(position);
                if (item != null) {
                    PageManager.goCustomShopGoodsDetail(mContext, item.getId(), "", 0);
                }
            }
        });
        // 点击爆款预售"更多"
        tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PageManager.goPreSaleList(mContext);
            }
        });


        // 加载数据
        RequestManager.presale(2, 1, 10, "", new SimpleHttpCallback<CSPreSaleEntity>(mContext) {
            @Override
            public void success(CSPreSaleEntity result) {
                super.success(result);
                // The adapter is updated first; a null or empty list then hides both the section
                // and its spacer.
                preSaleAdapter.setNewData(result.getList());
                // 如果list为空，隐藏整个容器和spacer
                if (result.getList() == null || result.getList().size() == 0) {
                    // Hides the inflated section, then the spacer field, which is null when no
                    // spacer was added.
                    presaleView.setVisibility(View.GONE);
                    if (tggCustomShopFeaturedFragment.this.presaleView != null) {
                        tggCustomShopFeaturedFragment.this.presaleView.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void error(int code, String msg) {
                // A failed request hides the section and spacer the same way an empty result does.
                super.error(code, msg);
                // 请求失败，隐藏容器和spacer
                presaleView.setVisibility(View.GONE);
                if (tggCustomShopFeaturedFragment.this.presaleView != null) {
                    tggCustomShopFeaturedFragment.this.presaleView.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 添加限时售区域
     */
    private void addLimitSaleSection(ViewGroup container) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Reuses the presale layout; only the color, the texts, the adapter, the more-link target
        // and the request differ.
        View limitSaleView = inflater.inflate(R.layout.item_custom_shop_presale, null);
        container.addView(limitSaleView);

        RoundGradientLinearLayout2 viewSale = limitSaleView.findViewById(R.id.view_sale);
        TextView tvTitle = limitSaleView.findViewById(R.id.tv_sale_title);
        TextView tvSubtitle = limitSaleView.findViewById(R.id.tv_sale_subtitle);
        RecyclerView rvSaleList = limitSaleView.findViewById(R.id.rv_sale);
        TextView tvMore = limitSaleView.findViewById(R.id.tv_sale_more);

        // 设置边距 10dp
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewSale.getLayoutParams();
        layoutParams.leftMargin = CommonUtils.dip2px(mContext, 10);
        layoutParams.rightMargin = CommonUtils.dip2px(mContext, 10);

        // 设置渐变色
        viewSale.setGradientColor("#FFFD3242");
        tvTitle.setText("限时售");
        tvSubtitle.setText("热卖爆款限时售卖");

        // 配置 RecyclerView（水平滚动）
        rvSaleList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        MainLimitSaleListAdapter limitAdapter = new MainLimitSaleListAdapter(new ArrayList<>());
        rvSaleList.setAdapter(limitAdapter);
        limitAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Limited-time items share the presale entity type, so the same cast and
                // detail-page call apply.
                CSPreSaleEntity.ListBean item = (CSPreSaleEntity.ListBean) adapter.getItem(position);
                if (item != null) {
                    PageManager.goCustomShopGoodsDetail(mContext, item.getId(), "", 0);
                }
            }
        });
        // 点击限时售"更多"
        tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PageManager.goLimitSaleList(mContext);
            }
        });


        // 加载数据
        RequestManager.limitTimeSale(2, 1, 10, "", new SimpleHttpCallback<CSPreSaleEntity>(mContext) {
            @Override
            public void success(CSPreSaleEntity entity) {
                super.success(entity);
                // As with presale, an empty or null list hides the section and the spacer stored
                // in the limitSaleView field.
                limitAdapter.setNewData(entity.getList());
                // 如果list为空，隐藏整个容器和spacer
                if (entity.getList() == null || entity.getList().size() == 0) {
                    limitSaleView.setVisibility(View.GONE);
                    if (tggCustomShopFeaturedFragment.this.limitSaleView != null) {
                        tggCustomShopFeaturedFragment.this.limitSaleView.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                // 请求失败，隐藏容器和spacer
                limitSaleView.setVisibility(View.GONE);
                if (tggCustomShopFeaturedFragment.this.limitSaleView != null) {
                    tggCustomShopFeaturedFragment.this.limitSaleView.setVisibility(View.GONE);
                }
            }
        });
    }

    /* ==================== 拼团 ==================== */

    View placeholderView;

    /**
     * 添加拼团区域
     */
    private void addGroupSaleSection(ViewGroup container) {
        // Same layout and margins as the presale section, with group-buy texts and color.
        View groupSaleView = LayoutInflater.from(mContext).inflate(R.layout.item_custom_shop_presale, null);
        container.addView(groupSaleView);

        RoundGradientLinearLayout2 viewSale = groupSaleView.findViewById(R.id.view_sale);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewSale.getLayoutParams();
        layoutParams.leftMargin = CommonUtils.dip2px(mContext, 10);
        layoutParams.rightMargin = CommonUtils.dip2px(mContext, 10);
        viewSale.setGradientColor("#FFFF6A00");
        ((TextView) groupSaleView.findViewById(R.id.tv_sale_title)).setText("拼团");
        ((TextView) groupSaleView.findViewById(R.id.tv_sale_subtitle)).setText("好物一起拼");

        RecyclerView rvSaleList = groupSaleView.findViewById(R.id.rv_sale);
        rvSaleList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        GroupSaleListAdapter groupSaleAdapter = new GroupSaleListAdapter(new ArrayList<>());
        rvSaleList.setAdapter(groupSaleAdapter);

        // Click handling goes through separate listener objects that receive this fragment through
        // a field instead of capturing it.
        TggCustomShopFeaturedFragmentGroupSaleItemClick onItemClick = new TggCustomShopFeaturedFragmentGroupSaleItemClick();
        onItemClick.fragment = this;
        groupSaleAdapter.setOnItemClickListener(onItemClick);
        TggCustomShopFeaturedFragmentGroupSaleMoreClick onMoreClick = new TggCustomShopFeaturedFragmentGroupSaleMoreClick();
        onMoreClick.fragment = this;
        groupSaleView.findViewById(R.id.tv_sale_more).setOnClickListener(onMoreClick);

        // The request callback is handed the fragment, the adapter and this section's view through
        // fields; placeholderView holds the spacer added before the section.
        TggCustomShopFeaturedFragmentGroupSaleListCallback callback = new TggCustomShopFeaturedFragmentGroupSaleListCallback();
        callback.fragment = this;
        callback.adapter = groupSaleAdapter;
        callback.emptyView = groupSaleView;
        RequestManager.spell(2, 1, 10, "", callback);
    }

    /* ==================== 秒杀 ==================== */

    // 秒杀相关View引用
    View seckillContainer;
    /**
     * The session label (tv_time_key), not the view_sale container; addSeckillSection shadows this
     * name with a local View for the margin change.
     */
    RoundGradientTextView2 viewSale;
    /**
     * Shared countdown: loadSeckill stops it before each restart and onDestroyView stops it when
     * the view is torn down.
     */
    TimeCountDownButton3 tvTimeCount;
    RecyclerView rvSale;
    SecKillSaleAdapter secKillSaleAdapter;


    /**
     * 添加秒杀区域
     */
    private void addSeckillSection(ViewGroup container) {
        // 使用 LayoutInflater 加载布局文件
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Kept as a field so loadSeckill can hide the section, including on reloads triggered by
        // the countdown.
        seckillContainer = inflater.inflate(R.layout.item_custom_shop_seckill, null);
        container.addView(seckillContainer);

        // 绑定 XML 中的控件
        View viewSale = seckillContainer.findViewById(R.id.view_sale);
        // this. assigns the field, because the local viewSale above refers to the view_sale
        // container.
        this.viewSale = seckillContainer.findViewById(R.id.tv_time_key);
        this.tvTimeCount = seckillContainer.findViewById(R.id.tv_time_count);
        TextView tvMore = seckillContainer.findViewById(R.id.tv_more);
        this.rvSale = seckillContainer.findViewById(R.id.rv_sale);

        // 设置边距 10dp
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewSale.getLayoutParams();
        layoutParams.leftMargin = CommonUtils.dip2px(mContext, 10);
        layoutParams.rightMargin = CommonUtils.dip2px(mContext, 10);

        // 配置 RecyclerView（3列网格）
        rvSale.setLayoutManager(new GridLayoutManager(mContext, 3));
        // Starts empty and is filled by loadSeckill; the grid shows three items per row.
        secKillSaleAdapter = new SecKillSaleAdapter(new ArrayList<>());
        this.rvSale.setAdapter(secKillSaleAdapter);

        // 点击秒杀"更多"
        tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PageManager.goSecKillPage(mContext);
            }
        });

        secKillSaleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SecKillEntity.ListBean item = (SecKillEntity.ListBean) adapter.getItem(position);
                if (item != null) {
                    PageManager.goCustomShopGoodsDetail(mContext, item.getId(), "", 0);
                }
            }
        });

        // 每次进页面都请求接口
        loadSeckill();
    }

    /**
     * Fetches seckill data and refreshes the grid, the session label and the countdown; it calls
     * itself again whenever the countdown finishes, so each session end triggers a reload.
     */
    private void loadSeckill() {
        RequestManager.seckill("", 1, 3, new SimpleHttpCallback<SecKillEntity>(mContext) {
            @Override
            public void success(SecKillEntity entity) {
                super.success(entity);
                // Results can arrive after the fragment is detached, for example from a
                // countdown-triggered reload, and are dropped in that case.
                if (!isAdded()) {
                    return;
                }
                // Items are set before the session check, so the grid is updated even when the
                // section is about to be hidden.
                secKillSaleAdapter.setNewData(entity.getList());

                List<SecKillEntity.NavlistBean> navlist = entity.getNavlist();
                // With no sessions, the section and its spacer are hidden and the label and
                // countdown keep their previous state.
                if (navlist == null || navlist.size() <= 0) {
                    // 隐藏秒杀容器和spacer
                    seckillContainer.setVisibility(View.GONE);
                    if (tggCustomShopFeaturedFragment.this.seckillView != null) {
                        tggCustomShopFeaturedFragment.this.seckillView.setVisibility(View.GONE);
                    }
                    return;
                }

                // Only the first session whose active flag is 1 is shown; if none is active, the
                // label and countdown keep their previous state.
                for (SecKillEntity.NavlistBean nav : navlist) {
                    if (nav.getActive() == 1) {
                        // 刷新场次显示
                        tggCustomShopFeaturedFragment.this.viewSale.setText(StringUtils.nullToEmpty(nav.getKey()) + "点场");

                        // 配置倒计时
                        long remianTime = DateUtils.getRemainingTime(nav.getTimeX());

                        // 取消之前的倒计时
                        tvTimeCount.stop();

                        // tvTimeCount.stop() just above ensures that at most one countdown runs.
                        // With no time left, the countdown is hidden and the label gets radius 2
                        // on all corners; otherwise setCornerRadii(2, 2, 0, 0) rounds only some
                        // corners and the countdown is shown.
                        if (remianTime <= 0) {
                            tvTimeCount.setVisibility(View.GONE);
                            tggCustomShopFeaturedFragment.this.viewSale.setRadius(2);
                        } else {
                            tggCustomShopFeaturedFragment.this.viewSale.setCornerRadii(2, 2, 0, 0);

                            tvTimeCount.setVisibility(View.VISIBLE);
                            tvTimeCount.start(remianTime, new TimeCountDownButton3.OnTimeFinishListener() {
                                @Override
                                public void onFinish() {
                                    // Reloading at the end of the countdown fetches the next
                                    // session and starts a new countdown, repeating for each
                                    // session.
                                    loadSeckill();
                                }
                            });
                        }
                        break;
                    }
                }
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                // 请求失败，隐藏容器和spacer
                seckillContainer.setVisibility(View.GONE);
                if (tggCustomShopFeaturedFragment.this.seckillView != null) {
                    tggCustomShopFeaturedFragment.this.seckillView.setVisibility(View.GONE);
                }
            }
        });
    }


    @OnClick({R.id.go_back_top})
    public void onViewClicked() {
        // After jumping to the top, the offset is zero, so the button is hidden and scrollY is
        // reset to match.
        recyclerView.scrollToPosition(0);
        goBackTop.setVisibility(View.GONE);
        scrollY = 0;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Stopping the timer keeps its onFinish from calling loadSeckill after the view is gone.
        if (tvTimeCount != null) {
            tvTimeCount.stop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPause under the same page name, so each visible period is reported as one
        // start and one stop.
        tggStatisticsManager.onResume(mContext, "CustomShopFeaturedFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        tggStatisticsManager.onPause(mContext, "CustomShopFeaturedFragment");
    }

    /* ==================== initSteps ==================== */

    /**
     * 依次执行各个空的初始化步骤
     */
    private void initSteps() {
        initFirstStep();
        initSecondStep();
        initThirdStep();
        initFourthStep();
        initFifthStep();
        initSixthStep();
        initSeventhStep();
        initEighthStep();
        initNinthStep();
        initTenthStep();
        initEleventhStep();
        initTwelfthStep();
        initThirteenthStep();
        initFourteenthStep();
        initFifteenthStep();
        initSixteenthStep();
        initSeventeenthStep();
        initEighteenthStep();
        initNineteenthStep();
        initTwentiethStep();
        initTwentyFirstStep();
    }

    private void initSixteenthStep() {
    }

    private void initSeventeenthStep() {
    }

    private void initEighteenthStep() {
    }

    private void initNineteenthStep() {
    }

    private void initTwentiethStep() {
    }

    private void initTwentyFirstStep() {
    }

    private void initFirstStep() {
    }

    private void initSecondStep() {
    }

    private void initThirdStep() {
    }

    private void initFourthStep() {
    }

    private void initFifthStep() {
    }

    private void initSixthStep() {
    }

    private void initSeventhStep() {
    }

    private void initEighthStep() {
    }

    private void initNinthStep() {
    }

    private void initTenthStep() {
    }

    private void initEleventhStep() {
    }

    private void initTwelfthStep() {
    }

    private void initThirteenthStep() {
    }

    private void initFourteenthStep() {
    }

    private void initFifteenthStep() {
    }
}
