/*
 * Lists categories by title and colours the one at selectedPosition red and the rest dark grey.
 */
package com.jaldelio.app.ui.homePage.adapter;

import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.commonlib.util.StringUtils;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.classify.tggCommodityClassifyEntity;

import java.util.List;

/** The categories of the crazy-buy popup, four a row; the selected one stands out. */
public class tggCrazyTagListAdapter extends BaseQuickAdapter<tggCommodityClassifyEntity.BigCommodityInfo, BaseViewHolder> {

    /**
     * Starts at 0, so the first category shows as selected until setSelectedPosition is called.
     */
    private int selectedPosition;

    public tggCrazyTagListAdapter(@Nullable List<tggCommodityClassifyEntity.BigCommodityInfo> data) {
        super(R.layout.tggitem_crazy_tag, data);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Redraws every cell, because both the previously selected cell and the new one change
        // colour.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, tggCommodityClassifyEntity.BigCommodityInfo item) {
        TextView name = helper.getView(R.id.tv_tag_name);
        name.setText(StringUtils.nullToEmpty(item.getTitle()));
        // Compares the holder's adapter position rather than the item, so the highlight stays on a
        // position if the data changes.
        name.setTextColor(helper.getAdapterPosition() == selectedPosition ? Color.parseColor("#F0393C") : Color.parseColor("#333333"));
    }
}
