package com.commonlib.widget;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** Supplies the item views of an {@link UpDownMarqueeView}. */
public abstract class UpDownMarqueeViewAdapter<T> {

    protected final List<T> data;

    public UpDownMarqueeViewAdapter(List<T> data) {
        this.data = data != null ? data : new ArrayList<T>();
    }

    public abstract View createView(UpDownMarqueeView parent, int position, T item);

    /** Fills a created item view; by default nothing to add. */
    public void bindView(int position, View view, T item) {
    }

    public int getCount() {
        return data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }
}
