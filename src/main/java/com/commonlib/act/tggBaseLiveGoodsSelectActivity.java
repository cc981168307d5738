package com.commonlib.act;

import com.commonlib.BaseActivity;

/**
 * Base of the page that picks goods for the live room.
 */
public abstract class tggBaseLiveGoodsSelectActivity extends BaseActivity {

    /** The status bar style of {@link BaseActivity#setStatusBarStyle(int)}. */
    public void setStatusBarMode(int mode) {
        setStatusBarStyle(mode);
    }
}
