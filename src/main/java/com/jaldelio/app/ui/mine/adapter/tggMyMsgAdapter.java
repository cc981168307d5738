/*
 * Fills each tggitem_my_msg row with the message title, content and creation time, each turned
 * from null to empty before it is set.
 */
package com.jaldelio.app.ui.mine.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.commonlib.util.StringUtils;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.mine.tggMyMsgListEntity;

/** Messages (type 0: mine, 1: system notices): title, content and time. */
public class tggMyMsgAdapter extends BaseQuickAdapter<tggMyMsgListEntity.MyMsgEntiry, BaseViewHolder> {

    public tggMyMsgAdapter(Context context, int msgType) {
        // The initial data is null, so the rows have to be handed to the adapter after it is
        // built.
        super(R.layout.tggitem_my_msg, null);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, tggMyMsgListEntity.MyMsgEntiry item) {
        helper.setText(R.id.tv_msg_title, StringUtils.nullToEmpty(item.getTitle()));
        helper.setText(R.id.tv_msg_content, StringUtils.nullToEmpty(item.getContent()));
        helper.setText(R.id.tv_msg_time, StringUtils.nullToEmpty(item.getCreatetime()));
    }
}
