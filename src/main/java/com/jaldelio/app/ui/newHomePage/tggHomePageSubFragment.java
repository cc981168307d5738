/*
 * Shows one home-page category as a two-column product grid that loads ten items per page through
 * load-more, with pull-to-refresh turned off. initView wires up the grid, the adapter and the
 * listeners. initData and every load-more then call loadCommodityList, which reads and advances
 * the shared pageNum counter. The first page puts a placeholder row in the adapter before the
 * request, then replaces the data with the results and an ad row, and for section 1 sends a title
 * image to the parent fragment; later pages are appended. Scroll-state changes are broadcast on
 * the default EventBus, and lifecycle callbacks forward to the statistics manager and to the
 * adapter's ads.
 */
package com.jaldelio.app.ui.newHomePage;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.commonlib.config.CommonConstants;
import com.commonlib.entity.eventbus.tggEventBusBean;
import com.commonlib.entity.tggCommodityInfoBean;
import com.commonlib.manager.tggStatisticsManager;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.util.PicSizeUtils;
import com.commonlib.widget.ShipRefreshLayout;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.commodity.tggCommodityListEntity;
import com.jaldelio.app.manager.RequestManager;
import com.jaldelio.app.ui.homePage.adapter.tggSearchResultCommodityAdapter;
import com.hjy.moduletencentad.AppUnionAdManager;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class tggHomePageSubFragment extends tggBaseHomePageBottomFragment {

    /**
     * Both are read from the arguments in onCreate and stay 0 when the fragment was created
     * without arguments.
     */
    private int categoryId;
    private int sectionIndex;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    ShipRefreshLayout refreshLayout;
    /**
     * Next page to request, starting at 1. It only moves forward after a response that held at
     * least one product, so an empty or failed page is requested again on the next load-more.
     */
    private int pageNum = 1;
    private tggMainSubCommodityAdapter commodityAdapter;
    /**
     * Replaced by a fresh list on each first-page result before it is handed to the adapter.
     */
    private List<tggCommodityInfoBean> commodities;

    /**
     * The keys "param1" and "ARG_PARAM_INDEX" must match the ones onCreate reads. categoryId
     * selects the product list to request, and index is kept as sectionIndex.
     */
    public static tggHomePageSubFragment newInstance(int categoryId, int index) {
        tggHomePageSubFragment fragment = new tggHomePageSubFragment();
        Bundle args = new Bundle();
        args.putInt("param1", categoryId);
        args.putInt("ARG_PARAM_INDEX", index);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            categoryId = getArguments().getInt("param1");
            sectionIndex = getArguments().getInt("ARG_PARAM_INDEX");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.tggfragment_home_page_sub;
    }

    @Override
    protected void initView(View view) {
        tggStatisticsManager.onCreate(context, "HomePageSubFragment");

        // Only load-more is enabled, so each pull at the bottom calls loadCommodityList for the
        // current pageNum.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadCommodityList();
            }
        });

        // Two spans per row; the adapter's span lookup decides whether an item fills one span or
        // both.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
        recyclerView.setLayoutManager(layoutManager);

        commodities = new ArrayList<>();
        commodityAdapter = new tggMainSubCommodityAdapter(context, commodities);
        // The lookup must go on the same manager the RecyclerView uses; without it every row would
        // get GridLayoutManager's default span of 1, and placeholder rows would not fill the row.
        commodityAdapter.applySpanSizeLookup(layoutManager);
        recyclerView.setAdapter(commodityAdapter);
        // Posts EVENT_HOME_BOTTOM_SCROLL_STATE with true when the list comes to rest and false
        // while it is dragged or settling, so subscribers on the default EventBus can follow the
        // scroll state.
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    EventBus.getDefault().post(new tggEventBusBean("EVENT_HOME_BOTTOM_SCROLL_STATE", true));
                } else {
                    EventBus.getDefault().post(new tggEventBusBean("EVENT_HOME_BOTTOM_SCROLL_STATE", false));
                }
            }
        });

        initSubViews();
    }

    @Override
    protected void initData() {
        // Sends the first-page request; later pages come only from the load-more listener.
        loadCommodityList();
    }

    /**
     * 获取宝贝推荐列表
     */
    private void loadCommodityList() {
        // Before the first-page request, a row of view type 999 with view_state 0 is added, and
        // the adapter binds it as a loading indicator.
        if (pageNum == 1) {
            tggCommodityInfoBean model = new tggCommodityInfoBean();
            model.setViewType(999);
            model.setView_state(0);
            commodityAdapter.addItem(model);
        }

        // Requests ten products of categoryId for the current page; the callbacks may run after
        // the view is gone.
        RequestManager.commodityList(categoryId, pageNum, 10, new SimpleHttpCallback<tggCommodityListEntity>(context) {
            @Override
            public void success(tggCommodityListEntity entity) {
                super.success(entity);
                // ButterKnife's unbind sets refreshLayout to null, so a null here means the view
                // was destroyed and the response is dropped.
                if (refreshLayout == null) {
                    return;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();

                tggCommodityListEntity.Sector_infoBean sector_info = entity.getSector_info();
                boolean is_show_sub_title = false;
                int nativeListType = 0;
                // Without sector info the list type stays 0 and subtitles stay hidden.
                if (sector_info != null) {
                    nativeListType = sector_info.getNative_list_type();
                    is_show_sub_title = sector_info.getIs_show_sub_title() == 1;
                }

                List<tggCommodityListEntity.CommodityInfo> newList = entity.getList();
                // A missing list is treated as empty. This leads to the error row on page 1 and to
                // no change on later pages.
                if (newList == null) {
                    newList = new ArrayList<>();
                }

                List<tggCommodityInfoBean> list = new ArrayList<>();
                // Copies each server product into the bean type the adapter binds. The image URL
                // passes through PicSizeUtils.getResizedUrl, an is_collect of 1 becomes true, and
                // the sector's subtitle flag is applied to every item alike.
                for (int i = 0; i < newList.size(); i++) {
                    tggCommodityInfoBean bean = new tggCommodityInfoBean();
                    bean.setCommodityId(newList.get(i).getOrigin_id());
                    bean.setName(newList.get(i).getTitle());
                    bean.setSubTitle(newList.get(i).getSub_title());
                    bean.setPicUrl(PicSizeUtils.getResizedUrl(newList.get(i).getImage()));
                    bean.setBrokerage(newList.get(i).getFan_price());
                    bean.setSubsidy_price(newList.get(i).getSubsidy_price());
                    bean.setIntroduce(newList.get(i).getIntroduce());
                    bean.setCoupon(newList.get(i).getQuan_price());
                    bean.setOriginalPrice(newList.get(i).getOrigin_price());
                    bean.setRealPrice(newList.get(i).getCoupon_price());
                    bean.setSalesNum(newList.get(i).getSales_num());
                    bean.setWebType(newList.get(i).getType());
                    bean.setCollect(newList.get(i).getIs_collect() == 1);
                    bean.setStoreName(newList.get(i).getShop_title());
                    bean.setStoreId(newList.get(i).getShop_id());
                    bean.setCouponUrl(newList.get(i).getQuan_link());
                    bean.setVideoid(newList.get(i).getVideoid());
                    bean.setIs_video(newList.get(i).getIs_video());
                    bean.setVideo_link(newList.get(i).getVideo_link());
                    bean.setCouponStartTime(newList.get(i).getCoupon_start_time());
                    bean.setCouponEndTime(newList.get(i).getCoupon_end_time());
                    bean.setActivityId(newList.get(i).getQuan_id());
                    bean.setDiscount(newList.get(i).getDiscount());
                    bean.setBrokerageDes(newList.get(i).getTkmoney_des());

                    bean.setShowSubTitle(is_show_sub_title);

                    bean.setSearch_id(newList.get(i).getSearch_id());

                    bean.setIs_custom(newList.get(i).getIs_custom());
                    bean.setMember_price(newList.get(i).getMember_price());

                    // Upgrade fields stay unset when the item has no upgrade message.
                    tggCommodityListEntity.CommodityInfo.UpgradeEarnMsgBean upgrade_earn_msg = newList.get(i).getUpgrade_earn_msg();
                    if (upgrade_earn_msg != null) {
                        bean.setUpgrade_go(upgrade_earn_msg.getGo());
                        bean.setUpgrade_money(upgrade_earn_msg.getMoney());
                        bean.setUpgrade_msg(upgrade_earn_msg.getMsg());
                        bean.setNative_url(upgrade_earn_msg.getNative_url());
                    }

                    list.add(bean);
                }

                // An empty first page clears the adapter's data and shows a single row with
                // view_state 1, which the adapter binds as an error view.
                if (pageNum == 1 && list.size() == 0) {
                    tggCommodityInfoBean model = new tggCommodityInfoBean();
                    model.setViewType(999);
                    model.setView_state(1);
                    commodityAdapter.clearData();
                    commodityAdapter.addItem(model);
                }

                if (list.size() > 0) {
                    if (pageNum == 1) {
                        commodityAdapter.setNativeListType(nativeListType);
                        // With more than four products and ads enabled for HOME_LIST, an ad row
                        // goes in at index 4, right after the first four products. A full page of
                        // 10 thus becomes 11 rows with the ad fifth. The adapter's handler also
                        // relies on index 4 when it refreshes or removes the ad.
                        if (list.size() > 4 && AppUnionAdManager.isAdEnabled(CommonConstants.UnionAdConfig.HOME_LIST)) {
                            tggCommodityInfoBean adBean = new tggCommodityInfoBean();
                            adBean.setViewType(tggSearchResultCommodityAdapter.VIEW_TYPE_AD);
                            list.add(4, adBean);
                        }
                        // A new list is built for each first page, so the adapter receives only
                        // the fresh results and not the list created in initView.
                        commodities = new ArrayList<>();
                        commodities.addAll(list);
                        // These static flags in CommonConstants are shared state, raised on every
                        // first-page load.
                        CommonConstants.TencentAd.listAdNeedRefresh = true;
                        CommonConstants.TencentAd.gridAdNeedRefresh = true;
                        commodityAdapter.setDataList(commodities);

                        // Only section 1 drives the parent's title image. It also needs the parent
                        // to be a tggHomeNewTypeFragment and the response to hold at least one
                        // image URL; the first URL is used.
                        if (sectionIndex == 1) {//更新首页大图
                            List<String> urlList = entity.getImages();
                            if (urlList != null && urlList.size() > 0) {
                                String imageUrl = urlList.get(0);
                                Fragment fragment = getParentFragment();
                                if (fragment != null && fragment instanceof tggHomeNewTypeFragment) {
                                    ((tggHomeNewTypeFragment) fragment).loadTitleImage(imageUrl);
                                }
                            }

                        }
                    } else {
                        // Later pages are appended as they are, with no ad row inserted and no
                        // list type applied.
                        commodityAdapter.addDataList(list);
                    }
                    // Advances only after a non-empty page.
                    pageNum++;
                }
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                // Same guard as in success: bindings cleared by unbind mean the view is gone.
                if (refreshLayout == null) {
                    return;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();

                // A failure on the first page swaps the loading row for the error row. A failed
                // later page leaves the list as it is and keeps pageNum, so the next load-more
                // retries it.
                if (pageNum == 1) {
                    tggCommodityInfoBean model = new tggCommodityInfoBean();
                    model.setViewType(999);
                    model.setView_state(1);
                    commodityAdapter.clearData();
                    commodityAdapter.addItem(model);
                }
            }
        });
    }

    /**
     * 界面scroll置顶
     *
     * @return 正在刷新时返回false
     */
    @Override
    boolean tryScrollToTop() {
        // Returns false without scrolling while the refresh layout is in any state other than
        // None, such as loading more. Otherwise the running fling is stopped first, so it cannot
        // carry the list away from the top, and the list jumps to position 0. With no RecyclerView
        // it reports true without scrolling.
        if (recyclerView != null) {
            RefreshState refreshState = refreshLayout.getState();
            if (refreshState != RefreshState.None) {
                return false;
            } else {
                recyclerView.stopScroll();
                recyclerView.scrollToPosition(0);
            }
        }
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends the statistics page and destroys the ads; the adapter check covers the case where
        // initView has not created it.
        tggStatisticsManager.onDestroy(context, "HomePageSubFragment");

        AppUnionAdManager.onDestroy();
        if (commodityAdapter != null) {
            commodityAdapter.destroyAds();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        tggStatisticsManager.onResume(context, "HomePageSubFragment");
        // Only the Tencent ads are resumed here; the Pangolin wrappers are left untouched.
        if (commodityAdapter != null) {
            commodityAdapter.resumeAds();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        tggStatisticsManager.onPause(context, "HomePageSubFragment");
    }

    @Override
    protected void lazyInitData() {

    }

    /**
     * Calls the setup hooks in a fixed order, after initView has created the adapter and
     * listeners.
     */
    private void initSubViews() {
        setupHeader();
        setupBanner();
        setupFilter();
        setupSearch();
        setupTabs();
        setupCategories();

        setupFooter();
        setupEvents();

        setupTracking();

        setupAds();
        setupExtras();
    }

    private void setupHeader() {

    }

    private void setupBanner() {

    }

    private void setupFilter() {

    }

    private void setupSearch() {

    }

    private void setupTabs() {

    }

    private void setupCategories() {

    }

    private void setupFooter() {

    }

    private void setupEvents() {

    }

    private void setupTracking() {

    }

    private void setupAds() {

    }

    private void setupExtras() {

    }

}
