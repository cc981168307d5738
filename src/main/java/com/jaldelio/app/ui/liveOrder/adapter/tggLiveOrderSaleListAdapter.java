/*
 * Binds rows of an order list, showing each order's goods in a nested vertical list along with a
 * status label, the order number, the creation date and the commission amount. It sets no click
 * handlers and has no listener; each bind only reads the item and writes to views.
 */
package com.jaldelio.app.ui.liveOrder.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.commonlib.util.DateUtils;
import com.commonlib.util.String2SpannableStringUtil;
import com.commonlib.util.StringUtils;
import com.commonlib.widget.RecyclerViewBaseAdapter;
import com.commonlib.widget.ViewHolder;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.customShop.tggOrderGoodsInfoEntity;
import com.jaldelio.app.entity.liveOrder.tggAliOrderListEntity;

import java.util.ArrayList;
import java.util.List;

public class tggLiveOrderSaleListAdapter extends RecyclerViewBaseAdapter<tggAliOrderListEntity.AliOrderInfoBean> {

    public tggLiveOrderSaleListAdapter(Context context, List<tggAliOrderListEntity.AliOrderInfoBean> data) {
        super(context, R.layout.tggitem_live_order_sale_list, data);
    }

    @Override
    public void bindData(ViewHolder viewHolder, tggAliOrderListEntity.AliOrderInfoBean item) {

        // A null goods list becomes empty, so the nested list renders no rows.
        List<tggOrderGoodsInfoEntity> goodsList = item.getGoods_list();
        if (goodsList == null) {
            goodsList = new ArrayList<>();
        }
        RecyclerView recyclerView = (RecyclerView) viewHolder.getView(R.id.order_goods_recyclerView);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(context);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        // A fresh nested adapter is made on every bind and is given only the goods and the goods
        // type.
        tggOrderListGoodsListAdapter orderListGoodsListAdapter = new tggOrderListGoodsListAdapter(this.context, goodsList, item.getGoods_type());
        recyclerView.setAdapter(orderListGoodsListAdapter);

        int orderStatus = item.getOrder_status();
        // Maps order status to a label. Here -1 reads 已关闭 rather than the 交易关闭 of the other order
        // list, and any unknown value gives an empty label.
        String orderStatusStr = orderStatus == 0 ? "等待付款" : orderStatus == 1 ? "待发货" : orderStatus == 2 ? "待收货" : orderStatus == 3 ? "已收货" : orderStatus == 4 ? "交易完成" : orderStatus == -1 ? "已关闭" : "";
        viewHolder.setText(R.id.order_status, orderStatusStr);
        viewHolder.setText(R.id.order_No, StringUtils.nullToEmpty("订单编号：" + item.getOrder_sn()));
        // Uses formatDate, not the formatTime the other order list uses for the same field.
        viewHolder.setText(R.id.order_create_time, DateUtils.formatDate(item.getCreatetime()));
        TextView order_goods_fandian_money = (TextView) viewHolder.getView(R.id.order_brokerage);
        // The money shown in this row is the commission, not the order amount.
        order_goods_fandian_money.setText(String2SpannableStringUtil.formatMoney(item.getCommission()));

    }
}
