/*
 * Builds an agent's own-account page: the profile header, a six-cell income grid, a panel with two
 * tabs that shows an amount for paying or for withdrawing, and a custom view fed with partner
 * config. initView sets header positions from the status bar height, sets up pull-to-refresh and
 * the scroll parallax, then calls refreshAgentInfo, which starts the user-info, partner-config,
 * income and amount requests. isFansTab is state shared by the tab clicks, refreshWithdrawMoney
 * and handleWithdraw; it decides both which amount endpoint is called and what the action button
 * does. EventBus is registered in initView and unregistered in onDestroyView, and posted events
 * drive the later refreshes and the pay-result toasts.
 */
package com.jaldelio.app.ui.zongdai;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.commonlib.base.tggBasePageFragment;
import com.commonlib.entity.AgentCfgEntity;
import com.commonlib.entity.UserEntity;
import com.commonlib.entity.eventbus.tggEventBusBean;
import com.commonlib.entity.eventbus.tggPayResultMsg;
import com.commonlib.entity.tggPayInfoBean;
import com.commonlib.image.ImageLoader;
import com.commonlib.manager.AppConfigManager;
import com.commonlib.manager.UserManager;
import com.commonlib.manager.tggDialogManager;
import com.commonlib.manager.tggPayManager;
import com.commonlib.manager.tggStatisticsManager;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.util.ClipBoardUtil;
import com.commonlib.util.ColorUtils;
import com.commonlib.util.CommonUtils;
import com.commonlib.util.KeyboardUtils;
import com.commonlib.util.StringUtils;
import com.commonlib.util.ToastUtils;
import com.commonlib.util.statusBar.StatusBarUtil;
import com.commonlib.widget.RoundGradientTextView2;
import com.commonlib.widget.ShipRefreshLayout;
import com.commonlib.widget.refresh.ShipRefreshHeader;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.mine.tggPersonEarningsEntity;
import com.jaldelio.app.entity.zongdai.tggAgentPayCfgEntity;
import com.jaldelio.app.entity.zongdai.tggAgentPayEntity;
import com.jaldelio.app.entity.zongdai.tggAgentUserIncomeEntity;
import com.jaldelio.app.entity.zongdai.tggOwnAllianceCenterEntity;
import com.jaldelio.app.manager.PageManager;
import com.jaldelio.app.manager.RequestManager;
import com.jaldelio.app.manager.tggAgentCfgManager;
import com.jaldelio.app.tggMyApplication;
import com.jaldelio.app.widget.mineCustomView.tggMineCustomView;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class tggGeneralAgentMineFragment extends tggBasePageFragment {

    @BindView(R.id.mine_setting)
    ImageView mineSetting;
    @BindView(R.id.mine_head_photo)
    ImageView mine_head_photo;
    @BindView(R.id.mine_user_name)
    TextView mine_user_name;
    @BindView(R.id.rl_user_top)
    RelativeLayout rlUserTop;
    @BindView(R.id.view_head_bg)
    ImageView view_head_bg;
    @BindView(R.id.toolbar_close_bg)
    ImageView toolbar_close_bg;
    @BindView(R.id.tv_mine_wechat_num)
    ImageView tvMineWechatNum;

    @BindView(R.id.mine_msg)
    ImageView mineMsg;
    @BindView(R.id.rl_toolBar)
    RelativeLayout rlToolBar;
    @BindView(R.id.mine_user_name2)
    TextView mineUserName2;
    @BindView(R.id.mine_end_time)
    TextView mineEndTime;
    @BindView(R.id.mine_change_ui)
    ImageView mineChangeUi;
    @BindView(R.id.recyclerViewCount)
    RecyclerView recyclerViewCount;
    @BindView(R.id.mine_withdraw_money)
    TextView mineWithdrawMoney;
    @BindView(R.id.mine_vip_name)
    TextView mineVipName;
    @BindView(R.id.iv_vip_logo)
    ImageView ivVipLogo;
    @BindView(R.id.ll_continue_copy)
    View ll_continue_copy;
    @BindView(R.id.mineCustomView)
    tggMineCustomView mineCustomView;
    @BindView(R.id.mine_user_name_center)
    TextView mine_user_name_center;
    @BindView(R.id.tv_tab_fans)
    TextView tvTabFans;
    @BindView(R.id.tv_tab_platform)
    TextView tvTabPlatform;
    @BindView(R.id.mine_withdraw_balance_des)
    TextView mineWithdrawBalanceDes;
    @BindView(R.id.tv_to_withdraw)
    RoundGradientTextView2 tvToWithdraw;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.refreshLayout)
    ShipRefreshLayout refreshLayout;

    /**
     * Y positions in pixels that the pull-header handler adds its drag offset to; they are
     * computed in initView as the 44dp toolbar plus a per-view gap plus the status bar height.
     */
    private float headPhotoTopMargin, userNameTopMargin, userNameCenterTopMargin;
    /**
     * Pixels of movement, or alpha, per pixel of scroll, each set in initParallaxParams as a
     * distance divided by headPhotoAlphaDistance; playParallaxAnimation multiplies them by
     * negative scroll values.
     */
    private float centerTranslationYFactor, translationYFactor, translationXFactor, alphaFactor;//系数
    /**
     * The same per-pixel factors for the avatar: its sideways shift, its upward shift and its
     * shrink, all reached at the full animation distance.
     */
    private float headPhotoTranslationXFactor, headPhotoTranslationYFactor, headPhotoScaleFactor;
    /**
     * True selects the pay flow and the own-alliance amount; false selects the withdraw flow and
     * the official-alliance amount; only the two tab clicks change it.
     */
    private boolean isFansTab = true;//是否选中粉丝提成标签

    /**
     * Withdrawable amount copied from the income response; loadUserIncome is the only place that
     * writes it.
     */
    private String credit = "0";

    @Override
    protected int getLayoutId() {
        return R.layout.tggfragment_general_agent;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View view) {
        // Must be matched by the unregister in onDestroyView, or the bus keeps this fragment as a
        // subscriber after its view is gone.
        EventBus.getDefault().register(this);

        int stateHeight = StatusBarUtil.getStatusBarHeight(mContext);
        // Example at density 3 with a 72px status bar: 132 + 33 + 72 = 237px for the avatar, 132 +
        // 51 + 72 = 255px for the name and 132 + 81 + 72 = 285px for the centered name.
        headPhotoTopMargin = CommonUtils.dip2px(mContext, 44) + CommonUtils.dip2px(mContext, 11) + stateHeight;
        userNameTopMargin = CommonUtils.dip2px(mContext, 44) + CommonUtils.dip2px(mContext, 17) + stateHeight;
        userNameCenterTopMargin = CommonUtils.dip2px(mContext, 44) + CommonUtils.dip2px(mContext, 27) + stateHeight;



        // The top padding pushes the icon below the status bar plus 40dp, so the tap target lines
        // up under the toolbar.
        tvMineWechatNum.setPadding(0,
                CommonUtils.dip2px(mContext, 40) + stateHeight,
                CommonUtils.dip2px(mContext, 10), 0);

        // The toolbar is stretched by the status bar height so its content starts below the system
        // bar.
        Toolbar.LayoutParams rlToolBarLayoutParams = (Toolbar.LayoutParams) rlToolBar.getLayoutParams();
        rlToolBarLayoutParams.height = CommonUtils.dip2px(mContext, 44) + stateHeight;
        rlToolBar.setLayoutParams(rlToolBarLayoutParams);

        //设置头部位置
        rlUserTop.setPadding(CommonUtils.dip2px(mContext, 20),
                CommonUtils.dip2px(mContext, 44) + CommonUtils.dip2px(mContext, 11) + stateHeight,0,0);

        //设置组件初始位置
        FrameLayout.LayoutParams mine_head_photo_params = (FrameLayout.LayoutParams) mine_head_photo.getLayoutParams();
        mine_head_photo_params.topMargin = (int) headPhotoTopMargin;
        mine_head_photo.setLayoutParams(mine_head_photo_params);

        FrameLayout.LayoutParams mine_user_name_params = (FrameLayout.LayoutParams) mine_user_name.getLayoutParams();
        mine_user_name_params.topMargin = (int) userNameTopMargin;
        mine_user_name.setLayoutParams(mine_user_name_params);


        FrameLayout.LayoutParams mine_user_name_params_center = (FrameLayout.LayoutParams) mine_user_name_center.getLayoutParams();
        mine_user_name_params_center.topMargin = (int) userNameCenterTopMargin;
        mine_user_name_center.setLayoutParams(mine_user_name_params_center);

        //顶部背景
        ImageLoader.loadResource(mContext, toolbar_close_bg, R.drawable.tggbackground_pic_bg);
        ImageLoader.loadResource(mContext, view_head_bg, R.drawable.tggbackground_pic_bg);

        //刷新
        refreshLayout.setRefreshHeader(new ShipRefreshHeader(mContext,-1));
        // Load-more is turned off and only pull-to-refresh is used; the spinner is stopped by
        // loadUserIncome's success and error callbacks, not here.
        refreshLayout.setEnableOverScrollDrag(true);
        refreshLayout.setEnableNestedScroll(true);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableOverScrollBounce(false);
        // A pull reloads the agent data and posts a refresh event for other page components
        // subscribed to it.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                KeyboardUtils.hideSoftInput(mContext);
                refreshAgentInfo();

                //触发用户组件刷新
                EventBus.getDefault().post(new tggEventBusBean("EVENT_MINE_PAGE_REFRESH"));
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {

            }
        });

        // Statistics calls for this page use one fixed page tag in onCreate, onResume, onPause and
        // onDestroy.
        tggStatisticsManager.onCreate(mContext, "HomeGeneralAgentMineFragment");
        // Fills the header from cached user info first, so the page shows something before any
        // network reply.
        refreshUserInfo();

        // Must run before scrolling starts, since the scroll listener installed there relies on
        // the factors it computes.
        initParallaxParams();
        refreshAgentInfo();

        initSteps();
    }

    /**
     * Runs the delayed check that may open the bind page.
     */
    @Override
    protected void lazyInitData() {
        //判断是否需要绑定微信
        checkWxBindRequired();
    }

    /**
     * Reads only the UserManager cache; the network refresh of the same fields is done by
     * fetchUserInfo and refreshAgentInfo.
     */
    private void refreshUserInfo() {

        // Fixed 6dp gap above the second name label.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mineUserName2.getLayoutParams();
        params.topMargin = CommonUtils.dip2px(mContext, 6);
        mineUserName2.setLayoutParams(params);

        // Starts with the left-aligned name shown and the centered name hidden, the state the
        // parallax animation begins from.
        mine_user_name.setVisibility(View.VISIBLE);
        mine_user_name_center.setVisibility(View.INVISIBLE);

        UserEntity.UserInfo userInfoBean = UserManager.getInstance().getUserInfo();
        //设置用户基本信息
        ImageLoader.loadCircleImage(mContext, mine_head_photo,
                StringUtils.nullToEmpty(userInfoBean.getAvatar()), R.drawable.tggicon_user_photo_default);
        mine_user_name.setText(
                com.commonlib.util.StringUtils.nullToEmpty(userInfoBean.getNickname()));
        mine_user_name_center.setText(
                com.commonlib.util.StringUtils.nullToEmpty(userInfoBean.getNickname()));
        mineUserName2.setText(
                com.commonlib.util.StringUtils.nullToEmpty(userInfoBean.getNickname()));
        showVipInfo(userInfoBean);
        // The shortcut is shown only when the cached user has an empty wechat_id, and hidden once
        // one is set.
        tvMineWechatNum.setVisibility(
                TextUtils.isEmpty(userInfoBean.getWechat_id()) ? View.VISIBLE : View.GONE
        );
    }

    /**
     * Shows either the level icon or the text name, never both; worked cases: an icon URL gives
     * icon shown and name hidden; no icon and a non-empty agent_name shows the name; no icon and
     * an empty agent_name hides both.
     */
    private void showVipInfo(UserEntity.UserInfo userInfoBean) {
        mineVipName.setText(com.commonlib.util.StringUtils.nullToEmpty(userInfoBean.getAgent_name()));
        String levelLogo = userInfoBean.getLevel_icon();
        if (TextUtils.isEmpty(levelLogo)) {
            ivVipLogo.setVisibility(View.GONE);
            mineVipName.setVisibility(View.VISIBLE);
        } else {
            ivVipLogo.setVisibility(View.VISIBLE);
            mineVipName.setVisibility(View.GONE);
            ImageLoader.load(mContext, ivVipLogo, levelLogo);
        }

        // Runs after the icon branch so an empty agent_name hides the text label even when the
        // branch above showed it.
        if (TextUtils.isEmpty(userInfoBean.getAgent_name())) {
            mineVipName.setVisibility(View.GONE);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Its success and error callbacks are where the pull-to-refresh spinner is finished.
     */
    private void loadUserIncome() {


        RequestManager.getAgentUserIncome(new SimpleHttpCallback<tggAgentUserIncomeEntity>(mContext) {
            @Override
            public void success(tggAgentUserIncomeEntity userIncomeEntity) {
                super.success(userIncomeEntity);



                // The view fields are checked because the reply can arrive after the view is gone.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }

                if (recyclerViewCount == null) {
                    return;
                }

                // Three columns over the six items below give two rows: today, this month and last
                // month estimates, then last month settled, fee and rights.
                recyclerViewCount.setLayoutManager(new GridLayoutManager(mContext, 3));


                List<tggPersonEarningsEntity.CommissionInfo> mDataCount = new ArrayList<>();
                mDataCount.add(new tggPersonEarningsEntity.CommissionInfo("今日预估", userIncomeEntity.getToday_income()));
                mDataCount.add(new tggPersonEarningsEntity.CommissionInfo("本月预估", userIncomeEntity.getMonth_income()));
                mDataCount.add(new tggPersonEarningsEntity.CommissionInfo("上月预估", userIncomeEntity.getLast_month_income()));
                mDataCount.add(new tggPersonEarningsEntity.CommissionInfo("上月结算", userIncomeEntity.getLast_month_balance()));
                mDataCount.add(new tggPersonEarningsEntity.CommissionInfo("上月技术费", userIncomeEntity.getLast_month_fee()));
                mDataCount.add(new tggPersonEarningsEntity.CommissionInfo("上月维权", userIncomeEntity.getLast_month_rights()));

                //可提现金额（元）
                credit = userIncomeEntity.getCredit();

                // A new adapter is built on every successful load, replacing the previous list.
                tggGeneralAgentWithDrawAdapter mAdapterCount = new tggGeneralAgentWithDrawAdapter(mDataCount);
                recyclerViewCount.setAdapter(mAdapterCount);
                // Every cell opens the same statistics page, whatever its position.
                mAdapterCount.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        PageManager.openAgentDataStatisticsPage(mContext);
                    }
                });
            }

            // Only stops the spinner; the grid keeps whatever it showed before.
            @Override
            public void error(int code, String msg) {
                super.error(code, msg);

                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
            }
        });
    }

    private void reloadData() {
        refreshAllData();
    }

    /**
     * User info comes from the cache and runs at once; the partner config and income arrive
     * through their own callbacks in any order.
     */
    private void refreshAllData() {
        refreshUserInfo();
        loadPartnerConfig();
        loadUserIncome();
    }

    /**
     * 加载代理配置
     */
    private void loadPartnerConfig() {

        // The cached entity and its hash are read under a fixed key, the same key the success path
        // saves to.
        AgentCfgEntity localAgentCfgEntity = AppConfigManager.getInstance().getAgentCfgEntity("com.jaldelio.app");

        // No cached entity sends an empty hash, which asks the server for a full config.
        String hash = localAgentCfgEntity != null ? localAgentCfgEntity.getHash() : "";
        RequestManager.partnerOrderCfg(StringUtils.nullToEmpty(hash),
                new SimpleHttpCallback<AgentCfgEntity>(mContext) {
                    @Override
                    public void success(AgentCfgEntity entity) {
                        super.success(entity);
                        // Only a reply with hasdata "1" replaces the cache; any other value shows
                        // the cached entity instead, which can be null when nothing was ever
                        // saved.
                        if (TextUtils.equals("1", entity.getHasdata())) {
                            AppConfigManager.getInstance().saveAgentCfgEntity(entity, "com.jaldelio.app");
                            if (mineCustomView != null) {
                                mineCustomView.setAgentData(entity);
                            }
                        } else {
                            if (mineCustomView != null) {
                                mineCustomView.setAgentData(localAgentCfgEntity);
                            }
                        }
                    }
                });
    }

    /**
     * Runs after a 500ms delay on a Handler of the calling thread; the check reads the user state
     * at run time, not when it is scheduled.
     */
    private void checkWxBindRequired() {
        int delayTime = 500;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //已经登录
                if (UserManager.getInstance().isLogin()) {
                    UserEntity.UserInfo userInfo = UserManager.getInstance().getUserInfo();
                    if (userInfo != null) {
                        String mustBindWx = userInfo.getWx_must();
                        String hasBindWx = userInfo.getWx_bind();
                        // Opens the bind page only when wx_must is "1" and wx_bind is "0";
                        // TextUtils.equals treats null as unequal, so missing fields never trigger
                        // it.
                        if (TextUtils.equals(mustBindWx, "1") && TextUtils.equals(hasBindWx, "0")) {
                            PageManager.startWxBindPage(mContext);
                        }
                    }
                }
            }
        }, delayTime);
    }

    /**
     * 重新获取用户信息并刷新头像、昵称和代理标识
     */
    private void fetchUserInfo() {
        // Returns at once when logged out, so no request is sent.
        if (!UserManager.getInstance().isLogin()) {
            return;
        }

        // The callback is built on the application instance rather than the fragment context.
        RequestManager.userInfo(new SimpleHttpCallback<UserEntity.UserInfo>(tggMyApplication.getInstance()) {
            @Override
            public void success(UserEntity.UserInfo userInfo) {
                super.success(userInfo);

                // A null reply leaves both the cache and the views unchanged.
                if (userInfo == null) {
                    return;
                }
                // The new info is written into the stored user entity before the views are
                // updated, so later cache reads such as refreshUserInfo see it.
                UserEntity entity = UserManager.getInstance().getUserEntity();
                entity.setUserinfo(userInfo);
                UserManager.getInstance().saveUser(entity);


                if (mine_user_name != null) {
                    mine_user_name.setText(
                            com.commonlib.util.StringUtils.nullToEmpty(userInfo.getNickname()));
                }
                if (mineUserName2 != null) {
                    mineUserName2.setText(
                            com.commonlib.util.StringUtils.nullToEmpty(userInfo.getNickname()));
                }
                if (mine_head_photo != null) {
                    ImageLoader.loadCircleImage(mContext, mine_head_photo,
                            StringUtils.nullToEmpty(userInfo.getAvatar()), R.drawable.tggicon_user_photo_default);
                }
                if (tvMineWechatNum != null) {
                    tvMineWechatNum.setVisibility(
                            TextUtils.isEmpty(userInfo.getWechat_id()) ? View.VISIBLE : View.GONE);
                }
                if (mineEndTime != null) {
                    mineEndTime.setText("到期时间：" + userInfo.getPartner_endtime_text());
                }
                showVipInfo(userInfo);
            }
        });
    }


    /**
     * Does nothing when logged out, so none of the loads below run and pull-to-refresh is never
     * finished by this page.
     */
    private void refreshAgentInfo() {
        if (!UserManager.getInstance().isLogin()) {
            return;
        }

        RequestManager.userInfo(new SimpleHttpCallback<UserEntity.UserInfo>(tggMyApplication.getInstance()) {
            @Override
            public void success(UserEntity.UserInfo model) {
                super.success(model);



                // The switch button is shown only for agent_level 3.
                if (mineChangeUi != null) {
                    mineChangeUi.setVisibility(model.getAgent_level() == 3 ? View.VISIBLE : View.GONE);
                }

                // Updates the cached user entity, the same store that refreshUserInfo and the
                // click handlers read.
                UserEntity entity = UserManager.getInstance().getUserEntity();
                entity.setUserinfo(model);
                UserManager.getInstance().saveUser(entity);

                if (mineEndTime != null) {
                    mineEndTime.setText("到期时间：" + model.getPartner_endtime_text());
                }
            }
        });


        // Called outside the callback, so the other loads run whether or not the user info request
        // succeeds.
        reloadData();


        // The pay config requested here is what showPayDialog later reads through getPayCfg.
        tggAgentCfgManager.requestPayCfg(mContext);
        refreshWithdrawMoney();
    }

    /*****************************************事件监听***************************************************************/

    /**
     * 初始化参数获取视图的高宽 间距等
     */
    private void initParallaxParams() {
        // Drag offset at which the header background has grown by 100%; at density 3 this is
        // 900px.
        int parallaxDistance = CommonUtils.dip2px(mContext, 300);//滑动视差距离

        // Replaces the margin set in initView with the view's current Y, which the pull-header
        // handler uses as its base.
        userNameCenterTopMargin = mine_user_name_center.getY();

        // The toolbar background appears once scrollY passes half of this, 10dp (30px at density
        // 3).
        int toolBarHeight = CommonUtils.dip2px(mContext, 20);//滑动距离超过toolBarHeight的一半时显示顶部背景
        // All scroll animations are spread over this distance and held at their end values beyond
        // it; 150px at density 3.
        float headPhotoAlphaDistance = CommonUtils.dip2px(mContext, 50);//头部动画的滑动距离

        //top
        float nameCenterBottomDis = CommonUtils.dip2px(mContext, 39) + mine_user_name.getHeight() / 2;
        // How far the left name rises, 49dp plus half its height; the centered name uses 39dp, the
        // avatar uses 57dp, and each is divided by the same distance.
        float nameBottomDis = CommonUtils.dip2px(mContext, 49) + mine_user_name.getHeight() / 2;

        // Example at density 3, with a 60px name: (147 + 30) / 150 = 1.18, so a full 150px scroll
        // moves the name 177px up.
        this.centerTranslationYFactor = nameCenterBottomDis / headPhotoAlphaDistance;
        this.translationYFactor = nameBottomDis / headPhotoAlphaDistance;

        //right
        this.translationXFactor = CommonUtils.dip2px(mContext, 30) / headPhotoAlphaDistance;
        //alpha
        this.alphaFactor = 1f / headPhotoAlphaDistance;

        // At full scroll the avatar moves 15dp left and 57dp up, and its scale drops from 1 to 1 -
        // 0.5 = 0.5.
        float last = CommonUtils.dip2px(mContext, 57);
        //right
        this.headPhotoTranslationXFactor = CommonUtils.dip2px(mContext, 15) / headPhotoAlphaDistance;
        //top
        this.headPhotoTranslationYFactor = last / headPhotoAlphaDistance;
        //scale
        this.headPhotoScaleFactor = 0.5f / headPhotoAlphaDistance;

        // Maps each scroll step to an animation from the old to the new position, clamped to
        // 0..headPhotoAlphaDistance and negated so the views move up and left.
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, final int scrollY, int oldScrollX, final int oldScrollY) {

                // Back near the top, the wechat shortcut follows the cached wechat_id again; past
                // the threshold it is always hidden.
                if (scrollY <= toolBarHeight / 2) {
                    toolbar_close_bg.setVisibility(View.INVISIBLE);

                    UserEntity.UserInfo userInfo = UserManager.getInstance().getUserInfo();
                    tvMineWechatNum.setVisibility(TextUtils.isEmpty(userInfo.getWechat_id()) ? View.VISIBLE : View.GONE);

                } else {
                    toolbar_close_bg.setVisibility(View.VISIBLE);

                    tvMineWechatNum.setVisibility(View.GONE);
                }

                // Cases with a 150px distance: 100 to 200 animates -100 to -150 and stops there;
                // 200 to 100 animates -150 to -100; 40 to 60 animates -40 to -60; 200 to 250 plays
                // nothing.
                if (scrollY <= headPhotoAlphaDistance) {
                    if (oldScrollY > headPhotoAlphaDistance) {
                        playParallaxAnimation(-headPhotoAlphaDistance, -scrollY);
                    } else {
                        playParallaxAnimation(-oldScrollY, -scrollY);
                    }
                } else {
                    if (oldScrollY < headPhotoAlphaDistance) {
                        playParallaxAnimation(-oldScrollY, -headPhotoAlphaDistance);
                    }
                }
            }
        });

        // While the header is dragged, the background scales up and the avatar and names move down
        // with it; example: offset 150px over 900px gives scale 1 + 0.1667.
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {
                super.onHeaderMoving(header, isDragging, percent, offset, headerHeight, extendHeight);
                // The float cast keeps the division from truncating to zero for offsets below
                // parallaxDistance.
                float headerTranslationFactor = offset / ((float) parallaxDistance);

                if (view_head_bg != null) {
                    view_head_bg.setScaleX(1 + headerTranslationFactor);
                    view_head_bg.setScaleY(1 + headerTranslationFactor);
                }


                // The avatar null check also guards the two name views, as they are bound from the
                // same layout.
                if (mine_head_photo != null) {
                    mine_head_photo.setY(headPhotoTopMargin + offset);
                    mine_user_name.setY(userNameTopMargin + offset);
                    mine_user_name_center.setY(userNameCenterTopMargin + offset);
                }
            }
        });
    }

    /**
     * 头像、昵称等随滑动的动画
     *
     * @param from 上次的坐标
     * @param to   本次坐标
     */
    private void playParallaxAnimation(float from, float to) {
        // from and to are negative scroll positions; each property value is position times factor,
        // so 0 maps to the resting layout.
        AnimatorSet animatorSet = new AnimatorSet();


        ObjectAnimator translationXAnimatorName = ObjectAnimator.ofFloat(mine_user_name, "translationX", from * translationXFactor, to * translationXFactor);
        ObjectAnimator translationYAnimatorName = ObjectAnimator.ofFloat(mine_user_name, "translationY", from * translationYFactor, to * translationYFactor);

        ObjectAnimator translationXAnimatorNameCenter = ObjectAnimator.ofFloat(mine_user_name_center, "translationX", from * translationXFactor, to * translationXFactor);
        ObjectAnimator translationYAnimatorNameCenter = ObjectAnimator.ofFloat(mine_user_name_center, "translationY", from * centerTranslationYFactor, to * centerTranslationYFactor);

        ObjectAnimator animatorContinue = ObjectAnimator.ofFloat(ll_continue_copy, "translationX", from * translationXFactor, to * translationXFactor);
        // With alphaFactor 1/150 at density 3, to = -150 gives alpha 1 - 1 = 0, fully hidden at
        // the full distance.
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(ll_continue_copy, "alpha", 1f + from * alphaFactor, 1f + to * alphaFactor);
        ObjectAnimator alphaAnimatorVip = ObjectAnimator.ofFloat(mineVipName, "alpha", 1f + from * alphaFactor, 1f + to * alphaFactor);


        ObjectAnimator translationXAnimator = ObjectAnimator.ofFloat(mine_head_photo, "translationX", from * headPhotoTranslationXFactor, to * headPhotoTranslationXFactor);
        ObjectAnimator translationYAnimator = ObjectAnimator.ofFloat(mine_head_photo, "translationY", from * headPhotoTranslationYFactor, to * headPhotoTranslationYFactor);

        // Example: to = -75 with factor 0.5/150 gives scale 1 - 0.25 = 0.75.
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(mine_head_photo, "scaleX", 1f + from * headPhotoScaleFactor, 1f + to * headPhotoScaleFactor);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(mine_head_photo, "scaleY", 1f + from * headPhotoScaleFactor, 1f + to * headPhotoScaleFactor);

        // A 30ms run per scroll event makes each step settle before the next event, so the views
        // track the finger.
        animatorSet.setDuration(30);
        animatorSet.setInterpolator(new DecelerateInterpolator());

        animatorSet.play(translationXAnimatorName).with(translationYAnimatorName)
                .with(translationXAnimatorNameCenter).with(translationYAnimatorNameCenter)
                .with(animatorContinue).with(alphaAnimator)
                .with(alphaAnimatorVip)
                .with(translationXAnimator).with(translationYAnimator)
                .with(scaleXAnimator).with(scaleYAnimator);
        animatorSet.start();
    }




    /**
     * One handler for all listed view ids, dispatched by id.
     */
    @OnClick({
            R.id.mine_setting, R.id.mine_msg, R.id.tv_mine_wechat_num,
            R.id.mine_head_photo, R.id.tv_to_withdraw, R.id.mine_change_ui,
            R.id.tv_tab_fans,R.id.tv_tab_platform,R.id.tv_agent_helper,
            R.id.iv_invite_copy})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.iv_invite_copy:
                // A non-empty custom code is copied in preference to the plain invite code; a null
                // plain code becomes an empty string.
                String custom_invite_code = UserManager.getInstance().getUserInfo().getCustom_invite_code();
                String inviteCode = TextUtils.isEmpty(custom_invite_code) ? StringUtils.nullToEmpty(UserManager.getInstance().getUserInfo().getInvite_code()) : custom_invite_code;
                ClipBoardUtil.copy(mContext, inviteCode);
                ToastUtils.show(mContext, "邀请码复制成功");
                break;
            case R.id.mine_msg: //消息
                PageManager.startMessagePage(mContext);
                break;

            case R.id.mine_change_ui: //切换个人
                // Posted as an event with value 1; whichever subscriber handles it performs the
                // switch.
                EventBus.getDefault().post(new tggEventBusBean("EVENT_CHANGE_PERSIONAL", 1));
                break;

            // The avatar, the settings icon and the wechat shortcut all open the same settings
            // page.
            case R.id.mine_head_photo:
            case R.id.mine_setting:
            case R.id.tv_mine_wechat_num:
                PageManager.startSettingPage(mContext);
                break;


            case R.id.tv_agent_helper:
                PageManager.openHelperPage(mContext, "代理说明", null, 1);
                break;

            // Selecting a tab restyles both tabs, changes the action text and description, sets
            // isFansTab and reloads the amount from that tab's endpoint.
            case R.id.tv_tab_fans:
                tvTabFans.setTextColor( ColorUtils.parseColor("#333333"));
                tvTabFans.setBackgroundResource(R.drawable.tggic_bg_agent_select);
                tvTabPlatform.setTextColor( ColorUtils.parseColor("#999999"));
                tvTabPlatform.setBackgroundResource( 0);

                tvToWithdraw.setText("去支付");
                mineWithdrawBalanceDes.setText("需支付粉丝提成 (元)");

                isFansTab = true;
                //刷新金额
                refreshWithdrawMoney();
                break;

            case R.id.tv_tab_platform:
                tvTabFans.setTextColor( ColorUtils.parseColor("#999999"));
                tvTabFans.setBackgroundResource( 0);

                tvTabPlatform.setTextColor( ColorUtils.parseColor("#333333"));
                tvTabPlatform.setBackgroundResource( R.drawable.tggic_bg_agent_select_right);

                tvToWithdraw.setText("去提现");
                mineWithdrawBalanceDes.setText("可提现金额 (元)");
                isFansTab = false;
                //刷新金额
                refreshWithdrawMoney();
                break;

            case R.id.tv_to_withdraw:
                //提现
                double amount = 0;
                // The amount is read back from the displayed text; text that does not parse, such
                // as an empty string, leaves it at 0.
                try {
                    amount = Double.parseDouble(mineWithdrawMoney.getText().toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Example: displayed "12.5" gives 12.5, which on the platform tab is passed on as
                // "12.5".
                handleWithdraw(amount);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 722 with RESULT_OK reloads user info and the amount; other results are
        // ignored.
        if (requestCode == 722 && resultCode == Activity.RESULT_OK) {
            fetchUserInfo();
            refreshWithdrawMoney();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        tggStatisticsManager.onResume(mContext, "HomeGeneralAgentMineFragment");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistered after super, ending event delivery for this view's lifetime.
        EventBus.getDefault().unregister(this);

        tggStatisticsManager.onDestroy(mContext, "HomeGeneralAgentMineFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        tggStatisticsManager.onPause(mContext, "HomeGeneralAgentMineFragment");
    }

    /**
     * Takes Object so every posted event type arrives here on the main thread; only the two types
     * checked below are acted on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventChange(Object bean) {

        if (bean instanceof tggEventBusBean) {
            tggEventBusBean eventBusBean = (tggEventBusBean) bean;
            switch (eventBusBean.getType()) {

                // Both change keys first show the cached user at once, then after 800ms
                // fetchUserInfo pulls fresh data from the server.
                case "USER_CHANGE":
                case "setting_USER_CHANGE": //账号切换
                    //更新数据
                    UserEntity.UserInfo userInfoBean = UserManager.getInstance().getUserInfo();
                    //设置用户基本信息
                    ImageLoader.loadCircleImage(mContext, mine_head_photo,
                            StringUtils.nullToEmpty(userInfoBean.getAvatar()), R.drawable.tggicon_user_photo_default);
                    mine_user_name.setText(
                            com.commonlib.util.StringUtils.nullToEmpty(userInfoBean.getNickname()));
                    mine_user_name_center.setText(
                            com.commonlib.util.StringUtils.nullToEmpty(userInfoBean.getNickname()));
                    mineUserName2.setText(
                            com.commonlib.util.StringUtils.nullToEmpty(userInfoBean.getNickname()));

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            fetchUserInfo();
                        }
                    }, 800);

                    break;
                // Logging out only resets the scroll so the header animation starts from its
                // resting state.
                case "login_out"://退出登录
                    if (nestedScrollView != null) {
                        nestedScrollView.scrollTo(0, 0);
                    }
                    break;

                // Reloads agent data on login only when the cached user has agent_level 3.
                case "login":

                    UserEntity.UserInfo userInfo = UserManager.getInstance().getUserInfo();
                    if (userInfo.getAgent_level() == 3) {
                        refreshAgentInfo();
                    }
                    break;

                case "TO_USER_CHANGE":
                    fetchUserInfo();
                    break;
                case "TO_ZD_WITH_DRAW":
                    refreshWithdrawMoney();
                    break;
            }

        } else if (bean instanceof tggPayResultMsg) {

            // 1 shows success and reloads the amount, -1 shows a cancel message, and any other
            // value shows the failure with its message.
            int payResult = ((tggPayResultMsg) bean).getPayResult();
            switch (payResult) {
                case 1:
                    ToastUtils.show(mContext, "支付成功");
                    refreshWithdrawMoney();
                    break;
                case -1:
                    ToastUtils.show(mContext, "支付取消");
                    break;
                default:
                    ToastUtils.show(mContext, "支付失败:" + ((tggPayResultMsg) bean).getResultMsg());
                    break;
            }

        }
    }

    /**
     * Chooses the endpoint from isFansTab; both write into the same amount text, so the last reply
     * to arrive wins.
     */
    private void refreshWithdrawMoney(){
        if (isFansTab)
            loadOwnAllianceMoney();
        else
            loadOfficialAllianceMoney();
    }

    //加载自有额度
    private void loadOwnAllianceMoney() {
        // An error shows "0", which handleWithdraw then treats as nothing to pay.
        RequestManager.getAgentOwnAlliance("", "", new SimpleHttpCallback<tggOwnAllianceCenterEntity>(mContext) {
            @Override
            public void success(tggOwnAllianceCenterEntity ownAllianceCenterEntity) {
                super.success(ownAllianceCenterEntity);
                if (mineWithdrawMoney != null) {
                    mineWithdrawMoney.setText(ownAllianceCenterEntity.getMoney() + "");
                }
            }

            // Unlike the success path, this override does not call super.
            @Override
            public void error(int code, String msg) {
                if (mineWithdrawMoney != null) {
                    mineWithdrawMoney.setText("0");
                }
            }
        });
    }
    /**
     * Same display rules as loadOwnAllianceMoney, but for the official-alliance amount used by the
     * withdraw tab.
     */
    private void loadOfficialAllianceMoney() {
        RequestManager.getAgentOfficialAlliance("", "", new SimpleHttpCallback<tggOwnAllianceCenterEntity>(mContext) {
            @Override
            public void success(tggOwnAllianceCenterEntity ownAllianceCenterEntity) {
                super.success(ownAllianceCenterEntity);
                if (mineWithdrawMoney != null) {
                    mineWithdrawMoney.setText(ownAllianceCenterEntity.getMoney() + "");
                }
            }

            @Override
            public void error(int code, String msg) {
                if (mineWithdrawMoney != null) {
                    mineWithdrawMoney.setText("0");
                }
            }
        });
    }

    /**
     * On the fans tab it pays, on the platform tab it withdraws; exactly 0 stops with a toast only
     * on the pay side, while withdraw always opens the page.
     */
    private void handleWithdraw(double amount){
        if (isFansTab){//去支付
            if (amount == 0){
                ToastUtils.show(mContext,"当前支付金额为0元，无需支付");
            }else {
                // Only the right button continues, into the pay type dialog; the left one closes
                // with no action.
                tggDialogManager.getInstance(mContext).showConfirmDialog("提示", "支付金额为" + amount + "元，是否继续支付？", "取消", "确定", new tggDialogManager.OnClickListener() {
                    @Override
                    public void onRightClick() {
                        showPayDialog();
                    }

                    @Override
                    public void onLeftClick() {

                    }
                });
            }
        }else {//去提现
            // Type 3 and the amount as a string are passed to the withdraw page.
            PageManager.startWithdrawPage(mContext,3,amount+"");
        }
    }

    private void showPayDialog(){
        tggAgentPayCfgEntity agentPayCfgEntity = tggAgentCfgManager.getPayCfg();
        // The negated alipay and wxpay switch flags go to the dialog; the selected type goes to
        // startPay.
        tggDialogManager.getInstance(mContext).showPayTypeDialog(!agentPayCfgEntity.isAlipay_switch(), !agentPayCfgEntity.isWxpay_switch(), true, new tggDialogManager.PayDialogListener() {
            @Override
            public void onPayTypeSelected(int payType) {
                startPay(payType);
            }
        });
    }

    //开始支付
    private void startPay(int payType){
        // The progress dialog is dismissed in success or error.
        showProgressDialog();
        RequestManager.getAgenPayment(payType, new SimpleHttpCallback<tggAgentPayEntity>(mContext) {
            @Override
            public void success(tggAgentPayEntity tggAgentPayResult) {
                super.success(tggAgentPayResult);
                dismissProgressDialog();
            }

            @Override
            public void successRaw(String responseString) {
                super.successRaw(responseString);
                try {
                    JSONObject jsonObject = new JSONObject(responseString);
                    // Only rsp_code 1 starts a payment; a missing code counts as 0, and no payment
                    // starts.
                    int code = jsonObject.optInt("rsp_code",0);
                    if (code == 1){
                        switch (payType){
                            case 1://支付宝
                                // payType 1 reads orderStr as a string and hands it on as is.
                                String desc = jsonObject.optString("orderStr");
                                // Whatever the result code, this listener reloads the amount.
                                tggPayManager.aliPay(mContext, desc, new tggPayManager.PayListener() {
                                    @Override
                                    public void onResult(int code, String msg) {
                                        refreshWithdrawMoney();
                                    }
                                });

                                break;
                            case 2://微信
                                // payType 2 reads orderStr as an object; if it is absent the null
                                // is caught below and no payment starts.
                                JSONObject orderStr = jsonObject.optJSONObject("orderStr");
                                //解析数据
                                tggPayInfoBean tggPayInfoBean = new tggPayInfoBean();
                                tggPayInfoBean.setAppid(orderStr.optString("appid"));
                                tggPayInfoBean.setNoncestr(orderStr.optString("noncestr"));
                                tggPayInfoBean.setPackageX(orderStr.optString("package"));
                                tggPayInfoBean.setPartnerid(orderStr.optString("partnerid"));
                                tggPayInfoBean.setPrepayid(orderStr.optString("prepayid"));
                                tggPayInfoBean.setSign(orderStr.optString("sign"));
                                tggPayInfoBean.setTimestamp(orderStr.optString("timestamp"));


                                // No listener is passed; onEventChange reloads the amount when a
                                // tggPayResultMsg with result 1 arrives.
                                tggPayManager.wxPay(mContext, tggPayInfoBean, null);

                                break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void error(int code, String msg) {
                dismissProgressDialog();
                // Code -2 dismisses the dialog without a toast; every other error shows its
                // message.
                if (code!=-2){
                    ToastUtils.show(mContext, msg);
                }
            }
        });
    }

    /**
     * Runs the fifteen step methods in a fixed order at the end of initView.
     */
    private void initSteps() {
        initReservedStepOne();
        initReservedStepTwo();
        initReservedStepThree();
        initReservedStepFour();
        initReservedStepFive();
        initReservedStepSix();

        initReservedStepSeven();
        initReservedStepEight();
        initReservedStepNine();
        initReservedStepTen();
        initReservedStepEleven();
        initReservedStepTwelve();
        initReservedStepThirteen();
        initReservedStepFourteen();
        initReservedStepFifteen();
    }


    private void initReservedStepOne() {

    }

    private void initReservedStepTwo() {

    }

    private void initReservedStepThree() {

    }

    private void initReservedStepFour() {

    }

    private void initReservedStepFive() {

    }

    private void initReservedStepSix() {

    }

    private void initReservedStepSeven() {
    }

    private void initReservedStepEight() {

    }

    private void initReservedStepNine() {

    }

    private void initReservedStepTen() {

    }

    private void initReservedStepEleven() {

    }

    private void initReservedStepTwelve() {

    }

    private void initReservedStepThirteen() {


    }

    private void initReservedStepFourteen() {

    }

    private void initReservedStepFifteen() {

    }


}
