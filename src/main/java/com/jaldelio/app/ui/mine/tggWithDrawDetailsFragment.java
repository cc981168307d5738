/*
 * Shows the user's withdrawal history as a paged list. initView builds a tggRecyclerViewHelper,
 * whose loadData hook passes the current page to loadWithdraws. That method requests the page
 * through RequestManager.withdrawList and hands the result back to the helper, either to addData
 * or to onError. Lifecycle hooks report the "WithDrawDetailsFragment" name to the statistics
 * manager.
 */
package com.jaldelio.app.ui.mine;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.commonlib.base.tggBasePageFragment;
import com.commonlib.manager.recyclerview.tggRecyclerViewHelper;
import com.commonlib.manager.tggStatisticsManager;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.tggWithDrawListEntity;
import com.jaldelio.app.manager.RequestManager;
import com.jaldelio.app.ui.mine.adapter.tggWithDrawDetailsListAdapter;

public class tggWithDrawDetailsFragment extends tggBasePageFragment {


    /**
     * Typed to WithDrawEntity, so getData's list from the response can go straight into addData.
     */
    private tggRecyclerViewHelper<tggWithDrawListEntity.WithDrawEntity> recyclerHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.tgginclude_base_list;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View view) {

        recyclerHelper = new tggRecyclerViewHelper<tggWithDrawListEntity.WithDrawEntity>(view) {

            @Override
            protected EmptyDataBean getEmptyDataBean() {
                return new EmptyDataBean(5009, "没有提现记录");
            }

            @Override
            protected BaseQuickAdapter createAdapter() {
                // The adapter shares the helper's dataList, which the helper fills as pages
                // arrive.
                return new tggWithDrawDetailsListAdapter(tggWithDrawDetailsFragment.this.mContext, dataList);
            }

            @Override
            protected void loadData() {
                // There are no search filters here, so each load depends only on the page index.
                loadWithdraws(getPageIndex());
            }
        };


        tggStatisticsManager.onCreate(mContext, "WithDrawDetailsFragment");
        initStages();
    }

    @Override
    protected void lazyInitData() {

    }

    private void loadWithdraws(int page) {

        // Each callback goes back to the same helper that asked for the page, so the helper
        // decides how to show results and errors.
        RequestManager.withdrawList(page, new SimpleHttpCallback<tggWithDrawListEntity>(mContext) {
            @Override
            public void success(tggWithDrawListEntity withDrawListEntity) {
                recyclerHelper.addData(withDrawListEntity.getData());
            }

            @Override
            public void error(int code, String msg) {
                recyclerHelper.onError(code, msg);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        tggStatisticsManager.onDestroy(mContext, "WithDrawDetailsFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        tggStatisticsManager.onResume(mContext, "WithDrawDetailsFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        tggStatisticsManager.onPause(mContext, "WithDrawDetailsFragment");
    }


    private void initStages() {

        initStage1();

        initStage2();

        initStage3();

        initStage4();

        initStage5();

    }

    private void initStage1() {
    }

    private void initStage2() {
    }

    private void initStage3() {
    }

    private void initStage4() {
    }

    private void initStage5() {
    }

}
