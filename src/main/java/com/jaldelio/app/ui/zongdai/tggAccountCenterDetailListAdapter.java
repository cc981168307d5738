/*
 * Renders one settlement row for one platform: its order label, total commission, member
 * commission, service fee and amount, each in yuan.
 */
package com.jaldelio.app.ui.zongdai;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.commonlib.util.StringUtils;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.zongdai.tggAgentAllianceDetailListBean;

import java.util.List;

/**
 * 账户中心--详情列表
 */
public class tggAccountCenterDetailListAdapter extends BaseQuickAdapter<tggAgentAllianceDetailListBean, BaseViewHolder> {

    public tggAccountCenterDetailListAdapter(@Nullable List<tggAgentAllianceDetailListBean> data) {
        super(R.layout.tggitem_list_detail_account_center, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, tggAgentAllianceDetailListBean item) {
        // nullToEmpty keeps nulls from showing as text; a null type shows just "订单", and a null
        // amount shows just "￥".
        helper.setText(R.id.tv_order_des, StringUtils.nullToEmpty(item.getType_text()) + "订单");
        helper.setText(R.id.tv_amount, "总佣金：￥" + StringUtils.nullToEmpty(item.getCommission()));
        helper.setText(R.id.tv_fans_money, "￥" + StringUtils.nullToEmpty(item.getFans_money()));
        helper.setText(R.id.tv_chou_money, "￥" + StringUtils.nullToEmpty(item.getChou_money()));
        helper.setText(R.id.tv_money, "￥" + StringUtils.nullToEmpty(item.getAmount()));
    }
}
