/*
 * Shows one filtered, paged list of the user's own orders and lets the user pay, cancel, delete,
 * confirm receipt or request intervention on each row. initView reads back the arguments stored by
 * the three-value constructor. It then wires pull-to-refresh, the adapter's button callbacks, the
 * back-to-top scroll listener and the reload handler, and requests page 1. loadOrders is the
 * single request path. Refresh, reload, matching event-bus messages and every successful pay,
 * cancel, delete or receipt action call it with page 1, while load-more passes the shared
 * pageIndex, which a non-empty response advances. The fragment registers with the event bus in
 * initView and unregisters in onDestroy.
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
import com.commonlib.entity.eventbus.tggEventBusBean;
import com.commonlib.entity.eventbus.tggPayResultMsg;
import com.commonlib.manager.tggDialogManager;
import com.commonlib.manager.tggEventBusManager;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.widget.BaseEmptyView;
import com.commonlib.widget.EmptyView;
import com.commonlib.widget.ShipRefreshLayout;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.liveOrder.tggAliOrderListEntity;
import com.jaldelio.app.manager.RequestManager;
import com.jaldelio.app.ui.liveOrder.Utils.tggShoppingCartUtils;
import com.jaldelio.app.ui.liveOrder.Utils.tggShoppingPayUtils;
import com.jaldelio.app.ui.liveOrder.adapter.tggLiveOrderMineListAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Lint's fragment-constructor check is suppressed because the class has a constructor with
 * parameters. That constructor copies its values into the arguments Bundle, so they remain
 * available when the framework recreates the fragment through the no-argument constructor.
 */
@SuppressLint("ValidFragment")
public class tggLiveOrderMineTypeFragment extends tggBasePageFragment {

    @BindView(R.id.pageLoading)
    EmptyView pageLoading;
    @BindView(R.id.go_back_top)
    View go_back_top;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    ShipRefreshLayout refreshLayout;

    tggLiveOrderMineListAdapter adapter;
    /**
     * Backing list given to the adapter at creation; later rows reach the adapter through
     * setDataList and addDataList rather than through this field.
     */
    List<tggAliOrderListEntity.AliOrderInfoBean> orders = new ArrayList<>();
    /**
     * Next page to request. loadOrders overwrites it with the requested page, and success
     * increments it only when rows came back. So after page 1 returns rows it is 2 and load-more
     * asks for page 2, while an empty page leaves it unchanged.
     */
    private int pageIndex = 1;
    private int orderType;

    /**
     * keyword and status are set from the arguments in initView and forwarded unchanged to
     * unionOrderList as filters.
     */
    String keyword;
    int status;

    /**
     * Forwards to the private loadOrders so other code in this package can trigger a load of a
     * given page, such as 1 to restart from the top.
     */
    static void loadOrdersOf(tggLiveOrderMineTypeFragment fragment, int page) {
        fragment.loadOrders(page);
    }

    public tggLiveOrderMineTypeFragment() {
    }

    /**
     * Stores the filters under the same keys initView reads; a key left out would read back as 0
     * or null.
     */
    public tggLiveOrderMineTypeFragment(int orderType, String keyword, int status) {
        Bundle bundle = new Bundle();
        bundle.putInt("ORDER_TYPE", orderType);
        bundle.putString("KEYWORD", keyword);
        bundle.putInt("STATUS", status);
        setArguments(bundle);
    }

    @Override
    protected void initView(View view) {
        // getArguments() must be non-null here, so instances need to come from the three-argument
        // constructor or have arguments set before the view is built.
        orderType = getArguments().getInt("ORDER_TYPE");
        keyword = getArguments().getString("KEYWORD");
        status = getArguments().getInt("STATUS");
        // Balanced by unregister in onDestroy; onEventChange receives posts only between the two
        // calls.
        tggEventBusManager.getInstance().register(this);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Requests the page after the last one that returned rows, because success has
                // already advanced pageIndex.
                loadOrders(pageIndex);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadOrders(1);
            }
        });

        final LinearLayoutManager layoutManager = new LinearLayoutManager(this.mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        adapter = new tggLiveOrderMineListAdapter(mContext, orders);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnOrderButtonListener(new tggLiveOrderMineListAdapter.OnOrderButtonListener() {
            @Override
            public void onPayClick(String orderNo, int payType) {
                tggShoppingPayUtils.checkPayType(mContext, new tggShoppingPayUtils.OnPayTypeListener() {
                    @Override
                    public void onPayTypeResult(boolean aliPayResult, boolean weChatPayResult) {

                        // payType 1 enables both payment options in the dialog, whatever
                        // checkPayType reported.
                        if (payType == 1) {
                            aliPayResult = true;
                            weChatPayResult = true;
                        }

                        tggDialogManager.getInstance(mContext).showPayDialog(aliPayResult, weChatPayResult, new tggDialogManager.PayDialogListener() {
                            @Override
                            public void onPayTypeSelected(int payMode) {
                                // 将弹窗选择的支付方式转换为下单参数
                                int mode = 1;
                                // Maps the dialog choice to the mode passed to payOrder. Any
                                // payMode other than 2 gives 2. payMode 2 gives 5 when
                                // tggShoppingCartUtils.checkPayType(payType) is false and stays 1
                                // otherwise.
                                if (payMode == 1 || payMode != 2) {
                                    mode = 2;
                                } else if (!tggShoppingCartUtils.checkPayType(payType)) {
                                    mode = 5;
                                }
                                payOrder(mode, orderNo, payType);
                            }
                        });
                    }
                });
            }

            @Override
            public void onCancelClick(String orderNo, int payType) {
                // Cancel, delete and confirm-receipt each reload from page 1 on success, so the
                // list is rebuilt from the server after the change.
                tggShoppingCartUtils.cancelOrder(mContext, orderNo, payType, new tggShoppingCartUtils.OnSuccessListener() {
                    @Override
                    public void onSuccess() {
                        loadOrders(1);
                    }
                });
            }

            @Override
            public void onDeleteClick(String orderNo, int payType) {
                tggShoppingCartUtils.deleteOrder(mContext, orderNo, payType, new tggShoppingCartUtils.OnSuccessListener() {
                    @Override
                    public void onSuccess() {
                        loadOrders(1);
                    }
                });
            }

            @Override
            public void onConfirmReceiveClick(String orderNo, int payType) {
                tggShoppingCartUtils.confirmReceipt(mContext, orderNo, payType, new tggShoppingCartUtils.OnSuccessListener() {
                    @Override
                    public void onSuccess() {
                        loadOrders(1);
                    }
                });
            }

            @Override
            public void onThirdInClick(String orderNo) {
                requestThirdIn(orderNo);
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The back-to-top view appears once the first visible row is at index 2 or later
                // and hides at indices 0 and 1.
                if (layoutManager.findFirstVisibleItemPosition() > 1) {
                    go_back_top.setVisibility(View.VISIBLE);
                } else {
                    go_back_top.setVisibility(View.GONE);
                }
            }
        });

        // Retrying from the empty or error view restarts at page 1.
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
     * Runs on the main thread, so reloading can touch views directly. An event-bus bean of type
     * order_has_change or order_has_pay_result reloads page 1. A tggPayResultMsg reloads only when
     * its result is 1, and any other object is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventChange(Object object) {
        if (object instanceof tggEventBusBean) {
            String tag = ((tggEventBusBean) object).getType();
            switch (tag) {
                case "order_has_change":
                case "order_has_pay_result":
                    loadOrders(1);
                    break;
            }
        } else if (object instanceof tggPayResultMsg) {
            if (((tggPayResultMsg) object).getPayResult() == 1) {
                loadOrders(1);
            }
        }
    }

    /** 申请平台介入 */
    private void requestThirdIn(String orderNo) {
        // The callback receives this fragment through its fragment field before the request is
        // sent.
        TggLiveOrderMineTypeFragmentPlatformInterventionCallback callback = new TggLiveOrderMineTypeFragmentPlatformInterventionCallback();
        callback.fragment = this;
        RequestManager.customRefundOrderUp(orderNo, callback);
    }

    /**
     * type is the mode chosen in the pay dialog; on success the list reloads from page 1.
     */
    private void payOrder(int type, String orderNo, int payType) {

        tggShoppingCartUtils.payOrder(mContext, type, orderNo, payType, new tggShoppingCartUtils.OnSuccessListener() {

            @Override
            public void onSuccess() {
                loadOrders(1);
            }
        });
    }

    /**
     * Requests the given page with ten rows per page, filtered by orderType, status and keyword,
     * passing 0 where tggLiveOrderSaleTypeFragment passes 1. Page 1 replaces the adapter's rows
     * and later pages append to them.
     */
    private void loadOrders(int page) {
        // Set before the request so both callbacks compare against the page that was asked for;
        // concurrent requests share this field.
        this.pageIndex = page;
        RequestManager.unionOrderList(orderType, 0, status, keyword, this.pageIndex, 10, new SimpleHttpCallback<tggAliOrderListEntity>(mContext) {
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
                // A null list is handled the same as an empty one.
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
                // Without the bound views there is nothing to update, so the error is only passed
                // to the base callback.
                if (refreshLayout == null || pageLoading == null) {
                    return;
                }

                // Code 0 is what success uses for an empty page. On page 1 the empty view gets
                // code 5008 with the server message, and both refresh and load-more finish as
                // failed. Other codes are shown as they are on page 1 and finish normally. Beyond
                // page 1 nothing is set on the empty view, so rows already loaded stay visible.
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
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the subscriber added in initView.
        tggEventBusManager.getInstance().unregister(this);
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
        initStep4();
        initStep5();
        initStep6();
        initStep7();
        initStep8();
        initStep9();
        initStep10();
        initStep11();
        initStep12();
        initStep13();
        initStep14();
        initStep15();
        initStep16();
        initStep17();
    }

    private void initStep1() {
    }

    private void initStep2() {
    }

    private void initStep3() {
    }

    private void initStep4() {
    }

    private void initStep5() {
    }

    private void initStep6() {
    }

    private void initStep7() {
    }

    private void initStep8() {
    }

    private void initStep9() {
    }

    private void initStep10() {
    }

    private void initStep11() {
    }

    private void initStep12() {
    }

    private void initStep13() {
    }

    private void initStep14() {
    }

    private void initStep15() {
    }

    private void initStep16() {
    }

    private void initStep17() {
    }
}
