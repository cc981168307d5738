package com.jaldelio.app.ui.customShop.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.customShop.CSGroupAvatarEntity;

import java.util.List;

/**
 * A group's members on its detail page: one avatar cell per member, then one empty cell per place left.
 */
public class CSGroupAvatarListAdapter extends BaseQuickAdapter<CSGroupAvatarEntity, BaseViewHolder> {

    public CSGroupAvatarListAdapter(List<CSGroupAvatarEntity> list) {
        super(R.layout.item_cs_group_avatar, list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CSGroupAvatarEntity item) {
    }
}
