package com.commonlib.act;

import com.commonlib.BaseActivity;

/**
 * Base of the custom-shop goods details page: the page lays itself out under the status bar
 * (setLayoutType), picks the status bar's icon colour (setStatusBarDarkFont), and drops its cached share
 * data (clearShareData) when it closes.
 */
public abstract class tggBaseCustomShopGoodsDetailsActivity extends BaseActivity {

    private int layoutType = 1;
    private boolean statusBarDarkFont = true;

    @Override
    protected void initView() {
    }

    /** 1: under a white status bar; 3: the page reaches under a transparent status bar. */
    protected void setLayoutType(int layoutType) {
        this.layoutType = layoutType;
        applyStatusBar();
    }

    /** Dark status bar icons (true) or light ones (false). */
    protected void setStatusBarDarkFont(boolean darkFont) {
        this.statusBarDarkFont = darkFont;
        applyStatusBar();
    }

    private void applyStatusBar() {
        if (layoutType == 3) {
            setStatusBarStyle(statusBarDarkFont ? 3 : 4);
        } else {
            setStatusBarStyle(statusBarDarkFont ? 1 : 2);
        }
    }

    /** Drops the share data that the page cached for this goods item. */
    protected abstract void clearShareData();

    @Override
    protected void onDestroy() {
        clearShareData();
        super.onDestroy();
    }
}
