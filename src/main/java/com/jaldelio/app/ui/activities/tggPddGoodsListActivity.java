/*
 * Lists "similar" Pinduoduo-channel goods in a two-column grid with pull-to-refresh and load-more.
 * A placeholder item is shown first, and each request uses the current page, the server's request
 * id and the goods sign from the intent. Results are mapped into commodity beans. A first-page
 * result replaces the list, and later pages are appended. pageIndex and requestId are shared by
 * the listeners and the response callback: refresh resets both, and the callback advances them.
 */
package com.jaldelio.app.ui.activities;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.commonlib.BaseActivity;
import com.commonlib.entity.tggCommodityInfoBean;
import com.commonlib.entity.tggUpgradeEarnMsgBean;
import com.commonlib.manager.tggRequestManager;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.util.PicSizeUtils;
import com.commonlib.util.StringUtils;
import com.commonlib.widget.ShipRefreshLayout;
import com.commonlib.widget.TitleBar;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.tggPddChannelGoodsBean;
import com.jaldelio.app.manager.PageManager;
import com.jaldelio.app.ui.newHomePage.tggMainSubCommodityAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class tggPddGoodsListActivity extends BaseActivity {
    @BindView(R.id.mytitlebar)
    TitleBar mytitlebar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    ShipRefreshLayout refreshLayout;
    /**
     * Value 1 means the next non-empty response replaces the list instead of appending. It
     * advances only when a page returned items.
     */
    private int pageIndex = 1;
    /**
     * Taken from the PDD_GOODS_SIGN extra and sent, null as empty, with every request.
     */
    private String goodsSign;
    private List<tggCommodityInfoBean> goodsList;
    private tggMainSubCommodityAdapter adapter;
    /**
     * Returned by the server with each page and sent back on the next request. Refresh clears it
     * so paging starts a new result set.
     */
    private String requestId;
    @Override
    protected int getLayoutId() {
        return R.layout.tggactivity_pdd_goods_detail;
    }

    @Override
    protected void initView() {
        mytitlebar.setFinishActivity(this);
        mytitlebar.setTitle("相似商品");
        mytitlebar.setActionImgRes(R.mipmap.tggicon_search);
        mytitlebar.getImgAction().setContentDescription("搜索");
        mytitlebar.getImgAction().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PageManager.openSearchPage(mContext);
            }
        });
        goodsSign = getIntent().getStringExtra("PDD_GOODS_SIGN");
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Both fields are reset before loading, so this load is treated as the first page
                // and will replace whatever is shown.
                pageIndex = 1;
                requestId = "";
                loadGoodsList();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Uses the current pageIndex and requestId unchanged, so it continues from the
                // last page that returned items.
                loadGoodsList();
            }
        });

        // Two columns; the adapter's span-size lookup is attached below so it can set item widths
        // in this grid.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        recyclerView.setLayoutManager(gridLayoutManager);

        goodsList = new ArrayList<>();
        adapter = new tggMainSubCommodityAdapter(mContext, goodsList);
        adapter.applySpanSizeLookup(gridLayoutManager);
        recyclerView.setAdapter(adapter);

    }

    @Override
    protected void initData() {
        // On the first page a placeholder item (view type 999, state 0) is put at position 0. The
        // success path later removes it with removeItem(0).
        if (pageIndex == 1) {
            tggCommodityInfoBean commodityInfoBean = new tggCommodityInfoBean();
            commodityInfoBean.setViewType(999);
            commodityInfoBean.setView_state(0);
            adapter.addItem(commodityInfoBean);

            requestId = "";
        }
        loadGoodsList();
    }

    private void loadGoodsList() {
        // Arguments are page number, a fixed 3, request id and goods sign. Null strings are sent
        // as empty.
        tggRequestManager.getPddChannelGoodsList(pageIndex, 3, StringUtils.nullToEmpty(requestId), StringUtils.nullToEmpty(goodsSign), new SimpleHttpCallback<tggPddChannelGoodsBean>(mContext) {
            @Override
            public void success(tggPddChannelGoodsBean model) {
                super.success(model);
                // The view binding nulls refreshLayout on unbind, so a response arriving after the
                // screen is gone returns here without touching views.
                if (refreshLayout == null) {
                    return;
                }
                // Stored before the list is processed, so the next load-more continues the same
                // server-side result set.
                requestId = model.getRequest_id();

                // Both refresh and load-more are finished, because the callback does not know
                // which of them started the request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                List<tggPddChannelGoodsBean.PddChannelGoodsListBean> list = model.getList();
                // A null list is handled as an empty page.
                if (list == null) {
                    list = new ArrayList<>();
                }
                List<tggCommodityInfoBean> lines = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    tggCommodityInfoBean bean = new tggCommodityInfoBean();
                    bean.setCommodityId(list.get(i).getOrigin_id());
                    bean.setName(list.get(i).getTitle());
                    bean.setPicUrl(PicSizeUtils.getResizedUrl(list.get(i).getImage()));
                    bean.setBrokerage(list.get(i).getFan_price());
                    bean.setSubsidy_price(list.get(i).getSubsidy_price());
                    bean.setIntroduce(list.get(i).getIntroduce());
                    bean.setCoupon(list.get(i).getQuan_price());
                    bean.setOriginalPrice(list.get(i).getOrigin_price());
                    bean.setRealPrice(list.get(i).getCoupon_price());
                    bean.setSalesNum(list.get(i).getSales_num());
                    bean.setWebType(list.get(i).getType());
                    bean.setStoreName(list.get(i).getShop_title());
                    bean.setStoreId(list.get(i).getSeller_id());
                    bean.setCouponStartTime(list.get(i).getCoupon_start_time());
                    bean.setCouponEndTime(list.get(i).getCoupon_end_time());
                    bean.setShowSubTitle(false);
                    bean.setSearch_id(list.get(i).getSearch_id());


                    // Upgrade-earning fields are copied only when the item carries that message;
                    // otherwise they stay unset on the bean.
                    tggUpgradeEarnMsgBean dataBean = list.get(i).getUpgrade_earn_msg();
                    if (dataBean != null) {
                        bean.setUpgrade_go(dataBean.getGo());
                        bean.setUpgrade_money(dataBean.getMoney());
                        bean.setUpgrade_msg(dataBean.getMsg());
                        bean.setNative_url(dataBean.getNative_url());
                    }
                    lines.add(bean);
                }


                // Empty first page: the list is cleared and a single placeholder with state 1 is
                // shown in place of goods.
                if (pageIndex == 1 && lines.size() == 0) {
                    tggCommodityInfoBean commodityInfoBean = new tggCommodityInfoBean();
                    commodityInfoBean.setViewType(999);
                    commodityInfoBean.setView_state(1);
                    adapter.clearData();

                    adapter.addItem(commodityInfoBean);
                }

                // Example: a first page with 10 items removes the placeholder, shows the 10 and
                // moves pageIndex to 2. An empty load-more leaves it at 2, so the next attempt
                // asks for page 2 again.
                if (lines.size() > 0) {
                    if (pageIndex == 1) {
                        // Drops the item at position 0 before the list is replaced with the new
                        // page.
                        adapter.removeItem(0);
                        goodsList = new ArrayList<>();
                        goodsList.addAll(lines);
                        adapter.setDataList(goodsList);
                    } else {
                        adapter.addDataList(lines);
                    }
                    pageIndex++;
                }
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                if (refreshLayout == null) {
                    return;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Only a failed first page swaps in the state-1 placeholder; a failed later page
                // keeps the goods already shown.
                if (pageIndex == 1) {
                    tggCommodityInfoBean commodityInfoBean = new tggCommodityInfoBean();
                    commodityInfoBean.setViewType(999);
                    commodityInfoBean.setView_state(1);
                    adapter.clearData();

                    adapter.addItem(commodityInfoBean);
                }
            }
        });

    }
}
