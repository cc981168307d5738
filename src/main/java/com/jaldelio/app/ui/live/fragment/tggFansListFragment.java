/*
 * Shows a paged, pull-to-refresh list of either the user's fans or the accounts the user follows,
 * chosen by a boolean passed in the fragment arguments. initView reads that mode, wires the
 * refresh layout, adapter, reload handler and back-to-top button, then fetches page 1.
 * loadFansList is the single entry point for every fetch and keeps the next page number in the
 * shared page field. Each successful response replaces or extends the adapter data, advances page
 * and posts the response's extend data on the event bus, while an empty page goes through the same
 * error path as a failed request. The fragment listens for bus events between onViewCreated and
 * onDestroyView and reloads from page 1 when a fans_num_change event carries the other mode.
 */
package com.jaldelio.app.ui.live.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.commonlib.base.tggBasePageFragment;
import com.commonlib.entity.eventbus.tggEventBusBean;
import com.commonlib.manager.tggEventBusManager;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.widget.BaseEmptyView;
import com.commonlib.widget.EmptyView;
import com.commonlib.widget.ShipRefreshLayout;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.live.tggLiveFansListEntity;
import com.jaldelio.app.manager.RequestManager;
import com.jaldelio.app.ui.live.adapter.tggLiveFansListAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The lint suppression covers the non-default constructor; the mode travels in the arguments
 * Bundle rather than a field, so a fragment re-created through the no-argument constructor still
 * finds it.
 */
@SuppressLint("ValidFragment")
public class tggFansListFragment extends tggBasePageFragment {


    @BindView(R.id.pageLoading)
    EmptyView pageLoading;
    @BindView(R.id.go_back_top)
    View go_back_top;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    ShipRefreshLayout refreshLayout;

    /**
     * Built once in initView from fansList and fansMode; the network callbacks change the shown
     * data only through setDataList and addData on this adapter.
     */
    tggLiveFansListAdapter adapter;
    List<tggLiveFansListEntity.FansInfoBean> fansList = new ArrayList<>();

    /**
     * Page number the next load-more will request. loadFansList sets it, and a non-empty response
     * increments it, so after page 1 loads with items it is 2. An empty response leaves it
     * unchanged, so a further load-more asks for that same page again.
     */
    private int page = 1;
    /**
     * True for the fans list, false for the follow list; read from the arguments in initView and
     * also handed to the adapter.
     */
    boolean fansMode;

    public tggFansListFragment() {
    }

    /**
     * Stores the mode under FANS_MODE. initView reads it back, so a fragment built with the
     * no-argument constructor and no arguments gets null from getArguments() there.
     */
    public tggFansListFragment(boolean fansMode) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("FANS_MODE", fansMode);
        setArguments(bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.tggfragment_live_fans_list;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void lazyInitData() {

    }

    @Override
    protected void initView(View rootView) {
        // A missing FANS_MODE key reads as false, which selects the follow list.
        fansMode = getArguments().getBoolean("FANS_MODE");

        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableAutoLoadMore(true);

        // Load-more asks for the page held in page, while pull-to-refresh always restarts at 1 so
        // the first-page branch replaces the list.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadFansList(page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadFansList(1);
            }
        });


        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);

        adapter = new tggLiveFansListAdapter(mContext, fansList, fansMode);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                super.onScrolled(rv, dx, dy);
                // The back-to-top button appears once the first visible item is at position 2 or
                // later, i.e. after the first two rows scroll away, and hides again otherwise.
                if (layoutManager.findFirstVisibleItemPosition() > 1) {
                    go_back_top.setVisibility(View.VISIBLE);
                } else {
                    go_back_top.setVisibility(View.GONE);
                }
            }
        });

        // Retrying from the empty/error view restarts at page 1, so a later success replaces the
        // data instead of appending.
        pageLoading.setOnReloadListener(new BaseEmptyView.OnReloadListener() {
            @Override
            public void reload() {
                loadFansList(1);
            }
        });

        // The loading state goes up before the first request; only a successful response hides it
        // through hideLoading.
        showLoading();

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                super.onScrolled(rv, dx, dy);

            }
        });

        loadFansList(1);

        initSteps();
    }

    /**
     * Scrolls to the top and hides the button at once rather than waiting for the next onScrolled
     * call to do it.
     */
    @OnClick({R.id.go_back_top})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.go_back_top) {
            recyclerView.scrollToPosition(0);
            go_back_top.setVisibility(View.GONE);
        }
    }

    /**
     * page is set first because the callbacks read the field, not currentPage, to choose between
     * replacing and appending data and to decide whether a failure changes the empty view. Both
     * branches request 10 items per page and differ only in the endpoint, the fixed code for an
     * empty first page and where the event is posted.
     */
    private void loadFansList(int currentPage) {
        this.page = currentPage;
        if (fansMode) {//我的粉丝列表
            RequestManager.liveFansList(page, 10, new SimpleHttpCallback<tggLiveFansListEntity>(mContext) {
                @Override
                public void success(tggLiveFansListEntity fansListEntity) {
                    super.success(fansListEntity);

                    // View calls run only while both bound views are non-null; the event post and
                    // adapter updates below run either way.
                    if (refreshLayout != null && pageLoading != null) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        hideLoading();
                    }
                    // Posted on every successful response, empty or not, carrying that response's
                    // extend data.
                    tggEventBusManager.getInstance().post(new tggEventBusBean("fans_num_success",
                            fansListEntity.getExtend()));
                    List<tggLiveFansListEntity.FansInfoBean> list = fansListEntity.getList();
                    if (list == null) {
                        list = new ArrayList<>();
                    }

                    // A null or empty list is treated as no data and routed to error with code 0,
                    // so one path handles both the empty state and stopping load-more.
                    if (list.size() > 0) {

                        if (page == 1) {
                            adapter.setDataList(list);
                        } else {
                            adapter.addData(list);
                        }

                        page++;
                    } else {
                        error(0, fansListEntity.getRsp_msg());
                    }
                }

                @Override
                public void error(int code, String msg) {
                    super.error(code, msg);
                    if (refreshLayout != null && pageLoading != null) {
                        //没有数据时展示空布局，并停止加载更多
                        if (code == 0) {
                            // Only a first page changes the empty view; an empty later page keeps
                            // the items already shown and just ends refresh and load-more with
                            // success false.
                            if (page == 1) {
                                pageLoading.setErrorCode(5006, msg);
                            }
                            refreshLayout.finishRefresh(false);
                            refreshLayout.finishLoadMore(false);

                        } else {

                            // A real failure also changes the empty view only on page 1, passing
                            // the server code through, and ends refresh and load-more normally.
                            if (page == 1) {
                                pageLoading.setErrorCode(code, msg);
                            }

                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                    }
                }
            });
        } else {//我的关注列表
            // Same flow as the fans branch, except the extend event is posted after the null check
            // and an empty first page uses 5011.
            RequestManager.liveFollowList(page, 10, new SimpleHttpCallback<tggLiveFansListEntity>(mContext) {
                @Override
                public void success(tggLiveFansListEntity fansListEntity) {
                    super.success(fansListEntity);
                    if (refreshLayout != null && pageLoading != null) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        hideLoading();
                    }

                    List<tggLiveFansListEntity.FansInfoBean> list = fansListEntity.getList();
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    tggEventBusManager.getInstance().post(new tggEventBusBean("fans_num_success",
                            fansListEntity.getExtend()));
                    if (list.size() > 0) {

                        if (page == 1) {
                            adapter.setDataList(list);
                        } else {
                            adapter.addData(list);
                        }

                        page++;
                    } else {
                        error(0, fansListEntity.getRsp_msg());
                    }
                }

                @Override
                public void error(int code, String msg) {
                    super.error(code, msg);
                    if (refreshLayout != null && pageLoading != null) {
                        //没有数据时展示空布局，并停止加载更多
                        if (code == 0) {
                            if (page == 1) {
                                pageLoading.setErrorCode(5011, msg);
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
        }

    }


    private void showLoading() {
        pageLoading.showLoading();
    }

    private void hideLoading() {
        pageLoading.setVisibility(View.GONE);
    }

    /**
     * Registration here pairs with the unregister in onDestroyView, so events reach this fragment
     * only while its view exists.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 注册EventBus，以接收事件
        tggEventBusManager.getInstance().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        tggEventBusManager.getInstance().unregister(this);
    }

    /**
     * Runs on the main thread because it may start a load whose callbacks touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventChange(Object o) {//接收消息

        if (o instanceof tggEventBusBean) {
            tggEventBusBean eventBusBean = (tggEventBusBean) o;
            switch (eventBusBean.getType()) {
                case "fans_num_change":
                    // The event bean must be a Boolean; a null bean or another type throws here.
                    // Only a fragment whose mode differs from the event's reloads, e.g. a
                    // fans-mode fragment reacts to false.
                    boolean fansMode1 = (boolean) eventBusBean.getBean();
                    if (this.fansMode != fansMode1) {
                        loadFansList(1);
                    }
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
}
