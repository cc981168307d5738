/*
 * Shows one tag's coupons as a two-column staggered grid with pull-to-refresh and paging, driven
 * by a tggRecyclerViewHelper that asks this fragment for its layout manager, adapter, empty state
 * and data. loadData requests one page of ten items for the stored catId and hands the result or
 * error back to the helper. A scroll listener tracks distance to show a back-to-top button. An
 * EventBus subscription, registered per view, reloads page one when the login state changes.
 */
package com.jaldelio.app.ui.douyin;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.commonlib.BaseApplication;
import com.commonlib.base.tggBasePageFragment;
import com.commonlib.entity.eventbus.tggEventBusBean;
import com.commonlib.manager.recyclerview.tggRecyclerViewHelper;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.util.CommonUtils;
import com.commonlib.util.DataCacheUtils;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.tggDouQuanBean;
import com.jaldelio.app.manager.PageManager;
import com.jaldelio.app.manager.RequestManager;
import com.jaldelio.app.ui.douyin.adapter.tggDouQuanListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class tggDouQuanPageFragment extends tggBasePageFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.go_back_top)
    ImageView goBackTop;
    /**
     * Owns paging state and the adapter; created in initView, so it is null before the view
     * exists.
     */
    tggRecyclerViewHelper<tggDouQuanBean.ListBean> helper;
    /**
     * Summed vertical scroll in pixels since the last back-to-top tap; it decides the button's
     * visibility.
     */
    int scrollDistance;
    /**
     * Category sent with every page request and to the detail page; 0 unless set through
     * newInstance.
     */
    private int catId = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.tggfragment_dou_quan_page;
    }
    public static tggDouQuanPageFragment newInstance(int catId) {
        tggDouQuanPageFragment fragment = new tggDouQuanPageFragment();
        Bundle args = new Bundle();
        args.putInt("PARAM_CAT_ID", catId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            catId = getArguments().getInt("PARAM_CAT_ID");
        }
    }
    @Override
    protected void initData() {

    }
    @Override
    protected void lazyInitData() {

    }

    @Override
    protected void initView(View view) {
        // 5 dp padding on the left, right and bottom, none on top.
        recyclerView.setPadding(CommonUtils.dip2px(mContext, 5), 0, CommonUtils.dip2px(mContext, 5), CommonUtils.dip2px(mContext, 5));
        refreshLayout.setBackgroundColor(Color.parseColor("#25232C"));
        initHelper();
        setupViews();
    }

    private void initHelper() {
        helper = new tggRecyclerViewHelper<tggDouQuanBean.ListBean>(refreshLayout) {

            @Override
            protected int getRefreshColor() {
                return Color.parseColor("#ffffff");
            }

            @Override
            protected RecyclerView.LayoutManager getLayoutManager() {
                return createLayoutManager(2);
            }

            @Override
            protected EmptyDataBean getEmptyDataBean() {
                return new EmptyDataBean(5008, "没有数据", "#00000000");
            }

            @Override
            protected BaseQuickAdapter createAdapter() {
                return new tggDouQuanListAdapter(mContext);
            }


            @Override
            protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The loaded items are cached before the detail page opens, and the page index and
                // clicked position are passed along with the category.
                DataCacheUtils.saveData(BaseApplication.getInstance(), helper.getAdapter().getData());
                PageManager.openDouQuanDetail(mContext, helper.getPageIndex(), position,catId);
            }

            @Override
            protected void loadData() {
                // The qualified call reaches the fragment's loadData(int) instead of recursing
                // into this override.
                tggDouQuanPageFragment.this.loadData(getPageIndex());
            }
        };

    }

    private RecyclerView.LayoutManager createLayoutManager(final int columns) {
        // Threshold in pixels for showing the back-to-top button; at density 3 this is 6000 px.
        final int showFloatLimit = CommonUtils.dip2px(mContext, 2000);

        final StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(columns, StaggeredGridLayoutManager.VERTICAL);
        // With no gap handling, items are not shifted between columns on their own; the idle check
        // below asks for that re-layout instead.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        // Item changes appear without animation.
        recyclerView.setItemAnimator(null);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Adds signed dy, so scrolling back up lowers the total and can hide the button
                // again.
                scrollDistance += dy;
                if (scrollDistance > showFloatLimit) {
                    goBackTop.setVisibility(View.VISIBLE);
                } else {
                    goBackTop.setVisibility(View.GONE);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // One slot per column; the check below reads indexes 0 and 1, so columns must be
                // at least 2.
                int[] lastPositions = new int[columns];
                layoutManager.findFirstCompletelyVisibleItemPositions(lastPositions);
                // When scrolling stops with position 1 as the first fully visible item in either
                // column, span assignments are reset to close gaps near the top.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && (lastPositions[0] == 1 || lastPositions[1] == 1)) {
                    layoutManager.invalidateSpanAssignments();
                }
            }
        });
        return layoutManager;
    }

    private void loadData(int page) {
        // Page size is fixed at 10; the page number comes from the helper's current index.
        RequestManager.getTrill(catId,page,10,new SimpleHttpCallback<tggDouQuanBean>(mContext) {
            @Override
            public void success(tggDouQuanBean caoBaoBean) {
                super.success(caoBaoBean);
                dismissProgressDialog();
                // Appends through the helper, which owns paging and the empty state.
                helper.addData(caoBaoBean.getList());
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                dismissProgressDialog();
                helper.onError(code,msg);
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroyView, so each view creation pairs with one
        // destruction.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventChange(Object bean) {
        // Only a tggEventBusBean of type login or login_out acts; other types and other objects
        // are ignored.
        if (bean instanceof tggEventBusBean) {
            switch (((tggEventBusBean) bean).getType()) {
                case "login_out":
                case "login":
                    // The page index is reset before the request, so the reload starts from page
                    // one.
                    helper.setPageIndex(1);
                    loadData(1);
                    break;


            }

        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.go_back_top)
    public void onViewClicked() {
        // Jumps without animation, then resets the counter so the button stays hidden until the
        // threshold is passed again.
        recyclerView.scrollToPosition(0);
        goBackTop.setVisibility(View.GONE);
        scrollDistance = 0;
    }

    private void setupViews() {
        initCache();
        initSort();
        initFilter();
        initBadge();
        initPaging();
        initLoadMore();
        initEmptyState();
    }

    private void initCache() {
    }

    private void initSort() {
    }

    private void initFilter() {
    }

    private void initBadge() {
    }

    private void initPaging() {
    }

    private void initLoadMore() {
    }

    private void initEmptyState() {
    }

}
