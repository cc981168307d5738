package com.jaldelio.app.ui.customShop.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.customShop.SecKillEntity;

import java.util.List;

/**
 * The featured page's seckill block (three a row): one cell per goods item; the page opens the item on a tap.
 */
public class SecKillSaleAdapter extends BaseQuickAdapter<SecKillEntity.ListBean, BaseViewHolder> {

    public SecKillSaleAdapter(List<SecKillEntity.ListBean> list) {
        super(R.layout.item_cs_sale_goods, list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SecKillEntity.ListBean item) {
    }
}
