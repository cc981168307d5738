/*
 * Hosts the advanced-distribution order screen in one of two modes, chosen by the SOURCE_TYPE
 * extra. With no extra (-1) it shows five order-state tabs, each its own order fragment for the
 * selected platform, plus date and keyword filters. Otherwise it shows one settled-orders fragment
 * scoped to the partner item passed in KEY_ITEM_BEAN, with the tab bar and date icon hidden. The
 * platform list comes from the server, and the picked platform returns through onActivityResult.
 * Search and date filters reach only the fragment under the current tab, through setSearchFilter.
 */
package com.jaldelio.app.ui.zongdai;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.commonlib.BaseActivity;
import com.commonlib.base.tggBaseFragmentPagerAdapter;
import com.commonlib.manager.tggDialogManager;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.util.ColorUtils;
import com.commonlib.util.KeyboardUtils;
import com.commonlib.util.StringUtils;
import com.commonlib.util.statusBar.StatusBarUtil;
import com.commonlib.widget.RoundGradientTextView2;
import com.commonlib.widget.ShipViewPager;
import com.flyco.tablayout.SlidingTabLayout;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.zongdai.tggAgentAllianceDetailListBean;
import com.jaldelio.app.entity.zongdai.tggAgentPlatformTypeEntity;
import com.jaldelio.app.manager.PageManager;
import com.jaldelio.app.manager.RequestManager;
import com.jaldelio.app.widget.tggSimpleTextWatcher;

import java.util.ArrayList;
import java.util.List;

/**
 * 高级分销订单页面
 * 等同于 AgentOrderPage
 */
@Route(path = "/android/AgentOrderPage")
public class tggAgentOrderActivity extends BaseActivity {

    @BindView(R.id.tv_order_select)
    RoundGradientTextView2 tvOrderSelect;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ShipViewPager viewPager;
    @BindView(R.id.rl_head_title)
    RelativeLayout rlHeadTitle;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.fl_top2)
    LinearLayout flTop2;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.iv_order_date)
    ImageView ivOrderDate;


    /**
     * -1 when the intent has no SOURCE_TYPE extra, which selects the five-tab all-orders mode in
     * initData, setupTabs and onActivityResult.
     */
    private int sourceType;

    /**
     * Last year and month picked in the date dialog, passed back in to preselect it; both stay 0
     * until the first pick.
     */
    private int filterMonth;
    private int filterYear;
    /**
     * Pager pages in tab order; onViewClicked indexes it with the tab layout's current tab, so the
     * two must stay the same length and order.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Choices offered to the platform picker: a local "全部订单" entry with id 0, followed by whatever
     * the server returns.
     */
    private ArrayList<tggAgentPlatformTypeEntity.DataBean> platformTypes = new ArrayList<>();
    private tggAgentPlatformTypeEntity.DataBean selectedPlatform;
    private tggAgentAllianceDetailListBean itemBean;

    @Override
    protected int getLayoutId() {
        return R.layout.tggactivity_agent_order;
    }

    @Override
    protected void initView() {
        setStatusBarStyle(2);
        sourceType = getIntent().getIntExtra("SOURCE_TYPE", -1);
        // Only dereferenced when sourceType is not -1, so a partner-mode launch must also carry
        // this extra.
        itemBean = getIntent().getParcelableExtra("KEY_ITEM_BEAN");
        StatusBarUtil.setStatusBarColor(this, ColorUtils.parseColor("#FF2499FF"));
        // Switches the right-hand button between cancel and search as the box empties or fills;
        // onViewClicked decides what the tap does from the trimmed text.
        etSearch.addTextChangedListener(new tggSimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if (s.length() == 0) {
                    tvCancel.setText("取消");
                } else {
                    tvCancel.setText("搜索");
                }
            }
        });
        initComponents();
    }

    @Override
    protected void initData() {
        // All-orders mode starts on the local id-0 platform; partner mode starts on the item's own
        // type and label.
        if (sourceType == -1) {
            selectedPlatform = new tggAgentPlatformTypeEntity.DataBean(0, "全部订单");
        } else {
            selectedPlatform = new tggAgentPlatformTypeEntity.DataBean(itemBean.getType(), itemBean.getType_text());
        }
        loadPlatformTypes();
        setupTabs();
    }

    /**
     * Clears first so a repeat call leaves one default entry, then appends the server list when
     * the response arrives. A tap on the selector before then offers only "全部订单", and a failed or
     * null list leaves just that entry.
     */
    private void loadPlatformTypes() {
        platformTypes.clear();
        platformTypes.add(new tggAgentPlatformTypeEntity.DataBean(0, "全部订单"));
        RequestManager.getAgentTypeList(new SimpleHttpCallback<tggAgentPlatformTypeEntity>(mContext) {
            @Override
            public void success(tggAgentPlatformTypeEntity entity) {
                super.success(entity);
                List<tggAgentPlatformTypeEntity.DataBean> list = entity.getTypeList();
                if (list != null) {
                    platformTypes.addAll(list);
                }
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
            }
        });
    }

    /**
     * Every clickable view of the screen routes here through the generated binding.
     */
    @OnClick({R.id.iv_back, R.id.tv_order_select, R.id.iv_order_search, R.id.tv_cancel, R.id.iv_order_date, R.id.iv_title_back2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.iv_title_back2:
                finish();
                break;
            case R.id.tv_order_select:
                // Request code 100 must match the check in onActivityResult.
                PageManager.startPlatformTypeSelectForResult(mContext, platformTypes, 100);
                break;
            case R.id.iv_order_search:
                rlHeadTitle.setVisibility(View.GONE);
                flTop2.setVisibility(View.VISIBLE);
                KeyboardUtils.showSoftInput(etSearch);
                break;
            case R.id.tv_cancel:
                // An empty (after trim) box closes the search bar and restores the title;
                // otherwise the keyword goes to the current tab with an empty date, which also
                // clears that fragment's date filter in all-orders mode.
                if (etSearch.getText().toString().trim().length() == 0) {
                    flTop2.setVisibility(View.GONE);
                    rlHeadTitle.setVisibility(View.VISIBLE);
                    etSearch.setText("");
                    KeyboardUtils.hideSoftInput(etSearch);
                } else {
                    int index = tabLayout.getCurrentTab();
                    ((tggAgentOrderFragment) fragments.get(index)).setSearchFilter("", etSearch.getText().toString().trim());
                    etSearch.setText("");
                    KeyboardUtils.hideSoftInput(etSearch);
                }
                break;
            case R.id.iv_order_date:
                // The chosen start time goes to the current tab with an empty keyword, so a date
                // pick drops any earlier search text on that tab.
                tggDialogManager.getInstance(mContext).showOrderFilterDialog(filterYear, filterMonth, new tggDialogManager.OnOrderFilterDialogListener() {
                    @Override
                    public void onFilterSelected(int year, int month, String startTime) {
                        filterYear = year;
                        filterMonth = month;
                        int index = tabLayout.getCurrentTab();
                        ((tggAgentOrderFragment) fragments.get(index)).setSearchFilter(startTime, "");
                    }

                });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // In all-orders mode the tabs are rebuilt with new fragments for the new platform; in
        // partner mode the one existing fragment keeps its partner scope and only reloads with the
        // new platform id.
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                selectedPlatform = data.getParcelableExtra("PLATFORM_DATA");
                if (selectedPlatform != null) {
                    tvOrderSelect.setText(StringUtils.nullToEmpty(selectedPlatform.getName()));
                    if (sourceType == -1) {
                        setupTabs();
                    } else {
                        for (Fragment fragment : fragments) {
                            ((tggAgentOrderFragment) fragment).setPlatformType(selectedPlatform.getId());
                        }
                    }

                }
            }
        }
    }

    /**
     * Does nothing while selectedPlatform is null; each call clears fragments and refills it, so
     * it can run again after a platform change.
     */
    private void setupTabs() {
        if (selectedPlatform != null) {
            tvOrderSelect.setText(StringUtils.nullToEmpty(selectedPlatform.getName()));
            fragments.clear();
            List<String> titleList = new ArrayList<>();
            // State codes are not in tab order: "已付款" gets 2, "已收货" 4, "已结算" 1, "已失效" 3, "维权订单" 5,
            // so a title and its fragment must be added at the same index.
            if (sourceType == -1) {
                titleList.add("已付款");
                titleList.add("已收货");
                titleList.add("已结算");
                titleList.add("已失效");
                titleList.add("维权订单");
                int platformType = selectedPlatform.getId();
                fragments.add(tggAgentOrderFragment.newStateInstance(2, platformType));
                fragments.add(tggAgentOrderFragment.newStateInstance(4, platformType));
                fragments.add(tggAgentOrderFragment.newStateInstance(1, platformType));
                fragments.add(tggAgentOrderFragment.newStateInstance(3, platformType));
                fragments.add(tggAgentOrderFragment.newStateInstance(5, platformType));

                String[] mTitles = new String[titleList.size()];
                for (int i = 0; i < titleList.size(); i++) {
                    mTitles[i] = titleList.get(i);
                }
                // Returns to the first tab and drops the old pages before a fresh adapter takes
                // over, so no page of the previous platform stays shown.
                tabLayout.setCurrentTab(0);
                viewPager.removeAllViewsInLayout();
                tggBaseFragmentPagerAdapter adapter = new tggBaseFragmentPagerAdapter(getSupportFragmentManager(), fragments, mTitles);
                viewPager.setAdapter(adapter);
                tabLayout.setViewPager(viewPager, mTitles);
            } else {
                // Partner mode shows one page with no tabs or date filter. It hands the fragment
                // list to the tab layout overload rather than building an adapter here.
                ivOrderDate.setVisibility(View.GONE);
                titleList.add("已结算");
                fragments.add((tggAgentOrderFragment.newPartnerInstance(sourceType, itemBean.getId(), itemBean.getType())));
                tabLayout.setVisibility(View.GONE);
                String[] mTitles = new String[titleList.size()];
                for (int i = 0; i < titleList.size(); i++) {
                    mTitles[i] = titleList.get(i);
                }
                tabLayout.setViewPager(viewPager, mTitles, this, fragments);
            }
        }
    }


    /**
     * Runs at the end of initView once the search watcher is attached; every hook it calls has an
     * empty body, so it changes no state.
     */
    private void initComponents() {
        initHeader();
        initTabs();
        initSearch();
        initDateFilter();
        initListeners();
        initAdapters();
        initLoader();
        initStatus();
        initExtras();
    }


    private void initHeader() {
    }

    private void initTabs() {
    }

    private void initSearch() {
    }

    private void initDateFilter() {
    }

    private void initListeners() {
    }

    private void initAdapters() {
    }

    private void initLoader() {
    }

    private void initStatus() {
    }

    private void initExtras() {
    }
}
