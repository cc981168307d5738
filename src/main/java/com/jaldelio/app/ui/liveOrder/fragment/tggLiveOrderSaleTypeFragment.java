/*
 * Shows one tab's filtered, paged order list, requested with 1 as the second argument of
 * unionOrderList. initView reads the arguments from the three-value constructor and sets up
 * pull-to-refresh, the list adapter, the back-to-top scroll listener and the reload handler before
 * requesting page 1. loadOrders is the single request path: refresh and reload pass page 1, while
 * load-more passes pageIndex, which a non-empty response advances. It has no order buttons and no
 * event-bus subscription, so it refreshes only on refresh, load-more and reload.
 */
package com.jaldelio.app.ui.liveOrder.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.commonlib.base.tggBasePageFragment;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.widget.BaseEmptyView;
import com.commonlib.widget.EmptyView;
import com.commonlib.widget.ShipRefreshLayout;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.liveOrder.tggAliOrderListEntity;
import com.jaldelio.app.manager.RequestManager;
import com.jaldelio.app.ui.liveOrder.adapter.tggLiveOrderSaleListAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class tggLiveOrderSaleTypeFragment extends tggBasePageFragment {

    @BindView(R.id.pageLoading)
    EmptyView pageLoading;
    @BindView(R.id.go_back_top)
    View go_back_top;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    ShipRefreshLayout refreshLayout;

    tggLiveOrderSaleListAdapter adapter;
    List<tggAliOrderListEntity.AliOrderInfoBean> orders = new ArrayList<>();
    /**
     * Next page to request. loadOrders overwrites it and success increments it only when rows came
     * back, so after page 1 returns rows load-more asks for page 2; an empty page leaves it
     * unchanged.
     */
    private int pageIndex = 1;

    String keyword;
    int status;
    private int orderType;

    public tggLiveOrderSaleTypeFragment() {
    }

    /**
     * Parameter order is keyword, status, orderType, unlike tggLiveOrderMineTypeFragment, which
     * takes orderType first.
     */
    public tggLiveOrderSaleTypeFragment(String keyword, int status, int orderType) {
        Bundle bundle = new Bundle();
        bundle.putString("KEYWORD", keyword);
        bundle.putInt("STATUS", status);
        bundle.putInt("ORDER_TYPE", orderType);
        setArguments(bundle);
    }

    @Override
    protected void initView(View view) {
        // getArguments() must be non-null here, so instances need to come from the three-argument
        // constructor or have arguments set before the view is built.
        keyword = getArguments().getString("KEYWORD");
        status = getArguments().getInt("STATUS");
        orderType = getArguments().getInt("ORDER_TYPE");
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Requests the page after the last one that returned rows.
                loadOrders(pageIndex);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadOrders(1);
            }
        });

        final LinearLayoutManager layoutManager = new LinearLayoutManager(this.mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        adapter = new tggLiveOrderSaleListAdapter(mContext, orders);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The back-to-top view appears once the first visible row is at index 2 or later.
                if (layoutManager.findFirstVisibleItemPosition() > 1) {
                    go_back_top.setVisibility(View.VISIBLE);
                } else {
                    go_back_top.setVisibility(View.GONE);
                }
            }
        });

        pageLoading.setOnReloadListener(new BaseEmptyView.OnReloadListener() {
            @Override
            public void reload() {
                loadOrders(1);
            }
        });

        showLoading();

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);


            }
        });

        // The first page is requested only after the adapter and refresh listener exist, since its
        // callbacks write to both.
        loadOrders(1);
        setupData();
    }

    /**
     * Requests the given page with ten rows per page, filtered by orderType, status and keyword.
     * Page 1 replaces the adapter's rows and later pages append to them.
     */
    private void loadOrders(int page) {
        this.pageIndex = page;
        RequestManager.unionOrderList(orderType, 1, status, keyword, this.pageIndex, 10, new SimpleHttpCallback<tggAliOrderListEntity>(mContext) {
            @Override
            public void success(tggAliOrderListEntity entity) {
                super.success(entity);
                // Skips the refresh and loading calls when the bound views are null, but the
                // adapter update below still runs.
                if (refreshLayout != null && pageLoading != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    hideLoading();
                }

                List<tggAliOrderListEntity.AliOrderInfoBean> list = entity.getList();
                // A null list is handled the same as an empty one, which is routed to error with
                // code 0.
                if (list == null) {
                    list = new ArrayList<>();
                }

                if (list.size() > 0) {
                    if (pageIndex == 1) {
                        adapter.setDataList(list);
                    } else {
                        adapter.addDataList(list);
                    }
                    pageIndex++;
                } else {
                    //列表为空时按无数据处理
                    error(0, entity.getRsp_msg());
                }

            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                if (refreshLayout == null || pageLoading == null) {
                    return;
                }

                // For an empty page (code 0), page 1 shows code 5008 with the server message and
                // the refresh finishes as failed. Other codes are shown as they are on page 1.
                // Beyond page 1 the loaded rows stay visible.
                if (code == 0) {
                    if (pageIndex == 1) {
                        pageLoading.setErrorCode(5008, msg);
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

    @Override
    protected int getLayoutId() {
        return R.layout.tggfragment_live_order_type;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void lazyInitData() {

    }

    private void showLoading() {
        pageLoading.showLoading();
    }

    private void hideLoading() {
        // Hiding works by setting the view to gone directly.
        pageLoading.setVisibility(View.GONE);
    }

    private void setupData() {
        initStep1();
        initStep2();
        initStep3();
    }

    private void initStep1() {
    }

    private void initStep2() {
    }

    private void initStep3() {
    }
}
