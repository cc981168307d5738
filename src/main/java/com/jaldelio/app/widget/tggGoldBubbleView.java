/*
 * Draws a round gold bubble behind centred text: onSizeChanged builds a radial gradient and rim
 * width from the current size, and onDraw paints the fill, then the rim, then lets TextView draw
 * the text on top.
 */
package com.jaldelio.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A gold coin bubble of the walk-to-earn page: a round gold bubble with its coin amount in the middle (its text);
 * the page makes it clickable to collect the coins.
 */
public class tggGoldBubbleView extends TextView {

    private final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public tggGoldBubbleView(Context context) {
        this(context, null);
    }

    public tggGoldBubbleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.parseColor("#8A4B00"));
        rimPaint.setStyle(Paint.Style.STROKE);
        rimPaint.setColor(Color.parseColor("#F5B400"));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Kept at least 1 because RadialGradient rejects a radius of zero or less, which a
        // zero-sized view would give.
        float radius = Math.max(1, Math.min(w, h) / 2f);
        bubblePaint.setShader(new RadialGradient(w / 2f, h / 2f, radius,
                Color.parseColor("#FFF3B0"), Color.parseColor("#FFC629"), Shader.TileMode.CLAMP));
        // The rim scales with size: a 120 px square gives radius 60 and a 5 px rim.
        rimPaint.setStrokeWidth(radius / 12f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        if (radius > 0) {
            // Inset by half the stroke so the rim stays inside the view: radius 60 with a 5 px rim
            // draws both circles at 57.5.
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius - rimPaint.getStrokeWidth() / 2, bubblePaint);
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius - rimPaint.getStrokeWidth() / 2, rimPaint);
        }
        // Called last so the text draws over the bubble.
        super.onDraw(canvas);
    }
}
