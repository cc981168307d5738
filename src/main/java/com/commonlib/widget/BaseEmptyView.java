/*
 * Builds its views in code: a centred vertical column holding a spinner, a grey message and a
 * button hidden until needed. Subclasses switch states through showLoadingState and
 * showMessageState, which make the overlay visible and toggle the spinner and button. The reload
 * listener is only stored here, for subclasses to call.
 */
package com.commonlib.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Page state overlay: a loading state (spinner + text) and a message state (text + optional
 * button). The button of an error state calls the {@link OnReloadListener}.
 */
public class BaseEmptyView extends FrameLayout {

    public interface OnReloadListener {
        void reload();
    }

    protected final ProgressBar progressBar;
    protected final TextView messageView;
    protected final TextView buttonView;
    /**
     * Set through setOnReloadListener and read by subclasses; it may be null.
     */
    protected OnReloadListener onReloadListener;

    public BaseEmptyView(Context context) {
        this(context, null);
    }

    public BaseEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.parseColor("#F5F5F5"));
        // Being clickable, the overlay takes touches so they do not reach the page beneath it.
        setClickable(true);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        // The column wraps its content and is centred in the frame in both directions.
        addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        int size = WidgetUtils.dp(context, 36);
        content.addView(progressBar, new LinearLayout.LayoutParams(size, size));

        messageView = new TextView(context);
        messageView.setTextColor(Color.parseColor("#999999"));
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        messageView.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams messageParams = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        messageParams.topMargin = WidgetUtils.dp(context, 12);
        content.addView(messageView, messageParams);

        buttonView = new TextView(context);
        buttonView.setTextColor(Color.parseColor("#666666"));
        buttonView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        buttonView.setGravity(Gravity.CENTER);
        int horizontal = WidgetUtils.dp(context, 20);
        int vertical = WidgetUtils.dp(context, 6);
        buttonView.setPadding(horizontal, vertical, horizontal, vertical);
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        buttonParams.topMargin = WidgetUtils.dp(context, 16);
        content.addView(buttonView, buttonParams);
        // The button stays hidden until a message state supplies both a label and a click handler.
        buttonView.setVisibility(GONE);
    }

    public void setOnReloadListener(OnReloadListener listener) {
        this.onReloadListener = listener;
    }

    /** Shows the spinner and {@code text}. */
    protected void showLoadingState(String text) {
        // Both states make the whole overlay visible, so it appears even if it was hidden before.
        setVisibility(VISIBLE);
        progressBar.setVisibility(VISIBLE);
        messageView.setText(text);
        // The button is hidden but keeps any earlier click handler until the next message state.
        buttonView.setVisibility(GONE);
    }

    /** Shows {@code message}, and a button labelled {@code buttonText} calling {@code listener} if both are given. */
    protected void showMessageState(String message, String buttonText, View.OnClickListener listener) {
        setVisibility(VISIBLE);
        progressBar.setVisibility(GONE);
        messageView.setText(message);
        // A label without a handler, or a handler without a label, shows no button.
        if (buttonText != null && listener != null) {
            buttonView.setText(buttonText);
            buttonView.setOnClickListener(listener);
            buttonView.setVisibility(VISIBLE);
        } else {
            // The handler is cleared along with hiding the button, so no earlier action stays
            // attached to it.
            buttonView.setOnClickListener(null);
            buttonView.setVisibility(GONE);
        }
    }
}
