/*
 * Shows a publisher's earnings summary above a paged order list. initView fills the five amount
 * labels once from the anchor user-center request and builds a tggRecyclerViewHelper over the
 * refresh layout. The helper's loadData hook fetches order pages through loadOrders and passes
 * each result or error back to the helper. The withdraw button opens the withdraw page.
 */
package com.jaldelio.app.ui.live;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.commonlib.BaseActivity;
import com.commonlib.manager.recyclerview.tggRecyclerViewHelper;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.util.ScreenUtils;
import com.commonlib.util.String2SpannableStringUtil;
import com.commonlib.widget.TitleBar;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.live.tggLiveUserCenterEntity;
import com.jaldelio.app.entity.liveOrder.tggAliOrderListEntity;
import com.jaldelio.app.manager.PageManager;
import com.jaldelio.app.manager.RequestManager;
import com.jaldelio.app.ui.live.adapter.tggLiveEarningListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 我的收益
 */
public class tggLiveEarningActivity extends BaseActivity {
    @BindView(R.id.mytitlebar)
    TitleBar mytitlebar;
    @BindView(R.id.statusbar_bg)
    View statusbarBg;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Holds the list adapter. loadOrders gives it each page's list or the request error.
     */
    private tggRecyclerViewHelper listHelper;
    /**
     * The page index last requested, copied in loadOrders from the value the helper supplies. It
     * starts at 1.
     */
    private int pageIndex = 1;


    @BindView(R.id.anchor_money_usable)
    TextView anchor_money_usable;
    @BindView(R.id.anchor_money_today)
    TextView anchor_money_today;
    @BindView(R.id.anchor_money_yesterday)
    TextView anchor_money_yesterday;
    @BindView(R.id.anchor_money_month)
    TextView anchor_money_month;
    @BindView(R.id.anchor_money_last_month)
    TextView anchor_money_last_month;


    @Override
    protected int getLayoutId() {
        return R.layout.tggactivity_live_earning;
    }

    @Override
    protected void initView() {
        setStatusBarStyle(3);
        // Sizes the spacer view to the status bar height. The title bar then gets color 0, which
        // in ARGB is fully transparent, so the content behind it shows through.
        statusbarBg.getLayoutParams().height = ScreenUtils.getStatusBarHeight(mContext);

        mytitlebar.setBackgroundColor(0);
        mytitlebar.setTitle("我的收益");
        mytitlebar.setFinishActivity(this);

        listHelper = new tggRecyclerViewHelper(refreshLayout) {
            @Override
            protected BaseQuickAdapter createAdapter() {
                // dataList belongs to the helper and is handed to the adapter it creates.
                return new tggLiveEarningListAdapter(dataList);
            }

            @Override
            protected void loadData() {
                // Forwards the helper's current page index, so the helper keeps the paging
                // position and loadOrders only mirrors it into pageIndex.
                loadOrders(getPageIndex());
            }
        };

        // The summary is requested only here. No other code in this class asks for it again.
        loadUserCenter();



        initAll();
    }

    @Override
    protected void initData() {

    }

    private void loadUserCenter() {
        RequestManager.getAnchorUserCenterInfo(new SimpleHttpCallback<tggLiveUserCenterEntity>(mContext) {
            @Override
            public void success(tggLiveUserCenterEntity entity) {
                super.success(entity);

                // refreshLayout is null-checked because unbind sets it to null. Calling
                // finishRefresh in both success and error ends the refresh state whichever way the
                // request goes.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
                tggLiveUserCenterEntity.AnchorInfo anchorInfo = entity.getAnchor_info();
                // A missing anchor_info is replaced with a new AnchorInfo, so every label is
                // formatted from that object's values rather than failing on null.
                if (anchorInfo == null) {
                    anchorInfo = new tggLiveUserCenterEntity.AnchorInfo();
                }

                anchor_money_usable.setText(String2SpannableStringUtil.formatMoney(anchorInfo.getTotal_settlement()));
                anchor_money_today.setText(String2SpannableStringUtil.formatMoney(anchorInfo.getToday_estimate()));
                anchor_money_yesterday.setText(String2SpannableStringUtil.formatMoney(anchorInfo.getYesterday_estimate()));
                anchor_money_month.setText(String2SpannableStringUtil.formatMoney(anchorInfo.getThis_month_estimate()));
                anchor_money_last_month.setText(String2SpannableStringUtil.formatMoney(anchorInfo.getLast_month_settlement()));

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

    private void loadOrders(int pageIndex) {
        this.pageIndex = pageIndex;
        // The page index is stored before the request is sent. The other arguments are fixed
        // values passed through unchanged.
        RequestManager.unionOrderList(3, 1, 0, "1,2,3,4", this.pageIndex, 10, new SimpleHttpCallback<tggAliOrderListEntity>(mContext) {
            @Override
            public void success(tggAliOrderListEntity entity) {
                super.success(entity);

                // Each page's list goes to the helper, which decides how it is added to the
                // adapter.
                listHelper.addData(entity.getList());
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                // Errors are passed to the helper rather than shown here, so it can handle the
                // failed page itself.
                listHelper.onError(code, msg);
            }
        });
    }

    @OnClick({R.id.goto_withdraw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.goto_withdraw:
                // Opens the withdraw page with the fixed arguments 0 and an empty string.
                PageManager.startWithdrawPage(mContext, 0, "");
                break;
        }
    }



    /**
     * Runs fourteen setup steps in a fixed order. Every one has an empty body, so the call changes
     * nothing on screen.
     */
    private void initAll(){
        setupStatusBar();

        initRecycler();

        initRefresh();

        initTabs();

        initFilter();

        initSort();

        initHeader();

        initFooter();

        initEmptyView();

        initDialogs();

        initReceivers();

        initObservers();

        initCache();

        initExtras();

    }

    private void initReceivers(){

    }

    private void initObservers(){

    }

    private void initCache(){

    }

    private void initExtras(){

    }



    private void setupStatusBar(){

    }


    private void initRecycler() {

    }

    private void initRefresh(){

    }

    private void initTabs(){

    }

    private void initFilter(){

    }

    private void initSort(){

    }

    private void initHeader(){

    }

    private void initFooter(){

    }

    private void initEmptyView(){

    }

    private void initDialogs(){

    }



}
