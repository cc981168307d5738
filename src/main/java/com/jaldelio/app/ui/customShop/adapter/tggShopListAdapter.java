package com.jaldelio.app.ui.customShop.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.commonlib.image.ImageLoader;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.tggShopItemEntity;

import java.util.List;

/**
 * The featured page's shop list (list style 1): each shop's avatar and name; the page opens the shop on a tap.
 */
public class tggShopListAdapter extends BaseQuickAdapter<tggShopItemEntity, BaseViewHolder> {

    public tggShopListAdapter(List<tggShopItemEntity> list) {
        super(R.layout.tggitem_list_shop, list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, tggShopItemEntity item) {
        ImageLoader.loadCircleImage(mContext, (ImageView) helper.getView(R.id.iv_avatar), item.getAvatar(), R.drawable.tggic_default_avatar_white);
        helper.setText(R.id.tv_title, item.getShop_name());
    }
}
