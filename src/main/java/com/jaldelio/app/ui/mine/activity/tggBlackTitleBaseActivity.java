package com.jaldelio.app.ui.mine.activity;

import android.graphics.Color;

import com.commonlib.BaseActivity;
import com.commonlib.widget.TitleBar;
import com.jaldelio.app.R;

/**
 * Base of the mine pages with a plain title bar (R.id.mytitlebar): dark title on white, back closes the page.
 */
public abstract class tggBlackTitleBaseActivity extends BaseActivity {

    /** Shows title in the page's title bar. */
    protected void setTitleText(String title) {
        TitleBar titleBar = findViewById(R.id.mytitlebar);
        if (titleBar == null) {
            return;
        }
        titleBar.setTitleBarBackground(false, Color.WHITE);
        titleBar.setTitle(title);
        titleBar.setFinishActivity(this);
    }
}
