/*
 * Shows one row per entry of the agent order count layout: the entry's title, blank when null, and
 * its money after a yuan sign.
 */
package com.jaldelio.app.ui.zongdai;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.commonlib.util.StringUtils;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.zongdai.tggAgentCommonBean;

import java.util.List;

public class tggAgentOrderCountAdapter extends BaseQuickAdapter<tggAgentCommonBean, BaseViewHolder> {

    public tggAgentOrderCountAdapter(@Nullable List<tggAgentCommonBean> data) {
        super(R.layout.tggitem_list_agent_order_count, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, tggAgentCommonBean item) {
        helper.setText(R.id.tv_title, StringUtils.nullToEmpty(item.getTitle()));
        // The amount is appended after the sign exactly as the bean gives it, with no rounding or
        // formatting here.
        helper.setText(R.id.tv_money, "￥" + item.getMoney());

    }
}
