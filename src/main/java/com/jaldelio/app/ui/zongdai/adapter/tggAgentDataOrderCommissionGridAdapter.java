package com.jaldelio.app.ui.zongdai.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.commonlib.util.StringUtils;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.zongdai.tggAgentDataOrderCommissionBean;

import java.util.List;

/**
 * The data statistics' estimated-commission grid: each figure with its change against the day before (today's
 * figures) or the period before.
 */
public class tggAgentDataOrderCommissionGridAdapter extends BaseQuickAdapter<tggAgentDataOrderCommissionBean, BaseViewHolder> {

    private boolean today;

    public tggAgentDataOrderCommissionGridAdapter(@Nullable List<tggAgentDataOrderCommissionBean> data) {
        super(R.layout.tggitem_grid_agent_order_commission, data);
    }

    /** Today's figures compare with yesterday, the others with the period before. */
    public void setToday(boolean today) {
        this.today = today;
    }

    @Override
    protected void convert(BaseViewHolder helper, tggAgentDataOrderCommissionBean item) {
        String rate = StringUtils.nullToEmpty(item.getRate());
        helper.setText(R.id.tv_title, StringUtils.nullToEmpty(item.getTitle()))
                .setText(R.id.tv_value, StringUtils.nullToEmpty(item.getValue()))
                .setText(R.id.tv_rate, TextUtils.isEmpty(rate) ? "" : (today ? "较昨日 " : "较上期 ") + rate);
    }
}
