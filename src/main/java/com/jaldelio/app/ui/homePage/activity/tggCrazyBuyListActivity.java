/*
 * Screen reached by the route "/android/CrazyBuyPage" that shows a single tggCrazyBuyListFragment,
 * created with argument 1, inside R.id.fl_content.
 */
package com.jaldelio.app.ui.homePage.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.commonlib.BaseActivity;
import com.jaldelio.app.R;
import com.jaldelio.app.ui.homePage.fragment.tggCrazyBuyListFragment;

@Route(path = "/android/CrazyBuyPage")
public class tggCrazyBuyListActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.tggactivity_crazy_buy_list;
    }

    @Override
    protected void initView() {
        setStatusBarStyle(4);
        // The fragment is added in initView, so it is in place before initComponents runs.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_content, tggCrazyBuyListFragment.newInstance(1)).commit();
        initComponents();
    }

    /**
     * 初始化所有组件
     */
    private void initComponents() {
        // All three helpers have empty bodies, so this call changes nothing.
        initToolbar();
        initListeners();
        setupData();
    }

    private void initToolbar() {
    }

    private void initListeners() {
    }

    private void setupData() {
    }

    @Override
    protected void initData() {

    }

}
