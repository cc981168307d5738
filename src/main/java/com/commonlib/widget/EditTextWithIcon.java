/*
 * Keeps a clear icon in the end drawable slot while the box holds text, updated by a TextWatcher.
 * A tap released over the icon's strip at the right edge clears the text.
 */
package com.commonlib.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.jaldelio.app.R;

/** Search box: an EditText with a clear icon at its end while it holds text; tapping the icon clears it. */
public class EditTextWithIcon extends EditText {

    private final Drawable clearIcon;

    public EditTextWithIcon(Context context) {
        this(context, null);
    }

    public EditTextWithIcon(Context context, AttributeSet attrs) {
        // Passing editTextStyle keeps the normal EditText look, although the two-argument
        // constructor is the one inflation uses.
        super(context, attrs, android.R.attr.editTextStyle);
        clearIcon = context.getDrawable(R.drawable.commonwidget_ic_close);
        int size = WidgetUtils.dp(context, 16);
        // Compound drawables are drawn at their own bounds, so the icon needs them: a 16dp square.
        clearIcon.setBounds(0, 0, size, size);
        setSingleLine(true);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClearIcon();
            }
        });
        // Sets the icon for any text present at construction, which the watcher added afterwards
        // would miss.
        updateClearIcon();
    }

    private void updateClearIcon() {
        Drawable[] drawables = getCompoundDrawablesRelative();
        // Only the end slot changes; start, top and bottom drawables are kept.
        setCompoundDrawablesRelative(drawables[0], drawables[1], length() > 0 ? clearIcon : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && length() > 0
                && event.getX() >= getWidth() - getPaddingRight() - clearIcon.getBounds().width()) {
            // Clearing fires afterTextChanged, which removes the icon.
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
