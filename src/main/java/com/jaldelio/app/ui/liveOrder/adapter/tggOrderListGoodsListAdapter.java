/*
 * Shows a sales order's goods as read-only rows. Each item is handed to
 * tggOrderGoodsListAdapter.bindGoods with its image, name, sku name, unit price and buy count, and
 * no click handling is attached.
 */
package com.jaldelio.app.ui.liveOrder.adapter;

import android.content.Context;

import com.commonlib.widget.RecyclerViewBaseAdapter;
import com.commonlib.widget.ViewHolder;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.customShop.tggOrderGoodsInfoEntity;

import java.util.List;

/** The goods of a sales order in the sales list (read-only rows). */
public class tggOrderListGoodsListAdapter extends RecyclerViewBaseAdapter<tggOrderGoodsInfoEntity> {

    public tggOrderListGoodsListAdapter(Context context, List<tggOrderGoodsInfoEntity> data, int goodsType) {
        // Uses the shared tggitem_order_goods layout whose ids bindGoods fills.
        super(context, R.layout.tggitem_order_goods, data);
    }

    @Override
    public void bindData(ViewHolder holder, tggOrderGoodsInfoEntity item) {
        tggOrderGoodsListAdapter.bindGoods(context, holder, item.getGoods_img(), item.getGoods_name(), item.getSku_name(),
                item.getUnit_price(), item.getBuy_num());
    }
}
