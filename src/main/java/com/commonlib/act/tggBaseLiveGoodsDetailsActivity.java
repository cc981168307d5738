package com.commonlib.act;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.commonlib.BaseActivity;

/**
 * Base of the live goods details page: the page's context and the status bar icons' colour.
 */
public abstract class tggBaseLiveGoodsDetailsActivity extends BaseActivity {

    protected Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        context = this;
        super.onCreate(savedInstanceState);
    }

    /** true: dark status bar icons (for a light page), false: light icons. */
    public void setStatusBarLightMode(boolean light) {
        View decor = getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
