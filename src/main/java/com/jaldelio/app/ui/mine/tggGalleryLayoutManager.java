/*
 * Extends LinearLayoutManager so that one line of items snaps to the middle through a
 * LinearSnapHelper. attach is called once: it installs this manager, the snap helper and a scroll
 * listener, and sets selectedPosition plus a flag so the first real layout scrolls that item to
 * the middle. Every layout and scroll pass then runs transformChildren, which hands each child its
 * offset from the middle to the transformer, and each return to rest reports a changed snapped
 * item to the listener.
 */
package com.jaldelio.app.ui.mine;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A gallery: one row of items that snaps the nearest item to the middle; it tells the listener which item is
 * selected when a scroll comes to rest, and lets a transformer shape each item by its distance from the middle.
 */
public class tggGalleryLayoutManager extends LinearLayoutManager {

    /**
     * Re-exported so callers can pass the orientation without referring to LinearLayoutManager.
     */
    public static final int HORIZONTAL = LinearLayoutManager.HORIZONTAL;
    public static final int VERTICAL = LinearLayoutManager.VERTICAL;

    public interface ItemTransformer {
        /** fraction: the item's distance from the middle, in item sizes (0 = in the middle, negative before it). */
        void transformItem(tggGalleryLayoutManager layoutManager, View item, float fraction);
    }

    public interface OnItemSelectedListener {
        void onItemSelected(RecyclerView recyclerView, View item, int position);
    }

    /**
     * Finds the child nearest the middle and the distance to bring it there.
     */
    private final LinearSnapHelper snapHelper = new LinearSnapHelper();
    /**
     * Kept only to pass to the listener; null until attach.
     */
    private RecyclerView recyclerView;
    private ItemTransformer itemTransformer;
    private OnItemSelectedListener onItemSelectedListener;
    /**
     * NO_POSITION until attach; afterwards it changes only when a scroll settles on a different
     * item.
     */
    private int selectedPosition = RecyclerView.NO_POSITION;
    /**
     * Set by attach and cleared by the one layout that centres the selected item.
     */
    private boolean centerSelected;

    public tggGalleryLayoutManager(int orientation) {
        // Items are laid out in normal order, not reversed.
        super(null, orientation, false);
    }

    /** Becomes recyclerView's layout manager, with the item at selectedPosition in the middle. */
    public void attach(RecyclerView recyclerView, int selectedPosition) {
        this.recyclerView = recyclerView;
        this.selectedPosition = selectedPosition;
        // scrollToPosition below only brings the item into view; centring waits for
        // onLayoutChildren, when the item's view exists.
        centerSelected = true;
        recyclerView.setLayoutManager(this);
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView view, int newState) {
                // Selection is reported only at rest, not during drags or flings.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    reportSelection();
                }
            }
        });
        scrollToPosition(selectedPosition);
    }

    public void setItemTransformer(ItemTransformer itemTransformer) {
        this.itemTransformer = itemTransformer;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        // Null while the item isn't laid out; the flag then stays set and the next layout tries
        // again.
        View selected = findViewByPosition(selectedPosition);
        // Pre-layout passes for animations are skipped because their positions are temporary.
        if (centerSelected && selected != null && !state.isPreLayout()) {
            centerSelected = false;
            // Distance from the item's centre to the middle as [x, y]; scrolling by it puts the
            // item in the middle.
            int[] distance = snapHelper.calculateDistanceToFinalSnap(this, selected);
            scrollHorizontallyBy(distance[0], recycler, state);
            // The call for the other orientation scrolls nothing, so both can be made.
            scrollVerticallyBy(distance[1], recycler, state);
        }
        // Runs after every layout so newly added children are shaped too.
        transformChildren();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        // Reshaping after every scroll step lets the items follow the finger.
        transformChildren();
        return scrolled;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        transformChildren();
        return scrolled;
    }

    private void transformChildren() {
        if (itemTransformer == null) {
            return;
        }
        boolean horizontal = getOrientation() == HORIZONTAL;
        // Example: width 1080 gives a middle of 540; a child 300 wide centred at 840 gets (840 -
        // 540) / 300 = 1.0, one item after the middle.
        float middle = (horizontal ? getWidth() : getHeight()) / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int size = horizontal ? child.getWidth() : child.getHeight();
            float center = horizontal ? (child.getLeft() + child.getRight()) / 2f : (child.getTop() + child.getBottom()) / 2f;
            // A child of zero size gets 0 instead of a division by zero.
            itemTransformer.transformItem(this, child, size == 0 ? 0 : (center - middle) / size);
        }
    }

    private void reportSelection() {
        // Null when there are no children, and then nothing is reported.
        View snapped = snapHelper.findSnapView(this);
        if (snapped == null) {
            return;
        }
        int position = getPosition(snapped);
        // Settling again on the same item gives no callback.
        if (position != selectedPosition) {
            selectedPosition = position;
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(recyclerView, snapped, position);
            }
        }
    }
}
