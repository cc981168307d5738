/*
 * Base for refund progress pages. initView reads order_id and order_type from the launching intent
 * and wires the title bar and action button. It then requests the refund by order id and hands the
 * response to the subclass's showRefundDetail. Subclasses fill the page through showGoodsInfo and
 * showRefundState, which look views up by id on each call. The action button asks for
 * confirmation, then asks the server to cancel the refund, broadcasts an order change and closes
 * the page.
 */
package com.jaldelio.app.ui.liveOrder.newRefund;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.commonlib.BaseActivity;
import com.commonlib.entity.BaseEntity;
import com.commonlib.entity.eventbus.tggEventBusBean;
import com.commonlib.image.ImageLoader;
import com.commonlib.manager.tggDialogManager;
import com.commonlib.manager.tggEventBusManager;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.util.String2SpannableStringUtil;
import com.commonlib.util.StringUtils;
import com.commonlib.util.ToastUtils;
import com.commonlib.widget.TitleBar;
import com.jaldelio.app.R;
import com.jaldelio.app.entity.customShop.tggNewRefundOrderEntity;
import com.jaldelio.app.manager.RequestManager;

/**
 * A refund's progress (extras order_id, order_type): the refund of the order is loaded and shown by the page
 * ({@link #showRefundDetail}); the base shows its state and goods, and its action button withdraws the request.
 * Its views are looked up here, so that the pages' own bindings need not repeat them.
 */
public abstract class tggNewBaseRefundDetailActivity extends BaseActivity {

    protected TitleBar titleBar;
    protected TextView actionButton;
    protected String orderId;
    protected int orderType;

    @Override
    protected void initView() {
        setStatusBarStyle(3);
        titleBar = findViewById(R.id.mytitlebar);
        actionButton = findViewById(R.id.refund_action_button);
        titleBar.setTitleWhiteTextStyle(false);
        titleBar.setFinishActivity(this);
        // orderId is the key for both the detail request and the cancel request; with no order_id
        // extra it stays null.
        orderId = getIntent().getStringExtra("order_id");
        // order_type defaults to 0 when the extra is absent.
        orderType = getIntent().getIntExtra("order_type", 0);
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelRefund();
            }
        });
        // The request starts inside the base initView, before any subclass code that follows
        // super.initView() runs. Whatever showRefundDetail uses must therefore be ready when the
        // callback arrives.
        loadRefundDetail();
    }

    /** Shows the refund the server sent. */
    protected abstract void showRefundDetail(tggNewRefundOrderEntity entity);

    protected void loadRefundDetail() {
        // The callback is built with the page's context. Both overrides call super first, then
        // either show the data or toast the server's message.
        RequestManager.getNewRefundOrderInfo(orderId, new SimpleHttpCallback<tggNewRefundOrderEntity>(mContext) {
            @Override
            public void success(tggNewRefundOrderEntity entity) {
                super.success(entity);
                showRefundDetail(entity);
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                ToastUtils.show(mContext, msg);
            }
        });
    }

    /**
     * Views are looked up by id on every call instead of being cached; if an id is missing from
     * the layout, the cast or setText fails.
     */
    protected void showGoodsInfo(tggNewRefundOrderEntity.OrderGoodsBean goods, tggNewRefundOrderEntity.RefundBean refund) {
        ImageLoader.load(mContext, (ImageView) findViewById(R.id.order_goods_pic), goods.getGoods_picture(),
                R.drawable.ic_pic_default);
        ((TextView) findViewById(R.id.order_goods_title)).setText(StringUtils.nullToEmpty(goods.getGoods_name()));
        ((TextView) findViewById(R.id.order_goods_model)).setText(StringUtils.nullToEmpty(goods.getSku_name()));
        ((TextView) findViewById(R.id.order_goods_price)).setText(String2SpannableStringUtil.formatMoney(goods.getPrice()));
        ((TextView) findViewById(R.id.order_goods_num)).setText("X" + goods.getNum());
    }

    /** The refund's state and the last word on it. */
    protected void showRefundState(tggNewRefundOrderEntity.OrderGoodsBean goods, tggNewRefundOrderEntity.RefundBean refund) {
        ((TextView) findViewById(R.id.refund_state_title)).setText(tggNewRefundUtil.getRefundStatusText(goods.getRefund_status()));
        // A refund with no last log sets the description to empty text, which also clears anything
        // shown before.
        tggNewRefundOrderEntity.OrderGoodsBean.LastLogBean lastLog = goods.getLast_log();
        ((TextView) findViewById(R.id.refund_state_des)).setText(lastLog == null ? "" : StringUtils.nullToEmpty(lastLog.getMessage()));
    }

    private void cancelRefund() {
        // Nothing is sent until the right-hand button is pressed; the left-hand handler does
        // nothing here.
        tggDialogManager.getInstance(mContext).showConfirmDialog("", "确定要撤销申请吗？", "取消", "确定", new tggDialogManager.OnClickListener() {
            @Override
            public void onLeftClick() {
            }

            @Override
            public void onRightClick() {
                RequestManager.refundCancel(orderId, new SimpleHttpCallback<BaseEntity>(mContext) {
                    @Override
                    public void success(BaseEntity entity) {
                        super.success(entity);
                        ToastUtils.show(mContext, "已撤销申请");
                        // Any subscriber to order_has_change is notified before this page
                        // finishes.
                        tggEventBusManager.getInstance().post(new tggEventBusBean("order_has_change"));
                        finish();
                    }

                    @Override
                    public void error(int code, String msg) {
                        super.error(code, msg);
                        // On failure the page stays open and shows the server's message, so the
                        // cancel can be tried again.
                        ToastUtils.show(mContext, msg);
                    }
                });
            }
        });
    }
}
