/*
 * Shows one fans-list row per FansInfoBean, a round avatar and a nickname; the constructor hands
 * the base adapter the row layout and the first list, and addData passes each further page to the
 * base adapter's addDataList.
 */
package com.jaldelio.app.ui.live.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.commonlib.image.ImageLoader;
import com.commonlib.util.StringUtils;
import com.commonlib.widget.RecyclerViewBaseAdapter;
import com.commonlib.widget.ViewHolder;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.live.tggLiveFansListEntity;

import java.util.List;

/**
 * The live fans (fansMode) or follows list: avatar and nickname.
 */
public class tggLiveFansListAdapter extends RecyclerViewBaseAdapter<tggLiveFansListEntity.FansInfoBean> {

    public tggLiveFansListAdapter(Context context, List<tggLiveFansListEntity.FansInfoBean> dataList, boolean fansMode) {
        super(context, R.layout.tggitem_live_fans_list, dataList);
    }

    /** Next page. */
    public void addData(List<tggLiveFansListEntity.FansInfoBean> list) {
        addDataList(list);
    }

    @Override
    public void bindData(ViewHolder holder, tggLiveFansListEntity.FansInfoBean item) {
        // The avatar is loaded as a circle, with tggicon_user_photo_default given as the loader's
        // default drawable.
        ImageLoader.loadCircleImage(context, (ImageView) holder.getView(R.id.iv_fans_avatar), item.getAvatar(), R.drawable.tggicon_user_photo_default);
        holder.setText(R.id.tv_fans_name, StringUtils.nullToEmpty(item.getNickname()));
    }
}
