/*
 * Hosts the alliance detail screen: reads the source type and an optional alliance item from the
 * launching Intent and builds a single-tab pager around one detail fragment. The fragment does the
 * loading. This activity only sets up the title and tab and closes on back.
 */
package com.jaldelio.app.ui.zongdai;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.commonlib.BaseActivity;
import com.commonlib.widget.ShipViewPager;
import com.flyco.tablayout.SlidingTabLayout;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.zongdai.tggOwnAllianceCenterEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * --代理中心——账户中心——明细
 */
public class tggAccountCenterDetailActivity extends BaseActivity {

    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ShipViewPager viewPager;
    @BindView(R.id.bar_back)
    ImageView barBack;
    @BindView(R.id.bar_title)
    TextView barTitle;
    /**
     * 0 selects the own-alliance tab; any other value selects the official one. It defaults to 0
     * when the extra is missing.
     */
    int sourceType;
    tggOwnAllianceCenterEntity.ListBean allianceBean;

    @Override
    protected int getLayoutId() {
        return R.layout.tggactivity_account_center_detail;
    }

    @Override
    protected void initView() {
        setStatusBarStyle(1);
        sourceType = getIntent().getIntExtra("SOURCE_TYPE", 0);
        // May be null when the extra is absent; the next steps fall back to an empty string.
        allianceBean = getIntent().getParcelableExtra("INTENT_ITEM_BEAN");
        barTitle.setText("联盟明细");
        List<String> tabList = new ArrayList<>();
        ArrayList<Fragment> fragments = new ArrayList<>();
        tabList.add(sourceType == 0 ? "自有联盟" : "官方联盟");
        // The bean's id, or "" without a bean, becomes the fragment's second argument, which the
        // fragment stores and sends as its month parameter.
        fragments.add(tggAccountCenterDetailFragment.newInstance(sourceType, allianceBean == null ? "" : allianceBean.getId()));
        // Copies the title list into the String[] that setViewPager takes; the array always holds
        // one entry here.
        String[] tabArray = new String[tabList.size()];
        for (int i = 0; i < tabList.size(); i++) {
            tabArray[i] = tabList.get(i);
        }
        tabLayout.setViewPager(viewPager, tabArray, tggAccountCenterDetailActivity.this, fragments);
        initViews();
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.bar_back)
    public void onViewClicked() {
        finish();
    }


    /**
     * Runs the setup hooks in a fixed order; each hook body is empty.
     */
    private void initViews() {
        initHeader();
        initList();
        initFooter();
        initFilters();
        initSorting();
        initEvents();
        initState();
    }



    private void initHeader() {

    }


    private void initList() {

    }


    private void initFooter() {

    }


    private void initFilters() {

    }


    private void initSorting() {

    }


    private void initEvents() {

    }


    private void initState() {

    }



}
