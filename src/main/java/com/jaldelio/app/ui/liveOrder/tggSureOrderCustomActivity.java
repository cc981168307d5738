/*
 * Drives an Android order confirmation screen. It reads the goods, spec, quantity, address and
 * promotion or activity ids from the launching intent, asks the server for an order preview, and
 * shows the address, the goods list, the score deduction, the full-reduction row, the coupon row
 * and a computed amount due. When an activity goods id was passed, both the preview and the later
 * pay request use the activity endpoints; otherwise they use the ordinary order endpoints. A
 * separate chain of requests checks which of WeChat and Alipay are available, whether balance
 * payment is enabled and how much balance the user has, and it sets the default pay method from
 * the answers. Submitting checks the address and the pay method, asks for the pay password when
 * balance is applied, and posts the order. When WeChat or Alipay is chosen it then hands off to
 * the pay manager, and it closes to the order list once payment finishes or balance pays in full.
 */
package com.jaldelio.app.ui.liveOrder;

import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.commonlib.BaseActivity;
import com.commonlib.entity.ReductionEntity;
import com.commonlib.entity.UserEntity;
import com.commonlib.entity.eventbus.tggEventBusBean;
import com.commonlib.entity.eventbus.tggPayResultMsg;
import com.commonlib.entity.tggCustomCouponListEntity;
import com.commonlib.entity.tggPayInfoBean;
import com.commonlib.manager.tggDialogManager;
import com.commonlib.manager.tggEventBusManager;
import com.commonlib.manager.tggPayManager;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.util.DataCacheUtils;
import com.commonlib.util.MD5Utils;
import com.commonlib.util.String2SpannableStringUtil;
import com.commonlib.util.StringUtils;
import com.commonlib.util.ToastUtils;
import com.commonlib.widget.EmptyView;
import com.commonlib.widget.TitleBar;
import com.jaldelio.app.AppConstants;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.customShop.tggCSActOrderInfoEntity;
import com.jaldelio.app.entity.customShop.tggCustomOrderInfoEntity;
import com.jaldelio.app.entity.customShop.tggOrderCustomPayInfoEntity;
import com.jaldelio.app.entity.customShop.tggcustomCheckCreditEntity;
import com.jaldelio.app.entity.liveOrder.tggAddressListEntity;
import com.jaldelio.app.entity.liveOrder.tggAliOrderInfoEntity;
import com.jaldelio.app.entity.liveOrder.tggCommGoodsInfoBean;
import com.jaldelio.app.entity.tggCheckShopEntity;
import com.jaldelio.app.manager.PageManager;
import com.jaldelio.app.manager.RequestManager;
import com.jaldelio.app.ui.liveOrder.Utils.tggShoppingPayUtils;
import com.jaldelio.app.ui.liveOrder.adapter.tggOrderGoodsListCustomAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The fields below the view bindings hold the order state that the load callbacks, the click
 * handler and the pay requests share. Money is kept as strings and is parsed to numbers only where
 * it is calculated or compared.
 */
public class tggSureOrderCustomActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.layout_none_address)
    View layout_none_address;
    @BindView(R.id.layout_default_address)
    View layout_default_address;
    @BindView(R.id.address_is_default)
    TextView address_is_default;
    @BindView(R.id.address_tag)
    TextView address_tag;
    @BindView(R.id.address_area)
    TextView address_area;
    @BindView(R.id.address_info)
    TextView address_info;
    @BindView(R.id.address_name)
    TextView address_name;
    @BindView(R.id.address_phone)
    TextView address_phone;
    @BindView(R.id.order_store_goods_recyclerView)
    RecyclerView order_store_goods_recyclerView;
    @BindView(R.id.order_coupon_money)
    TextView order_coupon_money;
    @BindView(R.id.order_goods_total_money)
    TextView order_goods_total_money;
    @BindView(R.id.order_pay_total_money)
    TextView order_pay_total_money;
    @BindView(R.id.pageLoading)
    EmptyView pageLoading;
    @BindView(R.id.layout_order_score)
    LinearLayout layout_order_score;
    @BindView(R.id.tvOrderScore)
    TextView tvOrderScore;
    @BindView(R.id.radioButtonScore)
    Switch radioButtonScore;
    @BindView(R.id.radioButton_balance)
    RadioButton radioButton_balance;
    @BindView(R.id.radioButton_wx)
    RadioButton radioButton_wx;
    @BindView(R.id.radioButton_zfb)
    RadioButton radioButton_zfb;
    @BindView(R.id.layout_order_choose_coupon)
    View layout_order_choose_coupon;
    @BindView(R.id.layout_order_choose_reduce)
    View layout_order_choose_reduce;
    @BindView(R.id.tv_reduce_view)
    TextView tv_reduce_view;
    @BindView(R.id.radio_line)
    View radio_line;
    @BindView(R.id.layout_order_balance)
    View layout_order_balance;
    @BindView(R.id.checkbox_use_balance)
    Switch checkbox_use_balance;
    @BindView(R.id.tv_balance_money)
    TextView tv_balance_money;


    /**
     * Copied from the order_goods_info extra when it is present; otherwise they stay empty strings
     * and quantity stays 0, and they are still sent in the preview request.
     */
    private String goodsId = "", specId = "", anchorId = "";
    private int quantity;

    private String couponId;//优惠券的id
    private String couponMoney = "0";//优惠券减免的金额
    private String fullReductionMoney = "0";//满减金额


    private String balance = "";//用户余额
    /**
     * Amount of balance sent with payment. It holds the whole balance string while the balance
     * switch is on and "0" when the switch is off or balance payment is unavailable. It is empty
     * until one of those paths runs, and submitOrder reads empty as 0.
     */
    private String balanceToUse = "";
    /**
     * Starts true and is replaced by the server's status on each onResume. When false, submitting
     * with balance opens the set-password prompt instead of the password dialog.
     */
    private boolean hasPayPassword = true;
    /**
     * MD5 hash of the digits typed into the pay password dialog; it stays empty when paying
     * without balance.
     */
    private String payPassword = "";
    private int selectedPayType = 3;//1微信 2支付宝 3 余额
    private String addressId = "";
    private String cartIds;
    private String score; //可用积分
    private String scoreMoney;//积分抵扣金额

    /**
     * Filled only by updateCouponView when the server returns at least one coupon; while they are
     * null, tapping the coupon row does nothing.
     */
    private List<tggCustomCouponListEntity.CouponInfoBean> availableCoupons;
    private List<tggCustomCouponListEntity.CouponInfoBean> unavailableCoupons;


    private String goodsMoney;//商品总费用
    private String payTotal = "";//需要支付的总金额

    private List<ReductionEntity> reductionList = new ArrayList<>();


    int fromType;
    int upgradeGoods;
    tggOrderGoodsListCustomAdapter adapter;
    tggCommGoodsInfoBean orderGoodsInfo;

    /**
     * The pay method actually sent. It is copied from selectedPayType at submit time and forced to
     * 3 when the applied balance covers the total, and the pay success callbacks branch on it.
     */
    private int payType;

    /**
     * activityGroupId and activityGoodsId come from the intent. num and skuId are taken from the
     * activity preview response, so the activity pay request orders what was previewed. orderId is
     * set from the pay responses.
     */
    private String activityGroupId;
    private String activityGoodsId;
    private String skuId;
    private int num;
    private String orderId;
int promotionType;
int promotionLevel;
int upgradeGoodsType;


    @Override
    protected int getLayoutId() {
        return R.layout.tggactivity_sure_order_custom;
    }

    @Override
    protected void initView() {
        setStatusBarStyle(3);
        setFitsSystemWindow(false);
        // Registered so that address and pay-result events reach onEventChange; onDestroy
        // unregisters it.
        tggEventBusManager.getInstance().register(this);
        titleBar.setTitleWhiteTextStyle(false);
        titleBar.setTitle("确认订单");
        titleBar.setFinishActivity(this);
        // The extras are read before any request starts, because the preview request sends
        // goodsId, quantity, specId, addressId and the activity ids. A missing int extra defaults
        // to 0 and a missing string extra to null.
        activityGroupId = getIntent().getStringExtra("ACTIVITY_GROUP_ID");
        activityGoodsId = getIntent().getStringExtra("ACTIVITY_GOODS_ID");
        upgradeGoods = getIntent().getIntExtra("upgrade_goods",0);
        promotionType = getIntent().getIntExtra("promotion_type",0);
        promotionLevel = getIntent().getIntExtra("promotion_level",0);
        upgradeGoodsType = getIntent().getIntExtra("upgrade_goods_type", 0);

        cartIds = StringUtils.nullToEmpty(getIntent().getStringExtra("cart_ids"));
        fromType = getIntent().getIntExtra("from_type", 0);
        orderGoodsInfo = (tggCommGoodsInfoBean) getIntent().getSerializableExtra("order_goods_info");
        if (orderGoodsInfo != null) {
            goodsId = orderGoodsInfo.getGoods_id();
            specId = orderGoodsInfo.getSpecId();
            anchorId = orderGoodsInfo.getAnchor_id();
            quantity = orderGoodsInfo.getQuantity();
            addressId = orderGoodsInfo.getAddress_id();
        }
        //没有收货地址的情况
        layout_none_address.setVisibility(View.VISIBLE);
        layout_default_address.setVisibility(View.GONE);

        // Keeps balanceToUse in step with the switch: on applies the whole loaded balance, off
        // sends "0". setChecked fires this only when the state changes, so loadUserBalance also
        // assigns balanceToUse itself.
        checkbox_use_balance.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    balanceToUse = balance;
                } else {
                    balanceToUse = "0";
                }
            }
        });

        // The static flag is cleared here so that a value left over from earlier does not make
        // onResume close this screen at once.
        AppConstants.payFinished = false;
        pageLoading.showLoading();
        // The preview and the pay-type chain are independent requests, so either may finish first.
        // payTotal and selectedPayType are read only at submit time.
        loadOrderData(true);
        loadPayTypes();
        initSections();
    }

    @Override
    protected void initData() {
        // Maps the checked radio id to the pay codes. loadCreditStatus and loadUserBalance also
        // set selectedPayType directly alongside setChecked, so the value is right even when no
        // change is reported.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.radioButton_zfb) {
                    selectedPayType = 2;
                } else if (i == R.id.radioButton_wx) {
                    selectedPayType = 1;
                } else if (i == R.id.radioButton_balance) {
                    selectedPayType = 3;
                }
            }
        });
        // Toggling the score deduction only recomputes the total on the device. The switch state
        // reaches the server only on later reloads through loadOrderData(false).
        radioButtonScore.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                calculatePayTotal();
            }
        });
    }

    /**
     * ButterKnife routes taps on these views here. All three address views open the same address
     * list, and a chosen address comes back as an address_choose_success event that onEventChange
     * handles.
     */
    @OnClick({R.id.layout_none_address, R.id.bt_goto_change_address, R.id.layout_default_address
            , R.id.bt_submit_order, R.id.layout_order_choose_coupon, R.id.layout_order_choose_reduce, R.id.tv_balance_money})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_none_address:
            case R.id.bt_goto_change_address:
            case R.id.layout_default_address:
                PageManager.openAddressListPage(mContext, true);
                break;

            case R.id.bt_submit_order://提交订单
                submitOrder();
                break;
            case R.id.layout_order_choose_coupon://优惠券
                // The lists stay null until updateCouponView has seen at least one coupon, so a
                // tap before then is ignored.
                if (availableCoupons == null || unavailableCoupons == null) {
                    return;
                }
                tggDialogManager.getInstance(mContext).showCouponDialog(availableCoupons, unavailableCoupons, new tggDialogManager.OnCouponDialogListener() {
                    @Override
                    public void onCouponSelected(tggCustomCouponListEntity.CouponInfoBean couponBean) {
                        // An empty id means the dialog returned the no-coupon choice, so the row
                        // goes back to showing the available count, and calculatePayTotal treats
                        // an empty couponMoney as 0. For example, a coupon with money "5" shows
                        // -￥5 and lowers the total by 5.
                        couponId = StringUtils.nullToEmpty(couponBean.getId());
                        couponMoney = StringUtils.nullToEmpty(couponBean.getMoney());
                        if (TextUtils.isEmpty(couponId)) {
                            order_coupon_money.setText(String.format("%s张可用", availableCoupons.size()));
                        } else {
                            order_coupon_money.setText(String.format("-￥%s", couponMoney));
                        }
                        calculatePayTotal();
                        // Marks as selected only the coupon whose id matches and clears the rest,
                        // so the dialog opens next time with the current choice.
                        for (int i = 0; i < availableCoupons.size(); i++) {
                            availableCoupons.get(i).setHas_selected(couponId.equals(StringUtils.nullToEmpty(availableCoupons.get(i).getId())));
                        }
                    }
                });
                break;
            case R.id.layout_order_choose_reduce://满减
                tggDialogManager.getInstance(mContext).showReductionDialog(reductionList);
                break;
            case R.id.tv_balance_money:
                // Tapping the balance amount checks the balance radio only when a positive balance
                // is loaded and the switch is on.
                if (StringUtils.parseFloat(balance, 0.0F) > 0.0F && checkbox_use_balance.isChecked()) {
                    radioButton_balance.setChecked(true);
                }
                break;
        }
    }

    private void calculatePayTotal() {
        // goodsMoney must be a numeric string here or the BigDecimal constructor throws; both load
        // callbacks assign it before they call this method.
        BigDecimal decimal = new BigDecimal(goodsMoney);
        String couponMoney2 = couponMoney;
        if (TextUtils.isEmpty(couponMoney)) {
            couponMoney2 = "0";
        }
        BigDecimal couponValue = new BigDecimal(couponMoney2);  //减去积分和代金卷


        String curScoreMoney = scoreMoney;
        if (TextUtils.isEmpty(scoreMoney)) {
            curScoreMoney = "0";
        }
        BigDecimal scoreValue;
        if (!radioButtonScore.isChecked()) { //未选择积分
            scoreValue = new BigDecimal("0");
        } else {
            scoreValue = new BigDecimal(curScoreMoney);
        }

        BigDecimal totalValue = decimal.subtract(couponValue).subtract(scoreValue);
        // Rounds to 2 places half-even, then drops trailing zeros. For example, 100.50 - 10 - 5.5
        // = 85.00 becomes "85" and 12.30 becomes "12.3". toPlainString keeps a total of 100 from
        // printing as 1E+2.
        payTotal = totalValue.setScale(2, BigDecimal.ROUND_HALF_EVEN).stripTrailingZeros().toPlainString();
        // A deduction larger than the goods money is clamped: 5 - 10 = -5 becomes "0".
        if (StringUtils.parseFloat(payTotal, 0.0F) < 0.0F) {
            payTotal = "0";
        }
        order_pay_total_money.setText(String2SpannableStringUtil.formatMoney(payTotal));
    }

    /**
     * Runs on the main thread (ThreadMode.MAIN) because it updates views and opens pages. Address
     * events reload the preview with the current score switch state, and an order_has_pay_result
     * event closes to the order list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventChange(Object object) {
        if (object instanceof tggEventBusBean) {
            tggEventBusBean busBean = (tggEventBusBean) object;
            String type = busBean.getType();
            switch (type) {
                case "address_choose_success": //地址修改成功
                    // setAddressInfo updates addressId before the reload, so the new request asks
                    // for a quote against the chosen address.
                    setAddressInfo((tggAddressListEntity.AddressInfoBean) busBean.getBean());
                    loadOrderData(false);
                    break;
                case "address_need_refresh":
                    loadOrderData(false);
                    break;
                case "order_has_pay_result":
                    finishToOrderPage();
                    break;
            }
        } else if (object instanceof tggPayResultMsg) {
            tggPayResultMsg msg = (tggPayResultMsg) object;
            // 1 is success and -1 is cancel; every other code is reported as a failure with its
            // message. All three cases leave the screen.
            switch (msg.getPayResult()) {
                case 1:
                    finishToOrderPage();
                    ToastUtils.show(mContext, "支付成功");
                    break;
                case -1:
                    finishToOrderPage();
                    ToastUtils.show(mContext, "支付取消");
                    break;
                default:
                    finishToOrderPage();
                    ToastUtils.show(mContext, "支付失败:" + msg.getResultMsg());
            }
        }
    }

    /**
     * 加载确认订单数据
     *
     * @param isFirst 是否第一次请求
     */
    private void loadOrderData(boolean isFirst) {
        // isFirst changes only the score flag sent to the server, not which endpoint is used.
        if (isActivityOrder()) {
            requestActivityPreview(isFirst);
        } else {
            requestCustomOrder(isFirst);
        }
    }

    /**
     * 普通订单
     */
    private void requestCustomOrder(boolean isFirst) {
        // The first request always asks for score deduction (1), because the switch has not been
        // set yet. Later reloads send the switch's current state, so an address change keeps the
        // user's choice.
        int is_integral = 0;
        if (!isFirst) {
            is_integral = radioButtonScore.isChecked() ? 1 : 0;
        } else {
            is_integral = 1;
        }
        RequestManager.customOrderConfirm(addressId, goodsId, quantity, specId, "", upgradeGoods,promotionType,promotionLevel,upgradeGoodsType,is_integral, new SimpleHttpCallback<tggCustomOrderInfoEntity>(mContext) {
            @Override
            public void success(tggCustomOrderInfoEntity orderInfoEntity) {
                super.success(orderInfoEntity);
                // The address in the response overrides addressId through setLogisticsAddress, so
                // submit uses the address the quote was made for.
                pageLoading.setVisibility(View.GONE);
                tggAliOrderInfoEntity.LogisticsBean logisticsBean = orderInfoEntity.getAddress();
                setLogisticsAddress(logisticsBean);

                showStoreGoods(orderInfoEntity.getOrder());
                goodsMoney = StringUtils.nullToEmpty(orderInfoEntity.getGoods_money());
                order_goods_total_money.setText(String2SpannableStringUtil.formatMoney(goodsMoney));
                score = orderInfoEntity.getScore();
                scoreMoney = orderInfoEntity.getScore_money();
                fullReductionMoney = orderInfoEntity.getFull_reduction_money();
                List<ReductionEntity> fullCoupons = orderInfoEntity.getReduction();
                // The reduction list is replaced only when the response carries one; a null list
                // keeps the earlier entries for the reduction dialog.
                if (fullCoupons != null) {
                    reductionList.clear();
                    reductionList.addAll(fullCoupons);
                }
                // Order matters here. updateScoreView may turn the score switch on, which
                // recomputes the total through its listener, and the explicit call after it covers
                // the case where the switch state did not change.
                updateScoreView();
                calculatePayTotal();
                updateReduceView();
                updateCouponView(orderInfoEntity.getShop_coupon());
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                // On failure the loading view turns into an error page whose button closes the
                // screen.
                if (pageLoading != null) {
                    pageLoading.showErrorView(msg, "返回", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });
                }
            }
        });
    }


    /**
     * 获取确认订单页面的数据
     */
    private void requestActivityPreview(boolean isFirst) {
        int is_integral = 0;
        if (!isFirst) {
            is_integral = radioButtonScore.isChecked() ? 1 : 0;
        } else {
            is_integral = 1;
        }
        RequestManager.previewOrder( addressId, goodsId, quantity, specId, StringUtils.nullToEmpty(activityGoodsId),
                StringUtils.nullToEmpty(activityGroupId), is_integral, new SimpleHttpCallback<tggCSActOrderInfoEntity>(mContext) {
                    @Override
                    public void success(tggCSActOrderInfoEntity previewOrderEntity) {
                        super.success(previewOrderEntity);
                        pageLoading.setVisibility(View.GONE);
                        num = previewOrderEntity.getNum();
                        tggAliOrderInfoEntity.LogisticsBean logisticsBean = previewOrderEntity.getAddress();
                        setLogisticsAddress(logisticsBean);
                        // Wraps the single activity goods in a list with one store and one item,
                        // so the adapter used for ordinary orders can show it. The shop and goods
                        // fields stay unset when the response omits them.
                        List<tggCustomOrderInfoEntity.storeOrderInfo> orderInfoList = new ArrayList<>();
                        tggCustomOrderInfoEntity.storeOrderInfo orderInfo = new tggCustomOrderInfoEntity.storeOrderInfo();
                        tggCSActOrderInfoEntity.ShopBean shopBean = previewOrderEntity.getShop();
                        if (shopBean != null) {
                            orderInfo.setShop_id(shopBean.getId());
                            orderInfo.setShop_image(shopBean.getShop_logo());
                            orderInfo.setShop_name(shopBean.getShop_name());
                            orderInfo.setShop_order_money(previewOrderEntity.getOrder_money());
                            orderInfo.setShippin_money(previewOrderEntity.getShipping_money());
                        }
                        List<tggCustomOrderInfoEntity.storeOrderInfo.GoodsListBean> goodsList = new ArrayList<>();

                        tggCustomOrderInfoEntity.storeOrderInfo.GoodsListBean goodsInfo = new tggCustomOrderInfoEntity.storeOrderInfo.GoodsListBean();
                        tggCSActOrderInfoEntity.GoodsInfoBean goodsInfoBean = previewOrderEntity.getGoods_info();
                        if (goodsInfoBean != null) {
                            goodsInfo.setId(goodsInfoBean.getId());
                            goodsInfo.setGoods_name(goodsInfoBean.getGoods_name());
                            goodsInfo.setGoods_picture(goodsInfoBean.getImage());
                            // The num from the response is shown, not the quantity that was
                            // requested, and payActivityOrder sends the same num.
                            goodsInfo.setNum("" + num);
                            goodsInfo.setPrice(previewOrderEntity.getActivity_price());
                        }
                        tggCSActOrderInfoEntity.SKUBean skuBean = previewOrderEntity.getSku_info();

                        // skuId is kept only when the response has SKU info; otherwise it keeps
                        // its earlier value, null on the first preview, and is sent through
                        // nullToEmpty.
                        if (skuBean != null) {
                            skuId = skuBean.getId();
                            goodsInfo.setSpec("规格：" + skuBean.getName() + skuBean.getSpec());
                        } else {
                            goodsInfo.setSpec("规格：无");
                        }

                        goodsInfo.setRebate_price("");
                        goodsInfo.setGoods_rebate("");

                        goodsList.add(goodsInfo);
                        orderInfo.setGoods_list(goodsList);
                        orderInfoList.add(orderInfo);
                        showStoreGoods(orderInfoList);

                        goodsMoney = StringUtils.nullToEmpty(previewOrderEntity.getOrder_money());
                        order_goods_total_money.setText(String2SpannableStringUtil.formatMoney(goodsMoney));
                        score = previewOrderEntity.getScore();
                        scoreMoney = previewOrderEntity.getScore_money();
                        updateScoreView();
                        calculatePayTotal();
                        // Passing null hides the coupon row, so activity orders never offer a
                        // coupon and couponMoney keeps its initial "0".
                        updateCouponView(null);
                    }

                    @Override
                    public void error(int code, String msg) {
                        super.error(code, msg);
                        if (pageLoading != null) {
                            pageLoading.showErrorView(msg, "返回", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    finish();
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Picks both the preview endpoint and the pay endpoint; activityGroupId on its own does not
     * make an activity order.
     */
    private boolean isActivityOrder() { //是否是活动订单
        return !TextUtils.isEmpty(activityGoodsId);
    }

    /**
     * Hides the score row when score or scoreMoney is empty or the exact string "0". Otherwise it
     * shows the row with the score name from the first cached shop entry, or the default label,
     * and turns the switch on.
     */
    private void updateScoreView() {
        if (TextUtils.isEmpty(score) || TextUtils.equals("0", score) || TextUtils.isEmpty(scoreMoney) || TextUtils.equals("0", scoreMoney)) {
            layout_order_score.setVisibility(View.GONE);
            return;
        }
        layout_order_score.setVisibility(View.VISIBLE);
        ArrayList<tggCheckShopEntity> checkShopList = DataCacheUtils.getData(mContext, tggCheckShopEntity.class);
        String score_custom_name = "";
        if (checkShopList != null && checkShopList.size() > 0) {
            tggCheckShopEntity checkShopBean = checkShopList.get(0);
            score_custom_name = checkShopBean.getScore_custom_name();
        }
        if (TextUtils.isEmpty(score_custom_name)) {
            score_custom_name = "积分";
        }
        // For example, score "200" and scoreMoney "2" with the default label read 可用200积分抵扣2元.
        tvOrderScore.setText("可用" + score + score_custom_name + "抵扣" + scoreMoney + "元");
        radioButtonScore.setChecked(true);
    }

    private void submitOrder() {
        if (TextUtils.isEmpty(addressId)) {
            ToastUtils.show(mContext, "请选择收货地址");
            return;
        }
        // This local variable shadows the field: it is the amount the user chose to apply
        // (balanceToUse), not the whole account balance.
        float balance = StringUtils.parseFloat(balanceToUse, 0.0F);
        if (balance > 0f) {//存在余额抵扣
            // When the applied balance does not cover the total, WeChat or Alipay must pay the
            // rest. For example, 30 applied to a 50 total with the balance method selected is
            // refused.
            if ((balance < StringUtils.parseFloat(payTotal, 0.0F))) {//扣除余额后仍需支付
                if ((selectedPayType == 3) || (selectedPayType == 0)) {  //没有选择微信或支付宝时
                    ToastUtils.show(mContext, "钱包余额不足，请选择其他支付方式");
                    return;
                }
            }
            // Any order that applies balance needs a pay password. Without one the user is offered
            // the set-password page, and nothing is submitted.
            if (!hasPayPassword) {
                tggDialogManager.getInstance(mContext).showConfirmDialog("", "您还没有设置支付密码！", "取消", "去设置", new tggDialogManager.OnClickListener() {
                    @Override
                    public void onLeftClick() {
                    }

                    @Override
                    public void onRightClick() {
                        PageManager.openSetPayPasswordPage(mContext);
                    }
                });
                return;
            }
            tggDialogManager.getInstance(mContext).showPayPasswordDialog("", payTotal, new tggDialogManager.OnNumberPayClickListener() {
                @Override
                public void onCancel() {

                }

                @Override
                public void onPasswordInput(String password) {
                    // Only the MD5 hash of the typed password is kept and sent.
                    payPassword = MD5Utils.getMD5(password);
                    goPay();
                }
            });
        } else {
            // Without balance a third-party method is required; selectedPayType 3 here means
            // balance was chosen but there is none to apply.
            if (selectedPayType != 1 && selectedPayType != 2) {
                ToastUtils.show(mContext, "请选择支付方式");
            } else {
                goPay();
            }
        }
    }

    /**
     * 提交订单，发起支付
     */
    private void goPay() {
        if (isActivityOrder()) {
            payActivityOrder();
        } else {
            payCustomOrder();
        }
    }

    private void payCustomOrder() {
        showProgressDialog();
        // Order ids come from the adapter built by the last preview; with no adapter an empty
        // string is sent.
        String orderIds = adapter != null ? adapter.getOrderIds() : "";
        payType = selectedPayType;
        // Balance that covers the total forces balance payment whatever radio is checked: 60
        // applied to a 50 total sends payType 3. With both at 0, 0 >= 0 also gives 3.
        if (StringUtils.parseFloat(balanceToUse, 0.0F) >= StringUtils.parseFloat(payTotal, 0.0F)) {
            payType = 3;
        }
        int integral;
        if (radioButtonScore.isChecked()) {
            integral = 1;
        } else {
            integral = 0;
        }
        RequestManager.customOrderPay( addressId, balanceToUse, payType, orderIds, StringUtils.nullToEmpty(couponId),
                payPassword, 0,promotionType,promotionLevel,upgradeGoodsType, integral, new SimpleHttpCallback<tggOrderCustomPayInfoEntity>(mContext) {
                    @Override
                    public void success(tggOrderCustomPayInfoEntity payInfoEntity) {
                        super.success(payInfoEntity);
                        dismissProgressDialog();
                        orderId = payInfoEntity.getOrder_id();
                        // Posts a cart-change event once the server has accepted the order, before
                        // any third-party payment starts.
                        tggEventBusManager.getInstance().post(new tggEventBusBean("event_shopping_cart_change"));
                        // Branches on the payType snapshot: 1 hands the server's pay object to
                        // WeChat, 2 hands the pay string to Alipay, and any other value closes the
                        // screen at once. The result passed to onResult is not inspected; each
                        // outcome closes to the order list.
                        if (payType == 1) {
                            tggPayInfoBean payInfoBean = payInfoEntity.getPayObj();
                            //微信支付
                            tggPayManager.wxPay(mContext, payInfoBean, new tggPayManager.PayListener() {
                                @Override
                                public void onResult(int payState, String payMsg) {
                                    finishToOrderPage();
                                }
                            });
                        } else if (payType == 2) {
                            //支付宝支付
                            String aliPayStr = payInfoEntity.getPayStr();
                            tggPayManager.aliPay(mContext, aliPayStr, new tggPayManager.PayListener() {
                                @Override
                                public void onResult(int payState, String payMsg) {
                                    finishToOrderPage();
                                }
                            });
                        } else {
                            finishToOrderPage();
                        }
                    }

                    @Override
                    public void error(int code, String msg) {
                        super.error(code, msg);
                        dismissProgressDialog();
                        ToastUtils.show(mContext, msg);
                    }
                });
    }

    /**
     * Uses the same pay-type rule and result handling as payCustomOrder. It sends the previewed
     * goods, num and skuId plus the activity ids instead of the coupon and promotion fields, and
     * it passes the password through nullToEmpty.
     */
    private void payActivityOrder() {
        showProgressDialog();

        String orderIds = adapter != null ? adapter.getOrderIds() : "";
        payType = selectedPayType;
        if (StringUtils.parseFloat(balanceToUse, 0.0F) >= StringUtils.parseFloat(payTotal, 0.0F)) {
            payType = 3;
        }
        int integral;
        if (radioButtonScore.isChecked()) {
            integral = 1;
        } else {
            integral = 0;
        }
        RequestManager.activityOrderPay( addressId, goodsId, num, StringUtils.nullToEmpty(skuId), StringUtils.nullToEmpty(activityGoodsId),
                StringUtils.nullToEmpty(activityGroupId), orderIds, integral, balanceToUse, StringUtils.nullToEmpty(payPassword), payType,
                new SimpleHttpCallback<tggOrderCustomPayInfoEntity>(mContext) {
                    @Override
                    public void success(tggOrderCustomPayInfoEntity payInfoEntity) {
                        super.success(payInfoEntity);
                        dismissProgressDialog();
                        orderId = payInfoEntity.getOrder_id();
                        tggEventBusManager.getInstance().post(new tggEventBusBean("event_shopping_cart_change"));
                        if (payType == 1) {
                            tggPayInfoBean payInfoBean = payInfoEntity.getPayObj();
                            //微信支付
                            tggPayManager.wxPay(mContext, payInfoBean, new tggPayManager.PayListener() {
                                @Override
                                public void onResult(int payState, String payMsg) {
                                    finishToOrderPage();
                                }
                            });
                        } else if (payType == 2) {
                            //支付宝支付
                            String aliPayStr = payInfoEntity.getPayStr();
                            tggPayManager.aliPay(mContext, aliPayStr, new tggPayManager.PayListener() {
                                @Override
                                public void onResult(int payState, String payMsg) {
                                    finishToOrderPage();
                                }
                            });
                        } else {
                            finishToOrderPage();
                        }
                    }

                    @Override
                    public void error(int code, String msg) {
                        super.error(code, msg);
                        dismissProgressDialog();
                        ToastUtils.show(mContext, msg);
                    }
                });
    }

    /**
     * The shared exit for pay outcomes: opens the order list with 0, 0 and then closes this
     * screen.
     */
    private void finishToOrderPage() {
        PageManager.openLiveOrderListPage(mContext,0,0);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // payFinished is a static flag checked on every resume, so coming back here after a
        // payment has finished elsewhere closes this screen. The pay password status is read again
        // each time, so a password set on the set-password page is seen on return.
        if (AppConstants.payFinished) {
            finishToOrderPage();
        }
        loadPayPasswordStatus();
    }

    /**
     * 设置地址Info的样式
     */
    private void setAddressInfo(tggAddressListEntity.AddressInfoBean currentAddress) {
        // A null address is ignored, which leaves the previous address and addressId in place.
        if (currentAddress != null) {
            layout_none_address.setVisibility(View.GONE);
            layout_default_address.setVisibility(View.VISIBLE);
            address_is_default.setVisibility(currentAddress.getIs_default() == 1 ? View.VISIBLE : View.GONE);
            address_tag.setVisibility(TextUtils.isEmpty(currentAddress.getTag()) ? View.GONE : View.VISIBLE);
            address_tag.setText(StringUtils.nullToEmpty(currentAddress.getTag()));
            address_area.setText(StringUtils.nullToEmpty(currentAddress.getProvince() + currentAddress.getCity() + currentAddress.getDistrict() + currentAddress.getTown()));
            address_info.setText(StringUtils.nullToEmpty(currentAddress.getAddress()));
            address_name.setText(StringUtils.nullToEmpty(currentAddress.getConsigner()));
            address_phone.setText(StringUtils.nullToEmpty(currentAddress.getMobile()));
            addressId = currentAddress.getId();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        tggEventBusManager.getInstance().unregister(this);
    }

    /**
     * 设置地址的样式
     */
    private void setLogisticsAddress(tggAliOrderInfoEntity.LogisticsBean logisticsBean) {
        // The address the server priced the order for replaces addressId, so after a reload
        // addressId holds whatever the server returned.
        if (logisticsBean != null) {
            //需要刷新订单中的地址ID
            addressId = logisticsBean.getId();
            layout_none_address.setVisibility(View.GONE);
            layout_default_address.setVisibility(View.VISIBLE);
            address_is_default.setVisibility(logisticsBean.getIs_default() == 1 ? View.VISIBLE : View.GONE);
            address_tag.setVisibility(TextUtils.isEmpty(logisticsBean.getTag()) ? View.GONE : View.VISIBLE);
            address_tag.setText(StringUtils.nullToEmpty(logisticsBean.getTag()));
            address_name.setText(StringUtils.nullToEmpty(logisticsBean.getConsigner()));
            address_phone.setText(StringUtils.nullToEmpty(logisticsBean.getMobile()));
            address_area.setText(StringUtils.nullToEmpty(logisticsBean.getProvince() + logisticsBean.getCity() + logisticsBean.getDistrict() + logisticsBean.getTown()));
            address_info.setText(StringUtils.nullToEmpty(logisticsBean.getAddress()));
        }
    }

    /**
     * Builds a new layout manager and adapter on each preview, replacing the old adapter, and
     * payCustomOrder reads order ids from whichever adapter is current. A null list keeps the
     * previous adapter.
     */
    private void showStoreGoods(List<tggCustomOrderInfoEntity.storeOrderInfo> orderList) {
        if (orderList == null) {
            return;
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        order_store_goods_recyclerView.setLayoutManager(layoutManager);
        adapter = new tggOrderGoodsListCustomAdapter(mContext, orderList, fromType, anchorId,upgradeGoods==1);
        order_store_goods_recyclerView.setAdapter(adapter);
    }

    private void updateReduceView() {
        // Hidden first, then shown only for a non-empty amount other than the exact string "0";
        // for example, "15" shows ￥15.
        layout_order_choose_reduce.setVisibility(View.GONE);
        if (TextUtils.isEmpty(fullReductionMoney) || TextUtils.equals("0", fullReductionMoney)) {
            layout_order_choose_reduce.setVisibility(View.GONE);
            return;
        }
        layout_order_choose_reduce.setVisibility(View.VISIBLE);
        tv_reduce_view.setText("￥" + StringUtils.nullToEmpty(fullReductionMoney));
    }

    /**
     * Splits the server's coupons by isComplated into available and unavailable lists for the
     * dialog and shows the available count. A null or empty list hides the row and returns early,
     * which leaves any lists from an earlier call untouched.
     */
    private void updateCouponView(List<tggCustomCouponListEntity.CouponInfoBean> coupons) {
        if (coupons == null) {
            coupons = new ArrayList<>();
        }
        if (coupons.size() == 0) {
            layout_order_choose_coupon.setVisibility(View.GONE);
            return;
        }
        layout_order_choose_coupon.setVisibility(View.VISIBLE);
        availableCoupons = new ArrayList<>();
        unavailableCoupons = new ArrayList<>();
        for (int i = 0; i < coupons.size(); i++) {
            if (coupons.get(i).isComplated()) {
                availableCoupons.add(coupons.get(i));
            } else {
                unavailableCoupons.add(coupons.get(i));
            }
        }
        order_coupon_money.setText(String.format("%s张可用", availableCoupons.size()));

    }

    /**
     * 获取支付类型是否可用
     */

    private void loadPayTypes() {
        // Start of the pay-method chain. The availability found here decides the fallback method
        // in loadCreditStatus and loadUserBalance.
        tggShoppingPayUtils.checkPayType(mContext, new tggShoppingPayUtils.OnPayTypeListener() {
            @Override
            public void onPayTypeResult(boolean hasWxPay, boolean hasAliPay) {
                if (hasWxPay) {
                    radioButton_wx.setVisibility(View.VISIBLE);
                } else {
                    radioButton_wx.setVisibility(View.GONE);
                }
                if (hasAliPay) {
                    radioButton_zfb.setVisibility(View.VISIBLE);
                } else {
                    radioButton_zfb.setVisibility(View.GONE);
                }
                // The divider is shown only when both the WeChat and the Alipay rows are visible.
                if (hasWxPay && hasAliPay) {
                    radio_line.setVisibility(View.VISIBLE);
                } else {
                    radio_line.setVisibility(View.GONE);
                }
                loadCreditStatus(hasAliPay);
            }
        });
    }

    /**
     * 获取余额支付状态
     */
    private void loadCreditStatus(boolean hasAliPay) {
        RequestManager.customCheckCredit(new SimpleHttpCallback<tggcustomCheckCreditEntity>(mContext) {
            @Override
            public void success(tggcustomCheckCreditEntity creditEntity) {
                super.success(creditEntity);
                // Status 1 enables balance payment and goes on to load the balance. Any other
                // value hides the balance row, applies no balance, and defaults to Alipay when it
                // is available, else WeChat.
                if (creditEntity.getCredit_status() == 1) {
                    layout_order_balance.setVisibility(View.VISIBLE);
                    loadUserBalance(hasAliPay);
                } else {
                    layout_order_balance.setVisibility(View.GONE);

                    if (hasAliPay) {
                        selectedPayType = 2;
                        balanceToUse = "0";
                        radioButton_zfb.setChecked(true);
                    } else {
                        selectedPayType = 1;
                        balanceToUse = "0";
                        radioButton_wx.setChecked(true);
                    }
                }
            }

            @Override
            public void error(int code, String msg) {
                // On failure nothing here changes the pay method, so selectedPayType keeps
                // whatever value it already had.
                super.error(code, msg);

            }
        });
    }

    /**
     * 获取用户余额
     */
    private void loadUserBalance(boolean hasAliPay) {
        RequestManager.userInfo(new SimpleHttpCallback<UserEntity.UserInfo>(mContext) {
            @Override
            public void success(UserEntity.UserInfo userInfo) {
                super.success(userInfo);
                balance = StringUtils.nullToEmpty(userInfo.getCredit());
                tv_balance_money.setText(String2SpannableStringUtil.formatMoney(balance));
                // A positive balance turns the switch on, selects balance (3) and applies the
                // whole balance; for example, credit "12.5" applies 12.5. A balance parsed as 0
                // turns the switch off, makes it unclickable and picks Alipay when it is
                // available, else WeChat.
                if (StringUtils.parseFloat(balance, 0.0F) > 0.0F) {
                    checkbox_use_balance.setChecked(true);
                    selectedPayType = 3;
                    balanceToUse = balance;
                    radioButton_zfb.setChecked(false);
                } else {
                    checkbox_use_balance.setChecked(false);
                    checkbox_use_balance.setClickable(false);
                    balanceToUse = "0";
                    if (hasAliPay) {
                        selectedPayType = 2;
                        radioButton_zfb.setChecked(true);
                    } else {
                        selectedPayType = 1;
                        radioButton_wx.setChecked(true);
                    }
                }
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                // On failure the balance row is hidden; balanceToUse is not reset here.
                layout_order_balance.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 获取支付密码状态
     */
    private void loadPayPasswordStatus() {
        RequestManager.getPayPasswordStatus(new SimpleHttpCallback<tggcustomCheckCreditEntity>(mContext) {
            @Override
            public void success(tggcustomCheckCreditEntity baseEntity) {
                super.success(baseEntity);
                // Only a status of 1 counts as having a password; on error hasPayPassword keeps
                // its previous value.
                hasPayPassword = baseEntity.getStatus() == 1;

            }
        });
    }

    ///////////////////////////////////////////////////////////////////////////
// init 方法
///////////////////////////////////////////////////////////////////////////

    private void initSections() {

// Called last in initView, after the requests have started; runs the section initializers in a
// fixed order from A to Ac.
initSectionA();
initSectionB();
initSectionC();
initSectionD();
initSectionE();
initSectionF();
initSectionG();
initSectionH();
initSectionI();
initSectionJ();
initSectionK();
initSectionL();
initSectionM();
initSectionN();
initSectionO();
initSectionP();
initSectionQ();
initSectionR();
initSectionS();
initSectionT();
initSectionU();
initSectionV();
initSectionW();
initSectionX();
initSectionY();
initSectionZ();
initSectionAa();
initSectionAb();
initSectionAc();

    }


    private void initSectionA() {
    }

    private void initSectionB() {
    }

    private void initSectionC() {
    }

    private void initSectionD() {
    }

    private void initSectionE() {
    }

    private void initSectionF() {
    }

    private void initSectionG() {
    }

    private void initSectionH() {
    }

    private void initSectionI() {
    }

    private void initSectionJ() {
    }

    private void initSectionK() {
    }

    private void initSectionL() {
    }

    private void initSectionM() {
    }

    private void initSectionN() {
    }

    private void initSectionO() {
    }

    private void initSectionP() {
    }

    private void initSectionQ() {
    }

    private void initSectionR() {
    }

    private void initSectionS() {
    }

    private void initSectionT() {
    }

    private void initSectionU() {
    }

    private void initSectionV() {
    }

    private void initSectionW() {
    }

    private void initSectionX() {
    }

    private void initSectionY() {
    }

    private void initSectionZ() {
    }

    private void initSectionAa() {
    }

    private void initSectionAb() {
    }

    private void initSectionAc() {
    }



}
