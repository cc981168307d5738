package com.commonlib;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.commonlib.base.tggBaseAbActivity;

import butterknife.ButterKnife;

public abstract class BaseActivity extends tggBaseAbActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initStatusBar();
        initView();
        initData();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    /** false: the page draws under the status bar itself. */
    protected boolean useStatusBarColor() {
        return true;
    }

    protected void initStatusBar() {
        if (useStatusBarColor()) {
            setStatusBarStyle(1);
        }
    }

    /** 1: white bar, dark icons; 2: dark bar, light icons; 3: transparent, page under the bar. */
    protected void setStatusBarStyle(int style) {
        View decor = getWindow().getDecorView();
        if (style == 3) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            getWindow().setStatusBarColor(style == 1 ? Color.WHITE : Color.BLACK);
            decor.setSystemUiVisibility(style == 1 ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : 0);
        }
    }
}
