/*
 * Turns each withdrawal entity into a tggitem_list_money_record row: the status text, creation
 * time and amount, each changed from null to empty.
 */
package com.jaldelio.app.ui.mine.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.commonlib.util.StringUtils;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.tggWithDrawListEntity;

import java.util.List;

/** Withdraw record rows: the state of the withdrawal, when, and the amount. */
public class tggWithDrawDetailsListAdapter extends BaseQuickAdapter<tggWithDrawListEntity.WithDrawEntity, BaseViewHolder> {

    public tggWithDrawDetailsListAdapter(Context context, List<tggWithDrawListEntity.WithDrawEntity> data) {
        super(R.layout.tggitem_list_money_record, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, tggWithDrawListEntity.WithDrawEntity item) {
        // The title slot shows the withdrawal's status text rather than a fixed caption.
        helper.setText(R.id.tv_record_title, StringUtils.nullToEmpty(item.getStatus_text()));
        helper.setText(R.id.tv_record_time, StringUtils.nullToEmpty(item.getCreatetime()));
        // The amount is shown exactly as the entity returns it; no sign, currency or formatting is
        // added here.
        helper.setText(R.id.tv_record_money, StringUtils.nullToEmpty(item.getMoney()));
    }
}
