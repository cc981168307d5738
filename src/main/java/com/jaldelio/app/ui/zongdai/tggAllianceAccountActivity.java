/*
 * Builds a three-tab pager of alliance-account lists, one fragment for each platform type 0, 1 and
 * 2. The fragments are created in tab order, so a tab's index equals both its type and its
 * position in fragments. The title bar's action looks up the fragment of the current tab and asks
 * it to authorize a new, empty account.
 */
package com.jaldelio.app.ui.zongdai;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.commonlib.BaseActivity;
import com.commonlib.entity.tggAllianceAccountEntity;
import com.commonlib.widget.ShipViewPager;
import com.commonlib.widget.TitleBar;
import com.flyco.tablayout.SlidingTabLayout;
import com.jaldelio.app.R;

import java.util.ArrayList;

/**
 * The agent's alliance accounts (route "AllianceAccountPage"): one list a platform (Taobao, JD, PDD); "添加授权"
 * authorizes a new account on the platform shown.
 */
@Route(path = "/android/AllianceAccountPage")
public class tggAllianceAccountActivity extends BaseActivity {

    /**
     * Index i holds the fragment for type i and tab i; the title bar action relies on this when it
     * looks up the current tab.
     */
    private final ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.tggactivity_alliance_account;
    }

    @Override
    protected void initView() {
        TitleBar titleBar = findViewById(R.id.mytitlebar);
        final SlidingTabLayout tabLayout = findViewById(R.id.tabLayout);
        ShipViewPager viewPager = findViewById(R.id.view_pager);
        titleBar.setTitle("联盟账号");
        titleBar.setFinishActivity(this);
        // The cast holds because the loop below is the only thing that fills fragments. The click
        // can only run after initView has finished, by which time all three fragments exist.
        titleBar.setAction("添加授权", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((tggAllianceAccountListFragment) fragments.get(tabLayout.getCurrentTab()))
                        .authorizeAccount(new tggAllianceAccountEntity.ListBean(), true);
            }
        });
        for (int type = 0; type < 3; type++) {
            fragments.add(tggAllianceAccountListFragment.newInstance(type));
        }
        // Titles are matched to fragments by position, so this array must keep the type order of
        // the loop above.
        tabLayout.setViewPager(viewPager, new String[]{"淘宝", "京东", "拼多多"}, this, fragments);
    }

    @Override
    protected void initData() {
    }
}
