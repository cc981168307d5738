/*
 * Fills one earning-order row per AliOrderInfoBean: the constructor gives BaseQuickAdapter the row
 * layout and the data list, and convert writes the bean's order number, creation time, amount and
 * commission into that row's text views.
 */
package com.jaldelio.app.ui.live.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.commonlib.util.String2SpannableStringUtil;
import com.commonlib.util.StringUtils;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.liveOrder.tggAliOrderListEntity;

import java.util.List;

/**
 * The anchor's earning orders: order number, time, amount and commission.
 */
public class tggLiveEarningListAdapter extends BaseQuickAdapter<tggAliOrderListEntity.AliOrderInfoBean, BaseViewHolder> {

    public tggLiveEarningListAdapter(List<tggAliOrderListEntity.AliOrderInfoBean> data) {
        super(R.layout.tggitem_live_earning_list, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, tggAliOrderListEntity.AliOrderInfoBean item) {
        helper.setText(R.id.tv_order_sn, "订单号：" + StringUtils.nullToEmpty(item.getOrder_sn()));
        helper.setText(R.id.tv_order_time, StringUtils.nullToEmpty(item.getCreatetime()));
        // Amount and commission both go through formatMoney so the two figures share one format;
        // only the commission carries a text label.
        helper.setText(R.id.tv_order_amount, String2SpannableStringUtil.formatMoney(item.getOrder_amount()));
        helper.setText(R.id.tv_order_commission, "收益 " + String2SpannableStringUtil.formatMoney(item.getCommission()));
    }
}
