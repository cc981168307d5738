package com.commonlib.manager.recyclerview;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A paged list: the RecyclerView inside a SmartRefreshLayout, with a BaseQuickAdapter that the page
 * creates. Pull to refresh loads page 1 again, scrolling to the end loads the next page; the page
 * hands each reply to addData(list) or onError(code, msg). An empty list shows the empty view, which sits
 * below the page's header view (as the last header of the adapter, hidden while there are items).
 */
public abstract class tggRecyclerViewHelper<T> {

    /** The list the page may hand to its adapter; the helper fills the adapter's list in place. */
    protected List<T> dataList = new ArrayList<>();
    protected RecyclerView recyclerView;

    private final Context context;
    private SmartRefreshLayout refreshLayout;
    private BaseQuickAdapter listAdapter;
    private TextView emptyView;
    private EmptyDataBean emptyDataBean;
    private int pageIndex = 1;
    private boolean noMoreData;

    /** The refresh layout holding the list. */
    public tggRecyclerViewHelper(SmartRefreshLayout refreshLayout) {
        this((View) refreshLayout);
    }

    /** A view holding a refresh layout and the list (the page's root view). */
    public tggRecyclerViewHelper(View view) {
        this.context = view.getContext();
        this.refreshLayout = view instanceof SmartRefreshLayout ? (SmartRefreshLayout) view
                : findChild(view, SmartRefreshLayout.class);
        View listParent = refreshLayout != null ? refreshLayout : view;
        this.recyclerView = findChild(listParent, RecyclerView.class);
        if (recyclerView == null && listParent instanceof ViewGroup) {
            recyclerView = new RecyclerView(context);
            ((ViewGroup) listParent).addView(recyclerView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        setUpList();
        setUpRefresh();
        if (isAutoLoadData()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    onRefresh();
                }
            });
        }
    }

    // ---- hooks of the page ----

    protected abstract BaseQuickAdapter createAdapter();

    /** Requests page getPageIndex(); the reply goes to addData or onError. */
    protected abstract void loadData();

    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(context);
    }

    /** Extra set-up of the RecyclerView (decorations, padding); its layout manager is already set. */
    protected void initRecyclerView() {
        if (showDivider()) {
            recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        }
    }

    protected boolean showDivider() {
        return false;
    }

    protected View getHeaderView() {
        return null;
    }

    protected EmptyDataBean getEmptyDataBean() {
        return new EmptyDataBean(0, "");
    }

    protected void initEmptyView(View emptyView) {
    }

    protected boolean isAutoLoadData() {
        return true;
    }

    protected boolean isEnableRefresh() {
        return true;
    }

    protected boolean isEnableLoadMore() {
        return true;
    }

    /** 0: the refresh layout keeps its own background. */
    protected int getRefreshColor() {
        return 0;
    }

    protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    protected void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }

    protected boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
        return false;
    }

    /** Pull to refresh: page 1 again. */
    protected void onRefresh() {
        pageIndex = 1;
        noMoreData = false;
        loadData();
    }

    protected void onLoadMore() {
        if (noMoreData) {
            finishLoading();
            return;
        }
        pageIndex++;
        loadData();
    }

    protected View inflateView(int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, recyclerView, false);
    }

    // ---- the page's calls ----

    public BaseQuickAdapter getAdapter() {
        return listAdapter;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
        if (pageIndex <= 1) {
            noMoreData = false;
        }
    }

    /** The page after the one loaded last. */
    public int getNextPage() {
        return pageIndex + 1;
    }

    /** The reply for page getPageIndex(): page 1 replaces the list, later pages append to it. */
    @SuppressWarnings("unchecked")
    public void addData(List<T> list) {
        finishLoading();
        List<T> items = list == null ? new ArrayList<T>() : list;
        List<T> data = listAdapter.getData();
        if (data == null) {
            listAdapter.setNewData(new ArrayList<>(items));
        } else {
            if (pageIndex <= 1) {
                data.clear();
            }
            data.addAll(items);
            listAdapter.notifyDataSetChanged();
        }
        if (items.isEmpty()) {
            noMoreData = true;
            if (pageIndex > 1) {
                pageIndex--;
            }
        }
        showEmptyView(emptyDataBean.getMsg());
    }

    /** A failed request: the page stays as it was; an empty list shows the message. */
    public void onError(int code, String msg) {
        finishLoading();
        if (pageIndex > 1) {
            pageIndex--;
        } else {
            showEmptyView(TextUtils.isEmpty(msg) ? emptyDataBean.getMsg() : msg);
        }
    }

    // ---- set-up ----

    private void setUpList() {
        recyclerView.setLayoutManager(getLayoutManager());
        initRecyclerView();
        listAdapter = createAdapter();
        View header = getHeaderView();
        if (header != null) {
            listAdapter.addHeaderView(header);
        }
        emptyDataBean = getEmptyDataBean();
        if (emptyDataBean == null) {
            emptyDataBean = new EmptyDataBean(0, "");
        }
        emptyView = new TextView(context);
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setPadding(0, dp(60), 0, dp(60));
        emptyView.setText(emptyDataBean.getMsg());
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        emptyView.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(emptyDataBean.getBgColor())) {
            try {
                emptyView.setBackgroundColor(Color.parseColor(emptyDataBean.getBgColor()));
            } catch (IllegalArgumentException ignored) {
                // not a colour: keep the list's background
            }
        }
        initEmptyView(emptyView);
        listAdapter.addHeaderView(emptyView);
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                tggRecyclerViewHelper.this.onItemClick(adapter, view, position);
            }
        });
        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                tggRecyclerViewHelper.this.onItemChildClick(adapter, view, position);
            }
        });
        listAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                return tggRecyclerViewHelper.this.onItemChildLongClick(adapter, view, position);
            }
        });
        recyclerView.setAdapter(listAdapter);
    }

    private void setUpRefresh() {
        if (refreshLayout == null) {
            return;
        }
        if (getRefreshColor() != 0) {
            refreshLayout.setBackgroundColor(getRefreshColor());
        }
        if (!isEnableRefresh()) {
            refreshLayout.setEnableRefresh(false);
        }
        if (!isEnableLoadMore()) {
            refreshLayout.setEnableLoadMore(false);
        }
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                tggRecyclerViewHelper.this.onRefresh();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                tggRecyclerViewHelper.this.onLoadMore();
            }
        });
    }

    private void finishLoading() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    /** Shows text in the empty view while the list has no items. */
    private void showEmptyView(String text) {
        List data = listAdapter.getData();
        boolean empty = data == null || data.isEmpty();
        emptyView.setText(text);
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    private int dp(int value) {
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    private static <V> V findChild(View view, Class<V> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                V found = findChild(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** What an empty list shows: a picture type, a message and (optionally) a background colour. */
    public static class EmptyDataBean {
        private final int code;
        private final String msg;
        private final String bgColor;

        public EmptyDataBean(int code, String msg) {
            this(code, msg, null);
        }

        public EmptyDataBean(int code, String msg, String bgColor) {
            this.code = code;
            this.msg = msg;
            this.bgColor = bgColor;
        }

        public int getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }

        public String getBgColor() {
            return bgColor;
        }
    }
}
