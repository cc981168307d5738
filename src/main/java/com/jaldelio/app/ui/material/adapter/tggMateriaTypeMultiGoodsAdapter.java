/*
 * Fits the hot multi-goods entries to the goods base adapter by reading their picture list, their
 * copy_content text and their is_add flag; the row layout and every button come from the base
 * class.
 */
package com.jaldelio.app.ui.material.adapter;

import android.content.Context;

import com.jaldelio.app.entity.material.tggMaterialCfgEntity;
import com.jaldelio.app.entity.material.tggMaterialGoodListEntity;

import java.util.List;

/** The hot (multi goods) entries of a material type. */
public class tggMateriaTypeMultiGoodsAdapter extends tggMateriaTypeGoodsBaseAdapter<tggMaterialGoodListEntity.MaterialGoodInfo> {

    public tggMateriaTypeMultiGoodsAdapter(Context context, List<tggMaterialGoodListEntity.MaterialGoodInfo> dataList,
                                           boolean fromRobot, tggMaterialCfgEntity.CfgBean cfg) {
        super(context, dataList, fromRobot);
    }

    @Override
    List<String> getPics(tggMaterialGoodListEntity.MaterialGoodInfo item) {
        // A null picture list is allowed; the base adapter then hides the picture row.
        return item.getItempic();
    }

    @Override
    String getContent(tggMaterialGoodListEntity.MaterialGoodInfo item) {
        // May return HTML or null; the base adapter turns it into plain text and null into empty.
        return item.getCopy_content();
    }

    @Override
    boolean isAdded(tggMaterialGoodListEntity.MaterialGoodInfo item) {
        // True makes the base adapter label the send button as added and ignore taps on it.
        return item.isIs_add();
    }
}
