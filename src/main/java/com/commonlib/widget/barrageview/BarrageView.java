/*
 * Cycles through a list of avatar-and-text messages, adding one bubble at the bottom-left every
 * 2.5 seconds and letting each drift up and fade before it is removed. A single Runnable on the
 * main-thread Handler reschedules itself. setDataList restarts it from the first message, and
 * destroy and detaching cancel it. The index wraps around, so the messages repeat as long as the
 * Runnable keeps being rescheduled.
 */
package com.commonlib.widget.barrageview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.commonlib.image.ImageLoader;
import com.commonlib.widget.WidgetUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Goods-page barrage: the messages appear one by one as bubbles (avatar + text) that rise and
 * fade out, in a loop, until {@link #destroy()}.
 */
public class BarrageView extends FrameLayout {

    /**
     * Each bubble waits 1s and then animates for 2s, living 3s in all. With a 2.5s interval, two
     * bubbles overlap for about 0.5s.
     */
    private static final long INTERVAL_MS = 2500;
    private static final long RISE_MS = 2000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BarrageBean> dataList = new ArrayList<>();
    /**
     * Index of the message to show next, kept in 0..size-1 by the wrap at each step.
     */
    private int next;

    private final Runnable showNext = new Runnable() {
        @Override
        public void run() {
            // An empty list returns without rescheduling, which ends the loop until setDataList
            // posts it again.
            if (dataList.isEmpty()) {
                return;
            }
            // With 3 messages the order shown is 0, 1, 2, 0, 1, and so on.
            showBubble(dataList.get(next % dataList.size()));
            next = (next + 1) % dataList.size();
            handler.postDelayed(this, INTERVAL_MS);
        }
    };

    public BarrageView(Context context) {
        this(context, null);
    }

    public BarrageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDataList(List<BarrageBean> list) {
        // Removing the pending Runnable first keeps two loops from running at once, which would
        // halve the interval.
        handler.removeCallbacks(showNext);
        dataList.clear();
        if (list != null) {
            dataList.addAll(list);
        }
        next = 0;
        // Posted even for a null or empty list; the empty check in the Runnable then ends it at
        // once.
        handler.post(showNext);
    }

    /** Stops the barrage and removes its bubbles. */
    public void destroy() {
        // After this the view shows nothing until setDataList is called again, which restarts the
        // loop.
        handler.removeCallbacks(showNext);
        dataList.clear();
        removeAllViews();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Only the pending step is cancelled; the data and the next index stay, and a later
        // setDataList restarts the loop.
        handler.removeCallbacks(showNext);
        super.onDetachedFromWindow();
    }

    /**
     * Builds a rounded, translucent dark pill holding a 22dp avatar and a single-line white
     * message, then animates it away and removes it.
     */
    private void showBubble(BarrageBean bean) {
        final LinearLayout bubble = new LinearLayout(getContext());
        bubble.setOrientation(LinearLayout.HORIZONTAL);
        bubble.setGravity(Gravity.CENTER_VERTICAL);
        int padding = WidgetUtils.dp(getContext(), 3);
        // Right padding is three times the others (9dp against 3dp) so the text keeps clear of the
        // rounded end.
        bubble.setPadding(padding, padding, padding * 3, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#99000000"));
        background.setCornerRadius(WidgetUtils.dp(getContext(), 14));
        bubble.setBackground(background);

        int avatarSize = WidgetUtils.dp(getContext(), 22);
        ImageView avatar = new ImageView(getContext());
        avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoader.load(getContext(), avatar, bean.getAvatar());
        bubble.addView(avatar, new LinearLayout.LayoutParams(avatarSize, avatarSize));

        TextView text = new TextView(getContext());
        text.setTextColor(Color.WHITE);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        text.setSingleLine(true);
        text.setEllipsize(TextUtils.TruncateAt.END);
        text.setText(bean.getMsg());
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textParams.leftMargin = padding * 2;
        bubble.addView(text, textParams);

        addView(bubble, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.START));
        // The bubble holds still for 1s, then rises 60dp and fades out over 2s. The end action
        // removes it so finished bubbles don't pile up.
        bubble.animate()
                .translationY(-WidgetUtils.dp(getContext(), 60))
                .alpha(0f)
                .setStartDelay(RISE_MS / 2)
                .setDuration(RISE_MS)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        removeView(bubble);
                    }
                })
                .start();
    }
}
