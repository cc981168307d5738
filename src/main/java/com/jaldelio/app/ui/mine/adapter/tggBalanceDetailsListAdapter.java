/*
 * Shows balance income rows in the tggitem_list_money_record layout, filling a title, a time and
 * an amount from each item, each passed through StringUtils.nullToEmpty before it is set.
 */
package com.jaldelio.app.ui.mine.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.commonlib.util.StringUtils;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.mine.tggBalanceListEntity;

import java.util.List;

/** Balance income rows: what it was, when, and the amount. */
public class tggBalanceDetailsListAdapter extends BaseQuickAdapter<tggBalanceListEntity.BalanceItemEntity, BaseViewHolder> {

    public tggBalanceDetailsListAdapter(Context context, List<tggBalanceListEntity.BalanceItemEntity> data) {
        super(R.layout.tggitem_list_money_record, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, tggBalanceListEntity.BalanceItemEntity item) {
        // The amount text is shown as the item gives it, with no currency sign or formatting added
        // here.
        helper.setText(R.id.tv_record_title, StringUtils.nullToEmpty(item.getTitle()));
        helper.setText(R.id.tv_record_time, StringUtils.nullToEmpty(item.getCreatetime()));
        helper.setText(R.id.tv_record_money, StringUtils.nullToEmpty(item.getMoney()));
    }
}
