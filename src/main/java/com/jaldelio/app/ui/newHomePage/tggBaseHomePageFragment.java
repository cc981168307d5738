package com.jaldelio.app.ui.newHomePage;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.commonlib.base.tggBasePageFragment;
import com.commonlib.entity.common.tggRouteInfoBean;

/**
 * Base of the home pages (classic tggHomePageFragment, new-style tggHomePageNewFragment): the header that the
 * first tab (a tggBaseHomeTypeFragment) drives as it scrolls, as its banner turns and as its config modules ask.
 */
public abstract class tggBaseHomePageFragment extends tggBasePageFragment {

    protected Context context;
    /** The header's search text and its image-search icon. */
    protected TextView headSearchView;
    protected View headImgSearchView;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /** Keeps the header's search views (the page sets their texts and clicks). */
    protected void initHeadSearchView(TextView searchView, View imgSearchView) {
        headSearchView = searchView;
        headImgSearchView = imgSearchView;
    }

    /** The first tab's list scrolled from fromY to toY (maxY: the distance over which the header collapses). */
    public abstract void onHeaderScroll(float fromY, float toY, float maxY);

    /** Moves the header's background image with the first tab's scrolling. */
    public abstract void setHeaderBgY(float y);

    /** The header's top bar colour (a colour string). */
    public abstract void setHeadTopBgColor(String color);

    /** The first tab's own tab strip switched to position. */
    public abstract void switchTab(int position);

    /** The header's gradient, from the banner on screen. */
    public abstract void setHeaderGradient(int startColor, int endColor);

    public abstract void setHeaderGradientStr(String startColor, String endColor);

    /** The config's "header" module: the icons left and right of the search box. */
    public abstract void showHeadLeftIcon(String title, String imgUrl, tggRouteInfoBean routeInfoBean);

    public abstract void showHeadRightIcon(String title, String imgUrl, tggRouteInfoBean routeInfoBean);

    /** Selects the page's tab at position. */
    public abstract void selectTab(int position);
}
