/*
 * Business-college screen. It hosts a single college material fragment in fl_content and builds it
 * from view type 1 and the caller's INTENT_TITLE extra.
 */
package com.jaldelio.app.ui.activities;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.commonlib.BaseActivity;
import com.jaldelio.app.R;
import com.jaldelio.app.ui.material.fragment.tggHomeMateriaTypeCollegeFragment;

/**
 * 商学院页面
 */
@Route(path = "/android/BusinessCollegePge")
public class tggCollegeActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.tggactivity_college;
    }

    @Override
    protected void initView() {
        // The fragment is added inside initView, so it is attached each time the activity is
        // created. A missing INTENT_TITLE extra reaches newInstance as null.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_content, tggHomeMateriaTypeCollegeFragment.newInstance(1, getIntent().getStringExtra("INTENT_TITLE")))
                .commit();

        setupContent();
    }

    @Override
    protected void initData() {

    }

    private void setupContent() {
        initStep1();
        initStep2();
        initStep3();
        initStep4();
    }

    private void initStep1() {
    }

    private void initStep2() {
    }

    private void initStep3() {
    }

    private void initStep4() {
    }
}
