/*
 * Handles the group-sale list response for the featured page: success replaces the adapter's data
 * with the returned list, and error hides the empty view and, when present, the fragment's
 * placeholder view.
 */
package com.jaldelio.app.ui.customShop.fragment;

import android.view.View;

import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.jaldelio.app.entity.customShop.CSGroupSaleEntity;
import com.jaldelio.app.ui.customShop.adapter.GroupSaleListAdapter;

/*精选页商品列表*/
class TggCustomShopFeaturedFragmentGroupSaleListCallback extends SimpleHttpCallback<CSGroupSaleEntity> {
    /**
     * The fragment, adapter and emptyView fields must be set before a response arrives, because
     * the callbacks read them without null checks.
     */
    tggCustomShopFeaturedFragment fragment;
    GroupSaleListAdapter adapter;
    View emptyView;

    @Override
    public void success(CSGroupSaleEntity groupSaleData) {
        super.success(groupSaleData);
        adapter.setNewData(groupSaleData.getList());
    }

    @Override
    public void error(int code, String msg) {
        super.error(code, msg);
        emptyView.setVisibility(View.GONE);
        if (fragment.placeholderView != null) {
            fragment.placeholderView.setVisibility(View.GONE);
        }
    }

    protected TggCustomShopFeaturedFragmentGroupSaleListCallback() {
        super(null);
    }
}
