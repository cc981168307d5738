package com.scwang.smartrefresh.layout.constant;

/**
 * SmartRefreshLayout 1.x replacement (small working replacement written from the app's calls): the states
 * a {@link com.scwang.smartrefresh.layout.SmartRefreshLayout} passes through.
 */
public enum RefreshState {
    None,
    PullDownToRefresh,
    ReleaseToRefresh,
    Refreshing,
    PullUpToLoad,
    ReleaseToLoad,
    Loading
}
