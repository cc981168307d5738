/*
 * Hosts the coupon list screen: it sizes a status-bar spacer, styles a dark title bar, then places
 * one tggDouQuanListFragment created with type 1 into the fl_content container. The title comes
 * from the launching intent's "title" extra. Resume and pause are reported to tggStatisticsManager
 * under a fixed page name.
 */
package com.jaldelio.app.ui.douyin;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.commonlib.BaseActivity;
import com.commonlib.manager.tggStatisticsManager;
import com.commonlib.util.ScreenUtils;
import com.commonlib.widget.TitleBar;
import com.jaldelio.app.R;

/**
 * Registers this activity with ARouter under this path, so it can be opened by route rather than
 * by class.
 */
@Route(path = "/android/DouQuanPage")

public class tggDouQuanListActivity extends BaseActivity {

    @BindView(R.id.statusbar_bg)
    View statusbarBg;
    @BindView(R.id.mytitlebar)
    TitleBar mytitlebar;

    @Override
    protected int getLayoutId() {
        return R.layout.tggactivity_dou_quan_list;
    }

    @Override
    protected void initView() {
        // The spacer takes the status bar's height, so content below it starts beneath the bar.
        statusbarBg.getLayoutParams().height = ScreenUtils.getStatusBarHeight(mContext);

        initTitleBar();

        // Type 1 makes the fragment hide its own top background view.
        tggDouQuanListFragment fragment = tggDouQuanListFragment.newInstance(1);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_content, fragment)
                .commit();

        setupAll();
    }

    @Override
    protected void initData() {

    }

    private void initTitleBar() {
        setStatusBarStyle(4);
        final String title = getIntent().getStringExtra("title");
        // A null or empty extra falls back to the fixed default title.
        mytitlebar.setTitle(TextUtils.isEmpty(title) ? "抖券" : title);
        mytitlebar.getTitleView().setTextColor(getResources().getColor(R.color.white));
        mytitlebar.setBackgroundColor(Color.parseColor("#25232C"));
        mytitlebar.setFinishActivity(this);
        mytitlebar.setLeftImgRes(R.drawable.tggic_back_white);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The same page name goes to onResume and onPause, so the two calls pair up.
        tggStatisticsManager.onResume(mContext, "DouQuanListActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        tggStatisticsManager.onPause(mContext, "DouQuanListActivity");
    }


    private void setupAll() {
        setupHeader();
        setupBody();
        setupFooter();
        setupFilters();
        setupLoading();
        setupEvents();
    }

    private void setupHeader() {
    }

    private void setupBody() {
    }

    private void setupFooter() {
    }

    private void setupFilters() {
    }

    private void setupLoading() {
    }

    private void setupEvents() {
    }

}
