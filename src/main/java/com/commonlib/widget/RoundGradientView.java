package com.commonlib.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

/** A plain view filled with a left-to-right gradient (header and status-bar backgrounds). */
public class RoundGradientView extends View {

    private final RoundGradientBackground background = new RoundGradientBackground(this);

    public RoundGradientView(Context context) {
        this(context, null);
    }

    public RoundGradientView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGradientColor(int startColor, int endColor) {
        background.setColors(startColor, endColor);
    }

    /** Colours as "#RRGGBB" / "#AARRGGBB"; white for a colour that can't be read. */
    public void setGradientColor(String startColor, String endColor) {
        int start = WidgetUtils.parseColor(startColor, Color.WHITE);
        setGradientColor(start, WidgetUtils.parseColor(endColor, start));
    }
}
