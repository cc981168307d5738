/*
 * Shows one paged list of distribution orders, in one of two modes fixed by the factory that built
 * it. A state instance queries by order state, platform, keyword and date; a partner instance
 * queries by platform, keyword, partner id and partner type. The recycler helper drives paging and
 * calls loadData, loadOrders sends the request that fits the mode, and the reply feeds back into
 * the helper. The hosting activity changes filters through setPlatformType and setSearchFilter,
 * and each change restarts at page 1.
 */
package com.jaldelio.app.ui.zongdai;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.commonlib.base.tggBasePageFragment;
import com.commonlib.manager.recyclerview.tggRecyclerViewHelper;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.util.ClipBoardUtil;
import com.commonlib.util.StringUtils;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.zongdai.tggAgentOrderEntity;
import com.jaldelio.app.manager.PageManager;
import com.jaldelio.app.manager.RequestManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 高级分销订单列表页
 */
public class tggAgentOrderFragment extends tggBasePageFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private static final String ARG_PARAM_PARTNER_TYPE = "ARG_PARAM_PARTNER_TYPE";
    private static final String PARAM_ORDER_STATE = "PARAM_ORDER_STATE";
    private static final String PARAM_PARTNER_ID = "PARAM_PARTNER_ID";
    private static final String PARAM_PLATFORM_TYPE = "PARAM_PLATFORM_TYPE";

    /**
     * partnerType stays -1 for state instances and marks state mode wherever it is checked; a
     * partner instance leaves orderState at 0.
     */
    private int orderState, platformType, partnerType;
    private String partnerId;
    private String dateFilter, searchKeyword;
    private tggRecyclerViewHelper listHelper;
    private tggAgentOrderListAdapter listAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.tggfragment_agent_order;
    }

    /**
     * The caller's source type is stored as the partner type, which switches every later request
     * to the partner query.
     */
    public static tggAgentOrderFragment newPartnerInstance(int sourceType, String itemId, int platformType) {
        tggAgentOrderFragment fragment = new tggAgentOrderFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM_PARTNER_TYPE, sourceType);
        args.putInt(PARAM_PLATFORM_TYPE, platformType);
        args.putString(PARAM_PARTNER_ID, itemId);
        fragment.setArguments(args);
        return fragment;
    }

    public static tggAgentOrderFragment newStateInstance(int orderState, int platformType) {
        tggAgentOrderFragment fragment = new tggAgentOrderFragment();
        Bundle args = new Bundle();
        args.putInt(PARAM_ORDER_STATE, orderState);
        args.putInt(PARAM_PLATFORM_TYPE, platformType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            orderState = getArguments().getInt(PARAM_ORDER_STATE);
            platformType = getArguments().getInt(PARAM_PLATFORM_TYPE);
            // The -1 default is what tells a state instance apart, since newStateInstance never
            // puts this key.
            partnerType = getArguments().getInt(ARG_PARAM_PARTNER_TYPE, -1);
            partnerId = getArguments().getString(PARAM_PARTNER_ID);
        }
    }

    @Override
    protected void initView(View mparentView) {
        // The helper owns refreshLayout and dataList. The click listener set just below
        // dereferences listAdapter, so createAdapter must already have run by then.
        listHelper = new tggRecyclerViewHelper<tggAgentOrderEntity.ListBean>(refreshLayout) {

            @Override
            protected tggRecyclerViewHelper.EmptyDataBean getEmptyDataBean() {
                return new tggRecyclerViewHelper.EmptyDataBean(5008, "目前还没有订单信息");
            }

            @Override
            protected BaseQuickAdapter createAdapter() {
                listAdapter = new tggAgentOrderListAdapter(dataList);
                return listAdapter;
            }

            @Override
            protected void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                tggAgentOrderEntity.ListBean item = (tggAgentOrderEntity.ListBean) adapter.getItem(position);
                if (item == null) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.tv_order_id:
                        String pdOrderId = item.getOrder_sn();
                        ClipBoardUtil.copy(tggAgentOrderFragment.this.mContext, pdOrderId);
                        break;
                    case R.id.tv_push_money_detail:
                        PageManager.openOrderCommissionDetail(tggAgentOrderFragment.this.mContext, item);
                        break;
                    case R.id.ll_goods:
                        PageManager.openCommodityDetail(tggAgentOrderFragment.this.mContext, item.getProduct_id(), item.getSeller_id(), item.getType());
                        break;
                }
            }

            @Override
            protected void loadData() {
                // A page-1 load from the helper, such as a pull to refresh, first clears the
                // keyword and, in state mode, the date. setSearchFilter calls loadOrders directly,
                // so its filters survive that first request.
                if (getPageIndex() == 1) {
                    if (partnerType == -1) {
                        dateFilter = "";
                    }
                    searchKeyword = "";
                }
                loadOrders(getPageIndex());
            }
        };

        // A whole-row tap opens the same commission detail as the commission button.
        listAdapter.setOnRecyclerClickListener(new tggAgentOrderListAdapter.OnRecyclerClickListener() {
            @Override
            public void onItemClick(tggAgentOrderEntity.ListBean data) {
                PageManager.openOrderCommissionDetail(mContext, data);
            }
        });
        initComponents();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void lazyInitData() {
    }

    /**
     * Clears the keyword and, in state mode, the date. Before initView has made the helper, it
     * only stores the new id for the first load; after that, it reloads from page 1.
     */
    public void setPlatformType(int platformType) {
        this.platformType = platformType;
        if (partnerType == -1) {
            dateFilter = "";
        }
        searchKeyword = "";
        if (listHelper != null) {
            listHelper.setPageIndex(1);
            loadOrders(1);
        }
    }

    /**
     * In partner mode the date is ignored and only the keyword applies. The helper is used without
     * a check, so this must come after initView. Example: ("", "123") in state mode sets date ""
     * and keyword "123", then loads page 1.
     */
    public void setSearchFilter(String filterDate, String filterText) {
        if (partnerType == -1) {
            dateFilter = filterDate;
        }
        searchKeyword = filterText;
        listHelper.setPageIndex(1);
        loadOrders(1);
    }


    private void loadOrders(int page) {
        // A success appends that page's list through the helper; an error is handed to the helper
        // without calling the base callback's error.
        SimpleHttpCallback<tggAgentOrderEntity> httpCallback = new SimpleHttpCallback<tggAgentOrderEntity>(mContext) {
            @Override
            public void success(tggAgentOrderEntity pageData) {
                super.success(pageData);
                listHelper.addData(pageData.getList());
            }

            @Override
            public void error(int code, String msg) {
                listHelper.onError(code, msg);
            }
        };
        // nullToEmpty covers the filters, which stay null until the first page-1 load or filter
        // call sets them.
        if (partnerType == -1) {
            RequestManager.getAgentOrderList(page, orderState, platformType, StringUtils.nullToEmpty(searchKeyword), StringUtils.nullToEmpty(dateFilter), httpCallback);
        } else {
            RequestManager.getAgentOrderList(page, platformType, StringUtils.nullToEmpty(searchKeyword), StringUtils.nullToEmpty(partnerId), partnerType, httpCallback);
        }
    }

    /**
     * Runs last in initView; every hook it calls has an empty body, so it changes no state.
     */
    private void initComponents() {
        initToolbar();
        initRefresh();
        initAdapter();
        initEmptyView();
        initFilters();
        initFragmentListeners();
        initDefaults();
        initObservers();
        initLoading();
    }


    private void initToolbar() {
    }

    private void initRefresh() {
    }

    private void initAdapter() {
    }

    private void initEmptyView() {
    }

    private void initFilters() {
    }

    private void initFragmentListeners() {
    }

    private void initDefaults() {
    }

    private void initObservers() {
    }

    private void initLoading() {
    }

}
