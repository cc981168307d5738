/*
 * Binds each row of an order list, choosing between two layouts of the same row from the item's
 * refund status: zero goes to bindOrderItem and any other value goes to bindRefundItem. Both
 * branches fill a nested vertical list of the order's goods. They also set the status label, item
 * count and formatted amount, and show or hide the action buttons by order status. Detail,
 * logistics, refund and buy-again actions open pages through PageManager directly. Pay, cancel,
 * delete, confirm-receipt and platform-intervention clicks go to an optional OnOrderButtonListener
 * that the host may set at any time.
 */
package com.jaldelio.app.ui.liveOrder.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.commonlib.util.ClipBoardUtil;
import com.commonlib.util.DateUtils;
import com.commonlib.util.String2SpannableStringUtil;
import com.commonlib.util.StringUtils;
import com.commonlib.widget.RecyclerViewBaseAdapter;
import com.commonlib.widget.ViewHolder;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.customShop.tggCustomOrderDetailsEntity;
import com.jaldelio.app.entity.customShop.tggOrderGoodsInfoEntity;
import com.jaldelio.app.entity.customShop.tggOrderInfoBean;
import com.jaldelio.app.entity.liveOrder.tggAliOrderInfoEntity;
import com.jaldelio.app.entity.liveOrder.tggAliOrderListEntity;
import com.jaldelio.app.manager.PageManager;
import com.jaldelio.app.ui.liveOrder.Utils.tggOnOrderGoodsItemClickListener;
import com.jaldelio.app.ui.liveOrder.Utils.tggShoppingCartUtils;
import com.jaldelio.app.ui.liveOrder.newRefund.tggNewOrderListGoodsListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Every row uses tggitem_live_order_mine_list whichever branch binds it, so a row may still carry
 * visibility set by the other branch, and each branch resets the views the other one changes.
 */
public class tggLiveOrderMineListAdapter extends RecyclerViewBaseAdapter<tggAliOrderListEntity.AliOrderInfoBean> {

    /**
     * Null until setOnOrderButtonListener is called; every click handler checks it, so those
     * buttons do nothing without a listener. It is read when the click happens, so a listener set
     * after binding still receives clicks.
     */
    OnOrderButtonListener orderButtonListener;

    public tggLiveOrderMineListAdapter(Context context, List<tggAliOrderListEntity.AliOrderInfoBean> data) {
        super(context, R.layout.tggitem_live_order_mine_list, data);
    }

    public void setOnOrderButtonListener(OnOrderButtonListener listener) {
        this.orderButtonListener = listener;
    }

    @Override
    public void bindData(ViewHolder viewHolder, tggAliOrderListEntity.AliOrderInfoBean item) {

        // Zero is the only refund status treated as a plain order; any other value, such as 1
        // (shown as 退款中), takes the refund layout.
        boolean isOrder = item.getRefund_status() == 0;
        if (isOrder) {
            bindOrderItem(viewHolder, item);
        }else {
            bindRefundItem(viewHolder, item);
        }

    }

    /**
     * Reached from bindData for every non-zero refund status. It hides the order time and number,
     * shows the button row and refund badge, and wires the refund button from both the order
     * status and the refund status.
     */
    @Deprecated
    private void bindRefundItem(ViewHolder viewHolder, tggAliOrderListEntity.AliOrderInfoBean item) {

        // Hidden here because bindOrderItem shows these two views on the same layout.
        View order_time = viewHolder.getView(R.id.tv_order_time);
        View order_sn = viewHolder.getView(R.id.tv_order_sn);
        order_time.setVisibility(View.GONE);
        order_sn.setVisibility(View.GONE);

        // Made visible on every bind of this branch; the individual buttons set below decide what
        // the row contains.
        viewHolder.getView(R.id.layout_button_root).setVisibility(View.VISIBLE);

        TextView refundStateTextView = (TextView) viewHolder.getView(R.id.order_refund_state);
        refundStateTextView.setVisibility(View.VISIBLE);
        TextView gotoRefundTextView = (TextView) viewHolder.getView(R.id.order_goto_refund);
        View buyAgain = viewHolder.getView(R.id.order_buy_again);
        View lookLogistics = viewHolder.getView(R.id.order_look_logistics);
        View cancleOrder = viewHolder.getView(R.id.order_cancle_order);
        View gotoPay = viewHolder.getView(R.id.order_goto_pay);
        View sureReceiving = viewHolder.getView(R.id.order_sure_receiving);
        View delOrder = viewHolder.getView(R.id.order_del_order);
        View thirdIn = viewHolder.getView(R.id.order_third_in);

        int refundState = item.getRefund_status();
        int orderType = item.getGoods_type();
        int orderStatus = item.getOrder_status();

        // A missing list becomes empty, so the count shows 0 and the nested list has no rows.
        List<tggOrderGoodsInfoEntity> goodsList = item.getGoods_list();
        if (goodsList == null) {
            goodsList = new ArrayList<>();
        }
        // Counts goods lines, not units: two lines with buy_num 2 and 3 give 共2件商品 here, while
        // bindOrderItem would show 共5件商品.
        int goodsSize = goodsList.size();
        RecyclerView recyclerView = (RecyclerView) viewHolder.getView(R.id.order_goods_recyclerView);
        // A new layout manager and nested adapter are made on every bind, so goods from one order
        // are never left in a reused row.
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(context);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        // This goods adapter also receives the order's commission, unlike the one bindOrderItem
        // uses.
        tggOrderListGoodsListAdapter2 orderListGoodsListAdapter = new tggOrderListGoodsListAdapter2(this.context, goodsList, item.getGoods_type(), item.getCommission());

        recyclerView.setAdapter(orderListGoodsListAdapter);
        viewHolder.setText(R.id.order_store_name, StringUtils.nullToEmpty(item.getShop_name()));
        String orderStatusStr = "";
        // Each listed status sets all seven action buttons itself. A status outside 0 to 4 and -1
        // leaves the label empty and the buttons as they were.
        if (orderStatus == 0) {
            //待付款
            orderStatusStr = "待付款";
            // Unpaid orders offer only cancel and pay.
            cancleOrder.setVisibility(View.VISIBLE);
            gotoPay.setVisibility(View.VISIBLE);
            lookLogistics.setVisibility(View.GONE);
            sureReceiving.setVisibility(View.GONE);
            delOrder.setVisibility(View.GONE);
            gotoRefundTextView.setVisibility(View.GONE);
            buyAgain.setVisibility(View.GONE);
        } else if (orderStatus == 1) {
            //代发货
            orderStatusStr = "待发货";
            // Before shipping, the refund button is the only action offered.
            cancleOrder.setVisibility(View.GONE);
            gotoPay.setVisibility(View.GONE);
            lookLogistics.setVisibility(View.GONE);
            sureReceiving.setVisibility(View.GONE);
            delOrder.setVisibility(View.GONE);
            gotoRefundTextView.setVisibility(View.VISIBLE);
            buyAgain.setVisibility(View.GONE);


        } else if (orderStatus == 2) {
            //代收货
            orderStatusStr = "待收货";
            // Awaiting receipt offers logistics, confirm receipt and refund.
            cancleOrder.setVisibility(View.GONE);
            gotoPay.setVisibility(View.GONE);
            lookLogistics.setVisibility(View.VISIBLE);
            sureReceiving.setVisibility(View.VISIBLE);
            delOrder.setVisibility(View.GONE);
            gotoRefundTextView.setVisibility(View.VISIBLE);
            buyAgain.setVisibility(View.GONE);

        } else if (orderStatus == 3) {
            //已收货
            orderStatusStr = "已收货";
            cancleOrder.setVisibility(View.GONE);
            gotoPay.setVisibility(View.GONE);
            lookLogistics.setVisibility(View.VISIBLE);
            sureReceiving.setVisibility(View.GONE);
            delOrder.setVisibility(View.GONE);
            gotoRefundTextView.setVisibility(View.VISIBLE);
            buyAgain.setVisibility(View.GONE);

            // For virtual goods, a received order offers delete instead of refund.
            if (tggShoppingCartUtils.isVirtualGoodsType(orderType)) {
                //虚拟订单
                gotoRefundTextView.setVisibility(View.GONE);
                delOrder.setVisibility(View.VISIBLE);
            }


        } else if (orderStatus == 4) {
            //交易成功
            orderStatusStr = "交易完成";
            // A completed order drops the refund button and keeps logistics.
            cancleOrder.setVisibility(View.GONE);
            gotoPay.setVisibility(View.GONE);
            lookLogistics.setVisibility(View.VISIBLE);
            sureReceiving.setVisibility(View.GONE);
            delOrder.setVisibility(View.GONE);
            gotoRefundTextView.setVisibility(View.GONE);

            // An order with upgrade_goods equal to 1 never gets the buy-again button.
            if (item.getUpgrade_goods() == 1) {
                // 升级礼包不能再次购买
                buyAgain.setVisibility(View.GONE);
            } else {
                buyAgain.setVisibility(View.VISIBLE);
            }


            if (tggShoppingCartUtils.isVirtualGoodsType(orderType)) {
                //虚拟订单
                delOrder.setVisibility(View.VISIBLE);
            }

        } else if (orderStatus == -1) {
            //交易关闭
            orderStatusStr = "交易关闭";
            // Closed orders offer only delete.
            cancleOrder.setVisibility(View.GONE);
            gotoPay.setVisibility(View.GONE);
            lookLogistics.setVisibility(View.GONE);
            sureReceiving.setVisibility(View.GONE);
            delOrder.setVisibility(View.VISIBLE);
            gotoRefundTextView.setVisibility(View.GONE);
            buyAgain.setVisibility(View.GONE);

        }
        // The label set above; it stays empty for an unknown status.
        viewHolder.setText(R.id.order_status, orderStatusStr);
        viewHolder.setText(R.id.order_goods_quantity, String.format("共%s件商品", goodsSize));
        TextView order_goods_total_money = (TextView) viewHolder.getView(R.id.order_goods_total_money);
        // The amount shown is order_amount, formatted by formatMoney.
        order_goods_total_money.setText(String2SpannableStringUtil.formatMoney(item.getOrder_amount()));

        // 售后状态
        if (refundState == 0) {
            refundStateTextView.setVisibility(View.GONE);
            gotoRefundTextView.setText("申请退款");
        } else if (refundState == 1) {
            refundStateTextView.setVisibility(View.VISIBLE);
            refundStateTextView.setText("退款中");
            gotoRefundTextView.setText("待同意");
        } else if (refundState == 2) {
            refundStateTextView.setVisibility(View.VISIBLE);
            refundStateTextView.setText("退款中");
            gotoRefundTextView.setText("待修改");
        } else if (refundState == 3) {
            refundStateTextView.setVisibility(View.VISIBLE);
            refundStateTextView.setText("退款中");
            gotoRefundTextView.setText("待退货");
        } else if (refundState == 4) {
            refundStateTextView.setVisibility(View.VISIBLE);
            refundStateTextView.setText("退款中");
            gotoRefundTextView.setText("待确认");
        } else if (refundState == 5) {
            refundStateTextView.setVisibility(View.VISIBLE);
            refundStateTextView.setText("退款成功");
            gotoRefundTextView.setText("退款成功");
        } else if (refundState == -1) {
            refundStateTextView.setVisibility(View.VISIBLE);
            refundStateTextView.setText("退款失败");
            gotoRefundTextView.setText("退款失败");
        }


        // Final copies so the anonymous click listeners below can capture them.
        final int refundState1 = refundState;
        final String orderId = item.getId();
        boolean isVirtualTrade = tggShoppingCartUtils.isVirtualGoodsType(orderType);
        // Two payloads are built up front, one per refund flow: orderInfoBean for the
        // virtual-goods pages and aliOrderInfoEntity for the physical-goods pages.
        final tggOrderInfoBean orderInfoBean = new tggOrderInfoBean();
        final tggAliOrderInfoEntity aliOrderInfoEntity = new tggAliOrderInfoEntity();

        List<tggCustomOrderDetailsEntity.CustomGoodsBean> customGoodsList = new ArrayList<>();
        // Copies each goods line into the CustomGoodsBean shape, mapping goods_img to
        // goods_picture, unit_price to price and buy_num to num.
        for (int i = 0; i < goodsList.size(); i++) {
            tggCustomOrderDetailsEntity.CustomGoodsBean bean = new tggCustomOrderDetailsEntity.CustomGoodsBean();
            bean.setGoods_id(goodsList.get(i).getGoods_id());
            bean.setGoods_picture(goodsList.get(i).getGoods_img());
            bean.setGoods_name(goodsList.get(i).getGoods_name());
            bean.setSku_name(goodsList.get(i).getSku_name());
            bean.setPrice(goodsList.get(i).getUnit_price());
            bean.setNum(goodsList.get(i).getBuy_num());
            customGoodsList.add(bean);
        }
        orderInfoBean.setGoodsList(customGoodsList);
        // Both payloads carry order_amount as their money figure.
        orderInfoBean.setPayMoney(item.getOrder_amount());
        orderInfoBean.setOrderId(orderId);


        aliOrderInfoEntity.setGoods_list(goodsList);
        aliOrderInfoEntity.setId(orderId);
        aliOrderInfoEntity.setGoods_amount(item.getOrder_amount());

        // The refund button's action depends on the refund status captured when the row was bound,
        // not on the item's state at click time.
        gotoRefundTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (refundState1) {
                    case 0:
                    case 2:
                        // Order status 1 uses the pre-shipping refund pages; every other order
                        // status uses the after-sale pages. For example, a virtual order at status
                        // 1 with refund status 2 opens openModifyRefund, while a physical one
                        // opens openLiveRefundApply whether the refund status is 0 or 2.
                        if (orderStatus == 1) {
                            //待发货
                            if (isVirtualTrade) {
                                if (refundState1 == 2) {
                                    PageManager.openModifyRefund(context, orderId, true);
                                } else {
                                    PageManager.openCustomRefundApply(context, orderInfoBean, true);
                                }
                            } else {
                                PageManager.openLiveRefundApply(context, aliOrderInfoEntity, true);
                            }
                        } else {
                            //待收货
                            if (isVirtualTrade) {
                                if (refundState1 == 2) {
                                    PageManager.openModifyRefund(context, orderId, true);
                                } else {
                                    PageManager.openCustomAfterSaleApply(context, orderInfoBean);
                                }
                            } else {
                                PageManager.openLiveAfterSaleApply(context, aliOrderInfoEntity);
                            }
                        }

                        break;
                    // Pending, awaiting-confirmation, failed and succeeded refunds only show
                    // progress, again split by whether the order status is 1.
                    case 1:
                    case 4:
                    case -1:
                    case 5:
                        //查看售后进度
                        if (orderStatus == 1) {
                            //待发货
                            PageManager.openRefundProgress(context, orderId, orderType);
                        } else {
                            //待收货
                            PageManager.openAfterSaleProgress(context, orderId, orderType);
                        }


                        break;
                    // Refund status 3 opens the return-goods page, passing the payload that
                    // matches virtual or physical goods.
                    case 3:
                        if (isVirtualTrade) {
                            PageManager.openCustomReturnGoods(context, orderId, orderInfoBean);
                        } else {
                            PageManager.openLiveReturnGoods(context, orderId, aliOrderInfoEntity);
                        }
                        break;
                }
            }
        });

        // 退款失败时可申请平台介入
        thirdIn.setVisibility(refundState1 == -1 ? View.VISIBLE : View.GONE);
        // Platform intervention is offered only for a failed refund (status -1), and its click
        // passes just the order id.
        thirdIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (orderButtonListener != null) {
                    orderButtonListener.onThirdInClick(orderId);
                }
            }
        });

        // Pay, cancel, delete and confirm-receipt clicks only forward the order id and goods type
        // to the listener.
        gotoPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (orderButtonListener != null) {
                    orderButtonListener.onPayClick(orderId, orderType);
                }
            }
        });
        cancleOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (orderButtonListener != null) {
                    orderButtonListener.onCancelClick(orderId, orderType);
                }
            }
        });
        delOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (orderButtonListener != null) {
                    orderButtonListener.onDeleteClick(orderId, orderType);
                }
            }
        });
        lookLogistics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logistics lookup also needs the delivery id, which is read from the item when
                // the click happens.
                PageManager.goToLogisticsInfo(context, orderId, item.getDelivery_id(), item.getGoods_type());
            }
        });
        sureReceiving.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (orderButtonListener != null) {
                    orderButtonListener.onConfirmReceiveClick(orderId, orderType);
                }
            }
        });

        // Passes anchor id, order id, source and goods type, with null as the final argument.
        buyAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 吊起下单接口
                PageManager.openBuyAgain(context, item.getAnchor_id(), orderId, item.getSource(), item.getGoods_type(), null);
            }
        });

        // Tapping the row or any of its goods lines opens the live order details with the delivery
        // id; bindOrderItem opens a different details page.
        viewHolder.setOnItemViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PageManager.openLiveOrderDetails(context, orderId, orderType, item.getDelivery_id());
            }
        });

        orderListGoodsListAdapter.setOnItemClickListener(new tggOnOrderGoodsItemClickListener() {
            @Override
            public void onGoodsItemClick() {
                PageManager.openLiveOrderDetails(context, orderId, orderType, item.getDelivery_id());
            }
        });
    }

    /**
     * Layout for orders with refund status 0. It shows the order time and number and counts units
     * rather than lines, and it never shows the logistics, refund or intervention buttons.
     */
    private void bindOrderItem(ViewHolder viewHolder, tggAliOrderListEntity.AliOrderInfoBean item) {

        // These refund-only views are reset because the same layout may last have been bound by
        // bindRefundItem.
        TextView refundStateTextView = (TextView) viewHolder.getView(R.id.order_refund_state);
        refundStateTextView.setVisibility(View.GONE);
        View order_time = viewHolder.getView(R.id.tv_order_time);
        View order_sn = viewHolder.getView(R.id.tv_order_sn);
        order_time.setVisibility(View.VISIBLE);
        order_sn.setVisibility(View.VISIBLE);

        List<tggOrderGoodsInfoEntity> goodsList = item.getGoods_list();
        if (goodsList == null) {
            goodsList = new ArrayList<>();
        }
        // Sums buy_num over all lines: lines with 1 and 4 units give 共5件商品, and an empty list
        // gives 0.
        int goodsSize = 0;
        for (tggOrderGoodsInfoEntity goodsInfoEntity : goodsList) {
            goodsSize = goodsSize + goodsInfoEntity.getBuy_num();
        }
        RecyclerView recyclerView = (RecyclerView) viewHolder.getView(R.id.order_goods_recyclerView);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(context);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        final int orderType = item.getGoods_type();
        final String orderId = item.getId();
        // This goods adapter is given the order status and order id rather than the commission.
        tggNewOrderListGoodsListAdapter orderListGoodsListAdapter = new tggNewOrderListGoodsListAdapter(context, goodsList, item.getGoods_type(), item.getOrder_status(), orderId);

        recyclerView.setAdapter(orderListGoodsListAdapter);
        viewHolder.setText(R.id.order_store_name, StringUtils.nullToEmpty(item.getShop_name()));

        View cancleOrder = viewHolder.getView(R.id.order_cancle_order);
        View gotoPay = viewHolder.getView(R.id.order_goto_pay);
        View lookLogistics = viewHolder.getView(R.id.order_look_logistics);
        View sureReceiving = viewHolder.getView(R.id.order_sure_receiving);
        View delOrder = viewHolder.getView(R.id.order_del_order);
        TextView gotoRefund = (TextView) viewHolder.getView(R.id.order_goto_refund);
        View buyAgain = viewHolder.getView(R.id.order_buy_again);

        // These three are always hidden in this branch, so the status branches below do not touch
        // them.
        lookLogistics.setVisibility(View.GONE);
        gotoRefund.setVisibility(View.GONE);
        viewHolder.getView(R.id.order_third_in).setVisibility(View.GONE);

        String orderStatusStr = "";
        int orderStatus = item.getOrder_status();
        // Same status table as the refund branch, without logistics and refund. Status 0 offers
        // pay and cancel, 2 offers confirm receipt, 4 offers buy again unless it is an upgrade
        // item, and -1 offers delete. Virtual goods at 3 or 4 also offer delete.
        if (orderStatus == 0) {
            //待付款
            orderStatusStr = "待付款";
            cancleOrder.setVisibility(View.VISIBLE);
            gotoPay.setVisibility(View.VISIBLE);
            sureReceiving.setVisibility(View.GONE);
            delOrder.setVisibility(View.GONE);
            buyAgain.setVisibility(View.GONE);

        } else if (orderStatus == 1) {
            //代发货
            orderStatusStr = "待发货";
            cancleOrder.setVisibility(View.GONE);
            gotoPay.setVisibility(View.GONE);
            sureReceiving.setVisibility(View.GONE);
            delOrder.setVisibility(View.GONE);
            buyAgain.setVisibility(View.GONE);


        } else if (orderStatus == 2) {
            //代收货
            orderStatusStr = "待收货";
            cancleOrder.setVisibility(View.GONE);
            gotoPay.setVisibility(View.GONE);
            sureReceiving.setVisibility(View.VISIBLE);
            delOrder.setVisibility(View.GONE);
            buyAgain.setVisibility(View.GONE);

        } else if (orderStatus == 3) {
            //已收货
            orderStatusStr = "已收货";
            cancleOrder.setVisibility(View.GONE);
            gotoPay.setVisibility(View.GONE);
            sureReceiving.setVisibility(View.GONE);
            delOrder.setVisibility(View.GONE);
            buyAgain.setVisibility(View.GONE);
            if (tggShoppingCartUtils.isVirtualGoodsType(orderType)) {
                //虚拟订单
                delOrder.setVisibility(View.VISIBLE);
            }

        } else if (orderStatus == 4) {
            //交易成功
            orderStatusStr = "交易完成";
            cancleOrder.setVisibility(View.GONE);
            gotoPay.setVisibility(View.GONE);
            sureReceiving.setVisibility(View.GONE);
            delOrder.setVisibility(View.GONE);
            if (item.getUpgrade_goods() == 1) {
                // 升级礼包不能再次购买
                buyAgain.setVisibility(View.GONE);
            } else {
                buyAgain.setVisibility(View.VISIBLE);
            }
            if (tggShoppingCartUtils.isVirtualGoodsType(orderType)) {
                //虚拟订单
                delOrder.setVisibility(View.VISIBLE);
            }

        } else if (orderStatus == -1) {
            //交易关闭
            orderStatusStr = "交易关闭";
            cancleOrder.setVisibility(View.GONE);
            gotoPay.setVisibility(View.GONE);
            sureReceiving.setVisibility(View.GONE);
            delOrder.setVisibility(View.VISIBLE);
            buyAgain.setVisibility(View.GONE);

        }
        viewHolder.setText(R.id.order_status, orderStatusStr);
        viewHolder.setText(R.id.order_goods_quantity, String.format("共%s件商品", goodsSize));
        TextView order_goods_total_money = (TextView) viewHolder.getView(R.id.order_goods_total_money);
        order_goods_total_money.setText(String2SpannableStringUtil.formatMoney(item.getOrder_amount()));

        // These buttons only forward to the listener, as in the refund branch.
        gotoPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (orderButtonListener != null) {
                    orderButtonListener.onPayClick(orderId, orderType);
                }
            }
        });
        cancleOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (orderButtonListener != null) {
                    orderButtonListener.onCancelClick(orderId, orderType);
                }
            }
        });
        delOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (orderButtonListener != null) {
                    orderButtonListener.onDeleteClick(orderId, orderType);
                }
            }
        });

        sureReceiving.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (orderButtonListener != null) {
                    orderButtonListener.onConfirmReceiveClick(orderId, orderType);
                }
            }
        });

        buyAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 吊起下单接口
                PageManager.openBuyAgain(context, item.getAnchor_id(), orderId, item.getSource(), item.getGoods_type(), null);
            }
        });

        // Opens the general order details page with only the order id, unlike the live details
        // page used for refund rows.
        viewHolder.setOnItemViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PageManager.openOrderDetails(context, orderId);
            }
        });

        orderListGoodsListAdapter.setOnItemClickListener(new tggOnOrderGoodsItemClickListener() {
            @Override
            public void onGoodsItemClick() {
                PageManager.openOrderDetails(context, orderId);
            }
        });


        // Normalised once so the label and the clipboard copy use the same text.
        final String orderSn = StringUtils.nullToEmpty(item.getOrder_sn());

        // The creation time is formatted with formatTime behind a fixed prefix.
        viewHolder.setText(R.id.tv_order_time, "下单时间：" + DateUtils.formatTime(item.getCreatetime()));
        viewHolder.setText(R.id.tv_order_sn, "订单编号：" + orderSn);

        // Tapping the order number copies it to the clipboard.
        viewHolder.setOnClickListener(R.id.tv_order_sn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipBoardUtil.copy(context, orderSn);
            }
        });


    }

    /**
     * Callbacks for actions this adapter does not perform itself. Each one receives the order id,
     * and all but onThirdInClick also receive the goods type as orderType.
     */
    public interface OnOrderButtonListener {
        void onPayClick(String orderId, int orderType);

        void onCancelClick(String orderId, int orderType);

        void onDeleteClick(String orderId, int orderType);

        void onConfirmReceiveClick(String orderId, int orderType);

        void onThirdInClick(String orderId);

    }
}
