/*
 * Shows one fan's detail screen: a header with the fan's profile, level, contact details, invite
 * code and income, above a paged list of that fan's own fans. The fan arrives as a parcelable
 * intent extra, and its id is sent with every request the screen makes. initView builds a recycler
 * helper; creating its header calls bindHeadView, which fills the header from the extra and starts
 * the info and income requests, while loadData fetches list pages through loadFansList. A level
 * edit first loads levels through tggAgentFansUtils, then shows a picker dialog, then calls
 * editUserLevel for either the header fan (changeLevel) or a list row (changeUserLevel). Scrolling
 * the list fades in the title bar background.
 */
package com.jaldelio.app.ui.zongdai;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.commonlib.BaseActivity;
import com.commonlib.entity.BaseEntity;
import com.commonlib.entity.eventbus.tggEventBusBean;
import com.commonlib.entity.tggAgentLevelEntity;
import com.commonlib.entity.tggAgentUpEntity;
import com.commonlib.entity.tggSelectMonthEntity;
import com.commonlib.image.ImageLoader;
import com.commonlib.manager.recyclerview.tggRecyclerViewHelper;
import com.commonlib.manager.tggDialogManager;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.util.ClipBoardUtil;
import com.commonlib.util.CommonUtils;
import com.commonlib.util.StringUtils;
import com.commonlib.util.ToastUtils;
import com.commonlib.util.statusBar.StatusBarUtil;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.zongdai.tggAgentFansEntity;
import com.jaldelio.app.entity.zongdai.tggAgentFansIncomeEntity;
import com.jaldelio.app.entity.zongdai.tggAgentFansInfoEntity;
import com.jaldelio.app.entity.zongdai.tggAgentPayCfgEntity;
import com.jaldelio.app.manager.PageManager;
import com.jaldelio.app.manager.RequestManager;
import com.jaldelio.app.manager.tggAgentCfgManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;

public class tggAgentFansDetailActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private tggRecyclerViewHelper recyclerHelper;
    tggAgentFansFilterListAdapter filterListAdapter;
    /**
     * Running sum of vertical scroll deltas since the list was created; upward scrolls subtract,
     * so it follows the current offset that drives the title bar fade.
     */
    private int totalDy;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    /**
     * Alpha last applied to the title bar background, from 0 to 255; it lets the fully opaque case
     * skip repeated setAlpha(255) calls.
     */
    private int alphaVal;
    /**
     * Id of the fan shown here, taken from the extra; it stays null without the extra, and
     * nullToEmpty then sends an empty string in every request.
     */
    private String userId;
    TextView vipText;
    ImageView vipIcon;
    TextView moneyText, fansCountText, orderNumText;
    private TextView inviteCodeText, totalIncomeText, monthIncomeText, lastMonthIncomeText;
    /**
     * Row data passed in by the previous screen; the header is filled from it without a fetch, and
     * changeLevel edits it in place after a successful level change.
     */
    private tggAgentFansEntity.ListBean fansItem;

    @Override
    protected int getLayoutId() {
        return R.layout.tggactivity_agent_fans_detail;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        setStatusBarStyle(4);
        // Read before the helper is created, so userId and fansItem are set before any header or
        // list request the helper may trigger.
        fansItem = getIntent().getParcelableExtra("INTENT_ITEM_DATA");
        if (fansItem != null) {
            userId = fansItem.getId();
        }
        // Top padding equal to the status bar height keeps the title bar's content clear of the
        // status bar.
        rlTitleBar.setPadding(0, StatusBarUtil.getStatusBarHeight(mContext), 0, 0);
        rlTitleBar.setBackgroundResource(R.drawable.shape_rect_gredient_blue_agent);

        refreshLayout.setEnableOverScrollBounce(false);
        // The helper owns paging and the data list; the overrides below supply the header, the
        // empty state, the adapter, click handling and page loads.
        recyclerHelper = new tggRecyclerViewHelper<tggAgentFansEntity.ListBean>(refreshLayout) {
            @Override
            protected void initRecyclerView() {
                super.initRecyclerView();
                recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                        super.onScrolled(rv, dx, dy);
                        //随滚动渐显标题栏背景
                        totalDy += dy;

                        // Alpha is half the scroll offset: 100px gives 50, 300px gives 150, and
                        // from 510px on the value is clamped to 255.
                        int alpha = totalDy / 2;
                        if (alpha >= 255) {
                            // While alphaVal is already 255, the write is skipped, so only the
                            // frame that crosses into full opacity sets it.
                            if (alphaVal != 255) {
                                rlTitleBar.getBackground().setAlpha(255);
                            }
                            alpha = 255;
                        } else {
                            rlTitleBar.getBackground().setAlpha(alpha);
                        }
                        alphaVal = alpha;
                    }
                });
            }

            @Override
            protected View getHeaderView() {
                // The header is bound here, so bindHeadView, and with it the info and income
                // requests, runs when the helper asks for its header.
                View headView = inflateView(R.layout.tgghead_agent_fans_detail);
                bindHeadView(headView);
                return headView;
            }

            @Override
            protected EmptyDataBean getEmptyDataBean() {
                return new EmptyDataBean(5006, "目前还没有粉丝");
            }

            @Override
            protected BaseQuickAdapter createAdapter() {
                // Kept in a field so that changeUserLevel can refresh a single row; it is built on
                // the helper's dataList.
                filterListAdapter = new tggAgentFansFilterListAdapter(dataList);
                return filterListAdapter;
            }

            @Override
            protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemClick(adapter, view, position);
                //查看粉丝详情
                tggAgentFansEntity.ListBean fansBean = (tggAgentFansEntity.ListBean) adapter.getItem(position);

                // Opens another instance of this screen for the tapped fan, letting the user move
                // down the tree one level at a time.
                PageManager.startAgentFansDetail(tggAgentFansDetailActivity.this.mContext, fansBean);
            }

            @Override
            protected void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                tggAgentFansEntity.ListBean itemBean = (tggAgentFansEntity.ListBean) adapter.getItem(position);
                // A position with no row ends the click without doing anything.
                if (itemBean == null) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.tv_edit_level:
                        // The level list comes from tggAgentFansUtils, either cached or fetched,
                        // and the dialog then lets the user pick a level and a month option; a
                        // load error produces no action here.
                        tggAgentFansUtils.getLevelList(tggAgentFansDetailActivity.this.mContext, new tggAgentFansUtils.OnGetLevelListListener() {
                            @Override
                            public void onLevelListLoaded(tggAgentLevelEntity entity) {
                                tggDialogManager.getInstance(tggAgentFansDetailActivity.this.mContext).showEditLevelDialog(entity, new tggDialogManager.OnEditLevelListener() {
                                    @Override
                                    public void onLevelSelected(tggAgentLevelEntity.LevelListBean levelListBean, tggSelectMonthEntity selectMonthBean) {
                                        // The position captured at click time is the index that
                                        // changeUserLevel later reads back from the adapter.
                                        changeUserLevel(itemBean.getId(), position, levelListBean, selectMonthBean);
                                    }
                                });

                            }

                            @Override
                            public void onLevelListError(int code, String msg) {

                            }
                        });
                        break;
                }


            }


            @Override
            protected void loadData() {
                // The page index comes from the helper, and loadFansList sets it back after adding
                // the data.
                loadFansList(getPageIndex());
            }
        };
        initSteps();
    }

    /**
     * Changes a row's level on the server, then patches that row locally instead of reloading the
     * page. It sends the row fan's id, the level type, the chosen level's id in both id arguments,
     * and the type of the chosen month option.
     */
    private void changeUserLevel(String id, final int position, final tggAgentLevelEntity.LevelListBean levelListBean, tggSelectMonthEntity selectMonthBean) {
        RequestManager.editUserLevel(StringUtils.nullToEmpty(id), levelListBean.getAgent_level(),
                StringUtils.nullToEmpty(levelListBean.getId()), StringUtils.nullToEmpty(levelListBean.getId()),
                selectMonthBean.getType(), new SimpleHttpCallback<BaseEntity>(mContext) {
                    @Override
                    public void success(BaseEntity entity) {
                        super.success(entity);
                        ToastUtils.show(mContext, "修改成功");
                        // The row is looked up again by the position captured at click time; a
                        // null result ends the update.
                        tggAgentFansEntity.ListBean itemBean = (tggAgentFansEntity.ListBean) recyclerHelper.getAdapter().getItem(position);
                        if(itemBean==null){
                            return;
                        }
                        int levelType = levelListBean.getAgent_level();
                        itemBean.setAgent_level(levelType);
                        itemBean.setType(levelListBean.getName());

                        // Type 1 stores the id as level_id and type 2 as team_level_id; any other
                        // type updates only the agent level and the name.
                        if (levelType == 1) {
                            itemBean.setLevel_id(levelListBean.getId());
                        } else if (levelType == 2) {
                            itemBean.setTeam_level_id(levelListBean.getId());
                        }

                        // With the icon cleared, the adapter falls back to the text name that was
                        // just set.
                        itemBean.setLevel_icon("");
                        filterListAdapter.setData(position, itemBean);
                    }

                    @Override
                    public void error(int code, String msg) {
                        super.error(code, msg);
                        ToastUtils.show(mContext, msg);
                    }
                });
    }

    /**
     * Finds the header views, keeping the ones that later callbacks write to in fields. It fills
     * them from fansItem, wires the edit, copy and superior-info clicks, then starts the info and
     * income requests.
     */
    private void bindHeadView(View headView) {

        TextView showUpInfoView = headView.findViewById(R.id.tv_show_up_info);
        ImageView avatarImage = headView.findViewById(R.id.iv_avatar);
        TextView nameText = headView.findViewById(R.id.tv_nickname);
        vipText = (TextView) headView.findViewById(R.id.tv_vip);
        vipIcon = (ImageView) headView.findViewById(R.id.iv_vip);
        moneyText = (TextView) headView.findViewById(R.id.tv_money);
        fansCountText = (TextView) headView.findViewById(R.id.tv_fans_count);
        orderNumText = (TextView) headView.findViewById(R.id.tv_order_num);
        TextView mobileText = headView.findViewById(R.id.tv_mobile);
        TextView wechatText = headView.findViewById(R.id.tv_wechat);
        TextView editLevelText = headView.findViewById(R.id.tv_edit_level);
        View resTitleView = headView.findViewById(R.id.rl_head_top);
        inviteCodeText = (TextView) headView.findViewById(R.id.tv_invite_code);
        totalIncomeText = (TextView) headView.findViewById(R.id.tv_total_income);
        monthIncomeText = (TextView) headView.findViewById(R.id.tv_month_income);
        lastMonthIncomeText = (TextView) headView.findViewById(R.id.tv_last_month_income);


        tggAgentPayCfgEntity payCfg = tggAgentCfgManager.getPayCfg();
        // The edit button is shown only when the pay config's partner_modify_level is 1.
        editLevelText.setVisibility(payCfg.getPartner_modify_level() == 1 ? View.VISIBLE : View.GONE);

        showUpInfoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //查看上级信息
                showSuperiorInfo();
            }
        });

        // Header content is pushed down by 44dp plus the status bar height, the same status bar
        // height that pads the title bar.
        resTitleView.setPadding(0, CommonUtils.dip2px(mContext, 44.0F) + StatusBarUtil.getStatusBarHeight(mContext), 0, 0);
        editLevelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Follows the same fetch-then-dialog flow as a row's edit button, but the choice
                // goes to the header fan through changeLevel.
                tggAgentFansUtils.getLevelList(mContext, new tggAgentFansUtils.OnGetLevelListListener() {
                    @Override
                    public void onLevelListLoaded(tggAgentLevelEntity entity) {
                        tggDialogManager.getInstance(mContext).showEditLevelDialog(entity, new tggDialogManager.OnEditLevelListener() {
                            @Override
                            public void onLevelSelected(tggAgentLevelEntity.LevelListBean levelListBean, tggSelectMonthEntity selectMonthBean) {
                                changeLevel(levelListBean, selectMonthBean);
                            }
                        });
                    }

                    @Override
                    public void onLevelListError(int code, String msg) {

                    }
                });
            }
        });

        // Without an extra, the header keeps its layout defaults and only the info and income
        // requests run.
        if (fansItem != null) {
            ImageLoader.load(mContext, avatarImage, StringUtils.nullToEmpty(fansItem.getAvatar()), R.drawable.tggic_default_avatar_white);
            nameText.setText(StringUtils.nullToEmpty(fansItem.getNickname()));

            String levelName = StringUtils.nullToEmpty(fansItem.getType());
            vipText.setText(levelName);
            String levelIcon = StringUtils.nullToEmpty(fansItem.getLevel_icon());

            // A level icon wins over the text name, and the name text shows only when there is no
            // icon and the name is non-empty. For example, an empty icon with name "VIP" shows
            // only the text.
            if (TextUtils.isEmpty(levelIcon)) {
                //没有等级图标
                vipIcon.setVisibility(View.GONE);
                if (TextUtils.isEmpty(levelName)) {
                    vipText.setVisibility(View.GONE);
                } else {
                    vipText.setVisibility(View.VISIBLE);
                }
            } else {
                vipText.setVisibility(View.GONE);
                vipIcon.setVisibility(View.VISIBLE);
                ImageLoader.load(mContext, vipIcon, levelIcon);
            }

            fansCountText.setText("粉丝：" + fansItem.getNum());
            orderNumText.setText("订单量：" + fansItem.getOrder_num());
            moneyText.setText(StringUtils.nullToEmpty(fansItem.getCredit()));
            String mobile = StringUtils.nullToEmpty(fansItem.getMobile());
            // An empty mobile number or WeChat id is displayed as a placeholder label.
            mobileText.setText("手机号：" + (TextUtils.isEmpty(mobile) ? "暂无" : mobile));
            String wechatId = StringUtils.nullToEmpty(fansItem.getWechat_id());
            wechatText.setText("微信号：" + (TextUtils.isEmpty(wechatId) ? "暂无" : wechatId));

            //复制手机号和微信号
            mobileText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Copies the stored value rather than the label, so an empty field copies an
                    // empty string, not the placeholder.
                    ClipBoardUtil.copy(mContext, StringUtils.nullToEmpty(fansItem.getMobile()));
                }
            });
            wechatText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClipBoardUtil.copy(mContext, StringUtils.nullToEmpty(fansItem.getWechat_id()));
                }
            });
        }

        // Both requests write to text views found above, so they have to start after those
        // lookups.
        loadFansInfo();
        loadFansIncome();
    }

    /**
     * 获取粉丝信息
     */
    private void loadFansInfo() {
        // Only the invite code is used from the response; on error the label keeps its layout
        // text.
        RequestManager.getAgentFansInfo(StringUtils.nullToEmpty(userId), new SimpleHttpCallback<tggAgentFansInfoEntity>(mContext) {
            @Override
            public void success(tggAgentFansInfoEntity entity) {
                super.success(entity);
                inviteCodeText.setText("邀请码：" + StringUtils.nullToEmpty(entity.getInvite_code()));
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);

            }
        });
    }

    /**
     * 获取粉丝收入
     */
    private void loadFansIncome() {
        // Fills the three income labels from today_commission, predict_income and last_income, in
        // that order; on error they keep their layout text.
        RequestManager.getAgentFansIncome(StringUtils.nullToEmpty(userId), new SimpleHttpCallback<tggAgentFansIncomeEntity>(mContext) {
            @Override
            public void success(tggAgentFansIncomeEntity entity) {
                super.success(entity);
                totalIncomeText.setText(StringUtils.nullToEmpty(entity.getToday_commission()));
                monthIncomeText.setText(StringUtils.nullToEmpty(entity.getPredict_income()));
                lastMonthIncomeText.setText(StringUtils.nullToEmpty(entity.getLast_income()));
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);

            }
        });
    }

    /**
     * 获取粉丝列表
     */
    private void loadFansList(final int page) {
        // Requests one page of the fans under userId, with every string filter empty and the
        // numeric argument 0.
        RequestManager.getAgentFansList(StringUtils.nullToEmpty(userId),
                page,
                StringUtils.nullToEmpty(""),
                StringUtils.nullToEmpty(""),
                StringUtils.nullToEmpty(""),
                StringUtils.nullToEmpty(""),
                StringUtils.nullToEmpty(""),
                0, "", "", "", new SimpleHttpCallback<tggAgentFansEntity>(this.mContext) {
                    @Override
                    public void success(tggAgentFansEntity entity) {
                        super.success(entity);
                        // The index is read before addData and written back afterwards, so the
                        // helper ends on the getNextPage() - 1 value read here, whatever addData
                        // does to it.
                        final int currentPage = recyclerHelper.getNextPage() - 1;
                        recyclerHelper.addData(entity.getList());
                        recyclerHelper.setPageIndex(currentPage);
                        // Pull-to-refresh is turned off after every response, success or error.
                        refreshLayout.setEnableRefresh(false);
                    }

                    @Override
                    public void error(int code, String msg) {
                        super.error(code, msg);
                        // The error goes to the helper, which owns the list's error state.
                        recyclerHelper.onError(code, msg);
                        refreshLayout.setEnableRefresh(false);
                    }
                });
    }

    /**
     * Changes the header fan's level, then posts EVENT_FANS_LEVEL_CHANGE on the default EventBus
     * for any subscribers, and updates fansItem and the header labels in place.
     */
    private void changeLevel(tggAgentLevelEntity.LevelListBean levelListBean, tggSelectMonthEntity selectMonthBean) {
        RequestManager.editUserLevel(StringUtils.nullToEmpty(userId), levelListBean.getAgent_level(),
                StringUtils.nullToEmpty(levelListBean.getId()), StringUtils.nullToEmpty(levelListBean.getId()),
                selectMonthBean.getType(), new SimpleHttpCallback<BaseEntity>(mContext) {
                    @Override
                    public void success(BaseEntity entity) {
                        super.success(entity);
                        ToastUtils.show(mContext, "修改成功");
                        EventBus.getDefault().post(new tggEventBusBean("EVENT_FANS_LEVEL_CHANGE"));
                        int levelType = levelListBean.getAgent_level();
                        fansItem.setAgent_level(levelType);
                        fansItem.setType(StringUtils.nullToEmpty(levelListBean.getName()));

                        // Unlike the row update, every type other than 1, not only type 2, is
                        // stored as team_level_id.
                        if (levelType == 1) {
                            fansItem.setLevel_id(StringUtils.nullToEmpty(levelListBean.getId()));
                        } else {
                            fansItem.setTeam_level_id(StringUtils.nullToEmpty(levelListBean.getId()));
                        }
                        String levelName = StringUtils.nullToEmpty(fansItem.getType());
                        vipText.setText(levelName);
                        // The level icon is not updated here, so it is hidden, and the new name
                        // text is shown when it is non-empty.
                        vipIcon.setVisibility(View.GONE);
                        if (TextUtils.isEmpty(levelName)) {
                            vipText.setVisibility(View.GONE);
                        } else {
                            vipText.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void error(int code, String msg) {
                        super.error(code, msg);

                    }
                });
    }


    /**
     * The title bar's back button closes the screen; the generated binding wires this click.
     */
    @OnClick(R.id.bar_back)
    public void onViewClicked() {
        finish();
    }

    //上级信息
    private void showSuperiorInfo() {
        // The progress dialog is dismissed in both the success and the error callback.
        showProgressDialog();
        RequestManager.getSuperiorInfo(StringUtils.nullToEmpty(userId),
                new SimpleHttpCallback<tggAgentUpEntity>(mContext) {
                    @Override
                    public void success(tggAgentUpEntity entity) {
                        super.success(entity);
                        dismissProgressDialog();
                        tggDialogManager.getInstance(mContext).showSuperiorInfoDialog(entity, false);
                    }

                    @Override
                    public void error(int code, String msg) {
                        super.error(code, msg);
                        dismissProgressDialog();
                        ToastUtils.show(mContext, msg);
                    }
                });
    }





    /*初始化步骤*/
    private void initSteps() {
        initFirstStep();
        initSecondStep();
        initThirdStep();
        initFourthStep();
        initFifthStep();
        initSixthStep();
        initSeventhStep();
        initEighthStep();
        initNinthStep();
        initTenthStep();
    }

    private void initFirstStep() {
    }

    private void initSecondStep() {
    }

    private void initThirdStep() {
    }

    private void initFourthStep() {
    }

    private void initFifthStep() {
    }

    private void initSixthStep() {
    }

    private void initSeventhStep() {
    }

    private void initEighthStep() {
    }

    private void initNinthStep() {
    }

    private void initTenthStep() {
    }

}
