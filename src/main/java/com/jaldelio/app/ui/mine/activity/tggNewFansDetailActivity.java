/*
 * Shows one fan's detail page: a header filled from the fan passed in the launching Intent under
 * "FansItem" and from app and mine-page config, followed by a paged list of that fan's own team
 * fans. initView sets up the title bar and the search bar, then creates a tggRecyclerViewHelper.
 * The helper's getHeaderView fills the header and records fansId, and its loadData fetches pages
 * through loadTeamFans using the current searchKey. Income figures load once when the header is
 * bound, and the superior-info view fetches and shows a dialog each time it is tapped. Searching
 * resets the helper to page 1 and stores the keyword, so later pages keep the same filter.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.commonlib.BaseActivity;
import com.commonlib.entity.tggAgentUpEntity;
import com.commonlib.entity.tggAppConfigEntity;
import com.commonlib.entity.tggMinePageConfigEntityNew;
import com.commonlib.image.ImageLoader;
import com.commonlib.manager.AppConfigManager;
import com.commonlib.manager.recyclerview.tggRecyclerViewHelper;
import com.commonlib.manager.tggDialogManager;
import com.commonlib.manager.tggStatisticsManager;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.util.ClipBoardUtil;
import com.commonlib.util.ColorUtils;
import com.commonlib.util.DateUtils;
import com.commonlib.util.KeyboardUtils;
import com.commonlib.util.StringUtils;
import com.commonlib.util.ToastUtils;
import com.commonlib.widget.TitleBar;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.mine.fans.tggFansIncomeEntity;
import com.jaldelio.app.entity.mine.fans.tggFansItem;
import com.jaldelio.app.entity.mine.fans.tggFansListEntity;
import com.jaldelio.app.manager.PageManager;
import com.jaldelio.app.manager.RequestManager;
import com.jaldelio.app.ui.mine.adapter.tggNewDetailFansListAdapter;
import com.jaldelio.app.widget.tggSimpleTextWatcher;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 我的粉丝详情页
 */
public class tggNewFansDetailActivity extends BaseActivity {

    @BindView(R.id.mytitlebar)
    TitleBar mytitlebar;
    @BindView(R.id.et_center_search)
    EditText etCenterSearch;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.layout_search)
    View layoutSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Owns paging and the list. Its page index drives loadData, and both search paths reset it to
     * 1.
     */
    private tggRecyclerViewHelper<tggFansItem> helper;
    /**
     * Keyword sent with team-fan requests. Only a search with non-empty text sets it, and nothing
     * clears it, so closing the bar with an empty field leaves the last keyword in force.
     */
    private String searchKey = "";

    private ImageView topBackground;
    private View showUpInfoView;

    /**
     * Fan shown in the header, read from the Intent in bindHeader. It is an empty tggFansItem when
     * the extra is absent.
     */
    private tggFansItem fansItem;
    private TextView loginTimeView;
    private TextView totalIncomeView;
    /**
     * Id of the shown fan, assigned at the end of bindHeader and null until the header is built.
     * loadTeamFans, loadFansIncome and loadSuperiorInfo all send it with their requests.
     */
    private String fansId;
    private TextView monthIncomeView;
    private TextView preMonthIncomeView;
    private ImageView avatar;
    private TextView nameView;
    private TextView joinTimeView;
    private TextView teamOrderNumView;
    private TextView inviteCodeView;
    private TextView phoneView;
    private TextView wechatView;
    private TextView selfFansNumView;
    private View guideView;
    private View fansNumView;
    private LinearLayout teamOrderLayout;
    private RelativeLayout itemLayout;
    private ImageView levelIcon;
    private TextView levelText;
    private View wxUserInfoLayout;
    private View earningView;

    @Override
    protected int getLayoutId() {
        return R.layout.tggactivity_new_fans_detail;
    }

    @Override
    protected void initView() {
        setStatusBarStyle(4);
        initTitleBar();
        initSearch();

        // The page starts with the search bar hidden and its text cleared, so the title-bar search
        // icon is visible on entry.
        hideSearchBar();

        // The helper calls back into the overrides below for the empty state, the header, the
        // adapter, item clicks and each page load.
        helper = new tggRecyclerViewHelper<tggFansItem>(refreshLayout) {
            @Override
            protected tggRecyclerViewHelper.EmptyDataBean getEmptyDataBean() {
                // With no rows, the list shows the empty-state text "no fans".
                return new tggRecyclerViewHelper.EmptyDataBean(5006, "没有粉丝");
            }

            @Override
            protected View getHeaderView() {
                // bindHeader also sets fansId, which loadData sends with each page request.
                View headView = inflateView(R.layout.tgginclude_head_fans_detail_new);
                bindHeader(headView);

                return headView;
            }

            @Override
            protected BaseQuickAdapter createAdapter() {
                return new tggNewDetailFansListAdapter(mContext, dataList, 1);
            }

            @Override
            protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail page for the tapped team fan and finishes this one, so pressing
                // back on the new page does not return here.
                PageManager.openFansDetailPage(mContext, (tggFansItem) adapter.getData().get(position));
                finish();
            }

            @Override
            protected void loadData() {
                // Sends the stored searchKey, so refresh and load-more keep the active filter.
                loadTeamFans(fansId, searchKey, helper.getPageIndex());
            }
        };

        initComponents();
    }

    /**
     * Finds every header view and wires its copy and superior-info clicks. It then fills the
     * header from the Intent's fan and the app config, and starts the income request last.
     */
    private void bindHeader(View headerView) {
         showUpInfoView = headerView.findViewById(R.id.tv_show_up_info);
         itemLayout = headerView.findViewById(R.id.rl_item_fans);
         avatar = headerView.findViewById(R.id.iv_avatar);
         nameView = headerView.findViewById(R.id.iv_name);
        levelIcon = headerView.findViewById(R.id.tv_fans_agent_level);
        levelText = headerView.findViewById(R.id.tv_fans_agent_level_text);
         joinTimeView = headerView.findViewById(R.id.tv_join_time);
         loginTimeView = headerView.findViewById(R.id.tv_login_time);
         teamOrderLayout = headerView.findViewById(R.id.ll_team_order);
         teamOrderNumView = headerView.findViewById(R.id.tv_team_order_num);
         totalIncomeView = headerView.findViewById(R.id.tv_income_total);
         monthIncomeView = headerView.findViewById(R.id.tv_income_now_month);
         preMonthIncomeView = headerView.findViewById(R.id.tv_income_pre_month);
         phoneView = headerView.findViewById(R.id.tv_wx_user_phone);
         wechatView = headerView.findViewById(R.id.tv_wx_user_wx);
         guideView = headerView.findViewById(R.id.view_point_guide);
         selfFansNumView = headerView.findViewById(R.id.tv_self_fans_num);
         wxUserInfoLayout = headerView.findViewById(R.id.ll_wx_user_info);
         earningView = headerView.findViewById(R.id.view_earning);
         topBackground = headerView.findViewById(R.id.iv_top_bg);
         inviteCodeView = headerView.findViewById(R.id.tv_invite_code);
         fansNumView = headerView.findViewById(R.id.view_fans_num);

        // Superior info is fetched only when this view is tapped.
        showUpInfoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadSuperiorInfo();
            }
        });

        // The listeners read the fansItem field when clicked, so they see the item assigned
        // further down even though they are set up first. An empty value copies nothing.
        inviteCodeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String inviteCode = fansItem.getInvite_code();
                if (!TextUtils.isEmpty(inviteCode)) {
                    ClipBoardUtil.copy(mContext, inviteCode);
                    ToastUtils.show(mContext, "复制成功");
                }
            }
        });

        phoneView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = fansItem.getMobile();
                if (!TextUtils.isEmpty(phone)) {
                    ClipBoardUtil.copy(mContext, phone);
                    ToastUtils.show(mContext, "复制成功");
                }
            }
        });

        wechatView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String wxNum = fansItem.getWechat_id();
                if (!TextUtils.isEmpty(wxNum)) {
                    ClipBoardUtil.copy(mContext, wxNum);
                    // After copying, a confirm dialog offers to open WeChat. Only the right button
                    // acts; the left one does nothing.
                    tggDialogManager.getInstance(mContext).showConfirmDialog("", "复制成功,是否打开微信？", "取消", "确认", new tggDialogManager.OnClickListener() {
                        @Override
                        public void onRightClick() {
                            PageManager.openWeChat(mContext);
                        }

                        @Override
                        public void onLeftClick() {

                        }
                    });
                }
            }
        });

        tggAppConfigEntity.Appcfg appcfg = AppConfigManager.getInstance().getAppcfg();

        // If the "FansItem" parcelable is missing, a blank tggFansItem is used so the getters
        // below can still be called.
        fansItem = (tggFansItem) getIntent().getParcelableExtra("FansItem");
        if (fansItem == null) {
            fansItem = new tggFansItem();
        }
        guideView.setBackgroundColor(ColorUtils.parseColor(appcfg.getTemplate_color_start()));


        ImageLoader.load(mContext, avatar, StringUtils.nullToEmpty(fansItem.getAvatar()), R.drawable.tggicon_user_photo_default);
        nameView.setText(StringUtils.nullToEmpty(fansItem.getNickname()));
        joinTimeView.setText("加入时间：" + fansItem.getCreatetime());
        loginTimeView.setText("最近登录：" + DateUtils.formatTime(fansItem.getLogintime()));

        // The fan-count block shows only when the fan's num is not 0.
        if (fansItem.getNum() == 0) {
            fansNumView.setVisibility(View.GONE);
        } else {
            fansNumView.setVisibility(View.VISIBLE);
        }

        // This label text comes from config, not from the fan.
        selfFansNumView.setText(StringUtils.nullToEmpty(appcfg.getFans_one_diy()));
        teamOrderNumView.setText(String.valueOf(fansItem.getOrder_num()));
        inviteCodeView.setText("邀请码：" + fansItem.getInvite_code());
        // A level icon URL takes priority. Without one, the type text is shown, and with neither
        // both views are hidden. For example, an empty icon and a type of "gold" show only the
        // text "gold".
        if(TextUtils.isEmpty(fansItem.getLevel_icon())){
            levelIcon.setVisibility(View.GONE);
            String type=fansItem.getType();
            if(TextUtils.isEmpty(type)){
                levelText.setVisibility(View.GONE);
            }else{
                levelText.setVisibility(View.VISIBLE);
                levelText .setText(type);
            }

        }else{
            levelIcon.setVisibility(View.VISIBLE);
            levelText.setVisibility(View.GONE);
            ImageLoader.load(mContext,levelIcon,fansItem.getLevel_icon());
        }
        tggMinePageConfigEntityNew tggMinePageConfigEntityNew = AppConfigManager.getInstance().getMinePageConfig();
        if(tggMinePageConfigEntityNew != null && tggMinePageConfigEntityNew.getCfg() != null){
            // A mine-page switch of "0" hides both level views whatever was chosen above. A
            // missing config or cfg leaves that choice as is.
            if (TextUtils.equals(tggMinePageConfigEntityNew.getCfg().getLevel_label_switch(), "0")){
                levelIcon.setVisibility(View.GONE);
                levelText.setVisibility(View.GONE);
            }
        }


        // Phone and WeChat rows show only when the team contact switch is "1". An empty value
        // shows a "not set by user" text instead.
        if (TextUtils.equals(appcfg.getTeam_contact_switch(), "1")) {
            wxUserInfoLayout.setVisibility(View.VISIBLE);

            String phone = fansItem.getMobile();
            if (TextUtils.isEmpty(phone)) {
                phoneView.setText("手机号：用户暂未设置");
            } else {
                phoneView.setText("手机号：" + phone);
            }
            String wx = fansItem.getWechat_id();
            if (TextUtils.isEmpty(wx)) {
                wechatView.setText("微信号：用户暂未设置");
            } else {
                wechatView.setText("微信号：" + wx);
            }
        } else {
            wxUserInfoLayout.setVisibility(View.GONE);
        }


        // The earnings block is hidden when the team fan profit setting is 0 and shown for any
        // other value.
        if (appcfg.getTeam_fans_profit_on() == 0) {
            earningView.setVisibility(View.GONE);
        } else {
            earningView.setVisibility(View.VISIBLE);
        }
        String fansBgUrl = "";
      // A configured background image URL takes priority. With none, or with no mine-page config,
      // a left-to-right gradient from the template start color to the end color is drawn instead.
      if(tggMinePageConfigEntityNew != null && tggMinePageConfigEntityNew.getCfg() != null){
          fansBgUrl = tggMinePageConfigEntityNew.getCfg().getTeam_fans_bg_image();
      }
        if (TextUtils.isEmpty(fansBgUrl)) {
            Drawable drawable = createGradientBackground(appcfg.getTemplate_color_start(), appcfg.getTemplate_color_end());
            topBackground.setImageDrawable(drawable);
        } else {
            ImageLoader.load(mContext, topBackground, fansBgUrl);
        }

        // fansId is set only after the header is filled, and it is used straight away for the
        // income request.
        fansId = fansItem.getId();
        loadFansIncome(fansId);
    }

    /**
     * Shows a progress dialog and requests the shown fan's superior. On success it opens the
     * superior dialog, and on error it shows a toast; both paths dismiss the progress dialog.
     */
    private void loadSuperiorInfo() {
        showProgressDialog();
        // A null fansId is sent as an empty string here.
        RequestManager.getCommonSuperiorInfo(StringUtils.nullToEmpty(fansId), new SimpleHttpCallback<tggAgentUpEntity>(mContext) {
            @Override
            public void success(tggAgentUpEntity bean) {
                super.success(bean);
                dismissProgressDialog();
                tggAppConfigEntity.Appcfg appcfg = AppConfigManager.getInstance().getAppcfg();
                // The flag passed is true when the team contact switch is "0". That is the
                // opposite of the check in bindHeader that shows this fan's own contact rows.
                tggDialogManager.getInstance(mContext).showSuperiorInfoDialog(bean, TextUtils.equals(appcfg.getTeam_contact_switch(), "0"));
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                dismissProgressDialog();
                ToastUtils.show(mContext,msg);
            }
        });
    }

    /**
     * Builds a rectangular gradient with square corners, running left to right between two color
     * strings parsed by ColorUtils.
     */
    private Drawable createGradientBackground(String beginColor, String endColor) {
//        创建一个 GradientDrawable 对象
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{ColorUtils.parseColor(beginColor), ColorUtils.parseColor(endColor)});

//        设置渐变样式
        gradientDrawable.setShape(GradientDrawable.RECTANGLE); // 矩形渐变
        gradientDrawable.setCornerRadius(0); // 设置圆角半径

//        设置尺寸
        gradientDrawable.setBounds(0, 0, gradientDrawable.getIntrinsicWidth(), gradientDrawable.getIntrinsicHeight());
        return gradientDrawable;
    }

    /**
     * Requests one page of the given fan's team, filtered by keyword. On success the page's items
     * are added to the helper; on error the code and message go to helper.onError.
     */
    private void loadTeamFans(String superId, String keyword, final int page) {
        // String.valueOf turns a null id into the text "null"; loadFansIncome converts its id the
        // same way.
        RequestManager.fansTeam(String.valueOf(superId), page, keyword, new SimpleHttpCallback<tggFansListEntity>(mContext) {
            @Override
            public void success(final tggFansListEntity entity) {
                // Both outcomes dismiss the progress dialog, which the search paths show before
                // calling here.
                dismissProgressDialog();
                helper.addData(entity.getFansItemList());
            }

            @Override
            public void error(int code, String msg) {
                dismissProgressDialog();
                helper.onError(code, msg);
            }
        });
    }

    /**
     * Fetches income figures once. The total view gets today_commission, the current-month view
     * gets predict_income and the previous-month view gets last_income. Only success is overridden
     * here.
     */
    private void loadFansIncome(String superId) {
        RequestManager.fansIncome(String.valueOf(superId), new SimpleHttpCallback<tggFansIncomeEntity>(mContext) {
            @Override
            public void success(tggFansIncomeEntity entity) {
                totalIncomeView.setText(entity.getToday_commission() + "");
                monthIncomeView.setText(entity.getPredict_income() + "");
                preMonthIncomeView.setText(entity.getLast_income() + "");
            }
        });
    }

    /**
     * The cancel button doubles as the search button. The text watcher labels it "cancel" while
     * the field is empty and "search" otherwise.
     */
    private void initSearch() {
        tvCancel.setOnClickListener(v -> {
            // The key is read and trimmed before hideSearchBar clears the field.
            String key = etCenterSearch.getText().toString().trim();
            if (TextUtils.isEmpty(key)) {
                hideSearchBar();
            } else {
                hideSearchBar();
                showProgressDialog();
                // A new search starts from page 1. searchKey is stored so that later pages reuse
                // it.
                helper.setPageIndex(1);
                searchKey = key;
                loadTeamFans(fansId, key, helper.getPageIndex());
            }
        });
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

        //输入框的回车搜索按钮
        etCenterSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is consumed (returns true), even when the text is
                // empty; other actions return false. This path uses the text without trimming it,
                // unlike the cancel button.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String searchStr = etCenterSearch.getText().toString();
                    if (!TextUtils.isEmpty(searchStr)) {
                        hideSearchBar();
                        showProgressDialog();
                        helper.setPageIndex(1);
                        searchKey = searchStr;
                        // Passes page 1 directly, matching the index just set.
                        loadTeamFans(fansId, searchStr, 1);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Hides the title-bar search icon while the bar is open and raises the keyboard.
     */
    private void showSearchBar() {
        layoutSearch.setVisibility(View.VISIBLE);
        mytitlebar.getImgAction().setVisibility(View.GONE);
        KeyboardUtils.showSoftInput(etCenterSearch);
    }

    /**
     * Clearing the text fires the text watcher, which resets the button label to "cancel". The
     * search icon comes back at the end.
     */
    private void hideSearchBar() {
        etCenterSearch.clearFocus();
        etCenterSearch.setText("");
        KeyboardUtils.hideSoftInput(layoutSearch);
        layoutSearch.setVisibility(View.GONE);
        mytitlebar.getImgAction().setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open search bar and only leaves the page when the bar is hidden.
        // The title-bar back view in initTitleBar follows the same rule.
        if (layoutSearch.getVisibility() == View.VISIBLE) {
            hideSearchBar();
        } else {
            super.onBackPressed();
        }
    }

    private void initTitleBar() {
        setStatusBarStyle(3);
        mytitlebar.setTitle("粉丝详情");
        mytitlebar.setFinishActivity(this);
        mytitlebar.setTitleBarBackground(false, ColorUtils.parseColor("#ffffff"));
        mytitlebar.setActionImgRes(R.drawable.tggnew_fans_sort_search);
        mytitlebar.getImgAction().setContentDescription("搜索");
        // The action image opens the search bar.
        mytitlebar.getImgAction().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSearchBar();
            }
        });
        mytitlebar.getBackView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (layoutSearch.getVisibility() == View.VISIBLE) {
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
        // onPause uses the same page name, so the statistics calls stay paired.
        tggStatisticsManager.onResume(mContext, "FansDetailActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        tggStatisticsManager.onPause(mContext, "FansDetailActivity");
    }

    // ==================== 生命周期回调 ====================

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through tggNewFansDetailActivity_ViewBinding after the base
        // onCreate. Those fields stay null until this line runs.
        ButterKnife.bind(this);
    }

    /**
     * Runs the remaining setup hooks in a fixed order once the helper exists.
     */
    private void initComponents() {
        setupStatusBar();
        initLoadingView();
        initListeners();
        initObservers();
        initAdapters();
        initCallbacks();
        initEvents();
        initReceivers();
        initCache();
        initPreferences();
        initAnalytics();
        initPermissions();
        initNetwork();
        initDialogs();
    }

    private void setupStatusBar() {
    }

    private void initLoadingView() {
    }

    private void initListeners() {
    }

    private void initObservers() {
    }

    private void initAdapters() {
    }

    private void initCallbacks() {
    }

    private void initEvents() {
    }

    private void initReceivers() {
    }

    private void initCache() {
    }

    private void initPreferences() {
    }

    private void initAnalytics() {
    }

    private void initPermissions() {
    }

    private void initNetwork() {
    }

    private void initDialogs() {
    }

    @Override
    protected void initData() {

    }
}
