/*
 * Shows a horizontally scrolling list inside one holder, backed by tggHotSellAdapter. Each
 * bindData call sets a new horizontal LinearLayoutManager, rebuilds the list with nine new
 * HotSellInfo entries and attaches a new adapter to it. Nothing from an earlier bind is carried
 * over, and the viewType argument is not read.
 */
package com.jaldelio.app.ui.viewType;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldelio.app.R;
import com.jaldelio.app.entity.tggHotSellListEntity;
import com.jaldelio.app.ui.homePage.adapter.tggHotSellAdapter;
import com.jaldelio.app.ui.viewType.base.tggItemHolder;

import java.util.ArrayList;
import java.util.List;

public class tggItemHolderHorizontalList extends tggItemHolder {

    Context context;
    RecyclerView recyclerView;
    tggHotSellAdapter adapter;

    /**
     * The list starts out empty, so the field is never null before the first bind.
     */
    List<tggHotSellListEntity.HotSellInfo> hotSellList = new ArrayList<>();

    public tggItemHolderHorizontalList(Context context, View itemView) {
        super(context, itemView);

        this.context = context;
        recyclerView = itemView.findViewById(R.id.horizontal_recyclerView);

    }

    @Override
    public void bindData(Object viewType) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        // Without this line, LinearLayoutManager's default vertical orientation would stack the
        // items instead of placing them in a row.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        hotSellList = new ArrayList<>();
        // Nine default-constructed entries go in, so the adapter gets nine items, each holding
        // whatever values a new HotSellInfo has.
        hotSellList.add(new tggHotSellListEntity.HotSellInfo());
        hotSellList.add(new tggHotSellListEntity.HotSellInfo());
        hotSellList.add(new tggHotSellListEntity.HotSellInfo());
        hotSellList.add(new tggHotSellListEntity.HotSellInfo());
        hotSellList.add(new tggHotSellListEntity.HotSellInfo());
        hotSellList.add(new tggHotSellListEntity.HotSellInfo());
        hotSellList.add(new tggHotSellListEntity.HotSellInfo());
        hotSellList.add(new tggHotSellListEntity.HotSellInfo());
        hotSellList.add(new tggHotSellListEntity.HotSellInfo());


        adapter = new tggHotSellAdapter(context, hotSellList);
        recyclerView.setAdapter(adapter);


    }
}
