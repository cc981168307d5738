package com.commonlib.widget.common;

import android.content.Context;
import android.util.AttributeSet;

import com.commonlib.widget.refresh.ShipRefreshHeader;

/** The home page's pull-to-refresh header: the common header with the home page's hints. */
public class ShipHomeRefreshHeader extends ShipRefreshHeader {

    public ShipHomeRefreshHeader(Context context) {
        super(context);
    }

    public ShipHomeRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** @param color colour of the spinner and the hint */
    public ShipHomeRefreshHeader(Context context, int color) {
        super(context, color);
    }

    @Override
    protected String releaseHint() {
        return "松开刷新";
    }

    @Override
    protected String refreshingHint() {
        return "正在为您更新...";
    }
}
