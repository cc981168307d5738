/*
 * Binds one live-room cell per LiveInfoBean: BaseQuickAdapter inflates the tggitem_live_list
 * layout for each, and convert loads the cover into it and sets the title and the anchor's
 * nickname.
 */
package com.jaldelio.app.ui.live.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.commonlib.entity.live.tggLiveListEntity;
import com.commonlib.image.ImageLoader;
import com.commonlib.util.StringUtils;
import com.jaldelio.app.R;

import java.util.List;

/**
 * The live rooms' grid: cover, title and anchor.
 */
public class tggLiveListAdapter extends BaseQuickAdapter<tggLiveListEntity.LiveInfoBean, BaseViewHolder> {

    public tggLiveListAdapter(Context context, List<tggLiveListEntity.LiveInfoBean> data) {
        super(R.layout.tggitem_live_list, data);
        // BaseQuickAdapter otherwise fills mContext only when it creates a view holder; assigning
        // it here gives it a value from construction on.
        this.mContext = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, tggLiveListEntity.LiveInfoBean item) {
        ImageLoader.load(mContext, (ImageView) helper.getView(R.id.iv_live_cover), item.getCover_image(), R.drawable.ic_pic_default);
        helper.setText(R.id.tv_live_title, StringUtils.nullToEmpty(item.getTitle()));
        helper.setText(R.id.tv_live_anchor, StringUtils.nullToEmpty(item.getNickname()));
    }
}
