package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * SmartRefreshLayout 1.x replacement (small working replacement): refresh, load-more and the header's
 * movement in one listener.
 */
public interface OnMultiPurposeListener extends OnRefreshLoadMoreListener {
    /**
     * The header moves: offset is the current pull distance in pixels, percent = offset / headerHeight.
     */
    void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight,
                        int maxDragHeight);
}
