/*
 * Centres its text and gives each setter to a shared RoundGradientBackground. That helper sets a
 * new background drawable built from the current colours, radii and stroke on every call, so
 * setters can run in any order.
 */
package com.commonlib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/** TextView on a rounded (dp) plain-colour background with an optional stroke. */
public class RoundGradientTextView2 extends TextView {

    private final RoundGradientBackground background = new RoundGradientBackground(this);

    public RoundGradientTextView2(Context context) {
        this(context, null);
    }

    public RoundGradientTextView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    /**
     * The same colour at both gradient ends gives a flat fill.
     */
    public void setGradientColor(int color) {
        background.setColors(color, color);
    }

    /** A gradient from startColor to endColor. */
    public void setGradientColor(int startColor, int endColor) {
        background.setColors(startColor, endColor);
    }

    /**
     * Sets all four corners to the same radius, replacing any values from setCornerRadii.
     */
    public void setRadius(float radiusDp) {
        background.setRadius(radiusDp);
    }

    public void setCornerRadii(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        background.setRadii(topLeft, topRight, bottomRight, bottomLeft);
    }

    /**
     * The first call also fixes the stroke width at half a dp, at least one pixel; before it no
     * stroke is drawn.
     */
    public void setStokeColor(int color) {
        background.setStroke(color);
    }
}
