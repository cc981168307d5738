/*
 * Opens the goods detail page for a tapped group-sale list item, using the fragment's context and
 * the item's id; nothing happens when the adapter has no item at that position.
 */
package com.jaldelio.app.ui.customShop.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaldelio.app.entity.customShop.CSGroupSaleEntity;
import com.jaldelio.app.manager.PageManager;

/*精选页商品点击回调*/
class TggCustomShopFeaturedFragmentGroupSaleItemClick implements BaseQuickAdapter.OnItemClickListener {
    tggCustomShopFeaturedFragment fragment;

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        CSGroupSaleEntity.ListBean itemBean = (CSGroupSaleEntity.ListBean)adapter.getItem(position);
        if(itemBean != null){
            PageManager.goCustomShopGoodsDetail(fragment.mContext, itemBean.getId(), "", 0);
        }
    }
}
