/*
 * Renders one monthly settlement card per item with a title, the settlement date and month, and a
 * nested four-column grid of figures. The grid's last cell is the total profit, read from income
 * for own alliances (type 0) and from amount otherwise. A tap on any grid cell is passed to the
 * registered listener together with the whole item.
 */
package com.jaldelio.app.ui.zongdai;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.commonlib.util.DateUtils;
import com.commonlib.util.StringUtils;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.zongdai.tggAgentCommonBean;
import com.jaldelio.app.entity.zongdai.tggOwnAllianceCenterEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 账户中心--列表
 */
public class tggAccountCenterListAdapter extends BaseQuickAdapter<tggOwnAllianceCenterEntity.ListBean, BaseViewHolder> {

    /**
     * Optional; clicks are dropped while it is unset.
     */
    private OnRecyclerClickListener listener;


    public tggAccountCenterListAdapter(int type, @Nullable List<tggOwnAllianceCenterEntity.ListBean> data) {
        super(R.layout.tggitem_list_account_center, data);
        allianceType = type;
    }

    /**
     * Set once in the constructor; it controls the title and which field feeds the profit cell.
     */
    private int allianceType;//分账类型 0：自有 1：官方

    @Override
    protected void convert(BaseViewHolder helper, tggOwnAllianceCenterEntity.ListBean item) {
        helper.setText(R.id.tv_alliance_name, StringUtils.nullToEmpty(allianceType == 0 ? "自有联盟" : "官方联盟"));
        // Both lines derive from the same yearmonth value, formatted as a full date and as a month
        // number.
        helper.setText(R.id.tv_time, "结算时间：" + StringUtils.nullToEmpty(DateUtils.formatDate(item.getYearmonth())));
        helper.setText(R.id.tv_month, "结算月份：" + StringUtils.nullToEmpty(DateUtils.getMonth(item.getYearmonth())) + "月");
        RecyclerView tvRecycler = helper.getView(R.id.recycler_view);
        // A new layout manager and inner adapter are created on every bind; the 4 columns match
        // the four cells, so they fill one row.
        tvRecycler.setLayoutManager(new GridLayoutManager(mContext, 4));

        List<tggAgentCommonBean> dataList = new ArrayList<>();
        dataList.add(new tggAgentCommonBean("联盟总佣金", item.getCommission()));
        dataList.add(new tggAgentCommonBean("会员提成", item.getFans_money()));
        dataList.add(new tggAgentCommonBean("技术服务费", item.getChou_money()));
        // Own alliances report profit as income, and official ones as amount.
        if (allianceType == 0)
            dataList.add(new tggAgentCommonBean("总盈利", item.getIncome()));
        else
            dataList.add(new tggAgentCommonBean("总盈利", item.getAmount()));

        tggAgentAccountingCenterCountAdapter adapter = new tggAgentAccountingCenterCountAdapter(dataList);
        tvRecycler.setAdapter(adapter);
        // The inner position is ignored; every cell reports the same outer item.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (listener != null)
                    listener.onRecyclerClick(item);
            }
        });

    }


    public interface OnRecyclerClickListener {
        /**
         * Takes Object, so receivers must cast back to the list bean.
         */
        void onRecyclerClick(Object data);
    }

    public void setOnRecyclerClickListener(OnRecyclerClickListener listener) {
        this.listener = listener;
    }
}
