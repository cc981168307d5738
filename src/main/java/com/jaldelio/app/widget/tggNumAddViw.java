/*
 * Keeps an integer count of at least 1 behind a minus button, a number label and a plus button.
 * Each button calls changeBy, which clamps the new value, refreshes the label and the minus button
 * through show, and notifies the listener only when the value really changed. setNumberValue
 * clamps and refreshes without notifying.
 */
package com.jaldelio.app.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A quantity picker: "−", the number, "+". The number is at least 1; "−" is disabled at 1. The listener hears
 * each change the user makes.
 */
public class tggNumAddViw extends LinearLayout {

    public interface OnValueListener {
        void onValueChanged(int value);
    }

    /**
     * Lower bound used by every clamp and by the minus button's enabled state.
     */
    private static final int MIN_VALUE = 1;

    private final TextView minusView;
    private final TextView numberView;
    private final TextView plusView;
    /**
     * Starts at the minimum, so a new picker shows 1 with minus disabled.
     */
    private int value = MIN_VALUE;
    private OnValueListener valueListener;

    public tggNumAddViw(Context context) {
        this(context, null);
    }

    public tggNumAddViw(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        minusView = button("−");
        numberView = new TextView(context);
        numberView.setGravity(Gravity.CENTER);
        numberView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        numberView.setTextColor(Color.parseColor("#333333"));
        numberView.setMinWidth(dp(40));
        plusView = button("+");
        addView(minusView, new LayoutParams(dp(28), dp(28)));
        addView(numberView, new LayoutParams(LayoutParams.WRAP_CONTENT, dp(28)));
        addView(plusView, new LayoutParams(dp(28), dp(28)));
        minusView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                changeBy(-1);
            }
        });
        plusView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                changeBy(1);
            }
        });
        // Paints the initial value and button state before any setter is called.
        show();
    }

    public void setNumberValue(int value) {
        // Values below 1, such as 0 or negatives, become 1; the listener is not called, so a value
        // set from code raises no change event.
        this.value = Math.max(MIN_VALUE, value);
        show();
    }

    public int getNumberValue() {
        return value;
    }

    public void setOnValueListener(OnValueListener listener) {
        this.valueListener = listener;
    }

    private void changeBy(int delta) {
        // At 1, a minus press gives max(1, 0) = 1, equal to the current value, so the early return
        // skips both the redraw and the listener.
        int next = Math.max(MIN_VALUE, value + delta);
        if (next == value) {
            return;
        }
        value = next;
        show();
        if (valueListener != null) {
            valueListener.onValueChanged(value);
        }
    }

    private void show() {
        numberView.setText(String.valueOf(value));
        // Only the minus button changes state; plus is never disabled here.
        minusView.setEnabled(value > MIN_VALUE);
        minusView.setTextColor(Color.parseColor(value > MIN_VALUE ? "#333333" : "#CCCCCC"));
    }

    private TextView button(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setTextColor(Color.parseColor("#333333"));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#F5F5F5"));
        // The corner radius is given in dp and converted, so the rounding looks the same across
        // screen densities.
        background.setCornerRadius(dp(4));
        view.setBackground(background);
        return view;
    }

    private int dp(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
