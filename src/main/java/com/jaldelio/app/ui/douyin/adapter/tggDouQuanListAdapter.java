/*
 * Binds one goods video per cell from its list bean: the first frame becomes the cover, and the
 * title, price, coupon and like count are set as text. Each text field passes through nullToEmpty,
 * so a missing field shows as empty instead of "null". A missing price shows a bare "￥", and a
 * missing coupon shows a bare "元券".
 */
package com.jaldelio.app.ui.douyin.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.commonlib.image.ImageLoader;
import com.commonlib.util.StringUtils;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.tggDouQuanBean;

/** The goods videos of one tag, two to a row: cover, title, price after coupon, coupon and likes. */
public class tggDouQuanListAdapter extends BaseQuickAdapter<tggDouQuanBean.ListBean, BaseViewHolder> {

    public tggDouQuanListAdapter(Context context) {
        super(R.layout.tggitem_dou_quan_list);
        // Kept so that convert can hand a context to ImageLoader for the cover.
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, tggDouQuanBean.ListBean item) {
        ImageLoader.load(mContext, (ImageView) helper.getView(R.id.iv_cover), item.getFirst_frame());
        helper.setText(R.id.tv_title, StringUtils.nullToEmpty(item.getItemtitle()));
        helper.setText(R.id.tv_price, "￥" + StringUtils.nullToEmpty(item.getItemendprice()));
        helper.setText(R.id.tv_coupon, StringUtils.nullToEmpty(item.getCouponmoney()) + "元券");
        helper.setText(R.id.tv_like, StringUtils.nullToEmpty(item.getDy_video_like_count()));
    }
}
