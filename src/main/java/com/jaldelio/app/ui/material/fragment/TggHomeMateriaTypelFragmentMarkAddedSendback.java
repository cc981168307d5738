/*
 * Callback run after a hot-list item is sent: it flags the stored good as added, puts it back at
 * its position in the host's goodList and redraws the multi-goods adapter. All three fields must
 * be set before it fires.
 */
package com.jaldelio.app.ui.material.fragment;

import com.jaldelio.app.entity.material.tggMaterialGoodListEntity;

/**
 * 热款商品发送成功后标记为已添加并刷新列表
 */
class TggHomeMateriaTypelFragmentMarkAddedSendback implements tggHomeMateriaTypelFragment.OnSendbackListener {
    tggHomeMateriaTypelFragment host;
    tggMaterialGoodListEntity.MaterialGoodInfo goodInfo;
    int position;

    @Override
    public void onSendback() {
        goodInfo.setIs_add(true);
        host.goodList.set(position, goodInfo);
        host.multiGoodsAdapter.notifyDataSetChanged();
    }
}
