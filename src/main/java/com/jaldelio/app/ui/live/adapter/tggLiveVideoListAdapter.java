/*
 * Binds one short-video cell per VideoInfoBean: the constructor passes the tggitem_live_video_list
 * layout and the data to BaseQuickAdapter, and convert puts the cover image, the title and the
 * author's nickname into each cell.
 */
package com.jaldelio.app.ui.live.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.commonlib.entity.live.tggVideoListEntity;
import com.commonlib.image.ImageLoader;
import com.commonlib.util.StringUtils;
import com.jaldelio.app.R;

import java.util.List;

/**
 * The short videos' staggered grid: cover, title and author.
 */
public class tggLiveVideoListAdapter extends BaseQuickAdapter<tggVideoListEntity.VideoInfoBean, BaseViewHolder> {

    public tggLiveVideoListAdapter(Context context, List<tggVideoListEntity.VideoInfoBean> data) {
        super(R.layout.tggitem_live_video_list, data);
        // mContext is set from the caller's context here rather than waiting for the adapter to
        // take it from the parent view when its first holder is made.
        this.mContext = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, tggVideoListEntity.VideoInfoBean item) {
        ImageLoader.load(mContext, (ImageView) helper.getView(R.id.iv_video_cover), item.getCover_image(), R.drawable.ic_pic_default);
        helper.setText(R.id.tv_video_title, StringUtils.nullToEmpty(item.getTitle()));
        helper.setText(R.id.tv_video_author, StringUtils.nullToEmpty(item.getNickname()));
    }
}
