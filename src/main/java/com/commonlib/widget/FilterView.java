/*
 * Builds a horizontal sort item from a 14sp label, whose text comes from android:text, and a
 * column of two 10dp arrow images, then colours them by state. The three public state setters all
 * go through show, which sets the label colour and tints each arrow with an SRC_IN colour filter,
 * so each arrow keeps its shape and takes the given colour. The view keeps no record of its
 * current state, so moving between normal, up and down is decided by the caller.
 */
package com.commonlib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldelio.app.R;

/**
 * Sort item of a goods filter bar ("综合", "销量", "价格"): its label (android:text) with an
 * up and a down arrow; normal, ascending (up) or descending (down) state.
 */
public class FilterView extends LinearLayout {

    private static final int NORMAL = Color.parseColor("#666666");
    private static final int SELECTED = Color.parseColor("#F23535");
    private static final int ARROW_NORMAL = Color.parseColor("#CCCCCC");

    private final TextView label;
    private final ImageView arrowUp;
    private final ImageView arrowDown;

    public FilterView(Context context) {
        this(context, null);
    }

    public FilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);

        label = new TextView(context);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // With null attrs (the one-argument constructor), getText(0) returns null and the label
        // starts empty; the TypedArray is recycled straight after its one read.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        label.setText(a.getText(0));
        a.recycle();
        addView(label);

        LinearLayout arrows = new LinearLayout(context);
        arrows.setOrientation(VERTICAL);
        int size = WidgetUtils.dp(context, 10);
        arrowUp = new ImageView(context);
        arrowUp.setImageResource(R.drawable.commonwidget_ic_arrow_up);
        arrows.addView(arrowUp, new LayoutParams(size, size));
        arrowDown = new ImageView(context);
        arrowDown.setImageResource(R.drawable.commonwidget_ic_arrow_down);
        arrows.addView(arrowDown, new LayoutParams(size, size));
        // Inside this class LayoutParams resolves to LinearLayout.LayoutParams, so the margin is
        // the gap between the label and the arrow column.
        LayoutParams arrowsParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        arrowsParams.leftMargin = WidgetUtils.dp(context, 2);
        addView(arrows, arrowsParams);

        // Tints the arrows at once, so the view never shows untinted drawables before the first
        // state call.
        setStateNormal();
    }

    public void setStateNormal() {
        show(NORMAL, ARROW_NORMAL, ARROW_NORMAL);
    }

    public void setStateUp() {
        show(SELECTED, SELECTED, ARROW_NORMAL);
    }

    public void setStateDown() {
        show(SELECTED, ARROW_NORMAL, SELECTED);
    }

    /**
     * Arguments are label colour, up-arrow tint and down-arrow tint; up and down colour the label
     * and one arrow with SELECTED and leave the other arrow at ARROW_NORMAL.
     */
    private void show(int labelColor, int upColor, int downColor) {
        label.setTextColor(labelColor);
        arrowUp.setColorFilter(upColor, PorterDuff.Mode.SRC_IN);
        arrowDown.setColorFilter(downColor, PorterDuff.Mode.SRC_IN);
    }
}
