package com.scwang.smartrefresh.layout.listener;

/** SmartRefreshLayout 1.x replacement (small working replacement): refresh and load-more in one listener. */
public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
