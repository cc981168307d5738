/*
 * Lays out a top bar with a back button on the left, a centred one-line title, and on the right an
 * action text and an action image, each shown only once its setter supplies content. A back tap
 * runs the left-click listener if one is set, else finishes the activity from setFinishActivity,
 * else does nothing. setTitleBarBackground and setTitleWhiteTextStyle switch the title, the action
 * text and the default back arrow between white and dark. A custom left image set through
 * setLeftImgRes is left as it is when the style changes.
 */
package com.commonlib.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldelio.app.R;

/**
 * The pages' top bar: a back button on the left, a centred title, and on the right an optional
 * action text and an optional action image. The back button finishes the activity given to
 * {@link #setFinishActivity} unless a left-click listener is set.
 */
public class TitleBar extends FrameLayout {

    private static final int DARK_TEXT = Color.parseColor("#333333");

    private final ImageView backView;
    private final TextView titleView;
    private final TextView actionText;
    private final ImageView imgAction;

    private Activity finishActivity;
    private View.OnClickListener leftClickListener;
    /**
     * Set by setLeftImgRes so that later style changes do not replace the caller's left image with
     * the default arrow.
     */
    private boolean customLeftImage;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int barHeight = WidgetUtils.dp(context, 44);
        // 44dp is both the bar's minimum height and the side of the square back and action-image
        // views.
        setMinimumHeight(barHeight);

        backView = new ImageView(context);
        int iconPadding = WidgetUtils.dp(context, 11);
        // 11dp padding on each side leaves a 22dp icon inside the 44dp square.
        backView.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        backView.setImageResource(R.drawable.commonwidget_ic_back);
        backView.setContentDescription("返回");
        backView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (leftClickListener != null) {
                    leftClickListener.onClick(v);
                } else if (finishActivity != null) {
                    finishActivity.finish();
                }
            }
        });
        // The back button is anchored to the leading edge and vertically centred.
        addView(backView, new LayoutParams(barHeight, barHeight, Gravity.START | Gravity.CENTER_VERTICAL));

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setGravity(Gravity.CENTER);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        // Equal 70dp margins keep the title centred on the bar and clear of the 44dp back button
        // and the right-side actions; a long title is cut with an ellipsis.
        titleParams.leftMargin = WidgetUtils.dp(context, 70);
        titleParams.rightMargin = titleParams.leftMargin;
        addView(titleView, titleParams);

        LinearLayout rightLayout = new LinearLayout(context);
        rightLayout.setOrientation(LinearLayout.HORIZONTAL);
        rightLayout.setGravity(Gravity.CENTER_VERTICAL);
        // The right group holds the action text then the image, anchored to the trailing edge.
        addView(rightLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, barHeight, Gravity.END | Gravity.CENTER_VERTICAL));

        actionText = new TextView(context);
        actionText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        actionText.setGravity(Gravity.CENTER);
        int textPadding = WidgetUtils.dp(context, 12);
        actionText.setPadding(textPadding, 0, textPadding, 0);
        actionText.setVisibility(GONE);
        rightLayout.addView(actionText, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, barHeight));

        imgAction = new ImageView(context);
        imgAction.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        imgAction.setVisibility(GONE);
        rightLayout.addView(imgAction, new LinearLayout.LayoutParams(barHeight, barHeight));

        // Runs last because it colours the views created above.
        initStyle();
    }

    /** Default look: dark title, text and back arrow on a white bar. */
    public void initStyle() {
        setTitleBarBackground(false, Color.WHITE);
    }

    /**
     * @param whiteText true: white title, texts and icons (for a coloured or image background)
     * @param color     the bar's background colour
     */
    public void setTitleBarBackground(boolean whiteText, int color) {
        setBackgroundColor(color);
        setTitleWhiteTextStyle(whiteText);
    }

    /** White (true) or dark (false) title, action text and back arrow. */
    public void setTitleWhiteTextStyle(boolean white) {
        int color = white ? Color.WHITE : DARK_TEXT;
        titleView.setTextColor(color);
        actionText.setTextColor(color);
        // Swaps only the default arrow between its white and dark drawables; the action image is
        // never tinted here.
        if (!customLeftImage) {
            backView.setImageResource(white ? R.drawable.commonwidget_ic_back_white : R.drawable.commonwidget_ic_back);
        }
    }

    /** The back button finishes this activity. */
    public void setFinishActivity(Activity activity) {
        this.finishActivity = activity;
    }

    public void setOnLeftClickListener(View.OnClickListener listener) {
        this.leftClickListener = listener;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setLeftImgRes(int resId) {
        // Set before the image so a later setTitleWhiteTextStyle keeps this image.
        customLeftImage = true;
        backView.setImageResource(resId);
        backView.setVisibility(VISIBLE);
    }

    public void setActionImgRes(int resId) {
        imgAction.setImageResource(resId);
        imgAction.setVisibility(VISIBLE);
    }

    public void setActionText(String text) {
        actionText.setText(text);
        // Null or empty text hides the action text, so it takes no space on the right.
        actionText.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    /** Shows {@code text} as the right-hand action and calls {@code listener} when it is clicked. */
    public void setAction(String text, View.OnClickListener listener) {
        setActionText(text);
        actionText.setOnClickListener(listener);
    }

    public ImageView getBackView() {
        return backView;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getActionText() {
        return actionText;
    }

    public ImageView getImgAction() {
        return imgAction;
    }
}
