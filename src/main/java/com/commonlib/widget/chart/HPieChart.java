/*
 * Draws a donut chart and its legend from the chart library's PieEntry objects on one canvas.
 * setData, setCenterDes and setShowPer each store their value and invalidate, so onDraw does all
 * the work. It sizes the ring from the view's height and half its width, draws one arc per entry
 * clockwise from 12 o'clock, and writes the description and total in the hole. It then lists each
 * entry on the right with a dot in its slice's colour. Negative values count as zero in the
 * slices, total and percent, but the legend prints them as given.
 */
package com.commonlib.widget.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.commonlib.widget.WidgetUtils;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Donut chart: one slice per entry, the description and the total in the hole, and a legend
 * (label, value and, with {@link #setShowPer}, the share in percent) on the right.
 */
public class HPieChart extends View {

    /**
     * Entry i takes COLORS[i % 10] for both its arc and its legend dot, so the 11th entry repeats
     * the first colour.
     */
    private static final int[] COLORS = {
            Color.parseColor("#FF6B6B"), Color.parseColor("#FFB347"), Color.parseColor("#4ECDC4"),
            Color.parseColor("#5B8FF9"), Color.parseColor("#9270CA"), Color.parseColor("#F6BD16"),
            Color.parseColor("#6DC8EC"), Color.parseColor("#FF9D4D"), Color.parseColor("#269A99"),
            Color.parseColor("#E8684A")};

    private final List<PieEntry> entries = new ArrayList<>();
    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private String centerDes = "";
    /**
     * False by default, so the legend shows only label and value.
     */
    private boolean showPer;

    public HPieChart(Context context) {
        this(context, null);
    }

    public HPieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        slicePaint.setStyle(Paint.Style.STROKE);
        textPaint.setColor(Color.parseColor("#333333"));
    }

    public void setData(List<PieEntry> data) {
        entries.clear();
        if (data != null) {
            entries.addAll(data);
        }
        invalidate();
    }

    /** The entries shown. */
    public List<PieEntry> getData() {
        return new ArrayList<>(entries);
    }

    public String getCenterDes() {
        return centerDes;
    }

    /** Text in the middle of the donut (what the values are). */
    public void setCenterDes(String des) {
        this.centerDes = des == null ? "" : des;
        invalidate();
    }

    /** Show each entry's share in percent in the legend. */
    public void setShowPer(boolean showPer) {
        this.showPer = showPer;
        invalidate();
    }

    /**
     * Negatives count as zero, so when the total is positive the slices fill exactly the full
     * circle.
     */
    private float total() {
        float total = 0;
        for (PieEntry entry : entries) {
            total += Math.max(0, entry.getValue());
        }
        return total;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        // The donut may use at most the left half of the width, less 16dp. For example, a 400×180
        // view at density 1 gives min(200, 180) − 16 = 164.
        float diameter = Math.min(getWidth() / 2f, height) - WidgetUtils.dp(getContext(), 16);
        if (diameter <= 0) {
            return;
        }
        // The stroke is centred on the arc's path, so the bounds are inset by half the ring on
        // each side to keep the outer edge within the diameter.
        float ring = diameter / 5f;
        float left = WidgetUtils.dp(getContext(), 8) + ring / 2;
        float top = (height - diameter) / 2f + ring / 2;
        bounds.set(left, top, left + diameter - ring, top + diameter - ring);
        slicePaint.setStrokeWidth(ring);

        float total = total();
        // −90° is 12 o'clock, and the arcs run clockwise from there.
        float start = -90f;
        // With no positive value the ring is drawn as one grey circle rather than as empty slices.
        if (total <= 0) {
            slicePaint.setColor(Color.parseColor("#EEEEEE"));
            canvas.drawArc(bounds, 0, 360, false, slicePaint);
        } else {
            for (int i = 0; i < entries.size(); i++) {
                // For example, values 30 and 10 with total 40 sweep 270° and 90°.
                float sweep = Math.max(0, entries.get(i).getValue()) / total * 360f;
                slicePaint.setColor(COLORS[i % COLORS.length]);
                canvas.drawArc(bounds, start, sweep, false, slicePaint);
                start += sweep;
            }
        }

        float textSize = WidgetUtils.dp(getContext(), 11);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // The description sits just above the centre line, and the total one text height below it.
        canvas.drawText(centerDes, bounds.centerX(), bounds.centerY() - textSize / 3, textPaint);
        canvas.drawText(format(total), bounds.centerX(), bounds.centerY() + textSize, textPaint);

        textPaint.setTextAlign(Paint.Align.LEFT);
        float legendX = bounds.right + ring + WidgetUtils.dp(getContext(), 16);
        float lineHeight = textSize * 1.8f;
        // Centres the legend block vertically. For example, 3 entries with 11px text are 19.8px
        // apart, giving a 59.4px block.
        float y = (height - lineHeight * entries.size()) / 2f + textSize;
        // A separate paint for the dots leaves textPaint in the text colour.
        Paint dot = new Paint(Paint.ANTI_ALIAS_FLAG);
        for (int i = 0; i < entries.size(); i++) {
            PieEntry entry = entries.get(i);
            dot.setColor(COLORS[i % COLORS.length]);
            canvas.drawCircle(legendX, y - textSize / 3, textSize / 3, dot);
            String line = entry.getLabel() + "  " + format(entry.getValue());
            // Percent is skipped when the total is zero to avoid dividing by it. For example, 30
            // out of 40 adds "  75.0%".
            if (showPer && total > 0) {
                line += String.format(Locale.getDefault(), "  %.1f%%", Math.max(0, entry.getValue()) / total * 100);
            }
            canvas.drawText(line, legendX + textSize, y, textPaint);
            y += lineHeight;
        }
    }

    private static String format(float value) {
        return value == Math.round(value) ? String.valueOf(Math.round(value))
                : String.format(Locale.getDefault(), "%.2f", value);
    }
}
