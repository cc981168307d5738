package com.jaldelio.app.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

/**
 * A text that the mine page's edit mode lets the user change in place: while not editable it reads like a plain
 * text; while editable it takes focus and input, and the listener hears when an edit is finished (the keyboard's
 * done key, or the focus leaving).
 */
public class tggChangeEditTextView extends EditText {

    public interface OnFinishComposingListener {
        void onFinishComposing();
    }

    private OnFinishComposingListener finishComposingListener;

    public tggChangeEditTextView(Context context) {
        this(context, null);
    }

    public tggChangeEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackground(null);
        setImeOptions(EditorInfo.IME_ACTION_DONE);
        setSingleLine(true);
        setOnEditorActionListener(new OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    finishComposing();
                    return true;
                }
                return false;
            }
        });
        setEditEnble(false);
    }

    /** Lets the user edit the text, or makes it read-only again. */
    public void setEditEnble(boolean editable) {
        setFocusable(editable);
        setFocusableInTouchMode(editable);
        setCursorVisible(editable);
        setLongClickable(editable);
        if (!editable && hasFocus()) {
            clearFocus();
        }
    }

    public void setOnFinishComposingListener(OnFinishComposingListener listener) {
        this.finishComposingListener = listener;
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (!focused && finishComposingListener != null) {
            finishComposingListener.onFinishComposing();
        }
    }

    private void finishComposing() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
        if (finishComposingListener != null) {
            finishComposingListener.onFinishComposing();
        }
    }
}
