/*
 * Shows the details of one custom-shop order, identified by the "order_id" intent extra, and lets
 * the buyer act on it. Two independent requests fill the screen. The order-detail request stores
 * the response, copies the order, refund and platform-intervention status into fields, and sets
 * which action buttons are visible. The logistics request shows only the newest tracking entry.
 * Clicks are routed by view id to tggShoppingCartUtils, tggShoppingPayUtils or PageManager, and
 * actions that change the order reload the details on success. The activity is registered on the
 * event bus between initView and onDestroy, and reloads both requests when an order-change or
 * pay-result event arrives.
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
import com.commonlib.entity.BaseEntity;
import com.commonlib.entity.eventbus.tggEventBusBean;
import com.commonlib.manager.tggDialogManager;
import com.commonlib.manager.tggEventBusManager;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.util.ClipBoardUtil;
import com.commonlib.util.DateUtils;
import com.commonlib.util.LoginCheckUtil;
import com.commonlib.util.String2SpannableStringUtil;
import com.commonlib.util.StringUtils;
import com.commonlib.util.ToastUtils;
import com.commonlib.widget.ShipRefreshLayout;
import com.commonlib.widget.TimeCountDownButton2;
import com.commonlib.widget.TitleBar;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.customShop.tggCustomOrderDetailsEntity;
import com.jaldelio.app.entity.customShop.tggOrderInfoBean;
import com.jaldelio.app.entity.liveOrder.tggCustomLogisticsInfoEntity;
import com.jaldelio.app.manager.PageManager;
import com.jaldelio.app.manager.RequestManager;
import com.jaldelio.app.ui.liveOrder.Utils.tggShoppingCartUtils;
import com.jaldelio.app.ui.liveOrder.Utils.tggShoppingPayUtils;
import com.jaldelio.app.ui.liveOrder.adapter.tggOrderDetailsGoodsListAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 定制订单详情
 */
public class tggOrderDetailsCustomActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.order_store_name)
    TextView order_store_name;
    @BindView(R.id.order_state_des)
    TextView order_state_des;
    @BindView(R.id.order_state_tip)
    TimeCountDownButton2 order_state_tip;
    @BindView(R.id.address_name)
    TextView address_name;
    @BindView(R.id.address_phone)
    TextView address_phone;
    @BindView(R.id.address_info)
    TextView address_info;
    @BindView(R.id.order_logistics_layout)
    View order_logistics_layout;
    @BindView(R.id.logistics_node)
    TextView logistics_node;
    @BindView(R.id.logistics_time)
    TextView logistics_time;
    @BindView(R.id.order_goods_recyclerView)
    RecyclerView order_goods_recyclerView;
    @BindView(R.id.order_goods_total_money)
    TextView order_goods_total_money;
    @BindView(R.id.order_freight)
    TextView order_freight;
    @BindView(R.id.order_total_money)
    TextView order_total_money;
    @BindView(R.id.order_need_pay_money_title)
    TextView order_need_pay_money_title;
    @BindView(R.id.order_need_pay_money)
    TextView order_need_pay_money;
    @BindView(R.id.order_use_coupon_money)
    TextView order_use_coupon_money;
    @BindView(R.id.order_use_balance_money)
    TextView order_use_balance_money;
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
    @BindView(R.id.order_refund_state)
    TextView order_refund_state;
    @BindView(R.id.order_shipments_time)
    TextView order_shipments_time;
    @BindView(R.id.cancle_order)
    TextView cancle_order;//取消订单
    @BindView(R.id.goto_pay)
    TextView goto_pay;//订单:去支付
    @BindView(R.id.order_button_layout)
    View order_button_layout;
    @BindView(R.id.goto_refund)
    TextView goto_refund;//退货退款
    @BindView(R.id.order_afterSale)
    TextView order_afterSale; //申请售后
    @BindView(R.id.look_logistics)
    TextView look_logistics;//查看物流
    @BindView(R.id.sure_receiving)
    TextView sure_receiving;//确认收货
    @BindView(R.id.order_third_in)
    TextView order_third_in;//平台介入
    @BindView(R.id.del_order)
    TextView del_order;//删除订单
    @BindView(R.id.buy_again)
    TextView buy_again;//再次购买
    @BindView(R.id.layout_order_pay_time)
    View layout_order_pay_time;
    @BindView(R.id.layout_order_shipments_time)
    View layout_order_shipments_time;
    @BindView(R.id.goto_kefu_service)
    View goto_kefu_service;
    @BindView(R.id.layout_button_root)
    View layout_button_root;

    /**
     * Read from the "order_id" extra in initView before the first request, then passed to every
     * request and every page this screen opens.
     */
    String orderId;
    /**
     * Copied from the latest detail response in refreshOrderState; as an int it reads 0 until the
     * first load succeeds, so early clicks see the "pending payment" state.
     */
    int orderStatus; //订单状态 0.待付款 1.待发货 2.已发货 3.已收货 4.交易完成 -1.已关闭
    /**
     * Also 0 until the first load, which the refund click routing treats as "apply for refund".
     */
    int refundStatus; //退款状态 -1.退款失败 1.退款中 2.待修改 3.待退货 4.待确认 5.退款成功 0.申请退款
    /**
     * The click handler sends an intervention request only when this is 0; 1, 2 or any other value
     * shows the "already intervened" toast instead.
     */
    int thirdInStatus; //平台介入状态 1.已介入 2.不显示
    /**
     * Taken from the "order_delivery_id" extra and only forwarded to the logistics detail page.
     */
    private String deliveryId;
    String buyAgainGoodsId;
    int buyAgainQuantity;//再次购买传递的参数
    /**
     * Rebuilt on every successful detail load with the pay money, order id and goods list, then
     * handed to the after-sale, refund and return-goods pages; it is null until that first load
     * finishes.
     */
    tggOrderInfoBean orderInfo;
    /**
     * Set from the detail response; clicks on the store name are ignored while this is null or
     * empty.
     */
    String shopId;
    @BindView(R.id.refreshLayout)
    ShipRefreshLayout refreshLayout;
    /**
     * Once a load returns a non-empty link, the customer-service button is made visible; no shown
     * path hides it again.
     */
    private String shopChatUrl;//客服链接
    /**
     * True when the response's upgrade_goods equals 1; it hides "buy again" for completed orders
     * and is also passed to the goods adapter.
     */
    boolean upgradeGoods = false;//是否升级产品
    /**
     * Latest detail response; refreshOrderState reads every status from it, so it must be assigned
     * before that method runs.
     */
    tggCustomOrderDetailsEntity orderDetails;
    @Override
    protected int getLayoutId() {
        return R.layout.tggactivity_order_details_custom;
    }

    /**
     * Registers for events, configures pull-to-refresh, and reads the extras before starting both
     * loads, because the loads use orderId.
     */
    @Override
    protected void initView() {
        setStatusBarStyle(3);
        titleBar.setTitleWhiteTextStyle(true);
        titleBar.setTitle("订单详情");
        titleBar.setFinishActivity(this);
        tggEventBusManager.getInstance().register(this);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableAutoLoadMore(false);
        // Pull-to-refresh reruns both requests, but only loadOrderDetail ends the refresh
        // animation, on both success and error.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadOrderDetail();
                loadLogistics();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }
        });

        // getStringExtra returns null when the extra is absent, and that null would then be sent
        // with every request.
        orderId = getIntent().getStringExtra("order_id");
        deliveryId = getIntent().getStringExtra("order_delivery_id");

        loadOrderDetail();
        loadLogistics();
        initAllSections();
    }

    @OnClick({R.id.goto_kefu_service, R.id.order_cancle_order, R.id.order_goto_pay,
            R.id.order_logistics_layout, R.id.order_store_name, R.id.order_afterSale,
            R.id.order_copy_order_number, R.id.order_goto_refund, R.id.order_refund_state,
            R.id.order_buy_again, R.id.order_sure_receiving, R.id.order_look_logistics,
            R.id.order_del_order,R.id.order_third_in})
    public void onViewClicked(View view) {
        // Each case either opens another page or calls a helper whose success callback reloads the
        // order details.
        switch (view.getId()) {
            case R.id.goto_kefu_service: //联系客服
                // The chat page opens only after the login check passes; if details have not
                // loaded yet, shopChatUrl is still null at that point.
                LoginCheckUtil.needLogin(new LoginCheckUtil.LoginStateListener() {
                    @Override
                    public void onLogin() {
                        PageManager.openCustomerServiceChat(mContext, shopChatUrl);
                    }
                });
                break;
            case R.id.order_cancle_order: //取消订单
                // Passes the same constant 3 that every shopping-cart helper and page call in this
                // class receives; on success only the details reload, not logistics.
                tggShoppingCartUtils.cancelOrder(mContext, orderId,3, new tggShoppingCartUtils.OnSuccessListener() {
                    @Override
                    public void onSuccess() {
                        loadOrderDetail();
                    }
                });
                break;
            case R.id.order_goto_pay://去付款
                choosePayType();
                break;
            case R.id.order_logistics_layout: //物流 列表
            case R.id.order_look_logistics: //查看物流
                PageManager.goToLogisticsInfo(mContext, orderId, deliveryId,3);
                break;
            case R.id.order_store_name: //店铺详情
                if (!TextUtils.isEmpty(shopId)) {
                    PageManager.openCustomShopStore(mContext, shopId);
                }
                break;
            case R.id.order_afterSale: //申请售后
                //售后
                PageManager.openCustomAfterSaleApply(mContext, orderInfo);
                break;

            case R.id.order_copy_order_number: //复制订单编号
                // Copies the text currently displayed in the order number view, not a stored
                // field, so before the first load it copies whatever the layout holds.
                String orderNum = order_No.getText().toString().trim();
                ClipBoardUtil.copy(mContext, orderNum);
                ToastUtils.show(mContext, "复制成功");
                break;
            case R.id.order_goto_refund: //退货退款
            case R.id.order_refund_state: //退款状态
                //状态：-1.退款失败 1.退款中 2.待修改 3.待退货 4.待确认 5.退款成功 0.申请退款
                switch (refundStatus) {
                    case -1: //退款失败，显示订单售后详情
                    case 1: //订单售后详情
                    case 4: //订单售后详情
                    case 5: //订单售后详情
                        // For finished or in-progress refunds, an order still awaiting shipment
                        // (1) shows refund progress; every other order status shows after-sale
                        // progress.
                        if (orderStatus == 1) {//待发货
                            PageManager.openRefundProgress(mContext, orderId, 3);
                        } else {
                            PageManager.openAfterSaleProgress(mContext, orderId, 3);
                        }
                        break;
                    case 2: //待修改，显示重新申请
                    case 0: //申请退款
                        if (orderStatus == 1) {//待发货
                            if (refundStatus == 2) {
                                PageManager.openModifyRefund(mContext, orderId, true);
                            } else {
                                PageManager.openCustomRefundApply(mContext, orderInfo, true);
                            }
                        } else {
                            if (refundStatus == 2) {
                                PageManager.openModifyRefund(mContext, orderId, true);
                            } else {
                                PageManager.openCustomAfterSaleApply(mContext, orderInfo);
                            }
                        }
                        break;
                    case 3: //待退货
                        PageManager.openCustomReturnGoods(mContext, orderId, orderInfo);
                        break;
                }
                break;
            case R.id.order_buy_again://再次购买
                PageManager.openBuyAgain(mContext, buyAgainGoodsId, orderId, buyAgainQuantity,3,null);
                break;
            case R.id.order_sure_receiving: //确认收货
                confirmReceipt();
                break;
            case R.id.order_del_order://删除订单
                deleteOrder();
                break;
            case R.id.order_third_in://平台介入
                // Only status 0 starts the request; requestThirdIn reloads the details afterwards
                // so the new status blocks repeat requests.
                if (thirdInStatus == 0) {
                    requestThirdIn();
                } else {
                    ToastUtils.show(mContext, "平台已介入，请耐心等待~");
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventChange(Object eventBusBean) {
        if (eventBusBean instanceof tggEventBusBean) {
            switch (((tggEventBusBean) eventBusBean).getType()) {
                case "order_has_change":
                case "order_has_pay_result":
                    loadOrderDetail();
                    loadLogistics();
                    break;
            }
        }
    }

    /**
     * 调起支付方案
     */
    private void choosePayType() {
        // Asks which payment channels are available, shows the pay dialog limited to them, and
        // passes the selected value through the mapping below to payOrder.
        tggShoppingPayUtils.checkPayType(mContext, new tggShoppingPayUtils.OnPayTypeListener() {
            @Override
            public void onPayTypeResult(boolean canWechat, boolean canAlipay) {
                tggDialogManager.getInstance(mContext).showPayDialog(canWechat, canAlipay,
                        new tggDialogManager.PayDialogListener() {
                            @Override
                            public void onPayTypeSelected(int payType) {
                                //选择2时传1，其余传2
                                int poiType = 2;
                                // The mapping swaps 1 and 2: a dialog value of 1 becomes 2, 2
                                // becomes 1, and any other value keeps the default of 2.
                                switch (payType) {
                                    case 1:
                                        poiType = 2;
                                        break;
                                    case 2:
                                        poiType = 1;
                                        break;
                                }
                                payOrder(poiType);
                            }
                        });
            }
        });
    }

    /**
     * 删除订单
     */
    private void deleteOrder() {
        // After deletion the event is posted first, so list screens can refresh, and then this
        // screen closes because the order no longer exists. This instance is still registered when
        // the event goes out, so it receives the event too.
        tggShoppingCartUtils.deleteOrder(mContext, orderId,3, new tggShoppingCartUtils.OnSuccessListener() {
            @Override
            public void onSuccess() {
                tggEventBusManager.getInstance().post(new tggEventBusBean("order_has_change"));
                finish();
            }
        });
    }

    /**
     * 确认收货
     */
    private void confirmReceipt() {
        // A successful confirmation reloads the details, which moves the order out of the shipped
        // state and updates the buttons.
        tggShoppingCartUtils.confirmReceipt(mContext, orderId,3, new tggShoppingCartUtils.OnSuccessListener() {
            @Override
            public void onSuccess() {
                loadOrderDetail();
            }
        });
    }

    /**
     * 支付订单
     *
     * @param payType 支付方式
     */
    private void payOrder(int payType) {
        // payType is the value already mapped in choosePayType, not the raw dialog choice; a
        // successful payment reloads the details.
        tggShoppingCartUtils.payOrder(mContext, payType, orderId,3, new tggShoppingCartUtils.OnSuccessListener() {
            @Override
            public void onSuccess() {
                loadOrderDetail();
            }
        });
    }

    /**
     * 订单状态倒计时，结束后刷新详情
     *
     * @param timeout 剩余时间，为0时隐藏
     * @param preTip  标题前面的提示文字
     * @param aftTip  标题后面的提示文字
     */
    private void showPresellCountDown(final long timeout, String preTip, String aftTip) {
        // Only an exact 0 hides the tip; any other value starts the countdown. When the countdown
        // ends, the details reload, which runs refreshOrderState again with the server's new
        // timeouts.
        if (timeout == 0L) {
            order_state_tip.setVisibility(View.GONE);
        } else {
            order_state_tip.start(timeout, preTip, aftTip);
            order_state_tip.setOnPresellFinishListener(new TimeCountDownButton2.OnTimeFinishListener() {
                @Override
                public void onFinish() {
                    loadOrderDetail();
                }
            });
        }
    }

    /**
     * Works in three passes, in this order: the order status chooses the label and the nine action
     * buttons; the refund status then overrides the button containers; finally the refund and
     * intervention statuses decide the intervention button. Because later passes overwrite earlier
     * ones, reordering them changes what is shown. Requires orderDetails to be non-null.
     */
    private void refreshOrderState() {

        //订单状态： 0待付款 1待发货 2已发货 3已收货 4交易完成 -1已关闭
        orderStatus = orderDetails.getOrder_status();
        refundStatus = orderDetails.getRefund_status();
        thirdInStatus = orderDetails.getThird_in();

        // Unpaid (0) and closed (-1) orders label the amount as "to pay"; every other status
        // labels it as "paid".
        if (orderStatus == 0 || orderStatus == -1) {
            order_need_pay_money_title.setText("需付款");
        } else {
            order_need_pay_money_title.setText("实付款");
        }

        // Hidden first so that a countdown from an earlier load does not stay visible for statuses
        // that start no countdown (1, 3, 4 and -1).
        order_state_tip.setVisibility(View.GONE);
        String orderStateDesc = "";
        // Each branch sets every action button explicitly, so nothing carries over from the
        // previous load. A status outside the six handled values leaves the description empty and
        // the visibilities unchanged.
        if (orderStatus == 0) {
            orderStateDesc = "等待买家付款";
            showPresellCountDown(orderDetails.getPayTimeout(), "剩余","自动关闭");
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
            orderStateDesc = "待发货";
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
            orderStateDesc = "卖家已发货";
            showPresellCountDown(orderDetails.getReceiveTimeOut(), "剩余","自动确认收货");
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
            orderStateDesc = "已收货";
            order_button_layout.setVisibility(View.GONE);
            goto_refund.setVisibility(View.GONE);
            order_afterSale.setVisibility(View.GONE);
            cancle_order.setVisibility(View.GONE);
            goto_pay.setVisibility(View.GONE);
            look_logistics.setVisibility(View.VISIBLE);
            sure_receiving.setVisibility(View.GONE);
            del_order.setVisibility(View.VISIBLE);
            buy_again.setVisibility(View.GONE);
        } else if (orderStatus == 4) {
            orderStateDesc = "交易完成";
            order_button_layout.setVisibility(View.GONE);
            goto_refund.setVisibility(View.GONE);
            order_afterSale.setVisibility(View.GONE);
            cancle_order.setVisibility(View.GONE);
            goto_pay.setVisibility(View.GONE);
            look_logistics.setVisibility(View.VISIBLE);
            sure_receiving.setVisibility(View.GONE);
            del_order.setVisibility(View.VISIBLE);
            // A completed upgrade order keeps "buy again" hidden; all other completed orders show
            // it.
            if (upgradeGoods) {
                buy_again.setVisibility(View.GONE);//升级商品不能再次购买
            } else {
                buy_again.setVisibility(View.VISIBLE);
            }
        } else if (orderStatus == -1) {
            orderStateDesc = "订单已关闭";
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
        order_state_des.setText(orderStateDesc);

        //状态：-1.退款失败 1.退款中 2.待修改 3.待退货 4.待确认 5.退款成功 0.申请退款
        if (refundStatus == 0 || refundStatus == -1) {
            layout_button_root.setVisibility(View.VISIBLE);
        } else {
            layout_button_root.setVisibility(View.GONE);
            order_button_layout.setVisibility(View.VISIBLE);
            order_afterSale.setVisibility(View.GONE);
            if (orderStatus == -1) {
                layout_button_root.setVisibility(View.VISIBLE);
            }
        }

        //只有退款失败时显示平台介入
        boolean showRefundStatus = false;
        // Sets the refund button label and the status tag for each refund status; a status outside
        // -1 to 5 leaves both as the previous load set them.
        if (refundStatus == 0) {
            order_refund_state.setVisibility(View.GONE);
            goto_refund.setText("申请退款");
        } else if (refundStatus == 1) {
            order_refund_state.setVisibility(View.VISIBLE);
            order_refund_state.setText("退款中");
            goto_refund.setText("待同意");
        } else if (refundStatus == 2) {
            order_refund_state.setVisibility(View.VISIBLE);
            order_refund_state.setText("退款中");
            goto_refund.setText("待修改");
        } else if (refundStatus == 3) {
            order_refund_state.setVisibility(View.VISIBLE);
            order_refund_state.setText("退款中");
            goto_refund.setText("待退货");
        } else if (refundStatus == 4) {
            order_refund_state.setVisibility(View.VISIBLE);
            order_refund_state.setText("退款中");
            goto_refund.setText("待确认");
        } else if (refundStatus == 5) {
            order_refund_state.setVisibility(View.VISIBLE);
            order_refund_state.setText("退款成功");
            goto_refund.setText("退款成功");
        } else if (refundStatus == -1) {
            showRefundStatus = true;
            order_refund_state.setVisibility(View.VISIBLE);
            order_refund_state.setText("退款失败");
            goto_refund.setText("退款失败");
        }

        if (!showRefundStatus) {
            order_third_in.setVisibility(View.GONE);
        } else {
            order_third_in.setVisibility(View.VISIBLE);
        }
        if (thirdInStatus == 2) {
            order_third_in.setVisibility(View.GONE);
        } else if (thirdInStatus == 1) {
            order_third_in.setText("平台已介入");
        } else {
            order_third_in.setText("平台介入");
        }
    }

    /**
     * 物流 列表
     */
    private void loadLogistics() {
        // Requests this order's tracking with an empty second argument and 0, then shows only the
        // first list entry. An empty or null list hides the section; on error the section keeps
        // its previous visibility.
        RequestManager.customLogisticsInfo(orderId,"",0,new SimpleHttpCallback<tggCustomLogisticsInfoEntity>(mContext) {
            @Override
            public void success(tggCustomLogisticsInfoEntity entity) {
                super.success(entity);
                List<tggCustomLogisticsInfoEntity.LogisticsInfoBean> logisticsList = entity.getList();
                if (logisticsList != null && logisticsList.size() > 0) {
                    //物流List
                    tggCustomLogisticsInfoEntity.LogisticsInfoBean logistics = logisticsList.get(0);
                    order_logistics_layout.setVisibility(View.VISIBLE);
                    logistics_node.setText(StringUtils.nullToEmpty(logistics.getContent()));
                    logistics_time.setText(StringUtils.nullToEmpty(logistics.getTime()));
                }else{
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
     * 订单详情
     */
    private void loadOrderDetail() {
        // On success this fills every section from the response and rebuilds orderInfo; on error
        // it only ends the refresh and shows the server message, so stale data stays on screen.
        RequestManager.customOrderDetail(orderId, new SimpleHttpCallback<tggCustomOrderDetailsEntity>(mContext) {
            @Override
            public void success(tggCustomOrderDetailsEntity entity) {
                super.success(entity);
                refreshLayout.finishRefresh();
                // A later response with an empty link does not hide the button, because only the
                // visible case is handled.
                shopChatUrl = entity.getShop_chat_url();
                if (!TextUtils.isEmpty(shopChatUrl)) {
                    goto_kefu_service.setVisibility(View.VISIBLE);
                }
                // A new object on each load, so pages opened afterwards receive the current money
                // and goods rather than an earlier snapshot.
                orderInfo = new tggOrderInfoBean();
                orderDetails=entity;
                upgradeGoods = entity.getUpgrade_goods() == 1;
                //状态
                refreshOrderState();

                //收货人信息：姓名；手机号，收货地址
                address_name.setText(StringUtils.nullToEmpty(entity.getReceiver_name()));
                address_phone.setText(StringUtils.nullToEmpty(entity.getReceiver_mobile()));
                address_info.setText(StringUtils.nullToEmpty(entity.getReceiver_pro() + entity.getReceiver_city() + entity.getReceiver_district() + entity.getReceiver_address()));

                //店铺详情
                shopId = entity.getShop_id();
                order_store_name.setText(StringUtils.nullToEmpty(entity.getShop_name()));

                //商品List
                LinearLayoutManager goodsLinearLayoutManager = new LinearLayoutManager(mContext);
                goodsLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                order_goods_recyclerView.setLayoutManager(goodsLinearLayoutManager);
                List<tggCustomOrderDetailsEntity.CustomGoodsBean> goodsList = entity.getInfo();
                // A null goods list becomes an empty one, so the adapter and orderInfo never
                // receive null.
                if (goodsList == null) {
                    goodsList = new ArrayList<>();
                }
                orderInfo.setPayMoney(entity.getOrder_money());
                orderInfo.setOrderId(orderId);
                orderInfo.setGoodsList(goodsList);
                tggOrderDetailsGoodsListAdapter goodsListAdapter = new tggOrderDetailsGoodsListAdapter(mContext, goodsList);
                goodsListAdapter.setUpgradeGoods(upgradeGoods);
                order_goods_recyclerView.setAdapter(goodsListAdapter);

                //费用信息：商品总价；运费，订单总价，优惠券，余额
                order_goods_total_money.setText(String2SpannableStringUtil.formatMoney(entity.getGoods_money()));
                order_freight.setText(String2SpannableStringUtil.formatMoney(entity.getShipping_money()));
                order_total_money.setText(String2SpannableStringUtil.formatMoney(entity.getOrder_money()));
                order_need_pay_money.setText(String2SpannableStringUtil.formatMoney(entity.getPay_money()));
                // The coupon and balance amounts use the deduction formatter, unlike the other
                // amounts above.
                order_use_coupon_money.setText(String2SpannableStringUtil.formatDeductMoney(entity.getShop_coupon_money()));
                order_use_balance_money.setText(String2SpannableStringUtil.formatDeductMoney(entity.getShop_credit_money()));

                //订单信息：订单编号，交易编号，备注，创建时间，支付时间
                order_remark.setText(StringUtils.nullToEmpty(entity.getRemarks()));
                order_No.setText(StringUtils.nullToEmpty(entity.getOrder_no()));
                order_deal_No.setText(StringUtils.nullToEmpty(entity.getOut_trade_no()));
                order_create_time.setText(StringUtils.nullToEmpty(entity.getCreate_time()));

                // The pay-time row is hidden whenever the formatted time is empty, which covers
                // orders that have not been paid yet.
                String payTime = DateUtils.formatTime(entity.getPayTime());
                if (TextUtils.isEmpty(payTime)) {
                    layout_order_pay_time.setVisibility(View.GONE);
                } else {
                    layout_order_pay_time.setVisibility(View.VISIBLE);
                    order_pay_time.setText(payTime);
                }

                // The shipping-time row follows the same rule, so orders not yet shipped show no
                // row.
                String deliverTime = DateUtils.formatTime(entity.getDeliverTime());
                if (TextUtils.isEmpty(deliverTime)) {
                    layout_order_shipments_time.setVisibility(View.GONE);
                } else {
                    layout_order_shipments_time.setVisibility(View.VISIBLE);
                    order_shipments_time.setText(deliverTime);
                }
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                refreshLayout.finishRefresh();
                ToastUtils.show(mContext, msg);
            }
        });
    }

    /**
     * 申请平台介入
     */
    private void requestThirdIn() {
        // The progress dialog is dismissed on both success and error. On success the details
        // reload so that thirdInStatus and the button label reflect the intervention.
        showProgressDialog();
        RequestManager.customRefundOrderUp(orderId, new SimpleHttpCallback<BaseEntity>(mContext) {
            @Override
            public void success(BaseEntity entity) {
                super.success(entity);
                dismissProgressDialog();
                ToastUtils.show(mContext, "平台已介入");
                loadOrderDetail();
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                dismissProgressDialog();
                ToastUtils.show(mContext, msg);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Unregistering here stops order events from reaching, and reloading into, an activity
        // that has been destroyed.
        super.onDestroy();
        tggEventBusManager.getInstance().unregister(this);
    }

    @Override
    protected void initData() {
    }

    private void initAllSections() {
        initViews();
        initAdapters();
        initListeners();
        initPresenters();

        initLogistics();
        initPayment();
        initRefund();
        initCoupons();
        initTimers();
        setupStatusBar();
        initBanners();
        initShare();
        initFooter();
    }

    private void initLogistics() {
    }

    private void initPayment() {
    }

    private void initRefund() {
    }

    private void initCoupons() {
    }

    private void initTimers() {
    }

    private void setupStatusBar() {
    }

    private void initBanners() {
    }

    private void initShare() {
    }

    private void initFooter() {
    }

    private void initViews() {
    }

    private void initAdapters() {
    }

    private void initListeners() {
    }

    private void initPresenters() {
    }
}
