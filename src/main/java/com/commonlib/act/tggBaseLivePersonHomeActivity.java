package com.commonlib.act;

import com.commonlib.BaseActivity;

/**
 * Base of an anchor's personal home page.
 */
public abstract class tggBaseLivePersonHomeActivity extends BaseActivity {

    /** The status bar style of {@link BaseActivity#setStatusBarStyle(int)}. */
    public void setStatusBarMode(int mode) {
        setStatusBarStyle(mode);
    }
}
