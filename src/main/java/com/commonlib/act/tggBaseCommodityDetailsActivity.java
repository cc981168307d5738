package com.commonlib.act;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.commonlib.BaseActivity;

/**
 * Base of the goods details page: the page's context and its screen mode, set before the page is created.
 */
public abstract class tggBaseCommodityDetailsActivity extends BaseActivity {

    protected Context context;
    private int screenMode;

    /** 1: the page stays upright (portrait); 0: as the device turns. */
    public void setScreenMode(int screenMode) {
        this.screenMode = screenMode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        context = this;
        if (screenMode == 1) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onCreate(savedInstanceState);
    }
}
