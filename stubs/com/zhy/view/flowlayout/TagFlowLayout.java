/*
 * Wraps each adapter view in a clickable FrameLayout holder, whose selected state the tag view
 * copies, and keeps the selected positions in insertion order. Unlike the library, no tag-click or
 * select listener is called, and the adapter's preselected positions are not applied.
 */
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * FlowLayout (hongyang) replacement (small working replacement written from the app's calls): a
 * {@link FlowLayout} of tags made by a {@link TagAdapter}; clicking a tag selects or unselects it, up to the
 * maximum selection count (with a maximum of 1, clicking another tag moves the selection).
 */
public class TagFlowLayout extends FlowLayout {

    private TagAdapter tagAdapter;
    private int maxSelectCount = -1;
    private final Set<Integer> selectedPositions = new LinkedHashSet<>();

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(TagAdapter adapter) {
        tagAdapter = adapter;
        selectedPositions.clear();
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tagView = adapter.getView(this, i, adapter.getItem(i));
            FrameLayout holder = new FrameLayout(getContext());
            if (tagView.getLayoutParams() != null) {
                holder.setLayoutParams(generateLayoutParams(tagView.getLayoutParams()));
            } else {
                holder.setLayoutParams(generateDefaultLayoutParams());
            }
            holder.addView(tagView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
            tagView.setDuplicateParentStateEnabled(true);
            final int position = i;
            holder.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggle(position);
                }
            });
            addView(holder);
        }
    }

    public TagAdapter getAdapter() {
        return tagAdapter;
    }

    /** -1: no limit. */
    public void setMaxSelectCount(int count) {
        if (count >= 0 && selectedPositions.size() > count) {
            for (Integer position : new HashSet<>(selectedPositions)) {
                unselect(position);
            }
        }
        maxSelectCount = count;
    }

    /** The positions of the selected tags. */
    public Set<Integer> getSelectedList() {
        return new HashSet<>(selectedPositions);
    }

    private View tagViewAt(int position) {
        return ((FrameLayout) getChildAt(position)).getChildAt(0);
    }

    private void toggle(int position) {
        if (selectedPositions.contains(position)) {
            unselect(position);
            return;
        }
        if (maxSelectCount == 1 && selectedPositions.size() == 1) {
            unselect(selectedPositions.iterator().next());
        } else if (maxSelectCount >= 0 && selectedPositions.size() >= maxSelectCount) {
            return;
        }
        selectedPositions.add(position);
        getChildAt(position).setSelected(true);
        tagAdapter.onSelected(position, tagViewAt(position));
    }

    private void unselect(int position) {
        selectedPositions.remove(position);
        getChildAt(position).setSelected(false);
        tagAdapter.unSelected(position, tagViewAt(position));
    }
}
