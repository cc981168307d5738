package com.jaldelio.app.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A shop's rating (e.g. "4.9"), coloured by how it compares with the usual level: 4.8 and above high (red),
 * below 4.5 low (green), else the normal text colour.
 */
public class tggShopScoreTextView extends TextView {

    private static final float HIGH = 4.8f;
    private static final float LOW = 4.5f;

    public tggShopScoreTextView(Context context) {
        super(context);
    }

    public tggShopScoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        float score;
        try {
            score = Float.parseFloat(String.valueOf(text).trim());
        } catch (NumberFormatException e) {
            return;
        }
        if (score >= HIGH) {
            setTextColor(Color.parseColor("#F0393C"));
        } else if (score < LOW) {
            setTextColor(Color.parseColor("#25B35B"));
        } else {
            setTextColor(Color.parseColor("#333333"));
        }
    }
}
