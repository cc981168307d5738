/*
 * Binds the store's goods into tggitem_custom_details_goods cells through the shared
 * RecyclerViewBaseAdapter. bindData sets the picture, name and price for each item and attaches a
 * click listener that opens that goods detail page.
 */
package com.jaldelio.app.ui.customShop.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.commonlib.image.ImageLoader;
import com.commonlib.util.String2SpannableStringUtil;
import com.commonlib.util.StringUtils;
import com.commonlib.widget.RecyclerViewBaseAdapter;
import com.commonlib.widget.ViewHolder;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.tggMyShopItemEntity;
import com.jaldelio.app.manager.PageManager;

import java.util.List;

/**
 * Goods details page: a few goods of the same store (picture, name, price); a tap opens that goods item.
 */
public class tggCustomDetailsGoodsListAdapter extends RecyclerViewBaseAdapter<tggMyShopItemEntity> {

    public tggCustomDetailsGoodsListAdapter(Context context, List<tggMyShopItemEntity> list) {
        // The context passed here is the one bindData uses later for loading images and for
        // opening the detail page.
        super(context, R.layout.tggitem_custom_details_goods, list);
    }

    @Override
    public void bindData(ViewHolder holder, final tggMyShopItemEntity item) {
        // Text and picture are rewritten on each bind so a reused holder shows the current item.
        ImageLoader.load(context, (ImageView) holder.getView(R.id.iv_commodity_photo), item.getImage(), R.drawable.ic_pic_default);
        holder.setText(R.id.tv_commodity_name, StringUtils.nullToEmpty(item.getGoods_name()));
        holder.setText(R.id.tv_commodity_real_price, String2SpannableStringUtil.formatMoney(item.getPrice()));
        // The listener captures the final item. A tap therefore opens the item bound at this point
        // and not one that later reuses the holder.
        holder.setOnItemViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the goods id and the whole entity are passed to the detail page.
                PageManager.goCustomShopGoodsDetail(context, item.getGoods_id(), item);
            }
        });
    }
}
