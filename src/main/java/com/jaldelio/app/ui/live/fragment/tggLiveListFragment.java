/*
 * Shows a two-column grid of live-room entries for the list id stored in its arguments, fetched
 * ten at a time through RequestManager.liveRoomList. Pull-to-refresh, the empty view's reload
 * button and a "live_room_list_need_refresh" event bus message all restart at page 1. Load-more
 * requests the page held in pageNum. The request callback writes pageNum and requireId back, so
 * each load-more carries the page number and require id from the last non-empty response. The
 * fragment registers with the event bus in initView and unregisters in onDestroyView.
 */
package com.jaldelio.app.ui.live.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.commonlib.base.tggBasePageFragment;
import com.commonlib.entity.eventbus.tggEventBusBean;
import com.commonlib.entity.live.tggLiveListEntity;
import com.commonlib.manager.tggEventBusManager;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.widget.BaseEmptyView;
import com.commonlib.widget.EmptyView;
import com.commonlib.widget.ShipRefreshLayout;
import com.jaldelio.app.R;
import com.jaldelio.app.manager.RequestManager;
import com.jaldelio.app.ui.live.adapter.tggLiveListAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Lint's ValidFragment check is suppressed because of the extra constructor; that constructor puts
 * the list id into the arguments bundle, which initView reads back.
 */
@SuppressLint("ValidFragment")
public class tggLiveListFragment extends tggBasePageFragment {
    GridLayoutManager layoutManager;
    tggLiveListAdapter adapter;
    @BindView(R.id.pageLoading)
    EmptyView pageLoading;
    @BindView(R.id.go_back_top)
    View go_back_top;
    @BindView(R.id.recycler_commodity)
    RecyclerView recycler_commodity;
    @BindView(R.id.refresh_layout)
    ShipRefreshLayout refreshLayout;
    /**
     * List given to the adapter when it is created; the callback changes the shown rows through
     * the adapter's setNewData and addData.
     */
    List<tggLiveListEntity.LiveInfoBean> liveInfoList = new ArrayList<>();
    /**
     * Require id sent with each request: cleared to empty whenever page 1 is loaded, and replaced
     * by the response's require id after every non-empty page.
     */
    String requireId = "";
    /**
     * Page to request next. loadPage sets it to the requested page and a non-empty response adds
     * one, so after page 1 loads it is 2 and load-more asks for page 2. An empty or failed
     * response leaves it unchanged, so the same page is asked for again.
     */
    private int pageNum = 1;
    String listId;


    public tggLiveListFragment() {
    }

    /**
     * Stores the list id under "LIST_ID". initView calls getArguments() without a null check, so
     * an instance needs arguments set in this way.
     */
    public tggLiveListFragment(String listId) {
        Bundle bundle = new Bundle();
        bundle.putString("LIST_ID", listId);
        setArguments(bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.tggfragment_live_list;
    }

    @Override
    protected void initView(View mainView) {
        listId = getArguments().getString("LIST_ID");
        // Paired with the unregister in onDestroyView, so the subscription lasts as long as the
        // view.
        tggEventBusManager.getInstance().register(this);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageNum already points at the page after the last one loaded, so no increment is
                // needed here.
                loadPage(pageNum);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadPage(1);
            }
        });
        layoutManager = new GridLayoutManager(mContext, 2);
        adapter = new tggLiveListAdapter(mContext, liveInfoList);
        recycler_commodity.setLayoutManager(layoutManager);
        recycler_commodity.setAdapter(adapter);
        recycler_commodity.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView _recyclerView, int dx, int dy) {
                super.onScrolled(_recyclerView, dx, dy);
                // Positions 0 and 1 form the first row of the two-column grid. The back-to-top
                // button therefore appears once position 2 or later is the first visible item,
                // meaning the first row has scrolled fully out of view.
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                if (firstVisibleItemPosition > 1) {
                    go_back_top.setVisibility(View.VISIBLE);
                } else {
                    go_back_top.setVisibility(View.GONE);
                }
            }
        });
        pageLoading.setOnReloadListener(new BaseEmptyView.OnReloadListener() {
            @Override
            public void reload() {
                loadPage(1);
            }
        });
        // The loading view stays up until a success response hides it; a failure on page 1 turns
        // it into an error view instead.
        showLoading();
        recycler_commodity.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        loadPage(1);
        initSteps();
    }

    @OnClick(R.id.go_back_top)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.go_back_top) {
            // The jump is immediate, so the button is hidden here rather than waiting for the
            // scroll listener to react.
            recycler_commodity.scrollToPosition(0);
            go_back_top.setVisibility(View.GONE);
        }
    }

    /**
     * Requests ten rooms for the given page. Page 1 clears requireId first, so a refresh does not
     * send the id left over from the previous page sequence.
     */
    private void loadPage(int pageNum) {
        if (pageNum == 1) {
            requireId = "";
        }
        this.pageNum = pageNum;
        RequestManager.liveRoomList(listId, this.pageNum, 10, requireId,
                new SimpleHttpCallback<tggLiveListEntity>(mContext) {
                    @Override
                    public void success(tggLiveListEntity o) {
                        super.success(o);
                        // UI calls are skipped when the bound views are null; the adapter is still
                        // updated below.
                        if (refreshLayout != null && pageLoading != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            hideLoading();
                        }
                        List<tggLiveListEntity.LiveInfoBean> infoList = o.getList();
                        if (infoList == null) {
                            infoList = new ArrayList<>();
                        }
                        // A non-empty page replaces the adapter data when it was page 1 and is
                        // appended otherwise. pageNum then advances, and the require id for the
                        // next request is stored.
                        if (infoList.size() > 0) {
                            if (tggLiveListFragment.this.pageNum == 1) {
                                adapter.setNewData(infoList);
                            } else {
                                adapter.addData(infoList);
                            }
                            tggLiveListFragment.this.pageNum++;
                            requireId = o.getRequire_id();
                        } else {
                            // An empty list goes down the error path with code 0 and the response
                            // message, so it is handled like a failed request.
                            error(0, o.getRsp_msg());
                        }
                    }

                    @Override
                    public void error(int code, String msg) {
                        super.error(code, msg);
                        if (refreshLayout == null || pageLoading == null) {
                            return;
                        }
                        // Code 0 (an empty result) marks refresh and load-more as failed, while
                        // other codes finish them normally. In both cases the error view is set
                        // only when page 1 was being loaded, so a failing later page keeps the
                        // rows already shown.
                        if (code == 0) {
                            if (tggLiveListFragment.this.pageNum == 1) {
                                pageLoading.setErrorCode(5012,
                                        msg);
                            }
                            refreshLayout.finishRefresh(false);
                            refreshLayout.finishLoadMore(false);
                        } else {
                            if (tggLiveListFragment.this.pageNum == 1) {
                                pageLoading.setErrorCode(code, msg);
                            }
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        tggEventBusManager.getInstance().unregister(this);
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
        pageLoading.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventChange(Object eventBusBean) {
        if (eventBusBean instanceof tggEventBusBean) {
            tggEventBusBean eventBusEntity = (tggEventBusBean) eventBusBean;
            String type = eventBusEntity.getType();
            switch (type) {
                case "live_room_list_need_refresh":
                    loadPage(1);
                    break;

                default:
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
        initStepEight();
        initStepNine();
        initStepTen();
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

    private void initStepEight() {
    }

    private void initStepNine() {
    }

    private void initStepTen() {
    }
}
