/*
 * Fills the shared fans row layout for each fan: the avatar with a default placeholder, nickname,
 * level, and labelled join time and order count. convert hands the work to the static bindFans so
 * that tggNewDetailFansListAdapter can fill the same layout the same way.
 */
package com.jaldelio.app.ui.mine.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.commonlib.image.ImageLoader;
import com.commonlib.util.StringUtils;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.mine.fans.tggFansItem;

import java.util.List;

/** Fans rows: avatar, nickname, level, join time and orders (type 0: my fans; 1: a fan's team). */
public class tggFansListAdapter extends BaseQuickAdapter<tggFansItem, BaseViewHolder> {

    public tggFansListAdapter(Context context, List<tggFansItem> data, int type) {
        super(R.layout.tggitem_list_fans, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, tggFansItem item) {
        bindFans(mContext, helper, item);
    }

    /**
     * Package-private and static so that other adapters in this package using tggitem_list_fans
     * can share it. Every field goes through nullToEmpty, so a missing value never reaches setText
     * as null.
     */
    static void bindFans(Context context, BaseViewHolder helper, tggFansItem item) {
        ImageLoader.load(context, (ImageView) helper.getView(R.id.iv_avatar), StringUtils.nullToEmpty(item.getAvatar()),
                R.drawable.tggicon_user_photo_default);
        helper.setText(R.id.tv_name, StringUtils.nullToEmpty(item.getNickname()));
        helper.setText(R.id.tv_level, StringUtils.nullToEmpty(item.getType()));
        // Only the value after the label is emptied: a fan without a join time still shows the
        // label 加入时间： (join time).
        helper.setText(R.id.tv_time, "加入时间：" + StringUtils.nullToEmpty(item.getCreatetime()));
        helper.setText(R.id.tv_order_num, "订单：" + StringUtils.nullToEmpty(item.getOrder_num()));
    }
}
