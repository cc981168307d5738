package com.jaldelio.app.ui.mine.activity;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jaldelio.app.ui.mine.tggBalanceDetailsFragment;
import com.jaldelio.app.ui.mine.tggWithDrawDetailsFragment;

import java.util.ArrayList;

/**
 * Withdraw records: the balance income list and the withdraw record list as two tabs; extras selected_index (the
 * tab shown first) and balance (the balance the income tab shows; asked of the server when empty).
 */
@Route(path = "/android/WithdrawRecordPage")
public class tggWithdrawRecordActivity extends tggMineBaseTabActivity {

    @Override
    protected String[] getTitles() {
        return new String[]{"余额明细", "提现记录"};
    }

    @Override
    protected ArrayList<Fragment> getFragments() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(tggBalanceDetailsFragment.newInstance(getIntent().getStringExtra("balance")));
        fragments.add(new tggWithDrawDetailsFragment());
        return fragments;
    }

    @Override
    protected void initData() {
        super.initData();
        tabLayout.setCurrentTab(getIntent().getIntExtra("selected_index", 0));
    }
}
