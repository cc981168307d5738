/*
 * Refund detail page built on the base class. It supplies the layout and sets the action button
 * and title text. It fills the goods, the state and a progress list from the loaded refund.
 */
package com.jaldelio.app.ui.liveOrder.newRefund;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jaldelio.app.R;
import com.jaldelio.app.entity.customShop.tggNewRefundOrderEntity;

/** The refund of an order not yet shipped: its state, goods and the steps it went through. */
public class tggNewRefundDetailActivity extends tggNewBaseRefundDetailActivity {

    @BindView(R.id.refund_progress_recyclerView)
    RecyclerView refundProgressRecyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.tggactivity_new_refund_detail;
    }

    @Override
    protected void initView() {
        // super.initView() runs first because it looks up actionButton and titleBar, which are
        // used just below.
        super.initView();
        actionButton.setText("撤销申请");
        titleBar.setTitle("退款详情");
        refundProgressRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void showRefundDetail(tggNewRefundOrderEntity entity) {
        tggNewRefundOrderEntity.OrderGoodsBean orderGoodsBean = entity.getOrder_goods();
        // Missing order goods or refund parts are replaced by empty beans, so both show methods
        // receive non-null objects and the page still renders.
        if (orderGoodsBean == null) {
            orderGoodsBean = new tggNewRefundOrderEntity.OrderGoodsBean();
        }
        tggNewRefundOrderEntity.RefundBean refundBean = entity.getRefund();
        if (refundBean == null) {
            refundBean = new tggNewRefundOrderEntity.RefundBean();
        }
        showGoodsInfo(orderGoodsBean, refundBean);
        showRefundState(orderGoodsBean, refundBean);
        refundProgressRecyclerView.setAdapter(new tggNewRefundDetailListAdapter(entity.getRefund_log()));
    }
}
