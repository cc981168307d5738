/*
 * Shows the user's collected commodities in a paged, pull-to-refresh swipe list, with keyword
 * search and a manage mode for batch deletion. initView wires the empty view, the search text
 * watcher and a recycler helper whose loadData calls loadCollectList. loadCollectList maps each
 * server CollectInfo into a tggCommodityInfoBean and appends it through the helper. editMode
 * decides whether load-more is enabled and whether a row tap checks the item or opens its detail
 * page. Deletions go through deleteCollects, either for one swiped row or for the comma-joined
 * checked ids, and page one is reloaded once the list is emptied.
 */
package com.jaldelio.app.ui.mine.activity;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.commonlib.BaseActivity;
import com.commonlib.entity.BaseEntity;
import com.commonlib.entity.tggCommodityInfoBean;
import com.commonlib.manager.recyclerview.tggRecyclerViewHelper;
import com.commonlib.manager.tggStatisticsManager;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.util.ColorUtils;
import com.commonlib.util.CommonUtils;
import com.commonlib.util.KeyboardUtils;
import com.commonlib.util.StringUtils;
import com.commonlib.util.ToastUtils;
import com.commonlib.widget.BaseEmptyView;
import com.commonlib.widget.EmptyView;
import com.commonlib.widget.ShipRefreshLayout;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.mine.tggCollectListEntity;
import com.jaldelio.app.manager.PageManager;
import com.jaldelio.app.manager.RequestManager;
import com.jaldelio.app.ui.mine.adapter.tggCollectCommodityAdapter;
import com.jaldelio.app.widget.tggSimpleTextWatcher;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/android/CollectPage")
public class tggMyCollectActivity extends BaseActivity {
    @BindView(R.id.tv_manager)
    TextView tvManager;
    @BindView(R.id.view_select_all)
    ImageView checkboxAll;
    @BindView(R.id.tv_all_text)
    TextView tvAllText;
    @BindView(R.id.collect_list)
    SwipeRecyclerView myRecycler;
    @BindView(R.id.refreshLayout)
    ShipRefreshLayout refreshLayout;
    @BindView(R.id.empty_view)
    EmptyView emptyView;
    @BindView(R.id.collect_del_bt)
    LinearLayout manage_del_layout;
    @BindView(R.id.view_title_bar)
    View viewTitleBar;
    @BindView(R.id.view_search_bar)
    View viewSearchBar;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.tv_search_cancel)
    TextView tvSearchCancel;
    @BindView(R.id.et_center_search)
    EditText etCenterSearch;

    /**
     * Created in initView; it tracks the page index through getPageIndex and setPageIndex and
     * receives the mapped rows through addData.
     */
    private tggRecyclerViewHelper<tggCommodityInfoBean> recyclerHelper;
    /**
     * 0 means browsing and 1 means manage mode. Only the tv_manager click toggles it, and the load
     * callbacks read it to keep load-more off while managing.
     */
    private int editMode = 0;
    /**
     * Set only when the search-bar button is pressed, and always trimmed. It is null until then,
     * so loadCollectList passes it through nullToEmpty.
     */
    private String keyword;
    /**
     * Assigned inside createAdapter, so it stays null until the helper creates its adapter; every
     * other method reads it after that.
     */
    private tggCollectCommodityAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.tggactivity_my_collect;
    }

    @Override
    protected void initView() {
        // Retrying from the empty view restarts at page one with the loading indicator, the same
        // path a non-empty search takes.
        emptyView.setOnReloadListener(new BaseEmptyView.OnReloadListener() {
            @Override
            public void reload() {
                recyclerHelper.setPageIndex(1);
                loadCollectList(true, 1);
            }
        });
        // The helper subclass is built on refreshLayout. Its hooks add the swipe menu to
        // myRecycler, create the adapter, route row taps and request pages.
        recyclerHelper = new tggRecyclerViewHelper<tggCommodityInfoBean>(refreshLayout) {
            @Override
            protected void initRecyclerView() {
                super.initRecyclerView();
                // Every row gets a single red delete item on its right side, 80dp wide and as tall
                // as the row.
                myRecycler.setSwipeMenuCreator(new SwipeMenuCreator() {
                    @Override
                    public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
                        SwipeMenuItem deleteItem = new SwipeMenuItem(mContext);
                        deleteItem.setBackgroundColor(ColorUtils.parseColor("#D0021B"))
                                .setText("删除")
                                .setTextSize(16)
                                .setTextColor(Color.WHITE)
                                .setWidth(CommonUtils.dip2px(mContext, 80.0F))
                                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                        swipeRightMenu.addMenuItem(deleteItem);
                    }
                });
                myRecycler.setOnItemMenuClickListener(new OnItemMenuClickListener() {
                    @Override
                    public void onItemClick(SwipeMenuBridge menuBridge, int adapterPartition) {
                        // Closes the swiped menu first. For a right-menu tap it then deletes that
                        // row's commodity, passing the adapter position so deleteCollects removes
                        // just that row on success.
                        menuBridge.closeMenu();
                        // -1 is the right-side menu
                        if (menuBridge.getDirection() == -1) {
                            tggCommodityInfoBean sectionEntity = (tggCommodityInfoBean) adapter.getItem(adapterPartition);
                            deleteCollects(sectionEntity.getCommodityId(), adapterPartition);
                        }
                    }
                });
            }

            @Override
            protected BaseQuickAdapter createAdapter() {
                // The adapter is given the keyword as it stands when createAdapter runs.
                adapter = new tggCollectCommodityAdapter(keyword);
                return adapter;
            }

            @Override
            protected void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
                super.onItemClick(adapter1, view, position);
                tggCommodityInfoBean goodsItemDecoration = (tggCommodityInfoBean) adapter.getItem(position);
                // A position with no item is ignored.
                if (goodsItemDecoration == null) {
                    return;
                }
                // In manage mode a tap toggles the row's check and refreshes the select-all label.
                // Otherwise it opens the commodity detail page, passing the bean itself along with
                // its id.
                if (adapter.isManageMode()) {
                    adapter.toggleChecked(position);
                    updateSelectAllState();
                } else {
                    PageManager.openCommodityDetail(mContext, goodsItemDecoration.getCommodityId(), goodsItemDecoration, true);
                }
            }

            @Override
            protected void loadData() {
                // Paging loads use the helper's current page and skip the full-screen loading
                // view, because isReflash is false.
                loadCollectList(false, getPageIndex());
            }
        };
        etCenterSearch.addTextChangedListener(new tggSimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // The button beside the search box reads cancel while the trimmed text is empty
                // and search otherwise. onViewClicked applies the same trimmed-empty test to
                // decide which action to take.
                if (s.toString().trim().length() == 0) {
                    tvSearchCancel.setText("取消");
                } else {
                    tvSearchCancel.setText("搜索");
                }
            }
        });
        // initAll runs a fixed sequence of hooks, and each has an empty body, so calling it has no
        // effect.
        initAll();
    }

    @Override
    protected void initData() {

    }

    private void initAll() {
        initTitleBar();
        setupStatusBar();
        setupData();
        initListeners();
        initAdapters();
        initRecycler();
        initSearch();
        initOthers();
        initPaging();
        initSearchViews();
        initRecyclerSettings();
        initDataSources();
        initAnimations();
    }

    private void initTitleBar() { }

    private void setupStatusBar() { }

    private void setupData() { }

    private void initListeners() { }

    private void initAdapters() { }

    private void initRecycler() { }

    private void initSearch() { }

    private void initOthers() { }

    private void initPaging() { }

    private void initSearchViews() { }

    private void initRecyclerSettings() { }

    private void initDataSources() { }

    private void initAnimations() { }


    /**
     * Shows the checked count and keeps the select-all box in step with it. With 3 of 5 rows
     * checked the label reads 全选(3件) and the box is cleared, while 5 of 5 selects it. A count of 0
     * always clears the box, even for an empty list where the size comparison alone would select
     * it.
     */
    private void updateSelectAllState() {
        int selectedCount = adapter.getCheckedCount();
        tvAllText.setText("全选(" + selectedCount + "件)");
        if (selectedCount == 0) {
            checkboxAll.setSelected(false);
        } else {
            checkboxAll.setSelected(adapter.getData().size() == selectedCount);
        }
    }

    private void loadCollectList(final boolean isReflash, int pageIndex) {
        // Only a refresh of page one shows the loading state in the empty view; load-more and
        // silent reloads keep the current rows visible.
        if (pageIndex == 1 && isReflash) {
            emptyView.setVisibility(View.VISIBLE);
            emptyView.showLoading();
        }
        // Requests the given page filtered by the keyword, which is sent as an empty string before
        // any search. The two literal arguments are sent unchanged.
        RequestManager.collectList(StringUtils.nullToEmpty(keyword), "1", "", pageIndex, new SimpleHttpCallback<tggCollectListEntity>(mContext) {
            @Override
            public void success(tggCollectListEntity bean) {
                super.success(bean);
                refreshLayout.finishRefresh();
                refreshLayout.setEnableRefresh(true);
                // Load-more is re-enabled only outside manage mode.
                if (editMode == 0) {
                    refreshLayout.setEnableLoadMore(true);
                }
                List<tggCollectListEntity.CollectInfo> list = bean.getCollectList();
                // A missing list is treated as empty so the page still completes and the
                // no-collections message can show.
                if (list == null) {
                    list = new ArrayList<>();
                }
                List<tggCommodityInfoBean> list_final = new ArrayList<>();
                // Copies each server row field by field into the bean that the adapter and the
                // detail page use, and marks every one as collected.
                for (int i = 0; i < list.size(); i++) {
                    tggCommodityInfoBean tempGoodsInfo = new tggCommodityInfoBean();
                    tempGoodsInfo.setCommodityId(list.get(i).getOrigin_id());
                    tempGoodsInfo.setName(list.get(i).getTitle());
                    tempGoodsInfo.setSubTitle(list.get(i).getSub_title());
                    tempGoodsInfo.setPicUrl(list.get(i).getImage());
                    tempGoodsInfo.setBrokerage(list.get(i).getFan_price());
                    tempGoodsInfo.setSubsidy_price(list.get(i).getSubsidy_price());
                    tempGoodsInfo.setIntroduce(list.get(i).getIntroduce());
                    tempGoodsInfo.setCoupon(list.get(i).getQuan_price());
                    tempGoodsInfo.setOriginalPrice(list.get(i).getOrigin_price());
                    tempGoodsInfo.setRealPrice(list.get(i).getCoupon_price());
                    tempGoodsInfo.setSalesNum(list.get(i).getSales_num());
                    tempGoodsInfo.setWebType(list.get(i).getType());
                    tempGoodsInfo.setCollect(true);
                    tempGoodsInfo.setStoreName(list.get(i).getShop_title());
                    tempGoodsInfo.setStoreId(list.get(i).getShop_id());
                    tempGoodsInfo.setCouponUrl(list.get(i).getQuan_link());
                    tempGoodsInfo.setActivityId(list.get(i).getQuan_id());
                    tempGoodsInfo.setDiscount(list.get(i).getDiscount());
                    tempGoodsInfo.setBrokerageDes(list.get(i).getTkmoney_des());
                    tempGoodsInfo.setSearch_id(list.get(i).getSearch_id());
                    tempGoodsInfo.setMember_price(list.get(i).getMember_price());

                    tggCollectListEntity.CollectInfo.UpgradeEarnMsgBean upgradeEarnMsgBean = list.get(i).getUpgrade_earn_msg();
                    // The upgrade earning fields are set only when the server sent that block;
                    // otherwise the bean keeps its own values for them.
                    if (upgradeEarnMsgBean != null) {
                        tempGoodsInfo.setUpgrade_go(upgradeEarnMsgBean.getGo());
                        tempGoodsInfo.setUpgrade_money(upgradeEarnMsgBean.getMoney());
                        tempGoodsInfo.setUpgrade_msg(upgradeEarnMsgBean.getMsg());
                    }

                    list_final.add(tempGoodsInfo);
                }
                recyclerHelper.addData(list_final);
                // If select-all was on, the newly appended rows are checked too, and the label is
                // recounted so it includes them.
                if (checkboxAll.isSelected()) {
                    adapter.setAllChecked(true);
                    updateSelectAllState();
                }
                // In manage mode load-more is switched off again once the new rows are added.
                if (editMode == 1) {
                    refreshLayout.setEnableLoadMore(false);
                }
                emptyView.setVisibility(View.GONE);
                // Checks the helper's page index rather than the pageIndex argument. An empty
                // first page replaces the list with the no-collections message.
                if (recyclerHelper.getPageIndex() == 1 && list_final.size() == 0) {
                    showEmptyMessage("没有收藏");
                }
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                refreshLayout.finishRefresh();
                if (editMode == 1) {
                    refreshLayout.setEnableLoadMore(false);
                }
                emptyView.setVisibility(View.GONE);
                // Only an error with code 0 on the first page is shown in the empty view. Other
                // failures just hide it and leave any existing rows in place.
                if (code == 0 && recyclerHelper.getPageIndex() == 1) {
                    showEmptyMessage(msg);
                }
            }
        });
    }

    /**
     * id is either one commodity id from a swipe or the comma-joined checked ids. pos is the row
     * to drop on success, or -1 to drop every checked row.
     */
    private void deleteCollects(String id, final int pos) {
        RequestManager.multiCleanCollect(id, new SimpleHttpCallback<BaseEntity>(mContext) {
            @Override
            public void success(BaseEntity bean) {
                super.success(bean);

                if (pos == -1) {
                    adapter.removeChecked();
                } else {
                    adapter.removeItemAt(pos);
                }

                // When the last row is gone, the select-all label is reset and page one is
                // reloaded with the loading view. That reload shows the no-collections message if
                // the server returns nothing.
                if (adapter.getData().size() == 0) {
                    updateSelectAllState();
                    recyclerHelper.setPageIndex(1);
                    loadCollectList(true, 1);
                }
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                // On failure the list is left untouched and the server message is shown as a
                // toast.
                ToastUtils.show(mContext, msg);
            }
        });
    }

    /**
     * Shows msg in the empty view with code 5007 and turns off both refresh and load-more. A later
     * successful load turns refresh back on.
     */
    private void showEmptyMessage(String msg) {
        emptyView.setVisibility(View.VISIBLE);
        emptyView.setErrorCode(5007, msg);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
    }

    /**
     * Joins the checked ids with commas and no trailing separator, so ids a, b and c become
     * "a,b,c" and no checked ids give an empty string.
     */
    private String getSelectedIds() {
        List<String> list = adapter.getCheckedIds();
        StringBuilder selectedIds = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            selectedIds.append(list.get(i));
            if (i != list.size() - 1) {
                selectedIds.append(",");
            }
        }
        return selectedIds.toString();
    }

    @Override
    protected void onResume() {
        super.onResume();
        tggStatisticsManager.onResume(this.mContext, "MyCollectActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        tggStatisticsManager.onPause(this.mContext, "MyCollectActivity");
    }


    /**
     * One handler covers both back buttons, the manage toggle, select-all, batch delete, the
     * search icon and the search-bar button.
     */
    @OnClick({R.id.view_select_all, R.id.tv_manager, R.id.collect_del_bt, R.id.iv_search, R.id.iv_back, R.id.iv_back2, R.id.tv_search_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.iv_back2:
                finish();
                break;
            case R.id.tv_manager:
                // Entering manage mode hides search, clears every check and shows the delete bar.
                // It also turns off load-more and the swipe menus, so rows can only be checked.
                if (editMode == 0) {
                    editMode = 1;
                    tvManager.setText("完成");
                    ivSearch.setVisibility(View.GONE);
                    adapter.setManageMode(true);
                    adapter.setAllChecked(false);
                    updateSelectAllState();
                    manage_del_layout.setVisibility(View.VISIBLE);
                    refreshLayout.setEnableLoadMore(false);
                    myRecycler.setSwipeItemMenuEnabled(false);
                } else {
                    // Leaving manage mode restores search, load-more and the swipe menus. Checks
                    // are not cleared here; they are cleared on the next entry.
                    editMode = 0;
                    ivSearch.setVisibility(View.VISIBLE);
                    tvManager.setText("管理");
                    adapter.setManageMode(false);
                    manage_del_layout.setVisibility(View.GONE);
                    refreshLayout.setEnableLoadMore(true);
                    myRecycler.setSwipeItemMenuEnabled(true);
                }
                break;
            case R.id.view_select_all:
                // Select-all flips from the box's current state, which updateSelectAllState keeps
                // in step with the checked count.
                boolean isSelectedAll = checkboxAll.isSelected();
                adapter.setAllChecked(!isSelectedAll);
                updateSelectAllState();
                break;
            case R.id.collect_del_bt:
                // Batch delete needs at least one checked id, and pos -1 tells deleteCollects to
                // remove every checked row.
                if (adapter.getCheckedIds().size() > 0) {
                    deleteCollects(getSelectedIds(), -1);
                } else {
                    ToastUtils.show(mContext, "请选择商品");
                }
                break;
            case R.id.iv_search:
                viewTitleBar.setVisibility(View.GONE);
                viewSearchBar.setVisibility(View.VISIBLE);
                KeyboardUtils.showSoftInput(etCenterSearch);
                break;
            case R.id.tv_search_cancel:
                // The trimmed text becomes the keyword in both branches. A non-empty keyword
                // reloads page one with loading shown, while an empty one closes the search bar
                // and silently reloads the unfiltered list.
                keyword = etCenterSearch.getText().toString().trim();
                KeyboardUtils.hideSoftInput(etCenterSearch);
                if (!TextUtils.isEmpty(keyword)) {
                    recyclerHelper.setPageIndex(1);
                    loadCollectList(true, 1);
                } else {
                    viewTitleBar.setVisibility(View.VISIBLE);
                    viewSearchBar.setVisibility(View.GONE);
                    recyclerHelper.setPageIndex(1);
                    loadCollectList(false, 1);
                }
                break;
        }
    }
}
