package com.commonlib;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.commonlib.base.tggBaseAbActivity;

import butterknife.ButterKnife;

/**
 * Base of the app's screens: inflates getLayoutId(), binds the views, sets the status bar, then
 * initView() and initData().
 */
public abstract class BaseActivity extends tggBaseAbActivity {

    private Rect bottomTabRect;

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

    /** false: the page sets its status bar itself. */
    protected boolean useStatusBarColor() {
        return true;
    }

    protected void initStatusBar() {
        if (useStatusBarColor()) {
            setStatusBarStyle(1);
        }
    }

    /**
     * 1: white bar, dark icons; 2: black bar, light icons; 3: transparent, page under the bar, dark icons;
     * 4: transparent, page under the bar, light icons.
     */
    public void setStatusBarStyle(int style) {
        View decor = getWindow().getDecorView();
        if (style == 3 || style == 4) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decor.setSystemUiVisibility(style == 3 ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags);
        } else {
            getWindow().setStatusBarColor(style == 2 ? Color.BLACK : Color.WHITE);
            decor.setSystemUiVisibility(style == 2 ? 0 : View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /** Whether the page's root view keeps clear of the status bar. */
    public void setFitsSystemWindow(boolean fits) {
        ViewGroup content = findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0) {
            content.getChildAt(0).setFitsSystemWindows(fits);
            content.getChildAt(0).requestApplyInsets();
        }
    }

    /** The bottom tab bar's area on screen (the home page reports it once laid out). */
    public void setBottomTabRect(Rect rect) {
        this.bottomTabRect = rect;
    }
}
