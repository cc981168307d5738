/*
 * Draws page-load progress as a filled rectangle whose width is that percent of the view's width.
 * setCurProgress clamps the value, sets visibility and redraws; at 100 the view is gone.
 */
package com.commonlib.widget.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.commonlib.widget.WidgetUtils;

/** Thin page-load progress line for web pages; hides itself when the load completes (100). */
public class HProgressBarLoading extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress;

    public HProgressBarLoading(Context context) {
        this(context, null);
    }

    public HProgressBarLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#F23535"));
    }

    /** @param progress 0..100 */
    public void setCurProgress(int progress) {
        // Clamps to 0..100. For example, 120 becomes 100 and hides the line, while -5 becomes 0
        // and shows it empty.
        this.progress = Math.max(0, Math.min(100, progress));
        setVisibility(this.progress >= 100 ? GONE : VISIBLE);
        invalidate();
    }

    /** Colour of the line, "#RRGGBB"; unchanged if it can't be read. */
    public void setmColor(String color) {
        // The current paint colour is the fallback, so an unreadable string keeps the previous
        // colour.
        paint.setColor(WidgetUtils.parseColor(color, paint.getColor()));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An exact height from the layout is kept; wrap_content or an unbounded spec gets 2dp. The
        // width always takes the spec's size.
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : WidgetUtils.dp(getContext(), 2);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // For example, 45% of a 1080px-wide view fills 486px from the left.
        canvas.drawRect(0, 0, getWidth() * progress / 100f, getHeight(), paint);
    }
}
