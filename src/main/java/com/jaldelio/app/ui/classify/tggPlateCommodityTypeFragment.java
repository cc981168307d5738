/*
 * Shows one plate's goods as a fragment: a header with title, optional banner, category menu and
 * sort bar above a paged list in a two-span grid. Every list request goes through
 * loadCommodityPage, whose success callback fills the grid and also refreshes the header, banner,
 * categories and the share settings kept in fields from the response's sector info. The sort bar
 * and popup set sortMode, and applySortFilter turns it into five 0/1 flags that go with every
 * later request until they change. Sharing reads those stored share fields and builds a link by
 * chaining a base URL lookup, a plate share URL and a short URL request. Login and logout events
 * arriving through EventBus reload page one while the view exists.
 */
package com.jaldelio.app.ui.classify;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.commonlib.base.tggBasePageFragment;
import com.commonlib.config.CommonConstants;
import com.commonlib.entity.common.tggImageEntity;
import com.commonlib.entity.eventbus.tggEventBusBean;
import com.commonlib.entity.tggCommodityInfoBean;
import com.commonlib.image.ImageLoader;
import com.commonlib.manager.tggBaseShareManager;
import com.commonlib.manager.tggShareMedia;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.util.BaseWebUrlHostUtils;
import com.commonlib.util.CheckBeiAnUtils;
import com.commonlib.util.ClipBoardUtil;
import com.commonlib.util.ColorUtils;
import com.commonlib.util.LoginCheckUtil;
import com.commonlib.util.PicSizeUtils;
import com.commonlib.util.ScreenUtils;
import com.commonlib.util.StringUtils;
import com.commonlib.util.ToastUtils;
import com.commonlib.widget.BaseEmptyView;
import com.commonlib.widget.EmptyView;
import com.commonlib.widget.FilterView;
import com.commonlib.widget.ShipImageViewPager;
import com.commonlib.widget.ShipRefreshLayout;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.commodity.tggCommodityListEntity;
import com.jaldelio.app.entity.tggPlatformShortUrlEntity;
import com.jaldelio.app.entity.tggShopShareUrlEntity;
import com.jaldelio.app.manager.PageManager;
import com.jaldelio.app.manager.PopWindowManager;
import com.jaldelio.app.manager.RequestManager;
import com.jaldelio.app.manager.ShareManager;
import com.jaldelio.app.ui.homePage.tggPlateCommodityTypeAdapter;
import com.jaldelio.app.util.tggWebUrlHostUtils;
import com.jaldelio.app.widget.menuGroupView.tggMenuGroupBean;
import com.jaldelio.app.widget.menuGroupView.tggMenuGroupPageView;
import com.jaldelio.app.widget.menuGroupView.tggMenuGroupView;
import com.jaldelio.app.widget.tggShareDialog;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Create instances through newInstance so the bundle holds the three keys that onCreate reads
 * back.
 */
@SuppressLint("ValidFragment")
public class tggPlateCommodityTypeFragment extends tggBasePageFragment {

    @BindView(R.id.mg_type_commodity)
    tggMenuGroupPageView mg_type_commodity;
    @BindView(R.id.pageLoading)
    EmptyView pageLoading;
    @BindView(R.id.myRecyclerView)
    RecyclerView myRecyclerView;
    @BindView(R.id.refreshLayout)
    ShipRefreshLayout refreshLayout;
    @BindView(R.id.barTitle)
    TextView barTitle;
    @BindView(R.id.barBack)
    ImageView barBack;
    @BindView(R.id.statusbar_bg)
    View statusbarBg;

    @BindView(R.id.go_back_top)
    View go_back_top;

    @BindView(R.id.ll_commodity_filter)
    LinearLayout ll_commodity_filter;

    @BindView(R.id.ll_page_bg)
    View ll_page_bg;

    @BindView(R.id.filter_item_zonghe)
    FilterView filter_item_zonghe;
    @BindView(R.id.filter_item_sales)
    FilterView filter_item_sales;
    @BindView(R.id.filter_item_price)
    FilterView filter_item_price;

    @BindView(R.id.filter_item_change_viewStyle)
    LinearLayout filter_item_change_viewStyle;

    @BindView(R.id.checkbox_change_viewStyle)
    CheckBox checkbox_change_viewStyle;


    @BindView(R.id.app_bar_layout)
    AppBarLayout app_bar_layout;
    @BindView(R.id.barActionImg_share)
    ImageView barActionImgShare;
    @BindView(R.id.barActionImg)
    ImageView barActionImg;
    /**
     * Default bar title, shown until a response carries a non-empty sector name that replaces it.
     */
    private String typeName;
    /**
     * Plate id as a string; it is parsed to a long for list requests and passed unchanged to share
     * URL and category page calls.
     */
    private String typeId;
    /**
     * Chooses the top bar layout in initView: 1 shows a back button and drops the status bar
     * spacer, while any other value hides the button and sizes the spacer to the status bar.
     */
    private int source;
    /**
     * Set to true once the check passes, and returned from isChecked to CheckBeiAnUtils on later
     * share taps.
     */
    private boolean shareDialogShown = false;

    @BindView(R.id.myAdsVp)
    ShipImageViewPager myAdsVp;
    @BindView(R.id.ll_layout_type_commodity)
    View ll_layout_type_commodity;

    /**
     * The keys written here must match the strings read in onCreate, or the fields keep their
     * defaults (0 for source, null for the strings).
     */
    public static tggPlateCommodityTypeFragment newInstance(String typeId, String typeName, int source) {
        tggPlateCommodityTypeFragment fragment = new tggPlateCommodityTypeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("commodity_type_id", typeId);
        bundle.putString("commodity_type_name", typeName);
        bundle.putInt("SOURCE", source);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.tggfragment_plate_commodity_type;
    }

    @Override
    protected void initData() {

    }

    /**
     * The arguments are read in onCreate, which the fragment lifecycle runs before the view
     * exists, so initView already sees source and typeName.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            source = getArguments().getInt("SOURCE");
            typeId = getArguments().getString("commodity_type_id");
            typeName = getArguments().getString("commodity_type_name");
        }
    }

    @Override
    protected void lazyInitData() {

    }

    /**
     * Next page to request: loadCommodityPage sets it to its argument, and a success that maps at
     * least one item bumps it by one.
     */
    int pageIndex = 1;
    private tggPlateCommodityTypeAdapter adapter;
    /**
     * This list instance is handed to the adapter in initView.
     */
    private List<tggCommodityInfoBean> commodityList = new ArrayList<>();

    @Override
    protected void initView(View rootView) {
        // The view-style toggle stays hidden, so its click case in onViewClicked cannot be reached
        // from the visible bar.
        filter_item_change_viewStyle.setVisibility(View.GONE);


        // The layout params are changed in place before the first layout pass, so the new spacer
        // height takes effect without calling setLayoutParams.
        if (source == 1) {
            statusbarBg.getLayoutParams().height = 0;
            barBack.setVisibility(View.VISIBLE);
            barBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }
            });
        } else {
            barBack.setVisibility(View.GONE);
            statusbarBg.getLayoutParams().height = ScreenUtils.getStatusBarHeight(mContext);
        }

        // Sets the argument title first; a non-empty name in the first successful response
        // overrides it.
        barTitle.setText(typeName);


        barActionImgShare.setOnClickListener(view -> {
            // Sharing runs only for a logged-in user, then passes the CheckBeiAnUtils check before
            // the share dialog opens.
            LoginCheckUtil.needLogin(new LoginCheckUtil.LoginStateListener() {
                @Override
                public void onLogin() {
                    //登录成功
                    CheckBeiAnUtils.getInstance().checkBeiAn(mContext, new CheckBeiAnUtils.BeiAnListener() {
                        // Reports whether an earlier share on this fragment already passed, which
                        // lets the utility act on repeat taps.
                        @Override
                        public boolean isChecked() {
                            return shareDialogShown;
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
                            // Records the pass before the dialog opens, so the next tap reports it
                            // through isChecked.
                            shareDialogShown = true;
                            tggShareDialog dialog = new tggShareDialog(mContext, "goodsPlatform");
                            dialog.setShareMediaSelectListener(new tggShareDialog.ShareMediaSelectListener() {
                                @Override
                                public void onMediaSelected(tggShareMedia mediaName) {
                                    // Mini-program shares use the title, path, original id and
                                    // icon stored from the last list response; any other media
                                    // goes through the URL chain in shareWithMedia.
                                    if (mediaName == tggShareMedia.SHARE_MINI) {
                                        //小程序分享
                                        showProgressDialog();
                                        // The progress dialog opened just above is closed in
                                        // onFinish.
                                        ShareManager.shareMiniProgram(mContext, "", shareTitle, "", "1", sharePath, shareMiniOriginalId, shareMiniIcon, new tggBaseShareManager.ShareActionListener() {
                                            @Override
                                            public void onFinish() {
                                                dismissProgressDialog();
                                            }
                                        });
                                    } else {
                                        shareWithMedia(mediaName);
                                    }
                                }
                            });
                            dialog.show();
                        }
                    });
                }
            });
        });


        barActionImg.setOnClickListener(view -> {
            PageManager.openBarActionPage(mContext);
        });

        // With auto load-more on, scrolling near the end triggers onLoadMore without a pull
        // gesture.
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Requests the current pageIndex, which a non-empty success has already advanced
                // past the last loaded page; an empty page leaves it unchanged, so the next
                // load-more asks for the same index.
                loadCommodityPage(pageIndex);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh starts again from page 1 with the current sort flags; page 1 results
                // then replace the adapter data instead of being appended.
                pageIndex = 1;
                loadCommodityPage(pageIndex);
            }
        });


        //初始化列表
        adapter = new tggPlateCommodityTypeAdapter(mContext, commodityList);
        // The same manager is given to the adapter so it can work with the grid's span layout.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        myRecyclerView.setLayoutManager(layoutManager);
        adapter.setGridLayoutManager(layoutManager);
        myRecyclerView.setAdapter(adapter);
        myRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Shows the back-to-top button once the first visible adapter position is 2 or
                // more, and hides it while position 0 or 1 is at the top.
                if (layoutManager.findFirstVisibleItemPosition() > 1) {
                    go_back_top.setVisibility(View.VISIBLE);
                } else {
                    go_back_top.setVisibility(View.GONE);
                }
            }
        });
        // Retrying from the empty or error view always reloads page 1.
        pageLoading.setOnReloadListener(new BaseEmptyView.OnReloadListener() {
            @Override
            public void reload() {
                loadCommodityPage(1);
            }
        });

        // Starts in mode 0, which matches the filter flags' default of 0, so the first request is
        // sent without any sort or coupon flag.
        sortMode = 0;
        filter_item_zonghe.setStateUp();

        // Loads the first page right away; its success callback also fills the header, banner,
        // categories and share fields.
        loadCommodityPage(1);

        initPageViews();
    }

    /**
     * The three mini-program share fields below are filled from the sector info of each successful
     * list response.
     */
    private String shareMiniOriginalId;
    private String sharePath;
    private String shareMiniIcon;

    /**
     * Builds a link to share on a normal media through three steps: base URL, plate share URL,
     * then short URL.
     */
    private void shareWithMedia(tggShareMedia mediaName) {
        // The base URL is a static in CommonConstants, so once any screen has fetched it, this
        // request is skipped.
        if (!TextUtils.isEmpty(CommonConstants.shareBaseUrl)) {
            fetchH5UrlAndShare(mediaName);
        } else {
            showProgressDialog();
            // Fetches the share base URL first when the static is still empty; an error shows a
            // failure toast and stops the share.
            RequestManager.getShareUrl(new SimpleHttpCallback<tggShopShareUrlEntity>(mContext) {
                @Override
                public void success(tggShopShareUrlEntity entity) {
                    super.success(entity);
                    dismissProgressDialog();
                    String longUrl = entity.getLong_url();
                    // An empty long URL ends the share silently, after the progress dialog has
                    // already been closed.
                    if (TextUtils.isEmpty(longUrl)) {
                        return;
                    }
                    // Keeps only the part before the first '#', e.g. "abc#def" gives "abc", and
                    // stores it globally for later shares across the app.
                    CommonConstants.shareBaseUrl = longUrl.split("#")[0];
                    fetchH5UrlAndShare(mediaName);
                }

                @Override
                public void error(int code, String msg) {
                    ToastUtils.show(mContext, "分享失败");
                    dismissProgressDialog();
                }
            });


        }
    }

    /**
     * Turns the stored base URL and typeId into this plate's share link, then hands it to
     * shareShortUrl.
     */
    private void fetchH5UrlAndShare(tggShareMedia mediaName) {
        tggWebUrlHostUtils.getPlateShareUrl(mContext, StringUtils.nullToEmpty(CommonConstants.shareBaseUrl), typeId, new BaseWebUrlHostUtils.GetH5UrlListener() {
            @Override
            public void onGetUrl(String clickUrl) {
                // An empty link stops the chain with a toast, so no short URL request is made.
                if (TextUtils.isEmpty(clickUrl)) {
                    ToastUtils.show(mContext, "获取链接失败");
                    return;
                }
                shareShortUrl(clickUrl, mediaName);
            }
        });
    }

    private void shareShortUrl(String clickUrl, tggShareMedia mediaName) {
        // Asks the server to shorten the plate link, sending type 1 with the click URL.
        RequestManager.shareActivityInfo(1, StringUtils.nullToEmpty(clickUrl), new SimpleHttpCallback<tggPlatformShortUrlEntity>(mContext) {
            @Override
            public void success(tggPlatformShortUrlEntity entity) {
                super.success(entity);
                // Copy-text puts the short URL on the clipboard; every other media shares it with
                // the stored title, description and icon.
                if (mediaName == tggShareMedia.COPY_TEXT) {
                    ClipBoardUtil.copy(mContext, StringUtils.nullToEmpty(entity.getShort_url()));
                } else {
                    ShareManager.shareUrl(getActivity(), mediaName, shareTitle, shareDescr, StringUtils.nullToEmpty(entity.getShort_url()), shareIcon);
                }
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
            }
        });
    }


    /**
     * The ids listed here must exist in the layout; ButterKnife binds each one to this handler
     * when the view is bound.
     */
    @OnClick({R.id.go_back_top
            , R.id.filter_item_zonghe
            , R.id.filter_item_sales
            , R.id.filter_item_price
            , R.id.filter_item_change_viewStyle
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Scrolls to the top, hides the button at once, and expands the app bar so the header
            // shows again.
            case R.id.go_back_top:
                myRecyclerView.scrollToPosition(0);
                go_back_top.setVisibility(View.GONE);
                app_bar_layout.setExpanded(true);
                break;
            case R.id.filter_item_zonghe:
                showSortPopup();
                break;
            case R.id.filter_item_sales:
                // Sales toggles between 2 (up arrow, ascending flag) and 3 (down arrow, descending
                // flag); coming from any other mode the first tap picks 2.
                if (sortMode == 2) {
                    sortMode = 3;
                } else {
                    sortMode = 2;
                }
                applySortFilter();
                break;
            case R.id.filter_item_price:
                // Price toggles between 5 (up arrow, ascending flag) and 4 (down arrow, descending
                // flag); coming from any other mode the first tap picks 5.
                if (sortMode == 5) {
                    sortMode = 4;
                } else {
                    sortMode = 5;
                }
                applySortFilter();
                break;
            case R.id.filter_item_change_viewStyle:
                toggleViewStyle();
                break;
        }
    }


    /**
     * Kept so a second tap on the first filter item closes the popup that is open instead of
     * opening a new one.
     */
    private PopupWindow filterPopup;
    /**
     * Current sort choice: 0 and 6 come from the popup, 2 and 3 from the sales item, 4 and 5 from
     * the price item; applySortFilter maps each to the flags.
     */
    private int sortMode;

    private void showSortPopup() {
        // A tap while the popup is showing only dismisses it.
        if (filterPopup != null && filterPopup.isShowing()) {
            filterPopup.dismiss();
        } else {
            // Passes 1 for mode 0, 2 for mode 6 and 0 for any other mode, the same numbering that
            // onSortSelected maps back to sortMode.
            int popMode = 0;
            if (sortMode == 0) {
                popMode = 1;
            } else if (sortMode == 6) {
                popMode = 2;
            }
            filterPopup = PopWindowManager.create(mContext)
                    .showFilterPopWindow(filter_item_zonghe, popMode, new PopWindowManager.FilterPopWindowOnClickListener() {
                        @Override
                        public void onSortSelected(int itemPosition) {
                            // Item 1 selects mode 0 and item 2 selects mode 6; any other position
                            // leaves sortMode as it was and loads nothing.
                            switch (itemPosition) {
                                case 1:
                                    sortMode = 0;
                                    applySortFilter();
                                    break;
                                case 2:
                                    sortMode = 6;
                                    applySortFilter();
                                    break;
                            }
                        }

                        @Override
                        public void onDismissed() {
                        }

                    });
        }
    }

    /**
     * Sets the three filter views' arrows and the five request flags for the current sortMode,
     * then reloads from page 1.
     */
    private void applySortFilter() {
        // At most one flag is 1 in each mode; mode 0 clears all five, and an unlisted mode leaves
        // the flags as they were before reloading.
        switch (sortMode) {
            case 0:
                filter_item_zonghe.setStateUp();
                filter_item_sales.setStateNormal();
                filter_item_price.setStateNormal();

                filterSalesDesc = 0;
                filterSalesAsc = 0;
                filterPriceDesc = 0;
                filterPriceAsc = 0;
                filterCoupon = 0;
                break;
            case 2:
                //销量
                filter_item_zonghe.setStateNormal();
                filter_item_sales.setStateUp();
                filter_item_price.setStateNormal();

                filterSalesDesc = 0;
                filterSalesAsc = 1;
                filterPriceDesc = 0;
                filterPriceAsc = 0;
                filterCoupon = 0;
                break;
            case 3:
                //销量
                filter_item_zonghe.setStateNormal();
                filter_item_sales.setStateDown();
                filter_item_price.setStateNormal();

                filterSalesDesc = 1;
                filterSalesAsc = 0;
                filterPriceDesc = 0;
                filterPriceAsc = 0;
                filterCoupon = 0;
                break;
            case 4:
                //价格
                filter_item_zonghe.setStateNormal();
                filter_item_sales.setStateNormal();
                filter_item_price.setStateDown();

                filterSalesDesc = 0;
                filterSalesAsc = 0;
                filterPriceDesc = 1;
                filterPriceAsc = 0;
                filterCoupon = 0;
                break;
            case 5:
                //价格
                filter_item_zonghe.setStateNormal();
                filter_item_sales.setStateNormal();
                filter_item_price.setStateUp();

                filterSalesDesc = 0;
                filterSalesAsc = 0;
                filterPriceDesc = 0;
                filterPriceAsc = 1;
                filterCoupon = 0;
                break;
            case 6:
                filter_item_zonghe.setStateUp();
                filter_item_sales.setStateNormal();
                filter_item_price.setStateNormal();

                filterSalesDesc = 0;
                filterSalesAsc = 0;
                filterPriceDesc = 0;
                filterPriceAsc = 0;
                filterCoupon = 1;
                break;
        }

        // Shows the loading view now and sets the flag so loadCommodityPage also opens the
        // progress dialog for this page 1 request.
        showLoading();
        needShowLoading = true;
        loadCommodityPage(1);
    }

    private int filterSalesDesc;//销量降序(0,1)
    private int filterSalesAsc;//销量升序(0,1)
    private int filterPriceDesc;//价格降序(0,1)
    private int filterPriceAsc;//价格升序(0,1)
    /**
     * Coupon filter flag (0,1), set only by mode 6.
     */
    private int filterCoupon;

    /*********************************分类商品开始************************************/

    //翻页获取数据
    private void loadCommodityPage(int index) {
        // Storing the index first lets the callbacks below tell page 1, which replaces data and
        // sets error states, from later pages.
        this.pageIndex = index;
        // The loading view and progress dialog show only for a page 1 request that asked for them,
        // and the flag is cleared so later loads do not show them again.
        if (pageIndex == 1 && needShowLoading) {
            showLoading();
            showProgressDialog();
            needShowLoading = false;
        }
        // Sends the plate id parsed to a long (0 when it cannot be parsed), the page, a page size
        // of 10, the five flags, and an empty last argument.
        RequestManager.plateCommodityClassifyList(StringUtils.stringToLong(typeId, 0L), pageIndex, 10, filterSalesDesc,
                filterSalesAsc, filterPriceDesc, filterPriceAsc, filterCoupon, "", new SimpleHttpCallback<tggCommodityListEntity>(mContext) {
                    @Override
                    public void success(tggCommodityListEntity entity) {
                        super.success(entity);
                        dismissProgressDialog();
                        // Both finish calls are made on each success, since the same callback
                        // serves pull refresh and load-more.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        hideLoading();

                        tggCommodityListEntity.Sector_infoBean sector_info = entity.getSector_info();
                        // A missing sector info is swapped for an empty bean, so the reads below
                        // return its defaults rather than failing.
                        if (sector_info == null) {
                            sector_info = new tggCommodityListEntity.Sector_infoBean();
                        }

                        // Share settings are overwritten by every successful page, including
                        // load-more pages.
                        shareOn = sector_info.getShare_on();
                        shareTitle = sector_info.getShare_title();
                        shareDescr = sector_info.getShare_descr();
                        shareIcon = sector_info.getShare_icon();
                        shareMiniOriginalId = sector_info.getSmall_original_id();
                        sharePath = sector_info.getPath();
                        shareMiniIcon = sector_info.getShare_icon_xcx();

                        // The share icon shows only when share_on is exactly "1".
                        if (TextUtils.equals("1", shareOn)) {
                            barActionImgShare.setVisibility(View.VISIBLE);
                        } else {
                            barActionImgShare.setVisibility(View.GONE);
                        }


                        int nativeListType = sector_info.getNative_list_type();
                        String title = sector_info.getName();
                        // Filter bar and second-line title are turned on only by a value of 1; any
                        // other value hides them.
                        boolean filterShow = 1 == sector_info.getIs_show_filter();
                        String pageBgColor = sector_info.getPage_bg_color();
                        boolean showSecondLineTitle = 1 == sector_info.getIs_show_sub_title();

                        int backgroundColor = ColorUtils.parseColor(pageBgColor);
                        ll_page_bg.setBackgroundColor(backgroundColor);


                        // An empty name keeps the title already in the bar.
                        if (!TextUtils.isEmpty(title)) {
                            barTitle.setText(title);
                        }

                        if (filterShow) {
                            ll_commodity_filter.setVisibility(View.VISIBLE);
                        } else {
                            ll_commodity_filter.setVisibility(View.GONE);
                        }


                        // A null image list becomes empty, which hides the banner in showAdImages.
                        List<String> bannerList = entity.getImages();
                        if (bannerList == null) {
                            bannerList = new ArrayList<>();
                        }
                        showAdImages(bannerList);

                        //显示分类区域
                        List<tggCommodityListEntity.CategoryBean> listCategory = entity.getCategory();
                        if (listCategory == null) {
                            listCategory = new ArrayList<>();
                        }
                        // Each category becomes a menu item with null strings replaced by empty
                        // ones, and a null entry still adds an item built from an empty bean.
                        List<tggMenuGroupBean> categoryBeans = new ArrayList<>();
                        for (int j = 0; j < listCategory.size(); j++) {
                            tggCommodityListEntity.CategoryBean categoryBean = listCategory.get(j);
                            if (categoryBean == null) {
                                categoryBean = new tggCommodityListEntity.CategoryBean();
                            }
                            tggMenuGroupBean menuGroupBean = new tggMenuGroupBean();
                            menuGroupBean.setName(StringUtils.nullToEmpty(categoryBean.getTitle()));
                            menuGroupBean.setId(StringUtils.nullToEmpty(categoryBean.getId()));
                            menuGroupBean.setImageUrl(StringUtils.nullToEmpty(categoryBean.getImage()));
                            categoryBeans.add(menuGroupBean);
                        }

                        if (categoryBeans.size() > 0) {
                            ll_layout_type_commodity.setVisibility(View.VISIBLE);
                            // The menu is shown only when at least one category came back;
                            // otherwise its whole area is hidden.
                            mg_type_commodity.setData(categoryBeans, new tggMenuGroupView.MenuGroupViewListener() {
                                @Override
                                public void onItemClick(int position, tggMenuGroupBean bean) {
                                    // Opens the category page with the tapped item's name and id,
                                    // plus this plate's id as a string.
                                    PageManager.openPlateCategoryPage(mContext, bean.getName(), bean.getId(), "" + typeId);
                                }
                            });
                        } else {
                            ll_layout_type_commodity.setVisibility(View.GONE);
                        }

                        // A null goods list counts as empty, which leaves the adapter and
                        // pageIndex unchanged.
                        List<tggCommodityListEntity.CommodityInfo> list = entity.getList();
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        List<tggCommodityInfoBean> commodityInfoBeans = new ArrayList<>();
                        for (int i = 0; i < list.size(); i++) {
                            tggCommodityInfoBean infoBean = new tggCommodityInfoBean();
                            infoBean.setCommodityId(list.get(i).getOrigin_id());
                            infoBean.setName(list.get(i).getTitle());
                            infoBean.setShowSubTitle(showSecondLineTitle);
                            infoBean.setSubTitle(list.get(i).getSub_title());
                            // The image URL is passed through PicSizeUtils before use, while the
                            // other fields are copied across as they come.
                            infoBean.setPicUrl(PicSizeUtils.getResizedUrl(list.get(i).getImage()));
                            infoBean.setBrokerage(list.get(i).getFan_price());
                            infoBean.setSubsidy_price(list.get(i).getSubsidy_price());
                            infoBean.setIntroduce(list.get(i).getIntroduce());
                            infoBean.setCoupon(list.get(i).getQuan_price());
                            infoBean.setOriginalPrice(list.get(i).getOrigin_price());
                            infoBean.setRealPrice(list.get(i).getCoupon_price());
                            infoBean.setSalesNum(list.get(i).getSales_num());
                            infoBean.setWebType(list.get(i).getType());
                            // Collected is true only when is_collect equals 1.
                            infoBean.setCollect(1 == list.get(i).getIs_collect());
                            infoBean.setStoreName(list.get(i).getShop_title());
                            infoBean.setStoreId(list.get(i).getShop_id());

                            infoBean.setCouponStartTime(list.get(i).getCoupon_start_time());
                            infoBean.setCouponEndTime(list.get(i).getCoupon_end_time());
                            infoBean.setCouponUrl(list.get(i).getQuan_link());

                            infoBean.setIs_video(list.get(i).getIs_video());
                            infoBean.setVideo_link(list.get(i).getVideo_link());
                            infoBean.setVideoid(list.get(i).getVideoid());

                            infoBean.setActivityId(list.get(i).getQuan_id());
                            infoBean.setDiscount(list.get(i).getDiscount());
                            infoBean.setBrokerageDes(list.get(i).getTkmoney_des());//文案
                            infoBean.setSearch_id(list.get(i).getSearch_id());
                            infoBean.setIs_custom(list.get(i).getIs_custom());
                            infoBean.setMember_price(list.get(i).getMember_price());

                            // Upgrade fields are set only when the item carries that block;
                            // otherwise the bean keeps its defaults.
                            tggCommodityListEntity.CommodityInfo.UpgradeEarnMsgBean upgradeEarnMsgBean = list.get(i).getUpgrade_earn_msg();
                            if (upgradeEarnMsgBean != null) {
                                infoBean.setUpgrade_go(upgradeEarnMsgBean.getGo());
                                infoBean.setUpgrade_money(upgradeEarnMsgBean.getMoney());
                                infoBean.setUpgrade_msg(upgradeEarnMsgBean.getMsg());

                                infoBean.setNative_url(upgradeEarnMsgBean.getNative_url());
                            }
                            commodityInfoBeans.add(infoBean);
                        }


                        // Example: page 1 with 10 items sets the list type, replaces the data and
                        // moves pageIndex to 2; the next load-more requests page 2, appends its
                        // items and moves it to 3.
                        if (commodityInfoBeans.size() > 0) {
                            if (pageIndex == 1) {
                                adapter.setListType(nativeListType);
                                adapter.setNewData(commodityInfoBeans);
                            } else {
                                adapter.addData(commodityInfoBeans);
                            }

                            pageIndex++;
                        }
                    }

                    @Override
                    public void error(int code, String msg) {
                        super.error(code, msg);
                        dismissProgressDialog();
                        // Code 0 finishes refresh and load-more as failed; any other code finishes
                        // them normally. In both cases only a page 1 failure shows an error on the
                        // loading view.
                        if (code == 0) {
                            if (pageIndex == 1) {
                                pageLoading.setErrorCode(5007, msg);
                            }
                            refreshLayout.finishRefresh(false);
                            refreshLayout.finishLoadMore(false);
                        } else {
                            if (pageIndex == 1) {
                                pageLoading.setErrorCode(code, msg);
                            }
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                    }
                });
    }

    //轮播图
    private void showAdImages(List<String> list) {
        // Wraps each banner URL in an image entity; an empty list hides the pager.
        final List<tggImageEntity> imageEntities = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            imageEntities.add(new tggImageEntity(list.get(i)));
        }
        if (imageEntities.size() == 0) {
            myAdsVp.setVisibility(View.GONE);
        } else {
            myAdsVp.setVisibility(View.VISIBLE);
            // Loads the first image into a throwaway ImageView only to learn its size, so the
            // pager can be sized before its images are set.
            ImageLoader.load(mContext, new ImageView(mContext),
                    imageEntities.get(0).getUrl(), 0, 0, new ImageLoader.ImageLoadListener() {
                        @Override
                        public void onLoadSuccess(ImageView imageView, String
                                imageUrl, Bitmap loadedImage) {


                            // Keeps the first image's aspect ratio at full screen width, e.g. 1080
                            // wide with a 750 by 300 image gives 1080 * 300 / 750 = 432; integer
                            // math multiplies first, then truncates.
                            int height = ScreenUtils.getScreenWidth(mContext) * loadedImage.getHeight() / loadedImage.getWidth();
                            //设置图片的宽高
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
                            myAdsVp.setLayoutParams(layoutParams);

                            // The pager receives its images only after the first image has loaded,
                            // so a failed load leaves them unset.
                            myAdsVp.setImageResources(imageEntities, new ShipImageViewPager.ImageCycleViewListener() {
                                @Override
                                public void onImageClick(int position, View imageView) {

                                }
                            });

                        }

                        @Override
                        public void onLoadFailed(ImageView imageView, String imageUrl) {

                        }
                    });


        }
    }

    /**
     * 显示加载中
     */
    private void showLoading() {
        // Unlike hideLoading, this does not check the view for null.
        pageLoading.showLoading();
    }

    /**
     * 隐藏加载中代码
     */
    private void hideLoading() {
        // Guards against a null view, since the request callback that calls this can finish after
        // the view is gone.
        if (pageLoading != null) {
            pageLoading.setVisibility(View.GONE);
        }
    }

    /**
     * Share fields read from the last successful response; shareOn controls the share icon, and
     * the other three feed shareShortUrl.
     */
    private String shareOn;
    private String shareTitle;
    private String shareDescr;
    private String shareIcon;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Registers on each view creation and unregisters in onDestroyView; EventBus throws if the
        // same subscriber registers twice, so the two calls must stay paired.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Receives every posted event on the main thread and ignores any that is not a
     * tggEventBusBean.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventChange(Object bean) {
        if (bean instanceof tggEventBusBean) {
            String type = ((tggEventBusBean) bean).getType();
            // login_out falls through into login, so both reload page 1 with the current sort
            // flags.
            switch (type) {
                case "login_out":
                    //退出登录
                case "login":
                    //登录
                    loadCommodityPage(1);
                    break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here stops events from reaching this fragment after its views are
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    /*********************************分类商品结束************************************/

    private void initPageViews() {
        initViewBindings();
        initListeners();
        initTabs();
        initStatistics();
        initExtras();
    }

    private void initViewBindings() {
    }

    private void initListeners() {
    }

    private void initTabs() {
    }

    private void initStatistics() {
    }

    private void initExtras() {
    }

    private void toggleViewStyle() {
    }
}
