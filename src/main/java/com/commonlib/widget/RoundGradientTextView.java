/*
 * Centres its text and gives every setter to a shared RoundGradientBackground, which sets a new
 * background drawable built from all current values on each call. So colours, radii and stroke can
 * be set in any order.
 */
package com.commonlib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/** TextView on a rounded (dp) left-to-right gradient background with an optional stroke. */
public class RoundGradientTextView extends TextView {

    private final RoundGradientBackground background = new RoundGradientBackground(this);

    public RoundGradientTextView(Context context) {
        this(context, null);
    }

    public RoundGradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    /**
     * The gradient runs left to right, from startColor to endColor.
     */
    public void setGradientColor(int startColor, int endColor) {
        background.setColors(startColor, endColor);
    }

    /** Top-left, top-right, bottom-right, bottom-left radius, in dp. */
    public void setRadius(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        background.setRadii(topLeft, topRight, bottomRight, bottomLeft);
    }

    /**
     * No stroke is drawn before this call; the first call fixes the width at half a dp, at least
     * one pixel.
     */
    public void setStrokeColor(int color) {
        background.setStroke(color);
    }
}
