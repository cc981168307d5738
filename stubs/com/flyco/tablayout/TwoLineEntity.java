package com.flyco.tablayout;

/**
 * FlycoTabLayout replacement of the maker's customised fork (small working replacement written from the app's
 * calls): the two lines of a {@link TwoLineSlidingTabLayout} tab.
 */
public class TwoLineEntity {

    private final String title;
    private final String subTitle;

    public TwoLineEntity(String title, String subTitle) {
        this.title = title;
        this.subTitle = subTitle;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }
}
