/*
 * Builds its whole layout in code: a title, a "minimum" line when minNum is positive, one tappable
 * line for each package, one for each pay type, and a confirm button. The chosen package and pay
 * type are plain indexes into the given lists, kept in step with two lists of option views; both
 * start at 0 and select() recolours the options of a group. Confirm does nothing while either list
 * is empty; otherwise it dismisses the dialog and hands the chosen pay type code, package id,
 * money and a description to the listener.
 */
package com.jaldelio.app.ui.wake;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.commonlib.entity.tggRechargeSmsModel;
import com.commonlib.util.CommonUtils;
import com.commonlib.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Buying SMS credits: the packages the server offers and the pay types it allows (WeChat, Alipay, balance); "立即充值"
 * hands the chosen package and pay type to the listener.
 */
public class tggSmsRechargeDialog extends Dialog {

    /**
     * Called only after the dialog has dismissed itself; paying is left entirely to the
     * implementer.
     */
    public interface OnSmsDialogListener {
        /** des: what is bought, for the pay-password dialog of a balance payment. */
        void onRecharge(String payType, String packageId, String amount, String des);
    }

    /**
     * Holds views in the same order as the package list, so a list index picks both the view and
     * the package.
     */
    private final List<TextView> packageViews = new ArrayList<>();
    private final List<TextView> payTypeViews = new ArrayList<>();
    /**
     * Starts at 0, which matches the pre-selection done by select(packageViews, 0) and
     * select(payTypeViews, 0).
     */
    private int selectedPackage;
    private int selectedPayType;

    public tggSmsRechargeDialog(Context context, final List<tggRechargeSmsModel.PackgeBean> packages, int minNum,
                                final List<String> payTypes, final OnSmsDialogListener listener) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        int padding = CommonUtils.dip2px(context, 15);
        content.setPadding(padding, padding, padding, padding);

        content.addView(text(context, "短信充值", 17));
        // A zero or negative minimum shows no minimum line.
        if (minNum > 0) {
            content.addView(text(context, "最少充值" + minNum + "条", 12));
        }
        // A null list is treated as empty, so the loop and the confirm check below need no null
        // checks.
        final List<tggRechargeSmsModel.PackgeBean> packageList = packages == null
                ? new ArrayList<tggRechargeSmsModel.PackgeBean>() : packages;
        for (int i = 0; i < packageList.size(); i++) {
            tggRechargeSmsModel.PackgeBean bean = packageList.get(i);
            // For example, a package with num 100 and money "10" reads "100条 ¥10"; a null money
            // shows as empty.
            TextView option = option(context, bean.getNum() + "条 ¥" + StringUtils.nullToEmpty(bean.getMoney()));
            // The index is copied into a final local so that each click listener keeps its own
            // position.
            final int index = i;
            option.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedPackage = index;
                    select(packageViews, index);
                }
            });
            packageViews.add(option);
            content.addView(option);
        }
        final List<String> typeList = payTypes == null ? new ArrayList<String>() : payTypes;
        for (int i = 0; i < typeList.size(); i++) {
            // Known pay codes get a Chinese label; any other code is shown as it comes.
            TextView option = option(context, payTypeName(typeList.get(i)));
            final int index = i;
            option.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedPayType = index;
                    select(payTypeViews, index);
                }
            });
            payTypeViews.add(option);
            content.addView(option);
        }
        // With an empty list, select() loops over nothing, so these two calls are harmless.
        select(packageViews, 0);
        select(payTypeViews, 0);

        TextView confirm = text(context, "立即充值", 15);
        confirm.setGravity(Gravity.CENTER);
        confirm.setTextColor(Color.WHITE);
        confirm.setBackgroundColor(Color.parseColor("#F0443C"));
        confirm.setPadding(0, padding / 2, 0, padding / 2);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog stays open and nothing is sent if there is no package or no pay type
                // to choose.
                if (packageList.isEmpty() || typeList.isEmpty()) {
                    return;
                }
                dismiss();
                tggRechargeSmsModel.PackgeBean bean = packageList.get(selectedPackage);
                if (listener != null) {
                    // Using the example above, des reads "充值100条短信 ¥10".
                    listener.onRecharge(typeList.get(selectedPayType), bean.getId(), bean.getMoney(),
                            "充值" + bean.getNum() + "条短信 ¥" + StringUtils.nullToEmpty(bean.getMoney()));
                }
            }
        });
        content.addView(confirm);
        setContentView(content);
    }

    /**
     * Switching on the result of nullToEmpty keeps a null code from throwing in the switch; such a
     * code falls through to default.
     */
    private static String payTypeName(String payType) {
        switch (StringUtils.nullToEmpty(payType)) {
            case "wxpay":
                return "微信支付";
            case "alipay":
                return "支付宝支付";
            case "remain":
                return "余额支付";
            default:
                return payType;
        }
    }

    /**
     * All text views share the dark grey colour and 8dp top and bottom padding; callers override
     * these where needed, as the confirm button does.
     */
    private static TextView text(Context context, String text, int sizeSp) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setTextColor(Color.parseColor("#333333"));
        int padding = CommonUtils.dip2px(context, 8);
        view.setPadding(0, padding, 0, padding);
        return view;
    }

    /**
     * Setting the view clickable makes it take touches and pressed states, separate from the
     * listener the loops attach.
     */
    private static TextView option(Context context, String text) {
        TextView view = text(context, text, 14);
        view.setClickable(true);
        return view;
    }

    /**
     * Exactly the option at index is marked selected and shown in red; an index outside the list
     * clears every option.
     */
    private static void select(List<TextView> options, int index) {
        for (int i = 0; i < options.size(); i++) {
            options.get(i).setSelected(i == index);
            options.get(i).setTextColor(Color.parseColor(i == index ? "#F0443C" : "#333333"));
        }
    }
}
