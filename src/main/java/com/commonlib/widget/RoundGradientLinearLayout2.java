/*
 * Passes every setter to a shared RoundGradientBackground, which builds and sets a new background
 * drawable from all its current values on each call. The colour setters pass one colour as both
 * gradient ends, which gives a flat fill.
 */
package com.commonlib.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** LinearLayout on a rounded (dp) plain-colour background with an optional stroke. */
public class RoundGradientLinearLayout2 extends LinearLayout {

    /**
     * Starts transparent with square corners and no stroke; the background stays unset until a
     * setter runs.
     */
    private final RoundGradientBackground background = new RoundGradientBackground(this);

    public RoundGradientLinearLayout2(Context context) {
        this(context, null);
    }

    public RoundGradientLinearLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGradientColor(int color) {
        background.setColors(color, color);
    }

    /** {@code color} as "#RRGGBB" / "#AARRGGBB"; transparent if it can't be read. */
    public void setGradientColor(String color) {
        setGradientColor(WidgetUtils.parseColor(color, Color.TRANSPARENT));
    }

    public void setRadius(float radiusDp) {
        background.setRadius(radiusDp);
    }

    public void setCornerRadii(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        background.setRadii(topLeft, topRight, bottomRight, bottomLeft);
    }

    /**
     * The first call also sets the stroke width to half a dp, at least one pixel; before it no
     * stroke is drawn.
     */
    public void setStokeColor(int color) {
        background.setStroke(color);
    }
}
