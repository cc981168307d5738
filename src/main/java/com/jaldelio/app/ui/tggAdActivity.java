/*
 * Shows the first cached splash ad full-screen with a skip countdown that ticks once a second. It
 * opens the main page when the countdown reaches one, when skip is tapped, or on resume after the
 * ad was tapped. With no cached ad it goes straight to the main page. A private Handler drives the
 * countdown by re-posting message 100 to itself. The ad-click, skip and destroy paths remove
 * pending messages so no later tick fires.
 */
package com.jaldelio.app.ui;

import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.commonlib.BaseActivity;
import com.commonlib.entity.common.tggRouteInfoBean;
import com.commonlib.image.ImageLoader;
import com.commonlib.util.DataCacheUtils;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.tggSplashADEntity;
import com.jaldelio.app.manager.PageManager;
import com.jaldelio.app.util.tggAdCheckUtil;

import java.util.ArrayList;

public class tggAdActivity extends BaseActivity {

    @BindView(R.id.iv_ad)
    ImageView ivAd;
    @BindView(R.id.tv_count)
    TextView tvCount;
    /**
     * Stays null when no ad is cached, which is why every use is null-checked.
     */
    private MHandler countHandler;
    /**
     * Seconds shown on the skip label, starting from the ad's native_interval.
     */
    private int skipCountdown;
    private tggSplashADEntity splashAd;
    /**
     * Set once the ad image has opened its route. onResume uses it to continue to the main page
     * when the user comes back.
     */
    private boolean adClicked;

    @Override
    protected boolean useStatusBarColor() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.tggactivity_ad;
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        applyImmersiveMode();
    }

    @Override
    protected void initView() {
        adClicked = false;
        setStatusBarStyle(3);
        ArrayList<tggSplashADEntity> ads = DataCacheUtils.getData(mContext, tggSplashADEntity.class, "SplashADEntity");
        if (ads == null || ads.size() == 0) {
            jumpToMain();
        } else {
            // Only the first cached ad is shown.
            splashAd = ads.get(0);
            ImageLoader.load(mContext, ivAd, tggAdCheckUtil.getImageUrl(mContext, splashAd));
            skipCountdown = splashAd.getNative_interval();
            countHandler = new MHandler();
            // The first tick comes after one second. Example: an interval of 3 shows 3, 2 and 1 at
            // one, two and three seconds, and jumps on the tick that shows 1.
            countHandler.sendEmptyMessageDelayed(100, 1000);
        }
        initAll();
    }

    @Override
    protected void initData() {

    }

    protected void applyImmersiveMode() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Lays content out behind the status and navigation bars and hides the navigation bar,
            // so the ad image fills the screen. SYSTEM_UI_FLAG_IMMERSIVE requires KitKat, hence
            // the version check.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending ticks so the handler cannot touch views or open the main page after
        // destroy.
        if (countHandler != null) {
            countHandler.removeCallbacksAndMessages(null);
        }
    }

    @OnClick({R.id.iv_ad, R.id.tv_count})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_ad:
                // Taps without a cached ad or without a route are ignored, and the countdown keeps
                // running.
                if (splashAd == null) return;
                tggRouteInfoBean routeInfoBean = splashAd.getNative_extends();
                if (routeInfoBean == null) return;
                PageManager.goRoute(mContext, routeInfoBean);
                adClicked = true;
                // Stops the countdown so the main page is not opened over the routed page;
                // onResume does the jump once the user returns.
                if (countHandler != null) {
                    countHandler.removeCallbacksAndMessages(null);
                }
                break;
            case R.id.tv_count:
                if (countHandler != null) {
                    countHandler.removeCallbacksAndMessages(null);
                }
                jumpToMain();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only after an ad tap; an ordinary resume leaves the countdown running.
        if (adClicked) {
            jumpToMain();
        }
    }

    private void jumpToMain() {
        PageManager.goMainPage(mContext);
    }

    /**
     * Handles message 100 as one countdown second: it updates the label, then either jumps to the
     * main page or decrements and re-posts itself. The no-argument Handler binds to the looper of
     * the thread that creates it, here the one running initView.
     */
    private class MHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100:
                    //广告页结束后跳转页面
                    tvCount.setText("跳过 " + skipCountdown);
                    if (skipCountdown == 1) {
                        jumpToMain();
                    } else {
                        skipCountdown--;
                        countHandler.sendEmptyMessageDelayed(100, 1000);
                    }
                    break;
            }
        }
    }

    private void initAll() {
        initStep1();
        initStep2();
        initStep3();
        initStep4();
        initStep5();
        initStep6();
        initStep7();
        initStep8();
        initStep9();
    }

    private void initStep9() {

    }

    private void initStep4() {

    }

    private void initStep5() {

    }






    private void initStep6() {

    }

    private void initStep3() {

    }


    private void initStep2() {

    }

    private void initStep1() {

    }

    private void initStep8() {

    }

    private void initStep7() {

    }
}
