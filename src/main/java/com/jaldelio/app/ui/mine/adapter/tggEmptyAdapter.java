package com.jaldelio.app.ui.mine.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/** A list without items of its own: it shows only the header views the page adds. */
public class tggEmptyAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    public tggEmptyAdapter(@Nullable List<Object> data) {
        super(data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Object item) {
    }
}
