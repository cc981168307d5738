/*
 * Builds a web-page title bar in code and sends its button clicks to a listener or to finishing an
 * activity. The constructor stacks these views in one FrameLayout: a full-size background image,
 * hidden until setTopImage; a left row with back and close; a centred single-line title; and a
 * right row with share, refresh and more. All buttons but back start hidden. The click handlers
 * read the listener and finishActivity fields at click time, so the setters may be called in any
 * order after construction. setTopImage and setTopGradient both recolour the title and every icon
 * through setWordsColor.
 */
package com.commonlib.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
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
import com.jaldelio.app.R;

/**
 * Title bar of the in-app web pages: back and close on the left, the page title in the middle,
 * share / refresh / "more" on the right. Its background can be a colour gradient or an image.
 */
public class WebviewTitleBar extends FrameLayout {

    /** Button callbacks; a page overrides the ones it handles. */
    public interface OnTitleButtonListener {
        default void onBackClick() {
        }

        default void onCloseClick() {
        }

        default void onRefreshClick() {
        }

        default void onShare() {
        }
    }

    /**
     * Default colour of the title and icons, and the fallback when a words colour can't be parsed.
     */
    private static final int DARK_TEXT = Color.parseColor("#333333");

    private final ImageView backgroundImage;
    private final ImageView backButton;
    private final ImageView closeButton;
    private final TextView titleView;
    private final ImageView shareButton;
    private final ImageView refreshButton;
    private final ImageView moreButton;

    /**
     * Back finishes this activity only when no listener is set; close finishes it every time. When
     * it is null, neither button finishes anything.
     */
    private Activity finishActivity;
    private OnTitleButtonListener listener;

    public WebviewTitleBar(Context context) {
        this(context, null);
    }

    public WebviewTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 44dp is the bar's minimum height, the side of each square button and the unit for the
        // title's side margins.
        int barHeight = WidgetUtils.dp(context, 44);
        setMinimumHeight(barHeight);
        setBackgroundColor(Color.WHITE);

        backgroundImage = new ImageView(context);
        backgroundImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        backgroundImage.setVisibility(GONE);
        addView(backgroundImage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LinearLayout left = new LinearLayout(context);
        left.setGravity(Gravity.CENTER_VERTICAL);
        addView(left, new LayoutParams(LayoutParams.WRAP_CONTENT, barHeight, Gravity.START | Gravity.CENTER_VERTICAL));
        backButton = addButton(left, R.drawable.commonwidget_ic_back, barHeight);
        closeButton = addButton(left, R.drawable.commonwidget_ic_close, barHeight);
        // Close stays hidden until setButtonsVisible shows it.
        closeButton.setVisibility(GONE);

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setGravity(Gravity.CENTER);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        // Two button widths on each side keep a long, ellipsized title from running under the back
        // and close buttons.
        titleParams.leftMargin = barHeight * 2;
        titleParams.rightMargin = barHeight * 2;
        addView(titleView, titleParams);

        LinearLayout right = new LinearLayout(context);
        right.setGravity(Gravity.CENTER_VERTICAL);
        addView(right, new LayoutParams(LayoutParams.WRAP_CONTENT, barHeight, Gravity.END | Gravity.CENTER_VERTICAL));
        shareButton = addButton(right, R.drawable.commonwidget_ic_share, barHeight);
        shareButton.setVisibility(GONE);
        refreshButton = addButton(right, R.drawable.commonwidget_ic_refresh, barHeight);
        refreshButton.setVisibility(GONE);
        moreButton = addButton(right, R.drawable.commonwidget_ic_more, barHeight);
        moreButton.setVisibility(GONE);

        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a listener set, back only calls onBackClick and the activity stays open.
                if (listener != null) {
                    listener.onBackClick();
                } else if (finishActivity != null) {
                    finishActivity.finish();
                }
            }
        });
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike back, close notifies the listener and then still finishes the activity.
                // The isFinishing check skips finish on a second tap while the activity is already
                // closing.
                if (listener != null) {
                    listener.onCloseClick();
                }
                if (finishActivity != null && !finishActivity.isFinishing()) {
                    finishActivity.finish();
                }
            }
        });
        refreshButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRefreshClick();
                }
            }
        });
        shareButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onShare();
                }
            }
        });
        // Applies the dark default to the title and all five icons. It runs last because
        // setWordsColor needs every button field to be assigned.
        setWordsColor(DARK_TEXT);
    }

    /**
     * Creates a square size×size icon button with 11dp padding on every side, so at 44dp the icon
     * itself gets 22dp, and appends it to the given row.
     */
    private ImageView addButton(LinearLayout parent, int iconRes, int size) {
        ImageView button = new ImageView(getContext());
        int padding = WidgetUtils.dp(getContext(), 11);
        button.setPadding(padding, padding, padding, padding);
        button.setImageResource(iconRes);
        parent.addView(button, new LinearLayout.LayoutParams(size, size));
        return button;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /** Back (without a listener) and close finish this activity. */
    public void setFinishActivity(Activity activity) {
        this.finishActivity = activity;
    }

    /** The share button is shown when the listener handles {@code onShare}. */
    public void setOnTitleButtonClickListener(OnTitleButtonListener listener) {
        this.listener = listener;
        // Share visibility is recomputed on every call, so passing null hides the button again.
        shareButton.setVisibility(listener != null && handlesShare(listener) ? VISIBLE : GONE);
    }

    /**
     * getMethod finds the public onShare that the listener's class overrides or inherits. If its
     * declaring class is still the interface, only the empty default exists and the result is
     * false. An anonymous listener that overrides onShare declares the method itself, so the
     * result is true.
     */
    private static boolean handlesShare(OnTitleButtonListener listener) {
        try {
            return listener.getClass().getMethod("onShare").getDeclaringClass() != OnTitleButtonListener.class;
        } catch (NoSuchMethodException e) {
            return false;
        }
    }

    /** Goods-detail pages: shows the "more" button on the right, calling {@code listener} when clicked. */
    public void setShowGoodsDetailsGotoBt(View.OnClickListener listener) {
        // setButtonsVisible does not touch this button, so once shown it stays visible. A null
        // listener clears its click handler.
        moreButton.setVisibility(VISIBLE);
        moreButton.setOnClickListener(listener);
    }

    /**
     * Covers back, close and refresh only; share follows the listener and more follows
     * setShowGoodsDetailsGotoBt.
     */
    public void setButtonsVisible(boolean showBack, boolean showClose, boolean showRefresh) {
        backButton.setVisibility(showBack ? VISIBLE : GONE);
        closeButton.setVisibility(showClose ? VISIBLE : GONE);
        refreshButton.setVisibility(showRefresh ? VISIBLE : GONE);
    }

    /** Background image from {@code imageUrl}; title and icons in {@code wordsColor}. */
    public void setTopImage(String imageUrl, String wordsColor) {
        backgroundImage.setVisibility(VISIBLE);
        // The white or gradient background stays beneath the full-size image view.
        ImageLoader.load(getContext(), backgroundImage, imageUrl);
        // An empty or unreadable colour falls back to dark text; for example, null gives #333333.
        setWordsColor(WidgetUtils.parseColor(wordsColor, DARK_TEXT));
    }

    /** Left-to-right gradient background; title and icons in {@code wordsColor}. */
    public void setTopGradient(String startColor, String endColor, String wordsColor) {
        backgroundImage.setVisibility(GONE);
        int start = WidgetUtils.parseColor(startColor, Color.WHITE);
        // A missing end colour repeats the start colour, giving a flat fill. For example,
        // ("#FF0000", "", null) paints solid red with dark text.
        int end = WidgetUtils.parseColor(endColor, start);
        // Replaces the constructor's white background. The image was hidden first so it can't
        // cover the gradient.
        setBackground(new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{start, end}));
        setWordsColor(WidgetUtils.parseColor(wordsColor, DARK_TEXT));
    }

    private void setWordsColor(int color) {
        titleView.setTextColor(color);
        for (ImageView button : new ImageView[]{backButton, closeButton, shareButton, refreshButton, moreButton}) {
            // SRC_IN keeps each icon's shape but replaces its pixels with the colour, so every
            // icon is drawn flat in that one colour.
            button.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }
}
