/*
 * Builds a form row in code: a title, a content EditText taking the remaining width, and an arrow
 * icon, set up from the layout's ibl_* attributes. The content is either an input or read-only;
 * read-only strips its touch and input handling so taps reach the row. getContentStr reads back
 * the trimmed text.
 */
package com.jaldelio.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldelio.app.R;

/**
 * A settings / form row: its title on the left, its content on the right (with a grey hint while empty) and an
 * arrow. In a layout: app:ibl_title, app:ibl_content, app:ibl_hint, app:ibl_editable (the content is an input),
 * app:ibl_show_arrow (default true).
 */
public class tggItemButtonLayout extends LinearLayout {

    private final TextView titleView;
    private final EditText contentView;
    private final ImageView arrowView;

    public tggItemButtonLayout(Context context) {
        this(context, null);
    }

    public tggItemButtonLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight(dp(50));
        // Applies a default side padding of 15 dp only when the layout gave no horizontal padding,
        // so padding set in XML is kept.
        if (getPaddingLeft() == 0 && getPaddingRight() == 0) {
            setPadding(dp(15), 0, dp(15), 0);
        }

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        titleView.setTextColor(Color.parseColor("#333333"));
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        contentView = new EditText(context);
        contentView.setBackground(null);
        contentView.setPadding(dp(10), 0, dp(5), 0);
        contentView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        contentView.setSingleLine(true);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        contentView.setTextColor(Color.parseColor("#333333"));
        contentView.setHintTextColor(Color.parseColor("#999999"));
        // Width 0 with weight 1 lets the content fill the space between title and arrow, and its
        // end gravity puts the text against the arrow.
        addView(contentView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        arrowView = new ImageView(context);
        arrowView.setImageResource(R.drawable.applayer_ic_arrow_right);
        addView(arrowView, new LayoutParams(dp(16), dp(16)));

        // Defaults for a row built in code without attributes: read-only, arrow shown.
        boolean editable = false;
        boolean showArrow = true;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.tggItemButtonLayout);
            titleView.setText(a.getString(R.styleable.tggItemButtonLayout_ibl_title));
            contentView.setText(a.getString(R.styleable.tggItemButtonLayout_ibl_content));
            contentView.setHint(a.getString(R.styleable.tggItemButtonLayout_ibl_hint));
            editable = a.getBoolean(R.styleable.tggItemButtonLayout_ibl_editable, false);
            // With no ibl_show_arrow given, the arrow follows the opposite of ibl_editable: shown
            // for a read-only row, hidden for an input.
            showArrow = a.getBoolean(R.styleable.tggItemButtonLayout_ibl_show_arrow, !editable);
            // Releases the TypedArray, which must not be read after this.
            a.recycle();
        }
        // Runs after the attributes are read so the editable flag from the layout takes effect.
        setContentEditable(editable);
        arrowView.setVisibility(showArrow ? VISIBLE : GONE);
    }

    public void setContentText(String text) {
        contentView.setText(text);
    }

    public void setContentTextHint(String hint) {
        contentView.setHint(hint);
    }

    /** The content as the user entered it (trimmed). */
    public String getContentStr() {
        // Returns an empty string rather than null when there is no text, and drops spaces the
        // user typed at either end.
        return contentView.getText() == null ? "" : contentView.getText().toString().trim();
    }

    private void setContentEditable(boolean editable) {
        contentView.setFocusable(editable);
        contentView.setFocusableInTouchMode(editable);
        contentView.setCursorVisible(editable);
        contentView.setClickable(editable);
        contentView.setLongClickable(editable);
        if (!editable) {
            // read-only: the content takes no touch, so that the row is clicked as a whole
            contentView.setKeyListener(null);
            contentView.setMovementMethod(null);
            // Long read-only content is cut with an ellipsis at the end instead of scrolling.
            contentView.setEllipsize(TextUtils.TruncateAt.END);
        }
    }

    private int dp(float dp) {
        // Rounds to the nearest pixel: 16 dp at density 3 is 48 px.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
