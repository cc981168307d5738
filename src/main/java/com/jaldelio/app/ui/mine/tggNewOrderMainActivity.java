/*
 * Shows an order menu screen: a title bar, a pull-to-refresh list whose header holds a custom
 * order view, and a bottom bar that opens a find-order page. The title comes from the "TITLE"
 * intent extra and falls back to a fixed string when that extra is missing or empty. Order
 * configuration is fetched once from initData and again on each pull-down refresh. On success the
 * entity goes to the header view, and the bottom bar is shown only when the config's find_order
 * flag is 1. Both callbacks dismiss the progress dialog and stop the refresh animation.
 */
package com.jaldelio.app.ui.mine;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.commonlib.BaseActivity;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.widget.ShipRefreshLayout;
import com.commonlib.widget.TitleBar;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.tggOrderConfigEntity;
import com.jaldelio.app.manager.PageManager;
import com.jaldelio.app.manager.RequestManager;
import com.jaldelio.app.ui.mine.adapter.NewMainListAdapter;
import com.jaldelio.app.widget.orderCustomView.tggOrderCustomView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

@Route(path = "/android/OrderMenuPage")
public class tggNewOrderMainActivity extends BaseActivity {

    @BindView(R.id.mytitlebar)
    TitleBar mytitlebar;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.refreshLayout)
    ShipRefreshLayout refreshLayout;
    @BindView(R.id.fl_bottom)
    FrameLayout flBottom;
    NewMainListAdapter adapter;
    /**
     * Assigned in initView through bindCustomView, which runs before initData starts the first
     * request, so the success callback can use it.
     */
    tggOrderCustomView customView;

    @Override
    protected int getLayoutId() {
        return R.layout.tggactivity_new_order_main;
    }

    @Override
    protected void initView() {
        mytitlebar.setFinishActivity(this);
        String title = getIntent().getStringExtra("TITLE");
        if (TextUtils.isEmpty(title)) {
            title = "订单";
        }
        mytitlebar.setTitle(title);
        // Only pull-down refresh is wired up, because the list has no paging.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadOrderConfig();
            }
        });
        recycler_view.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts with an empty list, so the header view carries the visible content.
        adapter = new NewMainListAdapter(new ArrayList<>());
        View headerView = LayoutInflater.from(mContext).inflate(R.layout.head_new_order_main, null);
        // This must run before any request completes, since success calls customView.setData
        // without a null check.
        bindCustomView(headerView);
        adapter.addHeaderView(headerView);
        recycler_view.setAdapter(adapter);
        setupSections();
    }

    @Override
    protected void initData() {
        loadOrderConfig();
    }

    private void bindCustomView(View view) {
        customView = view.findViewById(R.id.customView);
    }

    @OnClick({R.id.ll_find_order})
    public void onViewClicked() {
        PageManager.openFindOrderPage(mContext);
    }

    private void loadOrderConfig() {
        RequestManager.getOrderCfg("", new SimpleHttpCallback<tggOrderConfigEntity>(mContext) {
            @Override
            public void success(tggOrderConfigEntity entity) {
                super.success(entity);
                tggNewOrderMainActivity.this.dismissProgressDialog();
                // The binding's unbind sets refreshLayout and the other bound views to null. A
                // response that arrives after teardown therefore returns here instead of touching
                // released views.
                if (refreshLayout == null) {
                    return;
                }
                refreshLayout.finishRefresh();
                customView.setData(entity);
                tggOrderConfigEntity.CfgBean cfgBean = entity.getCfg();
                if (cfgBean != null) {
                    // A find_order of 1 shows the bar, and any other value hides it. When cfg is
                    // null, the bar keeps its current visibility, which is its layout default on
                    // the first load.
                    flBottom.setVisibility(cfgBean.getFind_order() == 1 ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                tggNewOrderMainActivity.this.dismissProgressDialog();
                if (refreshLayout == null) {
                    return;
                }
                // Errors leave the header data and the bottom bar as they were, and only end the
                // refresh.
                refreshLayout.finishRefresh();
            }
        });
    }

    private void setupSections() {
        firstEmptyStep();
        secondEmptyStep();
        thirdEmptyStep();
        fourthEmptyStep();
        fifthEmptyStep();
        sixthEmptyStep();
        seventhEmptyStep();
        eighthEmptyStep();
    }

    private void firstEmptyStep() {
    }

    private void secondEmptyStep() {
    }

    private void thirdEmptyStep() {
    }

    private void fourthEmptyStep() {
    }

    private void fifthEmptyStep() {
    }

    private void sixthEmptyStep() {
    }

    private void seventhEmptyStep() {
    }

    private void eighthEmptyStep() {
    }

}
