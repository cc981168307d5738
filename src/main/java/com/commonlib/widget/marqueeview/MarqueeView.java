/*
 * Turns a list of items into one TextView each inside a ViewFlipper, which shows one at a time and
 * slides the next in from below every 3 seconds. setContent rebuilds the children and starts
 * flipping only when there are at least two, so a single notice stays still. Each child's click
 * handler carries its index and reads itemListener at click time, so the listener may be set
 * before or after the content.
 */
package com.commonlib.widget.marqueeview;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.lang.reflect.Method;
import java.util.List;

/**
 * One-line notice ticker: shows each item's text in turn, sliding up, and reports clicks by
 * position. An item's text is the item itself if it is text, else its {@code getContent()}
 * (notice entities), else its {@code toString()}.
 */
public class MarqueeView extends ViewFlipper {

    public interface OnClickMarqueeItemListener {
        void onItemClick(int position);
    }

    /**
     * How long each notice shows before the next flip; the 0.5s slide happens within it.
     */
    private static final int INTERVAL_MS = 3000;
    private static final int ANIM_MS = 500;

    private int textColor = Color.WHITE;
    private OnClickMarqueeItemListener itemListener;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(INTERVAL_MS);
        // The incoming view moves up from one own-height below into place, while the outgoing one
        // moves one height up, giving an upward scroll.
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(ANIM_MS);
        return animation;
    }

    /**
     * Recolours the existing children, and the stored colour is also used for children setContent
     * creates later. The cast holds because setContent adds only TextViews.
     */
    public void setmTextColor(int color) {
        this.textColor = color;
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(color);
        }
    }

    public void setContent(List<?> items) {
        // Stopping first means a list of zero or one items leaves the flipper still, because
        // flipping restarts only for two or more.
        stopFlipping();
        removeAllViews();
        if (items == null) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            // Copied into a final local for the click handler; for example, the third item reports
            // position 2.
            final int position = i;
            TextView textView = new TextView(getContext());
            textView.setText(textOf(items.get(i)));
            textView.setTextColor(textColor);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            textView.setSingleLine(true);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemListener != null) {
                        itemListener.onItemClick(position);
                    }
                }
            });
            addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // A null or empty list leaves no children, and a single item stays in place without
        // flipping.
        if (getChildCount() > 1) {
            startFlipping();
        }
    }

    public void setOnClickMarqueeItemListener(OnClickMarqueeItemListener listener) {
        this.itemListener = listener;
    }

    /**
     * Text items are used as they are. Otherwise a public no-argument getContent() is called by
     * reflection, and a null result gives an empty string. If there is no such method, or calling
     * it fails, toString() is used. For example, an entity whose getContent() returns "Sale" shows
     * "Sale".
     */
    private static CharSequence textOf(Object item) {
        if (item == null) {
            return "";
        }
        if (item instanceof CharSequence) {
            return (CharSequence) item;
        }
        try {
            Method getContent = item.getClass().getMethod("getContent");
            Object content = getContent.invoke(item);
            return content == null ? "" : content.toString();
        } catch (ReflectiveOperationException e) {
            return item.toString();
        }
    }
}
