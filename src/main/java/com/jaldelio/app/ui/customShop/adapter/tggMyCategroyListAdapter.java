/*
 * Fills the featured page's grid of my-shop goods from the tggitem_list_my_shop_categroy layout.
 * convert writes the picture, name, price, struck-through original price and sales count. It then
 * registers the picture and name as child-click views, so the page's item-child click listener
 * decides what a tap does.
 */
package com.jaldelio.app.ui.customShop.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.commonlib.image.ImageLoader;
import com.commonlib.util.String2SpannableStringUtil;
import com.commonlib.util.StringUtils;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.tggMyShopItemEntity;

import java.util.List;

/**
 * The featured page's goods of my shop (two a row): picture, name, price, original price and sales; a tap on
 * the picture or the name goes to the page (item child click).
 */
public class tggMyCategroyListAdapter extends BaseQuickAdapter<tggMyShopItemEntity, BaseViewHolder> {

    public tggMyCategroyListAdapter(List<tggMyShopItemEntity> list) {
        super(R.layout.tggitem_list_my_shop_categroy, list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, tggMyShopItemEntity item) {
        ImageLoader.load(mContext, (ImageView) helper.getView(R.id.iv_commodity_photo), item.getImage(), R.drawable.ic_pic_default);
        helper.setText(R.id.tv_commodity_name, StringUtils.nullToEmpty(item.getGoods_name()));
        helper.setText(R.id.tv_commodity_real_price, String2SpannableStringUtil.formatMoney(item.getPrice()));
        // The original price needs the TextView itself, not only setText, because its paint must
        // be changed.
        TextView originalPrice = helper.getView(R.id.tv_commodity_original_price);
        originalPrice.setText(String2SpannableStringUtil.formatMoney(item.getOriginal_price()));
        // The strike-through flag is set on each bind, together with the new text, so every cell,
        // reused or new, draws the original price crossed out.
        originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // Sales text is 已售 (sold) followed by the sales value. The value goes through nullToEmpty
        // before it is joined.
        helper.setText(R.id.tv_commodity_sales, "已售" + StringUtils.nullToEmpty(item.getSales()));
        // Taps on the photo or the name are routed to the page's item-child click listener, not to
        // an item click.
        helper.addOnClickListener(R.id.iv_commodity_photo, R.id.tv_commodity_name);
    }
}
