/*
 * Shows one fan's profile header and, below it, a paged list of that fan's team, with a search bar
 * that filters the list by keyword. The fan comes from the tggFansItem intent extra "FansItem".
 * initView sets up the title and search bars, then bindHeader fills the header, stores fansId and
 * starts the income request. Only after that is the list helper built, because its loadData reads
 * fansId and searchKeyword. A search resets the helper to page 1 and stores the keyword, so later
 * page loads keep the filter. Back and the title-bar back arrow close a visible search bar before
 * they leave the page.
 */
package com.jaldelio.app.ui.mine.activity;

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
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.commonlib.BaseActivity;
import com.commonlib.entity.tggAppConfigEntity;
import com.commonlib.entity.tggMinePageConfigEntityNew;
import com.commonlib.image.ImageLoader;
import com.commonlib.manager.AppConfigManager;
import com.commonlib.manager.recyclerview.tggRecyclerViewHelper;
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
import com.jaldelio.app.entity.mine.fans.tggFansIncomeEntity;
import com.jaldelio.app.entity.mine.fans.tggFansItem;
import com.jaldelio.app.entity.mine.fans.tggFansListEntity;
import com.jaldelio.app.manager.PageManager;
import com.jaldelio.app.manager.RequestManager;
import com.jaldelio.app.ui.mine.adapter.tggFansListAdapter;
import com.jaldelio.app.widget.tggSimpleTextWatcher;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 粉丝详情
 */

public class tggFansDetailActivity extends BaseActivity {


    /**
     * These view fields are filled by ButterKnife.bind in onCreate, and each one must resolve to a
     * view in tggactivity_fans_detail.
     */
    @BindView(R.id.mytitlebar)
    TitleBar mytitlebar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_center_bg)
    ImageView ivCenterBg;
    @BindView(R.id.iv_top_bg)
    ImageView ivTopBg;
    @BindView(R.id.rl_item_fans)
    RelativeLayout rlItemFans;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.app_bar_layout)
    AppBarLayout app_bar_layout;

    /**
     * Holds the fan from the intent, or an empty tggFansItem when the extra is missing, so the
     * header getters never run on a null item.
     */
    tggFansItem fansItem;

    /**
     * These views are found inside the header by bindHeader and filled only by the success
     * callback in loadIncome.
     */
    private TextView tvIncomeTotal, tvIncomeNowMonth, tvIncomePreMonth;
    /**
     * Set once at the end of bindHeader, and sent with the income request and with every team-list
     * page request.
     */
    private String fansId;
    /**
     * Starts empty and changes only when a search is submitted; hideSearchBar clears the text box
     * but not this field, so a closed bar keeps the last filter for refresh and load-more.
     */
    private String searchKeyword = "";

    /**
     * Search bar widgets; the bar starts hidden and is opened by the title bar's action icon.
     */
    @BindView(R.id.layout_search)
    View layout_search;
    @BindView(R.id.et_center_search)
    EditText etCenterSearch;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    /**
     * This contact block is shown only when the app config's team_contact_switch is "1".
     */
    @BindView(R.id.ll_wx_user_info)
    LinearLayout ll_wx_user_info;
    @BindView(R.id.tv_wx_user_phone)
    TextView tv_wx_user_phone;
    @BindView(R.id.tv_wx_user_wx)
    TextView tv_wx_user_wx;

    /**
     * Placeholder views shown in place of the phone or WeChat value when that value is empty; they
     * have no copy click.
     */
    @BindView(R.id.tv_wx_user_phone_default)
    TextView tv_wx_user_phone_default;
    @BindView(R.id.tv_wx_user_wx_default)
    TextView tv_wx_user_wx_default;

    @Override
    protected int getLayoutId() {
        return R.layout.tggactivity_fans_detail;
    }

    @Override
    protected void initView() {
        // initTitleBar applies the same style 4 again.
        setStatusBarStyle(4);
        initTitleBar();

        // Listeners are bound before hideSearchBar, so its setText("") already runs through the
        // text watcher and the cancel button starts with the "取消" label.
        bindSearchListeners();

        hideSearchBar();


        // Must run before the helper below is created, since it sets fansId, which every loadData
        // call passes on.
        bindHeader(app_bar_layout);

        // The helper drives paging on refreshLayout; this subclass supplies the empty state, the
        // adapter, item clicks and page loading.
        fansListHelper = new tggRecyclerViewHelper<tggFansItem>(refreshLayout) {
            @Override
            protected EmptyDataBean getEmptyDataBean() {
                return new EmptyDataBean(5006, "没有粉丝");
            }

            @Override
            protected BaseQuickAdapter createAdapter() {
                // The adapter is built over the helper's dataList, so items the helper adds show
                // up in the list.
                return new tggFansListAdapter(tggFansDetailActivity.this.mContext, dataList, 1);
            }

            @Override
            protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Opens the detail page for the tapped fan through PageManager, then finishes this
                // page so drilling down does not stack up activities.
                tggFansItem item = (tggFansItem) adapter.getData().get(position);
                PageManager.openFansDetailPage(tggFansDetailActivity.this.mContext, item);
                finish();
            }

            @Override
            protected void loadData() {
                // Used for both refresh and load-more, with the current keyword, so every page
                // after a search stays filtered.
                loadTeamFans(fansId, searchKeyword, getPageIndex());
            }
        };
        // Runs eight hooks, all of which have empty bodies.
        initModules();
    }

    /**
     * 绑定头部信息
     *
     * @param headerView 头部
     */
    private void bindHeader(View headerView) {

        // 等级文本
        TextView tv_fans_agent_level_text = headerView.findViewById(R.id.tv_fans_agent_level_text);

        //中心收益
        LinearLayout llContent = headerView.findViewById(R.id.ll_center);
        //头像
        ImageView ivAvatar = headerView.findViewById(R.id.iv_avatar);
        //name
        TextView iv_name = headerView.findViewById(R.id.iv_name);
        //加入时间
        TextView tv_time = headerView.findViewById(R.id.tv_time);
        //等级图片
        ImageView tv_fans_agent_level = headerView.findViewById(R.id.tv_fans_agent_level);
        //总收益
        tvIncomeTotal = (TextView) headerView.findViewById(R.id.tv_income_total);
        //本月
        tvIncomeNowMonth = (TextView) headerView.findViewById(R.id.tv_income_now_month);
        //上月
        tvIncomePreMonth = (TextView) headerView.findViewById(R.id.tv_income_pre_month);
        tv_fans_agent_level.setSelected(true);

        // The app config is read without a null check; it also supplies the DIY label, the two
        // visibility switches and the gradient colours.
        tggAppConfigEntity.Appcfg appcfg = AppConfigManager.getInstance().getAppcfg();
        fansItem = getIntent().getParcelableExtra("FansItem");
        if (fansItem == null) {
            fansItem = new tggFansItem();
        }

        // A null avatar is turned into "" before loading, and the default user photo is shown in
        // its place.
        ImageLoader.load(mContext, ivAvatar, StringUtils.nullToEmpty(fansItem.getAvatar()), R.drawable.tggicon_user_photo_default);
        iv_name.setText(fansItem.getNickname());
        tv_time.setText("加入时间：" + fansItem.getCreatetime());

        //首页自定义项
        TextView tvDiyItemFansOne = headerView.findViewById(R.id.tv_diy_item_fans_one);
        tvDiyItemFansOne.setText(StringUtils.nullToEmpty(appcfg.getFans_one_diy()));


        ((TextView) headerView.findViewById(R.id.tv_team_order_num)).setText(String.valueOf(fansItem.getOrder_num()));
        ((TextView) headerView.findViewById(R.id.tv_self_order_num)).setText(String.valueOf(fansItem.getNum()));

        // Counts how many optional blocks are visible (contact info, income) and ranges from 0 to
        // 2; it picks the height of the centre background below.
        int showModelNum = 0;

        // The level icon wins when it is set; otherwise the type text is shown, and when both are
        // empty neither view is shown.
        if (TextUtils.isEmpty(fansItem.getLevel_icon())) {
            tv_fans_agent_level.setVisibility(View.GONE);
            String typeStr = fansItem.getType();
            if (TextUtils.isEmpty(typeStr)) {
                tv_fans_agent_level_text.setVisibility(View.GONE);
            } else {
                tv_fans_agent_level_text.setVisibility(View.VISIBLE);
                tv_fans_agent_level_text.setText(typeStr);
            }
        } else {
            tv_fans_agent_level.setVisibility(View.VISIBLE);
            tv_fans_agent_level_text.setVisibility(View.GONE);
            ImageLoader.load(mContext, tv_fans_agent_level, fansItem.getLevel_icon());
        }

        //是否显示好友信息
        if (TextUtils.equals(appcfg.getTeam_contact_switch(), "1")) {
            //显示
            ll_wx_user_info.setVisibility(View.VISIBLE);
            showModelNum += 1;

            // Each of phone and WeChat shows either its real, copyable view with the value or its
            // placeholder, never both.
            String mobile = fansItem.getMobile();
            if (TextUtils.isEmpty(mobile)) {
                tv_wx_user_phone_default.setVisibility(View.VISIBLE);
                tv_wx_user_phone.setVisibility(View.GONE);
            } else {
                tv_wx_user_phone_default.setVisibility(View.GONE);
                tv_wx_user_phone.setVisibility(View.VISIBLE);
                tv_wx_user_phone.setText(mobile);
            }

            String wechat = fansItem.getWechat_id();
            if (TextUtils.isEmpty(wechat)) {
                tv_wx_user_wx_default.setVisibility(View.VISIBLE);
                tv_wx_user_wx.setVisibility(View.GONE);
            } else {
                tv_wx_user_wx_default.setVisibility(View.GONE);
                tv_wx_user_wx.setVisibility(View.VISIBLE);
                tv_wx_user_wx.setText(wechat);
            }
        } else {
            ll_wx_user_info.setVisibility(View.GONE);
        }

        // Only the value 0 hides the income block; any other value shows it and adds one to the
        // count.
        if (appcfg.getTeam_fans_profit_on() == 0) {
            llContent.setVisibility(View.GONE);
        } else {
            llContent.setVisibility(View.VISIBLE);
            showModelNum += 1;

        }

        //设置背景高度
        if (showModelNum == 0) {
            // Height is status bar + 44dp title bar + 87dp for the bare header. For example, with
            // a 72px status bar and dp2px scaling by 3, this gives 72 + 132 + 261 = 465px.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ivCenterBg.getLayoutParams();
            layoutParams.height = ScreenUtils.getStatusBarHeight(mContext) + ScreenUtils.dp2px(mContext, 44) +
                    ScreenUtils.dp2px(mContext, 87);
            ivCenterBg.setLayoutParams(layoutParams);
        } else if (showModelNum == 1) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ivCenterBg.getLayoutParams();
            // One optional block raises the header part to 132dp; with the same numbers this gives
            // 72 + 132 + 396 = 600px.
            layoutParams.height = ScreenUtils.getStatusBarHeight(mContext) + ScreenUtils.dp2px(mContext, 44) +
                    ScreenUtils.dp2px(mContext, 132);
            ivCenterBg.setLayoutParams(layoutParams);
        } else if (showModelNum == 2) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ivCenterBg.getLayoutParams();
            // Both blocks raise it to 190dp; with the same numbers this gives 72 + 132 + 570 =
            // 774px.
            layoutParams.height = ScreenUtils.getStatusBarHeight(mContext) + ScreenUtils.dp2px(mContext, 44) +
                    ScreenUtils.dp2px(mContext, 190);
            ivCenterBg.setLayoutParams(layoutParams);
        }

        // Pushes the header content below the status bar and the 44dp title bar, with 10dp on each
        // side.
        rlItemFans.setPadding(CommonUtils.dip2px(mContext, 10), CommonUtils.dip2px(mContext, 44) + ScreenUtils.getStatusBarHeight(mContext), CommonUtils.dip2px(mContext, 10), 0);

        //顶部背景
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ivTopBg.getLayoutParams();
        // The top background covers only the status bar and the title bar.
        layoutParams.height = ScreenUtils.getStatusBarHeight(mContext) + ScreenUtils.dp2px(mContext, 44);
        ivTopBg.setLayoutParams(layoutParams);

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mytitlebar.getLayoutParams();
        // Moves the title bar down by the status bar height so it sits just below the status bar.
        params.topMargin = ScreenUtils.getStatusBarHeight(mContext);
        mytitlebar.setLayoutParams(params);

        // A team background image from the mine-page config is used when it is present and
        // non-empty; otherwise both backgrounds get a left-to-right gradient of the template
        // colours.
        String bgUrl = null;
        tggMinePageConfigEntityNew entity = AppConfigManager.getInstance().getMinePageConfig();
        if (entity != null && entity.getCfg() != null)
            bgUrl = entity.getCfg().getTeam_fans_bg_image();

        if (TextUtils.isEmpty(bgUrl)) {
            // Two separate createGradientDrawable calls give each ImageView its own drawable,
            // because a Drawable's bounds and state belong to the one view that draws it.
            ivTopBg.setImageDrawable(createGradientDrawable(appcfg.getTemplate_color_start(), appcfg.getTemplate_color_end()));
            ivCenterBg.setImageDrawable(createGradientDrawable(appcfg.getTemplate_color_start(), appcfg.getTemplate_color_end()));
        } else {
            ImageLoader.load(mContext, ivTopBg, bgUrl);
            ImageLoader.load(mContext, ivCenterBg, bgUrl);
        }

        // The top background stays invisible until the app bar has scrolled more than 30dp either
        // way, then it shows behind the transparent title bar.
        app_bar_layout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (Math.abs(verticalOffset) > CommonUtils.dip2px(mContext, 30)) {
                    ivTopBg.setVisibility(View.VISIBLE);
                } else {
                    ivTopBg.setVisibility(View.INVISIBLE);
                }
            }

        });

        this.fansId = fansItem.getId();
        // Income is requested only here, once per page open, and a list refresh does not reload
        // it.
        loadIncome(fansId);
    }


    /**
     * Parses each colour string in order into a left-to-right rectangular gradient with square
     * corners; for example, passing a start and an end colour gives a two-stop gradient.
     */
    private Drawable createGradientDrawable(String... colorStrArray) {
        int[] colorsArray = new int[colorStrArray.length];
        for (int i = 0; i < colorStrArray.length; i++) {
            colorsArray[i] = ColorUtils.parseColor(colorStrArray[i]);
        }

        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                colorsArray);
        //形状：矩形
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        //下面是圆角
        gradientDrawable.setCornerRadius(0f);
        //下面是一些位移信息。
        gradientDrawable.setBounds(0, 0, gradientDrawable.getIntrinsicWidth(), gradientDrawable.getIntrinsicHeight());

        return gradientDrawable;
    }


    /**
     * Created in initView; the loadTeamFans callbacks use it to deliver results.
     */
    private tggRecyclerViewHelper<tggFansItem> fansListHelper;

    /**
     * A null userId becomes the text "null" through String.valueOf. Both callbacks dismiss the
     * progress dialog that a search opens, then pass the page's items or the error to the helper.
     */
    private void loadTeamFans(String userId, String keyword, final int pageNum) {
        RequestManager.fansTeam(String.valueOf(userId), pageNum, keyword, new SimpleHttpCallback<tggFansListEntity>(mContext) {
            @Override
            public void success(tggFansListEntity entity) {
                dismissProgressDialog();
                fansListHelper.addData(entity.getFansItemList());
            }

            @Override
            public void error(int code, String msg) {
                dismissProgressDialog();
                fansListHelper.onError(code, msg);
            }
        });
    }


    private void loadIncome(String fansId) {
        // Only success is handled here, so on failure the three labels keep whatever text they
        // already show.
        RequestManager.fansIncome(String.valueOf(fansId), new SimpleHttpCallback<tggFansIncomeEntity>(mContext) {
            @Override
            public void success(tggFansIncomeEntity entity) {
                // Concatenating with "" turns any value, including null, into text.
                tvIncomeTotal.setText("" + entity.getToday_commission());
                tvIncomeNowMonth.setText("" + entity.getPredict_income());
                tvIncomePreMonth.setText("" + entity.getLast_income());

            }
        });

    }


    /**
     * Nothing is loaded here; loading starts from bindHeader and the list helper.
     */
    @Override
    protected void initData() {

    }


    /**
     * Copies the shown phone number or WeChat id, trimmed, and shows a toast; empty text copies
     * nothing and shows no toast.
     */
    @OnClick({R.id.tv_wx_user_phone, R.id.tv_wx_user_wx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_wx_user_phone:
                String mobile = tv_wx_user_phone.getText().toString().trim();
                if (!TextUtils.isEmpty(mobile)) {
                    ClipBoardUtil.copy(mContext, mobile);
                    ToastUtils.show(mContext, "复制成功");
                }

                break;

            case R.id.tv_wx_user_wx:
                String wechat = tv_wx_user_wx.getText().toString().trim();
                if (!TextUtils.isEmpty(wechat)) {
                    ClipBoardUtil.copy(mContext, wechat);
                    ToastUtils.show(mContext, "复制成功");
                }

                break;
        }
    }


    private void bindSearchListeners() {
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is read before hideSearchBar clears the box; reversing the order would
                // always see empty text.
                String content = etCenterSearch.getText().toString().trim();
                // The cancel button doubles as the search button: with empty text it only closes
                // the bar, and with text it starts a search from page 1.
                if (TextUtils.isEmpty(content)) {
                    hideSearchBar();
                } else {
                    hideSearchBar();
                    showProgressDialog();
                    // 这里处理搜索
                    fansListHelper.setPageIndex(1);
                    searchKeyword = content;
                    loadTeamFans(fansId, content, fansListHelper.getPageIndex());
                }
            }
        });


        etCenterSearch.addTextChangedListener(new tggSimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // The label follows the text: empty text shows "取消", any text shows "搜索", which
                // matches the branch the button's click takes.
                if (s.length() == 0) {
                    tvCancel.setText("取消");
                } else {
                    tvCancel.setText("搜索");
                }
            }
        });

        etCenterSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // The keyboard's search action behaves like the search button but does not trim
                // the text, so spaces-only input is searched as typed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String content = etCenterSearch.getText().toString();
                    if (!TextUtils.isEmpty(content)) {
                        hideSearchBar();
                        showProgressDialog();
                        //这里处理搜索
                        fansListHelper.setPageIndex(1);
                        searchKeyword = content;
                        loadTeamFans(fansId, content, 1);
                    }
                    // The search action is consumed even when the text is empty, so it is never
                    // handled elsewhere.
                    return true;
                }
                return false;
            }
        });

    }

    ///////////search bar///////////

    private void showSearchBar() {
        layout_search.setVisibility(View.VISIBLE);
        // Hides the search icon while the bar is open, so the bar cannot be opened twice.
        mytitlebar.getImgAction().setVisibility(View.GONE);
        KeyboardUtils.showSoftInput(etCenterSearch);
    }

    private void hideSearchBar() {
        // Clearing the text fires the watcher and resets the button label; the stored
        // searchKeyword is left as it is.
        etCenterSearch.clearFocus();
        etCenterSearch.setText("");
        KeyboardUtils.hideSoftInput(layout_search);
        layout_search.setVisibility(View.GONE);
        mytitlebar.getImgAction().setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // A visible search bar is closed first; only a second back press leaves the page.
        if (layout_search.getVisibility() == View.VISIBLE) {
            hideSearchBar();
        } else {
            super.onBackPressed();
        }
    }


    ///////////title bar///////////


    private void initTitleBar() {
        setStatusBarStyle(4);
        mytitlebar.setTitle("团队粉丝");
        // The title bar is made transparent so the image or gradient behind it shows through.
        mytitlebar.setBackgroundColor(ColorUtils.parseColor("#00000000"));
        mytitlebar.setActionImgRes(R.drawable.tggic_fans_search_white);
        mytitlebar.getImgAction().setContentDescription("搜索");
        ((TextView) mytitlebar.getTitleView()).setTextColor(getResources().getColor(R.color.white));
        mytitlebar.getBackView().setVisibility(View.VISIBLE);
        mytitlebar.getBackView().setImageResource(R.drawable.tggic_back_white);

        mytitlebar.getImgAction().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSearchBar();
            }
        });

        // The back arrow closes a visible search bar first, like onBackPressed, but calls finish
        // directly otherwise.
        mytitlebar.getBackView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (layout_search.getVisibility() == View.VISIBLE) {
                    hideSearchBar();
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page statistics are reported under the name "FansDetailActivity" for resume and pause.
        tggStatisticsManager.onResume(this.mContext, "FansDetailActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        tggStatisticsManager.onPause(this.mContext, "FansDetailActivity");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate, so every @BindView field is null before this point.
        ButterKnife.bind(this);
    }

    private void initModules() {
        initAdapters();
        initEvents();
        initObservers();
        initCallbacks();
        initStates();
        initMenus();
        initAnimations();
        initExtras();
    }


    /**
     * 初始化适配器
     */
    private void initAdapters() {
    }

    /**
     * 绑定事件
     */
    private void initEvents() {
    }

    /**
     * 初始化观察者
     */
    private void initObservers() {
    }

    /**
     * 初始化回调监听
     */
    private void initCallbacks() {
    }

    /**
     * 设置界面状态
     */
    private void initStates() {
    }

    /**
     * 设置菜单选项
     */
    private void initMenus() {
    }

    /**
     * 初始化动画
     */
    private void initAnimations() {
    }

    /**
     * 处理额外逻辑
     */
    private void initExtras() {
    }

}
