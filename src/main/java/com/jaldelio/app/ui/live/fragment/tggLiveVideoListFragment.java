/*
 * Shows a two-column staggered grid of videos for the list id in its arguments, fetched ten per
 * page through RequestManager.videoList. Refresh, reload, load-more and a "video_publish_success"
 * event load pages through requestPage, which only updates the grid. A "live_video_list_request"
 * event goes through loadPage with publishing on, so the page number, success flag and items are
 * posted back on the event bus as "live_video_list_request_result". Both routes share pageNum, so
 * a page fetched for an event also moves forward what the next load-more asks for.
 */
package com.jaldelio.app.ui.live.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.commonlib.base.tggBasePageFragment;
import com.commonlib.entity.eventbus.tggEventBusBean;
import com.commonlib.entity.live.tggVideoListEntity;
import com.commonlib.manager.tggEventBusManager;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.widget.BaseEmptyView;
import com.commonlib.widget.EmptyView;
import com.commonlib.widget.ShipRefreshLayout;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.eventbusBean.tggLiveVideoListMsg;
import com.jaldelio.app.manager.RequestManager;
import com.jaldelio.app.ui.live.adapter.tggLiveVideoListAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Lint's ValidFragment check is suppressed because of the extra constructor, which passes the list
 * id through the arguments bundle.
 */
@SuppressLint("ValidFragment")
public class tggLiveVideoListFragment extends tggBasePageFragment {
    tggLiveVideoListAdapter adapter;
    @BindView(R.id.pageLoading)
    EmptyView pageLoading;
    @BindView(R.id.go_back_top)
    View go_back_top;
    @BindView(R.id.recycler_commodity)
    RecyclerView recycler_commodity;
    @BindView(R.id.refresh_layout)
    ShipRefreshLayout refreshLayout;
    /**
     * List given to the adapter when it is created; later pages reach the screen through the
     * adapter's setNewData and addData.
     */
    List<tggVideoListEntity.VideoInfoBean> videoList = new ArrayList<>();
    /**
     * Reused buffer for findLastVisibleItemPositions, holding one last-visible position per span.
     * It starts null, so the layout manager allocates it on the first scroll.
     */
    int[] lastVisiblePositions = null;
    /**
     * Next page to fetch. It is set to the requested page on each load and incremented only after
     * a non-empty response, so after page 1 succeeds it is 2; failures leave it on the same page.
     */
    private int pageNum = 1;
    String listId;


    public tggLiveVideoListFragment() {
    }

    /**
     * initView reads "LIST_ID" from the arguments without a null check, so instances need
     * arguments set as done here.
     */
    public tggLiveVideoListFragment(String listId) {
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
        tggEventBusManager.getInstance().register(this);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageNum already holds the page after the last one loaded.
                requestPage(pageNum);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                requestPage(1);
            }
        });

        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);
        // Value 2 is StaggeredGridLayoutManager's move-items-between-spans gap handling, which
        // lets the layout shift items between columns when uneven heights leave gaps.
        layoutManager.setGapStrategy(2);
        adapter = new tggLiveVideoListAdapter(mContext, videoList);
        recycler_commodity.setLayoutManager(layoutManager);
        recycler_commodity.setAdapter(adapter);
        recycler_commodity.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView _recyclerView, int dx, int dy) {
                super.onScrolled(_recyclerView, dx, dy);
                // The array holds one position per column, and the last entry is used. With last
                // visible positions [5, 6], the value 6 exceeds 2 and the back-to-top button
                // shows; near the top, [1, 2] keeps it hidden.
                lastVisiblePositions = layoutManager.findLastVisibleItemPositions(lastVisiblePositions);
                int lastPosition = 0;
                if (lastVisiblePositions != null && lastVisiblePositions.length > 0) {
                    lastPosition = lastVisiblePositions[lastVisiblePositions.length - 1];
                }
                if (lastPosition > 2) {
                    go_back_top.setVisibility(View.VISIBLE);
                } else {
                    go_back_top.setVisibility(View.GONE);
                }
            }
        });
        pageLoading.setOnReloadListener(new BaseEmptyView.OnReloadListener() {
            @Override
            public void reload() {
                requestPage(1);
            }
        });
        showLoading();
        recycler_commodity.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        requestPage(1);
        initSteps();
    }

    @OnClick(R.id.go_back_top)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.go_back_top) {
            // The jump is immediate, so the button is hidden here directly.
            recycler_commodity.scrollToPosition(0);
            go_back_top.setVisibility(View.GONE);
        }
    }

    /**
     * 分页加载1页  请求接口
     */
    private void requestPage(int pageNum) {
        // Loads without posting a success event. It is used by the fragment's own refresh, reload
        // and load-more, and by the publish-success event.
        loadPage(pageNum, false);
    }

    /**
     * Fetches ten videos for the page. When needPublish is true, a successful page is also posted
     * to the event bus through publishResult.
     */
    private void loadPage(int pageNum, boolean needPublish) {
        this.pageNum = pageNum;
        RequestManager.videoList(listId, this.pageNum, 10, 1,
                new SimpleHttpCallback<tggVideoListEntity>(mContext) {
                    @Override
                    public void success(tggVideoListEntity o) {
                        super.success(o);
                        // UI calls are skipped when the bound views are null; the adapter update
                        // below still runs.
                        if (refreshLayout != null && pageLoading != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            hideLoading();
                        }
                        List<tggVideoListEntity.VideoInfoBean> infoList = o.getList();
                        if (infoList == null) {
                            infoList = new ArrayList<>();
                        }
                        if (infoList.size() > 0) {
                            if (tggLiveVideoListFragment.this.pageNum == 1) {
                                adapter.setNewData(infoList);
                            } else {
                                adapter.addData(infoList);
                            }
                            // publishResult receives pageNum before the increment below, so the
                            // event reports the page just loaded. For example, it reports page 3
                            // while pageNum moves on to 4.
                            if (needPublish) {
                                publishResult(tggLiveVideoListFragment.this.pageNum, true, infoList);
                            }
                            tggLiveVideoListFragment.this.pageNum++;
                        } else {
                            // An empty list is handled as an error with code 0 and the response
                            // message.
                            error(0, o.getRsp_msg());
                        }
                    }

                    @Override
                    public void error(int code, String msg) {
                        super.error(code, msg);
                        // A failure is published even when needPublish is false, and before the
                        // null-view check. Listeners therefore see every failed load, including an
                        // empty page turned into code 0, tagged with the page that failed.
                        publishResult(tggLiveVideoListFragment.this.pageNum, false,
                                new ArrayList<>());
                        if (refreshLayout == null || pageLoading == null) {
                            return;
                        }
                        // Code 0 marks refresh and load-more as failed, while other codes finish
                        // them normally. In both cases the error view is set only for page 1, so
                        // rows already shown stay in place.
                        if (code == 0) {
                            if (tggLiveVideoListFragment.this.pageNum == 1) {
                                pageLoading.setErrorCode(5014,
                                        msg);
                            }
                            refreshLayout.finishRefresh(false);
                            refreshLayout.finishLoadMore(false);
                        } else {
                            if (tggLiveVideoListFragment.this.pageNum == 1) {
                                pageLoading.setErrorCode(code, msg);
                            }
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                    }
                });
    }

    /**
     * Wraps the page number, success flag and list in a tggLiveVideoListMsg and posts it with type
     * "live_video_list_request_result". Failures pass a new empty list rather than null.
     */
    private void publishResult(int pageNum, boolean isSuccess, List<tggVideoListEntity.VideoInfoBean> list) {
        tggLiveVideoListMsg tggLiveVideoListMsg = new tggLiveVideoListMsg();
        tggLiveVideoListMsg.setList(list);
        tggLiveVideoListMsg.setPageNum(pageNum);
        tggLiveVideoListMsg.setSuccess(isSuccess);
        tggEventBusManager.getInstance().post(new tggEventBusBean("live_video_list_request_result",
                tggLiveVideoListMsg));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register call in initView.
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
            String eventMsg = eventBusEntity.getType();
            switch (eventMsg) {
                case "video_publish_success":
                    requestPage(1);
                    break;
                case "live_video_list_request":
                    int pageNum;
                    // The request restarts at page 1 when the bean is the integer 1. Otherwise it
                    // continues from pageNum, which is the page after the last non-empty one.
                    if (eventBusEntity.getBean() != null && (int) eventBusEntity.getBean() == 1) {
                        pageNum = 1;
                    } else {
                        pageNum = this.pageNum;
                    }
                    loadPage(pageNum, true);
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
