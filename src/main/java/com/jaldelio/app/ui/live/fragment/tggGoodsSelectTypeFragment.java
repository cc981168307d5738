/*
 * Shows a paged, pull-to-refresh list of goods for tggLiveGoodsSelectActivity, with the data
 * source picked by an integer goodsType and a selectMode, both passed through the arguments
 * Bundle. initView reads both, hands them to the adapter, wires refresh, reload and back-to-top,
 * then fetches page 1. loadGoodsList is the single entry point for every fetch and keeps the next
 * page number in the shared page field. goodsType 1 queries the official goods with the current
 * keyword, 4 the collected goods and 3 the custom shop goods, each 10 items per page; any other
 * value sends no request. Selection changes in the adapter are forwarded to the host activity
 * along with goodsType, and setKeyword and lazyInitData both trigger reloads from page 1.
 */
package com.jaldelio.app.ui.live.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.CommonConstant;
import com.commonlib.base.tggBasePageFragment;
import com.commonlib.entity.eventbus.tggEventBusBean;
import com.commonlib.entity.live.tggLiveGoodsTypeListEntity;
import com.commonlib.manager.tggRequestManager;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.widget.BaseEmptyView;
import com.commonlib.widget.EmptyView;
import com.commonlib.widget.ShipRefreshLayout;
import com.jaldelio.app.R;
import com.jaldelio.app.manager.RequestManager;
import com.jaldelio.app.ui.live.adapter.tggLiveGoodsSelectTypeAdapter;
import com.jaldelio.app.ui.live.tggLiveGoodsSelectActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The lint suppression covers the non-default constructor; both values go into the arguments
 * Bundle so a fragment re-created through the no-argument constructor still has them.
 */
@SuppressLint("ValidFragment")
public class tggGoodsSelectTypeFragment extends tggBasePageFragment {


    @BindView(R.id.pageLoading)
    EmptyView pageLoading;
    @BindView(R.id.go_back_top)
    View go_back_top;

    @BindView(R.id.recycler_commodity)
    RecyclerView recycler_commodity;
    @BindView(R.id.refresh_layout)
    ShipRefreshLayout refreshLayout;

    /**
     * Picks the branch in loadGoodsList and tags each selection update sent to the host activity.
     */
    int goodsType;
    /**
     * Kept only to hand to the adapter's setSelectParams; nothing else in this class reads it.
     */
    int selectMode;
    tggLiveGoodsSelectTypeAdapter adapter;
    List<tggLiveGoodsTypeListEntity.GoodsInfoBean> goodsList = new ArrayList<>();

    /**
     * Page number the next load-more will request; loadGoodsList sets it and a non-empty response
     * increments it, while an empty response leaves it unchanged so the same page is asked for
     * again.
     */
    private int page = 1;
    /**
     * Sent only with the goodsType 1 request; changed through setKeyword.
     */
    String keyword = "";

    public tggGoodsSelectTypeFragment() {
    }

    /**
     * Stores both values under GOODS_TYPE and SELECT_MODE for initView to read back; with the
     * no-argument constructor and no arguments, getArguments() is null there.
     */
    public tggGoodsSelectTypeFragment(int goodsType, int selectMode) {
        Bundle bundle = new Bundle();
        bundle.putInt("GOODS_TYPE", goodsType);
        bundle.putInt("SELECT_MODE", selectMode);
        setArguments(bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.tggfragment_live_goods_select_type;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View rootView) {
        // Missing keys read as 0, and a goodsType of 0 matches no branch in loadGoodsList, so
        // nothing would be fetched.
        goodsType = getArguments().getInt("GOODS_TYPE");
        selectMode = getArguments().getInt("SELECT_MODE");

        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableAutoLoadMore(true);

        // Load-more asks for the page held in page, while pull-to-refresh always restarts at 1 so
        // the first-page branch replaces the list.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadGoodsList(page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadGoodsList(1);
            }
        });


        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);

        adapter = new tggLiveGoodsSelectTypeAdapter(mContext, goodsList);
        // Both values reach the adapter before any data is set on it.
        adapter.setSelectParams(goodsType, selectMode);

        recycler_commodity.setLayoutManager(layoutManager);
        recycler_commodity.setAdapter(adapter);

        recycler_commodity.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                super.onScrolled(rv, dx, dy);
                // The back-to-top button appears once the first visible item is at position 2 or
                // later and hides again otherwise.
                if (layoutManager.findFirstVisibleItemPosition() > 1) {
                    go_back_top.setVisibility(View.VISIBLE);
                } else {
                    go_back_top.setVisibility(View.GONE);
                }
            }
        });

        // Retrying from the empty/error view restarts at page 1 with the current keyword.
        pageLoading.setOnReloadListener(new BaseEmptyView.OnReloadListener() {
            @Override
            public void reload() {
                loadGoodsList(1);
            }
        });

        // The loading state goes up before the first request; only a successful response hides it
        // through hideLoading.
        showLoading();

        recycler_commodity.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                super.onScrolled(rv, dx, dy);

            }
        });

        loadGoodsList(1);

        // Every selection change goes to the host activity tagged with this tab's goodsType. The
        // cast requires the fragment to sit in tggLiveGoodsSelectActivity, otherwise it throws
        // ClassCastException.
        adapter.setOnSelectedChangeListener(new tggLiveGoodsSelectTypeAdapter.OnSelectedChangeListener() {
            @Override
            public void onSelectedChange(List<tggLiveGoodsTypeListEntity.GoodsInfoBean> goodsInfoBeans) {
                ((tggLiveGoodsSelectActivity) getActivity()).updateSelectGoods(goodsType, goodsInfoBeans);
            }
        });

        initSteps();
    }

    @Override
    protected void lazyInitData() {
        // Only the collection tab reacts, reloading page 1 once when the static
        // CommonConstant.collectListChanged flag is set. Clearing the flag before loading means
        // later calls skip the reload until something sets it again.
        if (goodsType == 4) {//收藏列表
            if (CommonConstant.collectListChanged) {
                CommonConstant.collectListChanged = false;
                loadGoodsList(1);
            }
        }
    }

    /**
     * Reloads from page 1 for any goodsType, although only the type 1 request sends the keyword.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        loadGoodsList(1);
    }

    /**
     * Scrolls to the top and hides the button at once rather than waiting for the next onScrolled
     * call.
     */
    @OnClick({R.id.go_back_top})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.go_back_top) {
            recycler_commodity.scrollToPosition(0);
            go_back_top.setVisibility(View.GONE);
        }
    }

    /**
     * page is set first because the callbacks read the field to choose between replacing and
     * appending data. Trace: loadGoodsList(1) returning 10 items calls setDataList and leaves page
     * at 2, then load-more calls loadGoodsList(2), which calls addData and leaves page at 3.
     */
    private void loadGoodsList(int currentPage) {
        this.page = currentPage;
        if (goodsType == 1) {//官方直播精选商品
            tggRequestManager.liveOfficialGoodsList(keyword, 0, 1, page, 10, new SimpleHttpCallback<tggLiveGoodsTypeListEntity>(mContext) {
                @Override
                public void success(tggLiveGoodsTypeListEntity goodsListEntity) {
                    super.success(goodsListEntity);

                    // View calls run only while both bound views are non-null; the adapter update
                    // below runs either way.
                    if (refreshLayout != null && pageLoading != null) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        hideLoading();
                    }

                    List<tggLiveGoodsTypeListEntity.GoodsInfoBean> list = goodsListEntity.getList();
                    if (list == null) {
                        list = new ArrayList<>();
                    }

                    // A null or empty list is treated as no data and routed to error with code 0,
                    // so one path handles the empty state and stopping load-more.
                    if (list.size() > 0) {

                        if (page == 1) {
                            adapter.setDataList(list);
                        } else {
                            adapter.addData(list);
                        }

                        page++;
                    } else {
                        error(0, goodsListEntity.getRsp_msg());
                    }
                }

                @Override
                public void error(int code, String msg) {
                    super.error(code, msg);
                    if (refreshLayout != null && pageLoading != null) {
                        //没有数据时展示空布局，并停止加载更多
                        if (code == 0) {
                            // An empty first page shows code 5007; an empty later page keeps the
                            // items already shown and ends refresh and load-more with success
                            // false.
                            if (page == 1) {
                                pageLoading.setErrorCode(5007, msg);
                            }
                            refreshLayout.finishRefresh(false);
                            refreshLayout.finishLoadMore(false);

                        } else {

                            // Of the three sources, only this one clears the adapter on a failed
                            // first page, so items from an earlier keyword do not stay in the
                            // list.
                            if (page == 1) {
                                adapter.clearData();
                                pageLoading.setErrorCode(code, msg);
                            }

                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                    }
                }
            });
        } else if (goodsType == 4) {//收藏商品列表
            // Collected goods take no keyword. An empty first page shows code 5003, and a failed
            // first page keeps the current items.
            tggRequestManager.liveCollectGoodsList(page, 10, new SimpleHttpCallback<tggLiveGoodsTypeListEntity>(mContext) {
                @Override
                public void success(tggLiveGoodsTypeListEntity goodsListEntity) {
                    super.success(goodsListEntity);

                    if (refreshLayout != null && pageLoading != null) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        hideLoading();
                    }

                    List<tggLiveGoodsTypeListEntity.GoodsInfoBean> list = goodsListEntity.getList();
                    if (list == null) {
                        list = new ArrayList<>();
                    }

                    if (list.size() > 0) {

                        if (page == 1) {
                            adapter.setDataList(list);
                        } else {
                            adapter.addData(list);
                        }

                        page++;
                    } else {
                        error(0, goodsListEntity.getRsp_msg());
                    }
                }

                @Override
                public void error(int code, String msg) {
                    super.error(code, msg);
                    if (refreshLayout != null && pageLoading != null) {
                        //没有数据时展示空布局，并停止加载更多
                        if (code == 0) {
                            if (page == 1) {
                                pageLoading.setErrorCode(5003, msg);
                            }
                            refreshLayout.finishRefresh(false);
                            refreshLayout.finishLoadMore(false);

                        } else {

                            if (page == 1) {
                                pageLoading.setErrorCode(code, msg);
                            }

                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                    }
                }
            });
        } else if (goodsType == 3) {//自定义商品列表
            // Custom shop goods are requested without the keyword field. An empty first page shows
            // code 5007, the same code as type 1, and a failed first page keeps the current items.
            RequestManager.liveCustomShopGoodsList("", page, 10, new SimpleHttpCallback<tggLiveGoodsTypeListEntity>(mContext) {
                @Override
                public void success(tggLiveGoodsTypeListEntity goodsListEntity) {
                    super.success(goodsListEntity);

                    if (refreshLayout != null && pageLoading != null) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        hideLoading();
                    }

                    List<tggLiveGoodsTypeListEntity.GoodsInfoBean> list = goodsListEntity.getList();
                    if (list == null) {
                        list = new ArrayList<>();
                    }

                    if (list.size() > 0) {

                        if (page == 1) {
                            adapter.setDataList(list);
                        } else {
                            adapter.addData(list);
                        }

                        page++;
                    } else {
                        error(0, goodsListEntity.getRsp_msg());
                    }
                }

                @Override
                public void error(int code, String msg) {
                    super.error(code, msg);
                    if (refreshLayout != null && pageLoading != null) {
                        //没有数据时展示空布局，并停止加载更多
                        if (code == 0) {
                            if (page == 1) {
                                pageLoading.setErrorCode(5007, msg);
                            }
                            refreshLayout.finishRefresh(false);
                            refreshLayout.finishLoadMore(false);

                        } else {

                            // Later-page failures leave the empty view alone and only end refresh
                            // and load-more normally.
                            if (page == 1) {
                                pageLoading.setErrorCode(code, msg);
                            }

                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                    }
                }
            });
        }

    }


    /**
     * Called once in initView before the first request; the success callbacks undo it through
     * hideLoading.
     */
    private void showLoading() {
        pageLoading.showLoading();
    }

    private void hideLoading() {
        pageLoading.setVisibility(View.GONE);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventChange(Object o) {//接收消息

        if (o instanceof tggEventBusBean) {
            tggEventBusBean eventBusBean = (tggEventBusBean) o;
            switch (eventBusBean.getType()) {
                case "login":
                case "login_out":
                    break;
            }
        }
    }

    private void initSteps() {
        initStepOne();
        initStepTwo();
        initStepThree();
        initStepFour();
        initStepFive();
        initStepSix();
        initStepSeven();
    }

    private void initStepOne() {

    }

    private void initStepTwo() {

    }

    private void initStepThree() {

    }

    private void initStepFour() {


    }

    private void initStepFive() {

    }

    private void initStepSix() {
    }

    private void initStepSeven() {

    }
}
