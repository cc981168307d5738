/*
 * Runs a screen where the user starts sleeping at night, watches coins pile up in a bubble, and
 * wakes up to claim them. initView shows a loading overlay. initData seeds the invite grid and
 * requests the settings; a successful settings response fills the config fields and then requests
 * the user info. The user-info response hides the overlay, picks the button state (0 = too early,
 * 1 = may sleep, 2 = sleeping) and, while sleeping, starts a repeating coin-flight animation that
 * adds to the bubble each round. A minute-tick receiver reloads user info on each full hour, and
 * onDestroy unregisters it, interrupts the title thread and cancels the coin animators.
 */
package com.jaldelio.app.ui.activities;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.commonlib.BaseActivity;
import com.commonlib.entity.BaseEntity;
import com.commonlib.manager.UserManager;
import com.commonlib.manager.tggDialogManager;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.util.DateUtils;
import com.commonlib.util.ScreenUtils;
import com.commonlib.util.StringUtils;
import com.commonlib.util.ToastUtils;
import com.commonlib.widget.CommonLoadingView;
import com.jaldelio.app.AppConstants;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.activities.tggSleepAwardResultEntity;
import com.jaldelio.app.entity.activities.tggSleepInviteEntity;
import com.jaldelio.app.entity.activities.tggSleepSettingEntity;
import com.jaldelio.app.entity.activities.tggSleepUserInfoEntity;
import com.jaldelio.app.manager.PageManager;
import com.jaldelio.app.manager.RequestManager;
import com.jaldelio.app.ui.activities.adapter.tggSleepInviteAdapter;
import com.jaldelio.app.widget.tggScrollingDigitalAnimation;
import com.hjy.moduletencentad.AppUnionAdManager;
import com.hjy.moduletencentad.listener.OnAdPlayListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 睡赚模块
 */

@Route(path = "/android/SleepSportsPage")
public class tggSleepMakeMoneyActivity extends BaseActivity {

    /**
     * Set by startTitleUpdater and read by the updateTitle runnable on the main thread: true shows
     * the current date and time, false shows how long the user has slept.
     */
    boolean showClock;
    /**
     * Control point [x, y] of the quadratic Bézier path the coin follows, set once in
     * computeGoldPositions to 50 px left of the start and 80 px below the end.
     */
    int[] controlPoint;
    /**
     * Coin path endpoints: the X values are raw screen X, while the Y values are measured from the
     * top of sleep_root_layout.
     */
    int startX, startY, endX, endY;
    /**
     * Latches after the first measurement so later refreshes reuse the same path and don't
     * re-measure views that may be mid-animation.
     */
    boolean positionsComputed;
    /**
     * Each startGoldAnimation round replaces these; onDestroy cancels whichever round is current.
     */
    AnimatorSet animSet;
    ValueAnimator goldMoveAnimator;
    ObjectAnimator goldFadeInAnimator, goldFadeOutAnimator, bubbleScaleXAnimator, bubbleScaleYAnimator;

    /**
     * The sleep button acts on sleepState, not on the text it shows. The video button checks the
     * daily remaining count before the cooldown, so the limit toast wins when both apply.
     */
    @OnClick({R.id.bt_ad_video, R.id.bt_rule, R.id.iv_back, R.id.loading_iv_back, R.id.sleep_goto_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sleep_goto_bt://按钮
                switch (sleepState) {
                    case 0:
                        ToastUtils.show(mContext, String.format("%s点后才能睡觉哦~", startHour));
                        break;
                    case 1:
                        startSleep();
                        break;
                    case 2:
                        wakeUp();
                        break;
                }
                break;
            case R.id.bt_rule://活动规则
                if (!TextUtils.isEmpty(actRule)) {
                    PageManager.openHelperPage(mContext, "活动规则", actRule, 0);
                }
                break;
            case R.id.bt_ad_video://看视频
                // adRemainNums is taken from the settings response in loadSleepSetting.
                if (adRemainNums <= 0) {
                    ToastUtils.show(mContext, "今日观看次数已达上限~");
                    return;
                }
                // adCooldownSec is counted down by CountTimer. Any nonzero value blocks playback,
                // and the toast shows the seconds left, e.g. "请12秒后再试~".
                if (adCooldownSec == 0) {
                    // The progress dialog covers the wait for the ad and is dismissed in
                    // onEndPlayDraw or onShowFailed.
                    showProgressDialog();
                    AppUnionAdManager.playRewardVideo(tggSleepMakeMoneyActivity.this, new OnAdPlayListener() {
                        @Override
                        public void onStartPlayDraw(String posId) {

                        }

                        @Override
                        public void onEndPlayDraw(String posId) {
                            // Once the video has played to the end, the award request is sent with
                            // a callback object that holds a reference to this activity.
                            dismissProgressDialog();
                            TggSleepMakeMoneyActivityVideoAwardCallback callback = new TggSleepMakeMoneyActivityVideoAwardCallback();
                            callback.activity = tggSleepMakeMoneyActivity.this;
                            RequestManager.sleepVideoAward(callback);
                        }

                        @Override
                        public void onShowFailed(String errMsg) {
                            dismissProgressDialog();
                            ToastUtils.show(mContext, "请稍后再试");
                        }

                        @Override
                        public void onClose() {

                        }
                    });
                } else {
                    ToastUtils.show(mContext, String.format("请%s秒后再试~", adCooldownSec));
                }

                break;
            // Both back buttons finish the activity, so the loading overlay's own back button
            // still works while the overlay hides the page.
            case R.id.iv_back:
            case R.id.loading_iv_back:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.tggactivity_sleep_make_money;
    }

    @BindView(R.id.loading_page)
    View loading_page;

    @BindView(R.id.iv_empty_loading)
    CommonLoadingView iv_empty_loading;

    @BindView(R.id.loading_error_msg)
    TextView loading_error_msg;

    @BindView(R.id.loading_refresh_bt)
    TextView loading_refresh_bt;

    @BindView(R.id.loading_statusbarBg)
    View loading_statusbarBg;

    @BindView(R.id.score_number)
    tggScrollingDigitalAnimation score_number;

    @BindView(R.id.sleep_invite_recyclerView)
    RecyclerView sleep_invite_recyclerView;

    @BindView(R.id.tv_sleep_bubble)
    TextView tv_sleep_bubble;

    @BindView(R.id.tv_sleep_money)
    TextView tv_sleep_money;

    @BindView(R.id.tv_sleep_gold)
    View tv_sleep_gold;

    @BindView(R.id.statusbarBg)
    View statusbarBg;

    @Override
    protected void initView() {
        setStatusBarStyle(4);

        // Each status-bar spacer (one on the page, one on the loading overlay) gets the status
        // bar's height by editing its existing params before the first layout pass, which pushes
        // the content below the status bar.
        ViewGroup.LayoutParams layoutParams = statusbarBg.getLayoutParams();
        layoutParams.height = ScreenUtils.getStatusBarHeight(mContext);
        ViewGroup.LayoutParams loading_statusbarBg_layoutParams = loading_statusbarBg.getLayoutParams();
        loading_statusbarBg_layoutParams.height = ScreenUtils.getStatusBarHeight(mContext);

        //显示加载
        showLoading();

        //显示余额资产
        score_number_des.setText(String.format("我的%s：", AppConstants.pointsName));

        initLayout();
    }

    @Override
    protected void initData() {
        //注册时间H监听
        registerTimeTick();
        // The grid starts with the current user's own entry (flagged mine, nickname "我") followed
        // by four blank entries; loadUserInfo later hands the real invitees to the adapter through
        // setInviteUsers.
        List<tggSleepInviteEntity> list = new ArrayList<>();
        tggSleepInviteEntity tggSleepInviteEntity = new tggSleepInviteEntity();
        tggSleepInviteEntity.setAvatar(UserManager.getInstance().getUserInfo().getAvatar());
        tggSleepInviteEntity.setNickname("我");
        tggSleepInviteEntity.setId(UserManager.getInstance().getUserInfo().getUser_id());
        tggSleepInviteEntity.setMine(true);
        list.add(tggSleepInviteEntity);
        list.add(new tggSleepInviteEntity());
        list.add(new tggSleepInviteEntity());
        list.add(new tggSleepInviteEntity());
        list.add(new tggSleepInviteEntity());
        // Five columns match the five seeded entries, so the initial placeholders fill exactly one
        // row.
        sleep_invite_recyclerView.setLayoutManager(new GridLayoutManager(mContext, 5));
        sleepInviteAdapter = new tggSleepInviteAdapter(mContext, list);
        sleep_invite_recyclerView.setAdapter(sleepInviteAdapter);
        // In response to the adapter's ad-load event, this activity only shows the progress
        // dialog.
        sleepInviteAdapter.setOnAdLoadListener(new tggSleepInviteAdapter.OnAdLoadListener() {
            @Override
            public void onAdLoad() {
                //开始加载广告
                showProgressDialog();
            }
        });
        // The settings must arrive before user info, because loadUserInfo uses startHour, endHour
        // and the tick values; the settings success handler chains into loadUserInfo itself.
        loadSleepSetting();

        //气泡漂浮动画
        startFloatAnimation(tv_sleep_bubble);
    }

    tggSleepInviteAdapter sleepInviteAdapter;

    /**
     * Reloads only the user info and keeps the cached settings; it is called after starting sleep,
     * after waking up, and on each full hour.
     */
    public void refresh() {
        loadUserInfo();
    }

    private void loadSleepSetting() {
        // On success, every config value is copied into fields, and the two display names go into
        // AppConstants, which the button, bear and total texts read each time they are formatted.
        // Failure shows the error overlay, whose refresh button restarts from this request.
        RequestManager.sleepSetting(new SimpleHttpCallback<tggSleepSettingEntity>(mContext) {
            @Override
            public void success(tggSleepSettingEntity entity) {
                super.success(entity);
                //此处处理公共属性值
                AppConstants.pointsName = entity.getCustom_name();
                AppConstants.sleepCoinName = entity.getReward_name();
                adEnabled = entity.isAd_open();
                actRule = entity.getAct_rule();
                startHour = entity.getStart_hour();
                endHour = entity.getEnd_hour();
                latestHour = entity.getLatest_hour();
                adTickSec = entity.getAd_tick_sec();
                adRemainNums = entity.getAd_tick_remain_nums();
                adMaxNums = entity.getAd_tick_max_nums();
                adTickNums = entity.getAd_tick_nums();
                tickNums = entity.getTick_nums();
                maxNums = entity.getMax_nums();
                receiveAdNums = entity.getReceive_ad_nums();
                minNums = entity.getMin_nums();

                // The video button is shown only when the server turns ads on.
                bt_ad_video.setVisibility(adEnabled ? View.VISIBLE : View.GONE);
                loadUserInfo();
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                showError(msg);
            }
        });
    }

    /**
     * tickNums is the coin gain per user per animation round; maxNums caps the bubble; minNums
     * only appears in the bear's message text.
     */
    int tickNums = 0;
    int maxNums = 0;
    int minNums = 0;
    /**
     * The user plus the invitees, set in loadUserInfo. It multiplies each round's gain, so it
     * starts at 1 for the user alone.
     */
    int userCount = 1;
    /**
     * Sleep start time in seconds since the epoch; updateTitle subtracts it from currentTimeMillis
     * / 1000.
     */
    long lastSleepTime = 0;
    /**
     * Seconds left before another reward video may play; 0 unlocks the video button.
     */
    int adCooldownSec = 0;

    //后台返回的睡觉状态，1=正在睡觉
    int sleepStatus;
    //按钮状态，0=未到点，1=可开始睡觉，2=已睡觉
    int sleepState = 0;
    //睡觉领取的积分
    int sleepScore = 0;
    //累计获得金额
    int rewardScore = 0;

    boolean adEnabled;
    String actRule;
    /**
     * Whole hours of the day from the settings; isNightTime builds the sleep window from startHour
     * and endHour, and latestHour only appears in texts.
     */
    int startHour;
    int endHour;
    int latestHour;
    int adTickSec;
    int adRemainNums, adMaxNums, adTickNums;
    int receiveAdNums;

    /**
     * The day/night background is updated synchronously before the request, so the hourly refresh
     * switches the image even if the request then fails.
     */
    private void loadUserInfo() {
        updateBackground();
        //开始请求后台数据
        RequestManager.sleepUserInfo(new SimpleHttpCallback<tggSleepUserInfoEntity>(mContext) {
            @Override
            public void success(tggSleepUserInfoEntity entity) {
                super.success(entity);
                hideLoading();

                //处理余额
                int score = entity.getScore();
                // A text of "0" is taken as the first load and is set directly. Otherwise the
                // digits scroll from the old text to the new score.
                if (score_number.getText().toString().equals("0")) {
                    score_number.setText(score + "");
                } else {
                    score_number.animateNumber(score_number.getText().toString(), score + "");
                }

                //处理累计
                rewardScore = entity.getReward_score();
                refreshGoldText();

                //处理睡觉状态
                sleepStatus = entity.getSleep_status();
                // The server's cooldown seconds replace the local value, and a new timer counts it
                // down in one-second ticks. For example, 30 becomes a 30000 ms timer.
                adCooldownSec = entity.getAd_reward_time();
                new CountTimer(adCooldownSec, 1000).start();
                sleepScore = entity.getSleep_score();
                lastSleepTime = entity.getLast_sleep_time();

                //按钮状态，0=未到点，1=可开始睡觉，2=已睡觉
                if (sleepStatus == 1) {
                    sleepState = 2;
                    updateButtonState();

                    tv_sleep_gold.setVisibility(View.VISIBLE);
                    tv_sleep_bubble.setVisibility(View.VISIBLE);
                    if (sleepScore > 0) {
                        tv_sleep_bubble.setText(sleepScore + "");
                    }
                    //开动画
                    tv_sleep_gold.post(new Runnable() {
                        @Override
                        public void run() {
                            computeGoldPositions();
                            if (animSet == null || !animSet.isStarted()) {
                                startGoldAnimation();
                            }
                        }
                    });

                } else {
                    tv_sleep_gold.setVisibility(View.GONE);
                    tv_sleep_bubble.setVisibility(View.GONE);

                    // When not sleeping, the button is enabled only inside the night window.
                    if (isNightTime()) {
                        sleepState = 1;
                    } else {
                        sleepState = 0;
                    }
                    updateButtonState();
                }

                //更新动画
                updateBearAnimation();

                // A null list counts as no invitees. With 2 invitees, userCount becomes 3, so each
                // coin round adds tickNums × 3.
                List<tggSleepInviteEntity> users = entity.getUsers();
                if (users == null) {
                    users = new ArrayList<>();
                }
                sleepInviteAdapter.setInviteUsers(users, adEnabled);
                userCount = users.size() + 1;
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                showError(msg);
            }
        });
    }

    @BindView(R.id.score_number_des)
    TextView score_number_des;

    @BindView(R.id.sleep_root_layout)
    View sleep_root_layout;

    @BindView(R.id.sleep_root_bg)
    ImageView sleep_root_bg;

    @BindView(R.id.sleep_goto_bt)
    TextView sleep_goto_bt;

    @BindView(R.id.view_bear_talk_msg)
    View view_bear_talk_msg;

    @BindView(R.id.tv_bear_talk_msg)
    TextView tv_bear_talk_msg;

    @BindView(R.id.bt_ad_video)
    View bt_ad_video;

    @BindView(R.id.tv_welcome_title)
    TextView tv_welcome_title;

    @BindView(R.id.sleep_bear)
    ImageView sleep_bear;

    /**
     * The empty click listener makes the overlay consume taps, so the page beneath can't be
     * pressed while it loads.
     */
    private void showLoading() {
        loading_page.setVisibility(View.VISIBLE);
        loading_page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        iv_empty_loading.setVisibility(View.VISIBLE);
        iv_empty_loading.startLoading();

        loading_error_msg.setVisibility(View.VISIBLE);
        loading_error_msg.setText("加载中..");
        loading_refresh_bt.setVisibility(View.GONE);
    }

    /**
     * The spinner is swapped for the message and a retry button; a null message shows as empty,
     * and retry restarts the whole chain from the settings request.
     */
    private void showError(String str) {
        loading_page.setVisibility(View.VISIBLE);
        iv_empty_loading.setVisibility(View.GONE);
        loading_error_msg.setVisibility(View.VISIBLE);
        loading_refresh_bt.setVisibility(View.VISIBLE);

        loading_error_msg.setText(StringUtils.nullToEmpty(str));
        loading_refresh_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                loadSleepSetting();
            }
        });
    }

    private void hideLoading() {
        loading_page.setVisibility(View.GONE);
        iv_empty_loading.stopLoading();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reformats the daily total with the current rewardScore and the current coin name each
        // time the screen returns.
        refreshGoldText();
    }

    /**
     * The null check covers calls made before the views are bound. For example, rewardScore 120
     * gives "今日累计<coin name> 120".
     */
    final void refreshGoldText() {
        if (tv_sleep_money != null) {
            tv_sleep_money.setText(String.format("今日累计%s %s", AppConstants.sleepCoinName, rewardScore + ""));
        }
    }

    /**
     * On success, the user info is reloaded to pick up the new sleep status, and a dialog reminds
     * the user to claim before latestHour. On failure, the server message is shown as a toast.
     */
    private void startSleep() {
        showProgressDialog();
        RequestManager.sleepStart(new SimpleHttpCallback<BaseEntity>(mContext) {
            @Override
            public void success(BaseEntity entity) {
                super.success(entity);
                dismissProgressDialog();
                refresh();
                tggDialogManager.getInstance(tggSleepMakeMoneyActivity.this.mContext)
                        .showSleepStartDialog("做个好梦，晚安~", String.format("%s点前要来领%s哦~ 否则就作废啦！", latestHour, AppConstants.sleepCoinName));
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                dismissProgressDialog();
                ToastUtils.show(tggSleepMakeMoneyActivity.this.mContext, msg);
            }
        });


    }

    /**
     * On success, the screen refreshes and the award dialog shows the reward. Its double option
     * plays a reward video and, only when the video ends, sends the double-award request; closing
     * the dialog only reformats the total.
     */
    private void wakeUp() {
        showProgressDialog();
        RequestManager.sleepWakeup(new SimpleHttpCallback<tggSleepAwardResultEntity>(mContext) {
            @Override
            public void success(tggSleepAwardResultEntity entity) {
                super.success(entity);
                dismissProgressDialog();
                refresh();
                tggDialogManager.getInstance(tggSleepMakeMoneyActivity.this.mContext)
                        .showSleepAwardDialog(AppConstants.sleepCoinName, receiveAdNums + "",
                                entity.getReward_score() + "",
                                "恭喜小主~\n成功获得睡觉奖励！",
                                adEnabled,
                                new tggDialogManager.OnSleepAwardDialogListener() {
                                    @Override
                                    public void onDoubleClick() {
                                        //领取翻倍
                                        showProgressDialog();
                                        AppUnionAdManager.playRewardVideo(tggSleepMakeMoneyActivity.this, new OnAdPlayListener() {
                                            @Override
                                            public void onStartPlayDraw(String posId) {

                                            }

                                            @Override
                                            public void onEndPlayDraw(String posId) {
                                                dismissProgressDialog();
                                                TggSleepMakeMoneyActivityDoubleAwardCallback callback = new TggSleepMakeMoneyActivityDoubleAwardCallback();
                                                callback.activity = tggSleepMakeMoneyActivity.this;
                                                RequestManager.sleepDoubleAward(callback);
                                            }

                                            @Override
                                            public void onShowFailed(String errMsg) {
                                                dismissProgressDialog();
                                                ToastUtils.show(tggSleepMakeMoneyActivity.this.mContext, "请稍后再试");
                                            }

                                            @Override
                                            public void onClose() {

                                            }
                                        });
                                    }

                                    @Override
                                    public void onCloseClick() {
                                        //不需要翻倍
                                        refreshGoldText();
                                    }
                                });
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                dismissProgressDialog();
                ToastUtils.show(tggSleepMakeMoneyActivity.this.mContext, msg);
            }
        });
    }

    /**
     * Maps sleepState to the button image, button text and welcome title. States 0 and 1 put the
     * clock in the title, while state 2 shows the sleep duration instead.
     */
    private void updateButtonState() {
        switch (sleepState) {
            case 0:
                sleep_goto_bt.setBackgroundResource(R.mipmap.tggsleep_bt_bg_gary);
                sleep_goto_bt.setText(String.format("%s点后，可点击开始睡觉", this.startHour));
                tv_welcome_title.setText("见到你，真好！");
                startTitleUpdater(true);
                break;
            case 1:
                sleep_goto_bt.setBackgroundResource(R.mipmap.tggsleep_bt_bg_yellow);
                sleep_goto_bt.setText(String.format("开始睡觉，赚%s", AppConstants.sleepCoinName));
                tv_welcome_title.setText("早睡早起身体好！");
                startTitleUpdater(true);
                break;
            case 2:
                sleep_goto_bt.setBackgroundResource(R.mipmap.tggsleep_bt_bg_yellow);
                sleep_goto_bt.setText(String.format("睡醒了，领%s", AppConstants.sleepCoinName));
                tv_welcome_title.setText("做个好梦，晚安！");
                startTitleUpdater(false);
                break;
        }

        if (sleepState == 2) {
            view_bear_talk_msg.setVisibility(View.GONE);
        } else {
            view_bear_talk_msg.setVisibility(View.VISIBLE);
            // bearTalking keeps a second message loop from starting; the end listener in
            // shakeAnimation clears it once the state becomes 2, so a later change back can
            // restart the loop.
            if (!bearTalking) {
                bearTalking = true;
                showBearTalk();
            }
        }
    }

    /**
     * Caches the current background. It starts false, so during the day the first call changes
     * nothing and the layout's own image stays.
     */
    boolean nightMode = false;

    /**
     * Every call updates showClock, but the thread is created only once. It posts updateTitle to a
     * Handler made here on the calling thread once per second until onDestroy interrupts it.
     */
    private void startTitleUpdater(boolean showClock) {
        this.showClock = showClock;
        if (refreshThread != null) {
            return;
        }
        handler = new Handler();
        refreshThread = new Thread() {
            @Override
            public void run() {
                while (true) {
                    handler.post(updateTitle);
                    try {
                        Thread.sleep(1000);
                    } catch (Exception e) {
                        // The interrupt from onDestroy arrives as an exception during sleep, and
                        // returning here ends the loop.
                        return;
                    }
                }
            }
        };
        refreshThread.start();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTimeReceiver != null) {
            this.unregisterReceiver(mTimeReceiver);
        }
        if (refreshThread != null) {
            refreshThread.interrupt();
        }

        // Each animator is cancelled and its reference cleared; the animSet also loses its
        // listeners.
        if (animSet != null) {
            animSet.cancel();
            animSet.removeAllListeners();
            animSet = null;
        }
        if (goldMoveAnimator != null) {
            goldMoveAnimator.cancel();
            goldMoveAnimator = null;
        }
        if (goldFadeInAnimator != null) {
            goldFadeInAnimator.cancel();
            goldFadeInAnimator = null;
        }
        if (goldFadeOutAnimator != null) {
            goldFadeOutAnimator.cancel();
            goldFadeOutAnimator = null;
        }
        if (bubbleScaleXAnimator != null) {
            bubbleScaleXAnimator.cancel();
            bubbleScaleXAnimator = null;
        }
        if (bubbleScaleYAnimator != null) {
            bubbleScaleYAnimator.cancel();
            bubbleScaleYAnimator = null;
        }

    }

    /**
     * The image is swapped only when the night flag flips.
     */
    private void updateBackground() {
        boolean showNightBg = isNightTime();
        if (showNightBg == nightMode) {
            return;
        }
        if (showNightBg) {
            sleep_root_bg.setImageResource(R.mipmap.tggsleep_bg_night);
            nightMode = true;
        } else {
            sleep_root_bg.setImageResource(R.mipmap.tggsleep_bg_day);
            nightMode = false;
        }
    }

    /**
     * The window runs from startHour to endHour, with both ends exclusive. When it crosses
     * midnight (e.g. 21 to 6), two windows are checked: today 21:00 to tomorrow 06:00, and
     * yesterday 21:00 to today 06:00. So 23:00 matches the first and 02:00 the second. If
     * startHour equals endHour, the same-day window is empty and the result is false.
     */
    private boolean isNightTime() {
        long now = System.currentTimeMillis();
        if (startHour > endHour) {
            //跨越了零点
            long startTime = getTimeMillis(0, startHour);
            long endTime = getTimeMillis(1, endHour);
            long startTime2 = getTimeMillis(-1, startHour);
            long endTime2 = getTimeMillis(0, endHour);

            return (now > (startTime) && now < (endTime)) || (now > (startTime2) && now < (endTime2));
        } else {
            //同一天
            long startTime = getTimeMillis(0, startHour);
            long endTime = getTimeMillis(0, endHour);
            return now > (startTime) && now < (endTime);
        }
    }

    /**
     * Returns the epoch milliseconds of the given hour at minute 0, in local time, addDays days
     * from now; for example, (-1, 21) is yesterday at 21:00:00.000.
     */
    private long getTimeMillis(int addDays, int hour) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, addDays);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        Date date = calendar.getTime();
        long tm = date.getTime();
        return tm;
    }

    /**
     * Sleeping shows the sleep frames and other states show the eating frames; the drawable's own
     * frame animation is started when it is an AnimationDrawable.
     */
    private void updateBearAnimation() {
        if (sleepStatus == 1) {
            sleep_bear.setImageDrawable(getResources().getDrawable(R.drawable.sleep_anim_sleep));
        } else {
            sleep_bear.setImageDrawable(getResources().getDrawable(R.drawable.sleep_anim_eat));
        }
        Drawable drawable = sleep_bear.getDrawable();
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).start();
        }
    }

    private void startFloatAnimation(View view) {
        // Bobs the view between -7 and 2 px vertically, repeating every 1.8 s.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "translationY", -7, 2, -7);
        objectAnimator.setDuration(1800);
        objectAnimator.setRepeatCount(ValueAnimator.INFINITE);
        objectAnimator.start();
    }

    /**
     * The four messages are rebuilt on every call, so they reflect the latest settings. bearIndex
     * % 4 cycles through them; for example, index 5 shows the second message. The shake
     * animation's end listener schedules the next call.
     */
    private void showBearTalk() {
        List<String> arrays = new ArrayList<>();
        arrays.add(String.format("每天%s点开始睡觉，记得%s点之前来领取%s哦~", startHour, latestHour, AppConstants.sleepCoinName));
        arrays.add(String.format("成功邀请好友或看视频，可在有效时间内获得翻倍奖励，每个邀请有效时间为3小时"));
        arrays.add(String.format("睡觉期间每10秒获得%s个%s，睡满时间最少赚%s个%s", tickNums, AppConstants.sleepCoinName, minNums, AppConstants.sleepCoinName));
        arrays.add(String.format("看视频可额外获得%s个%s，每天最多%s次机会哦~", adTickNums, AppConstants.sleepCoinName, adMaxNums));
        tv_bear_talk_msg.setText(arrays.get(bearIndex % 4));
        bearIndex++;
        shakeAnimation(view_bear_talk_msg);
    }

    /**
     * Only ever increases; the modulo in showBearTalk keeps it in range.
     */
    int bearIndex = 0;
    boolean bearTalking;

    /**
     * Fades the bubble in and grows it to 1.1 before settling at 1.0, all over 2 s. The end
     * listener then waits 4 s before the next message, giving a 6 s cycle. This local animSet is
     * separate from the coin animation field of the same name.
     */
    public void shakeAnimation(View view) {
        AnimatorSet animSet = new AnimatorSet();
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(view, "alpha", 0, .7f, 1.0f).setDuration(2000);
        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(view, "scaleY", 0, 1.1f, 1.0f).setDuration(2000);
        animSet.play(fadeIn).with(scaleYAnim);
        animSet.start();
        scaleYAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The loop stops when the user is sleeping or the activity is gone, and the
                // cleared flag lets updateButtonState start it again.
                if (sleepState != 2 && !isDestroyed()) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            //停留4秒，切换下一条
                            showBearTalk();
                        }
                    }, 4000);
                } else {
                    bearTalking = false;
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    /**
     * ACTION_TIME_TICK arrives once a minute and can only be received by a receiver registered in
     * code, like this one; it is unregistered in onDestroy.
     */
    private void registerTimeTick() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_TIME_TICK);
        registerReceiver(mTimeReceiver, filter);
    }

    /**
     * Only minute 0 triggers a refresh. Because the window edges are whole hours, that is when the
     * night window, background and button state can change.
     */
    private BroadcastReceiver mTimeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Calendar calendar = Calendar.getInstance();
            int min = calendar.get(Calendar.MINUTE);
            if (min == 0) {
                //到整0
                refresh();
            }
        }
    };
    private Handler handler;
    private Thread refreshThread;
    /**
     * Runs on the handler's thread once per second. For example, a lastSleepTime 7200 seconds in
     * the past passes 7200 to formatDuration.
     */
    private Runnable updateTitle = new Runnable() {  // 定义一个Runnable对象
        @Override
        public void run() {
            if (showClock) {
                String timeStr = DateUtils.formatDate(Calendar.getInstance().getTime(), "MM月dd日 HH:mm:ss");
                tv_title_info.setText(String.format("现在是%s", timeStr));
            } else {
                //已经睡了多久
                if (lastSleepTime > 0) {
                    long diff = System.currentTimeMillis() / 1000 - lastSleepTime;
                    tv_title_info.setText(String.format("已经睡了%s", DateUtils.formatDuration(diff)));
                } else {
                    tv_title_info.setText("");
                }
            }
        }
    };

    @BindView(R.id.tv_title_info)
    TextView tv_title_info;


    /**
     * Worked example with the root at screen y 60, the coin at (100, 800), the bubble at (400,
     * 300) and 20 dp = 60 px: start (100, 740), end (460, 300), control (50, 380).
     */
    private void computeGoldPositions() {
        if (positionsComputed) {
            return;
        }
        int[] rootLoc = new int[2];
        sleep_root_layout.getLocationOnScreen(rootLoc);

        //计算金币起点和终点
        int[] startLoc = new int[2];
        tv_sleep_gold.getLocationOnScreen(startLoc);
        int[] endLoc = new int[2];
        tv_sleep_bubble.getLocationOnScreen(endLoc);
        // The 20 dp shift aims the end point inside the bubble instead of at its top-left corner.
        int delta = ScreenUtils.dp2px(mContext, 20);

        startX = startLoc[0];
        startY = startLoc[1] - rootLoc[1];
        endX = endLoc[0] + delta;
        endY = endLoc[1] - rootLoc[1] + delta;
        controlPoint = new int[2];
        controlPoint[0] = startX - 50;
        controlPoint[1] = endY + 80;

        positionsComputed = true;
    }

    /**
     * Each round builds a 10 s timeline: the coin fades in over 0–7 s, flies along the curve over
     * 7–9.5 s, then fades out while the bubble pulses over 9.5–10 s. The bubble's end listener
     * adds the gain and starts the next round.
     */
    private void startGoldAnimation() {
        Path path = new Path();
        path.moveTo(startX, startY);
        // 使用二次贝塞尔曲线
        path.quadTo(controlPoint[0], controlPoint[1], endX, endY);

        // 创建一个PathMeasure
        PathMeasure measure = new PathMeasure();
        measure.setPath(path, false);

        // 设置匀速插值器的属性,只关注运动路程比例，并随着时间流逝，运动的路程比例一直均匀增加。
        goldMoveAnimator = ValueAnimator.ofFloat(0, measure.getLength());
        goldMoveAnimator.setInterpolator(new LinearInterpolator());
        goldMoveAnimator.setDuration(2500);
        goldMoveAnimator.addUpdateListener(animator -> updateGoldPosition(measure, animator));

        //淡入动画 (0-7s)
        goldFadeInAnimator = ObjectAnimator.ofFloat(tv_sleep_gold, "alpha", 0f, 0.5f, 1f).setDuration(7000);
        //淡出隐藏（9.5-10s）
        goldFadeOutAnimator = ObjectAnimator.ofFloat(tv_sleep_gold, "alpha", 1f, 0.5f, 0f).setDuration(500);

        //气泡放大(9.5-10s)
        bubbleScaleXAnimator = ObjectAnimator.ofFloat(tv_sleep_bubble, "scaleX", 1, 1.2f, 1);
        bubbleScaleYAnimator = ObjectAnimator.ofFloat(tv_sleep_bubble, "scaleY", 1, 1.2f, 1);
        bubbleScaleXAnimator.setInterpolator(new AccelerateInterpolator());
        bubbleScaleYAnimator.setInterpolator(new AccelerateInterpolator());
        bubbleScaleXAnimator.setDuration(500);
        bubbleScaleYAnimator.setDuration(500);

        animSet = new AnimatorSet();
        animSet.play(goldFadeInAnimator);
        // after(long) delays the move by 7000 ms from the set's start, so it begins just as the
        // fade-in finishes.
        animSet.play(goldMoveAnimator).after(7000);
        animSet.play(goldFadeOutAnimator)
                .with(bubbleScaleXAnimator)
                .with(bubbleScaleYAnimator).after(9500);
        animSet.start();

        bubbleScaleYAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // For example, sleepScore 95, tickNums 2, userCount 3 and maxNums 100 give 101.
                // The bubble shows the cap of 100 and no new round starts.
                sleepScore += (tickNums * userCount);
                if (sleepScore > maxNums) {
                    tv_sleep_bubble.setText(maxNums + "");
                } else {
                    tv_sleep_bubble.setText(sleepScore + "");
                }
                // Puts the coin back at the path's start for the next round.
                tv_sleep_gold.setX(startX);
                tv_sleep_gold.setY(startY);
                //重新开一轮动画
                if (sleepScore < maxNums && !isDestroyed()) {
                    startGoldAnimation();
                }

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    /**
     * Reused by getPosTan on every frame, so no array is allocated per update.
     */
    float[] mCurrentPosition = new float[2];

    /**
     * Turns the animated distance into an (x, y) point on the path and moves the coin there; the
     * tangent isn't needed, so null is passed.
     */
    private void updateGoldPosition(PathMeasure measure, ValueAnimator animator) {
        // 获取当前点坐标封装到mCurrentPosition
        float value = (Float) animator.getAnimatedValue();
        measure.getPosTan(value, mCurrentPosition, null);
        tv_sleep_gold.setX(mCurrentPosition[0]);
        tv_sleep_gold.setY(mCurrentPosition[1]);
    }

    private void initLayout() {
        initTitleBar();
        initBottomBar();
        initRecycler();
        initListeners();
        initAnimations();
        initStatistics();
    }

    private void initTitleBar() {
    }

    private void initBottomBar() {
    }

    private void initRecycler() {
    }

    private void initListeners() {
    }

    /**
     * 看视频冷却倒计时
     */

    class CountTimer extends CountDownTimer {

        /**
         * Takes seconds and converts them to milliseconds; for example, 30 runs for 30000 ms with
         * one tick per second.
         */
        public CountTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture * 1000, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Truncates to whole seconds, so 12400 ms left gives 12.
            adCooldownSec = (int) millisUntilFinished / 1000;
        }

        @Override
        public void onFinish() {
            // Reaching 0 lets the video button play again.
            adCooldownSec = 0;
        }
    }

    private void initAnimations() {
    }

    private void initStatistics() {
    }
}
