/*
 * Fills each income cell from a CommissionInfo, with the amount in one view and the name in the
 * other. Null fields are shown as empty text rather than "null". How many cells fit in a row is
 * left to the RecyclerView's layout manager.
 */
package com.jaldelio.app.ui.zongdai;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.commonlib.util.StringUtils;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.mine.tggPersonEarningsEntity;

import java.util.List;

/** The agent mine page's income cells: amount over its name, three a row. */
public class tggGeneralAgentWithDrawAdapter extends BaseQuickAdapter<tggPersonEarningsEntity.CommissionInfo, BaseViewHolder> {

    public tggGeneralAgentWithDrawAdapter(@Nullable List<tggPersonEarningsEntity.CommissionInfo> data) {
        super(R.layout.tggitem_general_agent_income, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, tggPersonEarningsEntity.CommissionInfo item) {
        helper.setText(R.id.tv_income_money, StringUtils.nullToEmpty(item.getMoney()))
                .setText(R.id.tv_income_name, StringUtils.nullToEmpty(item.getName()));
    }
}
