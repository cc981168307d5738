/*
 * Lists the current user's group-buy orders in a pull-to-refresh RecyclerView driven by
 * tggRecyclerViewHelper. The helper calls loadData with its page index, and loadGroupList requests
 * that page at 10 items. The request passes the result list, or the error code and message, back
 * into the same helper. A tap on an item's order-info child view opens that order's details
 * through PageManager.
 */
package com.jaldelio.app.ui.customShop.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.commonlib.BaseActivity;
import com.commonlib.manager.UserManager;
import com.commonlib.manager.recyclerview.tggRecyclerViewHelper;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.util.ColorUtils;
import com.commonlib.widget.TitleBar;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.customShop.MyGroupEntity;
import com.jaldelio.app.manager.PageManager;
import com.jaldelio.app.manager.RequestManager;
import com.jaldelio.app.ui.customShop.adapter.MyCSGroupListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 我的拼团
 */
@Route(path = "/android/MyCSGroupPage")
public class MyCSGroupActivity extends BaseActivity {
    private TitleBar titleBar;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    /**
     * Holds the paging state and the dataList shared with the adapter, and it receives every
     * network result.
     */
    private tggRecyclerViewHelper<MyGroupEntity.ListBean> listHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_c_s_group;
    }

    @Override
    protected void initView() {
        setStatusBarStyle(3);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        titleBar = (TitleBar) findViewById(R.id.mytitlebar);

        titleBar.setTitle("我的拼团");
        titleBar.setFinishActivity(this);
        titleBar.setTitleBarBackground(false, ColorUtils.parseColor("#ffffff"));

        // Built in initView, which must run before any request, because the callbacks in
        // loadGroupList dereference listHelper.
        listHelper = new tggRecyclerViewHelper<MyGroupEntity.ListBean>(refreshLayout) {
            @Override
            protected BaseQuickAdapter createAdapter() {
                // The current user's avatar is read once, when the adapter is created, and shared
                // by every row.
                return new MyCSGroupListAdapter(dataList, UserManager.getInstance().getUserInfo().getAvatar());
            }

            @Override
            protected void loadData() {
                // The page number comes from the helper, so refresh and load-more both route
                // through loadGroupList.
                loadGroupList(getPageIndex());
            }

            @Override
            protected void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                MyGroupEntity.ListBean item = (MyGroupEntity.ListBean) adapter.getItem(position);
                // A position with no backing item is ignored, so stale clicks do nothing.
                if(item == null) return;
                int viewId = view.getId();
                if(viewId == R.id.tv_order_info){
                    //订单详情
                    PageManager.openOrderDetails(mContext, item.getOrder_id());
                }else if(viewId == R.id.tv_order_other){
                    if(item.getGroup_status() == 1){
                    }
                }
            }
        };
    }

    /**
     * Intentionally empty; the first load is triggered through the helper's loadData.
     */
    @Override
    protected void initData() {

    }

    private void loadGroupList(final int page){
        // page is final so the anonymous callback can capture it; page size is fixed at 10 per
        // request.
        RequestManager.groupOrderList(page,10, new SimpleHttpCallback<MyGroupEntity>(mContext){
            @Override
            public void success(MyGroupEntity groupEntity) {
                super.success(groupEntity);
                // Hands the page's list to the helper, which updates the adapter's data.
                listHelper.addData(groupEntity.getList());
            }

            @Override
            public void error(int code, String msg) {
                // super.error is not called, so only the helper handles failures, not
                // SimpleHttpCallback's own error handling.
                listHelper.onError(code, msg);
            }
        });
    }
}
