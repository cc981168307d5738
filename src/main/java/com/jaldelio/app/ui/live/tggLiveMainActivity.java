/*
 * Full-screen entry point for the live section: it places a tggLiveMainFragment, built in activity
 * mode with the anchor_user_id extra, into fl_content, and reports resume and pause to
 * tggStatisticsManager under one page name.
 */
package com.jaldelio.app.ui.live;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.commonlib.BaseActivity;
import com.commonlib.manager.tggStatisticsManager;
import com.jaldelio.app.R;

/**
 * 直播
 */
@Route(path = "/android/LiveMainPage")
public class tggLiveMainActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.tggactivity_home_material;
    }

    @Override
    protected void initView() {
        setStatusBarStyle(4);
        // This may be null when the extra is absent; the fragment turns null into an empty string.
        String anchorUserId=getIntent().getStringExtra("anchor_user_id");
        // Passing true makes the fragment show its back button, which finishes this activity.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_content, tggLiveMainFragment.newInstance(true,anchorUserId))
                .commit();
        initPlatforms();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The same page name is used in onPause so the two statistics calls pair up.
        tggStatisticsManager.onResume(mContext, "LiveMainActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        tggStatisticsManager.onPause(mContext, "LiveMainActivity");
    }

    private void initPlatforms() {
        initPddPlatform();
        initJdPlatform();
        initVipPlatform();
    }

    private void initPddPlatform() {

    }

    private void initJdPlatform() {

    }

    private void initVipPlatform() {

    }

}
