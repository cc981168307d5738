/*
 * A BaseQuickAdapter over plain objects, built with layout id 0, whose convert leaves each row
 * unbound.
 */
package com.jaldelio.app.ui.newHomePage;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class tggHomeTestAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Object item) {

    }

    protected tggHomeTestAdapter() {
        super(0);
    }
}
