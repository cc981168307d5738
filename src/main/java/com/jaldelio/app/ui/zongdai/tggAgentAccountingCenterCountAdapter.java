/*
 * Shows a list of accounting count rows, binding each bean's money (prefixed with a yuan sign) and
 * its title into one item layout through the adapter's convert callback.
 */
package com.jaldelio.app.ui.zongdai;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.commonlib.util.StringUtils;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.zongdai.tggAgentCommonBean;

import java.util.List;

public class tggAgentAccountingCenterCountAdapter extends BaseQuickAdapter<tggAgentCommonBean, BaseViewHolder> {


    public tggAgentAccountingCenterCountAdapter(@Nullable List<tggAgentCommonBean> data) {
        // Every row uses this single layout, and the nullable list goes straight to the base
        // adapter.
        super(R.layout.tggitem_list_accounting_count, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, tggAgentCommonBean item) {
        bindCountItem(helper, item);
    }

    /**
     * Protected so a subclass can override the binding, while convert still delegates here.
     */
    protected void bindCountItem(BaseViewHolder helper, tggAgentCommonBean entity) {
        helper.setText(R.id.tv_money, "￥"+entity.getMoney())
                .setText(R.id.tv_total_money,StringUtils.nullToEmpty(entity.getTitle()));

    }
}
