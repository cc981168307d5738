/*
 * Shows one paged list of orders, and the listType argument picks which kind. When listType is 0
 * it shows the user's own orders (tggOrderListEntity.OrderInfo, from RequestManager.orderList);
 * any other value shows team orders (tggOrderTeamEntity.DataBean, from RequestManager.fansOrder).
 * onCreate reads the arguments, then initView builds a single tggRecyclerViewHelper. That helper's
 * loadData hook calls back into the fragment's loadData(page), whose network callbacks feed
 * addData or onError. The keyword and orderSn fields hold the search filter that every request
 * sends. search() sets them and reloads from page 1, while the helper's own page-1 load clears
 * them and hides the header that shows the selected title.
 */
package com.jaldelio.app.ui.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.commonlib.base.tggBasePageFragment;
import com.commonlib.entity.tggMinePageConfigEntityNew;
import com.commonlib.entity.tggOrderTeamEntity;
import com.commonlib.manager.AppConfigManager;
import com.commonlib.manager.recyclerview.tggRecyclerViewHelper;
import com.commonlib.manager.tggStatisticsManager;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.util.ClipBoardUtil;
import com.commonlib.util.StringUtils;
import com.commonlib.util.ToastUtils;
import com.commonlib.widget.RoundGradientLinearLayout2;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.order.tggOrderListEntity;
import com.jaldelio.app.manager.PageManager;
import com.jaldelio.app.manager.RequestManager;
import com.jaldelio.app.ui.mine.adapter.tggOrderListAdapter;
import com.jaldelio.app.ui.mine.adapter.tggOrderTeamListAdapter;

public class tggOrderFragment extends tggBasePageFragment {

    /**
     * Header text that shows the title being filtered on; it is assigned only in initHeader, when
     * the helper inflates the header.
     */
    private TextView titleView;

    /**
     * Header container that setHeaderVisible shows or hides; like titleView, it is assigned only
     * in initHeader.
     */
    private RoundGradientLinearLayout2 rootLayout;

    /**
     * onCreate stores ARG_PARAM1 in listType and ARG_PARAM2 in status.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private static final String PLATFORM_TYPE_KEY = "PLATFORM_TYPE";
    private static final String ARG_PARAM_MONEY_SHOW = "ARG_PARAM_MONEY_SHOW";


    private int listType;//0 订单列表，其他 粉丝订单
    /**
     * Status code sent as a string with every list request.
     */
    private int status;
    private int platformType;
    /**
     * Defaults to true, and stays true when the argument is absent; it is handed to the adapter on
     * creation and changed later through setMoneyShow.
     */
    private boolean moneyShow = true;
    /**
     * Raw type because it holds one of two generic helpers, chosen by listType.
     */
    private tggRecyclerViewHelper recyclerHelper;
    /**
     * Search filters read by both request methods at call time; the helper's page-1 load resets
     * both to "".
     */
    String keyword;
    String orderSn;

    /**
     * For example, newInstance(0, 2, p, true) gives the user's own order list, filtered by status
     * 2, with amounts shown.
     */
    public static tggOrderFragment newInstance(int param1, int param2, int platformType, boolean moneyShow) {
        tggOrderFragment fragment = new tggOrderFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, param1);
        args.putInt(ARG_PARAM2, param2);
        args.putInt(PLATFORM_TYPE_KEY, platformType);
        args.putBoolean(ARG_PARAM_MONEY_SHOW, moneyShow);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields keep their defaults: listType 0, status 0, platformType 0,
        // moneyShow true.
        if (getArguments() != null) {
            listType = getArguments().getInt(ARG_PARAM1);
            status = getArguments().getInt(ARG_PARAM2);
            platformType = getArguments().getInt(PLATFORM_TYPE_KEY);
            moneyShow = getArguments().getBoolean(ARG_PARAM_MONEY_SHOW, moneyShow);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.tgginclude_base_list;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View view) {
        // The two branches differ in item type, adapter, empty text and detail id field; their
        // header, search and load hooks behave the same.
        if (listType == 0) {
            recyclerHelper = new tggRecyclerViewHelper<tggOrderListEntity.OrderInfo>(view) {
                @Override
                protected View getHeaderView() {
                    // The header is inflated and initHeader runs here, so titleView and rootLayout
                    // exist only after the helper asks for its header.
                    View headView = inflateView(R.layout.head_order_layout);
                    initHeader(headView);
                    return headView;
                }

                @Override
                protected EmptyDataBean getEmptyDataBean() {
                    return new EmptyDataBean(5008, "暂无数据");
                }

                @Override
                protected BaseQuickAdapter createAdapter() {
                    return new tggOrderListAdapter(dataList, moneyShow);
                }

                @Override
                protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    tggOrderListEntity.OrderInfo orderInfo = (tggOrderListEntity.OrderInfo) adapter.getData().get(position);
                    int type = orderInfo.getType();
                    // Only types 1, 2, 3, 4, 9 and 12 open a detail page; a tap on a row of type
                    // 5, for example, does nothing.
                    if (type != 1 && type != 2 && type != 3 && type != 4 && type != 9 && type != 12) {
                        return;
                    } else {
                        PageManager.openCommodityDetail(tggOrderFragment.this.mContext, orderInfo.getProduct_id(),
                                orderInfo.getSeller_id(),
                                orderInfo.getType());
                    }
                }

                @Override
                protected void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // The base handler runs first, then the tapped child view's id picks the
                    // action.
                    super.onItemChildClick(adapter, view, position);
                    tggOrderListEntity.OrderInfo orderInfo = (tggOrderListEntity.OrderInfo) adapter.getData().get(position);
                    switch (view.getId()) {
                        case R.id.ll_bijia:
                            tggMinePageConfigEntityNew modelPageConfig = AppConfigManager.getInstance().getMinePageConfig();
                            String bijiaUrl;
                            // The general comparison URL must be non-empty for every type,
                            // including type 4, which then opens the pdd URL instead.
                            if (TextUtils.isEmpty(modelPageConfig.getCfg().getOrder_bijia_page())) {
                                return;
                            }
                            // Types 1 and 2 share the general page and type 4 uses the pdd page;
                            // any other type matches no case, so nothing opens.
                            switch (orderInfo.getType()) {
                                case 1:
                                case 2:
                                    bijiaUrl = modelPageConfig.getCfg().getOrder_bijia_page();
                                    PageManager.openWebPage(tggOrderFragment.this.mContext, bijiaUrl, "");
                                    break;
                                case 4:
                                    bijiaUrl = modelPageConfig.getCfg().getOrder_pdd_bijia_page();
                                    PageManager.openWebPage(tggOrderFragment.this.mContext, bijiaUrl, "");
                                    break;
                            }
                            break;
                        case R.id.ll_order_sn:
                            ClipBoardUtil.copy(tggOrderFragment.this.mContext, orderInfo.getOrder_sn());
                            ToastUtils.show(tggOrderFragment.this.mContext, "订单号复制成功");
                            break;
                        case R.id.tv_select:
                            // Filters the list by this row's title; searchByTitle also shows the
                            // header, which disables the select control.
                            searchByTitle(orderInfo.getTitle());
                            break;
                    }
                }

                @Override
                protected void loadData() {
                    // A page-1 load from the helper (refresh) drops any search and hides the
                    // header, while later pages keep keyword and orderSn so paging stays within
                    // the filtered results. search() calls the fragment's loadData directly, so
                    // this reset is skipped there.
                    if (getPageIndex() == 1) {
                        keyword = "";
                        orderSn = "";
                        setHeaderVisible(false);
                    }
                    tggOrderFragment.this.loadData(getPageIndex());
                }

                @Override
                protected void initRecyclerView() {

                }
            };
        } else {
            recyclerHelper = new tggRecyclerViewHelper<tggOrderTeamEntity.DataBean>(view) {

                @Override
                protected View getHeaderView() {
                    View headView = inflateView(R.layout.head_order_layout);
                    initHeader(headView);
                    return headView;
                }

                @Override
                protected EmptyDataBean getEmptyDataBean() {
                    return new EmptyDataBean(5008, "没有订单");
                }

                @Override
                protected BaseQuickAdapter createAdapter() {
                    return new tggOrderTeamListAdapter(dataList, moneyShow);
                }

                @Override
                protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    tggOrderTeamEntity.DataBean orderItemInfo = (tggOrderTeamEntity.DataBean) adapter.getData().get(position);
                    // Rows with privacy_order 1 never open a detail page, whatever their type.
                    if (orderItemInfo.getPrivacy_order() == 1) {
                        return;
                    }
                    int type = orderItemInfo.getType();
                    if (type != 1 && type != 2 && type != 3 && type != 4 && type != 9 && type != 12) {
                        return;
                    }
                    // Team rows pass goods_id where own-order rows pass product_id.
                    PageManager.openCommodityDetail(tggOrderFragment.this.mContext, orderItemInfo.getGoods_id(), orderItemInfo.getSeller_id(), orderItemInfo.getType());
                }

                @Override
                protected void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    super.onItemChildClick(adapter, view, position);
                    tggOrderTeamEntity.DataBean orderItemInfo = (tggOrderTeamEntity.DataBean) adapter.getData().get(position);
                    switch (view.getId()) {
                        case R.id.ll_bijia:
                            tggMinePageConfigEntityNew modelPageConfig = AppConfigManager.getInstance().getMinePageConfig();
                            String bijiaUrl;
                            if (TextUtils.isEmpty(modelPageConfig.getCfg().getOrder_bijia_page())) {
                                return;
                            }
                            switch (orderItemInfo.getType()) {
                                case 1:
                                case 2:
                                    bijiaUrl = modelPageConfig.getCfg().getOrder_bijia_page();
                                    PageManager.openWebPage(tggOrderFragment.this.mContext, bijiaUrl, "");
                                    break;
                                case 4:
                                    bijiaUrl = modelPageConfig.getCfg().getOrder_pdd_bijia_page();
                                    PageManager.openWebPage(tggOrderFragment.this.mContext, bijiaUrl, "");
                                    break;
                            }
                            break;
                        case R.id.ll_order_sn:
                            ClipBoardUtil.copy(tggOrderFragment.this.mContext, orderItemInfo.getOrder_sn());
                            ToastUtils.show(tggOrderFragment.this.mContext, "订单号复制成功");
                            break;
                        case R.id.tv_select:
                            searchByTitle(orderItemInfo.getTitle());
                            break;
                    }
                }

                @Override
                protected void loadData() {
                    // Same reset as the own-order branch: refresh clears filters, later pages keep
                    // them.
                    if (getPageIndex() == 1) {
                        keyword = "";
                        orderSn = "";
                        setHeaderVisible(false);
                    }
                    tggOrderFragment.this.loadData(getPageIndex());
                }

                @Override
                protected void initRecyclerView() {

                }
            };
        }

        // Registers this screen under "OrderFragment", the same name the resume, pause and destroy
        // hooks report.
        tggStatisticsManager.onCreate(mContext, "OrderFragment");
        initStages();
    }

    /**
     * A null title becomes "". The current orderSn is kept and the header is shown, so both
     * filters apply together.
     */
    private void searchByTitle(String name) {
        titleView.setText(StringUtils.nullToEmpty(name));
        search(StringUtils.nullToEmpty(name), orderSn,true);
    }

    /**
     * Colors the border, title and delete text with the theme color; tapping delete clears both
     * filters and reloads page 1 with the header hidden.
     */
    private void initHeader(View headView) {
        rootLayout = headView.findViewById(R.id.rll_root);
        titleView = headView.findViewById(R.id.tv_head_title);
        TextView deleteView = headView.findViewById(R.id.tv_head_delete);

        int color500 = AppConfigManager.getInstance().getThemeColor();

        rootLayout.setStokeColor(color500);

        titleView.setTextColor(color500);
        deleteView.setTextColor(color500);

        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchDefault("","");
                setHeaderVisible(false);
            }
        });
    }

    /**
     * The adapter's select control is enabled only while the header is hidden. If the helper is
     * not yet built, only the layout's visibility changes.
     */
    private void setHeaderVisible(boolean headerVisible) {
        rootLayout.setVisibility(headerVisible ? View.VISIBLE : View.GONE);
        if (recyclerHelper != null) {
            BaseQuickAdapter adapter = recyclerHelper.getAdapter();
            if (adapter instanceof tggOrderListAdapter) {
                ((tggOrderListAdapter) adapter).setSelectEnabled(!headerVisible);
            } else if (adapter instanceof tggOrderTeamListAdapter) {
                ((tggOrderTeamListAdapter) adapter).setSelectEnabled(!headerVisible);
            }
        }
    }

    /**
     * Stores the flag first so an adapter created later uses it, then updates the current adapter;
     * the cast follows listType, the same choice initView made.
     */
    public void setMoneyShow(boolean moneyShow) {
        this.moneyShow = moneyShow;

        if (recyclerHelper == null) {
            return;
        }
        if (listType == 0) {
            tggOrderListAdapter orderListAdapter = (tggOrderListAdapter) recyclerHelper.getAdapter();
            if (orderListAdapter != null) {
                orderListAdapter.setShowPrice(moneyShow);
            }
        } else {
            tggOrderTeamListAdapter orderTeamListAdapter = (tggOrderTeamListAdapter) recyclerHelper.getAdapter();
            if (orderTeamListAdapter != null) {
                orderTeamListAdapter.setShowPrice(moneyShow);
            }
        }
    }

    /**
     * Requires initView to have run, since it uses recyclerHelper. The filters are set before
     * loadData(1) reads them, and setPageIndex(1) makes the helper's later next-page loads
     * continue from page 1.
     */
    public void search(String searchKeyword, String order_sn, boolean headerVisible) {
        setHeaderVisible(headerVisible);
        keyword = searchKeyword;
        orderSn = order_sn;
        recyclerHelper.setPageIndex(1);
        loadData(1);
    }

    /**
     * Same as search, but with the header hidden, so the select control stays enabled.
     */
    public void searchDefault(String searchKeyword, String order_sn) {
        search(searchKeyword, order_sn, false);
    }

    /**
     * Routes by listType, the same value that picked the helper type in initView, so the response
     * type matches the helper's items.
     */
    private void loadData(int page) {
        if (listType == 0) {
            loadOrderList(page);
        } else {
            loadFansOrderList(page);
        }
    }

    private void loadOrderList(int page) {
        // The status int is sent as text, so 2 becomes "2"; keyword and orderSn are read now, not
        // when the fragment was created.
        RequestManager.orderList(status + "", page, platformType, keyword, orderSn, new SimpleHttpCallback<tggOrderListEntity>(mContext) {
            @Override
            public void success(tggOrderListEntity orderListEntity) {
                tggOrderFragment.this.recyclerHelper.addData(orderListEntity.getOrderList());
            }

            @Override
            public void error(int code, String msg) {
                tggOrderFragment.this.recyclerHelper.onError(code, msg);
            }
        });
    }

    private void loadFansOrderList(int page) {
        // Same parameters as loadOrderList, but the team endpoint returns tggOrderTeamEntity,
        // whose getData list feeds the helper.
        RequestManager.fansOrder(status + "", page, platformType, keyword, orderSn, new SimpleHttpCallback<tggOrderTeamEntity>(mContext) {
            @Override
            public void success(tggOrderTeamEntity orderListEntity) {
                tggOrderFragment.this.recyclerHelper.addData(orderListEntity.getData());
            }

            @Override
            public void error(int code, String msg) {
                tggOrderFragment.this.recyclerHelper.onError(code, msg);
            }
        });
    }


    /**
     * These lifecycle hooks report the "OrderFragment" name to the statistics manager, each after
     * the matching super call.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        tggStatisticsManager.onDestroy(mContext, "OrderFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        tggStatisticsManager.onResume(mContext, "OrderFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        tggStatisticsManager.onPause(mContext, "OrderFragment");
    }


    private void initStages() {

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

        initStage14();

        initStage15();

        initStage16();

        initStage17();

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

    private void initStage14() {
    }

    private void initStage15() {
    }

    private void initStage16() {
    }

    private void initStage17() {
    }

    @Override
    protected void lazyInitData() {

    }
}
