package com.jaldelio.app.ui.customShop.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.commonlib.image.ImageLoader;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.customShop.MyGroupEntity;

import java.util.List;

/**
 * My group buys: one row per group order with my avatar; its order-info and other buttons go to the page
 * (item child clicks).
 */
public class MyCSGroupListAdapter extends BaseQuickAdapter<MyGroupEntity.ListBean, BaseViewHolder> {

    private final String avatar;

    public MyCSGroupListAdapter(List<MyGroupEntity.ListBean> list, String avatar) {
        super(R.layout.item_my_cs_group, list);
        this.avatar = avatar;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MyGroupEntity.ListBean item) {
        ImageLoader.loadCircleImage(mContext, (ImageView) helper.getView(R.id.iv_avatar), avatar, R.drawable.ic_pic_default);
        helper.addOnClickListener(R.id.tv_order_info, R.id.tv_order_other);
    }
}
