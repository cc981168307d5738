/*
 * Binds order goods rows. The adapter passes each tggOrderGoodsInfoEntity to the static bindGoods
 * method. Other adapters in the order screens call bindGoods with their own fields, so every goods
 * row shows picture, name, spec, price and quantity in the same way.
 */
package com.jaldelio.app.ui.liveOrder.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.commonlib.image.ImageLoader;
import com.commonlib.util.String2SpannableStringUtil;
import com.commonlib.util.StringUtils;
import com.commonlib.widget.RecyclerViewBaseAdapter;
import com.commonlib.widget.ViewHolder;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.customShop.tggOrderGoodsInfoEntity;

import java.util.List;

/** The goods of a live / 1688 order on its details page: picture, name, spec, unit price and quantity. */
public class tggOrderGoodsListAdapter extends RecyclerViewBaseAdapter<tggOrderGoodsInfoEntity> {

    public tggOrderGoodsListAdapter(Context context, List<tggOrderGoodsInfoEntity> data) {
        // Every row inflates tggitem_order_goods, and bindGoods fills it by those view ids, so any
        // layout used here must keep the same ids.
        super(context, R.layout.tggitem_order_goods, data);
    }

    @Override
    public void bindData(ViewHolder holder, tggOrderGoodsInfoEntity item) {
        bindGoods(context, holder, item.getGoods_img(), item.getGoods_name(), item.getSku_name(), item.getUnit_price(),
                item.getBuy_num());
    }

    /** Fills a goods row (tggitem_order_goods) of the order pages. */
    public static void bindGoods(Context context, ViewHolder holder, String picture, String name, String spec,
                                 String price, int num) {
        // ic_pic_default is passed to the loader as the default image for the picture slot.
        ImageLoader.load(context, (ImageView) holder.getView(R.id.order_goods_pic), picture, R.drawable.ic_pic_default);
        // A null name or spec becomes empty text instead of reaching setText as null.
        holder.setText(R.id.order_goods_title, StringUtils.nullToEmpty(name));
        holder.setText(R.id.order_goods_model, StringUtils.nullToEmpty(spec));
        holder.setText(R.id.order_goods_price, String2SpannableStringUtil.formatMoney(price));
        // The quantity gets an X prefix, so 3 is shown as X3.
        holder.setText(R.id.order_goods_num, "X" + num);
    }
}
