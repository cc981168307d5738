/*
 * Builds the personal-centre screen: a pull-to-refresh list whose header shows the user's avatar,
 * name, invite code, level badge, balance, up to four earnings figures, an upgrade banner and a
 * notification prompt, and whose rows come from a server page config. A refresh hides the
 * keyboard, leaves edit mode and, for a logged-in user, requests the profile and the page config.
 * Applying a config caches it, rebinds the header, rebuilds the rows and then requests earnings.
 * Header widgets are plain fields that bindViews re-points at whichever of two header layouts
 * headerType selects, so every header update must come after that binding. List scrolling and
 * pull-down drive header animations, and EventBus events, subscribed for the view's lifetime,
 * trigger profile reloads, edit mode and other reactions.
 */
package com.jaldelio.app.ui.mine;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.commonlib.base.tggBasePageFragment;
import com.commonlib.config.CommonConstants;
import com.commonlib.entity.UserEntity;
import com.commonlib.entity.eventbus.tggEventBusBean;
import com.commonlib.entity.tggAppConfigEntity;
import com.commonlib.entity.tggMinePageConfigEntityNew;
import com.commonlib.image.ImageLoader;
import com.commonlib.manager.AppConfigManager;
import com.commonlib.manager.UserManager;
import com.commonlib.manager.recyclerview.tggRecyclerViewHelper;
import com.commonlib.manager.tggStatisticsManager;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.util.BaseWebUrlHostUtils;
import com.commonlib.util.ClipBoardUtil;
import com.commonlib.util.ColorUtils;
import com.commonlib.util.CommonUtils;
import com.commonlib.util.KeyboardUtils;
import com.commonlib.util.LoginCheckUtil;
import com.commonlib.util.NotificationUtils;
import com.commonlib.util.ScreenUtils;
import com.commonlib.util.StringUtils;
import com.commonlib.util.ToastUtils;
import com.commonlib.widget.RoundGradientLinearLayout2;
import com.commonlib.widget.RoundGradientTextView;
import com.commonlib.widget.RoundGradientTextView2;
import com.commonlib.widget.ShipRefreshLayout;
import com.commonlib.widget.refresh.ShipRefreshHeader;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.mine.tggPersonEarningsEntity;
import com.jaldelio.app.manager.PageManager;
import com.jaldelio.app.manager.RequestManager;
import com.jaldelio.app.ui.customPage.tggModuleTypeEnum;
import com.jaldelio.app.util.tggWebUrlHostUtils;
import com.jaldelio.app.widget.tggChangeEditTextView;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * getLayoutId and initView override the base fragment's hooks. EventBus registration in initView
 * and unregistration in onDestroyView must stay paired, so each created view registers exactly
 * once and is released when it goes away.
 */
public class tggHomeMineNewFragment extends tggBasePageFragment {

    /**
     * Looked up only when header type 0 is bound, so it is null until a type-0 header has been
     * bound and keeps pointing at that layout's view afterwards; updateUpgradeBannerType0
     * null-checks it before changing its visibility.
     */
    View arcView;

    /**
     * Spacer under header type 1 whose height the type-1 banner code sets: 0dp in simple mode,
     * 30dp normally, and 30dp plus the scaled banner height once a banner image has loaded.
     */
    private View pointBottomView;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    ShipRefreshLayout refreshLayout;
    /**
     * Created in initView; it inflates the list header through getHeaderView, runs loadData on
     * refresh and receives the rows that applyConfig builds.
     */
    private tggRecyclerViewHelper<tggMinePageConfigEntityNew.IndexBean> recyclerHelper;
    /**
     * Assigned inside createAdapter, so it stays null until the helper asks for its adapter.
     */
    private tggHomeMineListAdapter listAdapter;
    @BindView(R.id.iv_mine_changeUI)
    ImageView mineChangeUi;
    @BindView(R.id.iv_mine_msg)
    ImageView mineMsg;
    @BindView(R.id.iv_mine_setting)
    ImageView mineSetting;
    @BindView(R.id.mine_user_name)
    TextView mine_user_name;
    @BindView(R.id.mine_user_name_center)
    TextView mine_user_name_center;

    /**
     * Resting Y positions, in px, of the avatar and the two name views. onHeaderMoving places each
     * view at its base plus the pull-down offset, so these values must match where the layout puts
     * the views at rest: 60dp, 64dp and 74dp.
     */
    private float headPhotoBaseY;
    private float userNameBaseY;
    private float userNameCenterBaseY;
    /**
     * Per-pixel multipliers filled in by initScrollAnimation's posted runnable; animateHeader
     * multiplies a negated scroll offset by them. As float fields they are 0 until that runnable
     * runs, so an earlier animation would move nothing.
     */
    private float userNameTransYFactor;
    private float userNameCenterTransYFactor;
    private float userNameTransXFactor;
    private float alphaFactor;
    private float photoTransXFactor;
    private float photoTransYFactor;
    private float photoScaleFactor;

    @BindView(R.id.mine_head_photo)
    ImageView mine_head_photo;
    @BindView(R.id.toolbar_close_bg)
    ImageView toolbar_close_bg;
    @BindView(R.id.view_head_bg)
    ImageView view_head_bg;

    //头像下方的用户名
    private TextView userNameSmall;

    //VIP等级
    private ImageView vipIcon;
    private TextView vipNameText;

    //微信
    private ImageView wechatIcon;

    //邀请码
    private TextView inviteCodeText;
    private LinearLayout inviteCopyLayout;
    private ImageView copyIcon;


    //升级
    private FrameLayout updateLayout;
    private TextView gotoUpgradeText;
    private ImageView upgradeImage;
    private View topBgView;

    //提现金额
    private CardView withdrawCard;
    private ImageView withdrawBgImage;
    private TextView withdrawBalanceDesc;
    private TextView withdrawUnitText;
    private tggChangeEditTextView withdrawBalanceView;
    private TextView withdrawDescText;
    private RoundGradientTextView withdrawButton;

    //收益
    private tggChangeEditTextView earningsMoney1;
    private TextView earningsName1;

    private tggChangeEditTextView earningsMoney2;
    private TextView earningsName2;

    private tggChangeEditTextView earningsMoney3;
    private TextView earningsName3;

    private tggChangeEditTextView earningsMoney4;
    private TextView earningsName4;

    //通知开关
    private RoundGradientLinearLayout2 noticeSwitchLayout;
    private ImageView noticeCloseIcon;
    private RoundGradientTextView2 noticeOpenButton;

    //收益布局
    private LinearLayout earningLayout1;
    private LinearLayout earningLayout2;
    private LinearLayout earningLayout3;
    private LinearLayout earningLayout4;


    /**
     * Shown again by updateUpgradeArea on each header update; the type-1 simple-mode branch hides
     * it again, and setEditMode toggles whether it can be clicked.
     */
    private LinearLayout monthLayout;

    private RelativeLayout headLayout1;
    private RelativeLayout headLayout2;

    //当前顶部类型
    private int headerType = 0;
    /**
     * scrollOffset is the list's current absolute vertical offset in px. lastScrollOffset holds
     * the value from the previous onScrolled call and is the starting point of the next header
     * animation.
     */
    private int scrollOffset = 0;
    private int lastScrollOffset = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.tggfragment_home_new_mine;
    }

    @Override
    protected void initView(View mContentView) {
        // onEventChange only receives posts while the fragment is registered; onDestroyView undoes
        // this call.
        EventBus.getDefault().register(this);

        // Initial resting positions; the runnable posted in initScrollAnimation assigns the same
        // values again once the name view is attached.
        headPhotoBaseY = CommonUtils.dip2px(mContext, 60);
        userNameBaseY = CommonUtils.dip2px(mContext, 64);
        userNameCenterBaseY = CommonUtils.dip2px(mContext, 74);

        // Only pull-to-refresh is enabled here; load-more is off, and the config callbacks switch
        // it off again after each result.
        refreshLayout.setRefreshHeader(new ShipRefreshHeader(mContext, Color.WHITE));
        refreshLayout.setEnableOverScrollDrag(true);
        refreshLayout.setEnableNestedScroll(true);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableOverScrollBounce(false);

        // The overrides split the work: getHeaderView inflates and wires the header, createAdapter
        // builds the list adapter, onRefresh broadcasts a refresh event, and loadData performs the
        // reload.
        recyclerHelper = new tggRecyclerViewHelper<tggMinePageConfigEntityNew.IndexBean>(refreshLayout) {
            @Override
            protected View getHeaderView() {
                // initHeadViews must run before the header is returned, because it sets
                // headLayout1 and headLayout2, which updateHeaderLayout needs to bind the widget
                // fields.
                View headView = inflateView(R.layout.tggitem_head_mine);
                initHeadViews(headView);
                return headView;
            }

            @Override
            protected BaseQuickAdapter createAdapter() {
                listAdapter = new tggHomeMineListAdapter(new ArrayList<>());
                return listAdapter;
            }


            @Override
            protected void onRefresh() {
                super.onRefresh();
                // The switch in this fragment's own onEventChange has no case for this type, so
                // the post reaches other subscribers without feeding back here.
                EventBus.getDefault().post(new tggEventBusBean("EVENT_MINE_PAGE_REFRESH"));
            }

            @Override
            protected void loadData() {
                //隐藏软键盘
                KeyboardUtils.hideSoftInput(tggHomeMineNewFragment.this.mContext);
                // Any open edit session on the balance fields ends before the reload; for users
                // whose is_superman is 0, setEditMode returns at once.
                setEditMode(false);
                refreshUserInfo();
            }
        };

        // The statistics calls in initView, onPause and onDestroyView all use the same tag so they
        // pair up.
        tggStatisticsManager.onCreate(mContext, "HomeMineFragment");

        // initScrollAnimation only posts a runnable, so scroll and pull-down listeners are
        // attached later, not during this call.
        initScrollAnimation();
        initSections();

    }

    // 初始化滚动视差动画
    private void initScrollAnimation() {
        // Drag distance in px at which the header background has doubled in size. At a density of
        // 3, 300dp is 900px, so a 450px pull gives translatePercent 0.5 and a background scale of
        // 1.5.
        final int animRange = CommonUtils.dip2px(mContext, 300); // 动画范围

        // Posting to the name view defers the factor set-up and listener wiring until that view is
        // attached.
        mine_user_name.post(new Runnable() {
            @Override
            public void run() {
                // 保存初始位置
                headPhotoBaseY = CommonUtils.dip2px(mContext, 60);
                userNameBaseY = CommonUtils.dip2px(mContext, 64);
                userNameCenterBaseY = CommonUtils.dip2px(mContext, 74);

                // 动画参数
                final int scrollRange = CommonUtils.dip2px(mContext, 20); // 滚动范围

                // Despite its name, this is a distance: the scroll offset in px (40dp) over which
                // the whole header animation runs. Each factor below is a travel distance divided
                // by it, giving movement per scrolled pixel; alphaFactor and photoScaleFactor fade
                // to 0 and halve the scale over the same span.
                float inviteCodeStartAlpha = CommonUtils.dip2px(mContext, 40);//透明度
                // Worked at density 3, where 64dp, 46dp and 74dp come out as 192, 138 and 222 px
                // and scrollRange / 2 is 30: yMove1 = 192 - (138 - 30) = 84, so
                // userNameTransYFactor = 84 / 120 = 0.7, and yMove2 = 222 - 108 = 114 gives 0.95
                // for the centred name.
                final float yMove1 = (CommonUtils.dip2px(mContext, 64) - (CommonUtils.dip2px(mContext, 46) - scrollRange / 2));
                final float yMove2 = (CommonUtils.dip2px(mContext, 74) - (CommonUtils.dip2px(mContext, 46) - scrollRange / 2));
                userNameTransYFactor = yMove1 / inviteCodeStartAlpha;
                userNameCenterTransYFactor = yMove2 / inviteCodeStartAlpha;
                // At the same density, over 120px of scroll the names and invite row shift 90px
                // left (factor 0.75), and the avatar moves 45px left and 114px up. Alpha falls
                // from 1 to 0 and the avatar scale from 1 to 0.5.
                userNameTransXFactor = CommonUtils.dip2px(mContext, 30) / inviteCodeStartAlpha;
                alphaFactor = 1f / inviteCodeStartAlpha;
                final float xMove = CommonUtils.dip2px(mContext, 38);
                photoTransXFactor = CommonUtils.dip2px(mContext, 15) / inviteCodeStartAlpha;
                photoTransYFactor = xMove / inviteCodeStartAlpha;
                photoScaleFactor = 0.5f / inviteCodeStartAlpha;

                if (recyclerView != null) {
                    // Listeners previously added to the list are removed before this one is
                    // installed, so a new runnable does not leave an older listener alongside.
                    recyclerView.clearOnScrollListeners();
                    recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {

                        @Override
                        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                            super.onScrolled(recyclerView, dx, dy);
                            // The absolute offset is read rather than summing dy, so the animation
                            // follows the list position even after jumps such as
                            // scrollToPosition(0).
                            scrollOffset = recyclerView.computeVerticalScrollOffset();
                            // The collapsed toolbar background shows once the list is scrolled
                            // more than half of scrollRange (10dp) and hides again at or below it.
                            if (scrollOffset <= scrollRange / 2) {
                                toolbar_close_bg.setVisibility(View.INVISIBLE);
                            } else {
                                toolbar_close_bg.setVisibility(View.VISIBLE);
                            }
                            // Animation is clamped to offsets 0 to inviteCodeStartAlpha. With a
                            // limit of 120: last 100 and now 150 animates from -100 to -120, and
                            // later scrolls past 120 do nothing; last 200 and now 80 animates from
                            // the clamped -120 to -80; last 40 and now 60 animates from -40 to
                            // -60.
                            if (scrollOffset <= inviteCodeStartAlpha) {
                                if (lastScrollOffset > inviteCodeStartAlpha) {
                                    animateHeader(-inviteCodeStartAlpha, -scrollOffset);
                                } else {
                                    animateHeader(-lastScrollOffset, -scrollOffset);
                                }
                            } else {
                                if (lastScrollOffset < inviteCodeStartAlpha) {
                                    animateHeader(-lastScrollOffset, -inviteCodeStartAlpha);
                                }
                            }
                            // Stored after animating so the next call starts from where this one
                            // ended.
                            lastScrollOffset = scrollOffset;
                        }
                    });
                }

                if (refreshLayout != null) {
                    // Pull-down feedback: as the refresh header moves, the background image grows
                    // and the avatar and both names are pushed down by the same px offset from
                    // their resting Y.
                    refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
                        @Override
                        public void onHeaderMoving(RefreshHeader header, boolean isDragging,
                                      float percent, int offset, int headerHeight, int maxDragHeight) {
                            super.onHeaderMoving(header, isDragging, percent, offset, headerHeight, maxDragHeight);
                            if (offset == 0) {
                                return;
                            }
                            // Offset as a fraction of animRange, added to a base scale of 1, so
                            // the background grows in proportion to the drag.
                            final float translatePercent = (float) (offset) / animRange;
                            // 背景缩放
                            if (view_head_bg != null) {
                                view_head_bg.setScaleX(1.0f + translatePercent);
                                view_head_bg.setScaleY(1.0f + translatePercent);
                            }
                            if (mine_head_photo != null) {
                                // setY works by setting translationY, so this and animateHeader
                                // write the same property on these views.
                                mine_head_photo.setY(headPhotoBaseY + offset);
                                mine_user_name.setY(userNameBaseY + offset);
                                mine_user_name_center.setY(userNameCenterBaseY + offset);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Takes negated scroll offsets between 0 and -inviteCodeStartAlpha and runs thirteen property
     * animators together. Each value is offset × factor, or 1 + offset × factor for alpha and
     * scale. For example, with alphaFactor 1/120 and to = -60, the invite code, copy button and
     * level name end at alpha 0.5.
     */
    private void animateHeader(float from, float to) {
        AnimatorSet animatorSet = new AnimatorSet();  //组合动画
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(mine_user_name, "translationX", from * userNameTransXFactor, to * userNameTransXFactor);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(mine_user_name, "translationY", from * userNameTransYFactor, to * userNameTransYFactor);
        ObjectAnimator animator3 = ObjectAnimator.ofFloat(mine_user_name_center, "translationX", from * userNameTransXFactor, to * userNameTransXFactor);
        ObjectAnimator animator4 = ObjectAnimator.ofFloat(mine_user_name_center, "translationY", from * userNameCenterTransYFactor, to * userNameCenterTransYFactor);

        ObjectAnimator animator5 = ObjectAnimator.ofFloat(inviteCodeText, "translationX", from * userNameTransXFactor, to * userNameTransXFactor);
        ObjectAnimator animator6 = ObjectAnimator.ofFloat(inviteCodeText, "alpha", 1 + from * alphaFactor, 1 + to * alphaFactor);
        ObjectAnimator animator7 = ObjectAnimator.ofFloat(inviteCopyLayout, "translationX", from * userNameTransXFactor, to * userNameTransXFactor);
        ObjectAnimator animator8 = ObjectAnimator.ofFloat(inviteCopyLayout, "alpha", 1 + from * alphaFactor, 1 + to * alphaFactor);
        ObjectAnimator animator9 = ObjectAnimator.ofFloat(vipNameText, "alpha", 1 + from * alphaFactor, 1 + to * alphaFactor);
        ObjectAnimator animator10 = ObjectAnimator.ofFloat(mine_head_photo, "translationX", from * photoTransXFactor, to * photoTransXFactor);
        ObjectAnimator animator11 = ObjectAnimator.ofFloat(mine_head_photo, "translationY", from * photoTransYFactor, to * photoTransYFactor);
        ObjectAnimator animator12 = ObjectAnimator.ofFloat(mine_head_photo, "scaleX", 1 + from * photoScaleFactor, 1 + to * photoScaleFactor);
        ObjectAnimator animator13 = ObjectAnimator.ofFloat(mine_head_photo, "scaleY", 1 + from * photoScaleFactor, 1 + to * photoScaleFactor);
        // A 30 ms duration keeps each step short, so successive scroll callbacks can keep up with
        // the finger; each call builds a new set.
        animatorSet.setDuration(30);
        animatorSet.setInterpolator(new DecelerateInterpolator());

        animatorSet.play(animator1).with(animator2).with(animator3).with(animator4).with(animator5).with(animator6).with(animator7).with(animator8).with(animator9).
                with(animator10).with(animator11).with(animator12).with(animator13);
        animatorSet.start();

    }

    /**
     * Re-points every header widget field at views inside the given header layout and attaches
     * their click listeners. updateHeaderLayout calls it each time a config is applied, so the
     * listeners are attached again on each call.
     */
    private void bindViews(View headView) {
        pointBottomView = headView.findViewById(R.id.view_point_bottom);
        withdrawCard = headView.findViewById(R.id.card_view_withDraw);
        upgradeImage = headView.findViewById(R.id.iv_upgrade_custom_btn);

        withdrawBgImage = headView.findViewById(R.id.mine_person_withdraw_bg_img);

        //头像下方的用户名
        userNameSmall = headView.findViewById(R.id.mine_user_name2);

        //VIP等级
        vipIcon = headView.findViewById(R.id.iv_vip_logo);
        vipNameText = headView.findViewById(R.id.mine_vip_name);

        //微信
        wechatIcon = headView.findViewById(R.id.tv_mine_wechat_num);

        //邀请码
        inviteCodeText = headView.findViewById(R.id.mine_invitation_code);
        inviteCopyLayout = headView.findViewById(R.id.mine_copy);
        copyIcon = headView.findViewById(R.id.mine_copy_tv);

        //升级
        updateLayout = headView.findViewById(R.id.ll_mine_update);
        gotoUpgradeText = headView.findViewById(R.id.mine_goto_upgrade);
        topBgView = headView.findViewById(R.id.view_top_bg);

        //提现金额
        withdrawBalanceDesc = headView.findViewById(R.id.mine_withdraw_balance_des);
        withdrawBalanceView = headView.findViewById(R.id.mine_withdraw_balance);
        withdrawDescText = headView.findViewById(R.id.tv_mine_Withdrawal_des);
        withdrawButton = headView.findViewById(R.id.tv_to_withdraw);

        //收益
        earningsMoney1 = headView.findViewById(R.id.mine_earnings_money_1);
        earningsName1 = headView.findViewById(R.id.mine_earnings_name_1);

        earningsMoney2 = headView.findViewById(R.id.mine_earnings_money_2);
        earningsName2 = headView.findViewById(R.id.mine_earnings_name_2);

        earningsMoney3 = headView.findViewById(R.id.mine_earnings_money_3);
        earningsName3 = headView.findViewById(R.id.mine_earnings_name_3);

        earningsMoney4 = headView.findViewById(R.id.mine_earnings_money_4);
        earningsName4 = headView.findViewById(R.id.mine_earnings_name_4);

        withdrawUnitText = headView.findViewById(R.id.mine_withdraw_unit);

        monthLayout = headView.findViewById(R.id.month_layout);

        //收益布局
        earningLayout1 = headView.findViewById(R.id.ll_mine_earning_1);
        earningLayout2 = headView.findViewById(R.id.ll_mine_earning_2);
        earningLayout3 = headView.findViewById(R.id.ll_mine_earning_3);
        earningLayout4 = headView.findViewById(R.id.ll_mine_earning_4);

        // In exchange mode the button label comes from the app config, and an empty label hides
        // the button; otherwise the button gets the fixed withdraw label and keeps its current
        // visibility.
        if (isExchangeMode()) {
            tggAppConfigEntity.Appcfg appConfigEntity = AppConfigManager.getInstance().getAppcfg();
            String buttonName = appConfigEntity.getExchange_btn_name();
            if (TextUtils.isEmpty(buttonName)) {
                withdrawButton.setVisibility(View.GONE);
            } else {
                withdrawButton.setVisibility(View.VISIBLE);
                withdrawButton.setText(buttonName);
            }
        } else {
            withdrawButton.setText("提现");
        }

        //点击邀请码
        inviteCodeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                copyInviteCode();
            }
        });

        //复制点击
        copyIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                copyInviteCode();
            }
        });

        //点击提现
        withdrawButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In exchange mode the target URL is resolved asynchronously and opened as a web
                // page, with a toast if it comes back empty; otherwise the withdraw page opens
                // with arguments 0 and "".
                if (isExchangeMode()) {
                    tggWebUrlHostUtils.getExchangeUrl(mContext, new BaseWebUrlHostUtils.GetH5UrlListener() {
                        @Override
                        public void onGetUrl(String url) {
                            if (TextUtils.isEmpty(url)) {
                                ToastUtils.show(mContext, "地址为空");
                            } else {
                                PageManager.openWebPage(mContext, url, "");
                            }
                        }
                    });
                } else {
                    PageManager.startWithdrawPage(mContext, 0, "");
                }
            }
        });
        //点击微信
        wechatIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logged-out taps do nothing here. The icon is visible only when the user has no
                // wechat id; see applyHeaderConfig.
                if (UserManager.getInstance().isLogin()) {
                    PageManager.startSettingPage(mContext);
                }
            }
        });

        mine_head_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The settings page opens from onLogin; what happens for a logged-out user is left
                // to LoginCheckUtil.
                LoginCheckUtil.needLogin(new LoginCheckUtil.LoginStateListener() {
                    @Override
                    public void onLogin() {
                        PageManager.startSettingPage(mContext);
                    }
                });
            }
        });
    }


    /**
     * Routes a tap on one earnings slot by its commission type. In exchange mode the tap is
     * ignored before any login check.
     */
    private void bindCommissionClick(View itemView, final tggPersonEarningsEntity.CommissionInfo commission) {

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (isExchangeMode()) {
                    return;
                }

                LoginCheckUtil.needLogin(new LoginCheckUtil.LoginStateListener() {
                    @Override
                    public void onLogin() {
                        String typeValue = commission.getType();

                        // A null type becomes "" and falls to the default earnings page. "15"
                        // opens the earnings centre, "10" and "11" the commission detail, and "8"
                        // and "9" the withdraw page.
                        switch (StringUtils.nullToEmpty(typeValue)) {
                            case "15":
                                PageManager.startEarningsCenterPage(mContext);
                                break;

                            case "10":
                            case "11":
                                PageManager.startCommissionDetailPage(mContext);
                                break;

                            case "9":
                            case "8":
                                PageManager.startWithdrawPage(mContext, 0, "");
                                break;

                            default:
                                PageManager.startEarningsPage(mContext);
                                break;
                        }
                    }
                });
            }
        });
    }

    /**
     * Looks up both header variants and the notice views in the freshly inflated header, then
     * applies the cached config; applyHeaderConfig returns early when no cached config has a cfg
     * block. Finally it sets up the notice prompt.
     */
    private void initHeadViews(View headView) {
        headLayout1 = headView.findViewById(R.id.rl_mine_top_head_1);
        headLayout2 = headView.findViewById(R.id.rl_mine_top_head_2);

        noticeSwitchLayout = headView.findViewById(R.id.view_notice_switch);
        noticeCloseIcon = headView.findViewById(R.id.iv_notice_switch_close);
        noticeOpenButton = headView.findViewById(R.id.tv_notice_switch_open);

        applyHeaderConfig(AppConfigManager.getInstance().getMinePageConfig());

        initNoticeSwitch();
    }

    private void initNoticeSwitch() {
        // The prompt shows only while the shared needShowNotice flag is true and notifications are
        // off. Both buttons clear that static flag, so the prompt stays hidden on later header
        // inflations while it stays false.
        if (!NotificationUtils.needShowNotice) {
            noticeSwitchLayout.setVisibility(View.GONE);
        } else {
            boolean isEnable = NotificationUtils.isNotificationEnabled(mContext);
            noticeSwitchLayout.setVisibility(isEnable ? View.GONE : View.VISIBLE);
        }

        noticeCloseIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                noticeSwitchLayout.setVisibility(View.GONE);
                NotificationUtils.needShowNotice = false;
            }
        });
        noticeOpenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                noticeSwitchLayout.setVisibility(View.GONE);
                NotificationUtils.needShowNotice = false;

                // getActivity is null while the fragment is detached; in that case the prompt is
                // closed but no settings screen opens.
                if (getActivity() != null) {
                    NotificationUtils.openNotificationSetting(getActivity());
                }

            }
        });
    }


    /**
     * 刷新最新用户信息
     */
    private void refreshUserInfo() {
        // With no logged-in user nothing is requested. Otherwise the profile request starts and
        // then, without waiting for it, the page-config request, so their callbacks may arrive in
        // either order.
        if (!UserManager.getInstance().isLogin()) {
            return;
        }
        RequestManager.userInfo(new SimpleHttpCallback<UserEntity.UserInfo>(mContext) {
            @Override
            public void success(UserEntity.UserInfo info) {
                super.success(info);

                //防止页面销毁
                if (mineChangeUi != null) {
                    mineChangeUi.setVisibility(info.getAgent_level() == 3 ? View.VISIBLE : View.GONE);

                    if (AppConfigManager.getInstance().isSimpleMode()) {
                        mineChangeUi.setVisibility(View.GONE);
                    }
                }

                // The fresh info replaces the cached user info and is saved, so later getUserInfo
                // calls, such as those in applyHeaderConfig, see it.
                UserEntity entity = UserManager.getInstance().getUserEntity();
                entity.setUserinfo(info);
                UserManager.getInstance().saveUser(entity);
            }
        });
        loadNativeCenterConfig();
    }

    private void loadNativeCenterConfig() {
        //获取个人中心配置
        final tggMinePageConfigEntityNew localConfig = AppConfigManager.getInstance().getMinePageConfig();
        String hash = localConfig == null ? "" : localConfig.getHash();
        RequestManager.nativeCenterCfg(hash, CommonConstants.NATIVE_CENTER_TYPE, new SimpleHttpCallback<tggMinePageConfigEntityNew>(mContext) {

            @Override
            public void success(tggMinePageConfigEntityNew tmpcen) {
                super.success(tmpcen);

                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.setEnableLoadMore(false);
                }

                // A non-zero hasdata applies the response; a zero hasdata reapplies the cached
                // config; with neither, the header and list stay as they are.
                if (tmpcen.getHasdata() != 0) {
                    applyConfig(tmpcen);
                } else if (localConfig != null) {
                    applyConfig(localConfig);
                }
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                // On failure the cached config is reapplied, if there is one, and the refresh
                // indicator is closed either way.
                if (localConfig != null) {
                    applyConfig(localConfig);
                }

                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.setEnableLoadMore(false);
                }
            }
        });
    }

    /**
     * Acts only when the config has a cfg block. It caches the config, refreshes the header,
     * rebuilds the rows and then requests earnings. Only PIC, "tools" and "free_focus" modules are
     * kept, each tagged with its view type, and one EMPTY_BOTTOM row is appended; [pic, other,
     * tools] becomes [pic, tools, emptyBottom]. A null index list yields no rows at all.
     */
    private void applyConfig(tggMinePageConfigEntityNew tmpcen) {
        if (tmpcen.getCfg() != null) {
            //保存最新的配置文件
            AppConfigManager.getInstance().saveMinePageConfig(tmpcen);

            applyHeaderConfig(tmpcen);

            // The config is already cached and the header applied by this point, so only the list
            // and earnings steps are skipped when the list is gone.
            if (recyclerView == null) {
                //可能页面已经销毁
                return;
            }

            List<tggMinePageConfigEntityNew.IndexBean> listDatas = tmpcen.getIndex();
            List<tggMinePageConfigEntityNew.IndexBean> mDatas = new ArrayList<>();
            if (listDatas != null) {
                for (int i = 0; i < listDatas.size(); i++) {
                    tggMinePageConfigEntityNew.IndexBean indexBean = listDatas.get(i);
                    String moduleType = indexBean.getModule_type();

                    if (TextUtils.equals(moduleType, tggModuleTypeEnum.PIC.getValue())) {
                        indexBean.setViewType(tggModuleTypeEnum.PIC.getTypeId());
                        mDatas.add(indexBean);
                    } else if (TextUtils.equals(moduleType, "tools")) {
                        indexBean.setViewType(tggModuleTypeEnum.TOOLS.getTypeId());
                        mDatas.add(indexBean);
                    } else if (TextUtils.equals(moduleType, "free_focus")) {
                        indexBean.setViewType(tggModuleTypeEnum.FREE_FOCUS.getTypeId());
                        mDatas.add(indexBean);
                    }
                }

                //添加空白
                tggMinePageConfigEntityNew.IndexBean indexBean = new tggMinePageConfigEntityNew.IndexBean();
                indexBean.setViewType(tggModuleTypeEnum.EMPTY_BOTTOM.getTypeId());
                mDatas.add(indexBean);
            }

            recyclerHelper.addData(mDatas);
            if (refreshLayout != null) {
                refreshLayout.setEnableLoadMore(false);
            }

            // Earnings are requested only after a config has been applied, so the values land in
            // the views that bindViews bound for that config.
            loadEarnings();
        }
    }

    /**
     * Fills the header from the config and the cached user. headerType must be set before
     * updateHeaderLayout, because that choice decides which layout's views the fields point at.
     */
    private void applyHeaderConfig(tggMinePageConfigEntityNew tmpcen) {
        if (tmpcen == null || tmpcen.getCfg() == null) {
            return;
        }

        if (mineMsg == null) {
            //防止页面销毁
            return;
        }

        headerType = tmpcen.getCfg().getHeader_type();

        // From here on, every header widget field used below refers to the layout just bound.
        updateHeaderLayout();

        //消息点击
        mineMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LoginCheckUtil.needLogin(new LoginCheckUtil.LoginStateListener() {
                    @Override
                    public void onLogin() {
                        PageManager.startMessagePage(mContext);
                    }
                });

            }
        });
        //设置点击
        mineSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LoginCheckUtil.needLogin(new LoginCheckUtil.LoginStateListener() {
                    @Override
                    public void onLogin() {
                        PageManager.startSettingPage(mContext);
                    }
                });
            }
        });


        // An empty description hides the line under the balance; otherwise the text comes straight
        // from the config.
        if (TextUtils.isEmpty(tmpcen.getCfg().getNative_header_withdraw_desc())) {
            withdrawDescText.setVisibility(View.GONE);
        } else {
            withdrawDescText.setVisibility(View.VISIBLE);
            withdrawDescText.setText(tmpcen.getCfg().getNative_header_withdraw_desc());
        }

        // native_is_invite 0 hides the invite row, gives the small name a 16dp top margin and
        // shows the centred name; any other value shows the invite row, uses 6dp and shows the
        // upper name. The scroll animation moves both name views, so only their visibility
        // differs.
        if (tmpcen.getCfg().getNative_is_invite() == 0) {
            inviteCodeText.setVisibility(View.GONE);
            inviteCopyLayout.setVisibility(View.GONE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) userNameSmall.getLayoutParams();
            params.topMargin = CommonUtils.dip2px(mContext, 16);
            userNameSmall.setLayoutParams(params);
            mine_user_name.setVisibility(View.INVISIBLE);
            mine_user_name_center.setVisibility(View.VISIBLE);
        } else {
            inviteCodeText.setVisibility(View.VISIBLE);
            inviteCopyLayout.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) userNameSmall.getLayoutParams();
            params.topMargin = CommonUtils.dip2px(mContext, 6);
            userNameSmall.setLayoutParams(params);
            mine_user_name.setVisibility(View.VISIBLE);
            mine_user_name_center.setVisibility(View.INVISIBLE);
        }

        // 设置用户信息
        UserEntity.UserInfo info = UserManager.getInstance().getUserInfo();
        ImageLoader.load(mContext, mine_head_photo, StringUtils.nullToEmpty(info.getAvatar()), R.drawable.tggicon_user_photo_default);

        String custom_invite_code = UserManager.getInstance().getUserInfo().getCustom_invite_code();
        // A non-empty custom invite code takes precedence over the generated one; both are shown
        // after the same prefix, which copyInviteCode removes again.
        if (TextUtils.isEmpty(custom_invite_code)) {
            inviteCodeText.setText("邀请码：" + StringUtils.nullToEmpty(info.getInvite_code()));
        } else {
            inviteCodeText.setText("邀请码：" + custom_invite_code);
        }

        mine_user_name.setText(StringUtils.nullToEmpty(info.getNickname()));
        mine_user_name_center.setText(StringUtils.nullToEmpty(info.getNickname()));
        userNameSmall.setText(StringUtils.nullToEmpty(info.getNickname()));
        //会员等级
        applyAgentLevel(tmpcen, info);
        // Visible only when the user has no wechat id, and hidden once one is set.
        wechatIcon.setVisibility(TextUtils.isEmpty(info.getWechat_id()) ? View.VISIBLE : View.GONE);

        // Exchange mode shows the exchange balance under its own label; otherwise the credit
        // balance is shown. A non-empty withdraw title from the config then overrides either
        // label.
        if (isExchangeMode()) {
            withdrawBalanceDesc.setText("兑换金余额");
            setBalance(info.getExchange_surplus());
        } else {
            withdrawBalanceDesc.setText("账户可用余额");

            setBalance(info.getCredit());
        }

        String withdraw_title = tmpcen.getCfg().getNative_header_withdraw_title();
        if (!TextUtils.isEmpty(withdraw_title)) {
            withdrawBalanceDesc.setText(withdraw_title);
        }

        // Applied last so the colours reach the views bound and filled above.
        applyHeaderStyle(tmpcen.getCfg());
    }

    /**
     * nullToEmpty turns a missing amount into an empty field instead of leaving the previous
     * value.
     */
    private void setBalance(String money) {
        withdrawBalanceView.setText(StringUtils.nullToEmpty(money));
    }

    private void updateHeaderLayout() {
        // headLayout1 is null until the list header has been inflated, so calls before that point
        // do nothing.
        if (headLayout1 == null) {
            return;
        }
        // Type 0 shows the first layout, binds it and picks up its arc view; any other type shows
        // and binds the second. Simple mode then hides the withdraw card of whichever layout was
        // bound.
        if (headerType == 0) {
            headLayout1.setVisibility(View.VISIBLE);
            headLayout2.setVisibility(View.GONE);

            //绑定数据
            bindViews(headLayout1);

            arcView = headLayout1.findViewById(R.id.arcView);
        } else {
            headLayout2.setVisibility(View.VISIBLE);
            headLayout1.setVisibility(View.GONE);
            //绑定数据
            bindViews(headLayout2);
        }

        if (AppConfigManager.getInstance().isSimpleMode()) {
            withdrawCard.setVisibility(View.GONE);
        }

        // 更新升级区域
        updateUpgradeArea();
    }

    /**
     * monthLayout is shown first; the type-1 simple-mode branch may hide it again.
     */
    private void updateUpgradeArea() {
        if (monthLayout != null) {
            //增加显示
            monthLayout.setVisibility(View.VISIBLE);
        }

        if (headerType == 0) {
            updateUpgradeBannerType0();
        } else {
            updateUpgradeBannerType1();
        }
    }

    /**
     * 顶部类型为 0 时的升级区域
     */
    private void updateUpgradeBannerType0() {
        // Decision order for header type 0: simple mode hides the banner, shrinks the top
        // background to 0dp and hides the arc; a closed upgrade switch hides the banner at 100dp;
        // otherwise a text row or an image is shown. The user's level then decides whether the
        // banner stays, with click targets, or is hidden again at 100dp.
        UserEntity.UserInfo info = UserManager.getInstance().getUserInfo();

        RelativeLayout.LayoutParams topBgParams = (RelativeLayout.LayoutParams) topBgView.getLayoutParams();
        // 140dp is the default height; the branches below change the same layout params object to
        // 0dp or 100dp.
        topBgParams.height = CommonUtils.dip2px(mContext, 140);
        final tggMinePageConfigEntityNew mConfigEntityNew = AppConfigManager.getInstance().getMinePageConfig();
        if (mConfigEntityNew == null || mConfigEntityNew.getCfg() == null) {
            return;
        }

        final String upgradeImg = mConfigEntityNew.getCfg().getHeader_guide_upgrade_img();

        if (arcView != null) {
            arcView.setVisibility(View.VISIBLE);
        }

        if (AppConfigManager.getInstance().isSimpleMode()) {

            updateLayout.setVisibility(View.GONE);

            upgradeImage.setVisibility(View.GONE);

            RelativeLayout.LayoutParams topBgParams2 = (RelativeLayout.LayoutParams) topBgView.getLayoutParams();
            topBgParams2.height = CommonUtils.dip2px(mContext, 0);

            if (arcView != null) {
                arcView.setVisibility(View.GONE);
            }
            return;
        }

        if (mConfigEntityNew.getCfg().getNative_upgrade_switch() == 0) {
            //升级开关关闭
            updateLayout.setVisibility(View.GONE);

            upgradeImage.setVisibility(View.GONE);

            RelativeLayout.LayoutParams topBgParams2 = (RelativeLayout.LayoutParams) topBgView.getLayoutParams();
            topBgParams2.height = CommonUtils.dip2px(mContext, 100);

        } else {

            // With no image URL the text row is shown and the withdraw card is pulled up by a
            // fixed 107dp.
            if (TextUtils.isEmpty(upgradeImg)) {
                updateLayout.setVisibility(View.VISIBLE);

                upgradeImage.setVisibility(View.GONE);
                RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) withdrawCard.getLayoutParams();
                linearParams.topMargin = -CommonUtils.dip2px(mContext, 107);
            } else {
                updateLayout.setVisibility(View.GONE);


                upgradeImage.setVisibility(View.VISIBLE);
                ImageLoader.load(mContext, upgradeImage, upgradeImg, 0, 0, new ImageLoader.ImageLoadListener() {
                    @Override
                    public void onLoadFailed(ImageView view, String url) {

                    }

                    @Override
                    public void onLoadSuccess(ImageView view, String url, Bitmap bitmap) {

                        ImageLoader.load(mContext, upgradeImage, upgradeImg);

                        int imgSourceWidth = bitmap.getWidth();
                        int imgSourceHeight = bitmap.getHeight();

                        // Banner height scaled to the screen width minus 10dp on each side,
                        // multiplied before dividing to keep integer precision. Example at density
                        // 3 on a 1080px screen: (1080 - 60) × 300 / 1000 = 306 for a 1000×300
                        // image, and with a 420px default the card's top margin becomes -(420 -
                        // 306) = -114.
                        int imgHeight = (ScreenUtils.getScreenWidth(mContext) - CommonUtils.dip2px(mContext, 10) * 2) * imgSourceHeight / imgSourceWidth;
                        RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) withdrawCard.getLayoutParams();
                        int defHeight = CommonUtils.dip2px(mContext, 140);
                        linearParams.topMargin = -(defHeight - imgHeight);
                    }
                });
            }

            // Read once here; the listeners capture it, so a null value shows a toast at tap time
            // instead of opening a page.
            UserEntity.UserInfo.Native aNative = UserManager.getInstance().getUserInfo().getNativeX();

            // Level 1 uses agent_level_upable and the agent upgrade URL; level 2 uses
            // team_level_upable and the team upgrade URL. Either flag at 0, or any other level,
            // hides the banner at 100dp.
            if (info.getAgent_level() == 1) {
                if (info.getAgent_level_upable() == 0) {
                    updateLayout.setVisibility(View.GONE);
                    upgradeImage.setVisibility(View.GONE);

                    RelativeLayout.LayoutParams topBgParams2 = (RelativeLayout.LayoutParams) topBgView.getLayoutParams();
                    topBgParams2.height = CommonUtils.dip2px(mContext, 100);

                } else {
                    gotoUpgradeText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (aNative == null) {
                                ToastUtils.show(mContext, "页面不存在");
                                return;
                            }
                            String agentUrl = aNative.getUpgrade_agent();
                            PageManager.openWebPage(mContext, agentUrl, "");
                        }
                    });
                    upgradeImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (aNative == null) {
                                ToastUtils.show(mContext, "页面不存在");
                                return;
                            }
                            String agentUrl = aNative.getUpgrade_agent();
                            PageManager.openWebPage(mContext, agentUrl, "");
                        }
                    });
                }



            } else if (info.getAgent_level() == 2) {
                if (info.getTeam_level_upable() == 0) {
                    updateLayout.setVisibility(View.GONE);
                    upgradeImage.setVisibility(View.GONE);

                    RelativeLayout.LayoutParams topBgParams2 = (RelativeLayout.LayoutParams) topBgView.getLayoutParams();
                    topBgParams2.height = CommonUtils.dip2px(mContext, 100);

                } else {
                    gotoUpgradeText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if (aNative == null) {
                                ToastUtils.show(mContext, "页面不存在");
                                return;
                            }
                            String teamUrl = aNative.getUpgrade_team();
                            PageManager.openWebPage(mContext, teamUrl, "");
                        }
                    });
                    upgradeImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if (aNative == null) {
                                ToastUtils.show(mContext, "页面不存在");
                                return;
                            }
                            String teamUrl = aNative.getUpgrade_team();
                            PageManager.openWebPage(mContext, teamUrl, "");
                        }
                    });
                }

            } else {
                updateLayout.setVisibility(View.GONE);
                upgradeImage.setVisibility(View.GONE);

                RelativeLayout.LayoutParams topBgParams2 = (RelativeLayout.LayoutParams) topBgView.getLayoutParams();
                topBgParams2.height = CommonUtils.dip2px(mContext, 100);
            }
        }

    }

    /**
     * 顶部类型不为 0 时的升级区域
     */
    private void updateUpgradeBannerType1() {
        // For header type 1 the text row gets a 12dp × 12dp icon on its left, and the spacer
        // height is used instead of the top background height.
        Drawable drawable = getResources().getDrawable(R.drawable.tggicon_updatelevel);
        drawable.setBounds(0, 0, CommonUtils.dip2px(mContext, 12), CommonUtils.dip2px(mContext, 12));
        gotoUpgradeText.setCompoundDrawables(drawable, null, null, null);

        UserEntity.UserInfo info = UserManager.getInstance().getUserInfo();

        final tggMinePageConfigEntityNew mConfigEntityNew = AppConfigManager.getInstance().getMinePageConfig();
        if (mConfigEntityNew == null || mConfigEntityNew.getCfg() == null) {
            return;
        }

        final String upgradeImg = mConfigEntityNew.getCfg().getHeader_guide_upgrade_img();

        if (AppConfigManager.getInstance().isSimpleMode()) {

            updateLayout.setVisibility(View.GONE);

            upgradeImage.setVisibility(View.GONE);

            // Simple mode also hides the month row, undoing what updateUpgradeArea just showed.
            RelativeLayout.LayoutParams topBgParams2 = (RelativeLayout.LayoutParams) pointBottomView.getLayoutParams();
            topBgParams2.height = CommonUtils.dip2px(mContext, 0);

            if (monthLayout != null) {
                monthLayout.setVisibility(View.GONE);
            }

            return;
        }

        // 30dp is the normal spacer; loadUpgradeImage enlarges it once an image has loaded.
        RelativeLayout.LayoutParams topBgParams2 = (RelativeLayout.LayoutParams) pointBottomView.getLayoutParams();
        topBgParams2.height = CommonUtils.dip2px(mContext, 30);


        if (mConfigEntityNew.getCfg().getNative_upgrade_switch() == 0) {
            //升级开关关闭
            updateLayout.setVisibility(View.GONE);

            upgradeImage.setVisibility(View.GONE);
        } else {

            // Read once and captured by the listeners below; a null value shows a toast when
            // tapped.
            final UserEntity.UserInfo.Native aNative = UserManager.getInstance().getUserInfo().getNativeX();

            // Same level rules as header type 0, except that the banner content is chosen by
            // loadUpgradeImage, and only for upgradable users.
            if (info.getAgent_level() == 1) {
                if (info.getAgent_level_upable() == 0) {
                    updateLayout.setVisibility(View.GONE);
                    upgradeImage.setVisibility(View.GONE);
                } else {
                    loadUpgradeImage(upgradeImg);
                    gotoUpgradeText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (aNative == null) {
                                ToastUtils.show(mContext, "页面不存在");
                                return;
                            }
                            String agentUrl = aNative.getUpgrade_agent();
                            PageManager.openWebPage(mContext, agentUrl, "");
                        }
                    });
                    upgradeImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (aNative == null) {
                                ToastUtils.show(mContext, "页面不存在");
                                return;
                            }
                            String agentUrl = aNative.getUpgrade_agent();
                            PageManager.openWebPage(mContext, agentUrl, "");
                        }
                    });
                }

            } else if (info.getAgent_level() == 2) {
                if (info.getTeam_level_upable() == 0) {
                    updateLayout.setVisibility(View.GONE);
                    upgradeImage.setVisibility(View.GONE);
                } else {
                    loadUpgradeImage(upgradeImg);
                    gotoUpgradeText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if (aNative == null) {
                                ToastUtils.show(mContext, "页面不存在");
                                return;
                            }
                            String teamUrl = aNative.getUpgrade_team();
                            PageManager.openWebPage(mContext, teamUrl, "");
                        }
                    });
                    upgradeImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if (aNative == null) {
                                ToastUtils.show(mContext, "页面不存在");
                                return;
                            }
                            String teamUrl = aNative.getUpgrade_team();
                            PageManager.openWebPage(mContext, teamUrl, "");
                        }
                    });
                }
            } else {
                updateLayout.setVisibility(View.GONE);
                upgradeImage.setVisibility(View.GONE);
            }
        }
    }

    /**
     * With an empty URL the text row is shown and the image hidden. Otherwise the image is shown
     * and, once loaded, the spacer grows to 30dp plus the scaled image height; at density 3 on a
     * 1080px screen a 1000×300 image gives 90 + 306 = 396px.
     */
    private void loadUpgradeImage(String upgradeImg) {
        if (TextUtils.isEmpty(upgradeImg)) {
            updateLayout.setVisibility(View.VISIBLE);

            upgradeImage.setVisibility(View.GONE);
        } else {
            updateLayout.setVisibility(View.GONE);
            upgradeImage.setVisibility(View.VISIBLE);
            ImageLoader.load(mContext, upgradeImage, upgradeImg, 0, 0, 100, 100, new ImageLoader.ImageLoadListener() {
                @Override
                public void onLoadFailed(ImageView view, String url) {

                }

                @Override
                public void onLoadSuccess(ImageView view, String url, Bitmap bitmap) {

                    ImageLoader.load(mContext, upgradeImage, upgradeImg);

                    int imgSourceWidth = bitmap.getWidth();
                    int imgSourceHeight = bitmap.getHeight();

                    int imgHeight = (ScreenUtils.getScreenWidth(mContext) - CommonUtils.dip2px(mContext, 10) * 2) * imgSourceHeight / imgSourceWidth;
                    RelativeLayout.LayoutParams pointBottomViewParams = (RelativeLayout.LayoutParams) pointBottomView.getLayoutParams();
                    pointBottomViewParams.height = CommonUtils.dip2px(mContext, 30) + imgHeight;
                }
            });
        }
    }

    /**
     * Fills up to four earnings slots from the commission list. A null list or a null commission
     * list is replaced by an empty one, so every slot checked ends up hidden instead of throwing.
     */
    private void loadEarnings() {
        RequestManager.minePagePersonInfo(1, 1, 1, new SimpleHttpCallback<tggPersonEarningsEntity>(mContext) {
            @Override
            public void success(tggPersonEarningsEntity entity) {
                super.success(entity);

                // This is the last request in the refresh chain, so it closes the refresh
                // indicator on both success and failure.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }

                tggPersonEarningsEntity.EarningsInfo earnings = entity.getList();
                if (earnings == null) {
                    earnings = new tggPersonEarningsEntity.EarningsInfo();
                }

                List<tggPersonEarningsEntity.CommissionInfo> commissoinList = earnings.getCommission();
                if (commissoinList == null) {
                    commissoinList = new ArrayList<>();
                }

                // Each slot shows only when the list has an entry for it; with two entries, slots
                // 1 and 2 are filled and get click routing, and slot 3 is hidden.
                if (commissoinList.size() > 0) {
                    earningLayout1.setVisibility(View.VISIBLE);
                    earningsMoney1.setText(StringUtils.nullToEmpty(commissoinList.get(0).getMoney()));
                    earningsName1.setText(commissoinList.get(0).getName());
                    bindCommissionClick(earningLayout1, commissoinList.get(0));
                } else {
                    earningLayout1.setVisibility(View.GONE);
                }

                if (commissoinList.size() > 1) {
                    earningLayout2.setVisibility(View.VISIBLE);
                    earningsMoney2.setText(StringUtils.nullToEmpty(commissoinList.get(1).getMoney()));
                    earningsName2.setText(commissoinList.get(1).getName());
                    bindCommissionClick(earningLayout2, commissoinList.get(1));
                } else {
                    earningLayout2.setVisibility(View.GONE);
                }

                if (commissoinList.size() > 2) {
                    earningLayout3.setVisibility(View.VISIBLE);
                    earningsMoney3.setText(StringUtils.nullToEmpty(commissoinList.get(2).getMoney()));
                    earningsName3.setText(commissoinList.get(2).getName());
                    bindCommissionClick(earningLayout3, commissoinList.get(2));
                } else {
                    earningLayout3.setVisibility(View.GONE);
                    return;
                }

                if (commissoinList.size() > 3) {
                    earningLayout4.setVisibility(View.VISIBLE);
                    earningsMoney4.setText(StringUtils.nullToEmpty(commissoinList.get(3).getMoney()));
                    earningsName4.setText(commissoinList.get(3).getName());
                    bindCommissionClick(earningLayout4, commissoinList.get(3));
                } else {
                    earningLayout4.setVisibility(View.GONE);
                }
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
            }
        });
    }


    /**
     * Only users whose is_superman is not 0 can edit. While editing, the month row stops taking
     * clicks and the balance and four earnings amounts become editable.
     */
    private void setEditMode(boolean isEdit) {
        UserEntity.UserInfo userInfo = UserManager.getInstance().getUserInfo();
        if (userInfo.getIs_superman() == 0) {
            return;
        }
        if (isEdit) ToastUtils.show(mContext, "进入编辑状态");
        monthLayout.setClickable(!isEdit);
        setEditable(isEdit
                , withdrawBalanceView, earningsMoney1, earningsMoney2, earningsMoney3, earningsMoney4);
    }

    /**
     * Editability is set on every given view, but the finish listener is attached only when
     * enabling; it clears the view's focus on the UI thread once composing ends.
     */
    private void setEditable(boolean isEditable, tggChangeEditTextView... textViews) {
        for (int i = 0; i < textViews.length; i++) {
            final tggChangeEditTextView view = textViews[i];
            view.setEditEnble(isEditable);
            if (isEditable)
                view.setOnFinishComposingListener(new tggChangeEditTextView.OnFinishComposingListener() {
                    @Override
                    public void onFinishComposing() {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                view.clearFocus();
                            }
                        });
                    }
                });
        }
    }

    //设置VIP数据
    private void applyAgentLevel(tggMinePageConfigEntityNew tmpcen
            , UserEntity.UserInfo info) {
        //是否有对应VIP
        if (tmpcen.getCfg().getNative_is_level() == 1) {
            //设置VIP
            vipNameText.setText(StringUtils.nullToEmpty(info.getAgent_name()));
            String iconUrl = info.getLevel_icon();
            if (TextUtils.isEmpty(iconUrl)) {
                vipIcon.setVisibility(View.GONE);
                vipNameText.setVisibility(View.VISIBLE);
            } else {
                vipIcon.setVisibility(View.VISIBLE);
                vipNameText.setVisibility(View.GONE);
                ImageLoader.load(mContext, vipIcon, iconUrl);
            }
            if (TextUtils.isEmpty(info.getAgent_name())) {
                vipNameText.setVisibility(View.GONE);
            }
        } else {
            vipNameText.setVisibility(View.GONE);
            vipIcon.setVisibility(View.GONE);
        }
    }

    //应用头部布局样式
    private void applyHeaderStyle(tggMinePageConfigEntityNew.CfgBean info) {
        //头部背景
        String headerBg = info.getNative_header_image();
        //提现背景
        String withdrawBg = info.getNative_top_withdraw_img();
        // Whether each background URL is empty decides the fallback text colour below; the images
        // are loaded either way.
        boolean isHasHeaderBg = !TextUtils.isEmpty(headerBg);
        boolean isHasWithdrawBg = !TextUtils.isEmpty(withdrawBg);
        ImageLoader.load(mContext, view_head_bg, headerBg);
        ImageLoader.load(mContext, withdrawBgImage, withdrawBg);
        ImageLoader.load(mContext, toolbar_close_bg, headerBg);

        //头部文案颜色
        int textColor = isHasHeaderBg ? ColorUtils.parseColor(info.getHeader_text_color(), ColorUtils.parseColor("#FFFFFF")) :
                ColorUtils.parseColor(info.getHeader_text_color(), ColorUtils.parseColor("#32323C"));
        //头部小图标颜色
        mineSetting.setColorFilter(textColor);
        mineMsg.setColorFilter(textColor);
        copyIcon.setColorFilter(textColor);
        mineChangeUi.setColorFilter(textColor);

        int btnTextColor = isHasWithdrawBg ? ColorUtils.parseColor(info.getWithdraw_text_color(), ColorUtils.parseColor("#FFFFFF")) :
                ColorUtils.parseColor(info.getWithdraw_text_color(), ColorUtils.parseColor("#32323C"));
        withdrawButton.setTextColor(btnTextColor);
        withdrawButton.setStrokeColor(btnTextColor);

        // Type 0 colours the names and invite code with the header colour and the whole withdraw
        // card with the withdraw colour. For other types, the earnings figures also take the
        // header colour; the balance texts are set twice, and the withdraw colour, applied second,
        // wins.
        if (headerType == 0) {
            TextView[] darkTextViews = {mine_user_name, mine_user_name_center, userNameSmall,
                    inviteCodeText};
            setTextColors(isHasHeaderBg, textColor, darkTextViews);
            TextView[] witherTextViews = {withdrawBalanceDesc, withdrawBalanceView, withdrawDescText,
                    earningsMoney1, earningsName1, earningsMoney2, earningsName2,
                    earningsMoney3, earningsName3, earningsMoney4, earningsName4, withdrawUnitText};
            setTextColors(isHasWithdrawBg, btnTextColor, witherTextViews);
        } else {
            TextView[] darkTextViews = {mine_user_name, mine_user_name_center, userNameSmall,
                    inviteCodeText
                    , withdrawBalanceDesc, withdrawBalanceView, withdrawDescText
                    , earningsMoney1, earningsName1, earningsMoney2, earningsName2
                    , earningsMoney3, earningsName3, earningsMoney4, earningsName4};
            setTextColors(isHasHeaderBg, textColor, darkTextViews);
            TextView[] witherTextViews = {withdrawBalanceDesc, withdrawBalanceView, withdrawDescText, withdrawUnitText};
            setTextColors(isHasWithdrawBg, btnTextColor, witherTextViews);
        }

    }

    /**
     * Null entries are skipped, as findViewById leaves a field null when the bound layout lacks
     * that id.
     */
    private void setTextColors(boolean isHasBg, int color, TextView... views) {
        for (int i = 0; i < views.length; i++) {
            if (views[i] != null) {
                views[i].setTextColor(color);
            }
        }
    }

    @Override
    protected void lazyInitData() {

    }

    @Override
    protected void initData() {

    }

    /**
     * Pairs with the statistics onCreate call in initView under the same tag.
     */
    @Override
    public void onPause() {
        super.onPause();
        tggStatisticsManager.onPause(mContext, "HomeMineFragment");
    }

    /**
     * Re-read from the app config on every call, so a changed config takes effect at the next
     * check. It is true only when the config exists, detail_style is 99 and exchange_switch is
     * "1".
     */
    private boolean isExchangeMode() {
        tggAppConfigEntity.Appcfg appConfigEntity = AppConfigManager.getInstance().getAppcfg();
        return appConfigEntity != null && appConfigEntity.getDetail_style() == 99 && TextUtils.equals(appConfigEntity.getExchange_switch(), "1");
    }

    private void copyInviteCode() {
        // Copies the shown text without its prefix; when neither the custom nor the generated code
        // is set, an empty string is copied.
        String invCode = inviteCodeText.getText().toString().replace("邀请码：", "");
        ClipBoardUtil.copy(mContext, invCode);
        ToastUtils.show(mContext, "复制成功");
    }

    @Override
    public void onDestroyView() {
        // Unregistering here pairs with the registration in initView, so a discarded view stops
        // receiving events.
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        tggStatisticsManager.onDestroy(mContext, "HomeMineFragment");
    }

    @OnClick({R.id.iv_mine_changeUI})
    public void onViewClicked() {
        // The event carries 0 as its second argument; this fragment has no case of its own for it.
        EventBus.getDefault().post(new tggEventBusBean("EVENT_CHANGE_PERSIONAL", 0));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            // Only a successful result for request code 722 triggers the profile reload.
            if (requestCode == 722){
                refreshUserInfoFromServer();
            }
        }
    }

    /**
     * Reloads the profile and refreshes the header parts that depend on it, without touching the
     * page config or the list. Nothing is requested for a logged-out user, and a null result or a
     * detached fragment stops before any saving or view work.
     */
    private void refreshUserInfoFromServer() {

        if (!UserManager.getInstance().isLogin()) {
            return;
        }
        RequestManager.userInfo(new SimpleHttpCallback<UserEntity.UserInfo>(mContext) {
            @Override
            public void success(UserEntity.UserInfo info) {
                super.success(info);

                if (info == null) {
                    return;
                }
                if (getContext() == null) {
                    return;
                }

                // The cache is updated before the views so that the later updateUpgradeArea, which
                // reads getUserInfo, sees the new levels.
                UserEntity entity = UserManager.getInstance().getUserEntity();
                entity.setUserinfo(info);
                UserManager.getInstance().saveUser(entity);

                //刷新界面
                if (mine_user_name != null) {
                    mine_user_name.setText(StringUtils.nullToEmpty(info.getNickname()));
                }
                if (userNameSmall != null) {
                    userNameSmall.setText(StringUtils.nullToEmpty(info.getNickname()));
                }
                if (mine_head_photo != null) {
                    ImageLoader.load(mContext, mine_head_photo, StringUtils.nullToEmpty(info.getAvatar()), R.drawable.tggicon_user_photo_default);
                }
                if (wechatIcon != null) {
                    wechatIcon.setVisibility(TextUtils.isEmpty(info.getWechat_id()) ? View.VISIBLE : View.GONE);
                }

                //设置VIP等级
                tggMinePageConfigEntityNew pageConfigEntity = AppConfigManager.getInstance().getMinePageConfig();
                if (pageConfigEntity != null) {
                    applyAgentLevel(pageConfigEntity, info);
                }

                // A null balance view means no header has been bound yet, and the upgrade routines
                // dereference bound fields, so the method stops here.
                if (withdrawBalanceView == null) {
                    return;
                }
                //更新升级区域
                updateUpgradeArea();

                if (isExchangeMode()) {
                    setBalance(info.getExchange_surplus());
                } else {
                    setBalance(info.getCredit());
                }
            }
        });
    }

    /**
     * Delivered on the main thread, so views are updated directly. Events that are not
     * tggEventBusBean, and types not listed, are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventChange(Object event) {
        if (event instanceof tggEventBusBean) {
            String type = ((tggEventBusBean) event).getType();
            switch (type) {
                case "USER_CHANGE":
                case "setting_USER_CHANGE"://用户信息编辑
                    // The header is first refreshed from the cached user for immediate feedback;
                    // the server reload follows after 800 ms on the main thread's handler.
                    UserEntity.UserInfo userInfo = UserManager.getInstance().getUserInfo();
                    ImageLoader.load(mContext, mine_head_photo, StringUtils.nullToEmpty(userInfo.getAvatar()), R.drawable.tggicon_user_photo_default);
                    mine_user_name.setText(StringUtils.nullToEmpty(userInfo.getNickname()));
                    mine_user_name_center.setText(StringUtils.nullToEmpty(userInfo.getNickname()));
                    if (userNameSmall != null) userNameSmall.setText(StringUtils.nullToEmpty(userInfo.getNickname()));
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            refreshUserInfoFromServer();
                        }
                    }, 800);
                    break;
                case "login_out":
                    // 滚动至顶部
                    if (recyclerView != null) {
                        // Returns the list to the top; onScrolled then sees offset 0 and animates
                        // the header back to its resting state.
                        recyclerView.scrollToPosition(0);
                    }
                    break;
                case "superMan":
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Turns on editing for the balance fields, subject to the is_superman
                            // check in setEditMode.
                            setEditMode(true);
                        }
                    });
                    break;
                case "TO_USER_CHANGE":
                    refreshUserInfoFromServer();
                    break;
                case "EVENT_HOME_MINE_WX_BIND_SHOW":
                    checkWxBind();
                    break;
            }
        }
    }

    /**
     * After 500 ms, opens the bind page only for a logged-in user whose cached info has wx_must
     * "1" and wx_bind "0".
     */
    private void checkWxBind() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (UserManager.getInstance().isLogin()) {
                    UserEntity.UserInfo userInfo = UserManager.getInstance().getUserInfo();
                    if (userInfo != null) {
                        String wxMust = userInfo.getWx_must();
                        String wxBind = userInfo.getWx_bind();
                        if (TextUtils.equals(wxMust, "1") && TextUtils.equals(wxBind, "0")) {
                            PageManager.startWxBindPage(mContext);
                        }
                    }
                }
            }
        }, 500);
    }


    private void initSections(){
        emptyStepOne();
        emptyStepTwo();
        emptyStepThree();
        emptyStepFour();
        emptyStepFive();
        emptyStepSix();
        emptyStepSeven();
        emptyStepEight();
        emptyStepNine();
        emptyStepTen();
        emptyStepEleven();
        emptyStepTwelve();
        emptyStepThirteen();
        emptyStepFourteen();
        emptyStepFifteen();
        emptyStepSixteen();
        emptyStepSeventeen();
        emptyStepEighteen();
        emptyStepNineteen();
        emptyStepTwenty();
        emptyStepTwentyOne();
        emptyStepTwentyTwo();
        emptyStepTwentyThree();
        emptyStepTwentyFour();
        emptyStepTwentyFive();
        emptyStepTwentySix();
        emptyStepTwentySeven();
        emptyStepTwentyEight();
        emptyStepTwentyNine();
        emptyStepThirty();
        emptyStepThirtyOne();
        emptyStepThirtyTwo();
        emptyStepThirtyThree();
        emptyStepThirtyFour();
        emptyStepThirtyFive();
        emptyStepThirtySix();
        emptyStepThirtySeven();
        emptyStepThirtyEight();
        emptyStepThirtyNine();
    }
    private void emptyStepSeven() {
    }

    private void emptyStepEight() {
    }

    private void emptyStepNine() {
    }

    private void emptyStepTen() {
    }

    private void emptyStepEleven() {
    }

    private void emptyStepTwelve() {
    }

    private void emptyStepThirteen() {
    }

    private void emptyStepFourteen() {
    }

    private void emptyStepFifteen() {
    }

    private void emptyStepSixteen() {
    }

    private void emptyStepSeventeen() {
    }

    private void emptyStepEighteen() {
    }

    private void emptyStepNineteen() {
    }

    private void emptyStepTwenty() {
    }

    private void emptyStepTwentyOne() {
    }

    private void emptyStepTwentyTwo() {
    }

    private void emptyStepTwentyThree() {
    }

    private void emptyStepTwentyFour() {
    }

    private void emptyStepTwentyFive() {
    }

    private void emptyStepTwentySix() {
    }

    private void emptyStepTwentySeven() {
    }

    private void emptyStepTwentyEight() {
    }

    private void emptyStepTwentyNine() {
    }

    private void emptyStepThirty() {
    }

    private void emptyStepThirtyOne() {
    }

    private void emptyStepThirtyTwo() {
    }

    private void emptyStepThirtyThree() {
    }

    private void emptyStepThirtyFour() {
    }

    private void emptyStepThirtyFive() {
    }

    private void emptyStepThirtySix() {
    }

    private void emptyStepThirtySeven() {
    }

    private void emptyStepThirtyEight() {
    }

    private void emptyStepThirtyNine() {
    }

    private void emptyStepOne() { }

    private void emptyStepTwo() { }

    private void emptyStepThree() { }

    private void emptyStepFour() { }

    private void emptyStepFive() { }

    private void emptyStepSix() { }


}
