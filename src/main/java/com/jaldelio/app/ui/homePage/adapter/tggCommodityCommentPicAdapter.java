/*
 * Loads each comment picture URL into its cell, with the default picture as placeholder; the list
 * passed in becomes the cells' data.
 */
package com.jaldelio.app.ui.homePage.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.commonlib.image.ImageLoader;
import com.commonlib.widget.RecyclerViewBaseAdapter;
import com.commonlib.widget.ViewHolder;
import com.jaldelio.app.R;

import java.util.List;

/**
 * The pictures of a buyer's comment, in a grid.
 */
public class tggCommodityCommentPicAdapter extends RecyclerViewBaseAdapter<String> {

    public tggCommodityCommentPicAdapter(Context context, List<String> pics) {
        // Every picture uses the same cell layout.
        super(context, R.layout.tggitem_commodity_comment_pic, pics);
    }

    @Override
    public void bindData(ViewHolder holder, String item) {
        ImageLoader.load(context, (ImageView) holder.getView(R.id.iv_comment_pic), item, R.drawable.ic_pic_default);
    }
}
