/*
 * A page fragment for a goods ranking list, marked @Deprecated; it reads a time type, a platform
 * type and an order type from its arguments, and its view and data hooks contain no code.
 */
package com.jaldelio.app.ui.zongdai;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.commonlib.base.tggBasePageFragment;
import com.jaldelio.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/*goods rank*/
@Deprecated
public class tggAgentGoodsRankListFragment extends tggBasePageFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Bundle.getInt returns 0 for a missing key, so each of these fields is 0 when its argument is
     * absent.
     */
    private int timeType;
    private int platformType;
    private int orderType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments bundle, all three filters stay at their default of 0.
        if (getArguments() != null) {
            timeType = getArguments().getInt("PARAM_TIME_TYPE");
            platformType = getArguments().getInt("PARAM_PLATFORM_TYPE");
            orderType = getArguments().getInt("PARAM_ORDER_TYPE");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.tggfragment_agent_goods_rank_list;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initData() {


    }

    @Override
    protected void lazyInitData() {

    }


}
