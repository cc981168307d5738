/*
 * Screen with no route that shows a new tggHomePageFragment inside R.id.dz_home_type_container,
 * with status bar style 3 and false passed to setFitsSystemWindow.
 */
package com.jaldelio.app.ui.homePage.activity;

import com.commonlib.BaseActivity;
import com.jaldelio.app.R;
import com.jaldelio.app.ui.homePage.tggHomePageFragment;

public class tggDzHomeTypeActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.tggactivity_dz_home_type;
    }

    @Override
    protected void initView() {
        setStatusBarStyle(3);
        setFitsSystemWindow(false);
        tggHomePageFragment mMainHomeFragment = new tggHomePageFragment();
        // The fragment is built with its no-argument constructor, so it gets no arguments from
        // this activity.
        getSupportFragmentManager().beginTransaction().add(R.id.dz_home_type_container, mMainHomeFragment).commit();
        initComponents();
    }

    /**
     * 初始化所有组件
     */
    private void initComponents() {
        // All four helpers have empty bodies, so this call changes nothing.
        initToolbar();
        initListeners();
        setupData();
        initViews();
    }

    private void initToolbar() {
    }

    private void initListeners() {
    }

    private void setupData() {
    }

    private void initViews() {
    }

    @Override
    protected void initData() {

    }

}
