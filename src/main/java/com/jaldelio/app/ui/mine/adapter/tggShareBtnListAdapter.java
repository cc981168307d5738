/*
 * Shows share options as a grid of tggitem_grid_share_btn cells. Each cell is bound from a
 * tggShareBtnSelectEntity whose checked flag sets the cb_btn view's selected state and whose
 * content fills the label. setTypeChecked and isTypeChecked find entries by type code; they only
 * change or read the data, so cells show a new state after the caller notifies the adapter.
 */
package com.jaldelio.app.ui.mine.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.commonlib.util.StringUtils;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.tggShareBtnSelectEntity;

import java.util.List;

public class tggShareBtnListAdapter extends BaseQuickAdapter {
    public tggShareBtnListAdapter(@Nullable List data) {
        super(R.layout.tggitem_grid_share_btn, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Object o) {
        tggShareBtnSelectEntity bean = (tggShareBtnSelectEntity) o;
        bindShareBtn(helper, bean);
    }

    protected void bindShareBtn(@NonNull BaseViewHolder helper, tggShareBtnSelectEntity bean) {
        helper.getView(R.id.cb_btn).setSelected(bean.isChecked());
        helper.setText(R.id.tv_share_text, StringUtils.nullToEmpty(bean.getContent()));
    }

    /**
     * Updates every entry with a matching type, not just the first; with no match the data is left
     * unchanged.
     */
    public void setTypeChecked(int type, boolean isChecked) {
        List<tggShareBtnSelectEntity> data = getData();
        for (int i = 0; i < data.size(); i++) {
            tggShareBtnSelectEntity btnSelectEntity = data.get(i);
            if (btnSelectEntity.getType() == type) {
                btnSelectEntity.setChecked(isChecked);
                data.set(i, btnSelectEntity);
            }
        }
    }

    /**
     * Returns the flag of the first entry with this type, or false when none matches or the list
     * is empty.
     */
    public boolean isTypeChecked(int type) {
        List<tggShareBtnSelectEntity> data = getData();
        for (int i = 0; i < data.size(); i++) {
            tggShareBtnSelectEntity btnSelectEntity = data.get(i);
            if (btnSelectEntity.getType() == type) {
                return btnSelectEntity.isChecked();
            }
        }
        return false;
    }

}
