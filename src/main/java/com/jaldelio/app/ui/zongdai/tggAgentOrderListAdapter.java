/*
 * Binds one agent order row. The order number, title and picture go straight into the row's views.
 * The three amounts (paid amount, estimated commission, estimated profit) are laid out by a nested
 * three-column grid that is built anew on every bind. Taps on the order number, the
 * commission-detail text and the goods area go through the base adapter's child-click listener. A
 * tap on any amount cell is forwarded with the whole order through the separate
 * OnRecyclerClickListener, so a host needs both listeners to handle every tap.
 */
package com.jaldelio.app.ui.zongdai;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.commonlib.image.ImageLoader;
import com.commonlib.util.StringUtils;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.zongdai.tggAgentCommonBean;
import com.jaldelio.app.entity.zongdai.tggAgentOrderEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The agent orders: order id (copied on a tap), the goods, and the order's amounts; a tap on the amounts or on
 * "佣金明细" opens the commission detail.
 */
public class tggAgentOrderListAdapter extends BaseQuickAdapter<tggAgentOrderEntity.ListBean, BaseViewHolder> {

    /**
     * This is set by setOnRecyclerClickListener and may stay null, in which case taps on the
     * amount cells do nothing.
     */
    private OnRecyclerClickListener listener;

    public tggAgentOrderListAdapter(@Nullable List<tggAgentOrderEntity.ListBean> data) {
        super(R.layout.tggitem_list_agent_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final tggAgentOrderEntity.ListBean item) {
        // These children report through the base adapter's child-click callback, so the host's
        // handler decides what each tap does.
        helper.addOnClickListener(R.id.tv_order_id, R.id.tv_push_money_detail, R.id.ll_goods);
        helper.setText(R.id.tv_order_id, "订单号：" + StringUtils.nullToEmpty(item.getOrder_sn()))
                .setText(R.id.tv_title, StringUtils.nullToEmpty(item.getTitle()));
        ImageLoader.load(mContext, (ImageView) helper.getView(R.id.iv_pic), StringUtils.nullToEmpty(item.getImage()));

        // The list is built fresh for each bind, and the order of the adds fixes the grid's
        // columns from left to right.
        List<tggAgentCommonBean> counts = new ArrayList<>();
        counts.add(new tggAgentCommonBean("付款金额", StringUtils.nullToEmpty(item.getPay_price())));
        counts.add(new tggAgentCommonBean("预估佣金", StringUtils.nullToEmpty(item.getEstimated_effect())));
        counts.add(new tggAgentCommonBean("预估利润", StringUtils.nullToEmpty(item.getEstimated_profit())));
        RecyclerView countList = helper.getView(R.id.recycler_view);
        // A new layout manager and a new adapter are set on every bind, so a recycled row never
        // keeps the previous order's amounts.
        countList.setLayoutManager(new GridLayoutManager(mContext, 3));
        tggAgentOrderCountAdapter countAdapter = new tggAgentOrderCountAdapter(counts);
        countList.setAdapter(countAdapter);
        // The listener captures this row's item, so a tap on any of the three cells reports the
        // same order and the position is ignored.
        countAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (listener != null) {
                    listener.onItemClick(item);
                }
            }
        });
    }

    public interface OnRecyclerClickListener {
        void onItemClick(tggAgentOrderEntity.ListBean data);
    }

    public void setOnRecyclerClickListener(OnRecyclerClickListener listener) {
        this.listener = listener;
    }
}
