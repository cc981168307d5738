/*
 * Shows the seckill page as a set of time-slot tabs. initData calls loadSeckill, whose success
 * callback passes the returned navlist to setupTabs. setupTabs builds one CSSecKillFragment and
 * one two-line tab (hour over start description) for each slot, attaches them to the pager, and
 * then selects the slot flagged active.
 */
package com.jaldelio.app.ui.customShop.activity;

import androidx.fragment.app.Fragment;

import com.commonlib.BaseActivity;
import com.commonlib.base.tggBaseFragmentPagerAdapter;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.widget.ShipViewPager;
import com.commonlib.widget.TitleBar;
import com.flyco.tablayout.TwoLineEntity;
import com.flyco.tablayout.TwoLineSlidingTabLayout;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.customShop.SecKillEntity;
import com.jaldelio.app.manager.RequestManager;
import com.jaldelio.app.ui.customShop.fragment.CSSecKillFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 秒杀商城-秒杀
 */
public class CSSecKillActivity extends BaseActivity {


    private TitleBar titleBar;
    private TwoLineSlidingTabLayout tabLayout;
    private ShipViewPager viewPager;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_c_s_sec_kill;
    }

    @Override
    protected void initView() {
        setStatusBarStyle(4);
        titleBar = findViewById(R.id.mytitlebar);
        tabLayout = findViewById(R.id.tablayout);
        viewPager = findViewById(R.id.viewPager);
        titleBar.setFinishActivity(this);
        titleBar.setTitleWhiteTextStyle(true);
        titleBar.setTitle("");
    }

    @Override
    protected void initData() {
        loadSecKill();
    }

    private void setupTabs(List<SecKillEntity.NavlistBean> navlistBeans) {

        ArrayList<Fragment> fragments = new ArrayList<>();

        // A null list is treated as empty, and an empty list returns before the pager is touched,
        // so no adapter or tabs are set.
        if (navlistBeans == null) {
            navlistBeans = new ArrayList<>();
        }

        int length = navlistBeans.size();

        if (length == 0) {
            return;
        }

        // Both arrays and the fragment list are filled at the same index i, so tab i, title i and
        // fragment i always refer to the same slot.
        TwoLineEntity[] tabEntities1 = new TwoLineEntity[length];
        String[] mTitles = new String[length];


        for (int i = 0; i < navlistBeans.size(); i++) {
            SecKillEntity.NavlistBean navlistBean = navlistBeans.get(i);
            mTitles[i] = navlistBean.getHour();
            tabEntities1[i] = new TwoLineEntity(navlistBean.getHour(), navlistBean.getStart_desc());
            fragments.add(CSSecKillFragment.newInstance(navlistBean.getKey()));
        }


        // Drops the pager's existing child views before the new adapter is attached.
        viewPager.removeAllViewsInLayout();

        viewPager.setAdapter(new tggBaseFragmentPagerAdapter(getSupportFragmentManager(), fragments, mTitles));

        tabLayout.setViewPager(viewPager, tabEntities1);
        tabLayout.setmTextSelectBold(true);
        tabLayout.setTitleTextSize(20f, 18f);

        // Every slot with active == 1 is selected in turn, so if several are flagged the last one
        // wins; if none is flagged the tab layout keeps its default selection.
        for (int i=0;i<navlistBeans.size();i++) {
            if (navlistBeans.get(i).getActive() == 1) {
                tabLayout.setCurrentTab(i);
            }
        }

    }


    private void loadSecKill() {
        RequestManager.seckill("", 1, 1, new SimpleHttpCallback<SecKillEntity>(mContext) {
            @Override
            public void success(SecKillEntity baseEntity) {
                super.success(baseEntity);

                setupTabs(baseEntity.getNavlist());

            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
            }
        });

    }


}
