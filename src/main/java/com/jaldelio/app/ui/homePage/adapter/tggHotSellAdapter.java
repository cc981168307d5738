/*
 * Lists hot-sell goods as RecyclerView cells: the constructor gives the base adapter the
 * tggitem_hot_sell layout and the HotSellInfo list, and bindData is the per-item override, which
 * here sets no view of the cell.
 */
package com.jaldelio.app.ui.homePage.adapter;

import android.content.Context;

import com.commonlib.widget.RecyclerViewBaseAdapter;
import com.commonlib.widget.ViewHolder;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.tggHotSellListEntity;

import java.util.List;

/**
 * Hot-sell goods in a horizontal row (tggItemHolderHorizontalList): one cell per item.
 */
public class tggHotSellAdapter extends RecyclerViewBaseAdapter<tggHotSellListEntity.HotSellInfo> {

    public tggHotSellAdapter(Context context, List<tggHotSellListEntity.HotSellInfo> list) {
        super(context, R.layout.tggitem_hot_sell, list);
    }

    @Override
    public void bindData(ViewHolder holder, tggHotSellListEntity.HotSellInfo item) {
    }
}
