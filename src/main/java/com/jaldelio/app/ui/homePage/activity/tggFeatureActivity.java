/*
 * Screen reached by the route "/android/FeaturePage" that shows a tggCustomPageFragment built from
 * the launching intent's "INTENT_ID" and "INTENT_TITLE" extras. It reports resume and pause to
 * tggStatisticsManager under the page name "FeatureActivity".
 */
package com.jaldelio.app.ui.homePage.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.commonlib.BaseActivity;
import com.commonlib.manager.tggStatisticsManager;
import com.jaldelio.app.R;
import com.jaldelio.app.ui.customPage.tggCustomPageFragment;

@Route(path = "/android/FeaturePage")
public class tggFeatureActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.tggactivity_feature;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Style 1 is applied before super.onCreate, and initView later passes 3 to the same
        // method.
        setStatusBarStyle(1);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        setStatusBarStyle(3);
        // getStringExtra returns null for a missing extra, so the fragment then gets a null id or
        // title; the value 1 is passed as its first argument.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_content, tggCustomPageFragment.newInstance(1, getIntent().getStringExtra("INTENT_ID"), getIntent().getStringExtra("INTENT_TITLE"))).commit();
        initComponents();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Uses the same page name as onPause so the two reports pair up.
        tggStatisticsManager.onResume(this.mContext, "FeatureActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        tggStatisticsManager.onPause(this.mContext, "FeatureActivity");
    }

    /**
     * 初始化所有组件
     */
    private void initComponents() {
        // All five helpers have empty bodies, so this call changes nothing.
        initToolbar();
        initListeners();
        setupData();
        initViews();
        initExtras();
    }

    private void initToolbar() {
    }

    private void initListeners() {
    }

    private void setupData() {
    }

    private void initViews() {
    }

    private void initExtras() {
    }

    @Override
    protected void initData() {

    }

}
