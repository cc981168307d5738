/*
 * Shows one month of alliance settlement rows, taken from the own-alliance or the
 * official-alliance endpoint according to the source type in its arguments. newInstance stores the
 * type and month in arguments, onCreate reads them back, and initView builds a list helper whose
 * loadData hook runs the matching request. Own-alliance results are reshaped client-side into
 * three platform rows, while official results arrive as a ready list. Each path shows everything
 * in one page and turns load-more off on both success and error. Tapping a row opens the alliance
 * detail page with a flag derived from the source type.
 */
package com.jaldelio.app.ui.zongdai;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.commonlib.base.tggBasePageFragment;
import com.commonlib.manager.recyclerview.tggRecyclerViewHelper;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.util.CommonUtils;
import com.commonlib.util.StringUtils;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.zongdai.tggAgentAllianceDetailEntity;
import com.jaldelio.app.entity.zongdai.tggAgentAllianceDetailListBean;
import com.jaldelio.app.entity.zongdai.tggAgentOfficeAllianceDetailEntity;
import com.jaldelio.app.manager.PageManager;
import com.jaldelio.app.manager.RequestManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 账户中心——明细——自由/官方 fragment
 */
public class tggAccountCenterDetailFragment extends tggBasePageFragment {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * 0 means own alliance and any other value means official, mirroring the hosting activity.
     */
    private int sourceType;
    /**
     * May be null if arguments are missing; requests pass it through nullToEmpty.
     */
    private String month;
    /**
     * Created in initView; the request callbacks feed it results, so it must exist before loadData
     * runs.
     */
    private tggRecyclerViewHelper listHelper;

    /**
     * Arguments are used instead of constructor fields, so the values survive recreation of the
     * fragment by the system.
     */
    public static tggAccountCenterDetailFragment newInstance(int type, String time) {
        tggAccountCenterDetailFragment fragment = new tggAccountCenterDetailFragment();
        Bundle args = new Bundle();
        args.putInt("param1", type);
        args.putString("param_month", time);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both fields keep their defaults: type 0 (own alliance) and a null
        // month.
        if (getArguments() != null) {
            sourceType = getArguments().getInt("param1");
            month = getArguments().getString("param_month");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.tggfragment_account_center_detail;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void lazyInitData() {

    }

    @Override
    protected void initView(View view) {
        listHelper = new tggRecyclerViewHelper<tggAgentAllianceDetailListBean>(refreshLayout) {
            @Override
            protected void initRecyclerView() {
                // A 12dp top padding with clipToPadding off lets the first card start below the
                // padding while the rows still scroll through that area.
                recyclerView.setPadding(0, CommonUtils.dip2px(tggAccountCenterDetailFragment.this.mContext, 12), 0, 0);
                recyclerView.setClipToPadding(false);
            }

            @Override
            protected tggRecyclerViewHelper.EmptyDataBean getEmptyDataBean() {
                // Shown when a load returns no rows; 5017 is passed as given.
                return new tggRecyclerViewHelper.EmptyDataBean(5017, "当前暂无结算数据");
            }


            @Override
            protected BaseQuickAdapter createAdapter() {
                return new tggAccountCenterDetailListAdapter(dataList);
            }

            @Override
            protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemClick(adapter, view, position);
                // The item can be null, for example after the list changes underneath the click;
                // the tap is then ignored.
                tggAgentAllianceDetailListBean itemBean = (tggAgentAllianceDetailListBean) adapter.getItem(position);
                if (itemBean == null) {
                    return;
                }
                // The flag is inverted relative to sourceType: own (0) opens with 1, and official
                // opens with 0.
                PageManager.openAllianceDetail(tggAccountCenterDetailFragment.this.mContext, sourceType == 0 ? 1 : 0, itemBean);
            }

            @Override
            protected void loadData() {
                loadDetails();
            }
        };
        initSubviews();
    }


    /**
     * Chooses the endpoint on every load, including refreshes, by reading the sourceType stored at
     * creation.
     */
    private void loadDetails() {
        if (sourceType == 0) {
            loadOwnAllianceDetails();
        } else {
            loadOfficialAllianceDetails();
        }
    }


    private void loadOwnAllianceDetails() {
        RequestManager.getAgentOwnAllianceDetails(StringUtils.nullToEmpty(month), new SimpleHttpCallback<tggAgentAllianceDetailEntity>(mContext) {
            @Override
            public void success(tggAgentAllianceDetailEntity tggAgentAllianceDetailEntity) {
                super.success(tggAgentAllianceDetailEntity);
                List<tggAgentAllianceDetailListBean> list = new ArrayList<>();
                // Rows are built only when the Taobao income or commission is non-empty; in that
                // case all three platforms (codes 1, 3, 4) are added even if their values are
                // empty. Otherwise an empty list is passed on and the empty state appears.
                if (!TextUtils.isEmpty(tggAgentAllianceDetailEntity.getTotal_income_tb()) || !TextUtils.isEmpty(tggAgentAllianceDetailEntity.getCommission_tb())) {
                    list.add(new tggAgentAllianceDetailListBean(tggAgentAllianceDetailEntity.getId(),1,"淘宝",tggAgentAllianceDetailEntity.getTotal_income_tb(),tggAgentAllianceDetailEntity.getCommission_tb(),tggAgentAllianceDetailEntity.getFans_money_tb(),tggAgentAllianceDetailEntity.getChou_money_tb()));
                    list.add(new tggAgentAllianceDetailListBean(tggAgentAllianceDetailEntity.getId(),3,"京东",tggAgentAllianceDetailEntity.getTotal_income_jd(),tggAgentAllianceDetailEntity.getCommission_jd(),tggAgentAllianceDetailEntity.getFans_money_jd(),tggAgentAllianceDetailEntity.getChou_money_jd()));
                    list.add(new tggAgentAllianceDetailListBean(tggAgentAllianceDetailEntity.getId(),4,"拼多多",tggAgentAllianceDetailEntity.getTotal_income_pdd(),tggAgentAllianceDetailEntity.getCommission_pdd(),tggAgentAllianceDetailEntity.getFans_money_pdd(),tggAgentAllianceDetailEntity.getChou_money_pdd()));
                }

                // Loading more is turned off after the data arrives, since the whole month comes
                // back in one response.
                listHelper.addData(list);
                refreshLayout.setEnableLoadMore(false);
            }

            @Override
            public void error(int i, String message) {
                super.error(i, message);
                // The helper shows the error state; load-more is still disabled so a failed load
                // cannot start paging.
                listHelper.onError(i, message);
                refreshLayout.setEnableLoadMore(false);
            }
        });
    }


    private void loadOfficialAllianceDetails() {
        RequestManager.getOfficialAllianceDetails(StringUtils.nullToEmpty(month), new SimpleHttpCallback<tggAgentOfficeAllianceDetailEntity>(mContext) {
            @Override
            public void success(tggAgentOfficeAllianceDetailEntity tggAgentOfficeAllianceDetailEntity) {
                super.success(tggAgentOfficeAllianceDetailEntity);
                // The server list goes straight to the helper, with no filtering or reshaping.
                listHelper.addData(tggAgentOfficeAllianceDetailEntity.getList());

                refreshLayout.setEnableLoadMore(false);
            }

            @Override
            public void error(int i, String message) {
                super.error(i, message);
                listHelper.onError(i, message);
                refreshLayout.setEnableLoadMore(false);
            }
        });
    }


    /**
     * Called once at the end of initView in this order; every hook is currently empty.
     */
    private void initSubviews() {
        initHeader();
        initList();
        initFooter();
        initFilters();
        initSorting();
        initEvents();
        initState();
        initExtras();
    }



    private void initHeader() {

    }


    private void initList() {

    }


    private void initFooter() {

    }


    private void initFilters() {

    }


    private void initSorting() {

    }


    private void initEvents() {

    }


    private void initState() {

    }


    private void initExtras() {

    }
}
