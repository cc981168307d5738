/*
 * Binds a home-row goods video cell: the first frame becomes the cover, then the title, then the
 * after-coupon price prefixed with "￥". A null title shows as empty, and a null price shows only
 * the sign.
 */
package com.jaldelio.app.ui.douyin;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.commonlib.image.ImageLoader;
import com.commonlib.util.StringUtils;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.tggDouQuanBean;

import java.util.List;

/** The home page's row of goods videos: cover, title and price after coupon. */
public class tggHomeDouQuanListAdapter extends BaseQuickAdapter<tggDouQuanBean.ListBean, BaseViewHolder> {

    public tggHomeDouQuanListAdapter(@Nullable List<tggDouQuanBean.ListBean> data) {
        // The list given here becomes the adapter's data, and every cell uses the same fixed
        // layout.
        super(R.layout.tggitem_home_dou_quan, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, tggDouQuanBean.ListBean item) {
        ImageLoader.load(mContext, (ImageView) helper.getView(R.id.iv_cover), item.getFirst_frame());
        helper.setText(R.id.tv_title, StringUtils.nullToEmpty(item.getItemtitle()));
        helper.setText(R.id.tv_price, "￥" + StringUtils.nullToEmpty(item.getItemendprice()));
    }
}
