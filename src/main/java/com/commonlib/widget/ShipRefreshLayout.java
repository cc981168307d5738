package com.commonlib.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.commonlib.widget.refresh.ShipRefreshHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;

/** The app's pull-to-refresh layout: a SmartRefreshLayout that brings the common {@link ShipRefreshHeader} unless its layout holds a header. */
public class ShipRefreshLayout extends SmartRefreshLayout {

    public ShipRefreshLayout(Context context) {
        this(context, null);
    }

    public ShipRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof RefreshHeader) {
                return;
            }
        }
        setRefreshHeader(new ShipRefreshHeader(getContext()));
    }
}
