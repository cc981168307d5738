package com.commonlib.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * Background shared by the RoundGradient* views: a left-to-right gradient (or plain colour) with
 * rounded corners (in dp) and an optional stroke, applied to its view on every change.
 */
final class RoundGradientBackground {

    private final View view;
    private int startColor = Color.TRANSPARENT;
    private int endColor = Color.TRANSPARENT;
    private final float[] radiiDp = new float[4];
    private int strokeColor = Color.TRANSPARENT;
    private int strokeWidthPx;

    RoundGradientBackground(View view) {
        this.view = view;
    }

    void setColors(int start, int end) {
        startColor = start;
        endColor = end;
        apply();
    }

    /** All four corners, in dp. */
    void setRadius(float radiusDp) {
        setRadii(radiusDp, radiusDp, radiusDp, radiusDp);
    }

    /** Top-left, top-right, bottom-right, bottom-left, in dp. */
    void setRadii(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        radiiDp[0] = topLeft;
        radiiDp[1] = topRight;
        radiiDp[2] = bottomRight;
        radiiDp[3] = bottomLeft;
        apply();
    }

    void setStroke(int color) {
        strokeColor = color;
        if (strokeWidthPx == 0) {
            strokeWidthPx = Math.max(1, WidgetUtils.dp(view.getContext(), 0.5f));
        }
        apply();
    }

    private void apply() {
        Context context = view.getContext();
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{startColor, endColor});
        float[] radii = new float[8];
        for (int i = 0; i < 4; i++) {
            float px = WidgetUtils.dp(context, radiiDp[i]);
            radii[i * 2] = px;
            radii[i * 2 + 1] = px;
        }
        drawable.setCornerRadii(radii);
        if (strokeWidthPx > 0) {
            drawable.setStroke(strokeWidthPx, strokeColor);
        }
        view.setBackground(drawable);
    }
}
