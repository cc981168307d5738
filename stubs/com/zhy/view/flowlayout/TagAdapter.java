package com.zhy.view.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * FlowLayout (hongyang) replacement (small working replacement written from the app's calls): makes the tag
 * views of a {@link TagFlowLayout} and hears when a tag is selected or unselected.
 */
public abstract class TagAdapter<T> {

    private final List<T> datas;

    public TagAdapter(List<T> datas) {
        this.datas = datas == null ? new ArrayList<T>() : datas;
    }

    public TagAdapter(T[] datas) {
        this.datas = new ArrayList<>(Arrays.asList(datas));
    }

    public int getCount() {
        return datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /** The tag at position was selected; view is the view getView made. */
    public void onSelected(int position, View view) {
    }

    /** The tag at position was unselected. */
    public void unSelected(int position, View view) {
    }
}
