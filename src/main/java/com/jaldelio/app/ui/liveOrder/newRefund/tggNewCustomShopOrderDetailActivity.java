/*
 * Shows one shop order, fetched by the id passed in the intent, and offers the actions its status
 * allows. loadOrderDetail is the central path: it requests the order, stores the response and the
 * fields derived from it, fills every view, and calls updateStatusViews to choose the status text,
 * the countdown and the action buttons. Cancel, pay and confirm receipt go through
 * tggShoppingCartUtils and reload the order on success; delete posts an "order_has_change" event
 * and closes the page instead. The activity is on the event bus from initView until onDestroy, so
 * "order_has_pay_result" and "order_has_change" events posted elsewhere also reload it. shopId,
 * shopChatUrl, orderDetails and upgradeGoods only get values once a load succeeds, so a click
 * before then sees their initial values.
 */
package com.jaldelio.app.ui.liveOrder.newRefund;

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
import com.commonlib.util.LoginCheckUtil;
import com.commonlib.util.String2SpannableStringUtil;
import com.commonlib.util.StringUtils;
import com.commonlib.util.ToastUtils;
import com.commonlib.widget.ShipRefreshLayout;
import com.commonlib.widget.TimeCountDownButton2;
import com.commonlib.widget.TitleBar;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.customShop.tggCustomOrderDetailsEntity;
import com.jaldelio.app.entity.customShop.tggOrderGoodsInfoEntity;
import com.jaldelio.app.manager.PageManager;
import com.jaldelio.app.manager.RequestManager;
import com.jaldelio.app.ui.liveOrder.Utils.tggShoppingCartUtils;
import com.jaldelio.app.ui.liveOrder.Utils.tggShoppingPayUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商城类型订单详情
 */
public class tggNewCustomShopOrderDetailActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.refreshLayout)
    ShipRefreshLayout refreshLayout;
    @BindView(R.id.order_state_tip)
    TimeCountDownButton2 order_state_tip;
    @BindView(R.id.order_state_des)
    TextView order_state_des;
    @BindView(R.id.address_name)
    TextView address_name;
    @BindView(R.id.address_phone)
    TextView address_phone;
    @BindView(R.id.address_info)
    TextView address_info;
    @BindView(R.id.order_store_name)
    TextView order_store_name;
    @BindView(R.id.order_goods_recyclerView)
    RecyclerView order_goods_recyclerView;
    @BindView(R.id.order_goods_total_money)
    TextView order_goods_total_money;
    @BindView(R.id.order_freight)
    TextView order_freight;
    @BindView(R.id.order_total_money)
    TextView order_total_money;
    @BindView(R.id.order_remark)
    TextView order_remark;
    @BindView(R.id.order_use_coupon_money)
    TextView order_use_coupon_money;
    @BindView(R.id.order_No)
    TextView order_No;
    @BindView(R.id.order_deal_No)
    TextView order_deal_No;
    @BindView(R.id.order_create_time)
    TextView order_create_time;
    @BindView(R.id.order_need_pay_money)
    TextView order_need_pay_money;
    @BindView(R.id.order_need_pay_money_title)
    TextView order_need_pay_money_title;
    @BindView(R.id.order_use_balance_money)
    TextView order_use_balance_money;
    @BindView(R.id.layout_button_root)
    View layout_button_root;
    @BindView(R.id.goto_kefu_service)
    View goto_kefu_service;
    @BindView(R.id.order_cancle_order)
    TextView cancle_order;
    @BindView(R.id.order_goto_pay)
    TextView goto_pay;
    @BindView(R.id.order_del_order)
    TextView del_order;
    @BindView(R.id.order_buy_again)
    TextView buy_again;
    @BindView(R.id.order_sure_receiving)
    TextView sure_receiving;
    @BindView(R.id.layout_order_pay_time)
    View layout_order_pay_time;
    @BindView(R.id.order_pay_time)
    TextView order_pay_time;
    @BindView(R.id.layout_order_shipments_time)
    View layout_order_shipments_time;
    @BindView(R.id.order_shipments_time)
    TextView order_shipments_time;
    @BindView(R.id.view_coupon)
    View view_coupon;
    @BindView(R.id.view_score)
    View view_score;
    @BindView(R.id.tv_order_score_deduction)
    TextView tv_order_score_deduction;

    /**
     * Read once from the "order_id" extra in initView and sent with every request and order
     * action, together with the constant 3 that those calls also take.
     */
    String orderId;

    /**
     * Filled from the detail response; tapping the store name does nothing while it is still null
     * or empty.
     */
    String shopId;

    /**
     * Both are copied from orderDetails each time updateStatusViews runs, so they always match the
     * latest successful load.
     */
    int orderStatus, thirdIn;

    String sourceId;
    int sourceType;

    /**
     * Customer service chat address from the latest response, handed to the chat page once the
     * login check passes.
     */
    private String shopChatUrl;

    /**
     * Latest successful response; updateStatusViews reads it, so it must be assigned before that
     * method is called.
     */
    tggCustomOrderDetailsEntity orderDetails;

    /**
     * Set from getUpgrade_goods() == 1 on each load; when true, completed orders hide buy again
     * and tapping a goods row opens nothing.
     */
    boolean upgradeGoods = false; //是否是升级礼包

    @Override
    protected int getLayoutId() {
        return R.layout.tggactivity_new_custom_shop_order_detail;
    }

    /**
     * Order matters here: orderId must be read from the intent before the first loadOrderDetail,
     * because the request sends it.
     */
    @Override
    protected void initView() {
        setStatusBarStyle(3);
        titleBar.setTitleWhiteTextStyle(true);
        titleBar.setTitle("订单详情");
        titleBar.setFinishActivity(this);
        // Registration is undone in onDestroy; between the two, matching bus events reload the
        // order.
        tggEventBusManager.getInstance().register(this);

        // An order detail is a single record with no pages, so only pull to refresh is used and it
        // simply repeats the full load.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadOrderDetail();
            }
        });

        orderId = getIntent().getStringExtra("order_id");
        // Initial load; later loads come from pull to refresh, bus events, a finished countdown
        // and successful order actions.
        loadOrderDetail();
        initSteps();
    }

    @Override
    protected void initData() {

    }

    /**
     * One handler for every action view; each case either opens another page or starts an order
     * action whose callback refreshes or closes this screen.
     */
    @OnClick({R.id.order_cancle_order, R.id.order_goto_pay, R.id.goto_kefu_service, R.id.order_del_order, R.id.order_buy_again, R.id.order_sure_receiving
            , R.id.order_copy_order_number, R.id.order_store_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.goto_kefu_service:
                // The chat opens only after the login check calls onLogin, and uses whatever
                // shopChatUrl the last load stored.
                LoginCheckUtil.needLogin(new LoginCheckUtil.LoginStateListener() {
                    @Override
                    public void onLogin() {
                        PageManager.openCustomerServiceChat(mContext, shopChatUrl);
                    }
                });
                break;
            case R.id.order_store_name:
                if (!TextUtils.isEmpty(shopId)) {
                    PageManager.openCustomShopStore(mContext, shopId);
                }
                break;
            // Copies the number as currently shown in order_No, trimmed, rather than reading it
            // from orderDetails.
            case R.id.order_copy_order_number:
                String orderNo = order_No.getText().toString().trim();
                ClipBoardUtil.copy(mContext, orderNo);
                ToastUtils.show(mContext, "复制成功");
                break;
            case R.id.order_cancle_order:
                // On success the order is reloaded, so the new status picks a new button set in
                // updateStatusViews.
                tggShoppingCartUtils.cancelOrder(mContext, orderId, 3, new tggShoppingCartUtils.OnSuccessListener() {
                    @Override
                    public void onSuccess() {
                        loadOrderDetail();
                    }
                });
                break;
            case R.id.order_goto_pay:
                goToPay();
                break;
            case R.id.order_sure_receiving:
                confirmReceiving();
                break;
            case R.id.order_del_order:
                deleteOrder();
                break;
            case R.id.order_buy_again:
                // Passes sourceId, the order id, sourceType, the constant 3 and null to the buy
                // again page.
                PageManager.openBuyAgain(mContext, sourceId, orderId, sourceType, 3, null);
                break;
        }
    }



    /**
     * Delivered on the main thread because it updates views; any posted object reaches it, but
     * only tggEventBusBean instances with one of the two listed types cause a reload, and every
     * other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventChange(Object event) {
        if (event instanceof tggEventBusBean) {
            tggEventBusBean eventBusBean = (tggEventBusBean) event;
            String type = eventBusBean.getType();
            switch (type) {
                case "order_has_pay_result":
                case "order_has_change":
                    loadOrderDetail();
                    break;

            }
        }
    }

    /**
     * Payment takes two asynchronous steps: checkPayType reports which channels are available
     * (isYue, isWeixin), then the dialog offers those channels and reports the one picked. A
     * picked payChannelId of 2 becomes payWay 1 and any other id becomes payWay 2; for example
     * channel 1 leads to payOrder with payWay 2.
     */
    private void goToPay() {
        tggShoppingPayUtils.checkPayType(mContext, new tggShoppingPayUtils.OnPayTypeListener() {
            @Override
            public void onPayTypeResult(boolean isYue, boolean isWeixin) {
                tggDialogManager.getInstance(mContext).showPayDialog(isYue, isWeixin, new tggDialogManager.PayDialogListener() {
                    @Override
                    public void onPayTypeSelected(int payChannelId) {
                        int payWay = 2;
                        if (payChannelId == 2) {
                            payWay = 1;
                        }
                        payWithType(payWay);
                    }
                });
            }
        });
    }

    /**
     * After a successful delete there is nothing left to show, so instead of reloading it tells
     * other listeners the order changed and closes the page.
     */
    private void deleteOrder() {
        tggShoppingCartUtils.deleteOrder(mContext, orderId, 3, new tggShoppingCartUtils.OnSuccessListener() {
            @Override
            public void onSuccess() {
                tggEventBusManager.getInstance().post(new tggEventBusBean("order_has_change"));
                finish();
            }
        });
    }

    /**
     * Reloading after confirmation moves the screen to the next status and its buttons.
     */
    private void confirmReceiving() {
        tggShoppingCartUtils.confirmReceipt(mContext, orderId, 3, new tggShoppingCartUtils.OnSuccessListener() {
            @Override
            public void onSuccess() {
                loadOrderDetail();
            }
        });
    }

    /**
     * payWay is the value mapped in goToPay; a successful payment reloads the order so the paid
     * status and pay time appear.
     */
    private void payWithType(int payWay) {
        tggShoppingCartUtils.payOrder(mContext, payWay, orderId, 3, new tggShoppingCartUtils.OnSuccessListener() {
            @Override
            public void onSuccess() {
                loadOrderDetail();
            }
        });
    }

    /**
     * A countDownTime of 0 hides the tip; any other value starts the countdown between the prefix
     * and suffix texts, and when it ends the order is reloaded so the status after the timeout is
     * shown.
     */
    private void showCountDown(long countDownTime, String prefixStr, String suffixStr) {
        if (countDownTime == 0) {
            order_state_tip.setVisibility(View.GONE);
        } else {
            order_state_tip.start(countDownTime, prefixStr, suffixStr);
            order_state_tip.setOnPresellFinishListener(new TimeCountDownButton2.OnTimeFinishListener() {
                @Override
                public void onFinish() {
                    //倒计时结束 刷新订单状态
                    loadOrderDetail();
                }
            });
        }
    }




    /**
     * Maps orderStatus to a status text, an optional countdown and the action buttons. 0: awaiting
     * payment, pay timeout countdown, cancel and pay. 1: awaiting shipment, no buttons. 2:
     * shipped, receive timeout countdown, confirm receipt. 3 and -1: delete only. 4: delete, plus
     * buy again unless upgradeGoods. Any other value leaves the text empty and the buttons as they
     * were.
     */
    private void updateStatusViews() {
        // Hidden first so that only statuses 0 and 2, which call showCountDown, can show a
        // countdown; a tip left over from an earlier status would otherwise stay on screen.
        order_state_tip.setVisibility(View.GONE);
        orderStatus = orderDetails.getOrder_status();
        thirdIn = orderDetails.getThird_in();
        String statusStr = "";
        // Unpaid (0) and closed (-1) orders label the amount as still to pay; every other status
        // labels it as paid.
        if (orderStatus == 0 || orderStatus == -1) {
            order_need_pay_money_title.setText("需付款");
        } else {
            order_need_pay_money_title.setText("实付款");
        }

        if (orderStatus == 0) {
            statusStr = "等待买家付款";
            showCountDown(orderDetails.getPayTimeout(), "剩余", "自动关闭");

            cancle_order.setVisibility(View.VISIBLE);
            goto_pay.setVisibility(View.VISIBLE);
            sure_receiving.setVisibility(View.GONE);
            del_order.setVisibility(View.GONE);
            buy_again.setVisibility(View.GONE);
        } else if (orderStatus == 1) {
            statusStr = "待发货";

            cancle_order.setVisibility(View.GONE);
            goto_pay.setVisibility(View.GONE);
            sure_receiving.setVisibility(View.GONE);
            del_order.setVisibility(View.GONE);
            buy_again.setVisibility(View.GONE);
        } else if (orderStatus == 2) {
            statusStr = "卖家已发货";
            showCountDown(orderDetails.getReceiveTimeOut(), "剩余", "自动确认收货");

            cancle_order.setVisibility(View.GONE);
            goto_pay.setVisibility(View.GONE);
            sure_receiving.setVisibility(View.VISIBLE);
            del_order.setVisibility(View.GONE);
            buy_again.setVisibility(View.GONE);
        } else if (orderStatus == 3) {
            statusStr = "已收货";

            cancle_order.setVisibility(View.GONE);
            goto_pay.setVisibility(View.GONE);
            sure_receiving.setVisibility(View.GONE);
            del_order.setVisibility(View.VISIBLE);
            buy_again.setVisibility(View.GONE);
        } else if (orderStatus == 4) {
            statusStr = "交易完成";

            cancle_order.setVisibility(View.GONE);
            goto_pay.setVisibility(View.GONE);
            sure_receiving.setVisibility(View.GONE);
            del_order.setVisibility(View.VISIBLE);
            if (upgradeGoods) {
                buy_again.setVisibility(View.GONE);
            } else {
                buy_again.setVisibility(View.VISIBLE);
            }
        } else if (orderStatus == -1) {
            statusStr = "订单已关闭";

            cancle_order.setVisibility(View.GONE);
            goto_pay.setVisibility(View.GONE);
            sure_receiving.setVisibility(View.GONE);
            del_order.setVisibility(View.VISIBLE);
            buy_again.setVisibility(View.GONE);
        }


        // statusStr stays empty for a status not listed above.
        order_state_des.setText(statusStr);
    }

    /**
     * 加载订单详情
     */
    private void loadOrderDetail() {
        // Each call sends a new request and every success rewrites the whole screen from the
        // response, so repeated calls are harmless apart from the extra traffic.
        RequestManager.customOrderDetail(orderId, new SimpleHttpCallback<tggCustomOrderDetailsEntity>(mContext) {

            @Override
            public void success(final tggCustomOrderDetailsEntity orderDetailsEntity) {
                super.success(orderDetailsEntity);
                // The refresh indicator is stopped in both success and error, so a pull to refresh
                // always ends.
                refreshLayout.finishRefresh();

                //客服地址
                shopChatUrl = orderDetailsEntity.getShop_chat_url();
                if (!TextUtils.isEmpty(shopChatUrl)) {
                    goto_kefu_service.setVisibility(View.VISIBLE);
                }

                // orderDetails and upgradeGoods are assigned before updateStatusViews because it
                // reads both.
                orderDetails = orderDetailsEntity;
                upgradeGoods = orderDetailsEntity.getUpgrade_goods() == 1;

                updateStatusViews();

                address_name.setText(StringUtils.nullToEmpty(orderDetailsEntity.getReceiver_name()));
                address_phone.setText(StringUtils.nullToEmpty(orderDetailsEntity.getReceiver_mobile()));
                // Province, city, district and street are joined with no separator.
                String addressStr = StringUtils.nullToEmpty(
                        orderDetailsEntity.getReceiver_pro()
                                + orderDetailsEntity.getReceiver_city()
                                + orderDetailsEntity.getReceiver_district()
                                + orderDetailsEntity.getReceiver_address());
                address_info.setText(addressStr);

                tggNewOrderListGoodsListAdapter adapter;

                shopId = orderDetailsEntity.getShop_id();
                order_store_name.setText(StringUtils.nullToEmpty(orderDetailsEntity.getShop_name()));
                // The layout manager and adapter are rebuilt on every load from the new goods
                // list, so an old list never mixes with a new one.
                LinearLayoutManager layoutManager = new LinearLayoutManager(tggNewCustomShopOrderDetailActivity.this.mContext);
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                order_goods_recyclerView.setLayoutManager(layoutManager);
                // The adapter gets the converted goods, the value 3 when is_live is 1 and 2
                // otherwise, the order status and the order id.
                adapter = new tggNewOrderListGoodsListAdapter(tggNewCustomShopOrderDetailActivity.this.mContext, convertGoodsList(orderDetailsEntity.getGoods_list()), orderDetailsEntity.getIs_live() == 1 ? 3 : 2, orderDetailsEntity.getOrder_status(), orderId);
                order_goods_recyclerView.setAdapter(adapter);
                // Goods taps go to openGoods, defined in this callback, which checks upgradeGoods
                // first.
                adapter.setOnCustomShopGoodsListener(entity -> {
                    openGoods(entity);
                });

                order_goods_total_money.setText(String2SpannableStringUtil.formatMoney(orderDetailsEntity.getGoods_money()));
                order_freight.setText(String2SpannableStringUtil.formatMoney(orderDetailsEntity.getShipping_money()));
                order_total_money.setText(String2SpannableStringUtil.formatMoney(orderDetailsEntity.getOrder_money()));
                order_need_pay_money.setText(String2SpannableStringUtil.formatMoney(orderDetailsEntity.getPay_money()));
                // Balance, coupon and score amounts use the deduction format, while goods,
                // freight, order and payable totals use the plain money format.
                order_use_balance_money.setText(String2SpannableStringUtil.formatDeductMoney(orderDetailsEntity.getShop_credit_money()));

                String couponValue = orderDetailsEntity.getShop_coupon_money();
                // The coupon row is shown only for a non-empty value other than "0" and "0.00";
                // for example "5.00" shows it and "0" hides it.
                if (!TextUtils.isEmpty(couponValue) && !TextUtils.equals(couponValue, "0") && !TextUtils.equals(couponValue, "0.00")) {
                    view_coupon.setVisibility(View.VISIBLE);
                    order_use_coupon_money.setText(String2SpannableStringUtil.formatDeductMoney(orderDetailsEntity.getShop_coupon_money()));
                } else {
                    view_coupon.setVisibility(View.GONE);
                }
                String scoreMoney = orderDetailsEntity.getScore_money();
                // The score row is hidden when the value is empty or exactly "0.00", and shown
                // with the formatted amount otherwise.
                if (TextUtils.isEmpty(scoreMoney) || TextUtils.equals(scoreMoney, "0.00")) {
                    view_score.setVisibility(View.GONE);
                } else {
                    view_score.setVisibility(View.VISIBLE);
                    tv_order_score_deduction.setText(String2SpannableStringUtil.formatDeductMoney(orderDetailsEntity.getScore_money()));
                }

                String remarkStr = StringUtils.nullToEmpty(orderDetailsEntity.getRemarks());
                // An empty remark is replaced by the placeholder text so the row is never blank.
                if (TextUtils.isEmpty(remarkStr)) {
                    remarkStr = "无备注";
                }

                order_remark.setText(remarkStr);
                order_No.setText(StringUtils.nullToEmpty(orderDetailsEntity.getOrder_no()));
                order_deal_No.setText(StringUtils.nullToEmpty(orderDetailsEntity.getOut_trade_no()));
                order_create_time.setText(StringUtils.nullToEmpty(orderDetailsEntity.getCreate_time()));

                //支付时间
                if (orderDetailsEntity.getPayTime() == 0) {
                    layout_order_pay_time.setVisibility(View.GONE);
                } else {
                    String payText = DateUtils.formatTime(orderDetailsEntity.getPayTime());
                    layout_order_pay_time.setVisibility(View.VISIBLE);
                    order_pay_time.setText(payText);
                }

                //发货时间
                if (orderDetailsEntity.getDeliverTime() == 0) {
                    layout_order_shipments_time.setVisibility(View.GONE);
                } else {
                    String deliverText = DateUtils.formatTime(orderDetailsEntity.getDeliverTime());
                    layout_order_shipments_time.setVisibility(View.VISIBLE);
                    order_shipments_time.setText(deliverText);
                }
            }

            // For upgrade gift orders a tapped item opens nothing; otherwise the goods detail page
            // opens with the item's goods id plus sourceId and sourceType.
            private void openGoods(tggOrderGoodsInfoEntity entity) {
                if (upgradeGoods) {

                } else {
                    PageManager.goCustomShopGoodsDetail(tggNewCustomShopOrderDetailActivity.this.mContext, entity.getGoods_id(), sourceId, sourceType);
                }
            }


            // On failure the refresh stops and the server message is shown; views keep whatever
            // the last successful load put there.
            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                refreshLayout.finishRefresh();
                ToastUtils.show(tggNewCustomShopOrderDetailActivity.this.mContext, msg);
            }
        });
    }

    /**
     * Copies ten fields of each source item into a new tggOrderGoodsInfoEntity in the same order,
     * with goods_picture stored as goods_img; a null list gives an empty list, so the adapter
     * never receives null.
     */
    private List<tggOrderGoodsInfoEntity> convertGoodsList(List<tggCustomOrderDetailsEntity.CustomGoodsNewBean> list) {
        List<tggOrderGoodsInfoEntity> tarList = new ArrayList<>();

        if (list != null) {
            for (tggCustomOrderDetailsEntity.CustomGoodsNewBean srcBean : list) {
                tggOrderGoodsInfoEntity tarBean = new tggOrderGoodsInfoEntity();

                tarBean.setGoods_img(srcBean.getGoods_picture());
                tarBean.setGoods_name(srcBean.getGoods_name());
                tarBean.setBuy_num(srcBean.getBuy_num());
                tarBean.setSku_name(srcBean.getSku_name());
                tarBean.setUnit_price(srcBean.getUnit_price());
                tarBean.setRefund_type(srcBean.getRefund_type());
                tarBean.setRefund_status(srcBean.getRefund_status());
                tarBean.setId(srcBean.getId());
                tarBean.setDelivery_id(srcBean.getDelivery_id());
                tarBean.setGoods_id(srcBean.getGoods_id());

                tarList.add(tarBean);
            }
        }

        return tarList;
    }

    /**
     * Pairs with the registration in initView; without it the bus would keep this activity and
     * could still deliver reload events to a destroyed screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        tggEventBusManager.getInstance().unregister(this);
    }


    private void initSteps() {
        firstPlaceholderStep();
        secondPlaceholderStep();
        thirdPlaceholderStep();
        fourthPlaceholderStep();
        fifthPlaceholderStep();
        sixthPlaceholderStep();
        seventhPlaceholderStep();
        eighthPlaceholderStep();
        ninthPlaceholderStep();
        tenthPlaceholderStep();
        eleventhPlaceholderStep();
        twelfthPlaceholderStep();
        thirteenthPlaceholderStep();
        fourteenthPlaceholderStep();
        fifteenthPlaceholderStep();
        sixteenthPlaceholderStep();
        seventeenthPlaceholderStep();
    }

    private void firstPlaceholderStep() {
    }

    private void secondPlaceholderStep() {
    }

    private void thirdPlaceholderStep() {
    }

    private void fourthPlaceholderStep() {
    }

    private void fifthPlaceholderStep() {
    }

    private void sixthPlaceholderStep() {
    }

    private void seventhPlaceholderStep() {
    }

    private void eighthPlaceholderStep() {
    }

    private void ninthPlaceholderStep() {
    }

    private void tenthPlaceholderStep() {
    }

    private void eleventhPlaceholderStep() {
    }

    private void twelfthPlaceholderStep() {
    }

    private void thirteenthPlaceholderStep() {
    }

    private void fourteenthPlaceholderStep() {
    }

    private void fifteenthPlaceholderStep() {
    }

    private void sixteenthPlaceholderStep() {
    }

    private void seventeenthPlaceholderStep() {
    }


}
