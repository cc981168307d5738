package com.jaldelio.app.widget.orderCustomView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.jaldelio.app.entity.tggOrderConfigEntity;
import com.jaldelio.app.widget.mineCustomView.tggMineCustomView;

/**
 * The order centre's menu: the order kinds of the order config (tggOrderConfigEntity's list of routes: the
 * platforms' orders, the mall's orders, ...) as a menu grid; a tap opens that order list by its route.
 */
public class tggOrderCustomView extends FrameLayout {

    private final tggMineCustomView menuView;

    public tggOrderCustomView(Context context) {
        this(context, null);
    }

    public tggOrderCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        menuView = new tggMineCustomView(context);
        addView(menuView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setData(tggOrderConfigEntity entity) {
        menuView.setRoutes(entity == null ? null : entity.getList());
    }
}
