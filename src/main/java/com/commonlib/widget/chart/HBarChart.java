/*
 * Draws a column chart by hand from the chart library's BarEntry objects. setData copies the list
 * and invalidates. onDraw then splits the width into equal slots, scales each bar to the largest y
 * value, and writes the value above each bar and the entry's data object as a label below it.
 */
package com.commonlib.widget.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.commonlib.widget.WidgetUtils;
import com.github.mikephil.charting.data.BarEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Column chart: one bar per entry, scaled to the largest value, its value above it and its
 * label (the entry's data) below it.
 */
public class HBarChart extends View {

    private final List<BarEntry> entries = new ArrayList<>();
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public HBarChart(Context context) {
        this(context, null);
    }

    public HBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        barPaint.setColor(Color.parseColor("#5B8FF9"));
        textPaint.setColor(Color.parseColor("#666666"));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(List<BarEntry> data) {
        entries.clear();
        if (data != null) {
            entries.addAll(data);
        }
        invalidate();
    }

    /** The entries shown. */
    public List<BarEntry> getData() {
        // Returns a copy, so changing it doesn't affect the chart; call setData to change what is
        // drawn.
        return new ArrayList<>(entries);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn before layout or when there is no data.
        if (entries.isEmpty() || getWidth() == 0) {
            return;
        }
        float textSize = WidgetUtils.dp(getContext(), 10);
        textPaint.setTextSize(textSize);
        // Because max starts at 0, all-negative data leaves it at 0 and every bar is drawn flat.
        float max = 0;
        for (BarEntry entry : entries) {
            max = Math.max(max, entry.getY());
        }
        float slot = getWidth() / (float) entries.size();
        float barWidth = slot * 0.5f;
        // Two text heights are kept free below the bars for labels and above them for values. For
        // example, a 200px-high view with 10px text draws bars between y=20 and y=180.
        float bottom = getHeight() - textSize * 2;
        float topSpace = textSize * 2;
        for (int i = 0; i < entries.size(); i++) {
            BarEntry entry = entries.get(i);
            float centerX = slot * i + slot / 2;
            // Negative values clamp to zero height. For example, with max 50 and a 160px plot
            // area, y=25 gives an 80px bar.
            float barHeight = max <= 0 ? 0 : Math.max(0, entry.getY()) / max * (bottom - topSpace);
            canvas.drawRect(centerX - barWidth / 2, bottom - barHeight, centerX + barWidth / 2, bottom, barPaint);
            // The value is drawn half a text height above the bar top and shows the raw y, even
            // when it is negative.
            canvas.drawText(format(entry.getY()), centerX, bottom - barHeight - textSize / 2, textPaint);
            Object label = entry.getData();
            canvas.drawText(label == null ? "" : label.toString(), centerX, bottom + textSize * 1.5f, textPaint);
        }
    }

    /**
     * Whole numbers print without decimals (3.0 gives "3"); others print with two decimals in the
     * default locale (2.5 gives "2.50", or "2,50" where the comma is the decimal mark).
     */
    private static String format(float value) {
        return value == Math.round(value) ? String.valueOf(Math.round(value))
                : String.format(Locale.getDefault(), "%.2f", value);
    }
}
