/*
 * Lists a custom-shop order's goods on its details page: the constructor hands the base adapter
 * the tggitem_order_goods layout and the goods, and each cell is filled by
 * tggOrderGoodsListAdapter's static bindGoods.
 */
package com.jaldelio.app.ui.liveOrder.adapter;

import android.content.Context;

import com.commonlib.widget.RecyclerViewBaseAdapter;
import com.commonlib.widget.ViewHolder;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.customShop.tggCustomOrderDetailsEntity;

import java.util.List;

/** The goods of a custom-shop order on its details page. */
public class tggOrderDetailsGoodsListAdapter extends RecyclerViewBaseAdapter<tggCustomOrderDetailsEntity.CustomGoodsBean> {

    private boolean upgradeGoods;

    public tggOrderDetailsGoodsListAdapter(Context context, List<tggCustomOrderDetailsEntity.CustomGoodsBean> data) {
        super(context, R.layout.tggitem_order_goods, data);
    }

    /** An upgrade gift pack's goods. */
    public void setUpgradeGoods(boolean upgradeGoods) {
        this.upgradeGoods = upgradeGoods;
    }

    @Override
    public void bindData(ViewHolder holder, tggCustomOrderDetailsEntity.CustomGoodsBean item) {
        // Passing the bean's picture, name, sku name, price and quantity to the shared static
        // bindGoods leaves the filling of the cell layout to that one method.
        tggOrderGoodsListAdapter.bindGoods(context, holder, item.getGoods_picture(), item.getGoods_name(),
                item.getSku_name(), item.getPrice(), item.getNum());
    }
}
