/*
 * Moves content and header by translation at once, without the library's animations, footer or
 * nested scrolling, and calls its listeners synchronously from the gesture or from autoRefresh and
 * autoLoadMore.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.core.view.ScrollingView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * SmartRefreshLayout 1.x replacement (small working replacement written from the app's calls).
 * <p>
 * Holds one content view (the first child that is not a {@link RefreshHeader}) and an optional header placed above
 * it. Pulling the content down when it is scrolled to its top moves content and header; releasing beyond the
 * header's height starts a refresh ({@link OnRefreshListener#onRefresh}). Pulling up at the bottom, or scrolling
 * the content to its end while auto load-more is on, starts a load-more ({@link OnLoadMoreListener#onLoadMore}).
 * The page ends them with {@link #finishRefresh()} / {@link #finishLoadMore()}; as the app's lists end every page
 * load with finishRefresh, finishRefresh also ends a load-more in progress.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    /**
     * The offset follows half the finger travel linearly and has no upper limit, unlike the
     * library, which damps the pull more strongly as it grows past the header.
     */
    private static final float DRAG_RATE = 0.5f;

    private RefreshHeader refreshHeader;
    private View headerView;
    private View contentView;
    private View scrollableView;

    private RefreshState state = RefreshState.None;
    private int spinner;
    private int headerHeight;

    private boolean enableRefresh = true;
    private boolean enableLoadMore = false;
    private boolean manualLoadMore = false;
    private boolean enableAutoLoadMore = true;
    /**
     * The flag is only stored: no bounce is shown when a fling reaches the content's edge, unlike
     * the library.
     */
    private boolean enableOverScrollBounce = true;
    private boolean enableOverScrollDrag = false;
    /**
     * The flag is only stored: nested scrolling is not handled, so pulls come only from this
     * view's own touch events.
     */
    private boolean enableNestedScroll = false;

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private OnMultiPurposeListener multiPurposeListener;

    private final int touchSlop;
    private float downX;
    private float downY;
    private float dragStartY;
    private boolean dragging;

    private final ViewTreeObserver.OnScrollChangedListener scrollWatcher = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            checkAutoLoadMore();
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClipToPadding(false);
    }

    // ------------------------------------------------------------------ children

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && refreshHeader == null) {
                refreshHeader = (RefreshHeader) child;
                headerView = child;
            }
        }
    }

    private View content() {
        if (contentView == null || contentView.getParent() != this) {
            contentView = null;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != headerView) {
                    contentView = child;
                    break;
                }
            }
        }
        return contentView;
    }

    @Override
    public RefreshLayout setRefreshHeader(@NonNull RefreshHeader header) {
        if (headerView != null) {
            removeView(headerView);
        }
        refreshHeader = header;
        headerView = header.getView();
        ViewGroup.LayoutParams lp = headerView.getLayoutParams();
        MarginLayoutParams params = lp == null
                ? new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                : generateLayoutParams(lp);
        addView(headerView, 0, params);
        return this;
    }

    // ------------------------------------------------------------------ measure / layout

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = 0;
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == headerView || child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            maxWidth = Math.max(maxWidth, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        }
        int width = resolveSize(maxWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(maxHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);

        if (headerView != null) {
            ViewGroup.LayoutParams lp = headerView.getLayoutParams();
            int innerWidth = Math.max(0, width - getPaddingLeft() - getPaddingRight());
            int heightSpec = lp != null && lp.height > 0
                    ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            headerView.measure(MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY), heightSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int width = child.getMeasuredWidth();
            int height = child.getMeasuredHeight();
            if (child == headerView) {
                int top = getPaddingTop() - height;
                child.layout(getPaddingLeft(), top, getPaddingLeft() + width, top + height);
            } else {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int left = getPaddingLeft() + lp.leftMargin;
                int top = getPaddingTop() + lp.topMargin;
                child.layout(left, top, left + width, top + height);
            }
        }
        scrollableView = null;
        applySpinner();
    }

    private int headerHeight() {
        if (headerView != null && headerView.getMeasuredHeight() > 0) {
            headerHeight = headerView.getMeasuredHeight();
        }
        if (headerHeight <= 0) {
            headerHeight = dp(100);
        }
        return headerHeight;
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected MarginLayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public MarginLayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected MarginLayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    // ------------------------------------------------------------------ scrolling content

    private View scrollable() {
        if (scrollableView == null || !isAncestorOf(scrollableView)) {
            scrollableView = findScrollable(content());
        }
        return scrollableView;
    }

    private boolean isAncestorOf(View view) {
        for (Object p = view.getParent(); p instanceof View; p = ((View) p).getParent()) {
            if (p == this) {
                return true;
            }
        }
        return false;
    }

    private static View findScrollable(View view) {
        if (view == null) {
            return null;
        }
        if (view instanceof ScrollingView || view instanceof AbsListView || view instanceof ScrollView
                || view instanceof WebView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollable(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private boolean contentCanScroll(int direction) {
        View view = scrollable();
        if (view == null) {
            view = content();
        }
        return view != null && view.canScrollVertically(direction);
    }

    private boolean canPullDown() {
        return state == RefreshState.None && (enableRefresh || enableOverScrollDrag) && !contentCanScroll(-1);
    }

    private boolean canPullUp() {
        return state == RefreshState.None && (enableLoadMore || enableOverScrollDrag) && !contentCanScroll(1);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(scrollWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollWatcher);
        super.onDetachedFromWindow();
    }

    private void checkAutoLoadMore() {
        if (state != RefreshState.None || !enableLoadMore || !enableAutoLoadMore || dragging) {
            return;
        }
        View view = scrollable();
        if (view != null && view.canScrollVertically(-1) && !view.canScrollVertically(1)) {
            autoLoadMore();
        }
    }

    // ------------------------------------------------------------------ touch

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                return startDragIfNeeded(ev);
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                return false;
            default:
                return false;
        }
    }

    private boolean startDragIfNeeded(MotionEvent ev) {
        if (dragging) {
            return true;
        }
        if (!isEnabled()) {
            return false;
        }
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        if (Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(dx)) {
            if ((dy > 0 && canPullDown()) || (dy < 0 && canPullUp())) {
                dragging = true;
                dragStartY = downY + (dy > 0 ? touchSlop : -touchSlop);
            }
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (startDragIfNeeded(ev)) {
                    int offset = (int) ((ev.getY() - dragStartY) * DRAG_RATE);
                    if (offset > 0 && !(enableRefresh || enableOverScrollDrag)) {
                        offset = 0;
                    } else if (offset < 0 && !(enableLoadMore || enableOverScrollDrag)) {
                        offset = 0;
                    }
                    moveSpinner(offset, true);
                    updateDragState();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    release();
                }
                return true;
            default:
                return true;
        }
    }

    private void updateDragState() {
        if (spinner > 0) {
            setState(spinner >= headerHeight() && enableRefresh
                    ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
        } else if (spinner < 0) {
            // With no footer, the load threshold is a fixed 60dp here rather than the footer's
            // height, which is what the library uses.
            setState(-spinner >= dp(60) && enableLoadMore ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
        } else {
            setState(RefreshState.None);
        }
    }

    private void release() {
        if (state == RefreshState.ReleaseToRefresh) {
            if (refreshHeader != null) {
                // The maximum drag height given to the header is fixed at twice its height,
                // whereas the library derives it from a configurable rate.
                refreshHeader.onReleased(this, headerHeight(), headerHeight() * 2);
            }
            setState(RefreshState.None);
            autoRefresh();
        } else if (state == RefreshState.ReleaseToLoad) {
            setState(RefreshState.None);
            // The content snaps back before loading starts because there is no footer to hold
            // open, as the library would.
            moveSpinner(0, false);
            autoLoadMore();
        } else {
            setState(RefreshState.None);
            moveSpinner(0, false);
        }
    }

    // ------------------------------------------------------------------ spinner

    private void moveSpinner(int offset, boolean isDragging) {
        // The offset is applied at once, whereas the library animates spinner changes on release
        // and finish. Negative offsets reach neither the header nor the footer callbacks of the
        // multi-purpose listener.
        spinner = offset;
        applySpinner();
        if (offset >= 0) {
            int height = headerHeight();
            float percent = height == 0 ? 0 : offset / (float) height;
            if (refreshHeader != null) {
                refreshHeader.onMoving(isDragging, percent, offset, height, height * 2);
            }
            if (multiPurposeListener != null) {
                multiPurposeListener.onHeaderMoving(refreshHeader, isDragging, percent, offset, height, height * 2);
            }
        }
    }

    private void applySpinner() {
        View content = content();
        if (content != null) {
            content.setTranslationY(spinner);
        }
        if (headerView != null) {
            headerView.setTranslationY(Math.max(spinner, 0));
        }
    }

    private void setState(RefreshState newState) {
        RefreshState old = state;
        if (old == newState) {
            return;
        }
        state = newState;
        if (refreshHeader != null) {
            refreshHeader.onStateChanged(this, old, newState);
        }
    }

    // ------------------------------------------------------------------ RefreshLayout

    /** Starts a refresh as if the user had pulled the header down. */
    @Override
    public boolean autoRefresh() {
        // onRefresh runs before this returns and the header jumps fully open at once, whereas the
        // library animates the header open first.
        if (state != RefreshState.None || !enableRefresh) {
            return false;
        }
        setState(RefreshState.Refreshing);
        moveSpinner(headerHeight(), false);
        if (refreshHeader != null) {
            refreshHeader.onStartAnimator(this, headerHeight(), headerHeight() * 2);
        }
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
        if (multiPurposeListener != null) {
            multiPurposeListener.onRefresh(this);
        }
        return true;
    }

    /** Starts a load-more as if the user had reached the end of the content. */
    @Override
    public boolean autoLoadMore() {
        if (state != RefreshState.None || !enableLoadMore) {
            return false;
        }
        setState(RefreshState.Loading);
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
        if (multiPurposeListener != null) {
            multiPurposeListener.onLoadMore(this);
        }
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        if (state == RefreshState.Refreshing) {
            if (refreshHeader != null) {
                refreshHeader.onFinish(this, success);
            }
            setState(RefreshState.None);
            moveSpinner(0, false);
        } else if (state == RefreshState.Loading) {
            finishLoadMore();
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (state == RefreshState.Loading) {
            setState(RefreshState.None);
            moveSpinner(0, false);
        }
        return this;
    }

    /** Ends a load-more in progress; there is no footer here to show whether it succeeded. */
    public RefreshLayout finishLoadMore(boolean success) {
        return finishLoadMore();
    }

    @Override
    public RefreshState getState() {
        return state;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        manualLoadMore = true;
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        enableAutoLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableOverScrollBounce(boolean enabled) {
        enableOverScrollBounce = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableOverScrollDrag(boolean enabled) {
        enableOverScrollDrag = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableNestedScroll(boolean enabled) {
        enableNestedScroll = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        enableLoadMore = enableLoadMore || (!manualLoadMore && listener != null);
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        setOnRefreshListener(listener);
        setOnLoadMoreListener(listener);
        return this;
    }

    @Override
    public RefreshLayout setOnMultiPurposeListener(OnMultiPurposeListener listener) {
        multiPurposeListener = listener;
        return this;
    }
}
