package com.commonlib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/** Small glyph icon drawn as text (a "›" arrow unless the layout gives other text). */
public class FontIconView3 extends TextView {

    public FontIconView3(Context context) {
        this(context, null);
    }

    public FontIconView3(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        if (getText().length() == 0) {
            setText("›");
        }
    }
}
