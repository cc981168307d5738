package com.flyco.tablayout;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * FlycoTabLayout replacement of the maker's customised fork (small working replacement written from the app's
 * calls): a plain {@link CustomTabEntity}, with icon resources or icon urls.
 */
public class TabEntity implements CustomTabEntity {

    private final String title;
    private int selectedIcon;
    private int unSelectedIcon;
    private String selectedIconUrl;
    private String unSelectedIconUrl;
    private int type;
    private String pageType;

    public TabEntity(String title, int selectedIcon, int unSelectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unSelectedIcon = unSelectedIcon;
    }

    public TabEntity(String title, String selectedIconUrl, String unSelectedIconUrl, int type, String pageType) {
        this.title = title;
        this.selectedIconUrl = selectedIconUrl;
        this.unSelectedIconUrl = unSelectedIconUrl;
        this.type = type;
        this.pageType = pageType;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unSelectedIcon;
    }

    @Override
    public String getTabSelectedIconUrl() {
        return selectedIconUrl;
    }

    @Override
    public String getTabUnselectedIconUrl() {
        return unSelectedIconUrl;
    }

    @Override
    public int getTabType() {
        return type;
    }

    @Override
    public String getTabPageType() {
        return pageType;
    }
}
