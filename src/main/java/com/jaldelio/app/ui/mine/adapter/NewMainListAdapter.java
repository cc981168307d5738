package com.jaldelio.app.ui.mine.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/** The order menu page's list: no rows of its own, it carries the menu (tggOrderCustomView) as its header. */
public class NewMainListAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    public NewMainListAdapter(List<Object> data) {
        super(data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Object item) {
    }
}
