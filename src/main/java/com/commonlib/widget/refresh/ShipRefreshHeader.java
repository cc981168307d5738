/*
 * Implements the smart-refresh library's RefreshHeader as a horizontal row holding a loading
 * spinner and a hint text. The public constructors all lead to the private one, which builds the
 * row and gives both children one colour. The layout drives the header through onStateChanged,
 * which swaps the hint and starts the spinner when refreshing, and through onFinish, which stops
 * the spinner and shows the result. Subclasses change the wording by overriding the three hint
 * methods.
 */
package com.commonlib.widget.refresh;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.commonlib.widget.CommonLoadingView;
import com.commonlib.widget.WidgetUtils;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/** Pull-to-refresh header: a spinner and a hint that follows the pull ("下拉刷新" / "释放立即刷新" / "正在刷新..."). */
public class ShipRefreshHeader extends LinearLayout implements RefreshHeader {

    /**
     * Grey used when no colour is passed, including when the header is inflated from XML.
     */
    private static final int DEFAULT_COLOR = Color.parseColor("#999999");

    private final CommonLoadingView spinner;
    private final TextView hintView;

    public ShipRefreshHeader(Context context) {
        this(context, DEFAULT_COLOR);
    }

    public ShipRefreshHeader(Context context, AttributeSet attrs) {
        this(context, attrs, DEFAULT_COLOR);
    }

    /** @param color colour of the spinner and the hint (e.g. -1, white, on a coloured page) */
    public ShipRefreshHeader(Context context, int color) {
        this(context, null, color);
    }

    /**
     * pullHint is called from this constructor, so an override runs before the subclass's own
     * fields are set and must not rely on them.
     */
    private ShipRefreshHeader(Context context, AttributeSet attrs, int color) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // 60dp minimum height keeps the header's size steady whichever hint is shown.
        setMinimumHeight(WidgetUtils.dp(context, 60));

        spinner = new CommonLoadingView(context);
        int size = WidgetUtils.dp(context, 18);
        addView(spinner, new LayoutParams(size, size));

        hintView = new TextView(context);
        hintView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        LayoutParams hintParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        hintParams.leftMargin = WidgetUtils.dp(context, 8);
        addView(hintView, hintParams);

        setColor(color);
        hintView.setText(pullHint());
    }

    private void setColor(int color) {
        hintView.setTextColor(color);
        spinner.setColor(color);
    }

    protected String pullHint() {
        return "下拉刷新";
    }

    protected String releaseHint() {
        return "释放立即刷新";
    }

    protected String refreshingHint() {
        return "正在刷新...";
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState,
                               @NonNull RefreshState newState) {
        // Only release and refreshing have their own hints; every other state goes back to the
        // pull hint. Those states leave the spinner as it was, since only onFinish stops it.
        switch (newState) {
            case ReleaseToRefresh:
                hintView.setText(releaseHint());
                break;
            case Refreshing:
                hintView.setText(refreshingHint());
                // This is the only place the spinner starts; onFinish is the only place it stops.
                spinner.startLoading();
                break;
            default:
                hintView.setText(pullHint());
                break;
        }
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        spinner.stopLoading();
        // The result texts are fixed here and are not taken from the overridable hint methods.
        hintView.setText(success ? "刷新完成" : "刷新失败");
        // Returns 300 to the refresh layout, which the library takes as milliseconds to keep the
        // result hint showing before the header closes.
        return 300;
    }
}
