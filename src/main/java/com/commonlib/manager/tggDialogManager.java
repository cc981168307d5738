/*
 * Builds and shows the app's dialogs with AlertDialog.Builder over the context given to
 * getInstance. Each method assembles a message, a list of choices or a small form built in code,
 * shows it through show(), and hands the user's answer to the caller's listener. show() records
 * the dialog as currentDialog, which dismissDialog and showPayTypeDialog act on. Forms that check
 * their input replace the positive button's click handler after showing, so the dialog stays open
 * on bad input. Several dialogs read beans by converting them to fastjson JSONObjects and picking
 * fields by key.
 */
package com.commonlib.manager;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.commonlib.entity.ReductionEntity;
import com.commonlib.entity.common.tggReasonBean;
import com.commonlib.entity.common.tggRouteInfoBean;
import com.commonlib.entity.tggActivityEntity;
import com.commonlib.entity.tggAgentLevelEntity;
import com.commonlib.entity.tggAgentUpEntity;
import com.commonlib.entity.tggAllianceAccountEntity;
import com.commonlib.entity.tggCustomCouponListEntity;
import com.commonlib.entity.tggSelectMonthEntity;
import com.commonlib.entity.tggZDDataFilterBean;
import com.commonlib.image.ImageLoader;
import com.commonlib.util.BigDecimalMoneyUtils;
import com.commonlib.util.CommonUtils;
import com.commonlib.util.JsonUtils;
import com.commonlib.util.StringUtils;
import com.commonlib.util.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** The app's dialogs (android.app.AlertDialog based); each answers through the listener its caller gives. */
public class tggDialogManager {

    /**
     * Pay type codes handed to PayDialogListener; the pay dialog maps each shown row back to one
     * of these.
     */
    public static final int PAY_ALIPAY = 1;
    public static final int PAY_WECHAT = 2;

    private final Context context;
    /**
     * The dialog shown last by this manager; each show() call overwrites it, so only the newest
     * can be closed through dismissDialog.
     */
    private Dialog currentDialog;

    // ---------------------------------------------------------------- listeners

    /** The two buttons of a message dialog: left (cancel) and right (confirm). */
    public interface OnClickListener {
        /**
         * Both defaults do nothing, so a caller may override only the button it needs.
         */
        default void onLeftClick() {
        }

        default void onRightClick() {
        }
    }

    public interface OnSingleClickListener {
        void onClick();
    }

    /** payType: 1 Alipay, 2 WeChat Pay. */
    public interface PayDialogListener {
        /**
         * payType is PAY_ALIPAY or PAY_WECHAT, the code of the row tapped.
         */
        void onPayTypeSelected(int payType);
    }

    public interface OnNumberPayClickListener {
        /**
         * Called from the cancel button only; closing the dialog by back or an outside tap doesn't
         * call it.
         */
        default void onCancel() {
        }

        /**
         * Gets exactly six characters; the dialog checks the length before calling.
         */
        void onPasswordInput(String password);
    }

    public interface OnShareDialogListener {
        void onShare(tggShareMedia media);
    }

    public interface OnAdClickListener {
        void onAdClick(tggActivityEntity.PartnerExtendsBean bean);
    }

    public interface OnJoinCorpsClickListener {
        void onJoinClick();
    }

    public interface OnCancelOrderDialogListener {
        void onReasonSelected(tggReasonBean reason);
    }

    public interface OnCouponDialogListener {
        void onCouponSelected(tggCustomCouponListEntity.CouponInfoBean coupon);
    }

    public interface OnEditAllianceAccountListener {
        /** The edited account; the dialog stays open until the caller dismisses it. */
        void onSubmit(tggAllianceAccountEntity.ListBean bean, Dialog dialog);
    }

    public interface OnEditInfoClickListener {
        void onConfirm(String content);
    }

    public interface OnEditLevelListener {
        /**
         * month is an empty tggSelectMonthEntity when the chosen level offers no terms.
         */
        void onLevelSelected(tggAgentLevelEntity.LevelListBean level, tggSelectMonthEntity month);
    }

    public interface OnFilterAgent2Listener {
        /**
         * Each index is the checked radio button's id, which equals its list position; a bean is
         * null when its list is empty.
         */
        void onFilter(int firstIndex, tggZDDataFilterBean first, int secondIndex, tggZDDataFilterBean second);
    }

    public interface OnGoodsMoreBtClickListener {
        void onItemClick(tggRouteInfoBean item, int position);
    }

    public interface OnGoodsPutawayListener {
        /** boutique_price: the markup entered; original_price: the sale price; price: the two added. */
        void onPutaway(String boutique_price, String original_price, String price);
    }

    public interface OnOrderFilterDialogListener {
        /** startTime: "yyyy-MM" of the chosen month. */
        void onFilterSelected(int year, int month, String startTime);
    }

    public interface OnShowPddBjListener {
        void onConfirm();
    }

    public interface OnGoodsDetailRewardAdListener {
        /**
         * Called before onConfirm, and only when the box was ticked.
         */
        void onNoMoreRemind();

        void onConfirm();
    }

    public interface OnBeiAnTipDialogListener {
        void onConfirm();
    }

    public interface CouponLinkDialogListener {
        /**
         * Called for every dismissal of the coupon dialog, whether by button, back or an outside
         * tap.
         */
        void onDismiss();
    }

    public interface OnSleepAwardDialogListener {
        void onDoubleClick();

        void onCloseClick();
    }

    // ---------------------------------------------------------------- factory

    private tggDialogManager(Context context) {
        this.context = context;
    }

    /** A manager for dialogs over the given page (context: the activity). */
    public static tggDialogManager getInstance(Context context) {
        // Each call returns a new manager, so currentDialog belongs to that instance and
        // dismissDialog closes only dialogs it showed.
        return new tggDialogManager(context);
    }

    /** Closes the dialog this manager showed last. */
    public void dismissDialog() {
        if (currentDialog != null && currentDialog.isShowing()) {
            currentDialog.dismiss();
        }
        // Cleared even when the dialog was already gone, so a second call does nothing.
        currentDialog = null;
    }

    // ---------------------------------------------------------------- message dialogs

    /** A message with up to two buttons (an empty text drops its button; both empty: one "确定"). */
    public Dialog showConfirmDialog(String title, String content, String leftText, String rightText,
                                    final OnClickListener listener) {
        // Null content becomes empty text; a null or empty title shows no title bar (see builder).
        AlertDialog.Builder builder = builder(title).setMessage(StringUtils.nullToEmpty(content));
        // The left button appears only when it has text, and its click goes to onLeftClick.
        if (!TextUtils.isEmpty(leftText)) {
            builder.setNegativeButton(leftText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (listener != null) {
                        listener.onLeftClick();
                    }
                }
            });
        }
        // Only when both texts are empty does 确定 replace rightText; in every other case rightText
        // is used as given.
        builder.setPositiveButton(TextUtils.isEmpty(rightText) && TextUtils.isEmpty(leftText) ? "确定" : rightText,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onRightClick();
                        }
                    }
                });
        // Returns the shown dialog so the caller can close or adjust it.
        return show(builder);
    }

    public void showInfoDialog(String content) {
        show(builder("应用信息").setMessage(StringUtils.nullToEmpty(content)).setPositiveButton("关闭", null));
    }

    public void showRemoveBindWX(final OnSingleClickListener listener) {
        // Only the confirm button reaches the listener; cancel just closes.
        showConfirmDialog("解除绑定", "确定要解除微信绑定吗？", "取消", "解除绑定", new OnClickListener() {
            @Override
            public void onRightClick() {
                listener.onClick();
            }
        });
    }

    public void showGoodsInfoDialog(String icon, String title, String desc) {
        LinearLayout layout = column();
        if (!TextUtils.isEmpty(icon)) {
            ImageView image = new ImageView(context);
            // 48 dp converted to pixels gives the icon's square size.
            int size = CommonUtils.dip2px(context, 48);
            layout.addView(image, new LinearLayout.LayoutParams(size, size));
            ImageLoader.load(context, image, icon);
        }
        layout.addView(text(desc));
        show(builder(title).setView(layout).setPositiveButton("我知道了", null));
    }

    public void showPddBjDialog(String appName, final OnShowPddBjListener listener) {
        // A null appName leaves the start of the sentence empty.
        show(builder("拼多多比价").setMessage(StringUtils.nullToEmpty(appName) + "为您找到了这件商品的相似商品，比比价格再下单吧")
                .setNegativeButton("取消", null)
                .setPositiveButton("去比价", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The cancel button only closes; listener is called without a check, so
                        // callers pass one.
                        listener.onConfirm();
                    }
                }));
    }

    /** type: the platform to authorise (4 PDD, other Taobao). */
    public void showBeiAnTipDialog(int type, final OnBeiAnTipDialogListener listener) {
        // Only type 4 selects 拼多多; every other value reads as 淘宝.
        String platform = type == 4 ? "拼多多" : "淘宝";
        show(builder(platform + "授权").setMessage("根据" + platform + "要求，购买或分享商品前需要先完成" + platform + "授权")
                .setNegativeButton("取消", null)
                .setPositiveButton("去授权", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onConfirm();
                        }
                    }
                }));
    }

    public void showRewardAdDialog(String content, final OnGoodsDetailRewardAdListener listener) {
        LinearLayout layout = column();
        layout.addView(text(content));
        // Read when confirm is pressed: a ticked box calls onNoMoreRemind before onConfirm, so the
        // caller can store the choice before acting.
        final CheckBox noMore = new CheckBox(context);
        noMore.setText("不再提醒");
        layout.addView(noMore);
        show(builder("观看视频").setView(layout)
                .setNegativeButton("取消", null)
                .setPositiveButton("去观看", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (noMore.isChecked()) {
                            listener.onNoMoreRemind();
                        }
                        listener.onConfirm();
                    }
                }));
    }

    public void showSleepStartDialog(String title, String content) {
        show(builder(title).setMessage(StringUtils.nullToEmpty(content)).setPositiveButton("好的", null));
    }

    /** adEnabled: the "double it by watching a video" button is offered. */
    public void showSleepAwardDialog(String coinName, String adNums, String score, String content, boolean adEnabled,
                                     final OnSleepAwardDialogListener listener) {
        // Example: content 睡得好, score 20 and coinName 金币 give 睡得好, a new line, then +20金币.
        String message = StringUtils.nullToEmpty(content) + "\n+" + StringUtils.nullToEmpty(score) + StringUtils.nullToEmpty(coinName);
        AlertDialog.Builder builder = builder("睡觉奖励").setMessage(message)
                .setNegativeButton("收下", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onCloseClick();
                    }
                });
        // Without adEnabled the dialog has only the accept button; with it, adNums shows the
        // remaining count in the second button's label.
        if (adEnabled) {
            builder.setPositiveButton("看视频翻倍（剩余" + StringUtils.nullToEmpty(adNums) + "次）", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    listener.onDoubleClick();
                }
            });
        }
        show(builder);
    }

    /** A coupon reminder for the goods: its price after the coupon. */
    public void showCouponLinkDialog(int commodityType, String finalPrice, String couponAmount,
                                     final CouponLinkDialogListener listener) {
        // Example: couponAmount 5, finalPrice 19.9 and commodityType 3 give 领取5元优惠券，券后价¥19.9, then
        // 正在为您打开京东….
        String message = "领取" + StringUtils.nullToEmpty(couponAmount) + "元优惠券，券后价¥" + StringUtils.nullToEmpty(finalPrice)
                + "\n正在为您打开" + platformName(commodityType) + "…";
        Dialog dialog = show(builder("优惠券").setMessage(message).setPositiveButton("知道了", null));
        // Set after show(); it still fires for every later dismissal, whatever closes the dialog.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (listener != null) {
                    listener.onDismiss();
                }
            }
        });
    }

    // ---------------------------------------------------------------- pictures

    /** bean: the activity's picture and route; showClose: a close button besides the picture. */
    public void showActivityDialog(final tggActivityEntity.PartnerExtendsBean bean, boolean showClose,
                                   final OnAdClickListener listener) {
        ImageView image = new ImageView(context);
        image.setAdjustViewBounds(true);
        // A null bean loads an empty address, leaving the picture blank.
        ImageLoader.load(context, image, bean == null ? "" : bean.getImage());
        // Without showClose the dialog ignores back and outside taps and has no button, so tapping
        // the picture is the only way out.
        AlertDialog.Builder builder = builder(null).setView(image).setCancelable(showClose);
        if (showClose) {
            builder.setNegativeButton("关闭", null);
        }
        final Dialog dialog = show(builder);
        // The dialog is dismissed before the listener runs, so the listener may open another page
        // or dialog over a clean screen.
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onAdClick(bean);
                }
            }
        });
    }

    /** The "join the corps" picture; required: it can't be closed without joining. */
    public Dialog showJoinCorpsDialog(String imageUrl, boolean required, final OnJoinCorpsClickListener listener) {
        ImageView image = new ImageView(context);
        image.setAdjustViewBounds(true);
        ImageLoader.load(context, image, imageUrl);
        // required makes the dialog non-cancelable and drops the close button, so only joining
        // closes it.
        AlertDialog.Builder builder = builder(null).setView(image).setCancelable(!required)
                .setPositiveButton("立即加入", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onJoinClick();
                    }
                });
        if (!required) {
            builder.setNegativeButton("关闭", null);
        }
        final Dialog dialog = show(builder);
        // Tapping the picture acts like the join button.
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onJoinClick();
            }
        });
        return dialog;
    }

    // ---------------------------------------------------------------- choices

    public void showPayDialog(PayDialogListener listener) {
        // Both pay methods are offered.
        showPayDialog(null, true, true, listener);
    }

    public void showPayDialog(boolean showWxPay, boolean showAliPay, PayDialogListener listener) {
        // This overload takes WeChat first while the four-argument one takes Alipay first, hence
        // the swapped order in the call.
        showPayDialog(null, showAliPay, showWxPay, listener);
    }

    /** money (may be empty) shows in the title. */
    public void showPayDialog(String money, boolean showAliPay, boolean showWxPay, final PayDialogListener listener) {
        // types runs parallel to names: row which maps to types.get(which), so with only WeChat
        // shown, row 0 yields PAY_WECHAT.
        final List<Integer> types = new ArrayList<>();
        List<String> names = new ArrayList<>();
        if (showAliPay) {
            types.add(PAY_ALIPAY);
            names.add("支付宝支付");
        }
        if (showWxPay) {
            types.add(PAY_WECHAT);
            names.add("微信支付");
        }
        String title = TextUtils.isEmpty(money) ? "选择支付方式" : "支付金额 ¥" + money;
        // With neither method shown, an information dialog appears instead and the listener is
        // never called.
        if (types.isEmpty()) {
            show(builder(title).setMessage("暂无可用的支付方式").setPositiveButton("知道了", null));
            return;
        }
        show(builder(title).setItems(names.toArray(new String[0]), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onPayTypeSelected(types.get(which));
            }
        }).setNegativeButton("取消", null));
    }

    public void showPayTypeDialog(boolean hideAliPay, boolean hideWxPay, boolean cancelable, PayDialogListener listener) {
        // Relies on show() having just set currentDialog; when no method is left, that is the
        // information dialog, which gets the same cancelable setting.
        showPayDialog(null, !hideAliPay, !hideWxPay, listener);
        if (currentDialog != null) {
            currentDialog.setCancelable(cancelable);
        }
    }

    /** Six-digit pay password for a balance payment of money. */
    public void showPayPasswordDialog(String title, String money, final OnNumberPayClickListener listener) {
        LinearLayout layout = column();
        if (!TextUtils.isEmpty(money)) {
            layout.addView(text("¥" + money));
        }
        final EditText input = new EditText(context);
        // Numeric keypad with masked digits; the length filter stops input at six characters.
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        input.setHint("请输入6位支付密码");
        layout.addView(input);
        // The positive button gets no listener here; its action is set after show() by
        // positiveButton.
        final Dialog dialog = show(builder(TextUtils.isEmpty(title) ? "请输入支付密码" : title).setView(layout)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        listener.onCancel();
                    }
                })
                .setPositiveButton("确定", null));
        // Replacing the button's own click handler keeps the dialog open when the length is wrong,
        // since AlertDialog's default handler would dismiss it.
        positiveButton(dialog, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String password = input.getText().toString();
                // Fewer than six digits: a toast, and the dialog stays open for another try.
                if (password.length() != 6) {
                    ToastUtils.show(context, "请输入6位支付密码");
                    return;
                }
                dialog.dismiss();
                listener.onPasswordInput(password);
            }
        });
    }

    public void showShareDialog(OnShareDialogListener listener) {
        showShareDialog("分享到", listener);
    }

    public void showShareDialog(String title, final OnShareDialogListener listener) {
        // medias and names are parallel arrays; the row index picks the media, so row 2 is QQ.
        final tggShareMedia[] medias = {tggShareMedia.WEIXIN_FRIENDS, tggShareMedia.WEIXIN_MOMENTS, tggShareMedia.QQ,
                tggShareMedia.QQZONE, tggShareMedia.SAVE_LOCAL};
        String[] names = {"微信好友", "朋友圈", "QQ", "QQ空间", "保存本地"};
        show(builder(TextUtils.isEmpty(title) ? "分享到" : title).setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    listener.onShare(medias[which]);
                }
            }
        }).setNegativeButton("取消", null));
    }

    /** Several pictures go to the moments by hand: they are saved, then WeChat opens. */
    public void showShareWechatTipDialog(final OnShareDialogListener listener) {
        show(builder("分享到朋友圈").setMessage("图片已保存到相册，打开微信后从相册选择图片发布朋友圈")
                .setNegativeButton("取消", null)
                .setPositiveButton("打开微信", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // OPEN_WX tells the caller to open WeChat; the dialog has already closed
                        // by then.
                        listener.onShare(tggShareMedia.OPEN_WX);
                    }
                }));
    }

    /** The share dialog with no further action (the picture is fetched by the page). */
    public void showSharePicDialog() {
        // A null title falls back to 分享到, and a null listener makes each row only close the
        // dialog.
        showShareDialog(null);
    }

    /** reasons to choose one of; subTitle shows above them. */
    public void showReasonSelectDialog(final List<tggReasonBean> reasons, String title, String subTitle, boolean cancelable,
                                       final OnCancelOrderDialogListener listener) {
        // A null list shows a dialog with no rows.
        final List<tggReasonBean> list = reasons == null ? new ArrayList<tggReasonBean>() : reasons;
        String[] names = new String[list.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = StringUtils.nullToEmpty(list.get(i).getValue());
        }
        // Example: title 取消订单 and subTitle 请选择 give 取消订单（请选择）.
        String heading = TextUtils.isEmpty(subTitle) ? title : title + "（" + subTitle + "）";
        show(builder(heading).setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which indexes the same list the names were built from, so row and reason stay in
                // step.
                listener.onReasonSelected(list.get(which));
            }
        }).setCancelable(cancelable).setNegativeButton("取消", null));
    }

    public void showCouponDialog(List<tggCustomCouponListEntity.CouponInfoBean> coupons, OnCouponDialogListener listener) {
        showCouponDialog(coupons, null, listener);
    }

    /** The usable coupons to choose one of; the unusable ones are counted in the title. */
    public void showCouponDialog(List<tggCustomCouponListEntity.CouponInfoBean> usable,
                                 List<tggCustomCouponListEntity.CouponInfoBean> unusable,
                                 final OnCouponDialogListener listener) {
        final List<tggCustomCouponListEntity.CouponInfoBean> list =
                usable == null ? new ArrayList<tggCustomCouponListEntity.CouponInfoBean>() : usable;
        // Example: three unusable coupons give 优惠券（3张不可用）; the unusable coupons are only counted,
        // never listed.
        String title = "优惠券" + (unusable == null || unusable.isEmpty() ? "" : "（" + unusable.size() + "张不可用）");
        // No usable coupons: an information dialog, and the listener is not called.
        if (list.isEmpty()) {
            show(builder(title).setMessage("暂无可用优惠券").setPositiveButton("知道了", null));
            return;
        }
        String[] names = new String[list.size()];
        for (int i = 0; i < names.length; i++) {
            tggCustomCouponListEntity.CouponInfoBean coupon = list.get(i);
            // Example: money 10 on a claimed coupon gives ¥10 优惠券（已领取）.
            names[i] = "¥" + StringUtils.nullToEmpty(coupon.getMoney()) + " 优惠券" + (coupon.isComplated() ? "（已领取）" : "");
        }
        show(builder(title).setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onCouponSelected(list.get(which));
            }
        }).setNegativeButton("取消", null));
    }

    public void showGoodsMoreDialog(View anchor, final List<tggRouteInfoBean> items, final OnGoodsMoreBtClickListener listener) {
        final List<tggRouteInfoBean> list = items == null ? new ArrayList<tggRouteInfoBean>() : items;
        String[] names = new String[list.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = StringUtils.nullToEmpty(list.get(i).getName());
        }
        // The routes show as a title-less list with no cancel button; back or an outside tap
        // closes it without a callback.
        show(builder(null).setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onItemClick(list.get(which), which);
            }
        }));
    }

    /** The twelve months up to this one. */
    public void showOrderFilterDialog(int year, int month, final OnOrderFilterDialogListener listener) {
        // months[i] holds the year and the month (1 to 12) of i months before now; names[i] labels
        // the same row.
        final int[][] months = new int[12][2];
        String[] names = new String[12];
        // Row 0, the current month, stays checked when the given year and month are not among the
        // twelve.
        int checked = 0;
        Calendar calendar = Calendar.getInstance();
        for (int i = 0; i < 12; i++) {
            months[i][0] = calendar.get(Calendar.YEAR);
            // Calendar.MONTH counts from zero, hence the +1.
            months[i][1] = calendar.get(Calendar.MONTH) + 1;
            names[i] = months[i][0] + "年" + months[i][1] + "月";
            if (months[i][0] == year && months[i][1] == month) {
                checked = i;
            }
            // Stepping back one month at a time rolls the year over: month 1 of a year is followed
            // by month 12 of the year before.
            calendar.add(Calendar.MONTH, -1);
        }
        // The single-choice rows show the check mark on the month now filtered.
        show(builder("选择月份").setSingleChoiceItems(names, checked, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // A tap both dismisses and reports, so no confirm button is needed.
                dialog.dismiss();
                // %02d pads the month to two digits, so month 3 ends the string in -03.
                listener.onFilterSelected(months[which][0], months[which][1],
                        String.format(Locale.US, "%d-%02d", months[which][0], months[which][1]));
            }
        }).setNegativeButton("取消", null));
    }

    /** Two choices at once (the statistics' date range and order kind), starting at the indexes given. */
    public void showAgentFilterDialog(final List<tggZDDataFilterBean> firstList, final List<tggZDDataFilterBean> secondList,
                                      int firstIndex, int secondIndex, final OnFilterAgent2Listener listener) {
        LinearLayout layout = column();
        // Each button's id is its index in the list (see radioGroup), which lets the confirm
        // handler read positions back from the checked ids.
        final RadioGroup first = radioGroup(firstList, firstIndex);
        final RadioGroup second = radioGroup(secondList, secondIndex);
        layout.addView(first);
        layout.addView(second);
        show(builder("筛选").setView(scroll(layout)).setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // No checked button gives -1, which is raised to row 0.
                        int i = Math.max(0, first.getCheckedRadioButtonId());
                        int j = Math.max(0, second.getCheckedRadioButtonId());
                        // An empty list yields a null bean for that side while its index is still
                        // reported.
                        listener.onFilter(i, firstList.isEmpty() ? null : firstList.get(i),
                                j, secondList == null || secondList.isEmpty() ? null : secondList.get(j));
                    }
                }));
    }

    /** The level to give a fan (from the level list), with its term when the level offers terms. */
    public void showEditLevelDialog(tggAgentLevelEntity entity, final OnEditLevelListener listener) {
        // The levels are the objects of the first array found in the entity's JSON (see
        // arrayItems).
        final List<JSONObject> items = arrayItems(entity);
        // No levels: an information dialog, and the listener is not called.
        if (items.isEmpty()) {
            show(builder("修改等级").setMessage("暂无可选等级").setPositiveButton("知道了", null));
            return;
        }
        String[] names = new String[items.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = label(items.get(i));
        }
        show(builder("修改等级").setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                final JSONObject item = items.get(which);
                // Each JSON row is converted back into a LevelListBean through JSON text.
                final tggAgentLevelEntity.LevelListBean level =
                        JsonUtils.fromJson(item.toJSONString(), tggAgentLevelEntity.LevelListBean.class);
                // The terms are the first object array inside the chosen level; none means the
                // level is reported at once with an empty month entity.
                final List<JSONObject> terms = arrayItems(item);
                if (terms.isEmpty()) {
                    listener.onLevelSelected(level, new tggSelectMonthEntity());
                    return;
                }
                String[] termNames = new String[terms.size()];
                for (int i = 0; i < termNames.length; i++) {
                    termNames[i] = label(terms.get(i));
                }
                // A second list opens for the term and replaces currentDialog; only choosing a
                // term reports the level.
                show(builder("选择有效期").setItems(termNames, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int term) {
                        listener.onLevelSelected(level,
                                JsonUtils.<tggSelectMonthEntity>fromJson(terms.get(term).toJSONString(), tggSelectMonthEntity.class));
                    }
                }));
            }
        }).setNegativeButton("取消", null));
    }

    public void showMapNavigationDialog(final double latitude, final double longitude, final String address) {
        final String[] names = {"百度地图", "高德地图", "腾讯地图"};
        // packages runs parallel to names; the chosen row's package must be installed, else a
        // toast names the missing app.
        final String[] packages = {"com.baidu.BaiduMap", "com.autonavi.minimap", "com.tencent.map"};
        show(builder("选择地图导航").setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (!CommonUtils.isAppInstalled(context, packages[which])) {
                    ToastUtils.show(context, "您没有安装" + names[which]);
                    return;
                }
                // A geo: URI with the coordinates and the encoded address as query; example: 30.5,
                // 114.3 and address A give geo:30.5,114.3?q=A, bound to the chosen app by
                // setPackage.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + latitude + "," + longitude
                        + "?q=" + Uri.encode(StringUtils.nullToEmpty(address))));
                intent.setPackage(packages[which]);
                // NEW_TASK lets startActivity work even when the context is not an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // An installed app that can't handle the intent makes startActivity throw; that
                // becomes a toast instead of a crash.
                try {
                    context.startActivity(intent);
                } catch (Exception e) {
                    ToastUtils.show(context, "无法打开" + names[which]);
                }
            }
        }).setNegativeButton("取消", null));
    }

    // ---------------------------------------------------------------- forms

    public void showEditWechatDialog(String wechatId, OnEditInfoClickListener listener) {
        showEditDialog("修改微信号", "请输入微信号", wechatId, listener);
    }

    public void showEditNicknameDialog(String nickname, OnEditInfoClickListener listener) {
        showEditDialog("修改昵称", "请输入昵称", nickname, listener);
    }

    /**
     * Shared by the WeChat id and nickname forms; hint doubles as the toast on empty input.
     */
    private void showEditDialog(String title, final String hint, String value, final OnEditInfoClickListener listener) {
        final EditText input = new EditText(context);
        input.setSingleLine(true);
        input.setHint(hint);
        input.setText(StringUtils.nullToEmpty(value));
        final Dialog dialog = show(builder(title).setView(input).setNegativeButton("取消", null).setPositiveButton("确定", null));
        positiveButton(dialog, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed, so input of only spaces counts as empty and keeps the dialog open.
                String content = input.getText().toString().trim();
                if (content.isEmpty()) {
                    ToastUtils.show(context, hint);
                    return;
                }
                dialog.dismiss();
                listener.onConfirm(content);
            }
        });
    }

    /** Each platform's account fields as its edit request sends them (key, label); type: 0 Taobao, 1 JD, 2 PDD. */
    private static final String[][] ALLIANCE_FIELDS = {
            {"name", "账号名称", "pid_android", "PID", "pid_relation", "渠道PID", "syn_start_text", "同步开始"},
            {"union_id", "联盟ID", "union_key", "授权Key", "default_pid", "PID", "jd_ext_time", "授权有效期", "syn_start_text", "同步开始"},
            {"default_pid", "PID", "syn_start_text", "同步开始"}};

    /**
     * An alliance account's fields (type: 0 Taobao, 1 JD, 2 PDD); canInput: the account's id (JD union id) can be
     * entered; isAdd: a new account.
     */
    public void showEditAllianceAccountDialog(int type, boolean canInput, boolean isAdd,
                                              final tggAllianceAccountEntity.ListBean bean,
                                              final OnEditAllianceAccountListener listener) {
        // The bean is copied into a JSONObject so fields can be read and written by key; keys not
        // in the form keep the bean's values and go back with the submit.
        final JSONObject fields = bean == null ? new JSONObject() : JSON.parseObject(JsonUtils.toJson(bean));
        LinearLayout layout = column();
        final List<String> keys = new ArrayList<>();
        final List<EditText> inputs = new ArrayList<>();
        // Each row of the table is a key then its label, so the loop steps by two; type 2 gives
        // only PID and 同步开始. type must be 0, 1 or 2 to index the table.
        for (int i = 0; i < ALLIANCE_FIELDS[type].length; i += 2) {
            String key = ALLIANCE_FIELDS[type][i];
            TextView name = text(ALLIANCE_FIELDS[type][i + 1]);
            name.setTextColor(Color.GRAY);
            layout.addView(name);
            EditText input = new EditText(context);
            input.setSingleLine(true);
            input.setText(StringUtils.nullToEmpty(fields.getString(key)));
            // Only union_id can be locked: it is editable when canInput or isAdd is set, while
            // every other field always is.
            input.setEnabled(canInput || isAdd || !"union_id".equals(key));
            layout.addView(input);
            keys.add(key);
            inputs.add(input);
        }
        String[] platforms = {"淘宝", "京东", "拼多多"};
        // Example: isAdd with type 1 gives 添加京东联盟账号.
        String title = (isAdd ? "添加" : "编辑") + (type >= 0 && type < platforms.length ? platforms[type] : "") + "联盟账号";
        // The fields sit in a ScrollView so the longer JD form still fits on small screens.
        final Dialog dialog = show(builder(title).setView(scroll(layout)).setNegativeButton("取消", null).setPositiveButton("保存", null));
        positiveButton(dialog, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < keys.size(); i++) {
                    // Trimmed inputs overwrite the matching keys, then the whole object is
                    // converted back into a ListBean for the listener.
                    fields.put(keys.get(i), inputs.get(i).getText().toString().trim());
                }
                listener.onSubmit(JsonUtils.<tggAllianceAccountEntity.ListBean>fromJson(fields.toJSONString(),
                        tggAllianceAccountEntity.ListBean.class), dialog);
            }
        });
    }

    /** Puts the goods into the user's shop at the sale price plus a markup of at most maxPrice. */
    public void showGoodsPutawayDialog(String image, String title, final String salePrice, String commission, final int maxPrice,
                                       final OnGoodsPutawayListener listener) {
        LinearLayout layout = column();
        if (!TextUtils.isEmpty(image)) {
            ImageView picture = new ImageView(context);
            int size = CommonUtils.dip2px(context, 80);
            layout.addView(picture, new LinearLayout.LayoutParams(size, size));
            ImageLoader.load(context, picture, image);
        }
        layout.addView(text(title));
        layout.addView(text("售价 ¥" + StringUtils.nullToEmpty(salePrice) + "   佣金 ¥" + StringUtils.nullToEmpty(commission)));
        final EditText input = new EditText(context);
        // Decimal keypad; the text is still parsed and range-checked on confirm.
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        input.setHint("加价金额（不超过" + maxPrice + "元）");
        layout.addView(input);
        final Dialog dialog = show(builder("上架精品").setView(scroll(layout)).setNegativeButton("取消", null).setPositiveButton("上架", null));
        positiveButton(dialog, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String markup = input.getText().toString().trim();
                double value = StringUtils.parseDouble(markup);
                // Empty text or a negative value keeps the dialog open with a toast.
                if (markup.isEmpty() || value < 0) {
                    ToastUtils.show(context, "请输入加价金额");
                    return;
                }
                // Example: maxPrice 10 rejects 10.5 and accepts 10.
                if (value > maxPrice) {
                    ToastUtils.show(context, "加价金额不能超过" + maxPrice + "元");
                    return;
                }
                dialog.dismiss();
                // markup goes out trimmed as typed, a null salePrice becomes empty, and price is
                // their sum from BigDecimalMoneyUtils.add.
                listener.onPutaway(markup, StringUtils.nullToEmpty(salePrice), BigDecimalMoneyUtils.add(salePrice, markup));
            }
        });
    }

    // ---------------------------------------------------------------- entity views

    /** The superior's profile; hideContact: phone and WeChat are not shown. */
    public void showSuperiorInfoDialog(tggAgentUpEntity entity, boolean hideContact) {
        StringBuilder message = new StringBuilder();
        // The entity becomes a JSONObject, and each plain field turns into one line key：value, in
        // the JSON's key order.
        JSONObject fields = entity == null ? new JSONObject() : JSON.parseObject(JsonUtils.toJson(entity));
        for (Map.Entry<String, Object> entry : fields.entrySet()) {
            String key = entry.getKey().toLowerCase(Locale.US);
            Object value = entry.getValue();
            // Skipped: null or empty values, nested objects and arrays, keys starting rsp_ and any
            // key containing avatar, matched case-insensitively since key is lower-cased.
            if (value == null || value instanceof JSONObject || value instanceof JSONArray || key.startsWith("rsp_")
                    || key.contains("avatar") || String.valueOf(value).isEmpty()) {
                continue;
            }
            // hideContact also drops keys that mention mobile, phone, wechat or wx.
            if (hideContact && (key.contains("mobile") || key.contains("phone") || key.contains("wechat") || key.contains("wx"))) {
                continue;
            }
            // The key is shown as the JSON has it, not lower-cased.
            message.append(entry.getKey()).append("：").append(value).append('\n');
        }
        // trim removes the last newline; with no lines a fixed message shows instead.
        show(builder("我的上级").setMessage(message.length() == 0 ? "暂无上级信息" : message.toString().trim())
                .setPositiveButton("关闭", null));
    }

    /** The full-reduction offers of an order. */
    public void showReductionDialog(List<ReductionEntity> reductions) {
        StringBuilder message = new StringBuilder();
        if (reductions != null) {
            for (ReductionEntity reduction : reductions) {
                // Each offer shows as one line, named by label().
                JSONObject fields = JSON.parseObject(JsonUtils.toJson(reduction));
                message.append(label(fields)).append('\n');
            }
        }
        show(builder("满减优惠").setMessage(message.length() == 0 ? "暂无满减优惠" : message.toString().trim())
                .setPositiveButton("知道了", null));
    }

    // ---------------------------------------------------------------- helpers

    private AlertDialog.Builder builder(String title) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Null or empty titles stay unset, so picture and plain list dialogs have no title bar.
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        return builder;
    }

    private Dialog show(AlertDialog.Builder builder) {
        AlertDialog dialog = builder.create();
        dialog.show();
        // Recorded after showing, so dismissDialog and showPayTypeDialog act on the newest dialog.
        currentDialog = dialog;
        return dialog;
    }

    /** Replaces the positive button's action (so that the dialog stays open on bad input). */
    private static void positiveButton(Dialog dialog, View.OnClickListener action) {
        // The buttons exist only once the dialog is shown, so callers run this after show(); a
        // missing button keeps the default action.
        View button = ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE);
        if (button != null) {
            // This replaces AlertDialog's own handler, which would dismiss on every click; callers
            // dismiss themselves once the input passes.
            button.setOnClickListener(action);
        }
    }

    private LinearLayout column() {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = CommonUtils.dip2px(context, 20);
        // 20 dp at the sides, half that on top and nothing below.
        layout.setPadding(padding, padding / 2, padding, 0);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        return layout;
    }

    private ScrollView scroll(View content) {
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(content);
        return scrollView;
    }

    private TextView text(String value) {
        TextView view = new TextView(context);
        view.setText(StringUtils.nullToEmpty(value));
        // Size in sp, the TextView default unit.
        view.setTextSize(15);
        int padding = CommonUtils.dip2px(context, 4);
        view.setPadding(0, padding, 0, padding);
        return view;
    }

    private RadioGroup radioGroup(List<tggZDDataFilterBean> items, int checked) {
        RadioGroup group = new RadioGroup(context);
        group.setOrientation(RadioGroup.VERTICAL);
        for (int i = 0; items != null && i < items.size(); i++) {
            RadioButton button = new RadioButton(context);
            // Ids are the list indexes 0 to n-1, which the filter dialog reads back as positions.
            button.setId(i);
            button.setText(StringUtils.nullToEmpty(items.get(i).getContent()));
            group.addView(button);
        }
        // An index outside the list, or a null list, leaves nothing checked.
        if (items != null && checked >= 0 && checked < items.size()) {
            group.check(checked);
        }
        return group;
    }

    /** The items (as JSON) of the first list inside the bean. */
    private static List<JSONObject> arrayItems(Object bean) {
        List<JSONObject> items = new ArrayList<>();
        if (bean == null) {
            return items;
        }
        // A JSONObject is used as is; anything else goes through JSON text to become one.
        JSONObject json = bean instanceof JSONObject ? (JSONObject) bean : JSON.parseObject(JsonUtils.toJson(bean));
        // Walks the top-level values in the JSONObject's key order, skipping array entries that
        // are not objects.
        for (Object value : json.values()) {
            if (value instanceof JSONArray) {
                for (Object item : (JSONArray) value) {
                    if (item instanceof JSONObject) {
                        items.add((JSONObject) item);
                    }
                }
                // Stops at the first array holding any object; empty arrays and arrays of plain
                // values are passed over.
                if (!items.isEmpty()) {
                    break;
                }
            }
        }
        return items;
    }

    /** A readable name of a bean: its name/title/desc, else its values. */
    private static String label(JSONObject item) {
        // The first non-empty key of these, in this order, names the item; a level with both name
        // and level_name shows name.
        for (String key : new String[]{"name", "title", "level_name", "desc", "content", "month_name"}) {
            if (!TextUtils.isEmpty(item.getString(key))) {
                return item.getString(key);
            }
        }
        // No such key: the plain values joined by single spaces, nested objects and arrays left
        // out; an item with none gives an empty string.
        StringBuilder text = new StringBuilder();
        for (Object value : item.values()) {
            if (value != null && !(value instanceof JSONObject) && !(value instanceof JSONArray)) {
                text.append(text.length() == 0 ? "" : " ").append(value);
            }
        }
        return text.toString();
    }

    private static String platformName(int type) {
        // Unlisted types, including 1, read as 淘宝; for example 2 is 天猫 and 9 is 唯品会.
        switch (type) {
            case 2:
                return "天猫";
            case 3:
                return "京东";
            case 4:
                return "拼多多";
            case 9:
                return "唯品会";
            case 11:
                return "考拉";
            case 12:
                return "苏宁";
            default:
                return "淘宝";
        }
    }
}
