package com.flyco.tablayout.listener;

/**
 * FlycoTabLayout replacement of the maker's customised fork (small working replacement written from the app's
 * calls): told when a tab is clicked.
 */
public interface OnTabSelectListener {

    /** Another tab was selected. */
    void onTabSelect(int position);

    /** The selected tab was clicked again. */
    void onTabReselect(int position);

    /**
     * Asked first when a tab of a {@link com.flyco.tablayout.CommonTabLayout} is clicked: return false to keep the
     * current tab (the click is handled elsewhere), true to let the tab be selected.
     */
    default boolean canSelectTab(int position) {
        return true;
    }
}
