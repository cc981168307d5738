package com.jaldelio.app.ui.mine.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.mine.fans.tggFansItem;

import java.util.List;

/** The team of a fan on the new fan detail page: rows as on the fans list. */
public class tggNewDetailFansListAdapter extends BaseQuickAdapter<tggFansItem, BaseViewHolder> {

    public tggNewDetailFansListAdapter(Context context, List<tggFansItem> data, int type) {
        super(R.layout.tggitem_list_fans, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, tggFansItem item) {
        tggFansListAdapter.bindFans(mContext, helper, item);
    }
}
