/*
 * Shows the signed-in user's team fans: a collapsing header with the upline's profile and
 * per-category counts, above a paged list for one selected category. initView sets up the title
 * bar, the search bar, the header views and a tggRecyclerViewHelper whose loadData asks for pages
 * using the shared fansType and searchKey fields. initData loads the header counts in a separate
 * request. Tapping a category tab or submitting a search restarts at page 1 and reloads the list,
 * and back first closes an open search. On start the screen may also prompt once for the user's
 * WeChat id and save it to the server and to the cached user.
 */
package com.jaldelio.app.ui.mine.activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.commonlib.BaseActivity;
import com.commonlib.config.CommonConstants;
import com.commonlib.entity.BaseEntity;
import com.commonlib.entity.UserEntity;
import com.commonlib.entity.eventbus.tggEventBusBean;
import com.commonlib.entity.tggAppConfigEntity;
import com.commonlib.entity.tggMinePageConfigEntityNew;
import com.commonlib.image.ImageLoader;
import com.commonlib.manager.AppConfigManager;
import com.commonlib.manager.UserManager;
import com.commonlib.manager.recyclerview.tggRecyclerViewHelper;
import com.commonlib.manager.tggDialogManager;
import com.commonlib.manager.tggStatisticsManager;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.util.ClipBoardUtil;
import com.commonlib.util.ColorUtils;
import com.commonlib.util.CommonUtils;
import com.commonlib.util.KeyboardUtils;
import com.commonlib.util.ScreenUtils;
import com.commonlib.util.StringUtils;
import com.commonlib.util.ToastUtils;
import com.commonlib.widget.TitleBar;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.mine.fans.tggFansIndexInfo;
import com.jaldelio.app.entity.mine.fans.tggFansItem;
import com.jaldelio.app.entity.mine.fans.tggFansListEntity;
import com.jaldelio.app.manager.PageManager;
import com.jaldelio.app.manager.RequestManager;
import com.jaldelio.app.ui.mine.adapter.tggFansListAdapter;
import com.jaldelio.app.widget.tggSimpleTextWatcher;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;

/**
 * Registers the screen under the router path "/android/FansListPage", so other code can open it by
 * that path instead of by class.
 */
@Route(path = "/android/FansListPage")
public class tggMyFansActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These view fields are filled by ButterKnife.bind in onCreate.
     */
    @BindView(R.id.app_bar_layout)
    AppBarLayout app_bar_layout;
    @BindView(R.id.mytitlebar)
    TitleBar mytitlebar;
    @BindView(R.id.iv_center_bg)
    ImageView ivCenterBg;
    @BindView(R.id.iv_top_bg)
    ImageView ivTopBg;
    @BindView(R.id.et_center_search)
    EditText etCenterSearch;
    @BindView(R.id.rl_center)
    RelativeLayout rlCenter;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.layout_search)
    View layout_search;
    @BindView(R.id.list)
    RecyclerView recyclerView;
    /**
     * Drives the paged fan list; created in initView and used by the tab handler, search handlers
     * and request callbacks to reset the page index and to receive data or errors.
     */
    private tggRecyclerViewHelper recyclerHelper;

    /**
     * Header views from here down are looked up inside the app bar in bindHeaderViews rather than
     * bound by ButterKnife.
     */
    private View topRecommendLayout;
    private ImageView upAvatarImage;
    private TextView upNameText;
    private TextView upWxText;

    private LinearLayout directFansLayout;
    private TextView directFansCountText;
    private TextView directDiyText;
    private LinearLayout subFansLayout;
    private TextView subFansCountText;
    private TextView subDiyText;
    private LinearLayout allFansLayout;
    private TextView allFansCountText;

    private LinearLayout availableLayout;
    private TextView totalDesText;
    private TextView availableCountText;
    private LinearLayout subDirectLayout;
    private TextView yesDesText;
    private TextView subDirectCountText;
    private LinearLayout recommendLayout;
    private TextView recommendDiyText;
    private TextView recommendCountText;
    private LinearLayout subTeamLayout;
    private TextView moreDiyText;
    private TextView moreCountText;
    /**
     * Category code sent with every list request; it starts at 1, matching the direct-fans tab
     * that bindHeaderViews marks selected, and only onClick changes it.
     */
    private int fansType = 1;
    /**
     * Search term sent with every list request, including later pages the helper loads; a
     * submitted search sets it and any tab click clears it.
     */
    private String searchKey = "";

    /**
     * Theme start color from the app config, read in initView and used by onClick to tint the
     * labels of the selected lower tab.
     */
    private String themeColor;

    @Override
    protected int getLayoutId() {
        // Supplies this screen's layout resource to the base class.
        return R.layout.tggactivity_my_fans;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields by looking up their ids in this activity's view tree.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        // Read first so the theme color is ready before any tab click needs it.
        themeColor = AppConfigManager.getInstance().getAppcfg().getTemplate_color_start();
        initTitleBar();
        initSearchListeners();
        // Starts with the search row hidden, its field empty and the title-bar search icon
        // visible.
        hideSearchBar();
        // Pull-to-refresh is turned off on the list's refresh layout.
        refreshLayout.setEnableRefresh(false);
        // Finds the header views inside the app bar, fills their labels from config and makes this
        // activity their click listener.
        bindHeaderViews(app_bar_layout);
        recyclerHelper = new tggRecyclerViewHelper<tggFansItem>(refreshLayout) {

            @Override
            protected tggRecyclerViewHelper.EmptyDataBean getEmptyDataBean() {
                // Empty-state data for the list: code 5006 and a text saying there are no fans.
                EmptyDataBean emptyDataBean = new EmptyDataBean(5006, "没有粉丝");
                return emptyDataBean;
            }

            @Override
            protected BaseQuickAdapter createAdapter() {
                return new tggFansListAdapter(tggMyFansActivity.this.mContext, dataList, 0);
            }

            @Override
            protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped fan is taken from the adapter's data at that position and passed to
                // the fan detail page.
                tggFansItem data = (tggFansItem) adapter.getData().get(position);
                PageManager.openFansDetailPage(tggMyFansActivity.this.mContext, data);
            }

            @Override
            protected void loadData() {
                // Called by the helper whenever it needs a page; the request uses the current
                // fansType and searchKey, so a category or search change also applies to later
                // pages.
                loadPage(getPageIndex());
            }

            @Override
            protected boolean showDivider() {
                return false;
            }
        };
        checkWechatPrompt();
        runEmptySteps();
    }

    @Override
    protected void initData() {
        // Loads the header block (upline profile and all category counts); the list itself loads
        // through the helper.
        loadFansIndex();
    }

    // 以下步骤均为空实现
    private void runEmptySteps() {
        emptyStepAlpha();
        emptyStepBravo();
        emptyStepCharlie();
        emptyStepDelta();
        emptyStepEcho();
        emptyStepFoxtrot();
        emptyStepGolf();
        emptyStepHotel();
        emptyStepIndia();
        emptyStepJuliet();
        emptyStepKilo();
        emptyStepLima();
        emptyStepMike();
        emptyStepNovember();
        emptyStepOscar();
        emptyStepPapa();
        emptyStepQuebec();
        emptyStepRomeo();
    }

    private void emptyStepEcho() {

    }

    private void emptyStepFoxtrot() {

    }

    private void emptyStepGolf() {

    }

    private void emptyStepHotel() {

    }

    private void emptyStepIndia() {

    }

    private void emptyStepJuliet() {

    }

    private void emptyStepKilo() {

    }

    private void emptyStepLima() {

    }

    private void emptyStepMike() {

    }

    private void emptyStepNovember() {

    }

    private void emptyStepOscar() {

    }

    private void emptyStepPapa() {

    }

    private void emptyStepQuebec() {

    }

    private void emptyStepRomeo() {

    }

    private void emptyStepAlpha() {

    }

    private void emptyStepBravo() {

    }

    private void emptyStepCharlie() {

    }

    private void emptyStepDelta() {

    }

    private void initTitleBar() {
        setStatusBarStyle(4);
        // Places the title bar below the status bar by setting its top margin to the status-bar
        // height, since the header backgrounds are drawn up behind it.
        FrameLayout.LayoutParams titleParams = (FrameLayout.LayoutParams) mytitlebar.getLayoutParams();
        titleParams.topMargin = ScreenUtils.getStatusBarHeight(mContext);
        mytitlebar.setLayoutParams(titleParams);
        mytitlebar.setTitle("团队粉丝");
        // Fully transparent ARGB color, so the header background images show through behind the
        // title.
        mytitlebar.setBackgroundColor(Color.parseColor("#00000000"));
        mytitlebar.setActionImgRes(R.drawable.tggic_fans_search_white);
        mytitlebar.getImgAction().setContentDescription("搜索");
        mytitlebar.getTitleView().setTextColor(getResources().getColor(R.color.white));
        mytitlebar.getBackView().setVisibility(View.VISIBLE);
        mytitlebar.getBackView().setImageResource(R.drawable.tggic_back_white);
        // The search icon only opens the search row; showSearchBar then hides the icon until the
        // row is closed.
        mytitlebar.getImgAction().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSearchBar();
            }
        });
        // The back button closes the search row when it is open and only otherwise finishes the
        // activity, the same rule onBackPressed follows.
        mytitlebar.getBackView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (layout_search.getVisibility() == View.VISIBLE) {
                    hideSearchBar();
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // With the search row open, the first back press only closes it; the next one leaves the
        // screen.
        if (layout_search.getVisibility() == View.VISIBLE) {
            hideSearchBar();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Looks up the header widgets inside the given app bar, sets label texts from the app config,
     * registers the seven category tabs with onClick, sizes the background areas and picks image
     * or gradient backgrounds.
     */
    private void bindHeaderViews(View appBarLayout) {
        topRecommendLayout = appBarLayout.findViewById(R.id.rl_top_recommend);
        upAvatarImage = (ImageView) appBarLayout.findViewById(R.id.iv_up_avatar);
        upNameText = (TextView) appBarLayout.findViewById(R.id.tv_up_name);
        upWxText = (TextView) appBarLayout.findViewById(R.id.tv_up_wx);
        directFansLayout = (LinearLayout) appBarLayout.findViewById(R.id.ll_fans_direct);
        directFansCountText = (TextView) appBarLayout.findViewById(R.id.tv_fans_1);
        directDiyText = (TextView) appBarLayout.findViewById(R.id.tv_diy_fans_one);
        subFansLayout = (LinearLayout) appBarLayout.findViewById(R.id.ll_fans_sub);
        subFansCountText = (TextView) appBarLayout.findViewById(R.id.tv_fans_2);
        subDiyText = (TextView) appBarLayout.findViewById(R.id.tv_diy_fans_sub);
        allFansLayout = (LinearLayout) appBarLayout.findViewById(R.id.ll_fans_all);
        allFansCountText = (TextView) appBarLayout.findViewById(R.id.tv_fans_all);
        availableLayout = (LinearLayout) appBarLayout.findViewById(R.id.ll_sub_fans_avable);
        availableCountText = (TextView) appBarLayout.findViewById(R.id.tcount);
        subDirectLayout = (LinearLayout) appBarLayout.findViewById(R.id.ll_sub_fans_direct);
        subDirectCountText = (TextView) appBarLayout.findViewById(R.id.ycount);
        recommendLayout = (LinearLayout) appBarLayout.findViewById(R.id.ll_sub_fans_recommend);
        recommendDiyText = (TextView) appBarLayout.findViewById(R.id.tv_diy_fans_two);
        recommendCountText = (TextView) appBarLayout.findViewById(R.id.erCount);
        subTeamLayout = (LinearLayout) appBarLayout.findViewById(R.id.ll_sub_fans_team);
        moreDiyText = (TextView) appBarLayout.findViewById(R.id.tv_diy_fans_more);
        moreCountText = (TextView) appBarLayout.findViewById(R.id.moreCount);
        totalDesText = (TextView) appBarLayout.findViewById(R.id.tv_total_des);
        yesDesText = (TextView) appBarLayout.findViewById(R.id.tv_yes_des);

        // The direct-fans tab starts selected to match the initial fansType of 1.
        directFansLayout.setSelected(true);

        tggAppConfigEntity.Appcfg cfg = AppConfigManager.getInstance().getAppConfig().getAppcfg();
        directDiyText.setText(cfg.getFans_one_diy());
        // The sub-fans label is the prefix "下级" followed by the configured team display name.
        subDiyText.setText("下级" + cfg.getTeam_disname());
        recommendDiyText.setText(cfg.getFans_two_diy());
        moreDiyText.setText(cfg.getFans_more_diy());

        // All seven tabs share this activity's onClick, which dispatches on the view id.
        directFansLayout.setOnClickListener(this);
        subFansLayout.setOnClickListener(this);
        allFansLayout.setOnClickListener(this);
        availableLayout.setOnClickListener(this);
        subDirectLayout.setOnClickListener(this);
        recommendLayout.setOnClickListener(this);
        subTeamLayout.setOnClickListener(this);

        UserEntity.UserInfo userModel = UserManager.getInstance().getUserInfo();
        // The sub-fans tab is made visible only for a user whose agent level is 2; for anyone
        // else, or with no user info, it keeps the visibility the layout gives it.
        if (userModel != null && userModel.getAgent_level() == 2) {
            subFansLayout.setVisibility(View.VISIBLE);
        }
        //动态更新高度
        FrameLayout.LayoutParams topBgParams = (FrameLayout.LayoutParams) ivTopBg.getLayoutParams();
        // The top background covers the status bar plus a 44dp bar; for example a 24dp status bar
        // at density 3 is 72px, plus 132px, giving 204px.
        topBgParams.height = ScreenUtils.getStatusBarHeight(mContext) + ScreenUtils.dp2px(mContext, 44);
        ivTopBg.setLayoutParams(topBgParams);
        LinearLayout.LayoutParams centerParams = (LinearLayout.LayoutParams) rlCenter.getLayoutParams();
        // The center area adds 168dp below that; with the same numbers 72 + 132 + 504 = 708px.
        // loadFansIndex sets this height again once the upline info arrives.
        centerParams.height = ScreenUtils.getStatusBarHeight(mContext) + ScreenUtils.dp2px(mContext, 44) + ScreenUtils.dp2px(mContext, 168);
        rlCenter.setLayoutParams(centerParams);
        // A configured team background image is used when present; a null config or cfg leaves
        // fansImage empty, which falls back to gradients built from the theme start and end
        // colors.
        tggMinePageConfigEntityNew minePageConfigEntity = AppConfigManager.getInstance().getMinePageConfig();
        String fansImage = "";
        if (minePageConfigEntity != null) {
            if (minePageConfigEntity.getCfg() != null) {
                fansImage = minePageConfigEntity.getCfg().getTeam_fans_bg_image();
            }
        }
        if (TextUtils.isEmpty(fansImage)) {
            ivTopBg.setImageDrawable(createGradientBackground(cfg.getTemplate_color_start(), cfg.getTemplate_color_end()));
            ivCenterBg.setImageDrawable(createGradientBackground(cfg.getTemplate_color_start(), cfg.getTemplate_color_end()));
        } else {
            ImageLoader.load(mContext, ivTopBg, fansImage);
            ImageLoader.load(mContext, ivCenterBg, fansImage);
        }

        // The offset is 0 when fully expanded and grows more negative as the app bar collapses,
        // hence the abs; at density 3, 30dp is 90px, so the top background appears once the header
        // has scrolled more than 90px.
        app_bar_layout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                // 获取滑动的偏移量，超过30dp时显示顶部背景
                int absOffset = Math.abs(offset);
                if (absOffset > CommonUtils.dip2px(mContext, 30)) {
                    ivTopBg.setVisibility(View.VISIBLE);
                } else {
                    ivTopBg.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * Builds a left-to-right rectangular gradient from two color strings parsed by ColorUtils;
     * used for both header backgrounds when no image is configured.
     */
    private Drawable createGradientBackground(String startColorStr, String endColorStr) {
        // 将字符串颜色转换为颜色值
        int startColor = ColorUtils.parseColor(startColorStr);
        int endColor = ColorUtils.parseColor(endColorStr);

        // 创建GradientDrawable
        GradientDrawable gradientDrawable = new GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT, // 渐变方向
                new int[]{startColor, endColor});        // 渐变颜色数组

        // 可以设置其他属性，例如圆角
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setCornerRadius(0f); // 可设置圆角半径

        // 设置绘制边界
        gradientDrawable.setBounds(0, 0, gradientDrawable.getIntrinsicWidth(), gradientDrawable.getIntrinsicHeight());

        return gradientDrawable;
    }

    /**
     * Clears the selected state of all seven tabs and turns the lower four tabs' label and count
     * texts back to #444444; onClick calls it before selecting and tinting the tapped tab, so
     * earlier highlights do not linger.
     */
    private void resetTabColors() {
        directFansLayout.setSelected(false);
        subFansLayout.setSelected(false);
        allFansLayout.setSelected(false);

        availableLayout.setSelected(false);
        subDirectLayout.setSelected(false);
        recommendLayout.setSelected(false);
        subTeamLayout.setSelected(false);

        totalDesText.setTextColor(Color.parseColor("#444444"));
        yesDesText.setTextColor(Color.parseColor("#444444"));
        recommendDiyText.setTextColor(Color.parseColor("#444444"));
        moreDiyText.setTextColor(Color.parseColor("#444444"));
        availableCountText.setTextColor(Color.parseColor("#444444"));
        subDirectCountText.setTextColor(Color.parseColor("#444444"));
        recommendCountText.setTextColor(Color.parseColor("#444444"));
        moreCountText.setTextColor(Color.parseColor("#444444"));
    }

    private void loadFansIndex() {
        // The header request is independent of the list; its success fills the upline block, the
        // center height and every count text.
        RequestManager.newfans(new SimpleHttpCallback<tggFansIndexInfo>(mContext) {
            @Override
            public void success(final tggFansIndexInfo info) {
                final String wechatId = info.getWechat_id();
                String nickname = info.getNickname();
                String avatar = info.getAvatar();

                //判定上级信息
                boolean nothing = TextUtils.equals("无", nickname) && TextUtils.isEmpty(wechatId) && TextUtils.isEmpty(avatar);
                if (nothing) {
                    topRecommendLayout.setVisibility(View.GONE);
                    //紧凑一点
                    LinearLayout.LayoutParams centerParams = (LinearLayout.LayoutParams) rlCenter.getLayoutParams();
                    // Compact height is status bar + 44dp + 65dp; at density 3 with a 24dp status
                    // bar that is 72 + 132 + 195 = 399px.
                    centerParams.height = ScreenUtils.getStatusBarHeight(tggMyFansActivity.this.mContext) + ScreenUtils.dp2px(tggMyFansActivity.this.mContext, 44) + ScreenUtils.dp2px(tggMyFansActivity.this.mContext, 65);
                    rlCenter.setLayoutParams(centerParams);
                } else {
                    LinearLayout.LayoutParams centerParams = (LinearLayout.LayoutParams) rlCenter.getLayoutParams();
                    // With the upline shown the extra part is 167dp, e.g. 72 + 132 + 501 = 705px.
                    centerParams.height = ScreenUtils.getStatusBarHeight(tggMyFansActivity.this.mContext) + ScreenUtils.dp2px(tggMyFansActivity.this.mContext, 44) + ScreenUtils.dp2px(tggMyFansActivity.this.mContext, 167);
                    rlCenter.setLayoutParams(centerParams);
                }
                // Null avatar and nickname are turned into empty strings; the avatar load also
                // gets the white default-avatar drawable.
                ImageLoader.load(tggMyFansActivity.this.mContext, upAvatarImage, StringUtils.nullToEmpty(avatar), R.drawable.tggic_default_avatar_white);
                upNameText.setText(StringUtils.nullToEmpty(nickname));
                // The WeChat id line is shown only when the team-contact switch is "1" and the id
                // is non-empty; every other case hides it.
                if (TextUtils.equals(AppConfigManager.getInstance().getAppcfg().getTeam_contact_switch(), "1")) {
                    if (TextUtils.isEmpty(wechatId)) {
                        upWxText.setVisibility(View.GONE);
                    } else {
                        upWxText.setVisibility(View.VISIBLE);
                        upWxText.setText(wechatId);
                    }
                } else {
                    upWxText.setVisibility(View.GONE);
                }

                // Each count is written as its decimal string into the matching tab's count text.
                directFansCountText.setText(String.valueOf(info.getYiCount()));
                subFansCountText.setText(String.valueOf(info.getSub_agent()));
                allFansCountText.setText(String.valueOf(info.getCount()));
                availableCountText.setText(String.valueOf(info.getTcount()));
                subDirectCountText.setText(String.valueOf(info.getYcount()));
                recommendCountText.setText(String.valueOf(info.getErCount()));
                moreCountText.setText(String.valueOf(info.getMoreCount()));

                // Tapping the WeChat line copies the id to the clipboard and confirms with a
                // toast; an empty id does nothing. wechatId is final so this listener can capture
                // it.
                upWxText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(wechatId)) {
                            ClipBoardUtil.copy(tggMyFansActivity.this.mContext, wechatId);
                            ToastUtils.show(tggMyFansActivity.this.mContext, "复制成功");
                        }
                    }
                });
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
            }
        });
    }

    private void loadPage(int pageIndex) {
        // Every page request, from the helper or from a tab click, carries the current category
        // and search term.
        requestFansList(fansType, pageIndex, searchKey);
    }

    private void requestFansList(int type, int pageIndex, String key) {
        // On both outcomes the progress dialog shown by a tab click or search is dismissed before
        // the helper is told the result.
        RequestManager.newfansList(type, pageIndex, key, new SimpleHttpCallback<tggFansListEntity>(mContext) {
            @Override
            public void success(tggFansListEntity fansEntity) {
                dismissProgressDialog();
                // The page's items go to the helper, which owns the list data and paging.
                recyclerHelper.addData(fansEntity.getFansItemList());
            }

            @Override
            public void error(int code, String msg) {
                dismissProgressDialog();
                // The error code and message are handed to the helper.
                recyclerHelper.onError(code, msg);
            }
        });
    }

    private void initSearchListeners() {
        // The same button cancels or searches, depending on whether the field holds text.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed text is read before hideSearchBar clears the field; swapping the
                // order would lose the typed term.
                String searchStr = etCenterSearch.getText().toString().trim();
                if (TextUtils.isEmpty(searchStr)) {
                    hideSearchBar();
                } else {
                    // For a non-blank term: close the row, show progress, restart paging at 1,
                    // keep the term in searchKey for later pages and request the current category
                    // filtered by it.
                    hideSearchBar();
                    showProgressDialog();
                    recyclerHelper.setPageIndex(1);
                    searchKey = searchStr;
                    requestFansList(fansType, recyclerHelper.getPageIndex(), searchStr);
                }
            }
        });
        // The button reads "取消" (cancel) on an empty field and "搜索" (search) otherwise; the
        // setText("") in hideSearchBar also triggers this and restores cancel.
        etCenterSearch.addTextChangedListener(new tggSimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if (s.length() == 0) {
                    tvCancel.setText("取消");
                } else {
                    tvCancel.setText("搜索");
                }
            }
        });
        // The keyboard's search action submits the untrimmed text and ignores only an empty field;
        // it returns true to consume the search action even when nothing was sent, and lets other
        // actions through.
        etCenterSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = etCenterSearch.getText().toString();
                    if (!TextUtils.isEmpty(keyword)) {
                        hideSearchBar();
                        showProgressDialog();
                        recyclerHelper.setPageIndex(1);
                        searchKey = keyword;
                        requestFansList(fansType, recyclerHelper.getPageIndex(), keyword);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Opens the search row, hides the title-bar search icon while it is open and raises the
     * keyboard on the field.
     */
    private void showSearchBar() {
        layout_search.setVisibility(View.VISIBLE);
        mytitlebar.getImgAction().setVisibility(View.GONE);
        KeyboardUtils.showSoftInput(etCenterSearch);
    }

    /**
     * Clears focus and text, hides the keyboard and the row, and restores the search icon; it also
     * runs before each submitted search, so searchKey, not the field, keeps the term.
     */
    private void hideSearchBar() {
        etCenterSearch.clearFocus();
        etCenterSearch.setText("");
        KeyboardUtils.hideSoftInput(layout_search);
        layout_search.setVisibility(View.GONE);
        mytitlebar.getImgAction().setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        showProgressDialog();
        resetTabColors();
        recyclerHelper.setPageIndex(1);
        searchKey = "";
        switch (v.getId()) {
            case R.id.ll_fans_direct:
                directFansLayout.setSelected(true);
                fansType = 1;
                loadPage(recyclerHelper.getPageIndex());
                break;
            case R.id.ll_fans_sub:
                subFansLayout.setSelected(true);
                fansType = 7;
                loadPage(recyclerHelper.getPageIndex());
                break;
            case R.id.ll_fans_all:
                allFansLayout.setSelected(true);
                fansType = 6;
                loadPage(recyclerHelper.getPageIndex());
                break;
            // Each of the lower four tabs also tints its description and count texts with the
            // theme color; the upper three only get the selected state.
            case R.id.ll_sub_fans_avable:
                availableLayout.setSelected(true);
                //设置颜色
                totalDesText.setTextColor(ColorUtils.parseColor(themeColor));
                availableCountText.setTextColor(ColorUtils.parseColor(themeColor));

                fansType = 4;
                loadPage(recyclerHelper.getPageIndex());
                break;
            case R.id.ll_sub_fans_direct:
                subDirectLayout.setSelected(true);
                //设置颜色
                yesDesText.setTextColor(ColorUtils.parseColor(themeColor));
                subDirectCountText.setTextColor(ColorUtils.parseColor(themeColor));

                fansType = 5;
                loadPage(recyclerHelper.getPageIndex());
                break;
            case R.id.ll_sub_fans_recommend:
                recommendLayout.setSelected(true);
                //设置颜色
                recommendDiyText.setTextColor(ColorUtils.parseColor(themeColor));
                recommendCountText.setTextColor(ColorUtils.parseColor(themeColor));

                fansType = 2;
                loadPage(recyclerHelper.getPageIndex());
                break;
            case R.id.ll_sub_fans_team:
                subTeamLayout.setSelected(true);
                //设置颜色
                moreDiyText.setTextColor(ColorUtils.parseColor(themeColor));
                moreCountText.setTextColor(ColorUtils.parseColor(themeColor));

                fansType = 3;
                loadPage(recyclerHelper.getPageIndex());
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports this page to the statistics manager under "MyFansActivity"; onPause uses the
        // same name so the two calls pair up.
        tggStatisticsManager.onResume(mContext, "MyFansActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        tggStatisticsManager.onPause(mContext, "MyFansActivity");
    }

    /**
     * Returns early unless the mine-page config and its cfg exist and the fill-WeChat switch is
     * non-zero.
     */
    private void checkWechatPrompt() {
        tggMinePageConfigEntityNew bean = AppConfigManager.getInstance().getMinePageConfig();
        if (bean == null) {
            return;
        }
        if (bean.getCfg() == null) {
            return;
        }
        if (bean.getCfg().getFans_fillwechat_switch() == 0) {
            return;
        }
        final UserEntity.UserInfo userModel = UserManager.getInstance().getUserInfo();
        // The prompt is offered only to a known user whose WeChat id is empty.
        if (userModel != null) {
            if (TextUtils.isEmpty(userModel.getWechat_id())) {
                if (CommonConstants.needShowWechatDialog) {
                    // The shared flag is cleared before the dialog opens, so while it stays false
                    // the prompt does not appear again, even if this screen is reopened.
                    CommonConstants.needShowWechatDialog = false;
                    // Confirming shows progress and sends the entered text to saveWechatId.
                    tggDialogManager.getInstance(mContext).showEditWechatDialog("", new tggDialogManager.OnEditInfoClickListener() {
                        @Override
                        public void onConfirm(String content) {
                            showProgressDialog();
                            saveWechatId(content);
                        }
                    });
                }
            }
        }
    }

    private void saveWechatId(final String wechatId) {
        // Sends the new WeChat id to the server; the progress dialog opened by the prompt is
        // dismissed on both outcomes.
        RequestManager.editUserInfo(wechatId, new SimpleHttpCallback<BaseEntity>(mContext) {
            @Override
            public void success(BaseEntity entity) {
                super.success(entity);
                dismissProgressDialog();

                // On success the cached user entity gets the new id and is saved back, then a
                // "TO_USER_CHANGE" event is posted through EventBus for any subscribers.
                UserEntity oldEntity = UserManager.getInstance().getUserEntity();
                oldEntity.getUserinfo().setWechat_id(wechatId);
                UserManager.getInstance().saveUser(oldEntity);

                EventBus.getDefault().post(new tggEventBusBean("TO_USER_CHANGE"));
                ToastUtils.show(tggMyFansActivity.this.mContext, "保存成功");
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                dismissProgressDialog();
                // On failure the server's message is shown as a toast.
                ToastUtils.show(tggMyFansActivity.this.mContext, msg);
            }
        });
    }
}
