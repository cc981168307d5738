/*
 * Detail screen for a refund request that includes returning the goods, built on
 * tggNewRefundDetailActivity's base class tggNewBaseRefundDetailActivity. initView sets the action
 * button text to withdraw the request and sets the title. showRefundDetail then fills the goods,
 * the refund state, the seller's return address and a refund summary from one
 * tggNewRefundOrderEntity. Missing goods, refund or shop parts are swapped for empty beans, so the
 * views are still filled, with defaults.
 */
package com.jaldelio.app.ui.liveOrder.newRefund;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.commonlib.util.DateUtils;
import com.commonlib.util.String2SpannableStringUtil;
import com.commonlib.util.StringUtils;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.customShop.tggNewRefundOrderEntity;

public class tggNewRefundGoodsDetailActivity extends tggNewBaseRefundDetailActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.tggactivity_new_refund_goods_detail;
    }

    @Override
    protected void initView() {
        super.initView();
        // actionButton and titleBar are inherited, and both texts are fixed Chinese strings.
        actionButton.setText("撤销申请");
        titleBar.setTitle("退款退货详情");
        initSections();
    }


    @Override
    protected void showRefundDetail(tggNewRefundOrderEntity entity) {
        tggNewRefundOrderEntity.OrderGoodsBean orderGoodsBean = entity.getOrder_goods();
        // Null parts become default-constructed beans, so the helpers and getters below never
        // receive null and read default values instead.
        if (orderGoodsBean == null) {
            orderGoodsBean = new tggNewRefundOrderEntity.OrderGoodsBean();
        }
        tggNewRefundOrderEntity.RefundBean refundBean = entity.getRefund();
        if (refundBean == null) {
            refundBean = new tggNewRefundOrderEntity.RefundBean();
        }

        // The inherited helpers showGoodsInfo and showRefundState both receive the non-null goods
        // and refund beans.
        showGoodsInfo(orderGoodsBean, refundBean);
        showRefundState(orderGoodsBean, refundBean);

        tggNewRefundOrderEntity.ShopBean shopBean = entity.getShop();
        if (shopBean == null) {
            shopBean = new tggNewRefundOrderEntity.ShopBean();
        }

        // The return-address block is shown only when the shop has a contact name. Phone, city and
        // address then fall back to empty strings, and city and address are joined with no
        // separator, so city "A" and address "B" show as "AB".
        if (TextUtils.isEmpty(shopBean.getShop_man())) {
            layout_seller_address.setVisibility(View.GONE);
        } else {
            layout_seller_address.setVisibility(View.VISIBLE);
            address_name.setText(StringUtils.nullToEmpty(shopBean.getShop_man()));
            address_phone.setText(StringUtils.nullToEmpty(shopBean.getShop_tel()));
            address_info.setText(StringUtils.nullToEmpty(shopBean.getShop_city()) + StringUtils.nullToEmpty(shopBean.getShop_address()));
        }
        // The agreement line is always made visible, with a fixed notice asking for real return
        // shipping details before the deadline.
        order_refund_agreement.setVisibility(View.VISIBLE);
        order_refund_agreement.setText("请填写真实退货物流信息，逾期未填写，退货申请将关闭，关闭后若超出保障期，将无法再次发起售后申请");

        // This repeats the refund lookup made for refundBean, with the same empty-bean fallback,
        // so it reads the same values.
        tggNewRefundOrderEntity.RefundBean refundBean1 = entity.getRefund();
        if (refundBean1 == null) {
            refundBean1 = new tggNewRefundOrderEntity.RefundBean();
        }

        order_refund_reason.setText(StringUtils.nullToEmpty(refundBean1.getReason_desc()));
        order_refund_apply_time.setText(DateUtils.formatTime(refundBean1.getCreatetime()));
        // The amount is formatted by String2SpannableStringUtil.formatMoney, and the refund number
        // shown is the refund bean's id.
        order_refund_money.setText(String2SpannableStringUtil.formatMoney(refundBean1.getRefund_money()));
        order_refund_No.setText(StringUtils.nullToEmpty(refundBean1.getId()));
    }

    private void initSections() {
        initSectionOne();
        initSectionTwo();
        initSectionThree();
        initSectionFour();
        initSectionFive();
    }

    private void initSectionOne() {

    }

    private void initSectionTwo() {

    }

    private void initSectionThree() {

    }

    private void initSectionFour() {

    }

    private void initSectionFive() {

    }

    @Override
    protected void initData() {
    }

    //退货地址
    @BindView(R.id.layout_seller_address)
    View layout_seller_address;
    /**
     * The contact name, phone and combined address are filled only when the shop has a contact
     * name.
     */
    @BindView(R.id.address_name)
    TextView address_name;
    @BindView(R.id.address_phone)
    TextView address_phone;
    @BindView(R.id.address_info)
    TextView address_info;
    //退货原因
    @BindView(R.id.order_refund_reason)
    TextView order_refund_reason;
    //申请时间
    @BindView(R.id.order_refund_apply_time)
    TextView order_refund_apply_time;
    //退款金额
    @BindView(R.id.order_refund_money)
    TextView order_refund_money;
    //退款编号
    @BindView(R.id.order_refund_No)
    TextView order_refund_No;
    //文字协议
    @BindView(R.id.order_refund_agreement)
    TextView order_refund_agreement;

}
