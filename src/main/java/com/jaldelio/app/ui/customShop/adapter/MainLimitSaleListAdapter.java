/*
 * Fills limited-time sale cells from the item_cs_sale_goods layout: the base adapter calls convert
 * for each visible item, which sets its picture, name and price, while taps are left to the page.
 */
package com.jaldelio.app.ui.customShop.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.commonlib.image.ImageLoader;
import com.commonlib.util.String2SpannableStringUtil;
import com.commonlib.util.StringUtils;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.customShop.CSPreSaleEntity;

import java.util.List;

/**
 * The featured page's limited-time sale block: one cell per goods item; the page opens the item on a tap.
 */
public class MainLimitSaleListAdapter extends BaseQuickAdapter<CSPreSaleEntity.ListBean, BaseViewHolder> {

    public MainLimitSaleListAdapter(List<CSPreSaleEntity.ListBean> list) {
        super(R.layout.item_cs_sale_goods, list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CSPreSaleEntity.ListBean item) {
        // The picture loads into the photo view, with ic_pic_default as the fallback image.
        ImageLoader.load(mContext, (ImageView) helper.getView(R.id.iv_commodity_photo), item.getImage(), R.drawable.ic_pic_default);
        // Name and price are set on every bind, because recycled holders still show the previous
        // item.
        helper.setText(R.id.tv_commodity_name, StringUtils.nullToEmpty(item.getGoods_name()));
        helper.setText(R.id.tv_commodity_real_price, String2SpannableStringUtil.formatMoney(item.getPrice()));
    }
}
