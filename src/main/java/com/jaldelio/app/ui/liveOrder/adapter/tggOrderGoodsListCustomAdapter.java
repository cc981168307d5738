/*
 * Builds the order-confirmation list with one row per store. Each row shows the shop name, freight
 * and shop total. It then inflates one tggitem_order_goods view per goods line into
 * order_goods_layout and fills it through tggOrderGoodsListAdapter.bindGoods. getOrderIds walks
 * the same store list to build the id string.
 */
package com.jaldelio.app.ui.liveOrder.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.commonlib.util.String2SpannableStringUtil;
import com.commonlib.util.StringUtils;
import com.commonlib.widget.RecyclerViewBaseAdapter;
import com.commonlib.widget.ViewHolder;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.customShop.tggCustomOrderInfoEntity;

import java.util.List;

/** The order being confirmed, a row a store: its name, its goods, its freight and its total. */
public class tggOrderGoodsListCustomAdapter extends RecyclerViewBaseAdapter<tggCustomOrderInfoEntity.storeOrderInfo> {

    public tggOrderGoodsListCustomAdapter(Context context, List<tggCustomOrderInfoEntity.storeOrderInfo> data,
                                          int fromType, String anchorId, boolean upgradeGoods) {
        super(context, R.layout.tggitem_order_store_goods, data);
    }

    /** The ids of the order's goods lines, comma-separated (what the pay request settles). */
    public String getOrderIds() {
        // Ids are joined across all stores in list order, and a store with a null goods list adds
        // nothing. For example, stores [g1,g2] and [g3] give "g1,g2,g3". A comma is added only
        // once the builder is non-empty, so a leading null id, turned into an empty string, leaves
        // no comma at all.
        StringBuilder ids = new StringBuilder();
        for (tggCustomOrderInfoEntity.storeOrderInfo store : dataList) {
            if (store.getGoods_list() == null) {
                continue;
            }
            for (tggCustomOrderInfoEntity.storeOrderInfo.GoodsListBean goods : store.getGoods_list()) {
                ids.append(ids.length() == 0 ? "" : ",").append(StringUtils.nullToEmpty(goods.getId()));
            }
        }
        return ids.toString();
    }

    @Override
    public void bindData(ViewHolder holder, tggCustomOrderInfoEntity.storeOrderInfo item) {
        holder.setText(R.id.order_store_name, StringUtils.nullToEmpty(item.getShop_name()));
        holder.setText(R.id.order_freight, "运费：" + StringUtils.nullToEmpty(item.getShippin_money()));
        holder.setText(R.id.order_store_money, String2SpannableStringUtil.formatMoney(item.getShop_order_money()));
        LinearLayout goodsLayout = holder.getView(R.id.order_goods_layout);
        // Rows are reused, so the previous store's goods views are removed first; otherwise the
        // goods would pile up on every rebind.
        goodsLayout.removeAllViews();
        if (item.getGoods_list() == null) {
            return;
        }
        for (tggCustomOrderInfoEntity.storeOrderInfo.GoodsListBean goods : item.getGoods_list()) {
            // The row is inflated against goodsLayout with attachToRoot false, so it takes the
            // LinearLayout's layout params; it is then added explicitly below.
            View row = LayoutInflater.from(context).inflate(R.layout.tggitem_order_goods, goodsLayout, false);
            // 1 is the fallback passed to toInt for the quantity text.
            tggOrderGoodsListAdapter.bindGoods(context, new ViewHolder(context, row), goods.getGoods_picture(),
                    goods.getGoods_name(), goods.getSpec(), goods.getPrice(), StringUtils.toInt(goods.getNum(), 1));
            goodsLayout.addView(row);
        }
    }
}
