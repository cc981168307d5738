package com.jaldelio.app.ui.homePage;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

import com.commonlib.entity.tggCommodityInfoBean;
import com.jaldelio.app.R;
import com.jaldelio.app.ui.homePage.adapter.tggBaseCommodityAdapter;

import java.util.List;

/** The platform category's goods: a grid of two a row, or a list when the server's list type is 1. */
public class tggPlateCommodityTypeAdapter extends tggBaseCommodityAdapter {

    public tggPlateCommodityTypeAdapter(Context context, List<tggCommodityInfoBean> list) {
        super(context, R.layout.tggitem_commodity_search_result_2, list);
    }

    /** A list cell takes the whole row of the two-column grid. */
    public void setGridLayoutManager(GridLayoutManager manager) {
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return getNormalSpanSize();
            }
        });
    }

    /** The server's list type (sector_info.native_list_type). */
    public void setListType(int listType) {
        setNativeListType(listType);
    }

    public void setNewData(List<tggCommodityInfoBean> list) {
        setDataList(list);
    }

    public void addData(List<tggCommodityInfoBean> list) {
        addDataList(list);
    }
}
