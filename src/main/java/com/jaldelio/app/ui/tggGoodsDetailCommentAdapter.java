/*
 * Fills one comment row in the goods comment list with a default avatar, the name, the date with
 * an optional SKU suffix, the comment text and a four-column grid of up to four images. It shows
 * the share button only when the comment has images. It also registers the child click and
 * long-click ids that the hosting list handles. Items are cast to CommentsBean, so the list must
 * hold only that type.
 */
package com.jaldelio.app.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.commonlib.image.ImageLoader;
import com.commonlib.util.StringUtils;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.tggGoodsDetailCommentListEntity;
import com.jaldelio.app.ui.homePage.adapter.tggCommodityCommentPicAdapter;

import java.util.ArrayList;
import java.util.List;

public class tggGoodsDetailCommentAdapter extends BaseQuickAdapter {

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Object item) {
        bindComment(helper, (tggGoodsDetailCommentListEntity.CommentsBean) item);
    }

    public tggGoodsDetailCommentAdapter(@Nullable List data) {
        super(R.layout.tggitem_commodity_detail_comment_list, data);
    }

    protected void bindComment(@NonNull BaseViewHolder helper, tggGoodsDetailCommentListEntity.CommentsBean bean) {
        ImageView ivAvatar = helper.getView(R.id.comment_user_photo);
        TextView tvName = helper.getView(R.id.comment_user_name);
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvComment = helper.getView(R.id.comment_info);
        RecyclerView mRecyclerView = helper.getView(R.id.commodity_comment_img_recyclerView);

        // The avatar is always the bundled default drawable.
        ImageLoader.loadResource(mContext, ivAvatar, R.drawable.default_avatar);
        tvName.setText(StringUtils.nullToEmpty(bean.getName()));

        String time = StringUtils.nullToEmpty(bean.getCommentDate());
        String stringSize = bean.getSkuStr();
        // A date d with SKU s shows as "d | s"; a null or empty SKU leaves just the date.
        if (TextUtils.isEmpty(stringSize)) {
            tvTime.setText(time);
        } else {
            tvTime.setText(time + " | " + stringSize);
        }

        tvComment.setText(StringUtils.nullToEmpty(bean.getHotComment()));

        List<String> imgs = new ArrayList<>();
        List<String> commentImgs = bean.getImages();
        if (commentImgs != null) {
            // At most four images are kept, one row of the grid. Six images, for example, show the
            // first four.
            if (commentImgs.size() > 4) {
                commentImgs = commentImgs.subList(0, 4);
            }
            for (String imgStr : commentImgs) {
                if (!TextUtils.isEmpty(imgStr) && !imgStr.contains("http")) {
                    imgStr = "https://" + imgStr;
                }
                imgs.add(imgStr);
            }
        }

        // A new layout manager and adapter are set on every bind because rows are recycled and
        // must show only this comment's images.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        tggCommodityCommentPicAdapter commodityCommentPicAdapter = new tggCommodityCommentPicAdapter(mContext, imgs);
        mRecyclerView.setAdapter(commodityCommentPicAdapter);

        // The share button is hidden when there is nothing to share, including when the bean has
        // no image list.
        if (imgs.size() == 0) {
            helper.getView(R.id.view_share).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.view_share).setVisibility(View.VISIBLE);
        }
        // Registering these ids routes taps on the share button and long presses on the text to
        // the list's item-child callbacks.
        helper.addOnClickListener(R.id.view_share);
        helper.addOnLongClickListener(R.id.comment_info);
    }

}
