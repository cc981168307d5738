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


    private tggRecyclerViewHelper<tggWithDrawListEntity.WithDrawEntity> recyclerHelper;

    @Override
    protected int a() {
        return R.layout.tgginclude_base_list;
    }

    @Override
    protected void b() {

    }

    @Override
    protected void a(View view) {

        recyclerHelper = new tggRecyclerViewHelper<tggWithDrawListEntity.WithDrawEntity>(view) {

            @Override
            protected EmptyDataBean p() {
                return new EmptyDataBean(5009, "没有提现记录");
            }

            @Override
            protected BaseQuickAdapter f() {
                return new tggWithDrawDetailsListAdapter(tggWithDrawDetailsFragment.this.c, d);
            }

            @Override
            protected void j() {
                loadWithdraws(i());
            }
        };


        tggStatisticsManager.a(c, "WithDrawDetailsFragment");
        initStages();
    }

    @Override
    protected void c() {

    }

    private void loadWithdraws(int page) {

        RequestManager.withdrawList(page, new SimpleHttpCallback<tggWithDrawListEntity>(c) {
            @Override
            public void a(tggWithDrawListEntity withDrawListEntity) {
                recyclerHelper.a(withDrawListEntity.getData());
            }

            @Override
            public void a(int code, String msg) {
                recyclerHelper.a(code, msg);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        tggStatisticsManager.b(c, "WithDrawDetailsFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        tggStatisticsManager.e(c, "WithDrawDetailsFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        tggStatisticsManager.f(c, "WithDrawDetailsFragment");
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
