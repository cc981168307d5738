/*
 * Shows the sales ranking page. The title bar is set up first. Then the three int extras the
 * activity was opened with are copied under the same keys into the arguments of one ranking-list
 * fragment, which is placed in the content frame. Any missing extra is passed on as 0.
 */
package com.jaldelio.app.ui.zongdai;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.commonlib.BaseActivity;
import com.commonlib.widget.TitleBar;
import com.jaldelio.app.R;

/**
 * The agent's goods sales ranking (PageManager.startAgentSaleRankActivity): hosts the ranking list with the time,
 * platform and order arguments it was opened with.
 */
@Route(path = "/android/AgentSaleRankPage")
public class tggAgentSaleRankActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.tggactivity_agent_sale_rank;
    }

    @Override
    protected void initView() {
        TitleBar titleBar = findViewById(R.id.mytitlebar);
        titleBar.setTitle("销量排行");
        titleBar.setFinishActivity(this);
        // The fragment is only added when the frame is empty, because after a recreation the
        // fragment manager restores the old one and adding again would stack a second list.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_content) == null) {
            Bundle args = new Bundle();
            for (String key : new String[]{"PARAM_TIME_TYPE", "PARAM_PLATFORM_TYPE", "PARAM_ORDER_TYPE"}) {
                args.putInt(key, getIntent().getIntExtra(key, 0));
            }
            tggAgentGoodsRankListFragment fragment = new tggAgentGoodsRankListFragment();
            fragment.setArguments(args);
            // commitNow attaches the fragment before initView returns, instead of on a later pass
            // of the main thread.
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, fragment).commitNow();
        }
    }

    @Override
    protected void initData() {
    }
}
