/*
 * Shows a refund row's goods with the shared bindGoods layout. Each whole row is clickable and
 * forwards the tap to one optional listener, which receives no item data.
 */
package com.jaldelio.app.ui.liveOrder.adapter;

import android.content.Context;
import android.view.View;

import com.commonlib.widget.RecyclerViewBaseAdapter;
import com.commonlib.widget.ViewHolder;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.customShop.tggOrderGoodsInfoEntity;
import com.jaldelio.app.ui.liveOrder.Utils.tggOnOrderGoodsItemClickListener;

import java.util.List;

/** The goods of a refund row in my order list; a tap on a goods row opens the order. */
public class tggOrderListGoodsListAdapter2 extends RecyclerViewBaseAdapter<tggOrderGoodsInfoEntity> {

    /**
     * The listener is read when a click happens, not at bind time, so setting or replacing it
     * after rows are bound still takes effect. While it is null, taps do nothing.
     */
    private tggOnOrderGoodsItemClickListener itemClickListener;

    public tggOrderListGoodsListAdapter2(Context context, List<tggOrderGoodsInfoEntity> data, int goodsType,
                                         String commission) {
        super(context, R.layout.tggitem_order_goods, data);
    }

    public void setOnItemClickListener(tggOnOrderGoodsItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public void bindData(ViewHolder holder, tggOrderGoodsInfoEntity item) {
        tggOrderGoodsListAdapter.bindGoods(context, holder, item.getGoods_img(), item.getGoods_name(), item.getSku_name(),
                item.getUnit_price(), item.getBuy_num());
        // Every row gets the same kind of listener, and onGoodsItemClick takes no arguments, so
        // the callee cannot tell which goods was tapped.
        holder.setOnItemViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onGoodsItemClick();
                }
            }
        });
    }
}
