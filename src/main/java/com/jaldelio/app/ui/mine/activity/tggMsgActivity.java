/*
 * Message page reached through its router path. It shows two tabs whose titles and fragments are
 * matched by position: tggMsgMineFragment with argument 0 sits under the first title and argument
 * 1 under the second. Resume and pause are reported to the statistics manager under the name
 * MsgActivity.
 */
package com.jaldelio.app.ui.mine.activity;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.commonlib.manager.tggStatisticsManager;
import com.jaldelio.app.ui.mine.tggMsgMineFragment;

import java.util.ArrayList;

@Route(path = "/android/MsgPage")
public class tggMsgActivity extends tggMineBaseTabActivity{
    @Override
    protected String[] getTitles()
    {
        return new String[]{"我的消息", "系统通知"};
    }

    @Override
    protected ArrayList<Fragment> getFragments()
    {
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(tggMsgMineFragment.newInstance(0));
        fragments.add(tggMsgMineFragment.newInstance(1));
        return fragments;
    }

    @Override
    protected void onResume() {
        super.onResume();
        tggStatisticsManager.onResume(this.mContext, "MsgActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        tggStatisticsManager.onPause(this.mContext, "MsgActivity");
    }
}
