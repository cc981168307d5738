/*
 * Fits the selected single-goods entries to the goods base adapter through their itempic pictures,
 * copy_content text and is_add flag; binding, sharing, copying and sending all happen in the base
 * class.
 */
package com.jaldelio.app.ui.material.adapter;

import android.content.Context;

import com.jaldelio.app.entity.material.tggMaterialCfgEntity;
import com.jaldelio.app.entity.material.tggMaterialSelectedListEntity;

import java.util.List;

/** The selected single goods of a material type. */
public class tggMateriaTypeSingleGoodsAdapter extends tggMateriaTypeGoodsBaseAdapter<tggMaterialSelectedListEntity.MaterialSelectedInfo> {

    public tggMateriaTypeSingleGoodsAdapter(Context context, List<tggMaterialSelectedListEntity.MaterialSelectedInfo> dataList,
                                            boolean fromRobot, tggMaterialCfgEntity.CfgBean cfg) {
        super(context, dataList, fromRobot);
    }

    @Override
    List<String> getPics(tggMaterialSelectedListEntity.MaterialSelectedInfo item) {
        // A null or empty list leaves the row without pictures, because showPics hides the picture
        // row.
        return item.getItempic();
    }

    @Override
    String getContent(tggMaterialSelectedListEntity.MaterialSelectedInfo item) {
        // The base adapter parses this as HTML, so markup in the copy text is shown and copied as
        // plain text.
        return item.getCopy_content();
    }

    @Override
    boolean isAdded(tggMaterialSelectedListEntity.MaterialSelectedInfo item) {
        // Once true, the row's send button shows the added label and its taps are ignored.
        return item.isIs_add();
    }
}
