/*
 * Builds its content in code: a 20dp-padded vertical column on a translucent dark background,
 * holding an indeterminate ProgressBar and, only for a non-empty message, a white 14sp text below
 * it. Whether the user can cancel depends only on the listener passed in, and touches outside
 * never close it. showDialog and dismissDialog check isShowing first, so calling them again does
 * nothing.
 */
package com.commonlib.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** A small modal spinner with an optional message. */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, int themeResId, String message, DialogInterface.OnCancelListener cancelListener) {
        super(context, themeResId);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        int padding = WidgetUtils.dp(context, 20);
        content.setPadding(padding, padding, padding, padding);
        content.setBackgroundColor(Color.parseColor("#99000000"));

        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        content.addView(progressBar);

        if (!TextUtils.isEmpty(message)) {
            TextView messageView = new TextView(context);
            messageView.setText(message);
            messageView.setTextColor(Color.WHITE);
            messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            messageView.setPadding(0, WidgetUtils.dp(context, 10), 0, 0);
            content.addView(messageView);
        }
        setContentView(content);
        setCanceledOnTouchOutside(false);
        // A null listener makes back-press do nothing; with a listener, back-press cancels and
        // calls it.
        setCancelable(cancelListener != null);
        setOnCancelListener(cancelListener);
    }

    public void showDialog() {
        if (!isShowing()) {
            show();
        }
    }

    public void dismissDialog() {
        if (isShowing()) {
            dismiss();
        }
    }
}
