/*
 * Runs the walk-to-earn screen. On open and on each pull-to-refresh it asks the server for the
 * step info, hands the gold list to StepAwardAdapter, which fills the first three bubble views by
 * position, and keeps the count of reward videos left, which decides whether the fourth bubble
 * shows. A tap syncs the shown step count, claims one bubble's gold by its id, or plays a reward
 * video and then asks for the video award. stepNums, remainingAwardTimes and videoWaiting hold the
 * screen's state between taps and server answers.
 */
package com.jaldelio.app.ui.activities;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.commonlib.BaseActivity;
import com.commonlib.util.ToastUtils;
import com.commonlib.widget.ShipRefreshLayout;
import com.commonlib.widget.TitleBar;
import com.hjy.moduletencentad.AppUnionAdManager;
import com.hjy.moduletencentad.listener.OnAdPlayListener;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.activities.tggWalkAwardResultEntity;
import com.jaldelio.app.manager.RequestManager;
import com.jaldelio.app.widget.tggGoldBubbleView;
import com.jaldelio.app.widget.tggScrollingDigitalAnimation;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 走路赚 (walk to earn): the steps the server counts, gold bubbles to collect (the first three bubble views), a reward
 * video for more steps (the fourth), and a sync of the steps. Written from its _ViewBinding and its callbacks.
 */
public class tggWalkMakeMoneyActivity extends BaseActivity {

    /**
     * ButterKnife fills each field below from the id in its annotation, so these ids must exist in
     * the layout that getLayoutId returns.
     */
    @BindView(R.id.mytitlebar)
    TitleBar titleBar;
    @BindView(R.id.hot_activities_layout)
    View hot_activities_layout;
    @BindView(R.id.hot_activities_recyclerView)
    RecyclerView hot_activities_recyclerView;
    @BindView(R.id.sign_reward_recyclerView)
    RecyclerView sign_reward_recyclerView;
    @BindView(R.id.goods_like_recyclerView)
    RecyclerView goods_like_recyclerView;
    @BindView(R.id.goods_like_header_layout)
    View goods_like_header_layout;
    @BindView(R.id.hot_activities_title)
    TextView hot_activities_title;
    @BindView(R.id.refresh_layout)
    ShipRefreshLayout refreshLayout;
    @BindView(R.id.layout_header_view)
    RelativeLayout layout_header_view;
    @BindView(R.id.tv_score_des)
    TextView tv_score_des;
    @BindView(R.id.tv_user_score)
    TextView tv_user_score;
    @BindView(R.id.activities_notice)
    TextView activities_notice;
    @BindView(R.id.tv_step_number)
    tggScrollingDigitalAnimation tv_step_number;
    @BindView(R.id.tv_step_des)
    TextView tv_step_des;
    @BindView(R.id.tv_step_sync_bt)
    TextView tv_step_sync_bt;
    /**
     * The first three bubble views are the adapter's positions 0, 1 and 2, and onViewClicked maps
     * their ids to the same positions.
     */
    @BindView(R.id.golde_view1)
    tggGoldBubbleView golde_view1;
    @BindView(R.id.golde_view2)
    tggGoldBubbleView golde_view2;
    @BindView(R.id.golde_view3)
    tggGoldBubbleView golde_view3;
    @BindView(R.id.golde_view4)
    tggGoldBubbleView golde_view4;
    @BindView(R.id.nested_scroll_view)
    NestedScrollView nestedScrollView;
    @BindView(R.id.go_back_top)
    View go_back_top;

    /**
     * Made in initView. The step-info success writes into it, so it must exist before the first
     * answer arrives.
     */
    StepAwardAdapter stepAwardAdapter;
    /** Reward videos left today. */
    int remainingAwardTimes;
    /** The steps shown (the server's count). */
    private int stepNums;
    /** The video bubble waits for the time the server gave. */
    private boolean videoWaiting;

    @Override
    protected int getLayoutId() {
        return R.layout.tggactivity_walk_make_money;
    }

    @Override
    protected void initView() {
        titleBar.setTitle("走路赚钱");
        titleBar.setFinishActivity(this);
        // The order of the views sets the order of the slots: golde_view1 shows item 0,
        // golde_view2 shows item 1 and golde_view3 shows item 2.
        stepAwardAdapter = new StepAwardAdapter(golde_view1, golde_view2, golde_view3);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadStepInfo();
            }
        });
    }

    @Override
    protected void initData() {
        loadStepInfo();
    }

    private void loadStepInfo() {
        RequestManager.walkStepInfo(new TggWalkMakeMoneyActivityStepInfoCallback(this) {
            @Override
            public void success(tggWalkAwardResultEntity data) {
                // Each answer replaces all three slots, so a collected bubble comes back if the
                // server lists it again. The bubbles and the video count are set before
                // super.success runs.
                stepAwardAdapter.setItems(data.getList());
                remainingAwardTimes = data.getAward_times();
                // Clears any wait. With award_times 0 the video bubble goes GONE; with 2 it shows
                // 看视频 and taps can play a video.
                showVideoBubble(false, 0);
                super.success(data);
            }
        });
    }

    @OnClick({R.id.tv_step_sync_bt, R.id.golde_view1, R.id.golde_view2, R.id.golde_view3, R.id.golde_view4,
            R.id.go_back_top, R.id.sign_explain})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_step_sync_bt:
                // Sends stepNums, which is the count last shown from the server, not a fresh
                // reading.
                RequestManager.walkStepSync(stepNums, new TggWalkMakeMoneyActivityStepSyncCallback(this));
                break;
            case R.id.golde_view1:
                collectGold(0);
                break;
            case R.id.golde_view2:
                collectGold(1);
                break;
            case R.id.golde_view3:
                collectGold(2);
                break;
            case R.id.golde_view4:
                playAwardVideo();
                break;
            case R.id.go_back_top:
                nestedScrollView.scrollTo(0, 0);
                break;
        }
    }

    private void collectGold(int position) {
        // A null item means nothing is sent. With two bubbles, a tap on golde_view3 asks for
        // position 2, and 2 is not below size 2, so getItem returns null.
        tggWalkAwardResultEntity.GoldBean gold = stepAwardAdapter.getItem(position);
        if (gold != null) {
            RequestManager.walkGoldAward(gold.getId(), new TggWalkMakeMoneyActivityGoldAwardCallback(this, position, gold.getId()));
        }
    }

    private void playAwardVideo() {
        // Taps are ignored while the countdown runs or when no videos are left.
        if (videoWaiting || remainingAwardTimes <= 0) {
            return;
        }
        // The dialog covers the ad's load. It is dismissed in both the end callback and the
        // failure callback.
        showProgressDialog();
        AppUnionAdManager.playRewardVideo(this, new OnAdPlayListener() {
            @Override
            public void onEndPlayDraw(String posId) {
                dismissProgressDialog();
                // The video award is asked for only from onEndPlayDraw. A video that fails to show
                // earns nothing and leaves remainingAwardTimes unchanged.
                RequestManager.walkVideoAward(new TggWalkMakeMoneyActivityVideoAwardCallback(tggWalkMakeMoneyActivity.this));
            }

            @Override
            public void onShowFailed(String errMsg) {
                dismissProgressDialog();
                ToastUtils.show(mContext, "请稍后再试");
            }
        });
    }

    /**
     * Shows the server's step count; a text that is not empty replaces the step line or the notice. awardId: the
     * bubble just collected (its gold award callback has removed it).
     */
    void refreshStepData(boolean animate, String stepDes, String awardId, String notice, int stepNums) {
        if (animate) {
            // The old count is read before this.stepNums is overwritten. If 1200 is shown and the
            // new count is 1500, the view animates from "1200" to "1500".
            tv_step_number.animateNumber(String.valueOf(this.stepNums), String.valueOf(stepNums));
            this.stepNums = stepNums;
        } else {
            showSteps(stepNums);
        }
        if (!TextUtils.isEmpty(stepDes)) {
            tv_step_des.setText(stepDes);
        }
        if (!TextUtils.isEmpty(notice)) {
            activities_notice.setText(notice);
        }
        refreshLayout.finishRefresh();
    }

    private void showSteps(int stepNums) {
        this.stepNums = stepNums;
        tv_step_number.setText(String.valueOf(stepNums));
    }

    /** The video bubble: shown while videos are left; waiting: it counts down the timeout (seconds) first. */
    private void showVideoBubble(boolean waiting, int timeout) {
        // Waiting with a zero timeout counts as not waiting. Waiting with a timeout of 30 shows
        // "30秒" once, since the text is not updated each second, and after 30 000 ms the bubble
        // resets to 看视频.
        videoWaiting = waiting && timeout > 0;
        golde_view4.setVisibility(remainingAwardTimes > 0 ? View.VISIBLE : View.GONE);
        golde_view4.setText(videoWaiting ? timeout + "秒" : "看视频");
        if (videoWaiting) {
            // timeout * 1000L multiplies in long, so a large timeout does not wrap around the way
            // an int product would.
            golde_view4.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showVideoBubble(false, 0);
                }
            }, timeout * 1000L);
        }
    }

    /**
     * Gives classes in the package static access to the private showSteps through an activity
     * instance.
     */
    static void showStepsOf(tggWalkMakeMoneyActivity activity, int stepNums) {
        activity.showSteps(stepNums);
    }

    static void showVideoBubbleOf(tggWalkMakeMoneyActivity activity, boolean waiting, int timeout) {
        activity.showVideoBubble(waiting, timeout);
    }

    /** Puts the gold bubbles into the bubble views, one a view in order; a collected bubble leaves its view empty. */
    static class StepAwardAdapter {
        /**
         * Slot i of items belongs to views[i]. A collected bubble is set to null rather than
         * removed, so the bubbles after it keep their views.
         */
        private final List<tggWalkAwardResultEntity.GoldBean> items = new ArrayList<>();
        private final tggGoldBubbleView[] views;

        StepAwardAdapter(tggGoldBubbleView... views) {
            this.views = views;
        }

        /**
         * Binds every view, not only the listed items. A list of one leaves views 2 and 3
         * invisible, and items past the third are kept but never shown.
         */
        void setItems(List<tggWalkAwardResultEntity.GoldBean> list) {
            items.clear();
            if (list != null) {
                items.addAll(list);
            }
            for (int i = 0; i < views.length; i++) {
                bind(i);
            }
        }

        tggWalkAwardResultEntity.GoldBean getItem(int position) {
            return position < items.size() ? items.get(position) : null;
        }

        void removeItem(int position) {
            if (position < items.size()) {
                items.set(position, null);
                bind(position);
            }
        }

        private void bind(int position) {
            tggWalkAwardResultEntity.GoldBean item = getItem(position);
            // INVISIBLE, not GONE, keeps the empty bubble's space, so the other bubbles do not
            // move.
            views[position].setVisibility(item != null ? View.VISIBLE : View.INVISIBLE);
            views[position].setText(item != null ? item.getGold() : "");
        }
    }
}
