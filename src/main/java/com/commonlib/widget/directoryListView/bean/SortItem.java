package com.commonlib.widget.directoryListView.bean;

/**
 * One row of a {@link com.commonlib.widget.directoryListView.DirectoryListView}:
 * {@code viewType} 0 is a first-level category (with its {@code position} among them),
 * 1 an entry under the category before it.
 */
public class SortItem {

    public static final int TYPE_LEFT = 0;
    public static final int TYPE_RIGHT = 1;

    public int viewType;
    public String id;
    public String title;
    public int position;
    public String image;
}
