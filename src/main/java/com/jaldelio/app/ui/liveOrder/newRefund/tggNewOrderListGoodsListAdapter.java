/*
 * Binds a goods row of an order together with its after-sale control. The shared bindGoods fills
 * the goods fields. The item's refund status and the order status then decide whether the refund
 * label is hidden, offers a refund application or shows the current refund state. A tap on the
 * whole row goes to the custom-shop goods listener if one is set, otherwise to the plain item
 * listener.
 */
package com.jaldelio.app.ui.liveOrder.newRefund;

import android.content.Context;
import android.view.View;

import com.commonlib.util.StringUtils;
import com.commonlib.widget.RecyclerViewBaseAdapter;
import com.commonlib.widget.ViewHolder;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.customShop.tggOrderGoodsInfoEntity;
import com.jaldelio.app.manager.PageManager;
import com.jaldelio.app.ui.liveOrder.Utils.tggOnOrderGoodsItemClickListener;
import com.jaldelio.app.ui.liveOrder.adapter.tggOrderGoodsListAdapter;

import java.util.List;

/**
 * The goods of an order (my order list, the custom-shop order details): each row with its after-sale state; a tap
 * opens the goods (custom-shop listener) or else the order.
 */
public class tggNewOrderListGoodsListAdapter extends RecyclerViewBaseAdapter<tggOrderGoodsInfoEntity> {

    private tggOnOrderGoodsItemClickListener itemClickListener;
    private OnCustomShopGoodsListener customShopGoodsListener;
    /**
     * A single status for the whole order, fixed at construction and applied to every row.
     */
    private final int orderStatus;

    public tggNewOrderListGoodsListAdapter(Context context, List<tggOrderGoodsInfoEntity> data, int goodsType,
                                           int orderStatus, String orderId) {
        super(context, R.layout.tggitem_order_goods, data);
        this.orderStatus = orderStatus;
    }

    public void setOnItemClickListener(tggOnOrderGoodsItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnCustomShopGoodsListener(OnCustomShopGoodsListener listener) {
        this.customShopGoodsListener = listener;
    }

    @Override
    public void bindData(ViewHolder holder, final tggOrderGoodsInfoEntity item) {
        tggOrderGoodsListAdapter.bindGoods(context, holder, item.getGoods_img(), item.getGoods_name(), item.getSku_name(),
                item.getUnit_price(), item.getBuy_num());
        // 0 is the fallback passed to toInt, the same value that means no refund below.
        int refundStatus = StringUtils.toInt(item.getRefund_status(), 0);
        // paid or shipped, no refund yet: apply for one (before shipping a refund only)
        boolean canApply = refundStatus == 0 && (orderStatus == 1 || orderStatus == 2);
        // There are three cases. Refund status 0 with order status 1 or 2 shows the apply label.
        // Refund status 0 with any other order status hides it. Any non-zero refund status shows
        // its state text; for example, refund status 3 on order status 4 is visible but not
        // tappable.
        holder.setVisible(R.id.order_goods_refund_state, refundStatus == 0 && !canApply ? View.GONE : View.VISIBLE);
        holder.setText(R.id.order_goods_refund_state, canApply ? "申请退款" : tggNewRefundUtil.getRefundStatusText(refundStatus));
        // A null listener is set whenever applying is not allowed, so a reused row does not keep
        // the apply action of an earlier item. The last argument is true only when the order
        // status is 1.
        holder.setOnClickListener(R.id.order_goods_refund_state,
                canApply ? v -> PageManager.openApplyRefund(context, item, orderStatus == 1) : null);
        holder.setOnItemViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (customShopGoodsListener != null) {
                    customShopGoodsListener.onGoodsClick(item);
                } else if (itemClickListener != null) {
                    itemClickListener.onGoodsItemClick();
                }
            }
        });
    }

    public interface OnCustomShopGoodsListener {
        void onGoodsClick(tggOrderGoodsInfoEntity entity);
    }
}
