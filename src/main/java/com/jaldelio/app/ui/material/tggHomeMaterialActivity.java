/*
 * Hosts the material page reached through the route "/android/MaterialPage". initView sets status
 * bar style 3 and adds a tggHomeMaterialFragment into fl_content. The fragment receives 1, the
 * INTENT_TITLE extra and the INTENT_isFrom_robot extra, which is false when absent. Page
 * statistics are reported under "HomeMaterialActivity" on resume and pause.
 */
package com.jaldelio.app.ui.material;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.commonlib.BaseActivity;
import com.commonlib.manager.tggStatisticsManager;
import com.jaldelio.app.R;

@Route(path = "/android/MaterialPage")
public class tggHomeMaterialActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.tggactivity_home_material;
    }

    @Override
    protected void initView() {


        setStatusBarStyle(3);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // A missing INTENT_TITLE extra passes null as the fragment's title.
        ft.add(R.id.fl_content, tggHomeMaterialFragment.newInstance(1, getIntent().getStringExtra("INTENT_TITLE"),getIntent().getBooleanExtra("INTENT_isFrom_robot",false)))
                .commit();
        initSections();
    }

    @Override
    protected void onResume() {
        super.onResume();
        tggStatisticsManager.onResume(mContext, "HomeMaterialActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        tggStatisticsManager.onPause(mContext, "HomeMaterialActivity");

    }

    private void initSections() {
        initStepOne();
        initStepTwo();
        initStepThree();
        initStepFour();
        initStepFive();
    }

    private void initStepOne() {

    }


    private void initStepTwo() {
    }

    private void initStepThree() {
    }

    private void initStepFour() {
    }

    private void initStepFive() {
    }

    @Override
    protected void initData() {
    }

}
