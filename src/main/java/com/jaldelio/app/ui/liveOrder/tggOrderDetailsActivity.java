/*
 * Shows the details of one order. It reads the order id and delivery id from the launching intent,
 * then starts two independent requests: one for the order details and one for the logistics. Their
 * callbacks fill the views, and pull-to-refresh runs both requests again. The detail response is
 * stored in orderEntity, anchorId, goodsId and source, and the click handlers read these later, so
 * most actions depend on at least one successful load. refreshOrderState turns the order status
 * and refund status into which buttons and labels show. Cancel, pay and confirm-receipt go through
 * tggShoppingCartUtils and reload the details on success, and event-bus messages also trigger a
 * reload, from registration in initView until onDestroy.
 */
package com.jaldelio.app.ui.liveOrder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.commonlib.BaseActivity;
import com.commonlib.entity.eventbus.tggEventBusBean;
import com.commonlib.manager.tggDialogManager;
import com.commonlib.manager.tggEventBusManager;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.util.ClipBoardUtil;
import com.commonlib.util.DateUtils;
import com.commonlib.util.String2SpannableStringUtil;
import com.commonlib.util.StringUtils;
import com.commonlib.util.ToastUtils;
import com.commonlib.widget.ShipRefreshLayout;
import com.commonlib.widget.TimeCountDownButton2;
import com.commonlib.widget.TitleBar;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.customShop.tggOrderGoodsInfoEntity;
import com.jaldelio.app.entity.liveOrder.tggAliOrderInfoEntity;
import com.jaldelio.app.entity.liveOrder.tggLogisticsInfoEntity;
import com.jaldelio.app.manager.PageManager;
import com.jaldelio.app.manager.RequestManager;
import com.jaldelio.app.manager.tggMeiqiaManager;
import com.jaldelio.app.ui.liveOrder.Utils.tggShoppingCartUtils;
import com.jaldelio.app.ui.liveOrder.adapter.tggOrderGoodsListAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Deprecated
public class tggOrderDetailsActivity extends BaseActivity {

    @BindView(R.id.order_logistics_layout)
    View order_logistics_layout;
    @BindView(R.id.logistics_node)
    TextView logistics_node;
    @BindView(R.id.logistics_time)
    TextView logistics_time;


    @BindView(R.id.order_state_des)
    TextView order_state_des;
    /**
     * Countdown widget under the status text; only order states 0 and 2 can make it visible,
     * through showPresellCountdown.
     */
    @BindView(R.id.order_state_tip)
    TimeCountDownButton2 order_state_tip;


    @BindView(R.id.address_name)
    TextView address_name;
    @BindView(R.id.address_phone)
    TextView address_phone;
    @BindView(R.id.address_info)
    TextView address_info;

    @BindView(R.id.order_goods_recyclerView)
    RecyclerView order_goods_recyclerView;
    @BindView(R.id.order_remark)
    TextView order_remark;
    @BindView(R.id.order_No)
    TextView order_No;
    @BindView(R.id.order_deal_No)
    TextView order_deal_No;
    @BindView(R.id.order_create_time)
    TextView order_create_time;
    @BindView(R.id.order_pay_time)
    TextView order_pay_time;
    @BindView(R.id.layout_order_pay_time)
    View layout_order_pay_time;

    @BindView(R.id.refreshLayout)
    ShipRefreshLayout refreshLayout;
    @BindView(R.id.order_shipments_time)
    TextView order_shipments_time;
    @BindView(R.id.layout_order_shipments_time)
    View layout_order_shipments_time;

    @BindView(R.id.order_goods_total_money)
    TextView order_goods_total_money;
    @BindView(R.id.order_freight)
    TextView order_freight;
    @BindView(R.id.order_total_money)
    TextView order_total_money;

    @BindView(R.id.order_need_pay_money)
    TextView order_need_pay_money;
    @BindView(R.id.order_need_pay_money_title)
    TextView order_need_pay_money_title;

    @BindView(R.id.cancle_order)
    TextView cancle_order;
    @BindView(R.id.goto_pay)
    TextView goto_pay;
    @BindView(R.id.goto_refund)
    TextView goto_refund;

    @BindView(R.id.order_refund_state)
    TextView order_refund_state;

    @BindView(R.id.order_button_layout)
    View order_button_layout;

    @BindView(R.id.look_logistics)
    TextView look_logistics;
    @BindView(R.id.sure_receiving)
    TextView sure_receiving;
    @BindView(R.id.del_order)
    TextView del_order;
    @BindView(R.id.buy_again)
    TextView buy_again;
    @BindView(R.id.order_afterSale)
    TextView order_afterSale;

    @BindView(R.id.layout_button_root)
    View layout_button_root;
    @BindView(R.id.titleBar)
    TitleBar titleBar;

    /**
     * Taken from the "order_id" intent extra and sent unchanged with every request and page jump;
     * it is null if the extra is absent.
     */
    String orderId;
    /**
     * Taken from the "order_delivery_id" extra and used only when opening the logistics list page.
     */
    private String deliveryId;
    /**
     * Latest detail response, replaced on each successful load and null before the first one; the
     * refund, after-sale and refund-state handlers read it directly.
     */
    tggAliOrderInfoEntity orderEntity;
    /**
     * Set from each detail response and only read when the buy-again button is tapped, together
     * with goodsId and source.
     */
    String anchorId;
    String goodsId;
    int source;


    @Override
    protected int getLayoutId() {
        return R.layout.tggactivity_order_details;
    }

    /**
     * Sets up the title bar and refresh behaviour, registers for events, reads the intent extras
     * and starts the first two loads; registering here pairs with the unregister in onDestroy.
     */
    @Override
    protected void initView() {
        setStatusBarStyle(3);
        titleBar.setTitleWhiteTextStyle(true);
        titleBar.setTitle("订单详情");
        titleBar.setFinishActivity(this);
        tggEventBusManager.getInstance().register(this);
        // Load-more is switched off, so the only gesture is pull-to-refresh, and that reloads both
        // the details and the logistics.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadOrderDetail();
                loadLogistics();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
            }
        });
        orderId = getIntent().getStringExtra("order_id");
        deliveryId = getIntent().getStringExtra("order_delivery_id");
        // Both requests start at once and neither waits for the other; each callback touches only
        // its own views, so they may finish in either order.
        loadOrderDetail();
        loadLogistics();

        initSubviews();
    }


    /**
     * Sends each bound click to its action. Page jumps pass the current orderId, deliveryId or
     * orderEntity as they stand, so taps made before the first successful detail load pass
     * whatever those fields hold at that moment.
     */
    @OnClick({R.id.order_copy_order_number,
            R.id.order_logistics_layout,
            R.id.order_cancle_order,
            R.id.order_goto_pay,
            R.id.order_goto_refund,
            R.id.order_look_logistics,
            R.id.order_sure_receiving,
            R.id.order_del_order,
            R.id.order_buy_again,
            R.id.order_afterSale,
            R.id.order_refund_state,
            R.id.goto_kefu_service
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.order_look_logistics:
                //物流信息列表
                PageManager.goToLogisticsInfo(mContext, orderId, deliveryId, 1);
                break;
            case R.id.order_logistics_layout:
                //物流信息列表
                PageManager.goToLogisticsInfo(mContext, orderId, deliveryId, 1);
                break;
            case R.id.order_copy_order_number:
                // Copies the text the last detail response put into the order-number view,
                // trimmed; if no response has arrived yet, the copied text is whatever the layout
                // holds.
                String orderNo = order_No.getText().toString().trim();
                ClipBoardUtil.copy(mContext, orderNo);
                ToastUtils.show(mContext, "复制成功");
                break;
            case R.id.order_cancle_order:
                //取消订单
                cancelOrder();
                break;
            case R.id.order_goto_pay:
                //去支付
                showPayDialog();
                break;
            case R.id.order_goto_refund:
                //申请退款
                PageManager.openLiveRefundApply(mContext, orderEntity, true);
                break;
            case R.id.order_sure_receiving:
                //确认收货
                confirmReceipt();
                break;
            case R.id.order_del_order:
                //删除订单
                deleteOrder();
                break;
            case R.id.order_buy_again:
                // anchorId, goodsId and source all come from the latest detail response; goodsId
                // is the id of the first goods item only.
                PageManager.openBuyAgain(mContext, anchorId, goodsId, source, 1, null);
                break;
            case R.id.order_afterSale:
                PageManager.openLiveAfterSaleApply(mContext, orderEntity);
                break;
            case R.id.order_refund_state:
                // A refund_type of 1 opens the refund progress page and any other value opens the
                // after-sale progress page; this dereferences orderEntity, so it needs a loaded
                // response.
                if (orderEntity.getRefund_type() == 1) {
                    PageManager.openRefundProgress(mContext, orderId, 1);
                } else {
                    PageManager.openAfterSaleProgress(mContext, orderId, 1);
                }
                break;
            case R.id.goto_kefu_service:
                tggMeiqiaManager.getInstance(mContext).openCustomerService();
                break;
            default:
                break;
        }
    }

    /**
     * EventBus delivers on the main thread, so views can be updated from this handler. Events that
     * are not tggEventBusBean, or have an unlisted type, are ignored; both listed types reload
     * only the details, not the logistics.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventChange(Object object) {
        if (object instanceof tggEventBusBean) {
            tggEventBusBean eventBusBean = (tggEventBusBean) object;
            switch (eventBusBean.getType()) {
                case "order_has_pay_result":
                    loadOrderDetail();
                    break;
                case "order_has_change":
                    loadOrderDetail();
                    break;
            }
        }
    }

    /**
     * Maps the dialog's choice to the value handed to payOrder: payWay 1 gives 2, payWay 2 gives
     * 5, and any other value falls back to 2. For example, choosing option 2 calls payOrder(5).
     */
    private void showPayDialog() {
        tggDialogManager.getInstance(mContext).showPayDialog(new tggDialogManager.PayDialogListener() {
            @Override
            public void onPayTypeSelected(int payWay) {
                int wxWay;
                if (payWay == 1) {
                    wxWay = 2;
                } else if (payWay == 2) {
                    wxWay = 5;
                } else {
                    wxWay = 2;
                }
                payOrder(wxWay);
            }
        });

    }

    /**
     * On success, posts "order_has_change" so other subscribers can refresh their lists, then
     * closes this screen; nothing is done here on failure.
     */
    private void deleteOrder() {
        tggShoppingCartUtils.deleteOrder(mContext, orderId, 1, new tggShoppingCartUtils.OnSuccessListener() {
            @Override
            public void onSuccess() {
                tggEventBusManager.getInstance().post(new tggEventBusBean("order_has_change"));
                finish();
            }
        });
    }

    /**
     * A successful confirmation reloads the details, so the status and buttons come from the
     * server's new state rather than being changed locally.
     */
    private void confirmReceipt() {
        tggShoppingCartUtils.confirmReceipt(mContext, orderId, 1, new tggShoppingCartUtils.OnSuccessListener() {
            @Override
            public void onSuccess() {
                loadOrderDetail();
            }
        });
    }

    /**
     * The parameter holds the value chosen in showPayDialog, not an order status; a successful
     * payment reloads the details to redraw the buttons.
     */
    private void payOrder(int orderStatus) {
        tggShoppingCartUtils.payOrder(mContext, orderStatus, orderId, 1, new tggShoppingCartUtils.OnSuccessListener() {
            @Override
            public void onSuccess() {
                loadOrderDetail();
            }
        });
    }

    /**
     * A successful cancellation reloads the details; the status then decides which buttons remain.
     */
    private void cancelOrder() {
        tggShoppingCartUtils.cancelOrder(mContext, orderId, 1, new tggShoppingCartUtils.OnSuccessListener() {
            @Override
            public void onSuccess() {
                loadOrderDetail();
            }
        });
    }

    /**
     * With zero seconds the widget is hidden and no countdown starts. Any other value, negative
     * included, is passed to start with the two labels. When the countdown ends the details
     * reload, so the status changes only when the server reports it. Example: a payTimeout of 0 on
     * an unpaid order leaves the tip hidden.
     */
    private void showPresellCountdown(long seconds, String name, String text) {
        if (seconds == 0) {
            order_state_tip.setVisibility(View.GONE);
            return;

        }
        order_state_tip.start(seconds, name, text);
        order_state_tip.setOnPresellFinishListener(new TimeCountDownButton2.OnTimeFinishListener() {
            @Override
            public void onFinish() {
                loadOrderDetail();
            }
        });
    }

    /**
     * Copy of the status from the last refreshOrderState call; the local variable of the same name
     * inside that method shadows it, so the method assigns it through this.
     */
    int orderStatus;

    /**
     * Rebuilds every status-driven view from orderEntity, so it must run after orderEntity is
     * assigned. First the order status picks the text and buttons, then the refund status can
     * override the button area and set the refund label.
     */
    private void refreshOrderState() {
        int orderStatus = orderEntity.getOrder_status();
        int refundState = orderEntity.getRefund_status();
        this.orderStatus = orderStatus;
        // Statuses 0 and -1 label the amount as still to pay ("需付款"); every other status labels it
        // as paid ("实付款"), while the amount shown stays order_amount.
        if (orderStatus == 0 || orderStatus == -1) {
            order_need_pay_money_title.setText("需付款");
        } else {
            order_need_pay_money_title.setText("实付款");
        }
        // The tip is hidden first so that only the branches that call showPresellCountdown
        // (statuses 0 and 2) can show it again after a reload.
        order_state_tip.setVisibility(View.GONE);
        String orderState = "";
        // Each listed status sets the same nine button views, so nothing stays visible from an
        // earlier load. Status 0 shows cancel and pay; 1 shows refund; 2 shows refund, logistics
        // and confirm receipt; 3 shows after-sale, logistics and confirm receipt; 4 shows
        // logistics and buy again; -1 shows delete. An unlisted status leaves the text empty and
        // the buttons as they were.
        if (orderStatus == 0) {
            orderState = "等待买家付款";
            showPresellCountdown(orderEntity.getPayTimeout(), "剩余", "自动关闭");
            order_button_layout.setVisibility(View.GONE);
            goto_refund.setVisibility(View.GONE);
            order_afterSale.setVisibility(View.GONE);

            cancle_order.setVisibility(View.VISIBLE);
            goto_pay.setVisibility(View.VISIBLE);

            look_logistics.setVisibility(View.GONE);
            sure_receiving.setVisibility(View.GONE);
            del_order.setVisibility(View.GONE);
            buy_again.setVisibility(View.GONE);

        } else if (orderStatus == 1) {
            orderState = "待发货";
            order_button_layout.setVisibility(View.VISIBLE);
            goto_refund.setVisibility(View.VISIBLE);
            order_afterSale.setVisibility(View.GONE);
            cancle_order.setVisibility(View.GONE);
            goto_pay.setVisibility(View.GONE);

            look_logistics.setVisibility(View.GONE);
            sure_receiving.setVisibility(View.GONE);
            del_order.setVisibility(View.GONE);
            buy_again.setVisibility(View.GONE);
        } else if (orderStatus == 2) {
            showPresellCountdown(orderEntity.getReceiveTimeOut(), "剩余", "自动确认收货");
            orderState = "卖家已发货";
            order_button_layout.setVisibility(View.VISIBLE);
            goto_refund.setVisibility(View.VISIBLE);
            order_afterSale.setVisibility(View.GONE);
            cancle_order.setVisibility(View.GONE);
            goto_pay.setVisibility(View.GONE);

            look_logistics.setVisibility(View.VISIBLE);
            sure_receiving.setVisibility(View.VISIBLE);
            del_order.setVisibility(View.GONE);
            buy_again.setVisibility(View.GONE);
        } else if (orderStatus == 3) {
            orderState = "已收货";
            order_button_layout.setVisibility(View.VISIBLE);
            goto_refund.setVisibility(View.GONE);
            order_afterSale.setVisibility(View.VISIBLE);
            cancle_order.setVisibility(View.GONE);
            goto_pay.setVisibility(View.GONE);

            look_logistics.setVisibility(View.VISIBLE);
            sure_receiving.setVisibility(View.VISIBLE);
            del_order.setVisibility(View.GONE);
            buy_again.setVisibility(View.GONE);
        } else if (orderStatus == 4) {
            orderState = "交易完成";
            order_button_layout.setVisibility(View.GONE);
            goto_refund.setVisibility(View.GONE);
            order_afterSale.setVisibility(View.GONE);
            cancle_order.setVisibility(View.GONE);
            goto_pay.setVisibility(View.GONE);

            look_logistics.setVisibility(View.VISIBLE);
            sure_receiving.setVisibility(View.GONE);
            del_order.setVisibility(View.GONE);
            buy_again.setVisibility(View.VISIBLE);
        } else if (orderStatus == -1) {
            orderState = "订单已关闭";
            order_button_layout.setVisibility(View.GONE);
            goto_refund.setVisibility(View.GONE);
            order_afterSale.setVisibility(View.GONE);
            cancle_order.setVisibility(View.GONE);
            goto_pay.setVisibility(View.GONE);

            look_logistics.setVisibility(View.GONE);
            sure_receiving.setVisibility(View.GONE);
            del_order.setVisibility(View.VISIBLE);
            buy_again.setVisibility(View.GONE);
        }
        order_state_des.setText(orderState);


        // A non-zero refund status hides the whole button root but forces the inner layout visible
        // with refund and after-sale hidden. A closed order (-1) gets the root back so its delete
        // button stays reachable. Example: status 2 with refund 1 hides the bottom buttons and
        // shows only the refund label.
        if (refundState == 0) {
            //未申请售后
            layout_button_root.setVisibility(View.VISIBLE);
        } else {
            layout_button_root.setVisibility(View.GONE);
            order_button_layout.setVisibility(View.VISIBLE);
            goto_refund.setVisibility(View.GONE);
            order_afterSale.setVisibility(View.GONE);
            if (this.orderStatus == -1) {
                layout_button_root.setVisibility(View.VISIBLE);
            }
        }

        // Refund statuses 1 to 5 and -1 each set their own label text. A non-zero value not listed
        // here leaves the label text and visibility from the previous load.
        if (refundState == 0) {
            order_refund_state.setVisibility(View.GONE);
        } else if (refundState == 1) {
            order_refund_state.setVisibility(View.VISIBLE);
            order_refund_state.setText("退款中，等待卖家同意");
        } else if (refundState == 2) {
            order_refund_state.setVisibility(View.VISIBLE);
            order_refund_state.setText("退款中，等待买家修改");
        } else if (refundState == 3) {
            order_refund_state.setVisibility(View.VISIBLE);
            order_refund_state.setText("退款中，等待买家退货");
        } else if (refundState == 4) {
            order_refund_state.setVisibility(View.VISIBLE);
            order_refund_state.setText("退款中，等待卖家确认收货");
        } else if (refundState == 5) {
            order_refund_state.setVisibility(View.VISIBLE);
            order_refund_state.setText("退款成功");
        } else if (refundState == -1) {
            order_refund_state.setVisibility(View.VISIBLE);
            order_refund_state.setText("退款失败");
        }
    }


    /**
     * Shows only the first logistics entry in the summary card and hides the card when the list is
     * null or empty. Failures only go to the base callback, and this request never stops the
     * refresh spinner; only the detail callbacks do that.
     */
    private void loadLogistics() {
        RequestManager.alibbLogisticsInfo(orderId, new SimpleHttpCallback<tggLogisticsInfoEntity>(mContext) {
            @Override
            public void success(tggLogisticsInfoEntity tggLogisticsInfoEntity) {
                super.success(tggLogisticsInfoEntity);
                List<tggLogisticsInfoEntity.LogisticsInfo> logisticsInfoList = tggLogisticsInfoEntity.getList();
                if (logisticsInfoList != null && logisticsInfoList.size() > 0) {
                    tggLogisticsInfoEntity.LogisticsInfo logisticsInfo = logisticsInfoList.get(0);
                    order_logistics_layout.setVisibility(View.VISIBLE);

                    logistics_node.setText(StringUtils.nullToEmpty(logisticsInfo.getRemark()));
                    logistics_time.setText(StringUtils.nullToEmpty(logisticsInfo.getAcceptTime()));
                } else {
                    order_logistics_layout.setVisibility(View.GONE);
                }
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
            }
        });
    }

    /**
     * Stores the response and redraws status, ids, times, address, goods and money. The refresh
     * spinner is finished on both success and error, so a pull always ends even if only the
     * logistics request is still running.
     */
    private void loadOrderDetail() {
        RequestManager.alibbOrderDetail(orderId, new SimpleHttpCallback<tggAliOrderInfoEntity>(mContext) {
            @Override
            public void success(tggAliOrderInfoEntity orderInfoEntity) {
                super.success(orderInfoEntity);
                refreshLayout.finishRefresh();
                // Must be assigned before refreshOrderState, which reads the status values from
                // orderEntity.
                orderEntity = orderInfoEntity;
                refreshOrderState();
                anchorId = orderInfoEntity.getAnchor_id();
                source = orderInfoEntity.getSource();
                order_remark.setText(StringUtils.nullToEmpty(orderInfoEntity.getMessage()));
                order_No.setText(StringUtils.nullToEmpty(orderInfoEntity.getOrder_sn()));
                order_deal_No.setText(StringUtils.nullToEmpty(orderInfoEntity.getAli_sub_order_id()));
                order_create_time.setText(DateUtils.formatTime(orderInfoEntity.getCreatetime()));
                // When the formatted pay time is null or empty, its whole row is hidden instead of
                // showing a blank value; the ship time below follows the same rule.
                String orderPayTime = DateUtils.formatTime(orderInfoEntity.getPaytime());
                if (TextUtils.isEmpty(orderPayTime)) {
                    layout_order_pay_time.setVisibility(View.GONE);
                } else {
                    layout_order_pay_time.setVisibility(View.VISIBLE);
                    order_pay_time.setText(orderPayTime);
                }
                String orderShipTime = DateUtils.formatTime(orderInfoEntity.getSendtime());
                if (TextUtils.isEmpty(orderShipTime)) {
                    layout_order_shipments_time.setVisibility(View.GONE);
                } else {
                    layout_order_shipments_time.setVisibility(View.VISIBLE);
                    order_shipments_time.setText(orderShipTime);
                }

                tggAliOrderInfoEntity.LogisticsBean logisticsBean = orderInfoEntity.getUser_address();
                showAddress(logisticsBean);
                List<tggOrderGoodsInfoEntity> goodsList = orderInfoEntity.getGoods_list();
                showGoodsList(goodsList);

                // order_amount fills both the total and the amount-to-pay field; only the title
                // set in refreshOrderState tells them apart.
                order_goods_total_money.setText(String2SpannableStringUtil.formatMoney(orderInfoEntity.getGoods_amount()));
                order_freight.setText(String2SpannableStringUtil.formatMoney(orderInfoEntity.getPost_fee()));
                order_total_money.setText(String2SpannableStringUtil.formatMoney(orderInfoEntity.getOrder_amount()));
                order_need_pay_money.setText(String2SpannableStringUtil.formatMoney(orderInfoEntity.getOrder_amount()));

            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                refreshLayout.finishRefresh();
                // On error the server message is shown as a toast and the views keep the data from
                // the previous successful load.
                ToastUtils.show(tggOrderDetailsActivity.this.mContext, msg);
            }
        });
    }

    /**
     * A null address leaves the previous name, phone and address text in place.
     */
    private void showAddress(tggAliOrderInfoEntity.LogisticsBean logisticsBean) {
        if (logisticsBean != null) {
            address_name.setText(StringUtils.nullToEmpty(logisticsBean.getConsigner()));
            address_phone.setText(StringUtils.nullToEmpty(logisticsBean.getMobile()));
            // The five parts are joined with no separators, and Java string concatenation writes
            // any null part as the text "null". For example, parts "A", "B", "C", "D", "E" give
            // "ABCDE".
            String addressInfo = logisticsBean.getProvince() +
                    logisticsBean.getCity() +
                    logisticsBean.getDistrict() +
                    logisticsBean.getTown() +
                    logisticsBean.getAddress();
            address_info.setText(StringUtils.nullToEmpty(addressInfo));
        }
    }

    /**
     * A null list is shown as empty. goodsId is taken from the first item only and keeps its
     * earlier value when the list is empty. Each item's goods_type is set to 1 before it is given
     * to the adapter. A new layout manager and adapter are created on every load and replace the
     * earlier list.
     */
    private void showGoodsList(List<tggOrderGoodsInfoEntity> goodsList) {
        if (goodsList == null) {
            goodsList = new ArrayList<>();
        }
        if (goodsList.size() > 0) {
            goodsId = goodsList.get(0).getGoods_id();
        }
        for (int i = 0; i < goodsList.size(); i++) {
            goodsList.get(i).setGoods_type(1);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        order_goods_recyclerView.setLayoutManager(layoutManager);
        tggOrderGoodsListAdapter adapter = new tggOrderGoodsListAdapter(this.mContext, goodsList);
        order_goods_recyclerView.setAdapter(adapter);
    }


    /**
     * Unregisters from the event bus, matching the registration in initView, so reload events stop
     * reaching this screen after it is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        tggEventBusManager.getInstance().unregister(this);
    }

    private void initSubviews() {
        setupToolbarExtras();
        setupRefreshExtras();
        setupListExtras();
        setupPriceExtras();
        setupAddressExtras();
        setupButtonExtras();
        setupStatusExtras();
        setupTimerExtras();
        setupDialogExtras();
        setupLogisticsExtras();
        setupRecyclerExtras();
        setupFooterExtras();
    }

    private void setupToolbarExtras() {
    }

    private void setupRefreshExtras() {
    }

    private void setupListExtras() {
    }

    private void setupPriceExtras() {
    }

    private void setupAddressExtras() {
    }

    private void setupButtonExtras() {
    }

    private void setupStatusExtras() {
    }

    private void setupTimerExtras() {
    }

    private void setupDialogExtras() {
    }

    private void setupLogisticsExtras() {
    }

    private void setupRecyclerExtras() {
    }

    private void setupFooterExtras() {
    }

    @Override
    protected void initData() {
    }

}
