package com.chad.library.adapter.base.entity;

/**
 * BaseRecyclerViewAdapterHelper 2.x replacement (small working replacement written from the app's calls):
 * an item of a {@link com.chad.library.adapter.base.BaseMultiItemQuickAdapter}, which picks its layout by type.
 */
public interface MultiItemEntity {
    int getItemType();
}
