package com.jaldelio.app.ui.customShop.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.tggShopItemEntity;

import java.util.List;

/**
 * A shop card's goods (custom page, shop list): one cell per goods; the caller opens the goods on a tap.
 */
public class tggShopGoodsListAdapter extends BaseQuickAdapter<tggShopItemEntity.GoodsListBean, BaseViewHolder> {

    public tggShopGoodsListAdapter(List<tggShopItemEntity.GoodsListBean> list) {
        super(R.layout.tggitem_shop_goods, list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, tggShopItemEntity.GoodsListBean item) {
    }
}
