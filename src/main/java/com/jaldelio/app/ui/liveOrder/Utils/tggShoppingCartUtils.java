/*
 * Static helpers that run order actions from the UI: add to cart, cancel, delete, confirm receipt
 * and pay. Each action shows the host activity's progress dialog through setLoading and issues one
 * RequestManager call. Both its success and error callbacks dismiss that dialog, and the error
 * callback toasts the server message. Cancel, delete and confirm receipt ask first in a confirm
 * dialog and send the request only from its right-button callback. Order actions pick a custom or
 * alibb endpoint from isCustomOrder(type) and report completion through an optional
 * OnSuccessListener.
 */
package com.jaldelio.app.ui.liveOrder.Utils;

import android.content.Context;

import com.commonlib.BaseActivity;
import com.commonlib.entity.BaseEntity;
import com.commonlib.manager.tggDialogManager;
import com.commonlib.manager.tggPayManager;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.util.BaseShoppingCartUtils;
import com.commonlib.util.StringUtils;
import com.commonlib.util.ToastUtils;
import com.jaldelio.app.AppConstants;
import com.jaldelio.app.entity.liveOrder.tggAliOrderInfoEntity;
import com.jaldelio.app.manager.PageManager;
import com.jaldelio.app.manager.RequestManager;

public class tggShoppingCartUtils extends BaseShoppingCartUtils {

    /**
     * 加入购物车
     */
    public static void addToCart(final Context context, int customShopId, String skuId,
                                 String extraInfo, int buyNum, int type, String activityId) {
        // The dialog is shown before the request; the success and error callbacks both dismiss it,
        // so each outcome pairs one show with one dismiss.
        setLoading(context, true);

        // activityId goes through StringUtils.nullToEmpty before sending, so a null is never
        // passed on; the other arguments reach the request unchanged.
        RequestManager.liveCartAdd(customShopId, skuId,
                extraInfo, StringUtils.nullToEmpty(activityId), buyNum, type, new SimpleHttpCallback<BaseEntity>(context) {
                    @Override
                    public void success(BaseEntity entity) {
                        super.success(entity);
                        setLoading(context, false);
                        ToastUtils.show(context, "已加入购物车");
                    }

                    // On failure the loading dialog is dismissed and the callback's msg is toasted
                    // as is; addToCart takes no listener, so nothing else is told.
                    @Override
                    public void error(int code, String msg) {
                        super.error(code, msg);
                        setLoading(context, false);
                        ToastUtils.show(context, msg);
                    }
                });
    }

    /**
     * 取消订单
     */
    public static void cancelOrder(Context context, String orderId, int type, OnSuccessListener onSuccessListener) {
        final String text = "确定要取消订单吗？";
        // Nothing is sent when the dialog opens; only onRightClick starts the request, and
        // onLeftClick is empty, so that choice sends nothing.
        tggDialogManager.getInstance(context).showConfirmDialog("", text, "取消", "确认", new tggDialogManager.OnClickListener() {
            @Override
            public void onRightClick() {
                // Loading starts only once the confirmation arrives, not while the confirm dialog
                // is still waiting.
                setLoading(context, true);

                // type selects the endpoint: isCustomOrder true calls customCancelOrder, otherwise
                // alibbCancelOrder; the two callback pairs differ only in which request they
                // answer.
                if (BaseShoppingCartUtils.isCustomOrder(type)) {
                    RequestManager.customCancelOrder(orderId, new SimpleHttpCallback<BaseEntity>(context) {
                        @Override
                        public void success(BaseEntity baseEntity) {
                            super.success(baseEntity);
                            setLoading(context, false);
                            ToastUtils.show(context, "订单已取消");
                            // The listener is optional and null is skipped; it runs only after the
                            // dialog is dismissed and the toast shown.
                            if (onSuccessListener != null) {
                                onSuccessListener.onSuccess();
                            }
                        }

                        @Override
                        public void error(int code, String msg) {
                            // A failure leaves onSuccessListener uncalled, so only successful
                            // requests reach the caller.
                            super.error(code, msg);
                            setLoading(context, false);
                            ToastUtils.show(context, msg);
                        }
                    });
                } else {
                    RequestManager.alibbCancelOrder(orderId, new SimpleHttpCallback<BaseEntity>(context) {
                        @Override
                        public void success(BaseEntity baseEntity) {
                            super.success(baseEntity);
                            setLoading(context, false);
                            ToastUtils.show(context, "订单已取消");
                            if (onSuccessListener != null) {
                                onSuccessListener.onSuccess();
                            }
                        }

                        @Override
                        public void error(int code, String msg) {
                            super.error(code, msg);
                            setLoading(context, false);
                            ToastUtils.show(context, msg);
                        }
                    });
                }
            }

            @Override
            public void onLeftClick() {

            }
        });
    }

    /**
     * 删除订单
     */
    public static void deleteOrder(Context context, String orderId, int type, OnSuccessListener onSuccessListener) {
        final String text = "确定要删除订单吗？";
        // Same confirm-then-request flow as cancelOrder, with customDelOrder or alibbDelOrder
        // chosen by the same isCustomOrder(type) test.
        tggDialogManager.getInstance(context).showConfirmDialog("", text, "取消", "确认", new tggDialogManager.OnClickListener() {
            @Override
            public void onRightClick() {
                setLoading(context, true);

                if (BaseShoppingCartUtils.isCustomOrder(type)) {
                    RequestManager.customDelOrder(orderId, new SimpleHttpCallback<BaseEntity>(context) {
                        @Override
                        public void success(BaseEntity baseEntity) {
                            super.success(baseEntity);
                            setLoading(context, false);
                            ToastUtils.show(context, "订单已删除");
                            if (onSuccessListener != null) {
                                onSuccessListener.onSuccess();
                            }
                        }

                        @Override
                        public void error(int code, String msg) {
                            super.error(code, msg);
                            setLoading(context, false);
                            ToastUtils.show(context, msg);
                        }
                    });
                } else {
                    RequestManager.alibbDelOrder(orderId, new SimpleHttpCallback<BaseEntity>(context) {
                        @Override
                        public void success(BaseEntity baseEntity) {
                            super.success(baseEntity);
                            setLoading(context, false);
                            ToastUtils.show(context, "订单已删除");
                            // As with the custom branch, the listener is null-checked and runs
                            // only after the toast.
                            if (onSuccessListener != null) {
                                onSuccessListener.onSuccess();
                            }
                        }

                        @Override
                        public void error(int code, String msg) {
                            super.error(code, msg);
                            setLoading(context, false);
                            ToastUtils.show(context, msg);
                        }
                    });
                }
            }

            @Override
            public void onLeftClick() {

            }
        });
    }

    /**
     * 确认收货
     */
    public static void confirmReceipt(Context context, String orderId, int type, OnSuccessListener onSuccessListener) {
        // Non-custom orders keep an empty title and a short question; custom orders replace both
        // with a title and a longer reminder to inspect the goods before confirming.
        String title = "";
        String text = "确定要确认收货吗？";
        // Computed once and captured by the dialog callback, so the dialog text and the endpoint
        // chosen in onRightClick always agree.
        final boolean isCustom = isCustomOrder(type);
        if (isCustom) {
            title = "确认收到货了吗？";
            text = "为了保证您的售后权益，请收到商品检查无误后再确认收货";
        }

        tggDialogManager.getInstance(context).showConfirmDialog(title, text, "取消", "确认", new tggDialogManager.OnClickListener() {
            @Override
            public void onRightClick() {
                setLoading(context, true);
                // Same branch as the dialog text: custom orders call customSureReceivingOrder, all
                // others alibbSureReceivingOrder.
                if (isCustom) {
                    RequestManager.customSureReceivingOrder(orderId, new SimpleHttpCallback<BaseEntity>(context) {
                        @Override
                        public void success(BaseEntity baseEntity) {
                            super.success(baseEntity);
                            setLoading(context, false);
                            ToastUtils.show(context, "已确认收货");
                            if (onSuccessListener != null) {
                                onSuccessListener.onSuccess();
                            }
                        }

                        @Override
                        public void error(int code, String msg) {
                            super.error(code, msg);
                            setLoading(context, false);
                            ToastUtils.show(context, msg);
                        }
                    });
                } else {
                    RequestManager.alibbSureReceivingOrder(orderId, new SimpleHttpCallback<BaseEntity>(context) {
                        @Override
                        public void success(BaseEntity baseEntity) {
                            super.success(baseEntity);
                            setLoading(context, false);
                            ToastUtils.show(context, "已确认收货");
                            if (onSuccessListener != null) {
                                onSuccessListener.onSuccess();
                            }
                        }

                        @Override
                        public void error(int code, String msg) {
                            super.error(code, msg);
                            setLoading(context, false);
                            ToastUtils.show(context, msg);
                        }
                    });
                }
            }

            @Override
            public void onLeftClick() {

            }
        });
    }

    /**
     * 支付订单
     */
    public static void payOrder(Context context, final int payType, String orderId, int type,
                                final OnSuccessListener onSuccessListener) {
        // No confirm dialog here: loading starts at once and the order goes to the custom or alibb
        // pay endpoint according to isCustomOrder(type).
        setLoading(context, true);
        if (isCustomOrder(type)) {
            RequestManager.customPayOrder(orderId, payType, 0, new SimpleHttpCallback<tggAliOrderInfoEntity>(context) {
                @Override
                public void success(tggAliOrderInfoEntity entity) {
                    super.success(entity);
                    setLoading(context, false);
                    // For custom orders payType picks the path: 2 passes getPayStr() to aliPay, 1
                    // passes getPayObj() to wxPay, 5 opens getPayStr() as a web page; any other
                    // value does nothing after the dialog closes.
                    if (payType == 2) {
                        String payObj = entity.getPayStr();
                        tggPayManager.aliPay(context, payObj, new tggPayManager.PayListener() {
                            @Override
                            public void onResult(int type, String msg) {
                                // onSuccess runs for every result the pay listener reports; the
                                // type and msg it receives are not inspected.
                                if (onSuccessListener != null) {
                                    onSuccessListener.onSuccess();
                                }
                            }
                        });
                    } else if (payType == 1) {
                        tggPayManager.wxPay(context, entity.getPayObj(), new tggPayManager.PayListener() {
                            @Override
                            public void onResult(int type, String msg) {
                                if (onSuccessListener != null) {
                                    onSuccessListener.onSuccess();
                                }
                            }
                        });
                    } else if (payType == 5) {
                        // The shared AppConstants flag is set before the web page opens, and this
                        // path does not call onSuccessListener.
                        AppConstants.payFinished = true;
                        String payObj = entity.getPayStr();
                        PageManager.openWebPage(context, payObj, "");
                    }
                }

                @Override
                public void error(int code, String msg) {
                    super.error(code, msg);
                    setLoading(context, false);
                    ToastUtils.show(context, msg);
                }
            });
        } else {
            // The alibb branch reads getPayStr() once up front and handles only payType 2 (aliPay)
            // and 5 (web page); payType 1 or any other value stops once the dialog is dismissed.
            RequestManager.alibbPayOrder(orderId, payType, 0, new SimpleHttpCallback<tggAliOrderInfoEntity>(context) {
                @Override
                public void success(tggAliOrderInfoEntity entity) {
                    super.success(entity);
                    setLoading(context, false);
                    String payObj = entity.getPayStr();
                    if (payType == 2) {
                        tggPayManager.aliPay(context, payObj, new tggPayManager.PayListener() {
                            @Override
                            public void onResult(int type, String msg) {
                                if (onSuccessListener != null) {
                                    onSuccessListener.onSuccess();
                                }
                            }
                        });
                    } else if (payType == 5) {
                        String payUrl = entity.getPayStr();
                        PageManager.openWebPage(context, payUrl, "");
                    }
                }

                @Override
                public void error(int code, String msg) {
                    super.error(code, msg);
                    setLoading(context, false);
                    ToastUtils.show(context, msg);
                }
            });
        }
    }

    /**
     * Only a BaseActivity context can show progress: null returns early, and any other Context
     * skips the dialog while the request still runs.
     */
    private static void setLoading(Context context, boolean isLoading) {
        if (context == null) {
            return;
        }
        if (context instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) context;
            if (isLoading) {
                baseActivity.showProgressDialog();
            } else {
                baseActivity.dismissProgressDialog();
            }
        }
    }

    /**
     * Optional completion hook with no data; every method above null-checks it before calling.
     */
    public interface OnSuccessListener {
        void onSuccess();
    }
}
