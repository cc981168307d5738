/*
 * Finds an item's child views by id and caches them in a SparseArray, so repeat lookups skip
 * findViewById. Its setters do nothing for ids the item layout lacks, and each returns the holder
 * for chaining.
 */
package com.commonlib.widget;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** Holder for {@link RecyclerViewBaseAdapter} items: finds and caches the item's child views by id. */
public class ViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();
    protected final Context context;

    public ViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        // Misses in the cache fall back to findViewById. A null result is also stored, but get
        // returns null again, so absent ids are searched on every call.
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // The type comes from the caller's assignment, so a wrong view type throws
        // ClassCastException there, not here.
        return (T) view;
    }

    public ViewHolder setText(int viewId, CharSequence text) {
        TextView textView = getView(viewId);
        // An id missing from this item's layout is skipped silently.
        if (textView != null) {
            textView.setText(text);
        }
        return this;
    }

    public ViewHolder setImageResource(int viewId, int resId) {
        ImageView imageView = getView(viewId);
        if (imageView != null) {
            imageView.setImageResource(resId);
        }
        return this;
    }

    /** Sets the visibility (View.VISIBLE / INVISIBLE / GONE) of a child view. */
    public ViewHolder setVisible(int viewId, int visibility) {
        View view = getView(viewId);
        if (view != null) {
            view.setVisibility(visibility);
        }
        return this;
    }

    public ViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        View view = getView(viewId);
        if (view != null) {
            view.setOnClickListener(listener);
        }
        return this;
    }

    /** Click on the whole item. */
    public ViewHolder setOnItemViewClickListener(View.OnClickListener listener) {
        // Sets the click on the item's root view rather than on a child looked up by id, so no
        // lookup is involved.
        itemView.setOnClickListener(listener);
        return this;
    }
}
