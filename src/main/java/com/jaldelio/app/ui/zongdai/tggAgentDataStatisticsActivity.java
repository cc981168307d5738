/*
 * Runs the agent statistics screen: an account balance card with a withdraw/pay mode switch, an
 * estimated-commission grid filtered by date and union type, a platform pie chart by metric,
 * category sales pie and bar charts, and today/month/last-month income figures. initView registers
 * for EventBus and sets up the balance tabs, then initData creates the grid adapter before any
 * request can write to it and starts every first load. Network callbacks write into cached fields
 * (platformData, unionTypeList and the two account amounts) and then redraw views. Filter dialogs
 * and tab switches change the shared filter fields and isPayMode, and then reload only the
 * affected section. Account refreshes and payment outcomes also arrive as bus events, handled on
 * the main thread until onDestroy unregisters.
 */
package com.jaldelio.app.ui.zongdai;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.commonlib.BaseActivity;
import com.commonlib.entity.eventbus.tggEventBusBean;
import com.commonlib.entity.eventbus.tggPayResultMsg;
import com.commonlib.entity.tggPayInfoBean;
import com.commonlib.entity.tggZDDataFilterBean;
import com.commonlib.manager.tggDialogManager;
import com.commonlib.manager.tggPayManager;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.util.DateUtils;
import com.commonlib.util.StringUtils;
import com.commonlib.util.ToastUtils;
import com.commonlib.widget.RoundGradientLinearLayout2;
import com.commonlib.widget.RoundGradientTextView2;
import com.commonlib.widget.TitleBar;
import com.commonlib.widget.chart.HBarChart;
import com.commonlib.widget.chart.HPieChart;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.TabEntity;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.zongdai.tggAgentDataOrderCommissionBean;
import com.jaldelio.app.entity.zongdai.tggAgentDataOrderCommissionEntity;
import com.jaldelio.app.entity.zongdai.tggAgentDataPlatformEntity;
import com.jaldelio.app.entity.zongdai.tggAgentPayCfgEntity;
import com.jaldelio.app.entity.zongdai.tggAgentPayEntity;
import com.jaldelio.app.entity.zongdai.tggAgentUserIncomeEntity;
import com.jaldelio.app.entity.zongdai.tggDataCateRankEntity;
import com.jaldelio.app.entity.zongdai.tggOwnAllianceCenterEntity;
import com.jaldelio.app.entity.zongdai.tggUnionPlatformEntity;
import com.jaldelio.app.manager.PageManager;
import com.jaldelio.app.manager.RequestManager;
import com.jaldelio.app.manager.tggAgentCfgManager;
import com.jaldelio.app.ui.zongdai.adapter.tggAgentDataOrderCommissionGridAdapter;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 代理商数据总览
 */
@Route(path = "/android/AgentDataStatisticsPage")
public class tggAgentDataStatisticsActivity extends BaseActivity {
    @BindView(R.id.mytitlebar)
    TitleBar mytitlebar;
    @BindView(R.id.ll_top_bg)
    RoundGradientLinearLayout2 llTopBg;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    /**
     * Its label is "去提现" for tab 0 and "去支付" for tab 1. The click handler picks the cached amount
     * for the current mode rather than reading the text.
     */
    @BindView(R.id.tv_to_pay_withdraw)
    RoundGradientTextView2 tvToPayWithdraw;
    @BindView(R.id.tv_today_income)
    TextView tvTodayIncome;
    @BindView(R.id.tv_month_income)
    TextView tvMonthIncome;
    @BindView(R.id.tv_last_income)
    TextView tvLastIncome;
    @BindView(R.id.segment_tab_layout)
    CommonTabLayout segmentTabLayout;//平台返款余额、粉丝提现金额
    @BindView(R.id.tv_order_commission_time)
    TextView tvOrderCommissionTime;
    @BindView(R.id.tv_order_commission_order)
    TextView tvOrderCommissionOrder;
    @BindView(R.id.recyclerView_order_commission)
    RecyclerView recyclerViewOrderCommission;
    @BindView(R.id.platform_tab_layout)
    CommonTabLayout platformTabLayout;
    @BindView(R.id.pie_chart_platform)
    HPieChart pieChartPlatform;
    @BindView(R.id.sale_pie_chart)
    HPieChart salePieChart;
    @BindView(R.id.bar_chart)
    HBarChart barChart;
    @BindView(R.id.tv_type_rank_time)
    TextView tvTypeRankTime;

    /**
     * Created in initOrderCommissionGrid. loadOrderCommission calls setToday on it before sending
     * its request, so it must exist before any load runs.
     */
    private tggAgentDataOrderCommissionGridAdapter orderCommissionAdapter;//预估佣金grid
    /**
     * Index into the date list built in showFilterDialog, where each item's id equals its
     * position. It is handed back to the dialog as the preselected date the next time it opens.
     */
    private int typeRankDateFilter;//品类销量日期筛选：0今日，1昨日，2近7天,3近30天
    /**
     * Same 0 to 3 date index as above. It drives both loadOrderCommission and loadPlatformPie, so
     * the grid and the platform pie always share one date range.
     */
    private int orderCommissionDateFilter;//预估佣金日期筛选
    /**
     * Position of the chosen item in the dialog's union-type column, kept only for preselection.
     * The request itself is sent with that item's id, not this index.
     */
    private int orderCommissionOrderFilter;//预估佣金订单类型筛选
    /**
     * Mirrors the selected segment tab: tab 0 sets it false and tab 1 sets it true. It decides
     * which account loadWithdrawMoney fetches and how onWithdrawClicked reacts.
     */
    private boolean isPayMode = false; // false=提现模式(默认)，true=支付模式
    /**
     * Last amount loaded for pay mode. It is reset to 0 when the load fails, and onWithdrawClicked
     * treats 0 as nothing to pay.
     */
    private double ownAllianceMoney; // 自有联盟账户金额
    private double officialAllianceMoney; // 官方联盟账户金额
    /**
     * Cached response of orderPie, so switching platform metric tabs redraws from memory with no
     * request. It stays null until the first load succeeds.
     */
    private tggAgentDataPlatformEntity platformData;//饼状图数据
    /**
     * Starts empty and is refilled by loadUnionTypes. If the filter dialog opens before that
     * response arrives, it gets an empty order-type column.
     */
    private List<tggZDDataFilterBean> unionTypeList=new ArrayList<>();//联盟类型

    @Override
    protected int getLayoutId() {
        return R.layout.tggactivity_agent_data_statistics;
    }

    /**
     * Registers with EventBus first, so payment and refresh events are received for the whole life
     * of the screen. It then configures the title bar and builds the two balance tabs.
     */
    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        setStatusBarStyle(4);
        mytitlebar.setTitleWhiteTextStyle(true);
        mytitlebar.setTitle("数据总览");
        mytitlebar.setFinishActivity(this);
        mytitlebar.getActionText().setTextColor(Color.WHITE);

        //平台返款余额(元)、粉丝提现金额(元)
        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        tabs.add(new TabEntity("平台返款余额(元)",0,0));
        tabs.add(new TabEntity("粉丝提现金额(元)",0,0));
        segmentTabLayout.setTabData(tabs);
        // Switching tabs flips the mode and reloads the balance. tvMoney therefore always shows
        // the account of the current mode, and the amount cached for the other mode is left as it
        // was.
        segmentTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (position == 0) {
                    tvToPayWithdraw.setText("去提现");
                    isPayMode = false;
                } else {
                    tvToPayWithdraw.setText("去支付");
                    isPayMode = true;
                }
                loadWithdrawMoney();
            }

            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public boolean canSelectTab(int position) {
                return true;
            }
        });

        initSteps();
    }

    /**
     * The order of these loads matters. The grid and its adapter are built before the first
     * commission load, and loadWithdrawMoney runs with isPayMode still false, so the official
     * account loads first.
     */
    @Override
    protected void initData() {
        initOrderCommissionGrid();
        initPlatformTabs();
        loadCateSaleRank(0);
        loadAgentUserIncome();
        loadWithdrawMoney();
        loadUnionTypes();
    }

    /**
     * 预估佣金grid
     */
    private void initOrderCommissionGrid() {
        recyclerViewOrderCommission.setLayoutManager(new GridLayoutManager(mContext, 3));
        orderCommissionAdapter = new tggAgentDataOrderCommissionGridAdapter(new ArrayList<>());
        recyclerViewOrderCommission.setAdapter(orderCommissionAdapter);
        // Initial load: today (date index 0) and union type 0. This matches the zero defaults of
        // the two filter fields.
        loadOrderCommission(0, 0);
    }

    /**
     * 平台tab切换
     */
    private void initPlatformTabs() {
        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        tabs.add(new TabEntity("订单笔数", 0,0));
        tabs.add(new TabEntity("付款金额", 0,0));
        tabs.add(new TabEntity("预估佣金", 0,0));
        tabs.add(new TabEntity("预估利润", 0,0));
        platformTabLayout.setTabData(tabs);
        // Selecting a metric tab only redraws from platformData. The date range for the pie is
        // changed only through the commission filter dialog.
        platformTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                showPlatformPie(position);
            }

            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public boolean canSelectTab(int position) {
                return true;
            }
        });
        // Loads today's platform data. Its success handler draws metric 0.
        loadPlatformPie(0);
    }

    /**
     * 平台饼图
     * index:0订单笔数、1付款金额、2预估佣金、3预估利润
     *
     * @param index
     */
    private void showPlatformPie(int index) {
        // Nothing is drawn until loadPlatformPie has cached a response. Before that, tab presses
        // are ignored.
        if (platformData == null) {
            return;
        }
        // An index outside 0 to 3 leaves list null. The chart is then given an empty entry list,
        // and its center text keeps its previous value.
        List<tggAgentDataPlatformEntity.PlatformNumBean> list = null;
        switch (index) {
            case 0:
                list = platformData.getOrder_num();//订单笔数
                pieChartPlatform.setCenterDes("总订单量(单)");
                break;
            case 1:
                list = platformData.getPay_price();//付款金额
                pieChartPlatform.setCenterDes("总付款金额(元)");
                break;
            case 2:
                list = platformData.getEstimated_effect();//预估佣金
                pieChartPlatform.setCenterDes("总预估佣金(元)");
                break;
            case 3:
                list = platformData.getEstimated_profit();//预估利润
                pieChartPlatform.setCenterDes("总预估利润(元)");
                break;
        }

        List<PieEntry> pieList = new ArrayList<>();
        // Each server item becomes one slice with its value and name. setShowPer(true) is set
        // again on every redraw, together with the new data.
        if (list != null) {
            for (tggAgentDataPlatformEntity.PlatformNumBean bean : list) {
                pieList.add(new PieEntry(bean.getValue(), bean.getName()));
            }
        }
        pieChartPlatform.setShowPer(true);
        pieChartPlatform.setData(pieList);
    }

    /**
     * 品类销量排行饼图
     *
     * @param list
     */
    private void showSalePie(List<tggDataCateRankEntity.RankingAppBean> list) {
        // The list must not be null; loadCateSaleRank substitutes an empty list for a missing
        // ranking. Null names become empty labels so slices always get a string.
        List<PieEntry> pieList = new ArrayList<>();
        for (tggDataCateRankEntity.RankingAppBean bean : list) {
            pieList.add(new PieEntry(bean.getValue(), StringUtils.nullToEmpty(bean.getName())));
        }
        salePieChart.setShowPer(true);
        salePieChart.setCenterDes("总销量(单)");
        salePieChart.setData(pieList);
    }

    /**
     * 品类销量信息柱状图
     *
     * @param ranksBeans
     */
    private void showBarChart(List<tggDataCateRankEntity.RankingAppBean> ranksBeans) {
        List<BarEntry> entries = new ArrayList<>();
        // The x position is the item's index in the server list, so bars keep server order. For
        // example, three categories give bars at x = 0, 1 and 2, each carrying its name as data.
        for (int i = 0; i < ranksBeans.size(); i++) {
            tggDataCateRankEntity.RankingAppBean rankingBean = ranksBeans.get(i);
            entries.add(new BarEntry(i, rankingBean.getValue(), StringUtils.nullToEmpty(rankingBean.getName())));
        }
        barChart.setData(entries);
    }

    /**
     * 展示日期弹框
     * <p>
     * 1预估佣金日期筛选
     * 2品类销量日期筛选
     *
     * @param filterType
     */
    private void showFilterDialog(final int filterType) {
        // The four date choices have ids equal to their positions. This is what lets the stored
        // filter indices double as date types for the load methods.
        List<tggZDDataFilterBean> dateList = new ArrayList<>();
        dateList.add(new tggZDDataFilterBean(0, "今日"));
        dateList.add(new tggZDDataFilterBean(1, "昨日"));
        dateList.add(new tggZDDataFilterBean(2, "近7天"));
        dateList.add(new tggZDDataFilterBean(3, "近30天"));

        List<tggZDDataFilterBean> orderTypeList = new ArrayList<>();
        int firstDate = 0;
        int firstOrderType = 0;
        // Type 1 offers dates plus the cached union types, preselecting both stored indices. Type
        // 2 offers dates only, preselecting typeRankDateFilter.
        switch (filterType) {
            case 1://订单信息日期
                firstDate = orderCommissionDateFilter;
                firstOrderType = orderCommissionOrderFilter;
                // The union types are copied into a new list, so the dialog never holds the
                // field's own list, which loadUnionTypes clears and refills.
                if (unionTypeList!=null) {
                    orderTypeList.addAll(unionTypeList);
                }
                break;
            case 2://品类销量日期筛选
                firstDate = typeRankDateFilter;
                // For the category filter, null is passed instead of a list for the second column.
                orderTypeList = null;
                break;
        }
        // The listener reports positions for both columns and the chosen beans. filterType is
        // captured from the caller to decide which section reloads.
        tggDialogManager.getInstance(mContext).showAgentFilterDialog(dateList, orderTypeList, firstDate, firstOrderType, new tggDialogManager.OnFilterAgent2Listener() {
            @Override
            public void onFilter(final int firstIndex, tggZDDataFilterBean dateBean, int secondIndex, tggZDDataFilterBean orderTypeBean) {
                switch (filterType) {
                    case 1://预估佣金
                        // One progress dialog covers two requests here. Each request dismisses it
                        // in both success and error, so it is closed when the first of them
                        // completes.
                        showProgressDialog();
                        orderCommissionDateFilter = firstIndex;
                        orderCommissionOrderFilter = secondIndex;
                        tvOrderCommissionTime.setText(StringUtils.nullToEmpty(dateBean.getContent()));
                        tvOrderCommissionOrder.setText(orderTypeBean.getContent()+"订单");
                        // The union type goes to the server as the bean's id, while the position
                        // stored above is only used to preselect the dialog.
                        loadOrderCommission(orderCommissionDateFilter, orderTypeBean.getId());
                        // Passing the same date index keeps the platform pie in step with the
                        // commission grid. The pie's success handler always redraws metric 0.
                        loadPlatformPie(orderCommissionDateFilter);
                        break;
                    case 2://品类销量
                        typeRankDateFilter = firstIndex;
                        tvTypeRankTime.setText(StringUtils.nullToEmpty(dateBean.getContent()));
                        showProgressDialog();
                        loadCateSaleRank(typeRankDateFilter);
                        break;
                }
            }
        });
    }

    /**
     * 预估佣金
     *
     * @param dateType 0今日，1昨日，2近7天,3近30天
     */
    private void loadOrderCommission(int dateType, int unionType) {
        // Builds a date range from the index. Today (0) sends an empty start, the date from
        // getYesterdayDate as end, and today flag 1. Index 2 sends the date from
        // getLastSevenDaysDate as start, the date from getCurrentDate as end, and flag 0. An
        // unknown index falls through with an empty start, the current date as end, and flag 0.
        String startDate = "";
        String endDate = DateUtils.getCurrentDate();
        boolean hasTodayIncome = false;//是否为今日
        switch (dateType) {
            case 0:
                endDate = DateUtils.getYesterdayDate();
                hasTodayIncome = true;
                break;
            case 1:
                startDate = DateUtils.getYesterdayDate();
                break;
            case 2:
                startDate = DateUtils.getLastSevenDaysDate();
                break;
            case 3:
                startDate = DateUtils.getLastThirtyDaysDate();
                break;
        }
        // The adapter is told about the today case before the response arrives, so the rows it
        // draws next use the matching mode.
        orderCommissionAdapter.setToday(hasTodayIncome);
        RequestManager.orderProfit((hasTodayIncome == true ? 1 : 0), unionType, startDate, endDate, new SimpleHttpCallback<tggAgentDataOrderCommissionEntity>(mContext) {
            @Override
            public void success(tggAgentDataOrderCommissionEntity entity) {
                super.success(entity);
                dismissProgressDialog();
                // The response is turned into five fixed grid cells, each holding a label, a
                // value, a rate and a status. With three columns they fill two rows: three cells,
                // then two.
                List<tggAgentDataOrderCommissionBean> list = new ArrayList<>();
                list.add(new tggAgentDataOrderCommissionBean("订单量", entity.getOrder_num(), entity.getOrder_num_rate(), entity.getOrder_num_status()));
                list.add(new tggAgentDataOrderCommissionBean("付款金额", entity.getPay_price(), entity.getPay_price_rate(), entity.getPay_price_status()));
                list.add(new tggAgentDataOrderCommissionBean("平均客单价", entity.getUser_pay(), entity.getUser_pay_rate(), entity.getUser_pay_status()));
                list.add(new tggAgentDataOrderCommissionBean("预估佣金", entity.getEstimated_effect(), entity.getEstimated_effect_rate(), entity.getEstimated_effect_status()));
                list.add(new tggAgentDataOrderCommissionBean("预估利润", entity.getEstimated_profit(), entity.getEstimated_profit_rate(), entity.getEstimated_profit_status()));
                orderCommissionAdapter.setNewData(list);
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                dismissProgressDialog();
            }
        });
    }

    /**
     * 平台饼图
     *
     * @param dateType 0今日，1昨日，2近7天,3近30天
     */
    private void loadPlatformPie(int dateType) {
        // Unlike loadOrderCommission, no end date is sent. Today is signalled only by the flag,
        // with an empty start; the other indices send only their start date.
        String startDate = "";
        int hasTodayIncome = 0;//是否为今日：0否，1是
        switch (dateType) {
            case 0:
                hasTodayIncome = 1;
                break;
            case 1:
                startDate = DateUtils.getYesterdayDate();
                break;
            case 2:
                startDate = DateUtils.getLastSevenDaysDate();
                break;
            case 3:
                startDate = DateUtils.getLastThirtyDaysDate();
                break;
        }
        // Success replaces the cached data and redraws metric 0. Error keeps the old cache, so tab
        // switches still show the previous range.
        RequestManager.orderPie(hasTodayIncome, startDate, new SimpleHttpCallback<tggAgentDataPlatformEntity>(mContext) {
            @Override
            public void success(tggAgentDataPlatformEntity entity) {
                super.success(entity);
                dismissProgressDialog();
                platformData = entity;
                showPlatformPie(0);
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                dismissProgressDialog();
            }
        });
    }

    /**
     * 品类销量信息
     *
     * @param dateType 0今日，1昨日，2近7天,3近30天
     */
    private void loadCateSaleRank(int dateType) {
        // Today is sent as flag 1 with an empty start date. Indices 1 to 3 send flag 0 and their
        // start date, and any other index sends flag 0 with an empty start.
        int hasTodayIncome = dateType == 0 ? 1 : 0;//是否为今日：0否，1是
        String startDate = "";
        switch (dateType) {
            case 1:
                startDate = DateUtils.getYesterdayDate();
                break;
            case 2:
                startDate = DateUtils.getLastSevenDaysDate();
                break;
            case 3:
                startDate = DateUtils.getLastThirtyDaysDate();
                break;
        }
        RequestManager.cateSale(hasTodayIncome, startDate, 0, new SimpleHttpCallback<tggDataCateRankEntity>(mContext) {
            @Override
            public void success(tggDataCateRankEntity entity) {
                super.success(entity);
                dismissProgressDialog();
                // A missing ranking becomes an empty list, so both charts are cleared rather than
                // left with stale data or given null.
                List<tggDataCateRankEntity.RankingAppBean> ranksBeans = entity.getRanking_app();
                if (ranksBeans == null) {
                    ranksBeans = new ArrayList<>();
                }
                showSalePie(ranksBeans);
                showBarChart(ranksBeans);
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                dismissProgressDialog();
            }
        });
    }

    /**
     * 今日收入、本月收入、上月收入
     */
    private void loadAgentUserIncome() {
        // Fills the three income labels from the response, with nulls shown as empty text.
        RequestManager.getAgentUserIncome(new SimpleHttpCallback<tggAgentUserIncomeEntity>(mContext) {
            @Override
            public void success(tggAgentUserIncomeEntity entity) {
                super.success(entity);
                // Only tvTodayIncome is checked before writing. The other two labels are assumed
                // to be bound along with it.
                if (tvTodayIncome != null) {
                    tvTodayIncome.setText(StringUtils.nullToEmpty(entity.getToday_income()));
                    tvMonthIncome.setText(StringUtils.nullToEmpty(entity.getMonth_income()));
                    tvLastIncome.setText(StringUtils.nullToEmpty(entity.getLast_month_receipt()));
                }
            }

            // Failures are ignored with no toast and no super call, so the labels keep whatever
            // text they had.
            @Override
            public void error(int code, String msg) {

            }
        });
    }

    /**
     * One handler covers five click targets. Data detail and sale rank open other pages, and the
     * two filter views open the dialog in commission (1) or category (2) mode.
     */
    @OnClick({R.id.tv_data_detail, R.id.view_filter_order_commission, R.id.view_filter_type_rank, R.id.view_sale_rank, R.id.tv_to_pay_withdraw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_data_detail://数据明细
                PageManager.startAgentDataDetailActivity(mContext);
                break;
            case R.id.view_filter_order_commission://预估佣金日期筛选
                showFilterDialog(1);
                break;
            case R.id.view_filter_type_rank://品类销量日期筛选
                showFilterDialog(2);
                break;
            case R.id.view_sale_rank://全部销量排行
                PageManager.startAgentSaleRankActivity(mContext);
                break;
            // The amount used is whichever value the last balance load cached for the current
            // mode. It is not read back from tvMoney.
            case R.id.tv_to_pay_withdraw:
                // 根据模式进行不同处理
                if (isPayMode) {
                    // 支付模式：使用自有联盟账户
                    onWithdrawClicked(ownAllianceMoney);
                } else {
                    // 提现模式：使用官方联盟账户
                    onWithdrawClicked(officialAllianceMoney);
                }
                break;
        }
    }
    
    /**
     * 加载自有联盟账户金额（支付模式）
     */
    private void loadOwnAllianceMoney() {
        // Shows the pay-mode balance. The amount is concatenated onto a string, so a success with
        // 12.5 shows "12.5" and with 0 shows "0.0". A failure sets the cache to 0 and shows "0".
        RequestManager.getAgentOwnAlliance("", "", new SimpleHttpCallback<tggOwnAllianceCenterEntity>(mContext) {
            @Override
            public void success(tggOwnAllianceCenterEntity entity) {
                super.success(entity);
                if (tvMoney != null) {
                    // The cache is only updated while tvMoney is bound, so the value checked on
                    // click always matches what was displayed.
                    ownAllianceMoney = entity.getMoney();
                    tvMoney.setText(entity.getMoney() + "");
                }
            }

            @Override
            public void error(int code, String msg) {
                if (tvMoney != null) {
                    ownAllianceMoney = 0;
                    tvMoney.setText("0");
                }
            }
        });
    }
    
    /**
     * 加载官方联盟账户金额（提现模式）
     */
    private void loadOfficialAllianceMoney() {
        // Same flow as loadOwnAllianceMoney, but for the withdraw-mode account, filling
        // officialAllianceMoney.
        RequestManager.getAgentOfficialAlliance("", "", new SimpleHttpCallback<tggOwnAllianceCenterEntity>(mContext) {
            @Override
            public void success(tggOwnAllianceCenterEntity entity) {
                super.success(entity);
                if (tvMoney != null) {
                    officialAllianceMoney = entity.getMoney();
                    tvMoney.setText(entity.getMoney() + "");
                }
            }

            @Override
            public void error(int code, String msg) {
                if (tvMoney != null) {
                    officialAllianceMoney = 0;
                    tvMoney.setText("0");
                }
            }
        });
    }
    
    /**
     * 根据模式加载对应的账户金额
     */
    private void loadWithdrawMoney() {
        // The choice is made when the load is called. Responses write into the cache named in each
        // method, regardless of the mode at the time they return.
        if (isPayMode) {
            loadOwnAllianceMoney();
        } else {
            loadOfficialAllianceMoney();
        }
    }
    
    /**
     * 处理提现或支付操作
     */
    private void onWithdrawClicked(double amount) {
        // In pay mode, an amount exactly 0 only shows a toast. Any other value, including a
        // negative one, opens a confirm dialog with the amount in its text, and confirming leads
        // to showPayDialog. Withdraw mode opens the withdraw page at once, passing 3 and the
        // amount as text, for example "25.0".
        if (isPayMode) {
            // 支付模式
            if (amount == 0) {
                ToastUtils.show(mContext, "当前支付金额为0元，无需支付");
                return;
            }
            // 显示支付确认对话框
            tggDialogManager.getInstance(mContext).showConfirmDialog("提示", "支付金额为" + amount + "元，是否继续支付？", "取消", "确定", new tggDialogManager.OnClickListener() {
                @Override
                public void onLeftClick() {
                    // 取消，不做任何操作
                }
                
                @Override
                public void onRightClick() {
                    // 确定，显示支付方式选择对话框
                    showPayDialog();
                }
            });
        } else {
            // 提现模式：跳转到提现页面
            PageManager.startWithdrawPage(mContext, 3, amount + "");
        }
    }
    
    /**
     * 显示支付方式选择对话框
     */
    private void showPayDialog() {
        // Relies on tggAgentCfgManager.getPayCfg returning a config; its result is used with no
        // null check.
        tggAgentPayCfgEntity userBean = tggAgentCfgManager.getPayCfg();
        // Each of the two switch flags is passed negated, followed by a fixed true. The chosen pay
        // way is forwarded unchanged to requestPayment.
        tggDialogManager.getInstance(mContext).showPayTypeDialog(!userBean.isAlipay_switch(), !userBean.isWxpay_switch(),
                true, new tggDialogManager.PayDialogListener() {
                    @Override
                    public void onPayTypeSelected(int payWay) {
                        // 调用支付接口
                        requestPayment(payWay);
                    }
                });
    }
    
    /**
     * 调用代理商支付接口
     */
    private void requestPayment(final int payType) {
        // The progress dialog opened here is closed in success or error. The successRaw path does
        // not close it.
        showProgressDialog();
        RequestManager.getAgenPayment(payType, new SimpleHttpCallback<tggAgentPayEntity>(mContext) {
            @Override
            public void success(tggAgentPayEntity entity) {
                super.success(entity);
                dismissProgressDialog();
            }

            // The payment data is read from the raw JSON, not from the parsed entity.
            @Override
            public void successRaw(String data) {
                super.successRaw(data);
                try {
                    JSONObject object = new JSONObject(data);
                    // A missing rsp_code reads as 0, so only an explicit 1 leads on to payment.
                    // Any other code makes this method do nothing.
                    int rsp_code = object.optInt("rsp_code", 0);
                    if (rsp_code == 1) {
                        // Type 1 reads orderStr as a plain string. Type 2 reads the same key as a
                        // JSON object. Other types are ignored.
                        if (payType == 1) {
                            // 支付宝支付
                            String orderStr = object.optString("orderStr");
                            // Whatever code the listener reports, the balance for the current mode
                            // is reloaded afterwards.
                            tggPayManager.aliPay(tggAgentDataStatisticsActivity.this.mContext, orderStr, new tggPayManager.PayListener() {
                                @Override
                                public void onResult(int code, String msg) {
                                    // 重新加载账户金额
                                    loadWithdrawMoney();
                                }
                            });
                        } else if (payType == 2) {
                            // 微信支付
                            JSONObject orderObject = object.optJSONObject("orderStr");
                            // Copies each field of the orderStr object into the pay bean by name,
                            // with "package" going to setPackageX.
                            tggPayInfoBean payInfoBean = new tggPayInfoBean();
                            payInfoBean.setAppid(orderObject.optString("appid"));
                            payInfoBean.setNoncestr(orderObject.optString("noncestr"));
                            payInfoBean.setPackageX(orderObject.optString("package"));
                            payInfoBean.setPartnerid(orderObject.optString("partnerid"));
                            payInfoBean.setPrepayid(orderObject.optString("prepayid"));
                            payInfoBean.setSign(orderObject.optString("sign"));
                            payInfoBean.setTimestamp(orderObject.optString("timestamp"));
                            // No listener is given, so nothing here reacts to the result.
                            // onEventChange handles tggPayResultMsg events when they arrive.
                            tggPayManager.wxPay(tggAgentDataStatisticsActivity.this.mContext, payInfoBean, null);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Code -2 closes the progress dialog without a toast. Every other error shows the
            // server message.
            @Override
            public void error(int code, String msg) {
                dismissProgressDialog();
                if (code != -2) {
                    ToastUtils.show(tggAgentDataStatisticsActivity.this.mContext, msg);
                }
            }
        });
    }

    /**
     * 加载联盟类型列表
     */
    private void loadUnionTypes() {
        // Clears the list before adding, so repeated loads never stack duplicates. A response
        // without a type list leaves it empty.
        RequestManager.unionType(new SimpleHttpCallback<tggUnionPlatformEntity>(mContext) {
            @Override
            public void success(tggUnionPlatformEntity entity) {
                super.success(entity);
                unionTypeList.clear();
                if (entity.getFull_union_type_app() != null) {
                    unionTypeList.addAll(entity.getFull_union_type_app());
                }
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
            }
        });
    }


    /**
     * Subscribed to Object on the main thread. It reacts only to tggEventBusBean and
     * tggPayResultMsg and ignores every other event type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventChange(Object bean) {
        if (bean instanceof tggEventBusBean) {
            tggEventBusBean eventBean = (tggEventBusBean) bean;
            String type = eventBean.getType();
            // Only the TO_ZD_WITH_DRAW type does anything. It reloads the balance for the current
            // mode, and other type strings are ignored.
            switch (type) {
                case "TO_ZD_WITH_DRAW":// 刷新账户金额
                    loadWithdrawMoney();
                    break;
            }
        } else if (bean instanceof tggPayResultMsg) {
            // 支付结果
            tggPayResultMsg payResultMsg = (tggPayResultMsg) bean;
            // Result 1 shows a success toast and reloads the balance, and -1 shows a cancel toast.
            // Any other value counts as a failure and shows the message from the event.
            switch (payResultMsg.getPayResult()) {
                case 1: // 支付成功
                    ToastUtils.show(mContext, "支付成功");
                    loadWithdrawMoney();
                    break;
                case -1:
                    ToastUtils.show(mContext, "支付取消");
                    break;
                default:
                    ToastUtils.show(mContext, "支付失败:" + payResultMsg.getResultMsg());
                    break;
            }
        }
    }

    /**
     * Unregistering pairs with the register call in initView. Without it the bus would keep a
     * reference to the destroyed activity and keep sending it events.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initSteps() {
        initSlotX();
        initSlotY();
        initSlotZ();
        initSlotA();
        initSlotB();
        initSlotC();
        initSlotD();
        initSlotE();
        initSlotF();
        initSlotG();
        initSlotH();
        initSlotI();
        initSlotJ();
        initSlotK();
        initSlotL();
        initSlotM();
        initSlotN();
        initSlotO();
        initSlotP();
    }

    private void initSlotX() {

    }

    private void initSlotY() {

    }

    private void initSlotZ() {

    }

    private void initSlotA() {

    }

    private void initSlotB() {

    }

    private void initSlotC() {

    }

    private void initSlotD() {

    }

    private void initSlotE() {

    }

    private void initSlotF() {

    }

    private void initSlotG() {

    }

    private void initSlotH() {

    }

    private void initSlotI() {

    }

    private void initSlotJ() {

    }

    private void initSlotK() {

    }

    private void initSlotL() {

    }

    private void initSlotM() {

    }

    private void initSlotN() {

    }

    private void initSlotO() {

    }

    private void initSlotP() {

    }
}
