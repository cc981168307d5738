package com.commonlib.act;

import android.view.WindowManager;

import com.commonlib.BaseActivity;
import com.commonlib.manager.tggActivityManager;

/**
 * Base of the in-app web page: the window style set before the page is built, whether the page gets the app's
 * default features (being told when the app comes back to the foreground), and the states the page's script
 * reports (WeChat pay open, a new page opened in the web view).
 */
public abstract class tggBaseApiLinkH5Activity extends BaseActivity {

    /** The app went to the background while this page was shown, and is now coming back. */
    protected boolean isFromBackground;
    private boolean wxPayOpen = true;
    private boolean newPage;

    /**
     * Called before onCreate. 1: the page resizes over the soft keyboard and is hardware accelerated (web
     * inputs and videos); other values keep the theme's window.
     */
    protected void setWindowStyle(int style) {
        if (style == 1) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }
    }

    /** false: the page is not told when the app comes back to the foreground. */
    protected boolean isDefaultFeatureEnabled() {
        return true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // stopped with no newer page of the app over it: the app went to the background
        if (!isFinishing() && isDefaultFeatureEnabled() && tggActivityManager.getInstance().getCurrentActivity() == this) {
            isFromBackground = true;
        }
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        isFromBackground = false;
    }

    protected void setWxPayOpen(boolean open) {
        this.wxPayOpen = open;
    }

    protected void setNewPage(boolean isNewPage) {
        this.newPage = isNewPage;
    }
}
