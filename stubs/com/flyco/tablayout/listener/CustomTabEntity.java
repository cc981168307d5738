package com.flyco.tablayout.listener;

/**
 * FlycoTabLayout replacement of the maker's customised fork (small working replacement written from the app's
 * calls): one tab of a {@link com.flyco.tablayout.CommonTabLayout}. The fork adds icon urls, the tab's type and
 * its page type to the original title and icon resources.
 */
public interface CustomTabEntity {

    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();

    String getTabSelectedIconUrl();

    String getTabUnselectedIconUrl();

    /** The tab's type (what the tab shows, as the app's tab configuration numbers it). */
    int getTabType();

    /** The tab's page type (for instance "apilink_center"). */
    String getTabPageType();
}
